/*
 * Robolectric tests that launch CategoryProductListActivity against a local HttpServer whose
 * handler wraps RecipeServer, so each request goes through HomeProductListApi's worker thread and
 * returns as a post to the main looper. serve runs before each test and points the static baseUrl
 * at the server. The handler shares a request count, the last query and an optional fixed answer
 * with the tests, and it pauses while a test holds the test instance's monitor, which keeps a
 * request in flight. Helpers poll and idle the main looper until the activity has applied an
 * answer.
 */
package com.calrotec.menu.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrotec.menu.R;
import com.calrotec.menu.api.HomeProductListApi;
import com.calrotec.menu.model.home.HomeItemInfo;
import com.calrotec.menu.server.RecipeServer;
import com.calrotec.menu.uiwidget.CommonHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Starts the list as Android does, against the stand-in server with the sample recipes: six in
 * category 1 and two in category 2, five to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryProductListActivityTest {

    private HttpServer mServer;
    private final AtomicInteger mRequests = new AtomicInteger();
    private volatile String mQuery;
    /** When set as a request comes, the server sends this instead of the recipes. */
    private volatile String mAnswer;

    private CategoryProductListActivity mActivity;
    private RecyclerView mList;

    @Before
    public void serve() throws IOException {
        RecipeServer recipes = new RecipeServer(Paths.get("stubs/recipes.json"));
        // Port 0 lets the system choose a free port, read back into baseUrl below.
        mServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        mServer.createContext("/", exchange -> {
            // Taken before counting and before the pause, so a test may change mAnswer while
            // holding the monitor without affecting a request already in.
            String answer = mAnswer;
            // Counted and recorded before the pause, so a test that holds the monitor can still
            // wait for the request to arrive.
            mRequests.incrementAndGet();
            mQuery = exchange.getRequestURI().getQuery();
            // A lambda does not rebind this, so this is the test instance's monitor, the one the
            // tests synchronize on.
            synchronized (this) {
                // A test that holds this answers nothing until it lets go.
            }
            if (answer == null) {
                recipes.handle(exchange);
                return;
            }
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        mServer.start();
        // Static, so it has to be set before start sends the activity's first request; calling
        // serve again moves it to the new port.
        HomeProductListApi.baseUrl = "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        mServer.stop(0);
    }

    private void start(String cids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryProductListActivity.class)
                .putExtra("cids", cids)
                .putExtra("title", "家常菜");
        mActivity = Robolectric.buildActivity(CategoryProductListActivity.class, intent).setup().get();
        mList = mActivity.mRecyclerView.getRefreshableView();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10ms, about five seconds; idling the main looper each round
        // delivers answers posted from the worker thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void awaitItems(int count) throws InterruptedException {
        await(() -> mList.getAdapter().getItemCount() == count);
    }

    /** Scrolls to the top and back to the last card. */
    private void reachEnd() {
        // Going to the top first detaches the last card, so scrolling back attaches it anew, which
        // is what the adapter's load-more check reacts to.
        mList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        mList.scrollToPosition(mList.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reaches the end and waits for the answer, which stops the refresh spinner. */
    private void loadMore() throws InterruptedException {
        // Set before the request so the wait has a flag to see cleared; left false, the wait would
        // end at once.
        mActivity.mRecyclerView.setRefreshing(true);
        reachEnd();
        await(() -> !mActivity.mRecyclerView.isRefreshing());
    }

    /** Keeps reaching the end for a while, during which no request may be sent. */
    private void reachEndAndExpectNoRequest() throws InterruptedException {
        int requests = mRequests.get();
        // 30 rounds of 10ms, about 0.3 seconds, each attaching the last card again.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            reachEnd();
        }
        assertEquals(requests, mRequests.get());
    }

    private String title(int position) {
        mList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View card = mList.getLayoutManager().findViewByPosition(position);
        return ((TextView) card.findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void showsTitleLoadingThenFirstPage() throws Exception {
        // Holding the monitor keeps the first request unanswered while the header and the hidden
        // list are checked.
        synchronized (this) {
            start("1,2");
            assertEquals("家常菜", ((CommonHeader) mActivity.findViewById(R.id.common_header)).getTitleTextView().getText().toString());
            assertEquals(View.GONE, mActivity.mRecyclerView.getVisibility());
        }
        awaitItems(5);
        assertEquals(View.VISIBLE, mActivity.mRecyclerView.getVisibility());
        // Uri.encode sends the comma as %2C; getQuery decodes it back to a comma.
        assertEquals("page=1&cids=1,2", mQuery);
        assertEquals("番茄炒蛋", title(0));
        assertEquals("鱼香肉丝", title(4));
    }

    @Test
    public void recipeCardShowsTheRecipeAndRebuildsMaterialRowsOnEachBind() throws Exception {
        start("2");
        awaitItems(2);
        DetailItemView card = (DetailItemView) mList.getLayoutManager().findViewByPosition(0);
        assertEquals("甜汤", card.mContentView.getText().toString());
        assertEquals("准备 60 分钟", card.mPrepareView.getText().toString());
        assertEquals("烹饪 40 分钟", card.mCookingTimeView.getText().toString());
        assertEquals("4 人份", card.mRenshuView.getText().toString());
        assertEquals(2, card.mCaiLiaoView.getChildCount());
        View row = card.mCaiLiaoView.getChildAt(1);
        assertEquals("莲子", ((TextView) row.findViewById(R.id.key_view)).getText().toString());
        assertEquals("50 克", ((TextView) row.findViewById(R.id.value_view)).getText().toString());
        assertEquals(R.drawable.place_holder, shadowOf(card.mImageView.getDrawable()).getCreatedFromResId());

        // Rebinding the same card to the second recipe must replace its rows, leaving one, not
        // three.
        card.setData((HomeItemInfo) ((BaseQuickAdapter<?, ?>) mList.getAdapter()).getData().get(1));
        assertEquals("紫菜蛋花汤", card.mTitleView.getText().toString());
        assertEquals(1, card.mCaiLiaoView.getChildCount());
        card.setData(null);
        assertEquals("紫菜蛋花汤", card.mTitleView.getText().toString());
    }

    @Test
    public void loadMoreAppendsNextPageThenEndsAt10006() throws Exception {
        start("1,2");
        awaitItems(5);
        loadMore();
        // Page 2 holds the last 3 of the 8 matches: 5 + 3 = 8.
        assertEquals(8, mList.getAdapter().getItemCount());
        loadMore();
        // Page 3 starts at (3 - 1) * 5 = 10, past the 8 matches, so the server answers 10006.
        assertEquals("page=3&cids=1,2", mQuery);
        reachEndAndExpectNoRequest();
        assertEquals(8, mList.getAdapter().getItemCount());
        assertEquals("紫菜蛋花汤", title(7));
    }

    @Test
    public void missingOrEmptyPageEndsLoadMore() throws Exception {
        start("1,2");
        awaitItems(5);
        // A success without productInfos is taken as the end of the list; the five cards stay.
        mAnswer = "{\"code\":200,\"result\":{}}";
        loadMore();
        reachEndAndExpectNoRequest();
        assertEquals(5, mList.getAdapter().getItemCount());
        mAnswer = "{\"code\":200,\"result\":{\"productInfos\":[]}}";
        // Called directly instead of a pull gesture; an empty first page empties the list.
        mActivity.onRefresh(mActivity.mRecyclerView);
        awaitItems(0);
    }

    @Test
    public void refreshDuringLoadMoreDropsTheOlderAnswer() throws Exception {
        start("1,2");
        awaitItems(5);
        // The load-more request, number 2, is counted but held unanswered while a refresh is
        // started on top of it.
        synchronized (this) {
            reachEnd();
            await(() -> mRequests.get() == 2);
            mActivity.mRecyclerView.setRefreshing(true);
            mActivity.onRefresh(mActivity.mRecyclerView);
        }
        await(() -> !mActivity.mRecyclerView.isRefreshing());
        loadMore();
        // One load more after the refresh gives 5 + 3 = 8 cards with page 1's first recipe on top.
        assertEquals(8, mList.getAdapter().getItemCount());
        assertEquals("番茄炒蛋", title(0));
    }

    /** With page 1 shown, the trigger asks for page 1 again, whose answer replaces the list. */
    private void assertReloadsPageOne(Runnable trigger) throws InterruptedException {
        start("1,2");
        awaitItems(5);
        List<?> shown = ((BaseQuickAdapter<?, ?>) mList.getAdapter()).getData();
        trigger.run();
        // Compares list identity, so the wait ends only when a new list replaces the shown one,
        // not when cards are added to it.
        await(() -> ((BaseQuickAdapter<?, ?>) mList.getAdapter()).getData() != shown);
        assertEquals(2, mRequests.get());
        assertEquals("page=1&cids=1,2", mQuery);
        assertEquals(5, mList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mActivity.mRecyclerView.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsPageOne() throws Exception {
        assertReloadsPageOne(() -> mActivity.onRefresh(mActivity.mRecyclerView));
    }

    @Test
    public void errorViewTapReloadsPageOne() throws Exception {
        assertReloadsPageOne(() -> {
            mActivity.mPageLoadingView.showNetworkError();
            // Child 1 is the error view, added after the loading indicator.
            mActivity.mPageLoadingView.getChildAt(1).performClick();
        });
    }

    @Test
    public void errorCodeAndStoppedServerFailLoadMoreThenItAsksAgain() throws Exception {
        start("1,2");
        awaitItems(5);
        // 500 is not SUCCESS, so the load more fails and page 2 stays the next page to ask for.
        mAnswer = "{\"code\":500}";
        loadMore();
        mAnswer = null;
        loadMore();
        assertEquals("page=2&cids=1,2", mQuery);
        assertEquals(8, mList.getAdapter().getItemCount());

        // With the server stopped the request never reaches the handler and is not counted.
        mServer.stop(0);
        loadMore();
        // A new server on a new port; the request count carries on rather than resetting.
        serve();
        loadMore();
        // Launch, the 500 answer, page 2 and page 3; the failed connection adds none.
        assertEquals(4, mRequests.get());
        assertEquals("page=3&cids=1,2", mQuery);
        assertEquals(8, mList.getAdapter().getItemCount());
    }
}
