/*
 * Robolectric tests for finding an electrician. They log in, open the find tab, read list rows
 * back by view id, and follow taps into the detail, description and order screens. Each test
 * relies on electricians and comments already in the backend, and addEOrder inserts extra orders
 * before the screen first loads. Each tap that loads or re-sorts data is followed by settle()
 * before rows are read, and results are checked both on screen and in the server's store.
 */
package com.valrerel.chintmall.electric;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.electric.DescriptionActivity;
import com.valrerel.chintmall.activity.electric.ElectricDetailActivity;
import com.valrerel.chintmall.activity.electric.PlaceOrderActivity;
import com.valrerel.chintmall.fragment.FindFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindElectricianTest extends ElectricTestBase {

    @Test
    public void findSortsElectriciansAndOpensOne() {
        MainActivity main = main(MEMBER, R.id.find);
        // A type of -1 matches the FindFragment whatever its "type" argument is.
        FindFragment find = fragment(main, FindFragment.class, -1);
        ListView list = list(find);
        // This is the order the list arrives in before any sort header is tapped; column reads
        // only rows laid out on screen, so all three must fit on the tall test screen.
        assertEquals(asList("赵六", "王五", "李四"), column(list, R.id.txtName));
        // The three top headers each re-sort the same ListView, so the list reference taken once
        // stays valid across all three taps.
        find.getView().findViewById(R.id.topll1).performClick();
        settle();
        assertEquals(asList("李四", "王五", "赵六"), column(list, R.id.txtName));
        find.getView().findViewById(R.id.topll2).performClick();
        settle();
        // The second header sorts by order count, highest first: 3, 1, 0.
        assertEquals(asList("订单：3", "订单：1", "订单：0"), column(list, R.id.txtSubTitle));
        find.getView().findViewById(R.id.topll3).performClick();
        settle();
        // The third header sorts by comment count, lowest first: 0, 1, 1.
        assertEquals(asList("评论：0", "评论：1", "评论：1"), column(list, R.id.txtPrice));

        // The detail button sits inside the row, so it is clicked directly rather than through an
        // item click on the list.
        row(list, R.id.txtName, "李四").findViewById(R.id.viewElectricDetail).performClick();
        ElectricDetailActivity detail = next(main, ElectricDetailActivity.class);
        assertEquals("李四", text(detail.getWindow().getDecorView(), R.id.txtName));
        assertEquals("接单：3", text(detail.getWindow().getDecorView(), R.id.txtOrder));
        // A delta of 0 demands exactly four stars.
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0);
        assertEquals("顾客评价（1）", text(detail.getWindow().getDecorView(), R.id.txtComment));
        ListView comments = (ListView) detail.findViewById(R.id.listComment);
        assertEquals(asList("准时上门，服务很好"), column(comments, R.id.txtComment));
        assertEquals(asList("钱七"), column(comments, R.id.txtName));

        detail.findViewById(R.id.viewDescription).performClick();
        DescriptionActivity description = next(detail, DescriptionActivity.class);
        assertEquals("从业十年的持证电工，擅长家庭电路改造", text(description.getWindow().getDecorView(), R.id.txtDescription));
    }

    @Test
    public void detailPagesCommentsAndShowsEachRowsOwnPhotos() {
        // Adds 21 finished orders (status "2") for seller 1 from user 1, with ids 101 to 121, each
        // scored 6. Together with the one comment already there, this gives the count of 22
        // asserted below.
        for (int id = 101; id <= 121; id++) {
            JsonObject o = addEOrder(id, 1, 1, "2");
            o.addProperty("score", 6);
            // Ids 117 to 121 get the comment "有图" and five picture URLs. Ids 101 to 116 get "无图"
            // and no pictures, because the loop condition id > 116 skips the inner loop for them.
            o.addProperty("comment", id > 116 ? "有图" : "无图");
            for (int k = 1; k <= 5 && id > 116; k++) {
                o.addProperty("pictureUrl" + k, "/comment/" + id + "_" + k + ".png");
            }
        }
        MainActivity main = main(MEMBER, R.id.find);
        row(list(fragment(main, FindFragment.class, -1)), R.id.txtName, "李四").findViewById(R.id.viewElectricDetail).performClick();
        ElectricDetailActivity detail = next(main, ElectricDetailActivity.class);
        ListView comments = (ListView) detail.findViewById(R.id.listComment);
        assertEquals("顾客评价（22）", text(detail.getWindow().getDecorView(), R.id.txtComment));
        // The first page holds 20 comments, and scrolling to the end fetches the remaining 2.
        assertEquals(20, comments.getCount());
        scrollToEnd(comments);
        assertEquals(22, comments.getCount());
        // The second scroll brings the last rows into view, which must end with the comment that
        // was already in the backend.
        scrollToEnd(comments);
        assertEquals("准时上门，服务很好", text(comments.getChildAt(comments.getChildCount() - 1), R.id.txtComment));
        // Each visible row is checked against its own text: 5 images for "有图", 0 for "无图", and 1
        // for the existing comment. A row that kept another row's images would therefore fail.
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            String comment = text(row, R.id.txtComment);
            assertEquals(comment, comment.equals("有图") ? 5 : comment.equals("无图") ? 0 : 1, photos(row));
        }
    }

    @Test
    public void memberPlacesAnOrderWithAnElectrician() {
        MainActivity main = main(MEMBER, R.id.find);
        row(list(fragment(main, FindFragment.class, -1)), R.id.txtName, "王五").findViewById(R.id.btnplaceOrder).performClick();
        PlaceOrderActivity place = next(main, PlaceOrderActivity.class);
        View screen = place.getWindow().getDecorView();
        // The form is filled in from the tapped electrician and from the member's own profile.
        assertEquals("王五", text(screen, R.id.txtName));
        assertEquals("张三", text(screen, R.id.txtmName));
        assertEquals(MEMBER, text(screen, R.id.txtmPhone));
        assertEquals("浙江省杭州市西湖区文三路100号", text(screen, R.id.txtAddress));

        ((TextView) place.findViewById(R.id.txtAddress)).setText("浙江省杭州市西湖区文三路100号3单元");
        // Committing before a date is chosen must only show a toast.
        place.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals("请选择上门时间", toast());
        place.findViewById(R.id.txtDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month index 5 shows as the sixth month in the
        // date field.
        picker.updateDate(2099, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2099-06-01", text(screen, R.id.txtDate));
        place.findViewById(R.id.btnCommit).performClick();
        settle();
        assertEquals("订单提交成功", toast());
        assertTrue(place.isFinishing());
        // The new order is found by its promise date. Its sellerId 2 is the tapped electrician,
        // chintUserId 1 is the member, and status "0" is what a new order starts with.
        List<JsonObject> orders = server.store().where("eorders", "promiseTime", "2099-06-01");
        assertEquals(1, orders.size());
        assertEquals("2", orders.get(0).get("sellerId").getAsString());
        assertEquals("1", orders.get(0).get("chintUserId").getAsString());
        assertEquals("0", orders.get(0).get("orderStatus").getAsString());
        assertEquals("浙江省杭州市西湖区文三路100号3单元", orders.get(0).get("memberAddress").getAsString());
    }

    /**
     * Counts how many of the five comment image views are VISIBLE; GONE and INVISIBLE both count
     * as not shown.
     */
    private static int photos(View row) {
        int shown = 0;
        for (int id : new int[] {R.id.imgComment1, R.id.imgComment2, R.id.imgComment3, R.id.imgComment4, R.id.imgComment5}) {
            shown += row.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }
}
