/*
 * Finds the views of frag_category: the header, bound by HeaderHomeBinding on the view with id
 * header, the category RecyclerView and the text shown when there are no records.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualanor.R;

public class FragCategoryBinding extends BaseBinding {
    public final HeaderHomeBinding header;
    public final RecyclerView listCategory;
    public final TextView txtNoRecord;

    public FragCategoryBinding(View root) {
        super(root);
        header = new HeaderHomeBinding(root.findViewById(R.id.header));
        listCategory = root.findViewById(R.id.listCategory);
        txtNoRecord = root.findViewById(R.id.txtNoRecord);
    }
}
