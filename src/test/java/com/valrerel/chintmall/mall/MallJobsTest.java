/*
 * Robolectric tests for the mall screens: the home page, brand introduction, category tree, mall
 * tab, series grid, product list search and product detail with comments. A member is logged in
 * before each test. Several tests copy rows in the backend store through addProducts or addCopies
 * before the first screen starts. Lists are read through texts, which asks each adapter to build
 * every data row, so rows off screen count too. Some tests stop the backend and start a new
 * ShopServer on port 8080 to check failures and retries, and they reassign server so later store
 * calls reach the new one.
 */
package com.valrerel.chintmall.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.valrerel.chintmall.AppTestBase;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.WebViewActivity;
import com.valrerel.chintmall.activity.mall.CommentActivity;
import com.valrerel.chintmall.activity.mall.ProductClassifyActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.activity.mall.ProductListActivity;
import com.valrerel.chintmall.activity.mall.ShoppingCartActivity;
import com.valrerel.chintmall.fragment.MainFragment;
import com.valrerel.chintmall.fragment.MallFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page, brand introduction, category tree, mall tab, product list and search, product detail and comments. */
public class MallJobsTest extends AppTestBase {

    /**
     * Runs before each test, so every screen opens for the logged-in member.
     */
    @Before
    public void logIn() {
        login(MEMBER);
    }

