/*
 * Runs the seller centre as the seed seller. The @Before method logs in and opens
 * TrankerCenterActivity for seller 1, and each test opens a screen from it through open, acts
 * there and checks both the screen and the server store. The tests cover income figures, seller
 * info, withdrawals and their checks, payout accounts, income and withdrawal records with paging,
 * customers, rebate tiers, discounts and sharing. Failure paths stop the server and start it again
 * on 8080 inside the test. The list, row and fragment helpers find list views and populate them so
 * rows can be read by adapter position.
 */
package com.valrerel.chintmall.seller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.common.ShowBigImage;
import com.valrerel.chintmall.activity.order.OrderDetailActivity;
import com.valrerel.chintmall.activity.setting.ApplyWithdrawActivity;
import com.valrerel.chintmall.activity.setting.CustomersActivity;
import com.valrerel.chintmall.activity.setting.DiscountActivity;
import com.valrerel.chintmall.activity.setting.MyAccount;
import com.valrerel.chintmall.activity.setting.RebateSetActivity;
import com.valrerel.chintmall.activity.setting.RecordActivity;
import com.valrerel.chintmall.activity.setting.SellerInfoActivity;
import com.valrerel.chintmall.activity.setting.SetPayTypeActivity;
import com.valrerel.chintmall.activity.setting.ShareFriendActivity;
import com.valrerel.chintmall.activity.setting.TrankerCenterActivity;
import com.valrerel.chintmall.fragment.ProfitFragment;
import com.valrerel.chintmall.fragment.WithdrawFragment;
import com.valrerel.common.utils.PixUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller centre (创客中心) and the screens it opens, as the seed's seller 李四 (seller 1, income 1). */
public class SellerCentreTest extends SellerTestBase {

    /**
     * Opened fresh for every test by openCentre; open taps its entries.
     */
    private TrankerCenterActivity centre;

    @Before
    public void openCentre() {
        login(SELLER);
        centre = start(TrankerCenterActivity.class, new Intent().putExtra("sellerId", "1"));
    }

    @Test
    public void centreShowsDistributorAndIncome() {
        assertEquals("文三路电器经销部", text(centre, R.id.txtDistributorName));
        assertEquals("13700000001", text(centre, R.id.txtDistributorPhone));
        assertEquals("1500.00", text(centre, R.id.txtTotalBalance));
        // The withdrawable figure is income row 1's cashRevenue, which the withdrawal test lowers.
        assertEquals("800.00", text(centre, R.id.txtWithdrawIncome));

        server.stop();
        // A second centre opened while the server is down has no data, and none of these entries
        // starts a screen.
        TrankerCenterActivity unloaded = start(TrankerCenterActivity.class, new Intent().putExtra("sellerId", "1"));
        for (int row : new int[] {R.id.viewProfit, R.id.viewDiscount, R.id.viewSellerInfo}) {
            tap(unloaded, row);
        }
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        server = ShopServer.start(8080);
    }

    @Test
    public void sellerInfoOpensFromTheCentreAndSavesTheSeller() {
        SellerInfoActivity info = open(R.id.viewSellerInfo, SellerInfoActivity.class);
        assertEquals("李四", text(info, R.id.txtName));
        assertEquals("13800000002", text(info, R.id.txtPhone));
        assertEquals("从业十年的持证电工，擅长家庭电路改造", text(info, R.id.txtDescription));
        type(info, R.id.txtPhone, "13900000002");
        type(info, R.id.txtDescription, "专修老房电路");
        tap(info, R.id.txtSet);
        waitFor(() -> info.isFinishing());
        assertEquals("信息修改成功", toast());
        JsonObject seller = server.store().row("sellers", 1);
        assertEquals("13900000002", seller.get("phone").getAsString());
        assertEquals("专修老房电路", seller.get("description").getAsString());
    }

