/*
 * Shows the stored locations as swipeable pages with an "n/total" page counter in the header, and
 * lets the user switch the app's active location. The list is built once in onCreateView from
 * LocationModel's static data; the saved KEY_APP_LOCATION_ID in PrefHelper decides which page is
 * flagged current and opened first. A location tap goes through selectLocation and a yes/no
 * dialog, and only a confirmed switch clears the cart, saves the new id and refreshes the adapter.
 * Location services start right away if fine-location permission is already held, or later in
 * onRequestPermissionsResult under the same request code 151.
 */
package com.qualanor.fragments;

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
import com.qualanor.fragments.activity.CurrentLocationSelectionActivity;
import com.qualanor.fragments.adapters.AdpLocation;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.databinding.AlertForgotPassBinding;
import com.qualanor.databinding.FragLocationBinding;
import com.qualanor.fragments.fragments.BaseFragment;
import com.qualanor.fragments.fragments.LocationDetailsFragment;
import com.qualanor.fragments.fragments.OrderFragment;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.locationservice.LocationServiceClass;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class LocationFragment extends BaseFragment {
    private View rootView;

    /**
     * Backing list for the pager; AdpLocation and the page counter both read it, and positions
     * taken from view tags index into it.
     */
    private ArrayList<LocationModel> listLocation = new ArrayList<>();

    private FragLocationBinding binding;

    private AdpLocation adpLocation;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_location, container, false);
        rootView = binding.getRoot();
        // Request code 151 must match the case in onRequestPermissionsResult, so services still
        // start after the user grants the permission from the prompt.
        updateCartBadges(binding.header);
        binding.header.txtTitle.setText(Utils.getAppKeyValue(getActivity(), R.string.str_location));

        setLocationAdapter();

        if (PermissionClass.checkPermission(getActivity(), 151, Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            // Play Services is checked before the client is set up, and the client is set up
            // before the location request is created; the same order is repeated after a
            // permission grant.
            if (LocationServiceClass.getInstance().checkGooglePlayServices(getActivity())) {
                LocationServiceClass.getInstance().initGoogleApiClient(getActivity());
                LocationServiceClass.getInstance().createLocationRequest(getActivity());
            }
        }

        return rootView;
    }

    @Override
    public void onClickEvent(View view) {
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.btnCurrentLocation:

                selectLocation(view);
                break;

            // The tag carries the whole LocationModel, while the current-location button's tag
            // carries a position; a button with no tag does nothing.
            case R.id.btnGetDirection:
                if (view.getTag() != null) {
                    LocationModel locationModel = (LocationModel) view.getTag();
                    System.out.println(locationModel.getLocationName() + "====" + locationModel.getLongitude() + "==" + locationModel.getLongitude());
                    fragment = new LocationDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The key includes a trailing space, so LocationDetailsFragment must read it
                    // with exactly the same string.
                    bundle.putSerializable("LocationDetails ", locationModel);
                    fragment.setArguments(bundle);
                    myHomeActivity.loadFragment(fragment, true, true);
                }
                break;

            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;

            case R.id.imgBack:
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;

            case R.id.imgCart:
                fragment = new OrderFragment();
                myHomeActivity.loadFragment(fragment, true, true);
                break;

            // Opens the location-selection activity and finishes this one, so Back cannot return
            // here.
            case R.id.btnGoHomeScreen:

                startActivity(new Intent(getActivity(), CurrentLocationSelectionActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * The tag is parsed as an int position into listLocation. The dialog appears only when that
     * location differs from the saved id (default 0). Tapping the location that is already active
     * does nothing.
     */
    private void selectLocation(View view) {
        if (view.getTag() != null) {
            int position = Integer.parseInt(view.getTag().toString());

            LocationModel model = listLocation.get(position);
            int locationId = model.getLocationId();

            if (locationId != PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)) {
                showAlertForLocation(model, position, locationId);//Model, position and id of the selected location
            }
        }

    }

    /**
     * Copies the static location list and flags exactly the entry whose id equals the saved id as
     * current. If no entry matches, selPos stays -1 and the pager opens on page 0.
     */
    private void setLocationAdapter() {
        listLocation = new ArrayList<>();
        ArrayList<LocationModel> locationModelList = LocationModel.getLocationModel();
        if (locationModelList != null) {
            listLocation.addAll(locationModelList);
            int selLocationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
            int selPos = -1;

            for (int i = 0; i < listLocation.size(); i++) {
                LocationModel model = listLocation.get(i);
                int locationId = model.getLocationId();
                // Writes the initial "1/N" text; it is rewritten on each pass, but only the list
                // size changes it.
                binding.header.txtPageCount.setText("1" + "/" + listLocation.size());

                if (selLocationId != locationId) {
                    model.setCurrentLocation(false);
                } else {
                    model.setCurrentLocation(true);
                    selPos = i;
                }
                // When the source list is null, the page counter is hidden and neither the pager
                // nor the "no record" text is touched.
                listLocation.set(i, model);
            }

            if (listLocation != null && listLocation.size() > 0) {
                adpLocation = new AdpLocation(getActivity(), listLocation);
                binding.viewpagerLocation.setAdapter(adpLocation);
                binding.txtNoRecord.setVisibility(View.GONE);
                binding.viewpagerLocation.setVisibility(View.VISIBLE);
                // The page listener is added before setCurrentItem, so the jump to the saved page
                // fires onPageSelected and fixes the counter. Example: saved location at index 2
                // of 5 gives "3/5" instead of the initial "1/5".
                setPageCount();
                if (selPos > -1)
                    binding.viewpagerLocation.setCurrentItem(selPos);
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
     * Adds a listener every time it is called, so calling it again on the same pager would update
     * the counter more than once.
     */
    private void setPageCount() {
        binding.viewpagerLocation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so 1 is added for display: page index 0 of 4 shows "1/4".
                binding.header.txtPageCount.setText(String.valueOf(position + 1) + "/" + listLocation.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 151:
                // A denied or cancelled request (empty grantResults) leaves location services off,
                // with no message to the user.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    if (LocationServiceClass.getInstance().checkGooglePlayServices(getActivity())) {
                        LocationServiceClass.getInstance().initGoogleApiClient(getActivity());
                        LocationServiceClass.getInstance().createLocationRequest(getActivity());
                    }
                }
                break;
        }
    }

    /**
     * The warning dialog can only be dismissed with its buttons, not by Back or an outside touch.
     * It reuses the forgot-password layout with the mobile field hidden.
     */
    private void showAlertForLocation(LocationModel model, final int position, final int locationId) {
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
                // On "yes" the cart is emptied first, because its contents belong to the old
                // location.
                dialog.dismiss();
                PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
                model.setCurrentLocation(true);
                listLocation.set(position, model);

                // Clears the flag on every other entry, so exactly one location stays current.
                for (int i = 0; i < listLocation.size(); i++) {
                    LocationModel model = listLocation.get(i);
                    if (i != position) {
                        model.setCurrentLocation(false);
                        listLocation.set(i, model);
                    }
                }
                // The new id is saved before the adapter refresh and badge update, so later checks
                // in selectLocation compare against it.
                PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, locationId);
                adpLocation.refreshList(listLocation);
                updateCartBadges(binding.header);
            }
        });

        dialog.setContentView(alertForgotPassBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If show() throws, the exception is printed and the location stays unchanged.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
