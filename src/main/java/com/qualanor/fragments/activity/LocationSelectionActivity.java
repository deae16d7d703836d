/*
 * Start screen that lists the restaurant's locations. onCreate sets up the views, passes any
 * notification extras on to PopUpActivity and starts the location request with this activity as
 * observer. OnSuccess fills the ListView from LocationModel.getLocationModel() after
 * sortLocations, which subclasses override to reorder the list. OnFailure shows the message in
 * place of the list. Row buttons carry their row position as a tag, and onClickEvent reads it to
 * store the chosen location and open the next screen.
 */
package com.qualanor.fragments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.safeclick.SClick;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

/**
 * Location choice at start. Choosing a location stores it and opens the main menu; its offers
 * button opens OfferActivity for it. A notification message handed on by MainActivity is shown by
 * PopUpActivity.
 */
public class LocationSelectionActivity extends GlobalActivity implements DataObserver {
    /**
     * Both the adapter and openForLocation index into this list, so a row tag always refers to the
     * list from the latest bind.
     */
    ArrayList<LocationModel> listLocation = new ArrayList<>();
    private ListView listLocations;
    private TextView txtNoRecord;

    /**
     * The order of the list; the locations stay in the backend's order here.
     */
    protected void sortLocations(ArrayList<LocationModel> locations) {
    }

    private void bindLocations() {
        // A fresh list on each bind, so a second OnSuccess replaces the rows instead of appending
        // to them.
        listLocation = new ArrayList<>();
        // A null model list is treated like an empty one and shows the not-found message.
        if (LocationModel.getLocationModel() != null) {
            listLocation.addAll(LocationModel.getLocationModel());
        }
        if (listLocation.isEmpty()) {
            showNoRecord(Utils.getAppKeyValue(this, R.string.locations_record_not_found));
            return;
        }
        // The list is sorted before the adapter is set, so tag positions follow the sorted order.
        // In the geofencing subclass, for example, tag "0" is the nearest location.
        sortLocations(listLocation);
        listLocations.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listLocation.size();
            }

            @Override
            public Object getItem(int position) {
                return listLocation.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(LocationSelectionActivity.this).inflate(R.layout.row_location_select, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.txtLocationName)).setText(listLocation.get(position).getLocationName());
                // The position is set again on every bind, so a recycled row's buttons point at
                // its new position and not its old one.
                convertView.findViewById(R.id.btnSelectLocation).setTag(String.valueOf(position));
                convertView.findViewById(R.id.btnOffers).setTag(String.valueOf(position));
                return convertView;
            }
        });
    }

    /**
     * Hides the list so that only the message shows; it is used both for an empty list and for a
     * failed request.
     */
    private void showNoRecord(String message) {
        listLocations.setVisibility(View.GONE);
        txtNoRecord.setVisibility(View.VISIBLE);
        txtNoRecord.setText(message);
    }

    /**
     * Stores the location of the tapped row (its tag is the row position) and opens the screen.
     * The offers screen gets the location itself, and its Visit now opens the menu of it.
     */
    private void openForLocation(View view, Class<?> screen) {
        // For example, a tap on the third row's button carries tag "2", so listLocation.get(2) is
        // the location stored.
        int position = Integer.parseInt(view.getTag().toString());
        LocationModel locationModel = listLocation.get(position);
        // The id is stored in preferences before either screen starts.
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, locationModel.getLocationId());
        Intent intent = new Intent(this, screen);
        // NavigationActivity is started with no extras.
        if (screen == OfferActivity.class) {
            intent.putExtra(BaseConstants.KEY_OFFER_LIST, locationModel);
            intent.putExtra(BaseConstants.KEY_POSITION, position);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        bindLocations();
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        showNoRecord(message);
    }

    public void onClickEvent(View view) {
        // When SClick.check returns false for this key, the tap is ignored.
        if (!SClick.check("sclick:button-click")) return;
        switch (view.getId()) {
            case R.id.layBack:
                onBackPressed();
                break;
            // btnOk closes the alert shown through CustomDialog.
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
            case R.id.btnSelectLocation:
                openForLocation(view, NavigationActivity.class);
                break;
            case R.id.btnOffers:
                openForLocation(view, OfferActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_selection);
        showTitle(Utils.getAppKeyValue(this, R.string.str_location));
        listLocations = findViewById(R.id.listLocations);
        txtNoRecord = findViewById(R.id.txtNoRecord);
        // All extras of the incoming intent are copied, so PopUpActivity sees the same keys. It
        // opens before the location request is sent.
        if (getIntent().hasExtra("notification_msg")) {
            Intent popUp = new Intent(this, PopUpActivity.class);
            popUp.putExtras(getIntent());
            startActivity(popUp);
        }
        // The result comes back to this activity through OnSuccess or OnFailure.
        new LocationModel().callLocationAPI(this, this);
    }
}
