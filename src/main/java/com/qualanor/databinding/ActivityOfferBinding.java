/*
 * Finds the views of activity_offer: the header, bound by HeaderHomeBinding on the view with id
 * header, the offer RecyclerView and the text shown when there are no records.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualanor.R;

public class ActivityOfferBinding extends BaseBinding {
    public final HeaderHomeBinding header;
    public final RecyclerView listOffer;
    public final TextView txtNoRecord;

    public ActivityOfferBinding(View root) {
        super(root);
        header = new HeaderHomeBinding(root.findViewById(R.id.header));
        listOffer = root.findViewById(R.id.listOffer);
        txtNoRecord = root.findViewById(R.id.txtNoRecord);
    }
}
