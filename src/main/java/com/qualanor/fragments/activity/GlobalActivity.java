package com.qualanor.fragments.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualanor.R;

/**
 * Base of the screens that are not hosted by HomeActivity.
 */
public class GlobalActivity extends AppCompatActivity {

    /**
     * Shows the title in the header's txtTitle, if the layout has one.
     */
    public void showTitle(String title) {
        TextView txtTitle = findViewById(R.id.txtTitle);
        if (txtTitle != null) {
            txtTitle.setSelected(true);
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }
}
