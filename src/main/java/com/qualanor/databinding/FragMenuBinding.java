/*
 * Finds the views of frag_menu: the header, bound by HeaderHomeBinding on the view with id header,
 * the menu RecyclerView and the text shown when there are no records.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualanor.R;

public class FragMenuBinding extends BaseBinding {
    public final HeaderHomeBinding header;
    public final RecyclerView listMenu;
    public final TextView txtNoRecord;

    public FragMenuBinding(View root) {
        super(root);
        header = new HeaderHomeBinding(root.findViewById(R.id.header));
        listMenu = root.findViewById(R.id.listMenu);
        txtNoRecord = root.findViewById(R.id.txtNoRecord);
    }
}
