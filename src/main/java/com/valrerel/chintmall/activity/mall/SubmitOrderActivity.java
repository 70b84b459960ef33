/*
 * Runs the order-confirmation screen for two sources, a cart checkout (product ids and quantities)
 * and a single-product buy-now. onCreate picks the source from the intent and asks for the user's
 * addresses, and initView asks the server to price the order with the current coupon, cash-coupon
 * and promotion values. Each picker result or cancel button changes one of those values and calls
 * initView again, so the totals and item list are always the server's latest answer. onResponce
 * sends each reply by its request key: it fills the address, refills dataSet for the adapter, or
 * opens payment after an order is created.
 */
package com.valrerel.chintmall.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.EmptyActivity;
import com.valrerel.chintmall.activity.order.CouponActivity;
import com.valrerel.chintmall.activity.setting.AddressManagementActivity;
import com.valrerel.chintmall.adapter.CartProductAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.chintmall.model.CartItem;
import com.valrerel.chintmall.model.ChintUserAddress;
import com.valrerel.chintmall.model.Order;
import com.valrerel.chintmall.model.Product;
import com.valrerel.chintmall.model.SettlementResult;
import com.valrerel.chintmall.model.ShoppingCart;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单，两个表，cart、buy_now
 */
public class SubmitOrderActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    /**
     * Request codes tell onActivityResult which picker is returning: coupon, address or cash
     * coupon.
     */
    private static final int REQUEST_COUPON = 22;
    private static final int REQUEST_ADDRESS = 23;
    private static final int REQUEST_CASH_COUPON = 24;
    @Bind(R.id.txtCouponMessage)
    TextView txtCouponMessage;
    @Bind(R.id.txtCashCouponMessage)
    TextView txtCashCouponMessage;
    @Bind(R.id.txtGoodsMessage)
    TextView txtGoodsMessage;
    @Bind(R.id.i_f_listview)
    ListView listView;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @Bind(R.id.txtAmount)
    TextView txtAmount;
    @Bind(R.id.textview_receiver_mobile_content)
    TextView textview_receiver_mobile_content;// 收货人电话
    @Bind(R.id.textview_receiver_name_content)
    TextView textview_receiver_name_content;// 收货人姓名
    @Bind(R.id.textview_receiver_address_content)
    TextView textview_receiver_address_content;// 收货人地址
    @Bind(R.id.layout_receiver_info)
    View layout_receiver_info;// 收货人信息布局,在收货人地址不存在时为隐藏了
    @Bind(R.id.layout_receiver_empty)
    View layout_receiver_empty;
    @Bind(R.id.imgArrow)
    ImageView imgArrow;// 优惠券的箭头
    @Bind(R.id.imgCashArrow)
    ImageView imgCashArrow;// 现金券的箭头
    @Bind(R.id.btnCancel)
    Button btnCancel;// 取消使用优惠
    @Bind(R.id.btnCashCancel)
    Button btnCashCancel;// 取消使用现金券
    private CartProductAdapter mAdapter;
    private Product mProduct;
    private String number;
    private ShoppingCart shoppingCart;
    /**
     * This default is never used, because onCreate overwrites it with an extra whose default is
     * false, so a missing extra means the buy-now path.
     */
    private boolean fromShoppingCart = true;// 是否来自购物车
    private ChintUserAddress mAddress; // 订单地址
    /**
     * The adapter is built on this same list object, so the replies change it in place (clear,
     * then add) and then call notifyDataSetChanged instead of replacing it.
     */
    private List<CartItem> dataSet = new ArrayList<>();
    /**
     * The string "0" means no coupon; it is sent unchanged to every pricing and order request.
     */
    private String couponId = "0";// 优惠券id
    private String totalAmount = "";// 总额 未折扣
    /**
     * Each settlement response sets this, and it is handed to the coupon picker. It
     * stays null until that response arrives.
     */
    String payAmount;
    /**
     * Only the buy-now reply sets this; on the cart path it stays null.
     */
    SettlementResult settle;
    /**
     * This value is sent with each request and then replaced by the isPromotion the server
     * returns, so the next request repeats the server's choice.
     */
    private String isPromotion = "1";// 是否使用优惠券或促销。
    private String ids;// 购物车的商品ids
    private String numbers;// 购物车的商品对应的数量
    private String couponOfCashId = "0";// 使用的现金券的id,默认没使用值为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        // Later steps depend on this flag: the cart path needs ids and numbers, and the buy-now
        // path needs mProduct and number.
        fromShoppingCart = getIntent().getBooleanExtra("fromShoppingCart", false);
        titleView.setText("提交订单");
        // The "1" argument is passed through as is; the reply is handled under the address-list
        // key in onResponce, which takes the first entry as the default address.
        ApiClient.getApiService().addressList("1", this, new TypeToken<ResultDO<List<ChintUserAddress>>>() {
        }.getType());
        mAdapter = new CartProductAdapter(mContext, dataSet);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // The click is resolved through dataSet, which the list shows, so position maps
                // straight to the CartItem whose product detail opens.
                bundle.putInt("id", dataSet.get(position).getProductId());
                openActivity(ProductDetailActivity.class, bundle);
            }
        });

        if (fromShoppingCart) {
            ids = getIntent().getStringExtra("ids");// 商品id
            numbers = getIntent().getStringExtra("numbers");//商品对应的数量
        } else {
            mProduct = (Product) getIntent().getSerializableExtra("product");
            number = getIntent().getStringExtra("number");
        }
        initView();
    }

    /**
     * Re-prices the order with the current couponId, couponOfCashId and isPromotion. It is called
     * once from onCreate and again after each coupon change, so the screen always shows the latest
     * server totals rather than a total worked out here.
     */
    public void initView() {
        if (fromShoppingCart) {
            ApiClient.getApiService().cartCaculate(ids, // 购物车跳转
                    numbers, isPromotion, couponId,couponOfCashId, this, new TypeToken<ResultDO<ShoppingCart>>() {
                    }.getType());
        } else { // 立即购买跳转
            // mProduct must have been read in onCreate; buy-now pricing sends its id together with
            // the quantity string number.
            ApiClient.getApiService().buyNowCaculate(
                    String.valueOf(mProduct.getId()), number, isPromotion,
                    couponId,couponOfCashId, this, new TypeToken<ResultDO<SettlementResult>>() {
                    }.getType());
        }
    }

    @OnClick(R.id.addr)
    void addr() {
        intent = new Intent(mContext, AddressManagementActivity.class);
        intent.putExtra("add", true);
        // The result returns under REQUEST_ADDRESS and is used only when resultCode is RESULT_OK.
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @OnClick(R.id.txtCashCouponMessage)
    void txtCashCouponMessage() {
        intent = new Intent(mContext, CashCouponActivity.class);
        startActivityForResult(intent, REQUEST_CASH_COUPON);
    }

    @OnClick(R.id.txtCouponMessage)
    void txtCouponMessage() {
        intent = new Intent(mContext, CouponActivity.class);
        // The coupon picker is given payAmount, the amount after discounts, not totalAmount.
        intent.putExtra("totalAmount", payAmount);// 折扣后的金额
        startActivityForResult(intent, REQUEST_COUPON);
    }

    @OnClick(R.id.txtPay)
    void submitOrder() {
        // mAddress is set either by the address-list reply or by the address picker; without it no
        // order request is sent.
        if (mAddress == null) {
            ToastUtils.showToast(mContext, "请先选择一个地址");
            return;
        }
        // The cart order sends ids but not numbers, while buy-now sends the product id and number;
        // both send the same coupon and promotion values used for pricing.
        if (fromShoppingCart) {
            ApiClient.getApiService().makeOrder(
                    String.valueOf(mAddress.getId()), ids, isPromotion,
                    couponId,couponOfCashId, this, new TypeToken<ResultDO<Order>>() {
                    }.getType());
        } else {
            ApiClient.getApiService().buyNowOrder(
                    String.valueOf(mProduct.getId()), number,
                    String.valueOf(mAddress.getId()), isPromotion, couponId,couponOfCashId,
                    this, new TypeToken<ResultDO<Order>>() {
                    }.getType());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon id and label are applied only when the picker returns RESULT_OK with data;
        // otherwise the earlier choice stays.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK) { // 优惠券回来
            if (data != null) {
                couponId = data.getStringExtra("id");
                txtCouponMessage.setText("优惠券促销:满"
                        + data.getStringExtra("full") + "减"
                        + data.getStringExtra("reduce")); // 已选择
                imgArrow.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                isPromotion = "1";// 使用了优惠券需要传1，没有传0
                // Re-pricing after the choice makes the totals reflect the new coupon before the
                // user pays.
                initView();
            }
        }
        // 现金券回来
        if (requestCode == REQUEST_CASH_COUPON && data != null) {
            couponOfCashId = data.getStringExtra("couponOfCashId");// 使用的现金券id,用于再次确定提交订单时传递
            txtCashCouponMessage.setText(data.getStringExtra("baseAmount") + "元抵"
                    + data.getStringExtra("deductionAmount") + "元"); // 已选择
            imgCashArrow.setVisibility(View.GONE);
            btnCashCancel.setVisibility(View.VISIBLE);
            initView();
        }
        // The address is rebuilt from extras rather than taken from the list; a missing addressId
        // becomes 0 through getIntExtra's default.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                mAddress = new ChintUserAddress();
                mAddress.setId(data.getIntExtra("addressId", 0));
                mAddress.setPhone(data.getStringExtra("phone"));
                mAddress.setReceiver(data.getStringExtra("receiver"));
                mAddress.setLocation(data.getStringExtra("location"));
                layout_receiver_empty.setVisibility(View.GONE);
                layout_receiver_info.setVisibility(View.VISIBLE);

                // 收货人电话
                textview_receiver_mobile_content.setText(mAddress.getPhone());
                // 收货人姓名
                textview_receiver_name_content
                        .setText(mAddress.getReceiver());
                // 收货人地址
                textview_receiver_address_content.setText(mAddress.getLocation());
            } else {
                // A RESULT_OK with no data shows the empty-address layout.
                layout_receiver_empty.setVisibility(View.VISIBLE);
                layout_receiver_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the coupon to the no-coupon value "0", restores the label and arrow, and re-prices
     * the order.
     */
    @OnClick(R.id.btnCancel)
    void cancel() {
        couponId = String.valueOf(0);// 传0，表示没有使用优惠券
        txtCouponMessage.setText("使用优惠券");
        imgArrow.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        // isPromotion goes back to "1" here, as after choosing a coupon; the next pricing reply
        // may change it.
        isPromotion = "1";
        initView();
    }

    /**
     * Same reset as cancel() but for the cash coupon; isPromotion is left as it is.
     */
    @OnClick(R.id.btnCashCancel)
    void btnCashCancel() {
        couponOfCashId = String.valueOf(0);
        txtCashCouponMessage.setText("使用现金券");
        imgCashArrow.setVisibility(View.VISIBLE);
        btnCashCancel.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void onFailure() {
        // Every request shares this single failure callback, so a failed pricing, address or order
        // call all show the same network message.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onResponce(String key, Object result) {
        // Keys are the request paths, so each reply is matched to the request that produced it; an
        // unknown key does nothing.
        switch (key) {
            case "chint/mobile/chintUserAddress/list":
                ResultDO<List<ChintUserAddress>> results = (ResultDO<List<ChintUserAddress>>) result;
                // Only code 0 counts as success; any other code leaves the address views as they
                // were, with no message.
                if (results.getCode() == 0) {
                    List<ChintUserAddress> addresses = results.getResult();
                    if (addresses != null && addresses.size() > 0) {
                        // The first address in the list becomes the order address until the user
                        // picks another.
                        mAddress = addresses.get(0);
                        layout_receiver_empty.setVisibility(View.GONE);
                        layout_receiver_info.setVisibility(View.VISIBLE);

                        // 收货人电话
                        textview_receiver_mobile_content.setText(mAddress
                                .getPhone());
                        // 收货人姓名
                        textview_receiver_name_content.setText(mAddress
                                .getReceiver());
                        // 收货人地址
                        textview_receiver_address_content.setText(mAddress
                                .getLocation());
                    } else {
                        layout_receiver_empty.setVisibility(View.VISIBLE);
                        layout_receiver_info.setVisibility(View.GONE);
                    }
                }
                break;
            case "chint/mobile/orderCartProduct/countOrderOnbuyNow":
                ResultDO<SettlementResult> results2 = (ResultDO<SettlementResult>) result;

                if (results2.getCode() == 0) {
                    // A buy-now reply describes a single product, so the list is rebuilt as one
                    // CartItem; for example, number "3" becomes setNumber(3) next to the server's
                    // name, price and picture.
                    dataSet.clear();
                    settle = results2.getResult();
                    payAmount = settle.getPayAmount();
                    totalAmount = settle.getTotalAmount();
                    txtTotalAmount.setText("合计：￥" + totalAmount);
                    txtAmount.setText("折扣后金额:￥" + settle.getPayAmount());
                    txtGoodsMessage.setText(settle.getProductMsg());
                    // From here on, the server's isPromotion is what initView and submitOrder
                    // send.
                    isPromotion = settle.getIsPromotion();
                    CartItem item = new CartItem();
                    item.setNumber(Integer.parseInt(number));
                    item.setProductName(settle.getProductName());
                    item.setProductPictureUrl(settle.getProductPictureUrl());
                    item.setProductPrice(settle.getProductPrice());
                    item.setProductIsPromotion(settle.getProductIsPromotion());
                    item.setProductId(settle.getProductId());
                    dataSet.add(item);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // On a cart reply the list is refilled from getOrderCartProducts() and payAmount is
            // refreshed for the coupon picker.
            case "chint/mobile/orderCartProduct/countCart":
                ResultDO<ShoppingCart> results3 = (ResultDO<ShoppingCart>) result;

                if (results3.getCode() == 0) {
                    shoppingCart = results3.getResult();
                    payAmount = results3.getResult().getPayAmount();
                    dataSet.clear();
                    dataSet.addAll(results3.getResult().getOrderCartProducts());
                    totalAmount = results3.getResult().getTotalAmount();
                    txtTotalAmount.setText("合计：￥" + totalAmount);
                    txtAmount.setText("折扣后金额:￥" + results3.getResult().getPayAmount());
                    txtGoodsMessage.setText(results3.getResult().getProductMsg());
                    mAdapter.notifyDataSetChanged();
                    isPromotion = shoppingCart.getIsPromotion();
                }
                break;
            // Both order-creation keys share this handling, because each returns a ResultDO of
            // Order.
            case "chint/mobile/chintOrder/createOrderOnBuyNow":
            case "chint/mobile/chintOrder/createOrder":
                ResultDO<Order> orderResult = (ResultDO<Order>) result;
                if (orderResult.getCode() == 0) {
                    // The UpdateOrderList event is posted before this screen navigates, so
                    // listeners can refresh their order lists whether or not payment is needed.
                    EventBus.getDefault().post(new UpdateOrderList());
                    // 表明是免费购买,无需支付直接跳转
                    if (orderResult.getResult().getPayAmount().equals(0d)) {
                        ToastUtils.showToast(mContext, "无需支付正在为您跳转...");
                        intent = new Intent(mContext, EmptyActivity.class);
                        intent.putExtra("type", EmptyActivity.TYPE_OPEN_ORDER);
                        intent.putExtra("page", 2);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderResult.getResult().getOrderId());
                    bundle.putString("orderNo", orderResult.getResult().getOrderNo());
                    // Concatenating with "" turns the amount into a string; for example, 12.5
                    // becomes "12.5".
                    bundle.putString("money", "" + orderResult.getResult().getPayAmount());// 实付金额
                    openActivity(PayOrderActivity.class, bundle);
                    // The order is made, so this screen closes and cannot send it a second time.
                    finish();
                } else {
                    // When the order is refused, the server's own message is shown and the screen
                    // stays open, so the user can change the address or coupons and submit again.
                    ToastUtils.showToast(mContext, orderResult.getMessage());
                }
        }
    }
}
