/*
 * Keeps text on one line by stepping the font size down one pixel at a time from the view's
 * starting size until the measured text fits the inner width. The fit runs again whenever the text
 * changes or the view's width changes.
 */
package com.qualanor.fragments.autofittexthelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks a single-line TextView's text until it fits its width.
 */
public class AutofitHelper {

    /**
     * Given in scaled pixels and multiplied by scaledDensity in refitText, so the floor follows
     * the user's font scale.
     */
    private static final float MIN_TEXT_SIZE = 8;

    private final TextView textView;
    private final float maxTextSize;

    private AutofitHelper(TextView view) {
        textView = view;
        // The pixel size at creation is the ceiling. Each refit starts from it again, so text that
        // gets shorter grows back.
        maxTextSize = view.getTextSize();
    }

    public static AutofitHelper create(TextView view) {
        final AutofitHelper helper = new AutofitHelper(view);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                helper.refitText();
            }
        });
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Height-only changes are ignored, since only width decides the fit.
            if (right - left != oldRight - oldLeft) {
                helper.refitText();
            }
        });
        return helper;
    }

    private void refitText() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before the first layout the width is 0, so fitting waits for the layout listener.
        if (width <= 0) {
            return;
        }
        String text = textView.getText().toString();
        float size = maxTextSize;
        float minSize = MIN_TEXT_SIZE * textView.getResources().getDisplayMetrics().scaledDensity;
        textView.getPaint().setTextSize(size);
        // Starting at, say, 48px, it tries 47, 46 and so on. It stops at the first size whose
        // measured width fits, or at the floor even if the text is still too wide.
        while (size > minSize && textView.getPaint().measureText(text) > width) {
            size -= 1;
            textView.getPaint().setTextSize(size);
        }
        // Changing the size does not change the text, and an unchanged width fails the layout
        // check, so this does not trigger another refit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
