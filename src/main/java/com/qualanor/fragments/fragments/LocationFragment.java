/*
 * Shows the saved locations as pages in a ViewPager and marks as current the one whose id matches
 * the location id stored in PrefHelper. The user can switch to another location after a yes/no
 * prompt. onCreateView sets up the header and calls setLocationAdapter to build listLocation and
 * the adapter, then starts the location service when PermissionClass.checkPermission returns true
 * for fine location. Otherwise onRequestPermissionsResult does the same once permission is
 * granted. A current-location tap runs selectLocation and then showAlertForLocation. The Yes
 * handler of that prompt clears the saved cart, rewrites every current flag, stores the new id and
 * refreshes the adapter and cart badge.
 */
package com.qualanor.fragments.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualanor.R;
import com.qualanor.databinding.AlertForgotPassBinding;
import com.qualanor.databinding.FragLocationBinding;
import com.qualanor.fragments.PermissionClass;
import com.qualanor.fragments.activity.CurrentLocationSelectionActivity;
import com.qualanor.fragments.adapters.AdpLocation;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.locationservice.LocationServiceClass;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class LocationFragment extends BaseFragment {
    private FragLocationBinding binding;
    private View rootView;
    /**
     * Rebuilt by setLocationAdapter; positions held in button tags index into it, and the page
     * counter and the Yes handler both read its size and items.
     */
    private ArrayList<LocationModel> listLocation = new ArrayList<>();
    /**
     * Assigned only when the list is non-empty, and the Yes handler calls refreshList on it.
     */
    private AdpLocation adpLocation;

    /**
     * The tag holds the page position as text, so a tag of "2" picks the third location. The
     * prompt opens only when that location's id differs from the stored id, which defaults to 0
     * when none is saved, so tapping the location that is already current does nothing.
     */
    private void selectLocation(View view) {
        if (view.getTag() != null) {
            int position = Integer.parseInt(view.getTag().toString());
            LocationModel item = listLocation.get(position);
            int selectedLocID = item.getLocationId();
            int currentLocID = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
            if (currentLocID != selectedLocID) {
                showAlertForLocation(item, position, selectedLocID);
            }
        }
    }

    /**
     * Copies the models from LocationModel.getLocationModel into a fresh list and flags each item
     * as current only if its id equals the stored id. A null source hides the page counter and
     * leaves the pager untouched.
     */
    private void setLocationAdapter() {
        listLocation = new ArrayList<>();
        ArrayList<LocationModel> arrayLocation = LocationModel.getLocationModel();
        if (arrayLocation != null) {
            listLocation.addAll(arrayLocation);
            int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
            for (int i = 0; i < listLocation.size(); i++) {
                LocationModel item = listLocation.get(i);
                int locId = item.getLocationId();
                // Writes the counter for the first page, such as "1/3" for three locations;
                // setPageCount updates it after the user turns a page.
                binding.header.txtPageCount.setText("1/" + listLocation.size());
                if (locationId != locId) {
                    item.setCurrentLocation(false);
                } else {
                    item.setCurrentLocation(true);
                }
                listLocation.set(i, item);
            }

            // An empty list creates no adapter and shows the localized no-record text instead of
            // the pager.
            if (listLocation != null && listLocation.size() > 0) {
                adpLocation = new AdpLocation(getActivity(), listLocation);
                binding.viewpagerLocation.setAdapter(adpLocation);
                binding.txtNoRecord.setVisibility(View.GONE);
                binding.viewpagerLocation.setVisibility(View.VISIBLE);
                // The page listener is attached only after the adapter is set.
                setPageCount();
            } else {
                binding.txtNoRecord.setVisibility(View.VISIBLE);
                binding.viewpagerLocation.setVisibility(View.GONE);
                binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.locations_record_not_found));
            }
        } else {
            binding.header.txtPageCount.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a listener that shows the 1-based page number over the list size, so selecting position
     * 1 of three locations shows "2/3". Each call adds one more listener.
     */
    private void setPageCount() {
        binding.viewpagerLocation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.header.txtPageCount.setText(String.valueOf(position + 1) + "/" + listLocation.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reuses the alert_forgot_pass layout as a yes/no prompt by hiding its mobile field and
     * relabelling its buttons. Back presses and outside taps cannot close it, so the user must
     * pick an answer.
     */
    private void showAlertForLocation(final LocationModel item, final int pos, final int selectedLocID) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AlertForgotPassBinding alertForgotPassBinding = DataBindingUtil.inflate((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.alert_forgot_pass, null, false);
        alertForgotPassBinding.layMobile.setVisibility(View.GONE);
        alertForgotPassBinding.btnCancel.setText(Utils.getAppKeyValue(getActivity(), R.string.no));
        alertForgotPassBinding.btnSubmit.setText(Utils.getAppKeyValue(getActivity(), R.string.yes));
        alertForgotPassBinding.txtForgotPass.setText(Utils.getAppKeyValue(getActivity(), R.string.cart_from_different_location));
        alertForgotPassBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        alertForgotPassBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // switching location empties the cart
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                // Marks the chosen item current and clears every other item, so exactly one
                // location stays flagged.
                item.setCurrentLocation(true);
                listLocation.set(pos, item);
                for (int j = 0; j < listLocation.size(); j++) {
                    LocationModel locModel = listLocation.get(j);
                    if (j != pos) {
                        locModel.setCurrentLocation(false);
                        listLocation.set(j, locModel);
                    }
                }
                // Saves the new id so later selectLocation calls and future setLocationAdapter
                // runs compare against it.
                PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, selectedLocID);
                adpLocation.refreshList(listLocation);
                // Refreshes the header badge now that the saved cart is empty.
                updateCartBadges(binding.header);
            }
        });
        dialog.setContentView(alertForgotPassBinding.getRoot());
        Window window = dialog.getWindow();
        // Stretches the dialog window to fill the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An exception thrown by show is printed, and the dialog is then not shown.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickEvent(View view) {
        // Dispatches on the view id. The btnCurrentLocation tag is a position string, while the
        // btnGetDirection tag is cast to a LocationModel.
        switch (view.getId()) {
            case R.id.btnCurrentLocation:
                selectLocation(view);
                break;

            case R.id.btnGetDirection:
                if (view.getTag() != null) {
                    LocationModel item = (LocationModel) view.getTag();
                    Fragment locationDetailsFragment = new LocationDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The key includes a trailing space, so whatever reads this argument must use
                    // the identical string.
                    bundle.putSerializable("LocationDetails ", item);
                    locationDetailsFragment.setArguments(bundle);
                    myHomeActivity.loadFragment(locationDetailsFragment, true, true);
                }
                break;

            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;

            case R.id.layBack:
            case R.id.imgBack:
                myHomeActivity.onBackPressed();
                break;

            // Finishing the host activity after starting CurrentLocationSelectionActivity means
            // Back cannot return here.
            case R.id.btnGoHomeScreen:
                Intent intent = new Intent(getActivity(), CurrentLocationSelectionActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;

            case R.id.imgCart:
                myHomeActivity.loadFragment(new OrderFragment(), true, true);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_location, container, false);
        rootView = binding.getRoot();

        updateCartBadges(binding.header);
        binding.header.txtTitle.setText(Utils.getAppKeyValue(getActivity(), R.string.str_location));
        setLocationAdapter();

        // Request code 151 must match the check in onRequestPermissionsResult.
        if (PermissionClass.checkPermission(getActivity(), 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            if (LocationServiceClass.getInstance().checkGooglePlayServices(getActivity())) {
                LocationServiceClass.getInstance().initGoogleApiClient(getActivity());
                LocationServiceClass.getInstance().createLocationRequest(getActivity());
            }
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 151) {
            // Only the first result is checked, because the request names a single permission; an
            // empty array from a cancelled request is ignored.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (LocationServiceClass.getInstance().checkGooglePlayServices(getActivity())) {
                    LocationServiceClass.getInstance().initGoogleApiClient(getActivity());
                    LocationServiceClass.getInstance().createLocationRequest(getActivity());
                }
            }
        }
    }
}
