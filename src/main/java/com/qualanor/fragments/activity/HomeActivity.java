package com.qualanor.fragments.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualanor.R;
import com.qualanor.fragments.LocationFragment;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.fragments.AboutUsFragment;
import com.qualanor.fragments.fragments.BaseFragment;
import com.qualanor.fragments.fragments.CategoryFragment;
import com.qualanor.fragments.fragments.OrderFragment;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.LogOutModel;
import com.qualanor.fragments.utils.Utils;

/**
 * Hosts the screens of the main menu. It opens the one for the "MenuPos " extra (with its trailing
 * space) and hands clicks and permission results to the fragment on top.
 */
public class HomeActivity extends GlobalActivity implements DataObserver {

    /**
     * Positions are those of Utils.getNavigationMenu and NavigationActivity: 0, 13 and 14 are the
     * menu's order and cart controls (imgNotify, 13, carries the cart icon there), 3 and 5 need a
     * logged-in customer, 20 is Logout.
     */
    private void openMenu(int position) {
        switch (position) {
            case 1:
                loadFragment(new CategoryFragment(), false, false);
                break;
            case 2:
                loadFragment(new LocationFragment(), false, false);
                break;
            case 4:
                loadFragment(new AboutUsFragment(), false, false);
                break;
            case 20:
                new LogOutModel().callLogoutAPI(this, this);
                break;
            default:
                loadFragment(new OrderFragment(), false, false);
                break;
        }
    }

    public void loadFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        }
        transaction.replace(R.id.frameContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /**
     * Logout went through: back to the menu, which shows the message on resume.
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        finish();
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        CustomDialog.getInstance().showAlert(this, message, false, Utils.getAppKeyValue(this, R.string.ok));
    }

    /**
     * Pops the fragments first; with none left the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void onClickEvent(View view) {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onClickEvent(view);
        } else if (view.getId() == R.id.btnOk) {
            // The logout failure alert, shown with no screen below it.
            CustomDialog.getInstance().hide();
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            openMenu(getIntent().getIntExtra("MenuPos ", 0));
        }
    }
}
