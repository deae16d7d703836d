/*
 * Callback that receives the View that triggered a click-style event.
 */
package com.qualanor.fragments.listener;

import android.view.View;

public interface ClickEvent {
    void onClickEvent(View v);
}
