/*
 * Finds the location header's views inside the root it is given: the title, a page-count text and
 * the badge views. FragLocationBinding builds it on its included view with id header.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;

import com.qualanor.R;

public class HeaderLocationScreenBinding extends BaseBinding {
    public final TextView txtTitle;
    public final TextView txtPageCount;
    public final View layBadge;
    public final View layAutoBadge;
    public final TextView txtBadge;

    public HeaderLocationScreenBinding(View root) {
        super(root);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtPageCount = root.findViewById(R.id.txtPageCount);
        layBadge = root.findViewById(R.id.layBadge);
        layAutoBadge = root.findViewById(R.id.layAutoBadge);
        txtBadge = root.findViewById(R.id.txtBadge);
    }
}
