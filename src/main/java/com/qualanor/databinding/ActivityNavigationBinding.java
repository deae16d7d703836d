/*
 * Finds the views of activity_navigation: the included header, bound by a HeaderHomeBinding built
 * on the view with id header, and the menu grid.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.GridView;

import com.qualanor.R;

public class ActivityNavigationBinding extends BaseBinding {
    public final HeaderHomeBinding header;
    public final GridView gridNavigationMenus;

    public ActivityNavigationBinding(View root) {
        super(root);
        header = new HeaderHomeBinding(root.findViewById(R.id.header));
        gridNavigationMenus = root.findViewById(R.id.gridNavigationMenus);
    }
}
