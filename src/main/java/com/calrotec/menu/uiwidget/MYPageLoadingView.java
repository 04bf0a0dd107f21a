/*
 * Switches a frame between three states by making one of its content, loading and error views
 * visible and the others GONE. The loading and error views are built here; the content view only
 * arrives through setContentView and is tracked, never added as a child, so it has to sit in the
 * frame already. Right after construction nothing is visible until a show call.
 */
package com.calrotec.menu.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content, a loading indicator in the content's place, or an error view whose tap asks
 * the listener for a retry.
 */
public class MYPageLoadingView extends FrameLayout {

    private final ProgressBar mLoadingView;
    private final TextView mErrorView;
    private View mContentView;
    private OnErrorRefreshClickListener mListener;

    public MYPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        mErrorView = new TextView(context);
        mErrorView.setText("加载失败, 点击重试");
        mErrorView.setGravity(Gravity.CENTER);
        // The listener is read at tap time, so it may be set after construction; with none set a
        // tap does nothing.
        mErrorView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onErrorRefreshClick();
            }
        });
        // Callers can reach the built views by index: the loading indicator is child 0 and the
        // error view child 1.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The content is still null here, so this hides both built views and shows nothing.
        show(null);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showNetworkError() {
        show(mErrorView);
    }

    /**
     * A null shown view hides all of them; a content view not yet set is skipped rather than
     * touched.
     */
    private void show(View shown) {
        for (View view : new View[]{mContentView, mLoadingView, mErrorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }

    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        mListener = listener;
    }

    public interface OnErrorRefreshClickListener {
        void onErrorRefreshClick();
    }
}
