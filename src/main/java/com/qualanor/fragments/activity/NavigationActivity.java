/*
 * Grid menu screen that opens other screens by numeric position. onCreate may jump straight to
 * position 3 after a social login, loads the restaurant model and then builds the grid from it,
 * updates the cart badge and queues a one-time UpdateFCMToken worker. onResume refreshes the
 * adapter badges, the notification badge, the cart badge and a pending logout message. Clicks pass
 * through onClickEvent to navigate, which checks login state and special positions before
 * loadFragment starts HomeActivity with the position.
 */
package com.qualanor.fragments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.databinding.ActivityNavigationBinding;
import com.qualanor.fragments.adapters.AdpNavigation;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.models.CartModel;
import com.qualanor.fragments.models.CheckVersionModel;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.models.LogOutModel;
import com.qualanor.fragments.models.NavigationModel;
import com.qualanor.fragments.models.RestaurantModel;
import com.qualanor.fragments.safeclick.SClick;
import com.qualanor.fragments.utils.UpdateFCMToken;
import com.qualanor.fragments.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class NavigationActivity extends GlobalActivity {
    ActivityNavigationBinding binding;
    /**
     * Built from restaurantModel, so getMenu must run before bindNavigationMenu, as the order in
     * onCreate ensures.
     */
    private ArrayList<NavigationModel> arrayNavigation;
    private RestaurantModel restaurantModel;
    private AdpNavigation adpNavigation;
    /**
     * Reused on each updateCartBadge call, which clears it and refills it from LocationModel.
     */
    ArrayList<LocationModel> locationList = new ArrayList<>();
    private boolean fromSocialLogin = false;

    /**
     * Dynamically bind Array Object to the Custom Menu Button
     */
    private void bindNavigationMenu() {
        // The menu entries come from Utils.getNavigationMenu, and the resulting adapter is kept so
        // onResume can refresh its badges.
        arrayNavigation = Utils.getNavigationMenu(this, restaurantModel);
        adpNavigation = new AdpNavigation(this, arrayNavigation);
        binding.gridNavigationMenus.setAdapter(adpNavigation);
    }

    /*Header icon and restaurant data*/
    private void getMenu() {
        binding.header.imgNotify.setImageResource(R.mipmap.ic_carts);
        // Also used by navigate to get the social URLs for positions 10 and 24.
        restaurantModel = RestaurantModel.getRestaurantModel();
    }

    /**
     * Navigate to the other activities
     */
    private void loadFragment(int position) {
        Intent intent = new Intent(this, HomeActivity.class);
        // The position travels under this exact key string, so any screen reading it must use the
        // same string.
        intent.putExtra("MenuPos ", position);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Show Log Out message dialog
     */
    private void logoutDialog() {
        // The static flag is cleared before the dialog is shown, so each logout message appears
        // once even across repeated onResume calls.
        if (BaseConstants.IS_USERLOGGED_OUT) {
            BaseConstants.IS_USERLOGGED_OUT = false;
            LogOutModel logOutModel = LogOutModel.getLogoutDetails();
            if (logOutModel != null)
                CustomDialog.getInstance().showAlert(this, logOutModel.getMessage(), true, Utils.getAppKeyValue(NavigationActivity.this, R.string.ok));
        }
    }

    /**
     * Navigate to external Link/Activities/Fragments
     */
    private void navigate(View view) {
        // The view tag must hold the position as a numeric string. Integer.parseInt throws
        // NumberFormatException for anything else.
        int position = Integer.parseInt(view.getTag().toString());
        switch (position) {
            case 1:
                // Position 1 does nothing while KEY_IS_FIRST_ORDER is true.
                if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_IS_FIRST_ORDER, false))
                    break;
                loadFragment(position);
                break;

            case 3:
                // A non-empty stored user name counts as logged in. Otherwise LoginActivity opens
                // with KEY_FROM_NAVIGATION set, and position 5 uses the same check.
                if (PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "").length() > 0) {
                    loadFragment(3);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra(BaseConstants.KEY_FROM_NAVIGATION, true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            case 5:
                if (PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "").length() > 0) {
                    loadFragment(5);
                } else {
                    Intent intent_home = new Intent(this, LoginActivity.class);
                    intent_home.putExtra(BaseConstants.KEY_FROM_NAVIGATION, true);
                    startActivity(intent_home);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            case 10:
                // Positions 10 and 24 open the social dialog with the restaurant's Facebook or
                // Instagram URL instead of starting HomeActivity.
                CustomDialog.getInstance().openSocialDialog(this, restaurantModel.getFacebookURL(), false);
                break;
            case 24:
                CustomDialog.getInstance().openSocialDialog(this, restaurantModel.getInstagram(), false);
                break;
            // Every other tag, for example 7, is passed unchanged to loadFragment(7).
            default:
                loadFragment(position);
                break;
        }
    }

    private void updateNotificationBadge() {
        // This screen is the menu root, so its header back button is hidden.
        binding.header.layBack.setVisibility(View.GONE);
        CheckVersionModel checkVersionModelDetails = CheckVersionModel.getCheckVersionModelDetails();
        if (checkVersionModelDetails != null) {
            // The count string is parsed only when it is non-empty. "3" shows a badge reading 3,
            // while "0" hides the badge but keeps the notify icon. A non-numeric value throws in
            // parseInt.
            if (!TextUtils.isEmpty(checkVersionModelDetails.getBadgCount()) && Integer.parseInt(checkVersionModelDetails.getBadgCount()) > 0) {
                binding.header.layBadgeNotif.setVisibility(View.VISIBLE);
                binding.header.layNotify.setVisibility(View.VISIBLE);
                binding.header.txtBadgeNotify.setText(checkVersionModelDetails.getBadgCount());
            } else {
                binding.header.layBadgeNotif.setVisibility(View.GONE);
                binding.header.layNotify.setVisibility(View.VISIBLE);
            }
        } else {
            binding.header.layBadgeNotif.setVisibility(View.GONE);
            binding.header.layNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClickEvent(View view) {
        if (!SClick.check("sclick:button-click")) return;
        switch (view.getId()) {

            case R.id.layBack:
                onBackPressed();
                break;
            case R.id.imgNotify:
                // The header buttons reuse the grid mechanism with fixed positions: 13, 14 and 0.
                loadFragment(13);
                break;
            case R.id.imgCart:
                loadFragment(14);
                break;
            case R.id.layNavItem:
                if (view.getTag() != null)
                    navigate(view);
                break;
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
            case R.id.imgViewOrder:
                loadFragment(0);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        Intent intent = getIntent();
        // After a social login, position 3 opens at once. The rest of onCreate still runs, so this
        // screen sits underneath.
        if (intent != null && intent.hasExtra(BaseConstants.FROM_SOCIALLOGIN)) {
            fromSocialLogin = intent.getBooleanExtra(BaseConstants.FROM_SOCIALLOGIN, false);
            if (fromSocialLogin) {
                loadFragment(3);
            }
        }
        // The default is true, so a missing preference also hides the cart badge. updateCartBadge,
        // called a few lines later, can make it visible again.
        if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_ISGEOFENCING, true)) {
            binding.header.layBadge.setVisibility(View.INVISIBLE);
        }
        getMenu();
        updateCartBadge();
        bindNavigationMenu();
        // A new one-time work request for UpdateFCMToken is queued each time this activity is
        // created.
        WorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UpdateFCMToken.class).build();
        WorkManager
                .getInstance(getApplicationContext())
                .enqueue(uploadWorkRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapter badges are refreshed only when the adapter exists and has items.
        if (adpNavigation != null && adpNavigation.getCount() > 0)
            adpNavigation.refreshBadge();
        updateNotificationBadge();
        updateCartBadge();
        logoutDialog();
    }

    public void updateCartBadge() {
        // Clearing first keeps repeated onResume calls from adding the same locations twice.
        locationList.clear();
        Collection<LocationModel> locationModels = LocationModel.getLocationModel();
        if (locationModels != null) {
            locationList.addAll(locationModels);

            if (locationList != null & locationList.size() > 0) {
                for (int i = 0; i < locationList.size(); i++) {
                    LocationModel locmodel = locationList.get(i);
                    // Only the location whose id matches the stored KEY_APP_LOCATION_ID (default
                    // 0) changes the badge. If none match, the badge keeps its previous
                    // visibility.
                    if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locmodel.getLocationId()) {
                        if (locmodel.isOrderingDisable()) {
                            binding.header.layBadge.setVisibility(View.INVISIBLE);
                        } else {
                            if (!PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "").isEmpty()) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<ArrayList<CartModel>>() {
                                }.getType();
                                // The cart is stored as a JSON array of CartModel. With two
                                // entries the badge text is "2", while an empty or null result
                                // hides both badges.
                                ArrayList<CartModel> cartArray = gson.fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""), type);
                                if (cartArray == null || cartArray.isEmpty() || cartArray.size() <= 0) {
                                    binding.header.layBadge.setVisibility(View.INVISIBLE);
                                    binding.header.layAutoBadge.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.header.layBadge.setVisibility(View.VISIBLE);
                                    binding.header.layAutoBadge.setVisibility(View.VISIBLE);
                                    binding.header.txtBadge.setText(String.valueOf(cartArray.size()));
                                }
                            } else {
                                binding.header.layBadge.setVisibility(View.INVISIBLE);
                                binding.header.layAutoBadge.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                }
            }
        }
    }
}
