/*
 * Checks the electrician orders as the seller and as the member: the seller's badge and accept
 * button, the member's cancel and rating flow, and paging in both lists, against rows the shared
 * server's store holds. Each test opens the main screen on its manage tab and reaches the order
 * screen through orders(). It then reads the screen's tabs by fragment index with the base class's
 * helpers. Tests that stop the server start a new one on 8080 before they end.
 */
package com.valrerel.chintmall.electric;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.electric.EOrderActivity;
import com.valrerel.chintmall.activity.electric.NOrderComment;
import com.valrerel.chintmall.fragment.EOrderListFragment;
import com.valrerel.chintmall.fragment.MyFragment;
import com.valrerel.chintmall.fragment.NOrderListFragment;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import shopserver.ShopServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ElectricOrderTest extends ElectricTestBase {

    /**
     * Bytes written into each picture file that the rating screen uploads. They are decoded once
     * for all tests.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * The files made here are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the electrician orders from the "我的" tab. */
    private EOrderActivity orders(MainActivity main) {
        // next picks up the start that this click makes, with no settle in between.
        main.findViewById(R.id.viewNormalOrder).performClick();
        return next(main, EOrderActivity.class);
    }

    @Test
    public void sellerReceivesANewOrder() {
        MainActivity main = main(SELLER, R.id.manage);
        TextView badge = (TextView) fragment(main, MyFragment.class, -1).getView().findViewById(R.id.txtOrder);
        // The seller's badge counts the one order waiting to be accepted.
        assertEquals("1", badge.getText().toString());
        EOrderActivity orders = orders(main);
        ListView all = list(fragment(orders, EOrderListFragment.class, 0));
        ListView waiting = list(fragment(orders, EOrderListFragment.class, 1));
        assertEquals(asList("已完成", "待评价", "待接单"), column(all, R.id.txtOrderState));
        assertEquals(asList("订单号：E20240410000001"), column(waiting, R.id.txtOrderNo));

        // Accepting sets order 1's status to 1 on the server and empties the waiting tab. The all
        // tab then shows the order as 待评价, and the badge hides once nothing waits.
        View button = waiting.getChildAt(0).findViewById(R.id.btnCancel);
        assertEquals("接单", ((TextView) button).getText().toString());
        button.performClick();
        settle();
        assertEquals("接单成功", toast());
        assertEquals("1", server.store().row("eorders", 1).get("orderStatus").getAsString());
        assertEquals(0, waiting.getCount());
        assertEquals(asList("已完成", "待评价", "待评价"), column(all, R.id.txtOrderState));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void sellerCanReceiveNewOrdersOnReusedRowsAndPagesOlderOnes() {
        MainActivity main = main(SELLER, R.id.manage);
        EOrderListFragment all = fragment(orders(main), EOrderListFragment.class, 0);
        assertEquals(asList("已完成", "待评价", "待接单"), column(list(all), R.id.txtOrderState));
        // Adds 21 orders with status 0, and after a pull the list shows one page of 20.
        for (int id = 101; id <= 121; id++) {
            addEOrder(id, 1, 1, "0");
        }
        pull(all.getView());
        assertEquals(20, list(all).getCount());
        // Every shown row must show its accept button.
        for (int i = 0; i < list(all).getChildCount(); i++) {
            assertTrue("row " + i, list(all).getChildAt(i).findViewById(R.id.btnCancel).isShown());
        }
        // Scrolling to the end loads the rest: 3 seeded + 21 added = 24.
        scrollToEnd(list(all));
        assertEquals(24, list(all).getCount());
    }

    @Test
    public void memberCancelsAWaitingOrderAndRatesAReceivedOne() throws Exception {
        MainActivity main = main(MEMBER, R.id.manage);
        EOrderActivity orders = orders(main);
        ListView all = list(fragment(orders, NOrderListFragment.class, 0));
        assertEquals(asList("已完成", "待评价", "待接单"), column(all, R.id.txtOrderState));

        // The negative answer cancels nothing, so order 1 stays at status 0. The positive answer
        // deletes it.
        row(all, R.id.txtOrderState, "待接单").findViewById(R.id.btnCancel).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("0", server.store().row("eorders", 1).get("orderStatus").getAsString());
        row(all, R.id.txtOrderState, "待接单").findViewById(R.id.btnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("订单取消成功", toast());
        assertNull(server.store().row("eorders", 1));
        assertEquals(asList("已完成", "待评价"), column(all, R.id.txtOrderState));

        // The row waiting for a rating offers 评价, which opens the comment screen.
        View rate = row(all, R.id.txtOrderState, "待评价").findViewById(R.id.btnCancel);
        assertEquals("评价", ((TextView) rate).getText().toString());
        rate.performClick();
        NOrderComment comment = next(orders, NOrderComment.class);
        GridView grid = (GridView) comment.findViewById(R.id.gridView_picture);
        grid.getChildAt(0).findViewById(R.id.imgSelect).performClick();
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for at most 5 pictures.
        assertEquals(5, pick.getIntExtra("max_select_count", 0));
        // A path in the temporary folder that is never created. Submitting it fails with the
        // network message, and the screen stays open.
        ArrayList<String> gone = new ArrayList<>(asList(new File(folder.getRoot(), "deleted.png").getAbsolutePath()));
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", gone));
        comment.findViewById(R.id.txtSet).performClick();
        settle();
        assertEquals("网络异常或超时", toast());
        assertFalse(comment.isFinishing());
        grid.getChildAt(1).findViewById(R.id.imgSelect).performClick();
        pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        ArrayList<String> pictures = new ArrayList<>();
        // Five real files holding the decoded bytes are chosen from grid cell 1, after which the
        // grid has 6 cells.
        for (int k = 1; k <= 5; k++) {
            File file = folder.newFile("p" + k + ".png");
            Files.write(file.toPath(), PNG);
            pictures.add(file.getAbsolutePath());
        }
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pictures));
        settle();
        assertEquals(6, grid.getChildCount());
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(5);
        ((TextView) comment.findViewById(R.id.txtComment)).setText("准时，专业");
        comment.findViewById(R.id.txtSet).performClick();
        settle();
        assertEquals("订单评价成功", toast());
        assertTrue(comment.isFinishing());
        // Order 2 becomes status 2, with its score, its comment and a fifth picture path under
        // /upload/. Both remaining rows show 已完成, and the tab at index 3 lists 2 orders.
        JsonObject rated = server.store().row("eorders", 2);
        assertEquals("2", rated.get("orderStatus").getAsString());
        assertEquals(10, rated.get("score").getAsInt());
        assertEquals("准时，专业", rated.get("comment").getAsString());
        assertTrue(rated.get("pictureUrl5").getAsString().startsWith("/upload/"));
        assertEquals(asList("已完成", "已完成"), column(all, R.id.txtOrderState));
        assertEquals(2, list(fragment(orders, NOrderListFragment.class, 3)).getCount());
    }

    @Test
    public void memberWaitingOrderOnAReusedRowOffersCancelling() {
        MainActivity main = main(MEMBER, R.id.manage);
        NOrderListFragment all = fragment(orders(main), NOrderListFragment.class, 0);
        assertEquals(asList("已完成", "待评价", "待接单"), column(list(all), R.id.txtOrderState));
        // Two new waiting orders appear at the top after a pull. Rows 0, 1 and 4 are waiting, and
        // each must offer 取消订单.
        addEOrder(101, 1, 2, "0");
        addEOrder(102, 1, 3, "0");
        pull(all.getView());
        assertEquals(asList("待接单", "待接单", "已完成", "待评价", "待接单"), column(list(all), R.id.txtOrderState));
        for (int i : new int[] {0, 1, 4}) {
            assertEquals("row " + i, "取消订单", text(list(all).getChildAt(i), R.id.btnCancel));
        }
    }

    @Test
    public void memberOrdersLoadAFailedPageAgain() {
        MainActivity main = main(MEMBER, R.id.manage);
        NOrderListFragment all = fragment(orders(main), NOrderListFragment.class, 0);
        // 22 added + 3 seeded = 25 rows, of which a pull shows 20.
        for (int id = 101; id <= 122; id++) {
            addEOrder(id, 1, 1, "2");
        }
        pull(all.getView());
        assertEquals(20, list(all).getCount());
        // With the server stopped, the next page fails to load. The new server is given the same
        // 22 orders, so scrolling again loads the missing 5.
        server.stop();
        scrollToEnd(list(all));
        server = ShopServer.start(8080);
        for (int id = 101; id <= 122; id++) {
            addEOrder(id, 1, 1, "2");
        }
        scrollToEnd(list(all));
        assertEquals(25, list(all).getCount());
    }
}
