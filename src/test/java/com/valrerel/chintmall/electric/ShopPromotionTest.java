/*
 * Robolectric tests for the nearby shop list and the promotion area: cash coupons on sale,
 * claimable coupons, discounted products, buying cash coupons and the member's own coupons. Tests
 * add rows to the backend store, log in as a member or seller, walk the screens by clicking views,
 * and then check both what is shown and what the store holds. The shop test passes a location
 * through system properties and clears them in finally, so later tests never see them.
 */
package com.valrerel.chintmall.electric;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.PromotionActivity;
import com.valrerel.chintmall.activity.mall.CashActivity;
import com.valrerel.chintmall.activity.mall.CashCouponActivity;
import com.valrerel.chintmall.activity.mall.PayCashActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.fragment.CashCouponFragment;
import com.valrerel.chintmall.fragment.CashCouponListFragment;
import com.valrerel.chintmall.fragment.CouponPromotionFragment;
import com.valrerel.chintmall.fragment.ProductPromotionFragment;
import com.valrerel.chintmall.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopPromotionTest extends ElectricTestBase {

    /**
     * Taps the promotion icon on the main screen and returns the activity that the tap started.
     */
    private PromotionActivity promotions(MainActivity main) {
        main.findViewById(R.id.promotion_area_icon).performClick();
        return next(main, PromotionActivity.class);
    }

    @Test
    public void nearbyShopsShowTheirDistanceFromTheReportedLocationAndPage() {
        // Adds 20 shops with ids 101 to 120 under agent 1, all at one position. With the shops
        // already there this makes 23, which is one page of 20 and 3 more on the next.
        for (int id = 101; id <= 120; id++) {
            JsonObject shop = new JsonObject();
            shop.addProperty("id", id);
            shop.addProperty("agentId", 1);
            shop.addProperty("name", "门店" + id);
            shop.addProperty("latitude", 30.3);
            shop.addProperty("longitude", 120.1);
            server.store().table("shops").add(shop);
        }
        // Set before the screen opens and cleared in finally whether the test passes or fails.
        System.setProperty("location.latitude", "30.28");
        System.setProperty("location.longitude", "120.14");
        try {
            MainActivity main = main(MEMBER, R.id.category);
            ListView list = list(fragment(main, ShopFragment.class, -1));
            assertEquals(20, list.getCount());
            // The first row is the highest new id, so the list is not in ascending id order.
            assertEquals("门店120", text(list.getChildAt(0), R.id.txtProductName));
            scrollToEnd(list);
            // The second page adds the last 3 shops, for 23 in all.
            assertEquals(23, list.getCount());
            scrollToEnd(list);
            View shop = row(list, R.id.txtProductName, "文三路体验店");
            assertEquals("杭州市西湖区文三路100号", text(shop, R.id.txtSubTitle));
            assertEquals("0m", text(shop, R.id.txtPrice));

            ShopFragment shops = fragment(main, ShopFragment.class, -1);
            // Keeps the client that located the list, so it can be compared with the one in use
            // after the sort tap.
            LocationClient located = shops.mLocationClient;
            // Tapping the second header reloads from the first page (back to 20 rows). The old
            // client must be stopped and a new, started one must be in the field.
            shops.getView().findViewById(R.id.topll2).performClick();
            settle();
            assertEquals(20, list.getCount());
            assertFalse(located.isStarted());
            assertTrue(shops.mLocationClient.isStarted());
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
        }
    }

    @Test
    public void promotionPagesListCashCouponsClaimCouponsAndShowProducts() {
        // The seller account's user id is 2, which the claim check below filters on.
        MainActivity main = main(SELLER, R.id.main);
        PromotionActivity promo = promotions(main);
        ViewPager pager = (ViewPager) promo.findViewById(R.id.trade_pager);
        // The pager opens on page 0, the cash coupon list.
        assertEquals(0, pager.getCurrentItem());
        ListView cash = list(fragment(promo, CashCouponFragment.class, -1));
        assertEquals(asList("100元抵120元"), column(cash, R.id.txtCash));

        promo.findViewById(R.id.promotion_type_one).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        ListView coupons = list(fragment(promo, CouponPromotionFragment.class, -1));
        // The three coupons show expired, already claimed and claimable; only the third button can
        // claim.
        assertEquals(asList("已过期", "已领取", "领取"), column(coupons, R.id.button));
        coupons.getChildAt(2).findViewById(R.id.button).performClick();
        settle();
        assertEquals("领取优惠券成功", toast());
        // Exactly one userCoupons row must exist for coupon 1 and user 2, so the claim was stored
        // once.
        assertEquals(1, server.store().where("userCoupons", "promotionOfCouponId", 1).stream()
                .filter(c -> c.get("chintUserId").getAsInt() == 2).count());
        // After claiming, the third row's button switches to the claimed state without leaving the
        // page.
        assertEquals(asList("已过期", "已领取", "已领取"), column(coupons, R.id.button));
        // Tapping a coupon that is already claimed must show no toast at all, checked by comparing
        // the toast count before and after.
        int toasts = ShadowToast.shownToastCount();
        coupons.getChildAt(2).findViewById(R.id.button).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        promo.findViewById(R.id.promotion_type_two).performClick();
        settle();
        assertEquals(2, pager.getCurrentItem());
        ProductPromotionFragment products = fragment(promo, ProductPromotionFragment.class, -1);
        assertEquals("进行中", text(products.getView(), R.id.promotion_status));
        assertEquals("2099-12-31", text(products.getView(), R.id.endTime));
        ListView items = list(products);
        assertEquals(asList("单开单控墙壁开关", "五孔插座 10A", "LED吸顶灯 24W"), column(items, R.id.txtProductName));
        // The discount price of the second product is shown to two decimals.
        assertEquals("折扣价：￥12.75", text(items.getChildAt(1), R.id.txtPromotionPrice));
        // Item position 1 must start ProductDetailActivity with the product id 3 as its "id"
        // extra.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent detail = shadowOf(promo).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));
    }

    @Test
    public void memberBuysCashCouponsForTheChosenNumberAndPaymentStaysUnpaid() {
        MainActivity main = main(MEMBER, R.id.main);
        PromotionActivity promo = promotions(main);
        ListView cash = list(fragment(promo, CashCouponFragment.class, -1));
        assertEquals(asList("立即购买"), column(cash, R.id.txtState));
        cash.performItemClick(cash.getChildAt(0), 0, 0);
        CashActivity buy = next(promo, CashActivity.class);
        View screen = buy.getWindow().getDecorView();
        assertEquals("120元现金券", text(screen, R.id.txtMoney));
        assertEquals("100元抵120元", text(screen, R.id.txtCash));
        // The price of one coupon, the starting count of 1.
        assertEquals("￥100", text(screen, R.id.txtPayMoney));
        // Plus three times and minus once takes the count 1→2→3→4→3, so the total is 3 × 100 =
        // 300.
        for (int id : new int[] {R.id.num_plus, R.id.num_plus, R.id.num_plus, R.id.num_minus}) {
            buy.findViewById(id).performClick();
            settle();
        }
        assertEquals("3", text(screen, R.id.num_box));
        assertEquals("￥300", text(screen, R.id.txtPayMoney));
        ((TextView) buy.findViewById(R.id.num_box)).setText("");
        for (int id : new int[] {R.id.num_minus, R.id.num_plus}) {
            buy.findViewById(id).performClick();
            settle();
        }
        assertEquals("1", text(screen, R.id.num_box));
        assertEquals("￥100", text(screen, R.id.txtPayMoney));
        ((TextView) buy.findViewById(R.id.num_box)).setText("2");

        buy.findViewById(R.id.btn_buy).performClick();
        settle();
        PayCashActivity pay = next(buy, PayCashActivity.class);
        // User 1 is the member; exactly one cash order must exist for them.
        List<JsonObject> orders = server.store().where("cashOrders", "chintUserId", 1);
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).get("number").getAsInt());
        assertEquals(orders.get(0).get("orderNo").getAsString(), text(pay.getWindow().getDecorView(), R.id.txtOrderNo));
        assertEquals("￥200.00", text(pay.getWindow().getDecorView(), R.id.txtMoney));
        // Pressing pay without a finished payment must show a toast, leave the order at status "0"
        // and keep the pay screen open.
        pay.findViewById(R.id.btnPay).performClick();
        settle();
        assertEquals("支付未完成", toast());
        assertEquals("0", orders.get(0).get("status").getAsString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void memberLooksAtHisCashCouponsByTab() {
        MainActivity main = main(MEMBER, R.id.manage);
        main.findViewById(R.id.viewCashCoupon).performClick();
        CashCouponActivity coupons = next(main, CashCouponActivity.class);
        // The "type" argument 0 and 1 picks the unused and the used tab fragment.
        ListView unused = list(fragment(coupons, CashCouponListFragment.class, 0));
        assertEquals(asList("未使用"), column(unused, R.id.txtState));
        assertEquals(asList("已使用"), column(list(fragment(coupons, CashCouponListFragment.class, 1)), R.id.txtState));
        // Tapping an unused coupon must not close the coupon screen.
        unused.performItemClick(unused.getChildAt(0), 0, 0);
        assertFalse(coupons.isFinishing());
    }
}
