/*
 * Adds a gap under every RecyclerView row. When the object is built with a divider resource, that
 * drawable is painted into the gap across the list's inner width.
 */
package com.qualanor.fragments.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below each row, optionally with a divider drawn in it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private Drawable divider;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(Context context, int space, int dividerRes) {
        this.space = space;
        this.divider = ContextCompat.getDrawable(context, dividerRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is the larger of space and the divider's height. For example, space 8 with a
        // 2-pixel divider gives 8, and with a 12-pixel divider gives 12. A divider with no
        // intrinsic height (-1) gives just space.
        int height = divider != null ? Math.max(space, divider.getIntrinsicHeight()) : space;
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            int bottom = top + Math.max(space, divider.getIntrinsicHeight());
            // Painted before the rows themselves, spanning from the list's left padding to its
            // right padding.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(canvas);
        }
    }
}
