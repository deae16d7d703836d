/*
 * Finds the home header's views inside the root it is given: the back button, the title, the
 * notification icon with its badge, and a second pair of badge containers with their count text.
 * Screens build it on their included view with id header, so these lookups search only that
 * header.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualanor.R;

public class HeaderHomeBinding extends BaseBinding {
    public final View layBack;
    public final TextView txtTitle;
    public final View layNotify;
    public final ImageView imgNotify;
    public final View layBadgeNotif;
    public final TextView txtBadgeNotify;
    public final View layBadge;
    public final View layAutoBadge;
    public final TextView txtBadge;

    public HeaderHomeBinding(View root) {
        super(root);
        layBack = root.findViewById(R.id.layBack);
        txtTitle = root.findViewById(R.id.txtTitle);
        layNotify = root.findViewById(R.id.layNotify);
        imgNotify = root.findViewById(R.id.imgNotify);
        layBadgeNotif = root.findViewById(R.id.layBadgeNotif);
        txtBadgeNotify = root.findViewById(R.id.txtBadgeNotify);
        layBadge = root.findViewById(R.id.layBadge);
        layAutoBadge = root.findViewById(R.id.layAutoBadge);
        txtBadge = root.findViewById(R.id.txtBadge);
    }
}