    @Test
    public void withdrawWithAChosenAccountLowersTheIncomeAndReloadsTheCentre() {
        ApplyWithdrawActivity withdraw = open(R.id.viewWithdrawcash, ApplyWithdrawActivity.class);
        assertEquals("800.00", text(withdraw, R.id.txtCanWithdrawCash));
        tap(withdraw, R.id.relaSelectAccount);
        ShadowActivity.IntentForResult asked = shadowOf(withdraw).getNextStartedActivityForResult();
        // The account chooser is started for result with request code 22.
        assertEquals(22, asked.requestCode);
        // MyAccount is started from the chooser's own intent. Picking the first card finishes it,
        // and its result code and intent are relayed back to the withdrawal screen by hand.
        MyAccount accounts = start(MyAccount.class, asked.intent);
        row(accounts, R.id.list_view, 0).findViewById(R.id.viewCardInfo).performClick();
        assertTrue(accounts.isFinishing());
        shadowOf(withdraw).receiveResult(asked.intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("6222020000000001", text(withdraw, R.id.txtCardName));
        assertEquals("李四", text(withdraw, R.id.txtCardInfo));

        // Withdraws 300 of 800. The first submit fails with the server down, and the retry
        // succeeds, leaving 800 - 300 = 500 in the store.
        type(withdraw, R.id.txtWithdrawCash, "300");
        server.stop();
        tap(withdraw, R.id.submit);
        waitFor(() -> "网络异常或超时".equals(toast()));
        server = ShopServer.start(8080);
        tap(withdraw, R.id.submit);
        waitFor(() -> withdraw.isFinishing());
        assertEquals("提现申请成功，请耐心等待处理", toast());
        assertEquals("500.00", server.store().row("incomes", 1).get("cashRevenue").getAsString());
        List<JsonObject> cashed = server.store().where("cashed", "chintUserId", 2);
        // The seed holds two cashed rows for user 2, so the new request is the third, at index 2.
        assertEquals(3, cashed.size());
        assertEquals("300.00", cashed.get(2).get("amount").getAsString());
        assertEquals("6222020000000001", cashed.get(2).get("accountNo").getAsString());
        // The centre behind the closed screen reloads and shows the lowered figure.
        waitFor(() -> "500.00".equals(text(centre, R.id.txtWithdrawIncome)));
    }

    @Test
    public void withdrawRefusesWhatItCannotSend() {
        // Opened directly with cashRevenue 800.00 and no account chosen.
        ApplyWithdrawActivity withdraw = start(ApplyWithdrawActivity.class, new Intent().putExtra("cashRevenue", "800.00"));
        // The checks run in this order: an empty entry or a lone dot is no amount, 0 is not above
        // zero, 900 exceeds 800, and a valid 100 still needs an account.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"0", "可提现金额要大于0.00元"},
                {"900", "可提现余额为800.00元"}, {"100", "请选择账户"}};
        for (String[] c : cases) {
            type(withdraw, R.id.txtWithdrawCash, c[0]);
            tap(withdraw, R.id.submit);
            assertEquals(c[1], toast());
        }
        settle();
        // None of the five refused submits reached the store; only the two seed rows remain.
        assertEquals(2, server.store().where("cashed", "chintUserId", 2).size());

        // With cashRevenue at 0.00, the centre refuses to open the withdrawal screen.
        server.store().row("incomes", 1).addProperty("cashRevenue", "0.00");
        TrankerCenterActivity empty = start(TrankerCenterActivity.class, new Intent().putExtra("sellerId", "1"));
        shadowOf(empty).clearNextStartedActivities();
        tap(empty, R.id.viewWithdrawcash);
        assertEquals("暂无可提现余额", toast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void accountsAreAddedAndEditedAndTheListReloads() {
        MyAccount accounts = start(MyAccount.class);
        // The seed seller starts with one payout account.
        assertEquals(1, list(accounts, R.id.list_view).getCount());

        tap(accounts, R.id.add_address);
        SetPayTypeActivity add = next(accounts, SetPayTypeActivity.class);
        type(add, R.id.txtName, "李四");
        type(add, R.id.txtCard, "6222020000000001");
        // Reusing the existing card number is refused, and the screen stays open.
        tap(add, R.id.payBtn);
        waitFor(() -> "该账户已存在".equals(toast()));
        assertFalse(add.isFinishing());
        type(add, R.id.txtCard, "6222020000000002");
        tap(add, R.id.payBtn);
        waitFor(() -> add.isFinishing());
        assertEquals("提交成功", toast());
        // The new account is user 2's second stored row.
        assertEquals("6222020000000002", server.store().where("accounts", "chintUserId", 2).get(1).get("accountNo").getAsString());
        waitFor(() -> list(accounts, R.id.list_view).getCount() == 2);

        // Editing the first account shows its card number. Saving a new name updates account 1,
        // and the list reloads to show it.
        row(accounts, R.id.list_view, 0).findViewById(R.id.edit).performClick();
        SetPayTypeActivity edit = next(accounts, SetPayTypeActivity.class);
        assertEquals("6222020000000001", text(edit, R.id.txtCard));
        type(edit, R.id.txtName, "李小四");
        tap(edit, R.id.payBtn);
        waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功", toast());
        assertEquals("李小四", server.store().row("accounts", 1).get("accountName").getAsString());
        waitFor(() -> "李小四".equals(text(row(accounts, R.id.list_view, 0), R.id.txtCardName)));
    }

    @Test
    public void recordsListIncomeAndWithdrawalsAndOpenTheirDetails() {
        RecordActivity records = open(R.id.viewProfit, RecordActivity.class);
        ListView profit = list(fragment(records, ProfitFragment.class), R.id.list_view);
        // The income list has three lines. Position 2 carries an order number and opens that
        // order's detail with the id as a String extra; position 1 has none and only toasts.
        assertEquals(3, profit.getCount());
        View withOrder = row(profit, 2);
        assertEquals("订单号：20240407100000007", text(withOrder, R.id.txtOrderNO));
        profit.performItemClick(withOrder, 2, 2);
        Intent order = shadowOf(records).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("orderId"));
        profit.performItemClick(row(profit, 1), 1, 1);
        assertEquals("该订单没有订单号！", toast());

        ListView withdrawals = list(fragment(records, WithdrawFragment.class), R.id.list_view);
        assertEquals(2, withdrawals.getCount());
        // Each withdrawal's status label sits in the txtTeleNo view.
        assertEquals("已驳回", text(row(withdrawals, 0), R.id.txtTeleNo));
        View passed = row(withdrawals, 1);
        assertEquals("已通过", text(passed, R.id.txtTeleNo));
        assertEquals("流水号：P20240302001", text(passed, R.id.txtSerial));
        passed.findViewById(R.id.image).performClick();
        Intent big = shadowOf(records).getNextStartedActivity();
        assertEquals(ShowBigImage.class.getName(), big.getComponent().getClassName());
        // The receipt image opens full size, with a path ending in the cashed image.
        assertTrue(big.getStringExtra("imgPath").endsWith("/cashed/c1.png"));
    }

    /** J27, J28: income lines, withdrawals and customers past the first 20 load when scrolled to the end. */
    @Test
    public void recordsAndCustomersLoadTheirNextPageAtTheEnd() {
        // Added before the screens open, so each list holds more rows than the first page of 20.
        addRecords();
        RecordActivity records = open(R.id.viewProfit, RecordActivity.class);
        CustomersActivity customers = open(R.id.viewMessage, CustomersActivity.class);
        ListView[] lists = {list(fragment(records, ProfitFragment.class), R.id.list_view),
                list(fragment(records, WithdrawFragment.class), R.id.list_view), list(customers, R.id.list_view)};
        for (ListView list : lists) {
            // Header rows are subtracted, so only data rows are counted.
            int rows = list.getCount() - list.getHeaderViewsCount();
            assertEquals(20, rows);
            server.stop();
            // With the server down, this first scroll to the end loads nothing. addRecords runs
            // again against the restarted server before the second scroll must reach 25 rows.
            scrollToEnd(list);
            server = ShopServer.start(8080);
            addRecords();
            scrollToEnd(list);
            assertEquals(25, list.getCount() - list.getHeaderViewsCount());
        }
    }

    private void addRecords() {
        addCopies("incomeDetails", 2, 23);
        addCopies("cashed", 2, 23);
        addCopies("users", 5, 23);
    }

    @Test
    public void customersDiscountAndRebateTiers() {
        CustomersActivity customers = open(R.id.viewMessage, CustomersActivity.class);
        ListView list = list(customers, R.id.list_view);
        // The seller has two customers, listed in this order.
        assertEquals(2, list.getCount());
        assertEquals("张三", text(row(list, 0), R.id.txtName));
        assertEquals("钱七", text(row(list, 1), R.id.txtName));

        RebateSetActivity rebate = open(R.id.viewIncentive, RebateSetActivity.class);
        assertEquals("100000", text(rebate, R.id.txtBaseAmount1));
        assertEquals("300000", text(rebate, R.id.txtBaseAmount2));
        assertEquals("500000", text(rebate, R.id.txtBaseAmount3));
        assertEquals("3", text(rebate, R.id.txtDiscount3));

        DiscountActivity discount = open(R.id.viewDiscount, DiscountActivity.class);
        assertEquals("90", text(discount, R.id.editTake));
        assertEquals("95", text(discount, R.id.editOut));
        // An empty out-discount and one above 100 are both refused with a toast before anything is
        // saved.
        String[][] cases = {{"", "出货折扣不可设为空"}, {"150", "折扣须在0到100之间"}};
        for (String[] c : cases) {
            type(discount, R.id.editOut, c[0]);
            tap(discount, R.id.txtSet);
            settle();
            assertEquals(c[1], toast());
        }
        type(discount, R.id.editOut, "88");
        tap(discount, R.id.txtSet);
        waitFor(() -> discount.isFinishing());
        assertEquals("设置成功", toast());
        // The out-discount field is stored as the seller's discountOnSale.
        assertEquals("88", server.store().row("sellers", 1).get("discountOnSale").getAsString());
    }

    @Test
    public void shareGoesThroughOauthOnceThenSharesTheQrCode() {
        tap(centre, R.id.viewShare);
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), intent.getComponent().getClassName());
        ShareFriendActivity share = start(ShareFriendActivity.class, intent);
        ImageView code = (ImageView) share.findViewById(R.id.imgQRCode);
        // Waits until the QR bitmap is 320dp wide in pixels, which marks it as generated.
        waitFor(() -> ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == PixUtils.dip2px(share, 320));

