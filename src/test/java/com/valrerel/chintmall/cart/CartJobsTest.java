/*
 * Drives the cart, buy-now, checkout, coupon, payment and address screens through their views as
 * the logged-in member. It checks both the shown text and the rows that the shared server's store
 * holds afterwards. Tests open screens with start, move through clicks and settle(), and reach the
 * next screen with next or by handing a picker's result back with answer. The private helpers read
 * rows, popups and dialogs through Robolectric shadows. The payment answer is static, so it is
 * reset after every test.
 */
package com.valrerel.chintmall.cart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.AppTestBase;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.mall.CashCouponActivity;
import com.valrerel.chintmall.activity.mall.PayOrderActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.activity.mall.ShoppingCartActivity;
import com.valrerel.chintmall.activity.mall.SubmitOrderActivity;
import com.valrerel.chintmall.activity.order.CouponActivity;
import com.valrerel.chintmall.activity.setting.AddAndEditAddrActiviy;
import com.valrerel.chintmall.activity.setting.AddressManagementActivity;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.common.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

import payment.PaidPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, payment and address jobs (J11-J15, J21) as the seed's member. */
public class CartJobsTest extends AppTestBase {

    /** Records the order-list refreshes that screens post. */
    public static class Events {
        /**
         * Goes up once per delivered UpdateOrderList and is read after the paid click to prove
         * that exactly one refresh was posted.
         */
        public int orderLists;

        public void onEvent(UpdateOrderList event) {
            orderLists++;
        }
    }

    @Before
    public void member() {
        // Logs in before each test, since every job here acts as the member.
        login(MEMBER);
    }

    @After
    public void unpaid() {
        // pay() switches this static answer to paid, and resetting it keeps later tests from
        // getting a paid reply.
        PaidPayment.set(false);
    }

    /** J11: the popup's +/- stay within 1..stock; adding twice fills one cart line; the backend refuses past stock. */
    @Test
    public void addToCart() {
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("id", 7)); // stock 2
        View popup = popup(detail, R.id.btn_add_cart);
        TextView num = (TextView) popup.findViewById(R.id.num_box);
        // The count starts at 1 and minus cannot take it lower, so the box still shows 1.
        click(popup.findViewById(R.id.num_minus));
        assertEquals("1", num.getText().toString());
        click(popup.findViewById(R.id.btn_add_cart));
        settle();
        assertEquals("添加成功", toast());
        assertFalse(latestPopup().isShowing());
        // cartLine also asserts that the product has exactly one cart row.
        assertEquals(1, cartLine(7).get("number").getAsInt());

        // Second opening: the first plus goes from 1 to 2, and the next plus would pass the stock
        // of 2, so it only toasts and the box stays at 2.
        popup = popup(detail, R.id.btn_add_cart);
        click(popup.findViewById(R.id.num_plus));
        click(popup.findViewById(R.id.num_plus));
        assertEquals("超过最大库存", toast());
        // num was taken from the first opening, so this check relies on the popup showing the same
        // content view again.
        assertEquals("2", num.getText().toString());
        // Minus goes back to 1, and adding merges into the existing line: 1 + 1 = 2.
        click(popup.findViewById(R.id.num_minus));
        click(popup.findViewById(R.id.btn_add_cart));
        settle();
        assertEquals(2, cartLine(7).get("number").getAsInt());

