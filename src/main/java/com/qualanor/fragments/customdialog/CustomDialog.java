package com.qualanor.fragments.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.qualanor.R;
import com.qualanor.fragments.BaseApplication;

/**
 * The app's one alert dialog, shared by all screens. Its buttons (btnOk, or btnNo and btnYes)
 * call the host's onClickEvent(View) through android:onClick; the host closes it with hide().
 */
public class CustomDialog {

    private static CustomDialog customDialog;
    private Dialog dialog;
    private final Object application = BaseApplication.mInstance;

    /**
     * One instance per running application; a new application (each Robolectric test starts one)
     * gets a new instance, so a dialog of an earlier one is never touched.
     */
    public static CustomDialog getInstance() {
        if (customDialog == null || customDialog.application != BaseApplication.mInstance) {
            customDialog = new CustomDialog();
        }
        return customDialog;
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private Dialog create(Context context, int layout, String message, boolean isCancelable) {
        hide();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(isCancelable);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        return dialog;
    }

    /**
     * One-button alert; the button is btnOk.
     */
    public void showAlert(Context context, String message, boolean isCancelable, String okText) {
        Dialog alert = create(context, R.layout.dialog_alert, message, isCancelable);
        ((Button) alert.findViewById(R.id.btnOk)).setText(okText);
        alert.show();
    }

    /**
     * Two-button alert; the buttons are btnNo and btnYes. The data is kept by the caller.
     */
    public void showAlert(Context context, String message, boolean isCancelable, String noText, String yesText, Object data) {
        Dialog alert = create(context, R.layout.dialog_alert_two, message, isCancelable);
        ((Button) alert.findViewById(R.id.btnNo)).setText(noText);
        ((Button) alert.findViewById(R.id.btnYes)).setText(yesText);
        alert.show();
    }

    /**
     * Shows the social page's link, which opens in the browser when tapped; btnOk closes it.
     */
    public void openSocialDialog(Context context, String url, boolean isCancelable) {
        Dialog alert = create(context, R.layout.dialog_alert, url, isCancelable);
        ((Button) alert.findViewById(R.id.btnOk)).setText(context.getString(R.string.ok));
        alert.show();
    }
}
