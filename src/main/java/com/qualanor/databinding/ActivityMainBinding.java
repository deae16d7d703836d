/*
 * Finds the views of activity_main by id in the given root: the under-construction panel, the
 * maintenance message text and the version text.
 */
package com.qualanor.databinding;

import android.view.View;
import android.widget.TextView;

import com.qualanor.R;

public class ActivityMainBinding extends BaseBinding {
    public final View layUnderContruction;
    public final TextView txtUnderMaintenance;
    public final TextView txtVersion;

    public ActivityMainBinding(View root) {
        super(root);
        // findViewById returns null for an id the root doesn't contain, so a missing view leaves
        // its field null.
        layUnderContruction = root.findViewById(R.id.layUnderContruction);
        txtUnderMaintenance = root.findViewById(R.id.txtUnderMaintenance);
        txtVersion = root.findViewById(R.id.txtVersion);
    }
}