        // A third add of 1 would make 3 against a stock of 2, so the backend refuses it and the
        // stored line stays at 2.
        click(popup(detail, R.id.btn_add_cart).findViewById(R.id.btn_add_cart));
        settle();
        assertEquals("添加失败", toast());
        assertEquals(2, cartLine(7).get("number").getAsInt());
        click(popup.findViewById(R.id.viewGoCar));
        ShoppingCartActivity cart = next(detail, ShoppingCartActivity.class);
        // The cart opened from the popup shows this product as its third row, with the stored
        // count of 2.
        View line = row(cart, R.id.list_view, 2);
        assertEquals("小型断路器 1P 16A", text(line, R.id.order_commodity_item_name));
        assertEquals("2", text(line, R.id.num_box));
    }

    /** J12: buy now opens the order screen with the product, the number and the backend's totals. */
    @Test
    public void buyNow() {
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("id", 5));
        View popup = popup(detail, R.id.btn_buy);
        assertEquals("立即购买", text(popup, R.id.btn_add_cart));
        // Plus turns the count from 1 to 2. In buy-now mode the same confirm button opens the
        // order screen instead of adding to the cart.
        click(popup.findViewById(R.id.num_plus));
        click(popup.findViewById(R.id.btn_add_cart));
        settle();
        SubmitOrderActivity submit = next(detail, SubmitOrderActivity.class);
        View line = row(submit, R.id.i_f_listview, 0);
        assertEquals("LED吸顶灯 24W", text(line, R.id.order_commodity_item_name));
        assertEquals("X2", text(line, R.id.order_commodity_item_num));
        // Two at 129.00 make 258.00. The 15% promotion takes 38.70 off, which leaves 219.30.
        assertEquals("合计：￥258.00", text(submit, R.id.txtTotalAmount));
        assertEquals("折扣后金额:￥219.30", text(submit, R.id.txtAmount)); // 15% promotion
    }

    /** J13: select all, +, - (not below 1), a typed number and a delete change the rows, backend and totals. */
    @Test
    public void editCart() {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class); // 2 x 18.00, 1 x 15.00
        // With nothing checked, 结算 only toasts.
        click(cart.findViewById(R.id.txtPay));
        assertEquals("还没有选择商品哦", toast());
        // Select all: 2 x 18.00 + 1 x 15.00 = 51.00 over 3 units.
        click(cart.findViewById(R.id.checkboxAll));
        assertTotal(cart, "51.00", 3);

        // Row 0 goes to 3 (54.00). Row 1 is already at 1, so minus leaves it there: 54.00 + 15.00
        // = 69.00 over 4 units. Both counts reach the store.
        click(row(cart, R.id.list_view, 0).findViewById(R.id.num_plus));
        click(row(cart, R.id.list_view, 1).findViewById(R.id.num_minus));
        settle();
        assertTotal(cart, "69.00", 4);
        assertEquals(3, server.store().row("cart", 1).get("number").getAsInt());
        assertEquals(1, server.store().row("cart", 2).get("number").getAsInt());

        // Typing 4 into row 1 gives 3 x 18.00 + 4 x 15.00 = 114.00 over 7 units.
        EditText box = (EditText) row(cart, R.id.list_view, 1).findViewById(R.id.num_box);
        box.setText("");
        box.setText("4");
        settle();
        assertTotal(cart, "114.00", 7);
        assertEquals(4, server.store().row("cart", 2).get("number").getAsInt());

        // Deleting row 0 asks first. Once confirmed, it removes cart row 1 on the server and
        // reloads the list to one line.
        click(row(cart, R.id.list_view, 0).findViewById(R.id.imgDelete));
        confirm("是否删除该商品?");
        assertEquals("删除成功", toast());
        assertNull(server.store().row("cart", 1));
        assertEquals(1, ((ListView) cart.findViewById(R.id.list_view)).getAdapter().getCount());
        assertTotal(cart, "0.00", 0); // the reloaded line comes back unchecked

        // The back view finishes the cart screen.
        click(cart.findViewById(R.id.back));
        assertTrue(cart.isFinishing());
    }

    /** J14: a typed count above stock is refused at 结算 and leaves the stored cart as it was. */
    @Test
    public void settleRefusesACountAboveStock() {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class); // line 1: 2 of 150 in stock
        // After select all, 151 (one above the stock of 150) is typed into line one, and settle
        // lets the typed count be handled before 结算 is clicked.
        click(cart.findViewById(R.id.checkboxAll));
        ((EditText) row(cart, R.id.list_view, 0).findViewById(R.id.num_box)).setText("151");
        settle();
        click(cart.findViewById(R.id.txtPay));
        settle();
        assertEquals("双开双控墙壁开关库存不足", toast());
        // The refusal starts no screen, and the stored count stays at 2, so the typed 151 was
        // never saved.
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertEquals(2, server.store().row("cart", 1).get("number").getAsInt());
    }

    /** J14: from the cart, with another address, a coupon and a cash coupon, the order is made and payment opens. */
    @Test
    public void settleAndSubmit() {
        server.store().row("cart", 1).addProperty("number", 10); // 10 x 18.00 + 1 x 15.00
        // The count is written before the screen starts, so its first load sees 10.
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(cart.findViewById(R.id.checkboxAll));
        click(cart.findViewById(R.id.txtPay));
        settle();
        SubmitOrderActivity submit = next(cart, SubmitOrderActivity.class);
        // Both cart lines reach the order screen. The total is 195.00, and the backend's discount
        // brings it to 192.75.
        assertEquals(2, ((ListView) submit.findViewById(R.id.i_f_listview)).getAdapter().getCount());
        assertEquals("合计：￥195.00", text(submit, R.id.txtTotalAmount));
        assertEquals("折扣后金额:￥192.75", text(submit, R.id.txtAmount));
        assertEquals("浙江省杭州市西湖区文三路100号", text(submit, R.id.textview_receiver_address_content));

        // Picking the second address finishes the address screen, and answer feeds its result back
        // so the receiver address changes.
        click(submit.findViewById(R.id.addr));
        AddressManagementActivity addresses = next(submit, AddressManagementActivity.class);
        click(row(addresses, R.id.list_view, 1).findViewById(R.id.viewAddress));
        answer(submit, addresses);
        assertEquals("浙江省杭州市上城区湖滨路20号", text(submit, R.id.textview_receiver_address_content));

        // The first coupon is usable on 195.00, and its 10 off 192.75 leaves 182.75.
        click(submit.findViewById(R.id.txtCouponMessage));
        CouponActivity coupons = next(submit, CouponActivity.class);
        TextView use = (TextView) row(coupons, R.id.list_view, 0).findViewById(R.id.button);
        assertEquals("可用", use.getText().toString());
        click(use);
        answer(submit, coupons);
        assertEquals("优惠券促销:满100减10", text(submit, R.id.txtCouponMessage));
        assertEquals("折扣后金额:￥182.75", text(submit, R.id.txtAmount));

        click(submit.findViewById(R.id.txtCashCouponMessage));
        CashCouponActivity cash = next(submit, CashCouponActivity.class);
        // The cash coupon list sits in the screen's first fragment. Choosing row 0 takes 120 off:
        // 182.75 - 120 = 62.75.
        shadowOf((ListView) cash.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.list_view)).performItemClick(0);
        answer(submit, cash);
        assertEquals("100元抵120元", text(submit, R.id.txtCashCouponMessage));
        assertEquals("折扣后金额:￥62.75", text(submit, R.id.txtAmount));

        // Submitting stores the order unpaid (status 0) at the chosen address and opens payment
        // for 62.75.
        click(submit.findViewById(R.id.txtPay));
        settle();
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("62.75", pay.getStringExtra("money"));
        JsonObject order = server.store().row("orders", pay.getStringExtra("orderId"));
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("浙江省杭州市上城区湖滨路20号", order.getAsJsonObject("chintUserAddress").get("location").getAsString());
        // Stock drops by what was ordered (150 - 10 = 140 for line one's product, and one unit of
        // the other). The member's cart is emptied, and the chosen cash coupon's isWork becomes 1.
        assertEquals(140, server.store().row("products", 2).get("inventoryQuantity").getAsInt());
        assertEquals(299, server.store().row("products", 3).get("inventoryQuantity").getAsInt());
        assertTrue(server.store().where("cart", "chintUserId", 1).isEmpty());
        assertEquals(1, server.store().row("cashCoupons", 1).get("isWork").getAsInt());
    }

    /** J14: an order that the cash coupon pays in full skips payment and opens the order list. */
    @Test
    public void freeOrderOpensOrderList() {
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, cartOrder());
        click(submit.findViewById(R.id.txtCashCouponMessage));
        // The cash-coupon picker's start intent is answered directly, with no picker screen run.
        // The coupon is worth 120, more than the order, and the amount shows 0.00.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("couponOfCashId", "1").putExtra("baseAmount", "100").putExtra("deductionAmount", "120"));
        settle();
        assertEquals("折扣后金额:￥0.00", text(submit, R.id.txtAmount));
        click(submit.findViewById(R.id.txtPay));
        settle();
        // A zero amount skips payment: the order is stored with status 1, and the order list opens
        // through EmptyActivity with type 1 and page 2.
        assertEquals("无需支付正在为您跳转...", toast());
        Intent list = shadowOf(submit).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", 0));
        assertEquals(2, list.getIntExtra("page", 0));
        // The newest order is the last row of the table.
        List<JsonObject> orders = server.store().table("orders");
        assertEquals("1", orders.get(orders.size() - 1).get("orderStatus").getAsString());
    }

    /** J14: with no address the order is not sent. */
    @Test
    public void submitNeedsAnAddress() {
        // Removes every address of user 1, so the order screen shows its empty-address layout.
        server.store().table("addresses").removeAll(server.store().where("addresses", "chintUserId", 1));
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, cartOrder());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.layout_receiver_empty).getVisibility());
        click(submit.findViewById(R.id.txtPay));
        settle();
        assertEquals("请先选择一个地址", toast());
        // The order table keeps its 7 rows, so nothing was added.
        assertEquals(7, server.store().table("orders").size());
    }

    /** J11, J13, J15: adding, settling and ordering say so when the backend can't be reached. */
    @Test
    public void unreachedRequestsAreShown() {
        // All three screens are built while the server is up, so their own loads succeed. Only the
        // clicks after stop() meet a closed port.
        View popup = popup(start(ProductDetailActivity.class, new Intent().putExtra("id", 7)), R.id.btn_add_cart);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(cart.findViewById(R.id.checkboxAll));
        SubmitOrderActivity submit = start(SubmitOrderActivity.class,
                new Intent().putExtra("fromShoppingCart", true).putExtra("ids", "1").putExtra("numbers", "1"));
        server.stop();
        for (View button : new View[] {popup.findViewById(R.id.btn_add_cart), cart.findViewById(R.id.txtPay), submit.findViewById(R.id.txtPay)}) {
            // Resetting the toasts first keeps the previous button's message from satisfying the
            // wait.
            ShadowToast.reset();
            click(button);
            // The failure message is polled for rather than expected after a single settle.
            waitFor(() -> "网络异常或超时".equals(toast()));
        }
        // A new server is stored back in the shared field, so later uses of server reach a running
        // one.
        server = ShopServer.start(8080);
    }

    /** J14: a row reused for an unusable coupon must not hand back the coupon it showed before. */
    @Test
    public void unusableCouponCannotBeTaken() {
        // Adds a second coupon for user 1, tied to promotion 2, which the screen shows as unusable
        // for a total of 150.
        JsonObject needs500 = new JsonObject();
        needs500.addProperty("id", 3);
        needs500.addProperty("chintUserId", 1);
        needs500.addProperty("promotionOfCouponId", 2);
        needs500.addProperty("used", 0);
        server.store().table("userCoupons").add(needs500);
        CouponActivity coupons = start(CouponActivity.class, new Intent().putExtra("totalAmount", "150"));
        ListView list = (ListView) coupons.findViewById(R.id.list_view);
        // Passing row 0's view as the convert view makes the adapter rebuild position 1 on a row
        // that last showed a usable coupon.
        View reused = list.getAdapter().getView(1, row(coupons, R.id.list_view, 0), list);
        assertEquals("不可用", text(reused, R.id.button));
        // Clicking the reused row's button must not finish the screen with the earlier coupon.
        click(reused.findViewById(R.id.button));
        assertFalse(coupons.isFinishing());
    }

    /** J15: the stand-in answers unpaid and the order stays unpaid; answering paid refreshes the orders and closes. */
    @Test
    public void pay() {
        PayOrderActivity pay = start(PayOrderActivity.class, new Intent().putExtra("orderId", "1")
                .putExtra("orderNo", "20240401100000001").putExtra("money", "39.0"));
        assertEquals("20240401100000001", text(pay, R.id.txtOrderNo));
        assertEquals("￥39.0", text(pay, R.id.txtMoney));
        // With the payment answer unset, the first attempt reports 支付未完成, keeps the screen open
        // and leaves order 1 at status 0.
        click(pay.findViewById(R.id.btnPay));
        settle();
        assertEquals("支付未完成", toast());
        assertFalse(pay.isFinishing());
        assertEquals("0", server.store().row("orders", 1).get("orderStatus").getAsString());

        // The counter is registered only around the paid attempt and unregistered in finally, so
        // the default bus keeps no test object.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            PaidPayment.set(true);
            click(pay.findViewById(R.id.btnPay));
            settle();
            assertEquals("支付成功", toast());
            // Exactly one order-list refresh is posted before the screen closes.
            assertEquals(1, events.orderLists);
            assertTrue(pay.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** J21: list, add with the area wheel, edit, make default and delete. */
    @Test
    public void manageAddresses() {
        AddressManagementActivity addresses = start(AddressManagementActivity.class);
        assertEquals("浙江省杭州市西湖区文三路100号", text(row(addresses, R.id.list_view, 0), R.id.txtAddress));
        assertEquals("浙江省杭州市上城区湖滨路20号", text(row(addresses, R.id.list_view, 1), R.id.txtAddress));

        // The new-address form opens from the list, and its fields are filled before the area
        // wheel is used.
        click(addresses.findViewById(R.id.add_address));
        AddAndEditAddrActiviy add = next(addresses, AddAndEditAddrActiviy.class);
        ((TextView) add.findViewById(R.id.name)).setText("王小明");
        ((TextView) add.findViewById(R.id.tele)).setText("13900000009");
        ((TextView) add.findViewById(R.id.address)).setText("延安路5号");
        click(add.findViewById(R.id.txtArea));
        // The wheel popup's content holds a confirm view as child 0 and a group of pickers as
        // child 1. Setting its third picker to 1 and confirming gives the area shown next.
        ViewGroup wheel = (ViewGroup) latestPopup().getContentView();
        ((NumberPicker) ((ViewGroup) wheel.getChildAt(1)).getChildAt(2)).setValue(1);
        click(wheel.getChildAt(0));
        assertEquals("浙江省杭州市上城区", text(add, R.id.txtArea));
        // Saving finishes the form, and the list gains a third row that joins the area and the
        // street.
        click(add.findViewById(R.id.loginBtn));
        settle();
        assertTrue(add.isFinishing());
        assertEquals("浙江省杭州市上城区延安路5号", text(row(addresses, R.id.list_view, 2), R.id.txtAddress));

        // The edit form is filled from the row, so the phone typed earlier shows in it.
        click(row(addresses, R.id.list_view, 2).findViewById(R.id.imgEdit));
        AddAndEditAddrActiviy edit = next(addresses, AddAndEditAddrActiviy.class);
        assertEquals("13900000009", text(edit, R.id.tele));
        ((TextView) edit.findViewById(R.id.name)).setText("王大明");
        click(edit.findViewById(R.id.loginBtn));
        settle();
        assertEquals("王大明", text(row(addresses, R.id.list_view, 2), R.id.txtName));

        // Checking row 1's box makes address 2 the default on the server, clears address 1's
        // default and moves address 2 to the top row.
        click(row(addresses, R.id.list_view, 1).findViewById(R.id.itemCbox));
        settle();
        assertEquals("1", server.store().row("addresses", 2).get("isDefault").getAsString());
        assertEquals("0", server.store().row("addresses", 1).get("isDefault").getAsString());
        assertEquals("浙江省杭州市上城区湖滨路20号", text(row(addresses, R.id.list_view, 0), R.id.txtAddress));

        // Deleting the new top row removes address 2 and leaves 2 rows.
        click(row(addresses, R.id.list_view, 0).findViewById(R.id.imgDelete));
        confirm("是否删除该地址?");
        assertNull(server.store().row("addresses", 2));
        assertEquals(2, ((ListView) addresses.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** J21: each empty or wrong field is refused with its message and nothing is sent. */
    @Test
    public void addressFormRefusesEmptyFields() {
        AddAndEditAddrActiviy add = start(AddAndEditAddrActiviy.class, new Intent().putExtra("flag", "add"));
        // The checks run in the order name, phone, phone format, street address, and each click
        // stops at the first field that fails.
        click(add.findViewById(R.id.loginBtn));
        assertEquals("请填上收货人姓名！", toast());
        ((TextView) add.findViewById(R.id.name)).setText("王小明");
        click(add.findViewById(R.id.loginBtn));
        assertEquals("请填上手机号码！", toast());
        ((TextView) add.findViewById(R.id.tele)).setText("1390000");
        click(add.findViewById(R.id.loginBtn));
        assertEquals("请输入正确的手机号码！", toast());
        ((TextView) add.findViewById(R.id.tele)).setText("13900000009");
        click(add.findViewById(R.id.loginBtn));
        assertEquals("请填上收货地址", toast());
        settle();
        // The member still has 2 addresses, so none of the refused saves reached the server.
        assertEquals(2, server.store().where("addresses", "chintUserId", 1).size());
        assertFalse(add.isFinishing());
    }

    private static Intent cartOrder() {
        return new Intent().putExtra("fromShoppingCart", true).putExtra("ids", "2").putExtra("numbers", "1");
    }

    private JsonObject cartLine(int productId) {
        // Returns the product's only cart row. It fails on zero rows or on several, which proves
        // that repeated adds merge into one line.
        List<JsonObject> lines = server.store().where("cart", "productId", productId);
        assertEquals(1, lines.size());
        return lines.get(0);
    }

    /**
     * Clicks the button and returns the content of the latest popup, which must be showing.
     */
    private static View popup(Activity activity, int button) {
        click(activity.findViewById(button));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Clicks and runs what the click posted (ButterKnife takes no further click until its re-enable has run). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // populateItems lays out the list's rows so getChildAt can reach them. The position is a
        // child index among the laid-out rows.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks the id up from the window's decor view, so any view in the activity's window is
        // found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Checks the total line and the unit count on 结算 together, for example 3 for 2 + 1.
     */
    private static void assertTotal(ShoppingCartActivity cart, String amount, int count) {
        assertEquals("总计:￥" + amount, text(cart, R.id.txtTotalAmount));
        assertEquals("结算(" + count + ")", text(cart, R.id.txtPay));
    }

    /** Checks the latest dialog's message, confirms it and lets the reply arrive. */
    private static void confirm(String message) {
        // The cast requires the latest dialog to be a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** Hands a picker's result back to the screen that started it. */
    private static void answer(Activity caller, Activity picker) {
        // Requires the picker to have finished. It then delivers the picker's result code and
        // intent to the caller against the picker's own start intent, and settles so the caller's
        // reloads finish.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }
}
