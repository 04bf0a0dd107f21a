/*
 * Fills the activity's three bound view fields by looking up their ids, and clears them again on
 * unbind.
 */
package com.calrotec.menu.module.hometab;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrotec.menu.R;
import com.calrotec.menu.uiwidget.MYPageLoadingView;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

public class CategoryProductListActivity_ViewBinding implements Unbinder {
  private CategoryProductListActivity target;

  public CategoryProductListActivity_ViewBinding(CategoryProductListActivity target) {
    // Without an explicit source view, the lookups search the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryProductListActivity_ViewBinding(CategoryProductListActivity target, View source) {
    this.target = target;

    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.product_page_loading_view, "field 'mPageLoadingView'", MYPageLoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.product_ad_layout, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryProductListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoadingView = null;
    target.mRecyclerView = null;
    target.bannerLayout = null;
  }
}
