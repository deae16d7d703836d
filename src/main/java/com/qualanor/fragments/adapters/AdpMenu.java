/*
 * Feeds a RecyclerView with menu rows built from a list of MenuModel that the caller owns and may
 * replace through setRefreshList. Each bind reads the model at its position afresh. Selection
 * therefore lives in the models: the caller flips isSelected on a model and notifies the adapter,
 * and the next bind redraws the highlight.
 */
package com.qualanor.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualanor.R;
import com.qualanor.fragments.models.MenuModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row per menu item: its name and the price of its first price option, highlighted while the
 * item is selected.
 */
public class AdpMenu extends RecyclerView.Adapter<AdpMenu.ViewHolder> {
    private Context context;
    private ArrayList<MenuModel> arrayMenu;

    public AdpMenu(ArrayList<MenuModel> arrayMenu, Context context) {
        this.arrayMenu = arrayMenu;
        this.context = context;
    }

    /**
     * Swaps the list reference rather than copying its contents, then redraws every row; later
     * changes to the old list are no longer shown.
     */
    public void setRefreshList(ArrayList<MenuModel> arrayMenu) {
        this.arrayMenu = arrayMenu;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout parameters but not attached, since RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuModel item = arrayMenu.get(position);
        holder.txtMenuName.setText(item.getMenuItemName());
        // Items without price options show no price.
        if (item.getPriceList() != null && !item.getPriceList().isEmpty()) {
            // Locale.US keeps a dot as the decimal separator whatever the device language, so 4.5
            // shows as "4.50".
            holder.txtPrice.setText(String.format(Locale.US, "%.2f", item.getPriceList().get(0).getPrice()));
        } else {
            holder.txtPrice.setText("");
        }
        // Both branches set a background, so a recycled row that was highlighted loses the
        // highlight when it now shows an unselected item.
        holder.itemView.setBackgroundResource(item.isSelected() ? R.color.colorRowSelected : R.color.colorWhite);
    }

    @Override
    public int getItemCount() {
        return arrayMenu.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMenuName;
        TextView txtPrice;

        ViewHolder(View itemView) {
            super(itemView);
            txtMenuName = itemView.findViewById(R.id.txtMenuName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }
}
