/*
 * Spaces the cards of a RecyclerView by giving every item the same bottom offset, worked out once
 * from the screen density.
 */
package com.calrotec.menu.module.hometab;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves 8dp below each card.
 */
public class HomeListDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public HomeListDecoration(Context context) {
        // Rounded to whole pixels: at density 1.33 the space is 10.64, so 11px.
        mSpace = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mSpace);
    }
}
