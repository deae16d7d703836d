/*
 * Base fragment that requires its host activity to implement BackHandlerInterface and registers
 * itself with that activity each time it starts, so the activity holds the most recently started
 * fragment. Subclasses answer onBackPressed. onStart uses the reference stored in onCreate.
 */
package com.qualanor.fragments.listener;

import android.os.Bundle;

import com.qualanor.fragments.fragments.BaseFragment;

public abstract class BackPressHandler extends BaseFragment {
    protected BackHandlerInterface backHandlerInterface;

    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check makes creation fail at once with ClassCastException rather than leaving
        // backHandlerInterface null for onStart.
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
        } else {
            backHandlerInterface = (BackHandlerInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandlerInterface.setSelectedFragment(this);
    }

    public interface BackHandlerInterface {
        void setSelectedFragment(BackPressHandler backPressHandler);
    }
}
