/*
 * Finds the views of frag_about_us: the header through HeaderHomeBinding, the scroll container,
 * the about-us text block and the block shown when there is no about-us text. The logo is not
 * found by id but by position, as the root's second direct child. The root must therefore be a
 * ViewGroup whose child at index 1 is an ImageView, or the casts throw ClassCastException.
 */
package com.qualanor.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualanor.R;

public class FragAboutUsBinding extends BaseBinding {
    public final HeaderHomeBinding header;
    public final ImageView imgRestLogo;
    public final View scrollbar;
    public final View layAboutUS;
    public final TextView txtAboutUs;
    public final View layNoRecord;
    public final TextView txtNoAboutUs;

    public FragAboutUsBinding(View root) {
        super(root);
        header = new HeaderHomeBinding(root.findViewById(R.id.header));
        scrollbar = root.findViewById(R.id.scrollbar);
        layAboutUS = root.findViewById(R.id.layAboutUS);
        txtAboutUs = root.findViewById(R.id.txtAboutUs);
        layNoRecord = root.findViewById(R.id.layNoRecord);
        txtNoAboutUs = root.findViewById(R.id.txtNoAboutUs);
        // the header holds an imgRestLogo of its own; this one follows it
        imgRestLogo = (ImageView) ((ViewGroup) root).getChildAt(1);
    }
}
