/*
 * Finds the views of the forgot-password alert by id in its root: the title text, the mobile field
 * container, and the Cancel and Submit buttons, which are TextViews.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;

import com.qualanor.R;

public class AlertForgotPassBinding extends BaseBinding {
    public final TextView txtForgotPass;
    public final View layMobile;
    public final TextView btnCancel;
    public final TextView btnSubmit;

    public AlertForgotPassBinding(View root) {
        super(root);
        txtForgotPass = root.findViewById(R.id.txtForgotPass);
        layMobile = root.findViewById(R.id.layMobile);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }
}
