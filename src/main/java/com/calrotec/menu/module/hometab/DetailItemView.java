/*
 * Renders one product row: an image, several HTML-formatted text fields, and one key/value row per
 * material entry. The constructor inflates the layout into this view and binds its children.
 * setData then fills them from a HomeItemInfo and can be called again when the view is reused for
 * another item.
 */
package com.calrotec.menu.module.hometab;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrotec.menu.R;
import com.calrotec.menu.model.home.HomeItemInfo;
import com.calrotec.menu.model.home.MaterialInfo;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetailItemView extends LinearLayout {

    @BindView(R.id.image_view)
    SimpleDraweeView mImageView;
    @BindView(R.id.prepare_view)
    TextView mPrepareView;
    @BindView(R.id.htme_view)
    TextView mCookingTimeView;
    @BindView(R.id.renshu_view)
    TextView mRenshuView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.content_view)
    TextView mContentView;
    @BindView(R.id.cai_liao_view)
    LinearLayout mCaiLiaoView;

    public DetailItemView(Context context) {
        this(context, null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before bind runs, because bind looks up the
        // child ids inside it.
        inflate(context, R.layout.detail_item_view, this);
        ButterKnife.bind(this);
    }

    public void setData(HomeItemInfo data) {
        // A null item returns early and leaves whatever the view showed before.
        if (data == null) {
            return;
        }

        // The same placeholder is shown while loading, on a load error, and when data.image is
        // null.
        Glide.with(this)
                .load(data.image)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mImageView);

        mPrepareView.setText(Html.fromHtml(data.preparetime));
        mCookingTimeView.setText(Html.fromHtml(data.cookingtime));
        mRenshuView.setText(Html.fromHtml(data.peoplenum));
        mTitleView.setText(Html.fromHtml(data.title));
        mContentView.setText(Html.fromHtml(data.content));

        // Rows from the previously bound item are removed first; otherwise a reused view would add
        // new material rows after the old ones.
        mCaiLiaoView.removeAllViews();
        if (data.material != null && !data.material.isEmpty()) {
            for (MaterialInfo materialInfo : data.material) {
                // The row is inflated with no parent and then added to mCaiLiaoView, so each
                // material entry becomes one child in list order.
                View materialView = inflate(getContext(), R.layout.material_item_view, null);
                TextView keyView = materialView.findViewById(R.id.key_view);
                TextView valueView = materialView.findViewById(R.id.value_view);

                keyView.setText(Html.fromHtml(materialInfo.mname));
                valueView.setText(Html.fromHtml(materialInfo.amount));
                mCaiLiaoView.addView(materialView);
            }
        }
    }
}
