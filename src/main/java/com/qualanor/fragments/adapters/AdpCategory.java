/*
 * RecyclerView adapter that shows the given CategoryModel list as one row_category row per item.
 * Each row shows the item's name and a background chosen by isSelected. The adapter keeps the list
 * reference it is given, so changed selection flags only show once setRefreshList or a notify call
 * redraws the rows.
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
import com.qualanor.fragments.models.CategoryModel;

import java.util.ArrayList;

/**
 * One row per category: its name, highlighted while the category is selected.
 */
public class AdpCategory extends RecyclerView.Adapter<AdpCategory.ViewHolder> {
    private Context context;
    private ArrayList<CategoryModel> arrayCategory;

    public AdpCategory(Context context, ArrayList<CategoryModel> arrayCategory) {
        this.context = context;
        this.arrayCategory = arrayCategory;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is reported.
     */
    public void setRefreshList(ArrayList<CategoryModel> arrayCategory) {
        this.arrayCategory = arrayCategory;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel item = arrayCategory.get(position);
        holder.txtCatName.setText(item.getCatName());
        // The background is set in both cases, so a recycled row that was selected is reset to
        // white.
        holder.itemView.setBackgroundResource(item.isSelected() ? R.color.colorRowSelected : R.color.colorWhite);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return arrayCategory.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCatName;

        ViewHolder(View itemView) {
            super(itemView);
            txtCatName = itemView.findViewById(R.id.txtCatName);
        }
    }
}
