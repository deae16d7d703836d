/*
 * Shows the offers list given at construction as rows of name and description in a RecyclerView.
 * No method here replaces the list, so the rows change only when that same list is mutated and the
 * adapter is notified.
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
import com.qualanor.fragments.models.OfferModelList;

import java.util.ArrayList;

/**
 * Offers of one location. Each row's btnVisitNow calls the activity's onClickEvent.
 */
public class AdpRestOffers extends RecyclerView.Adapter<AdpRestOffers.ViewHolder> {
    private Context context;
    private ArrayList<OfferModelList> arrayOffers;

    public AdpRestOffers(Context context, ArrayList<OfferModelList> arrayOffers) {
        this.context = context;
        this.arrayOffers = arrayOffers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout parameters but not attached, because RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind sets both texts, so a recycled row never keeps the previous offer's name or
        // description.
        OfferModelList offer = arrayOffers.get(position);
        holder.txtOfferName.setText(offer.getOfferName());
        holder.txtOfferDescription.setText(offer.getOfferDescription());
    }

    @Override
    public int getItemCount() {
        return arrayOffers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtOfferName;
        TextView txtOfferDescription;

        ViewHolder(View itemView) {
            super(itemView);
            txtOfferName = itemView.findViewById(R.id.txtOfferName);
            txtOfferDescription = itemView.findViewById(R.id.txtOfferDescription);
        }
    }
}
