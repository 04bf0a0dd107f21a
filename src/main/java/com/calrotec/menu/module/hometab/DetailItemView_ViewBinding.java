/*
 * Looks up the seven child views of a DetailItemView by id and assigns them to its fields. unbind
 * sets those fields back to null.
 */
package com.calrotec.menu.module.hometab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrotec.menu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetailItemView_ViewBinding implements Unbinder {
    private DetailItemView target;

    public DetailItemView_ViewBinding(DetailItemView target) {
        // The view itself is the search root, so the ids must exist in the layout inflated into
        // it.
        this(target, target);
    }

    public DetailItemView_ViewBinding(DetailItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when an id is missing or has a
        // different view type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", SimpleDraweeView.class);
        target.mPrepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'mPrepareView'", TextView.class);
        target.mCookingTimeView = Utils.findRequiredViewAsType(source, R.id.htme_view, "field 'mCookingTimeView'", TextView.class);
        target.mRenshuView = Utils.findRequiredViewAsType(source, R.id.renshu_view, "field 'mRenshuView'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", TextView.class);
        target.mCaiLiaoView = Utils.findRequiredViewAsType(source, R.id.cai_liao_view, "field 'mCaiLiaoView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DetailItemView target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mPrepareView = null;
        target.mCookingTimeView = null;
        target.mRenshuView = null;
        target.mTitleView = null;
        target.mContentView = null;
        target.mCaiLiaoView = null;
    }
}
