/*
 * Start screen that runs the start-up chain and then routes to a location screen. onCreate shows
 * the version, logs the customer out once when the stored "version" preference is not 1, reads any
 * notification extras and calls checkAppUpdate. The chain moves forward through the DataObserver
 * callbacks: OnSuccess(APP_MESSAGES) requests restaurant data, OnSuccess(RESTAURANT) stores the
 * geofencing and multiple-price flags and requests the version check, and OnSuccess(CHECKVERSION)
 * either moves on, shows an update dialog or shows the maintenance layout. OnFailure shows an
 * alert and does not continue the chain. The fields isGeoFencing, message, notificationType and
 * isUpdateAvailable carry state between these steps and the click handler.
 */
package com.qualanor.fragments.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.databinding.ActivityMainBinding;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.AppMessagesModel;
import com.qualanor.fragments.models.CheckVersionModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.RestaurantModel;
import com.qualanor.fragments.safeclick.SClick;
import com.qualanor.fragments.utils.Utils;
import com.qualanor.fragments.validator.ValidationClass;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * Start screen.
 * <p>
 * Checks for app updates, loads restaurant info and version details, then navigates to location selection.
 */
public class MainActivity extends AppCompatActivity implements DataObserver {

    /**
     * Set in onCreate before anything else. handleVersionResponse uses it to show the maintenance
     * layout.
     */
    private ActivityMainBinding binding;
    /**
     * Assigned only in OnSuccess(RESTAURANT), which always runs before the version check that
     * leads to moveToNextScreen. It picks the target screen there.
     */
    private boolean isGeoFencing;
    /**
     * Starts as "" so moveToNextScreen forwards no notification extras unless getIntentData found
     * a "notification_msg" extra.
     */
    private String message = "";
    private int notificationType = 0;
    /**
     * Set to true when an update dialog is shown. The first of openPlayStore or the btnNo click
     * resets it, so only one of those two actions takes effect for each dialog.
     */
    private boolean isUpdateAvailable = false;
    /**
     * Stays null until checkAppUpdate runs, which is why onActivityResult checks it before calling
     * completeUpdate.
     */
    AppUpdateManager appUpdateManager;

    /**
     * API Call -> fetch app messages
     */
    private void callAppMessagesAPI() {
        AppMessagesModel appMessagesModel = new AppMessagesModel();
        // This activity is passed in for the callbacks. The chain continues only in the
        // APP_MESSAGES case of OnSuccess.
        appMessagesModel.getAppMessagesAPI(this, this, false);
    }

    /**
     * API Call -> check version
     */
    private void callCheckVersionApi() {
        CheckVersionModel checkVersionModel = new CheckVersionModel();
        checkVersionModel.callCheckVersionApi(this, this);
    }

    /**
     * API Call -> fetch Restaurant Info
     */
    private void callRestaurantInfoAPI() {
        RestaurantModel restaurantModel = new RestaurantModel();
        restaurantModel.getRestaurantData(this, this, false);
    }

    /**
     * Read notification message and type, if available
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("notification_msg")) {
                message = intent.getStringExtra("notification_msg");
            }
            if (intent.hasExtra("notification_type")) {
                notificationType = intent.getIntExtra("notification_type", 0);
            }
        }
    }

    private void handleVersionResponse() {

        // Reads the details held by CheckVersionModel after the check-version call has completed.
        // The value is used without a null check.
        final CheckVersionModel checkVersionModelDetails = CheckVersionModel.getCheckVersionModelDetails();
        // An update type other than 0, 1 or 2 matches no case. In that case no dialog appears and
        // the screen stays where it is.
        if (checkVersionModelDetails.getIsAppApproved() == BaseConstants.APP_APPROVED) {
            switch (checkVersionModelDetails.getIsUpdateType()) {
                case 0:
                    // If No Update
                    isUpdateAvailable = false;
                    moveToNextScreen();
                    break;
                case 1:
                    isUpdateAvailable = true;
                    // Cases 1 and 2 show the same dialog. Only the source of each button label
                    // differs. Its button clicks reach onClickEvent, where btnNo moves on and
                    // btnYes opens the store.
                    CustomDialog.getInstance().showAlert(this, checkVersionModelDetails.getUpdateMessage(), true,
                            getString(R.string.cancel), Utils.getAppKeyValue(this, R.string.str_btn_edit_update), checkVersionModelDetails);
                    break;
                case 2:
                    isUpdateAvailable = true;
                    CustomDialog.getInstance().showAlert(this, checkVersionModelDetails.getUpdateMessage(), true,
                            Utils.getAppKeyValue(this, R.string.cancel), getString(R.string.str_btn_edit_update), checkVersionModelDetails);
                    break;
            }
        } else {
            // App is Under Maintenance
            binding.layUnderContruction.setVisibility(View.VISIBLE);
            binding.txtUnderMaintenance.setText(checkVersionModelDetails.getMaintenanceMsg());
        }
    }

    /**
     * Navigate to Current Location or Location Selection Screen
     */
    private void moveToNextScreen() {
        Intent intent;
        // Both branches attach the same notification extras. Only the target activity changes.
        if (isGeoFencing) {
            intent = new Intent(MainActivity.this, CurrentLocationSelectionActivity.class);
            if (!ValidationClass.isEmpty(message)) {
                intent.putExtra("notification_msg", message);
                intent.putExtra("notification_type", notificationType);
            }
        } else {
            intent = new Intent(MainActivity.this, LocationSelectionActivity.class);
            if (!ValidationClass.isEmpty(message)) {
                intent.putExtra("notification_msg", message);
                intent.putExtra("notification_type", notificationType);
            }
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // The activity finishes after starting the next screen, so Back does not return to the
        // start screen.
        finish();
    }

    /**
     * invoke Play Store for App Update
     */
    private void openPlayStore() {
        try {
            // Because of this guard, the store link opens at most once per update dialog. The URL
            // comes from the stored version details.
            if (isUpdateAvailable) {
                isUpdateAvailable = false;
                CheckVersionModel checkVersionModelDetails = CheckVersionModel.getCheckVersionModelDetails();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkVersionModelDetails.getUrl())));
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        // Any failed request ends the chain at this alert. Nothing here retries the request.
        CustomDialog.getInstance().showAlert(this, message, false, Utils.getAppKeyValue(this, R.string.ok));
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        switch (requestCode) {
            case APP_MESSAGES:
                Log.d("Response:", "Restaurant Api call");
                callRestaurantInfoAPI();
                break;
            case RESTAURANT:
                RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
                // Kept in the field for moveToNextScreen and also in preferences.
                // NavigationActivity reads it back from there as KEY_ISGEOFENCING.
                isGeoFencing = restaurantModel.isGeoFencing();
                PrefHelper.getInstance().setBoolean(PrefHelper.KEY_HASMULTIPLEPRICE, restaurantModel.isHasMultiplePrices());
                PrefHelper.getInstance().setBoolean(PrefHelper.KEY_ISGEOFENCING, isGeoFencing);
                callCheckVersionApi();
                break;
            case CHECKVERSION:
                handleVersionResponse();
                break;
            default:
                break;
        }
    }

