/*
 * Drives the member's order screens against a local shop server. Each test logs in, then opens the
 * 我的 tab, the tabbed order list, the detail or the comment screen. It clicks through that screen
 * and checks both what the screens show and the order rows the server store holds. The private
 * helpers reach the views: rows finds the OrderFragment's pager pages by the android:switcher tag
 * that a FragmentPagerAdapter gives each page, statuses maps those rows to their labels, shown and
 * tap assert a view is visible first, and confirm accepts the latest alert dialog. Tests that stop
 * the server start it again on 8080 before they end.
 */
package com.valrerel.chintmall.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.AppTestBase;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.electric.EOrderActivity;
import com.valrerel.chintmall.activity.mall.PayOrderActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.activity.order.CommentActivity;
import com.valrerel.chintmall.activity.order.OrderDetailActivity;
import com.valrerel.chintmall.activity.order.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order jobs of the member (seed user 1 holds orders 1-6 in states "0".."5"): lists by state with the badges of
 * "我的", delete, confirm receipt, detail, comment, pay.
 */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void myTabOpensEachStateWithItsOrdersAndBadges() {
        login(MEMBER);
        MainActivity main = myTab();
        // Each of the four badges must read 1, because the member holds exactly one order in each
        // of the states they count.
        int[] badges = {R.id.numToPay, R.id.numTodeliver, R.id.numToReceive, R.id.numToComment};
        for (int badge : badges) {
            assertEquals("1", shown(main, badge));
        }
        main.findViewById(R.id.viewOrderList).performClick();
        EmptyActivity all = next(main, EmptyActivity.class);
        assertEquals(0, pager(all).getCurrentItem());
        // Tab 0 lists every order, and its labels run from 已取消 down to 待付款. That is order 6 first
        // through order 1 last, so the list is expected in descending order id.
        assertEquals(Arrays.asList("已取消", "已评论", "待评论", "待收货", "待发货", "待付款"), statuses(all, 0));

        int[] entries = {R.id.viewToPay, R.id.viewTodeliver, R.id.viewToReceive, R.id.viewToComment};
        String[] states = {"待付款", "待发货", "待收货", "待评论"};
        // Tab k (1 to 4) is opened by the entry at index k-1, and it must hold only the one order
        // whose label is states[k-1].
        for (int k = 1; k <= 4; k++) {
            main.findViewById(entries[k - 1]).performClick();
            EmptyActivity list = next(main, EmptyActivity.class);
            assertEquals(k, pager(list).getCurrentItem());
            assertEquals(Collections.singletonList(states[k - 1]), statuses(list, k));
        }
        // The first row of tab 3 is order 3. Its flattened text must hold the order number, the
        // product, the quantity and the payable and paid amounts.
        String row = text(rows(all, 3).get(0));
        assertTrue(row, row.contains("20240403100000003") && row.contains("LED筒灯 5W") && row.contains("X2")
                && row.contains("应付:￥44.00  实付:￥44.0"));
    }

    @Test
    public void deleteUnpaidOrder() {
        login(MEMBER);
        EmptyActivity list = orders(1);
        View row = rows(list, 1).get(0);
        // On an unpaid order, the cancel button is labelled 删除订单.
        assertEquals("删除订单", ((TextView) row.findViewById(R.id.btnCancel)).getText().toString());
        row.findViewById(R.id.btnCancel).performClick();
        confirm("是否删除该订单?");
        assertEquals("删除成功", toast());
        // Deleting moves order 1 from state 0 to state 5 instead of removing it. The 待付款 tab
        // empties, and on tab 0 order 1 stays the last row (index 5), now labelled 已取消.
        assertEquals("5", status(1));
        assertEquals(Collections.emptyList(), statuses(list, 1));
        assertEquals("已取消", statuses(list, 0).get(5));
    }

    @Test
    public void confirmReceiptFromListReloadsListsAndBadges() {
        login(MEMBER);
        MainActivity main = myTab();
        main.findViewById(R.id.viewToReceive).performClick();
        EmptyActivity list = next(main, EmptyActivity.class);
        // Order 3 is the only order in state 2. In that state its btnPay reads 确认收货, which tap
        // checks before clicking.
        tap(rows(list, 3).get(0), R.id.btnPay, "确认收货");
        confirm("是否确认收货?");
        assertEquals("收货成功", toast());
        // Confirming moves order 3 from state 2 to state 3. The list reloads so that tab 4 holds
        // it beside order 4.
        assertEquals("3", status(3));
        assertEquals(Collections.emptyList(), statuses(list, 3));
        assertEquals(Arrays.asList("待评论", "待评论"), statuses(list, 4));
        // MainActivity's badges reload too. The 待收货 badge hides at zero, and 待评论 shows 2.
        assertEquals(View.GONE, main.findViewById(R.id.numToReceive).getVisibility());
        assertEquals("2", shown(main, R.id.numToComment));
    }

    @Test
    public void confirmReceiptFromDetailReloadsTheListBehind() {
        login(MEMBER);
        EmptyActivity list = orders(3);
        rows(list, 3).get(0).findViewById(R.id.viewOrderDetail).performClick();
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        // The detail screen labels state 2 as 配送中, not as the list's 待收货.
        assertEquals("配送中", shown(detail, R.id.txtStatus));
        // btnComment is the detail's single action button, and its label follows the order state.
        tap(detail.getWindow().getDecorView(), R.id.btnComment, "确认收货");
        confirm("是否确认收货?");
        assertEquals("收货成功！", toast());
        // After success the detail closes, and the list behind it still reloads tabs 3 and 4
        // without being reopened.
        assertTrue(detail.isFinishing());
        assertEquals("3", status(3));
        assertEquals(Collections.emptyList(), statuses(list, 3));
        assertEquals(Arrays.asList("待评论", "待评论"), statuses(list, 4));
    }

    @Test
    public void orderDetailShowsTheOrderAndDialsTheAgent() {
        login(MEMBER);
        EmptyActivity list = orders(4);
        ListView products = (ListView) rows(list, 4).get(0).findViewById(R.id.listProduct);
        // A click on a product inside the order row opens the order's detail, as the detail row
        // does in the test above.
        products.performItemClick(products.getChildAt(0), 0, 0);
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        assertEquals("已完成", shown(detail, R.id.txtStatus));
        assertEquals("20240404100000004", shown(detail, R.id.txtOrderNo));
        assertEquals("2024-04-04 10:00:00", shown(detail, R.id.txtOrderTime));
        assertEquals("2024-04-04 10:05:00", shown(detail, R.id.txtPayTime));
        assertEquals("2024-04-05 09:00:00", shown(detail, R.id.txtSendTime));
        assertEquals("2024-04-06 18:00:00", shown(detail, R.id.txtReceiveTime));
        assertEquals("张三", shown(detail, R.id.txtName));
        assertEquals("浙江省杭州市西湖区文三路100号", shown(detail, R.id.txtAddress));
        // The count line shows payable and paid: 129.00 less the 19.35 promotion gives 109.65.
        assertEquals("共计1件商品,应付：129.00\n未使用现金券,实付：109.65", shown(detail, R.id.txtCount));
        assertEquals("促销优惠￥19.35", shown(detail, R.id.txtPromotion));
        assertEquals("代理商：杭州西湖电气代理", shown(detail, R.id.txtAgentName));
        // For this member only the agent contact is shown, and the seller row stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.viewSeller).getVisibility());

        ListView items = (ListView) detail.findViewById(R.id.i_f_listview);
        // Robolectric builds no ListView children until populateItems, so getChildAt would return
        // null without this call.
        shadowOf(items).populateItems();
        assertTrue(text(items).contains("LED吸顶灯 24W"));
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product row passes product id 5 as an int extra.
        assertEquals(5, product.getIntExtra("id", 0));

        detail.findViewById(R.id.txtAgentPhone).performClick();
        // Tapping the agent's phone starts a call intent whose data is a tel: URI.
        assertCall(detail, "13900000001");

        tap(detail.getWindow().getDecorView(), R.id.btnComment, "评论");
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        // The comment screen gets orderId as a String extra, unlike the int product id.
        assertEquals("4", comment.getStringExtra("orderId"));
    }

    @Test
    public void detailContactsFollowUserType() {
        // The first user sees only the seller contact on order 7; the agent and distributor rows
        // are hidden.
        login("13800000005");
        OrderDetailActivity detail = detail("7");
        assertEquals("创客：李四", shown(detail, R.id.txtSellerName));
        assertEquals(View.GONE, detail.findViewById(R.id.viewAgent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.viewDistributor).getVisibility());
        detail.findViewById(R.id.txtSellerPhone).performClick();
        assertCall(detail, "13800000002");

        login(SELLER);
        // The distributor's phone is rewritten with a dash. A tap on it then gives the
        // invalid-number toast and starts no intent.
        server.store().row("distributors", 1).addProperty("phone", "0571-88880000");
        detail = detail("7");
        assertEquals("创客：李四", shown(detail, R.id.txtSellerName));
        assertEquals("经销商：文三路电器经销部", shown(detail, R.id.txtDistributorName));
        assertEquals(View.GONE, detail.findViewById(R.id.viewAgent).getVisibility());
        detail.findViewById(R.id.txtDistributorPhone).performClick();
        assertEquals("电话号码不合法", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void detailRowsFollowStatus() {
        login(MEMBER);
        OrderDetailActivity waiting = detail("2");
        assertEquals("待发货", shown(waiting, R.id.txtStatus));
        assertEquals("2024-04-02 10:05:00", shown(waiting, R.id.txtPayTime));
        // In state 1 the detail has no action button and no ship-time row.
        assertEquals(View.GONE, waiting.findViewById(R.id.btnComment).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.viewSendTime).getVisibility());
        OrderDetailActivity cancelled = detail("6");
        assertEquals("已取消", shown(cancelled, R.id.txtStatus));
        // A cancelled order hides the whole button bar.
        assertEquals(View.GONE, cancelled.findViewById(R.id.viewButton).getVisibility());

        // With the server down, order 1's detail loads nothing. The failure toast appears, and a
        // tap on the action button starts no screen.
        server.stop();
        OrderDetailActivity unloaded = detail("1");
        assertEquals("网络异常或超时", toast());
        unloaded.findViewById(R.id.btnComment).performClick();
        settle();
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        server = ShopServer.start(8080);
    }

    @Test
    public void recreatedOrderScreensKeepOneOrderList() {
        login(MEMBER);
        // setup() brings both the order list screen and EOrderActivity to the resumed state before
        // each is recreated.
        List<ActivityController<? extends FragmentActivity>> screens = Arrays.asList(
                Robolectric.buildActivity(EmptyActivity.class, new Intent().putExtra("type", 1).putExtra("page", 1)).setup(),
                Robolectric.buildActivity(EOrderActivity.class).setup());
        for (ActivityController<? extends FragmentActivity> screen : screens) {
            settle();
            // recreate() destroys and re-creates the activity as a configuration change does. If
            // the restored fragments and those the new onCreate adds were both attached, the count
            // below would exceed one.
            screen.recreate();
            settle();
            int lists = 0;
            // getFragments() may hold null slots for removed fragments, so only non-null entries
            // are counted.
            for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
                lists += fragment != null ? 1 : 0;
            }
            assertEquals(screen.get().getClass().getSimpleName(), 1, lists);
        }
    }

    @Test
    public void commentOrderSendsDoubledStarsAndLeavesTheTab() {
        login(MEMBER);
        EmptyActivity list = orders(4);
        // Order 4 starts in state 3, where its list button reads 评论.
        tap(rows(list, 4).get(0), R.id.btnPay, "评论");
        CommentActivity comment = next(list, CommentActivity.class);
        View row = ((ListView) comment.findViewById(R.id.listview)).getChildAt(0);
        assertEquals("LED吸顶灯 24W", ((TextView) row.findViewById(R.id.txtProductName)).getText().toString());
        ((RatingBar) row.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) row.findViewById(R.id.txtContent)).setText("亮度很好");
        // The rating of 4 stars set above is saved as a score of 8, so the stars reach the server
        // doubled.
        comment.findViewById(R.id.txtSet).performClick();
        settle();
        assertEquals("订单评论成功", toast());
        assertTrue(comment.isFinishing());
        // Commenting moves order 4 from state 3 to state 4. It leaves tab 4 and, on tab 0, sits at
        // index 2 (after orders 6 and 5), now labelled 已评论.
        assertEquals("4", status(4));
        JsonObject saved = server.store().where("comments", "orderId", 4).get(0);
        assertEquals(8, saved.get("score").getAsInt());
        assertEquals("亮度很好", saved.get("content").getAsString());
        assertEquals(Collections.emptyList(), statuses(list, 4));
        assertEquals("已评论", statuses(list, 0).get(2));
    }

    @Test
    public void refusedCommentKeepsTheScreenOpen() {
        login(MEMBER);
        CommentActivity comment = start(CommentActivity.class, new Intent().putExtra("orderId", "4"));
        // Order 4 is moved to state 4 behind the open screen, so the server refuses the comment
        // and the screen does not finish.
        server.store().row("orders", 4).addProperty("orderStatus", "4");
        comment.findViewById(R.id.txtSet).performClick();
        settle();
        assertEquals("该订单不能评论", toast());
        assertFalse(comment.isFinishing());
    }

    @Test
    public void payFromListAndDetailOpensPayOrder() {
        login(MEMBER);
        EmptyActivity list = orders(1);
        tap(rows(list, 1).get(0), R.id.btnPay, "立即付款");
        PayOrderActivity pay = next(list, PayOrderActivity.class);
        assertEquals("20240401100000001", shown(pay, R.id.txtOrderNo));
        // The pay screen shows the amount with one decimal.
        assertEquals("￥39.0", shown(pay, R.id.txtMoney));

        // The same order also reaches the pay screen from the detail's 付款 button.
        OrderDetailActivity detail = detail("1");
        tap(detail.getWindow().getDecorView(), R.id.btnComment, "付款");
        pay = next(detail, PayOrderActivity.class);
        assertEquals("20240401100000001", shown(pay, R.id.txtOrderNo));
        assertEquals("￥39.0", shown(pay, R.id.txtMoney));
    }

    private MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        // R.id.manage switches MainActivity to the 我的 tab. The settle() after the click puts the
        // tab's loaded badges in place before the test reads them.
        main.findViewById(R.id.manage).performClick();
        settle();
        return main;
    }

    /** The order screen as MyFragment opens it on the given tab. */
    private static EmptyActivity orders(int page) {
        // page is the pager tab: 0 for all orders, and 1 to 4 for the four state tabs.
        return start(EmptyActivity.class, new Intent().putExtra("type", 1).putExtra("page", page));
    }

    private static OrderDetailActivity detail(String orderId) {
        return start(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
    }

    private String status(int orderId) {
        // Returns the raw state string from the store, such as "3", not the label the screen
        // shows.
        return server.store().row("orders", orderId).get("orderStatus").getAsString();
    }

    private static ViewPager pager(EmptyActivity activity) {
        return (ViewPager) activity.findViewById(R.id.trade_pager);
    }

    private static List<View> rows(EmptyActivity activity, int tab) {
        // The list is an OrderFragment in R.id.container. Each pager page is a child fragment
        // under the tag android:switcher:<pagerId>:<position>, so tab must name a page the pager
        // has already created, or findFragmentByTag returns null.
        OrderFragment orders = (OrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListView list = (ListView) orders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.trade_pager + ":" + tab).getView().findViewById(R.id.list_view);
        // populateItems is needed here so that getChildCount counts the adapter's rows.
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> statuses(EmptyActivity activity, int tab) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity, tab)) {
            out.add(((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        }
        return out;
    }

    /** The text of a view that the user can see. */
    private static String shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The cast needs a TextView; any other view type fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** Taps a shown button with the given label; settling lets ButterKnife's click debounce reset. */
    private static void tap(View parent, int id, String label) {
        TextView button = (TextView) parent.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The label is checked because the same button id carries different actions per state:
        // 确认收货, 评论 or a pay label.
        assertEquals(label, button.getText().toString());
        button.performClick();
        settle();
    }

    private static String text(View view) {
        // Each TextView's text gets a trailing |, so a row with texts A and B gives "A|B|". Other
        // ViewGroups recurse depth first, and plain views add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void confirm(String message) {
        // Uses the most recently shown dialog, so call this right after the click that opens the
        // confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void assertCall(Activity from, String phone) {
        // Consumes the next started intent, which must be a direct ACTION_CALL with the tel: data.
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }
}
