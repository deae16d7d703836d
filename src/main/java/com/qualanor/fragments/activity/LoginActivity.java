/*
 * Login screen. onCreate finds the phone and password fields, and onClickEvent sends the login tap
 * to login. login checks both fields and passes a CustomerDetails holding them to loginUser, with
 * this activity as observer. Success leaves the screen through onBackPressed with the slide-out
 * animation. Failure shows the server message in an alert that btnOk dismisses.
 */
package com.qualanor.fragments.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualanor.R;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.safeclick.SClick;
import com.qualanor.fragments.utils.Utils;
import com.qualanor.fragments.validator.ValidationClass;

/**
 * Login with phone and password. On success loginUser has stored the customer as the current
 * user, and the screen returns to the one that opened it.
 */
public class LoginActivity extends GlobalActivity implements DataObserver {
    private EditText edtPhone;
    private EditText edtPassword;

    /**
     * An empty field is refused with a message before any request is sent.
     */
    private void login() {
        // The phone is trimmed but the password is not, so leading or trailing spaces stay part of
        // the password.
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // The phone is checked first, so when both fields are empty only the mobile-number message
        // appears.
        if (ValidationClass.isEmpty(phone)) {
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.enter_mobile_number), false, Utils.getAppKeyValue(this, R.string.ok));
        } else if (ValidationClass.isEmpty(password)) {
            CustomDialog.getInstance().showAlert(this, Utils.getAppKeyValue(this, R.string.enter_password), false, Utils.getAppKeyValue(this, R.string.ok));
        } else {
            CustomerDetails customerDetails = new CustomerDetails();
            customerDetails.setPhone(phone);
            customerDetails.setPassword(password);
            customerDetails.loginUser(this, this);
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        // Going back instead of calling finish directly gives the same exit animation as the back
        // button.
        onBackPressed();
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        CustomDialog.getInstance().showAlert(this, message, false, Utils.getAppKeyValue(this, R.string.ok));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide-right animation applies to this closing transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void onClickEvent(View view) {
        // When SClick.check returns false for this key, the tap is ignored.
        if (!SClick.check("sclick:button-click")) return;
        switch (view.getId()) {
            case R.id.layBack:
                onBackPressed();
                break;
            case R.id.btnLogin:
                login();
                break;
            // btnOk closes either the empty-field alert or the failure alert.
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        showTitle(Utils.getAppKeyValue(this, R.string.str_login));
        edtPhone = findViewById(R.id.edtPhone);
        edtPassword = findViewById(R.id.edtPassword);
    }
}
