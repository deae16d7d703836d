/*
 * Finds the views of frag_location: a header bound by HeaderLocationScreenBinding, which has a
 * page-count text rather than the home header's buttons, the location ViewPager and the no-record
 * text.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.qualanor.R;

public class FragLocationBinding extends BaseBinding {
    public final HeaderLocationScreenBinding header;
    public final ViewPager viewpagerLocation;
    public final TextView txtNoRecord;

    public FragLocationBinding(View root) {
        super(root);
        header = new HeaderLocationScreenBinding(root.findViewById(R.id.header));
        viewpagerLocation = root.findViewById(R.id.viewpagerLocation);
        txtNoRecord = root.findViewById(R.id.txtNoRecord);
    }
}
