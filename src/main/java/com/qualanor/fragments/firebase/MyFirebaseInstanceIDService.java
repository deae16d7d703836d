/*
 * Fetches the current Firebase instance ID token and writes it to the debug log under the tag
 * TOKEN; MyFirebaseMessagingService.onNewToken calls it.
 */
package com.qualanor.fragments.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class MyFirebaseInstanceIDService{

    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("TOKEN", "TOKEN: " + token);
    }

}