        // WeChat appears twice, so the loop also covers a share on an already authorized platform.
        // Each share toasts success and dismisses the popup.
        for (int platform : new int[] {R.id.share_wechat, R.id.share_wxcircle, R.id.share_wechat}) {
            tap(share, R.id.share);
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(window.isShowing());
            window.getContentView().findViewById(platform).performClick();
            settle();
            assertEquals("分享成功", toast());
            assertFalse(window.isShowing());
        }
        // Both platforms stay authenticated with the share library afterwards.
        assertTrue(OauthHelper.isAuthenticated(share, SHARE_MEDIA.WEIXIN));
        assertTrue(OauthHelper.isAuthenticated(share, SHARE_MEDIA.WEIXIN_CIRCLE));

        login(MEMBER);
        // Opened without extras as the member, the share screen has no code and refuses to share.
        ShareFriendActivity noCode = start(ShareFriendActivity.class);
        tap(noCode, R.id.share);
        assertEquals("分享图片正在生成中···", toast());
    }

    /** Taps a seller-centre entry and starts the screen that it opened. */
    private <T extends Activity> T open(int id, Class<T> cls) {
        tap(centre, id);
        return next(centre, cls);
    }

    /**
     * Returns the view of the first fragment of the given class in RecordActivity, used for the
     * income and withdrawal tabs.
     */
    private static <T extends Fragment> View fragment(RecordActivity records, Class<T> cls) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static ListView list(Object in, int id) {
        return (ListView) view(in, id);
    }

    private static View row(Object in, int listId, int position) {
        return row(list(in, listId), position);
    }

    private static View row(ListView list, int position) {
        shadowOf(list).populateItems();
        // ListView children cover only the visible rows, so the adapter position is turned into a
        // child index by subtracting the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
