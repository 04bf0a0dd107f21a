/*
 * Builds its title TextView in code at construction, centred in the frame at 18sp, so callers set
 * the title through getTitleTextView rather than through a layout child.
 */
package com.calrotec.menu.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's header bar with its title in the middle.
 */
public class CommonHeader extends FrameLayout {

    private final TextView mTitleTextView;

    public CommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(18);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
