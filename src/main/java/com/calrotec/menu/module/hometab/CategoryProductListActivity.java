/*
 * Shows a paged list of products for the category ids and title passed in the launch intent.
 * requestProductList fetches one page at a time through HomeProductListApi and puts the results
 * into MYAdapter, which draws each product as a DetailItemView. First load, pull-to-refresh, error
 * retry and load-more all share pageCount, mIsLoading, mIsNoMoreData and mRequestSerial to decide
 * which page to ask for and whether to act on an answer. onCreate must bind views and read the
 * extras before building the title bar and list, and must build the adapter before attaching
 * listeners.
 */
package com.calrotec.menu.module.hometab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrotec.menu.R;
import com.calrotec.menu.api.HomeProductListApi;
import com.calrotec.menu.dto.BaseDTO;
import com.calrotec.menu.dto.HomeProductListDTO;
import com.calrotec.menu.model.home.HomeItemInfo;
import com.calrotec.menu.module.base.BaseActivity;
import com.calrotec.menu.network.HttpDelegate;
import com.calrotec.menu.uiwidget.MYPageLoadingView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductListActivity
        extends BaseActivity
        implements MYPageLoadingView.OnErrorRefreshClickListener,
        PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.product_page_loading_view)
    MYPageLoadingView mPageLoadingView;
    @BindView(R.id.product_recycler_view)
    PullToRefreshRecyclerView mRecyclerView;

    @BindView(R.id.product_ad_layout)
    RelativeLayout bannerLayout;

    /**
     * The 1-based page number sent with the next request. It goes up only after a non-empty page
     * arrives, so after a failure the same page is asked for again.
     */
    private int pageCount;
    /**
     * Set while a request is in flight so a second load-more cannot overlap it. It is cleared by
     * the current request's onRequestFinish or by loadData.
     */
    private boolean mIsLoading;
    /**
     * Set by an empty page or by error code 10006. It stops the load-more listener from sending
     * more requests until loadData clears it.
     */
    private boolean mIsNoMoreData;
    private MYAdapter mAdapter;
    private String mCids;
    private String mTitle;
    /**
     * Each request captures its own incremented value. A callback returns early when a newer
     * request has started. Example: a page-2 request gets serial 3, then a pull-to-refresh starts
     * serial 4; when serial 3 answers, 3 != 4, so its items are not appended after the refreshed
     * page 1.
     */
    private int mRequestSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_activity);
        ButterKnife.bind(this);

        mCids = getIntent().getStringExtra("cids");
        mTitle = getIntent().getStringExtra("title");

        // Runs after mTitle is read because it copies that string into the header.
        initTitleBar();
        // initView creates mAdapter, which setListener uses, so the two calls cannot be swapped.
        initView();
        setListener();
        loadData();
    }

    /**
     * Restarts paging from the first page. First load, pull-to-refresh and the error view's retry
     * all come through here. Clearing mIsLoading lets a refresh start even while an older request
     * is still running; that request's answer is then dropped.
     */
    private void loadData() {
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
        requestProductList();
    }

    private void setListener() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    private void initView() {
        // The loading view wraps the recycler and shows its loading state until the first
        // onRequestFinish switches it to content.
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();

        // One column with gap handling turned off, so items form a single vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(this));
        mRecyclerView.getRefreshableView().setLayoutManager(layoutManager);

        mAdapter = new MYAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mHeader.getTitleTextView().setText(mTitle);
    }

    private void requestProductList() {
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        final int serial = ++mRequestSerial;

        HomeProductListApi.getHomeProductList(pageCount, mCids, new HttpDelegate<HomeProductListDTO>() {
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                if (serial != mRequestSerial) {
                    return;
                }
                mPageLoadingView.showContent();
                mIsLoading = false;

                // Both indicators are closed on every finish because the request may have come
                // from either load-more or pull-to-refresh.
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onRequestSuccess(HomeProductListDTO homeProductListDTO) {
                super.onRequestSuccess(homeProductListDTO);
                if (serial != mRequestSerial) {
                    return;
                }

                ArrayList<HomeItemInfo> productInfos = homeProductListDTO.result.productInfos;
                if (productInfos == null) {
                    productInfos = new ArrayList<>();
                }

                // Page 1 means a fresh load or a refresh, so it replaces the list; later pages are
                // appended.
                if (pageCount == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(productInfos);
                } else {
                    mAdapter.addData(productInfos);
                }
                //广告

                int pageTotal;
                // pageTotal is the size divided by 5, rounded up: 12 items give 2 + 1 = 3 groups,
                // 10 give 2, and 0 give 0. getInfoFlowAdData is then called once per group, with
                // end true only on the last one.
                if (productInfos.size() % 5 == 0) {
                    pageTotal = productInfos.size() / 5;
                } else {
                    pageTotal = productInfos.size() / 5 + 1;
                }
                for (int i = 0; i < pageTotal; i++) {
                    getInfoFlowAdData(productInfos, i == pageTotal - 1);
                }

                // An empty page marks the end of the list. Otherwise pageCount advances so the
                // next load-more asks for the following page.
                if (productInfos == null || productInfos.isEmpty()) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    pageCount++;
                    mIsNoMoreData = false;
                }
            }

            @Override
            public void onRequestError(BaseDTO dto) {
                if (serial != mRequestSerial) {
                    return;
                }
                // Code 10006 is treated like the end of the list. Any other error shows the
                // load-more failure state and leaves pageCount unchanged, so a retry asks for the
                // same page.
                if (dto != null && dto.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNetworkFailure(Exception exception) {
                // A network failure has no DTO, so passing null always takes the loadMoreFail
                // branch.
                onRequestError(null);
            }
        });
    }

    private void getInfoFlowAdData(ArrayList<HomeItemInfo> productInfos, boolean end) {

    }

    @Override
    public void onErrorRefreshClick() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase ptrBase) {
        loadData();
    }

    /**
     * getItemType returns 0 for every item, so there is one view type. getItemView turns that type
     * into a DetailItemView.
     */
    class MYAdapter extends BaseQuickAdapter<HomeItemInfo, BaseViewHolder> {

        private int AD_PRODUCT = 1;
        private int TYPE_PRODUCT = 0;

        public MYAdapter(List<HomeItemInfo> datas) {
            super(datas);
            setMultiTypeDelegate(new MultiTypeDelegate<HomeItemInfo>() {
                @Override
                protected int getItemType(HomeItemInfo type) {
                    return TYPE_PRODUCT;
                }
            });
            // Maps type 0 to layout id 0. getItemView receives that id and returns a
            // DetailItemView instead of inflating a layout.
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeItemInfo product) {
            // The cast holds because every item is type 0, whose view comes from getItemView.
            if (holder.getItemViewType() != AD_PRODUCT) {
                ((DetailItemView) holder.itemView).setData(product);
            }
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            if (TYPE_PRODUCT == layoutResId) {
                return new DetailItemView(parent.getContext());
            }
            return super.getItemView(layoutResId, parent);
        }
    }
}
