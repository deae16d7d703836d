/*
 * ViewPager adapter that inflates one row_location page per LocationModel and fills in the name,
 * the address and two buttons. The host's click handler reads the tags on those buttons.
 * instantiateItem adds each page to the container and destroyItem removes it. The page view itself
 * serves as the key object, which isViewFromObject compares by identity.
 */
package com.qualanor.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qualanor.R;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

/**
 * One page per location. The buttons call the host's onClickEvent: btnCurrentLocation carries the
 * page index as text, btnGetDirection the LocationModel itself.
 */
public class AdpLocation extends PagerAdapter {
    private Context context;
    private ArrayList<LocationModel> listLocation;

    public AdpLocation(Context context, ArrayList<LocationModel> listLocation) {
        this.context = context;
        this.listLocation = listLocation;
    }

    /**
     * Swaps the list and notifies the pager. Because getItemPosition returns POSITION_NONE, every
     * page already built is rebuilt from the new list.
     */
    public void refreshList(ArrayList<LocationModel> listLocation) {
        this.listLocation = listLocation;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listLocation.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view == object;
    }

    /**
     * Every page is rebuilt on refreshList, so the current-location state is shown anew.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_location, container, false);
        LocationModel item = listLocation.get(position);
        ((TextView) view.findViewById(R.id.txtLocationName)).setText(item.getLocationName());
        ((TextView) view.findViewById(R.id.txtAddress)).setText(item.getAddress());

        Button btnCurrentLocation = view.findViewById(R.id.btnCurrentLocation);
        btnCurrentLocation.setTag(String.valueOf(position));
        // The label follows isCurrentLocation: the current-location text on the flagged page, the
        // select-location text on all others.
        btnCurrentLocation.setText(Utils.getAppKeyValue(context, item.isCurrentLocation() ? R.string.str_current_location : R.string.str_select_location));
        // This tag is the model object rather than an index, so the handler gets the location
        // without a list lookup.
        view.findViewById(R.id.btnGetDirection).setTag(item);

        // The adapter has to add the page to the container itself; returning it is not enough.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem; object is that same view.
        container.removeView((View) object);
    }
}
