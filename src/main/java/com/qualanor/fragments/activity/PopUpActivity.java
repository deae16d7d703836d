/*
 * Shows a notification message received through the "notification_msg" extra as a one-button
 * alert. Tapping OK finishes the activity and hides the dialog.
 */
package com.qualanor.fragments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualanor.R;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.utils.Utils;
import com.qualanor.fragments.validator.ValidationClass;

public class PopUpActivity extends GlobalActivity {
    private String message;
    private int notificationType = 0;

    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                // Finishing and hiding both happen on the single OK button.
                finish();
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("notification_msg")) {
                message = intent.getStringExtra("notification_msg");
            }
            if (intent.hasExtra("notification_type")) {
                notificationType = intent.getIntExtra("notification_type", 0);
            }
        }
        // The alert appears only for a non-empty message. Any dialog already showing is hidden
        // first.
        if (!ValidationClass.isEmpty(message)) {
            CustomDialog.getInstance().hide();
            CustomDialog.getInstance().showAlert(this, message, false, Utils.getAppKeyValue(PopUpActivity.this, R.string.ok));
        }
    }
}