    @Test
    public void homePageShowsAdsNewsAndHotProductsAndPages() throws Exception {
        // Adds 17 recommended products (isRecommend 1) named 热销0 to 热销16 in series 11. With the
        // products already there, the hot list fills a first page of 20 and has 21 in all.
        addProducts(17, "热销", 11, 1);
        MainActivity main = start(MainActivity.class);
        View home = fragment(main, MainFragment.class).getView();
        ListView list = (ListView) home.findViewById(R.id.listview);
        // Adapter position 0 is the header holding the banner, notice and entry icons; it is built
        // fresh here with no view to reuse.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("浙江省杭州市西湖区", text(home, R.id.txtArea));
        assertEquals(2, ((ViewPager) header.findViewById(R.id.banner_pager)).getAdapter().getCount());
        assertEquals("商城公告", text(header, R.id.txtHotTitle));
        assertEquals("新版商城上线，电工预约服务全面开放", text(header, R.id.txtHotMessage));
        List<String> names = texts(list, R.id.txtProductName);
        assertEquals(20, names.size());
        assertEquals(Arrays.asList("单开单控墙壁开关", "双开双控墙壁开关", "LED吸顶灯 24W", "小型断路器 1P 16A"), names.subList(0, 4));
        // Prices show one decimal place, so 18 appears as "￥18.0".
        assertEquals(Arrays.asList("￥12.5", "￥18.0"), texts(list, R.id.txtPrice).subList(0, 2));

        // With the server down, the first load-more fails. A new server then gets the same 17
        // products, and the second scroll must append exactly one row, 热销16, for 21 rows. A failed
        // page must therefore not stop later loads or add rows twice.
        server.stop();
        scrollToEnd(list);
        server = ShopServer.start(8080);
        addProducts(17, "热销", 11, 1);
        scrollToEnd(list);
        assertEquals(21, texts(list, R.id.txtProductName).size());
        assertEquals("热销16", texts(list, R.id.txtProductName).get(20));

        // Renames product 1 in the store; a pull-to-refresh must reload from the first page,
        // giving 20 rows with the new name first, not an appended list.
        server.store().row("products", 1).addProperty("name", "单开墙壁开关 新款");
        refresh((SwipeRefreshLayout) home.findViewById(R.id.refresh_layout));
        names = texts(list, R.id.txtProductName);
        assertEquals(20, names.size());
        assertEquals("单开墙壁开关 新款", names.get(0));

        // The list has one header, so position 2 is the second product, id 2.
        list.performItemClick(null, 2, 0);
        assertEquals(2, started(main, ProductDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void brandIntroductionOpensItsPage() {
        MainActivity main = start(MainActivity.class);
        // The introduction entry in the header opens the web screen with its title and fixed page.
        header(main).findViewById(R.id.introduction).performClick();
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("品牌介绍", text(web.getWindow().getDecorView(), R.id.title));
        assertEquals("http://admin.shop.example/ppwh/index.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void categoryTreeShowsChildrenOfTheTappedCategoryAndOpensASeries() {
        MainActivity main = start(MainActivity.class);
        // Left is the list of top categories, whose rows are TextViews themselves (read with id
        // 0). The grid shows the children of the selected category, the first one when the screen
        // opens.
        header(main).findViewById(R.id.cate_icon).performClick();
        EmptyActivity tree = next(main, EmptyActivity.class);
        ListView left = (ListView) tree.findViewById(R.id.listviewCate);
        AdapterView<?> grid = (AdapterView<?>) tree.findViewById(R.id.grid_view);
        assertEquals(Arrays.asList("开关插座", "照明灯具", "配电电器"), texts(left, 0));
        assertEquals(Arrays.asList("墙壁开关", "五孔插座"), texts(grid, R.id.txtName));

        // Tapping position 1 in the left list replaces the grid with that category's children;
        // grid position 1 then opens that series' product list titled with its name.
        left.performItemClick(null, 1, 0);
        assertEquals(Arrays.asList("LED吸顶灯", "LED筒灯"), texts(grid, R.id.txtName));
        grid.performItemClick(null, 1, 0);
        ProductListActivity series = next(tree, ProductListActivity.class);
        assertEquals("LED筒灯", text(series.getWindow().getDecorView(), R.id.title));
        assertEquals(Arrays.asList("LED筒灯 5W"), texts((ListView) series.findViewById(R.id.list_view), R.id.txtProductName));
    }

    @Test
    public void mallTabShowsCategoriesSeriesCartAndPagedProducts() throws Exception {
        // Adds 17 products with isRecommend 2 in series 12, the flag the mall tab lists. With
        // those already there this makes 20 on the first page and 21 in all.
        addProducts(17, "推荐", 12, 2);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.product).performClick();
        settle();
        // The product tab moves the main pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.content)).getCurrentItem());
        View mall = fragment(main, MallFragment.class).getView();
        ListView list = (ListView) mall.findViewById(R.id.listview);
        AdapterView<?> categories = (AdapterView<?>) list.getAdapter().getView(0, null, list).findViewById(R.id.noscroll_gridview);
        assertEquals(Arrays.asList("开关插座", "照明灯具", "配电电器"), texts(categories, R.id.category_name));
        List<String> names = texts(list, R.id.txtProductName);
        assertEquals(20, names.size());
        assertEquals(Arrays.asList("五孔插座 10A", "USB五孔插座", "LED筒灯 5W", "漏电保护器 2P 32A"), names.subList(0, 4));
        scrollToEnd(list);
        assertEquals(21, texts(list, R.id.txtProductName).size());
        list.performItemClick(null, 1, 0);
        // Position 0 is the header, so position 1 is the first product, id 3.
        assertEquals(3, started(main, ProductDetailActivity.class).getIntExtra("id", 0));

        // The cart icon must start ShoppingCartActivity; started asserts the class.
        mall.findViewById(R.id.imgGoCar).performClick();
        started(main, ShoppingCartActivity.class);

        Fragment mallTab = fragment(main, MallFragment.class);
        // Detaching and attaching with commitNow destroys and rebuilds the tab's view. The
        // categories must be filled into the new header again, so the list is looked up afresh
        // afterwards.
        main.getSupportFragmentManager().beginTransaction().detach(mallTab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mallTab).commitNow();
        settle();
        list = (ListView) mallTab.getView().findViewById(R.id.listview);
        categories = (AdapterView<?>) list.getAdapter().getView(0, null, list).findViewById(R.id.noscroll_gridview);
        assertEquals(Arrays.asList("开关插座", "照明灯具", "配电电器"), texts(categories, R.id.category_name));

        // Position 2 is the third category, and it opens the series screen for it.
        categories.performItemClick(null, 2, 0);
        ProductClassifyActivity classify = next(main, ProductClassifyActivity.class);
        AdapterView<?> seriesGrid = (AdapterView<?>) classify.findViewById(R.id.product_gridview);
        assertEquals(Arrays.asList("小型断路器", "漏电保护器"), texts(seriesGrid, R.id.category_name));
        seriesGrid.performItemClick(null, 1, 0);
        ProductListActivity series = next(classify, ProductListActivity.class);
        assertEquals(Arrays.asList("漏电保护器 2P 32A"), texts((ListView) series.findViewById(R.id.list_view), R.id.txtProductName));
    }

    @Test
    public void seriesGridShowsNetworkErrorAndRetriesOnTap() throws Exception {
        // The server is stopped before the screen starts, so the first load fails and the empty
        // layout offers a retry.
        server.stop();
        Intent intent = new Intent().putExtra("categoryId", 2);
        ProductClassifyActivity classify = start(ProductClassifyActivity.class, intent);
        View empty = classify.findViewById(R.id.empty_layout);
        assertTrue(visibleText(empty).contains("网络错误，点击重试"));

        // A plain HttpServer on the same port answers every path with status 200 and an HTML page
        // rather than the service's data. After the retry tap the error text must still show, so a
        // reply that can't be parsed counts as a failure too.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        try {
            empty.performClick();
            settle();
            assertTrue(visibleText(empty).contains("网络错误，点击重试"));
        } finally {
            // stop(0) releases the port at once, so ShopServer can bind 8080 again.
            gateway.stop(0);
        }

        // With the real server back, one tap on the empty layout must hide it and fill the grid
        // with category 2's series.
        server = ShopServer.start(8080);
        empty.performClick();
        settle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(Arrays.asList("LED吸顶灯", "LED筒灯"), texts((AdapterView<?>) classify.findViewById(R.id.product_gridview), R.id.category_name));
    }

    @Test
    public void productListSearchesBySeriesAndKeyword() {
        // The series id is passed as a String extra.
        ProductListActivity list = series("11", "墙壁开关");
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        assertEquals("墙壁开关", text(list.getWindow().getDecorView(), R.id.title));
        assertEquals(Arrays.asList("单开单控墙壁开关", "双开双控墙壁开关"), texts(rows, R.id.txtProductName));

        search(list, "双开");
        assertEquals(Arrays.asList("双开双控墙壁开关"), texts(rows, R.id.txtProductName));
        // Position 1 is the single search result, product id 2; the list's header takes position
        // 0.
        rows.performItemClick(null, 1, 0);
        assertEquals(2, started(list, ProductDetailActivity.class).getIntExtra("id", 0));

        // A keyword with no match must show the empty layout with its no-data text.
        search(list, "灯泡");
        View empty = list.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(visibleText(empty).contains("暂无数据"));
    }

    /** B7: load more and refresh after a search keep the keyword. */
    @Test
    public void productListKeepsTheKeywordOnLoadMoreAndRefresh() throws Exception {
        // Adds 22 products named 静音开关0 to 静音开关21 in series 11. The keyword matches only these, so
        // the search gives 20 on page one and 2 on load-more. If the keyword were dropped, other
        // series-11 products would appear.
        addProducts(22, "静音开关", 11, 0);
        // A null name leaves the title unset; this test does not check it.
        ProductListActivity list = series("11", null);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        search(list, "静音");
        assertEquals(20, texts(rows, R.id.txtProductName).size());
        scrollToEnd(rows);
        List<String> names = texts(rows, R.id.txtProductName);
        assertEquals(22, names.size());
        // Row 22 must still match the keyword, so load-more sent it.
        assertTrue(names.toString(), names.get(21).startsWith("静音开关"));

        refresh((SwipeRefreshLayout) list.findViewById(R.id.refresh));
        names = texts(rows, R.id.txtProductName);
        assertEquals(20, names.size());
        // After the refresh there is a first page of 20 that still matches the keyword.
        assertTrue(names.toString(), names.get(0).startsWith("静音开关"));
    }

    @Test
    public void productDetailShowsTheProductAndPagesItsComments() throws Exception {
        // Copies comment row 2 24 times with texts 评价0 to 评价23. With the existing comment, the
        // total is the 25 shown, with the newest copy first and the existing comment last.
        List<JsonObject> added = addCopies("comments", 2, 24);
        for (int k = 0; k < 24; k++) {
            added.get(k).addProperty("content", "评价" + k);
        }
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("id", 1));
        View screen = detail.getWindow().getDecorView();
        assertEquals("单开单控墙壁开关", text(screen, R.id.txtName));
        assertEquals("￥:12.5", text(screen, R.id.txtPrice));
        assertEquals("销量 120 件", text(screen, R.id.txtSaleAmount));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.banner_pager)).getAdapter().getCount());
        assertEquals("用户评价（25）", text(screen, R.id.txtCommentNumber));
        detail.findViewById(R.id.btn_add_cart).performClick();
        settle();
        // The add-to-cart popup is found as the latest popup window on the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("库存200件", text(popup.getContentView(), R.id.txtStock));
        EditText box = (EditText) popup.getContentView().findViewById(R.id.num_box);
        // For both buttons, an emptied count box must become 1 after the tap, with no crash and no
        // 0 or 2.
        for (int button : new int[] {R.id.num_plus, R.id.num_minus}) {
            box.setText("");
            popup.getContentView().findViewById(button).performClick();
            assertEquals("1", box.getText().toString());
        }
        popup.dismiss();

        // The load-more link opens the full comment list, paged 20 and then 5.
        detail.findViewById(R.id.txtLoadMore).performClick();
        CommentActivity comments = next(detail, CommentActivity.class);
        ListView list = (ListView) comments.findViewById(R.id.list_view);
        List<String> texts = texts(list, R.id.txtComment);
        assertEquals(20, texts.size());
        assertEquals("评价23", texts.get(0));
        scrollToEnd(list);
        texts = texts(list, R.id.txtComment);
        assertEquals(25, texts.size());
        assertEquals("手感很好", texts.get(24));
    }

    /**
     * Copies product row 1 n times, then gives copy k the name name+k and sets its series and
     * recommend flag, so the copies differ only in name and id.
     */
    private void addProducts(int n, String name, int seriesId, int recommend) {
        List<JsonObject> products = addCopies("products", 1, n);
        for (int k = 0; k < n; k++) {
            products.get(k).addProperty("name", name + k);
            products.get(k).addProperty("seriesId", seriesId);
            products.get(k).addProperty("isRecommend", recommend);
        }
    }

    private static ProductListActivity series(String id, String name) {
        // The name extra may be null, as in the keyword test.
        return start(ProductListActivity.class, new Intent().putExtra("productSeriesId", id).putExtra("name", name));
    }

    private static void search(ProductListActivity list, String keyword) {
        EditText query = (EditText) list.findViewById(R.id.query);
        query.setText(keyword);
        // Fires the IME search action as the keyboard's search key would, then settles so the
        // reload finishes before rows are read.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static View header(MainActivity main) {
        ListView list = (ListView) fragment(main, MainFragment.class).getView().findViewById(R.id.listview);
        // Asks the adapter for position 0 with no view to reuse, so the header comes from the
        // current data rather than from whatever is laid out.
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Looks only at the activity's own fragments, matching by isInstance. Unlike the electric base
     * helper, it ignores child fragments and any "type" argument.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next activity started after the previous check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view. */
    private static String visibleText(View v) {
        // A hidden view gives an empty string, and so do all of its children, even visible ones.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // The loop condition tests for ViewGroup on every pass, so a view that is neither a
        // TextView nor a ViewGroup gives an empty string.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.append(visibleText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The text (of the view with the id, or of the row itself for id 0) of each data row as the adapter draws it. */
    private static List<String> texts(AdapterView<?> view, int id) {
        // Header rows are skipped for a ListView; other AdapterViews have none and start at 0.
        // Rows come from the adapter with no view to reuse, so off-screen rows are counted, unlike
        // the electric base's column.
        int from = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
        List<String> out = new ArrayList<>();
        for (int i = from; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            // An id of 0 means the row itself is the TextView.
            out.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return out;
    }

    /** Pull to refresh: what the layout does when the pull is released. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // so the reload runs without a drag gesture or spinner; settle then waits for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }
}
