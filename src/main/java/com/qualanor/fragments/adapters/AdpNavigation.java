package com.qualanor.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualanor.R;
import com.qualanor.fragments.models.NavigationModel;
import com.qualanor.fragments.models.RestaurantModel;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

/**
 * Tiles of the main menu. Each tile (layNavItem) carries its menu position as text in its tag and
 * calls the activity's onClickEvent.
 */
public class AdpNavigation extends BaseAdapter {
    private Context context;
    private ArrayList<NavigationModel> arrayNavigation;

    public AdpNavigation(Context context, ArrayList<NavigationModel> arrayNavigation) {
        this.context = context;
        this.arrayNavigation = arrayNavigation;
    }

    /**
     * Builds the tiles again, so that a login or logout on another screen shows or hides Logout.
     */
    public void refreshBadge() {
        arrayNavigation = Utils.getNavigationMenu(context, RestaurantModel.getRestaurantModel());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayNavigation.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayNavigation.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_navigation, parent, false);
        }
        NavigationModel model = arrayNavigation.get(position);
        ((TextView) convertView).setText(model.getTitle());
        convertView.setTag(String.valueOf(model.getPosition()));
        return convertView;
    }
}
