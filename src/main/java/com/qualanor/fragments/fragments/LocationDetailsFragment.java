/*
 * Shows the location passed in the arguments, then asks RoutesModel for a route and fills in
 * distance and duration when the answer reaches OnSuccess. A failure reaches OnFailure and shows a
 * non-cancelable alert. Its btnOk, like the header's back and cart buttons, arrives at
 * onClickEvent.
 */
package com.qualanor.fragments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualanor.R;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.LegsModel;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.models.RoutesModel;
import com.qualanor.fragments.utils.Utils;

/**
 * One location with the distance and driving time of the route to it from the stored current
 * position (RoutesModel).
 */
public class LocationDetailsFragment extends BaseFragment implements DataObserver {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the route answer arrives later and fills views under it.
        rootView = inflater.inflate(R.layout.frag_location_details, container, false);
        // The key keeps the trailing space that LocationFragment puts it under.
        LocationModel locationModel = (LocationModel) getArguments().getSerializable("LocationDetails ");
        showTitle(rootView, locationModel.getLocationName());
        ((TextView) rootView.findViewById(R.id.txtAddress)).setText(locationModel.getAddress());

        // The fragment is passed as the observer, so OnSuccess or OnFailure runs when the request
        // ends.
        new RoutesModel().callStepApi(getActivity(), this);
        return rootView;
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        // The first leg of the first route covers the whole trip.
        if (!RoutesModel.getArraySteps().isEmpty()) {
            // Read from the list RoutesModel keeps statically. The distance and duration texts
            // come ready-formatted and are put into the localized str_distance and str_duration
            // patterns.
            LegsModel leg = RoutesModel.getArraySteps().get(0).getLegs().get(0);
            ((TextView) rootView.findViewById(R.id.txtDistance)).setText(String.format(Utils.getAppKeyValue(getActivity(), R.string.str_distance), leg.getDistance().getText()));
            ((TextView) rootView.findViewById(R.id.txtDuration)).setText(String.format(Utils.getAppKeyValue(getActivity(), R.string.str_duration), leg.getDuration().getText()));
        }
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        // Not cancelable, so the user closes it only with btnOk, handled below.
        CustomDialog.getInstance().showAlert(getActivity(), message, false, Utils.getAppKeyValue(getActivity(), R.string.ok));
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;

            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;

            case R.id.imgCart:
                myHomeActivity.loadFragment(new OrderFragment(), true, true);
                break;
        }
    }
}