    /**
     * This is the first step of the start-up chain: Play update check, then app messages, then
     * restaurant, then check version, then the next screen. The chain starts from the failure
     * listener, from the branch with no immediate update, and when the immediate update flow
     * cannot start. A cancelled or failed update goes on with it in onActivityResult.
     */
    void checkAppUpdate() {
        // Initialize Play Core AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // Check for update availability
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Even when Play cannot be queried, the chain still continues with the app messages call.
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                callAppMessagesAPI();
            }
        });

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only an available update that allows the immediate type starts the Play flow.
                // Every other case goes straight on with the chain.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // onActivityResult matches request code 9874, so both places must use the
                        // same number.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 9874);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callAppMessagesAPI();
                    }
                } else {
                    callAppMessagesAPI();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9874) {
            // On RESULT_OK the Play update is completed and the chain is not called again from
            // here.
            if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update Success", Toast.LENGTH_LONG).show();

                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update Cancelled", Toast.LENGTH_LONG).show();
                callAppMessagesAPI();

            }
            // Result codes other than OK, cancelled and in-app-update-failed fall through every
            // check and do nothing.
            if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(getApplicationContext(), "Some other error prevented either the user from providing consent or the update to proceed.", Toast.LENGTH_LONG).show();
                callAppMessagesAPI();
           }
        }
    }

    /**
     * Handle dialog and maintenance button clicks
     */
    public void onClickEvent(View v) {
        // Returns early when SClick.check rejects the click.
        if (!SClick.check("sclick:button-click")) return;

        switch (v.getId()) {
            case R.id.btnOkUnderCons:
                finish();
                break;
            case R.id.btnNo:
                CustomDialog.getInstance().hide();
                // The flag is true only while an update dialog is showing. Otherwise btnNo just
                // hides the dialog.
                if (isUpdateAvailable) {
                    isUpdateAvailable = false;
                    moveToNextScreen();
                }
                break;
            // btnOk falls through to btnYes, so both paths hide the dialog and call openPlayStore.
            // That call does nothing unless isUpdateAvailable is true.
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                // falls through
            case R.id.btnYes:
                CustomDialog.getInstance().hide();
                openPlayStore();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The label is BaseConstants.VERSION followed directly by the app version string.
        binding.txtVersion.setText(BaseConstants.VERSION + Utils.getInstance().getAppVersion());
        Utils.getInstance().generateHashKey();
        SharedPreferences version = getSharedPreferences("AppVersion", Context.MODE_PRIVATE);
        int versionCode = version.getInt("version", 0);
        // A first launch reads the default 0 and logs out, as does any stored value other than 1.
        // Writing 1 afterwards makes this happen only once. commit writes synchronously before the
        // chain starts.
        if (versionCode != 1) {
            CustomerDetails.logoutUser();
            version.edit().putInt("version", 1).commit();
        }
        // Runs before checkAppUpdate so the notification extras are already set when
        // moveToNextScreen forwards them.
        getIntentData();
        checkAppUpdate();
    }
}
