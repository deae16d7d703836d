/*
 * WorkManager job that runs DeviceTokenModel's device token update with the application context.
 */
package com.qualanor.fragments.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.qualanor.fragments.models.DeviceTokenModel;

/**
 * Background job that NavigationActivity queues: sends the stored "deviceToken" to the backend.
 */
public class UpdateFCMToken extends Worker {

    public UpdateFCMToken(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new DeviceTokenModel().callUpdateDeviceTokenAPI(getApplicationContext());
        // Success is returned as soon as the call returns, whatever the request's outcome, so
        // WorkManager never retries this work.
        return Result.success();
    }
}
