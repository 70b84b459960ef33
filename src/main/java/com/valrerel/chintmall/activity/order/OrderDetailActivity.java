/*
 * Displays one order, whose id comes from the launching intent. onCreate binds the views, attaches
 * the product list adapter and requests the order. onResponce receives results keyed by request
 * path, fills dataSet and mOrder, and calls updateView, which sets the status text, the button
 * label, the visible time rows and the contact rows. The bottom button uses the same status code
 * in commit to pay, confirm receipt or open commenting. A successful confirmation posts an
 * UpdateOrderList event and closes the screen. Taps on contact phone numbers go through onClick to
 * call. mOrder stays null until the first successful load.
 */
package com.valrerel.chintmall.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.mall.PayOrderActivity;
import com.valrerel.chintmall.activity.mall.ProductDetailActivity;
import com.valrerel.chintmall.adapter.OrderProductAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.chintmall.model.ChintUserAddress;
import com.valrerel.chintmall.model.Order;
import com.valrerel.chintmall.model.SimpleProduct;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpResponseInterface so API requests made with this as the callback report back to
 * onResponce or onFailure. It also implements View.OnClickListener for the contact phone rows.
 */
public class OrderDetailActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface, View.OnClickListener {
    @Bind(R.id.txtStatus)
    TextView txtStatus;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtPhone)
    TextView txtPhone;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.i_f_listview)
    ListView listView;
    @Bind(R.id.btnComment)
    Button btnComment;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtCount)
    TextView txtCount;
    @Bind(R.id.txtOrderTime)
    TextView txtOrderTime;
    @Bind(R.id.viewPayTime)
    LinearLayout viewPayTime;
    @Bind(R.id.viewSendTime)
    LinearLayout viewSendTime;
    @Bind(R.id.viewReceive)
    LinearLayout viewReceive;
    @Bind(R.id.viewSeller)
    LinearLayout viewSeller;
    @Bind(R.id.viewDistributor)
    LinearLayout viewDistributor;

    @Bind(R.id.txtOrderNo)
    TextView txtOrderNo;
    @Bind(R.id.txtPayTime)
    TextView txtPayTime;
    @Bind(R.id.txtSendTime)
    TextView txtSendTime;
    @Bind(R.id.txtReceiveTime)
    TextView txtReceiveTime;
    @Bind(R.id.txtSellerName)
    TextView txtSellerName;
    @Bind(R.id.txtSellerPhone)
    TextView txtSellerPhone;
    @Bind(R.id.txtDistributorName)
    TextView txtDistributorName;
    @Bind(R.id.txtDistributorPhone)
    TextView txtDistributorPhone;
    @Bind(R.id.txtPromotion)
    TextView txtPromotion;

    @Bind(R.id.viewAgent)
    LinearLayout viewAgent;
    @Bind(R.id.txtAgentName)
    TextView txtAgentName;
    @Bind(R.id.txtAgentPhone)
    TextView txtAgentPhone;
    @Bind(R.id.viewButton)
    RelativeLayout viewButton;

    private String orderId;

    OrderProductAdapter adapter;
    /**
     * The adapter is given this same list instance, so changing it and then calling
     * notifyDataSetChanged is how the product list refreshes.
     */
    List<SimpleProduct> dataSet = new ArrayList<>();
    Order mOrder;
    ChintUserAddress mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding has to follow setContentView, because the views are found in that layout, and it
        // has to come before the title field is used on the next line.
        ButterKnife.bind(this);

        title.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // The adapter receives dataSet, which is empty here and is filled only when the order
        // response arrives.
        adapter = new OrderProductAdapter(mContext, dataSet, LayoutInflater.from(mContext));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The product id is held as a string and is parsed into the int "id" extra for
                // ProductDetailActivity; a non-numeric id makes parseInt throw.
                bundle.putInt("id", Integer.parseInt(dataSet.get(position).getProductId()));
                openActivity(ProductDetailActivity.class, bundle);
            }
        });
        // The request is asynchronous, so the views stay in their layout defaults until onResponce
        // handles the getOneOrder key.
        getOneOrder();
    }

    /**
     * The button's action follows the status: "0" pays, "2" confirms receipt and "3" opens
     * commenting. Any other status does nothing here, and neither does a tap before the order
     * has loaded.
     */
    @OnClick(R.id.btnComment)
    void commit() {
        if (mOrder == null) {
            return;
        }
        if (mOrder.getOrderStatus().equals("0")) {
            //付款
            intent = new Intent(mContext, PayOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mOrder.getId());
            bundle.putString("orderNo", mOrder.getOrderNo());
            // The amount is turned into a string by concatenation, so for example a payAmount of
            // 12.5 is passed as "12.5".
            bundle.putString("money", "" + mOrder.getPayAmount());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (mOrder.getOrderStatus().equals("2")) {//确认收货
            // Confirming receipt takes two steps: "确认" sends the request, and the screen closes
            // only when onResponce sees the confirmOrder key with code 0. "取消" just dismisses the
            // dialog.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否确认收货?").setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 隐藏掉对话框
                    dialog.cancel();
                }
            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认收货接口
                    ApiClient.getApiService().comfirmOrder(mOrder.getId(), OrderDetailActivity.this, new TypeToken<ResultDO>() {
                    }.getType());

                }
            }).show();
            //评论
        } else if (mOrder.getOrderStatus().equals("3")) {
            Intent intent = new Intent(mContext, CommentActivity.class);
            intent.putExtra("orderId", mOrder.getId());
            startActivity(intent);

        }
    }

    /**
     * The type token tells the API layer to parse the reply as ResultDO<Order>, which is the cast
     * onResponce applies to this key.
     */
    private void getOneOrder() {
        ApiClient.getApiService().getOneOrder(orderId, this, new TypeToken<ResultDO<Order>>() {
        }.getType());
    }

    /**
     * Requires mOrder to be loaded and to carry an address; it is called only after a successful
     * load. Visibility is only ever set here, never reset, so each status branch shows or hides
     * just what it names. An unrecognized status leaves the status text empty.
     */
    private void updateView() {
        txtOrderNo.setText(mOrder.getOrderNo());
        String status = "";
        // For example, status "2" shows "配送中", reveals the pay-time and send-time rows and labels
        // the button "确认收货", and commit handles that same status code by asking to confirm
        // receipt.
        if (mOrder.getOrderStatus().equalsIgnoreCase("0")) {
            status = "待付款";
            btnComment.setText("付款");
        } else if (mOrder.getOrderStatus().equalsIgnoreCase("1")) {
            status = "待发货";
            btnComment.setVisibility(View.GONE);

            viewPayTime.setVisibility(View.VISIBLE);
        } else if (mOrder.getOrderStatus().equalsIgnoreCase("2")) {
            status = "配送中";
            viewPayTime.setVisibility(View.VISIBLE);
            viewSendTime.setVisibility(View.VISIBLE);
            btnComment.setText("确认收货");
        } else if (mOrder.getOrderStatus().equalsIgnoreCase("3")) {
            status = "已完成";

            viewPayTime.setVisibility(View.VISIBLE);
            viewSendTime.setVisibility(View.VISIBLE);
            viewReceive.setVisibility(View.VISIBLE);

            btnComment.setVisibility(View.VISIBLE);
            btnComment.setText("评论");
        } else if (mOrder.getOrderStatus().equalsIgnoreCase("4")) {
            viewPayTime.setVisibility(View.VISIBLE);
            viewSendTime.setVisibility(View.VISIBLE);
            viewReceive.setVisibility(View.VISIBLE);

            viewButton.setVisibility(View.GONE);
            status = "已评价";
        } else if (mOrder.getOrderStatus().equalsIgnoreCase("5")) {
            viewButton.setVisibility(View.GONE);
            status = "已取消";
        }

        txtStatus.setText(status);

        mAddress = mOrder.getChintUserAddress();
        txtPhone.setText(mAddress.getPhone());
        txtName.setText(mAddress.getReceiver());
        txtAddress.setText(mAddress.getLocation());
        // Values are joined as they come. For example, 3 products, a total of 100, a coupon
        // message X and a payment of 90 give "共计3件商品,应付：100", a line break, then "X,实付：90".
        txtCount.setText("共计" + mOrder.getOrderProducts().size() + "件商品,应付：" + mOrder.getTotalAmount() +
                "\n" + mOrder.getCouponOfCashMsg() + ",实付：" + mOrder.getPayAmount());

        //订单的时间状态
        txtOrderTime.setText(mOrder.getCreateTime());
        txtPayTime.setText(mOrder.getPayTime());
        txtSendTime.setText(mOrder.getSendTime());
        txtReceiveTime.setText(mOrder.getReceiveTime());

        //按用户类型显示联系人
        String userType = BaseApplication.getInstance().getMember().getUserType();
        if (userType.equals("0")) {
            viewAgent.setVisibility(View.VISIBLE);
            txtAgentName.setText("代理商：" + mOrder.getAgent().getName());
            txtAgentPhone.setText(mOrder.getAgent().getPhone());
            // Passing this routes taps on the number to onClick, which dials the agent's phone.
            txtAgentPhone.setOnClickListener(this);

            viewSeller.setVisibility(View.GONE);
            viewDistributor.setVisibility(View.GONE);

        } else if (userType.equals("1")) {
            viewSeller.setVisibility(View.VISIBLE);
            txtSellerName.setText("创客：" + mOrder.getSeller().getName());
            txtSellerPhone.setText(mOrder.getSeller().getPhone());
            txtSellerPhone.setOnClickListener(this);

            viewDistributor.setVisibility(View.GONE);
            viewAgent.setVisibility(View.GONE);
        } else {
            viewAgent.setVisibility(View.GONE);
            if (mOrder.getSeller() != null) {
                viewSeller.setVisibility(View.VISIBLE);
                txtSellerName.setText("创客：" + mOrder.getSeller().getName());
                txtSellerPhone.setText(mOrder.getSeller().getPhone());
                txtSellerPhone.setOnClickListener(this);
            }
            if (mOrder.getDistributor() != null) {
                viewDistributor.setVisibility(View.VISIBLE);
                txtDistributorName.setText("经销商：" + mOrder.getDistributor().getName());
                txtDistributorPhone.setText(mOrder.getDistributor().getPhone());
                txtDistributorPhone.setOnClickListener(this);
            }
        }
        txtPromotion.setText(mOrder.getPromotionMsg());
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/chintOrder/getOneOrder":
                ResultDO<Order> resultDO = (ResultDO<Order>) result;
                if (resultDO.getCode() == 0) {
                    // Clearing first makes a repeated load replace the product list instead of
                    // appending to it.
                    dataSet.clear();
                    mOrder = resultDO.getResult();
                    dataSet.addAll(mOrder.getOrderProducts());
                    adapter.notifyDataSetChanged();

                    updateView();
                }
                break;
            case "chint/mobile/chintOrder/confirmOrder":
                ResultDO confirmResult = (ResultDO) result;
                if (confirmResult.getCode() == 0) {
                    ToastUtils.showToast(mContext, "收货成功！");
                    // The event lets other screens that listen for UpdateOrderList refresh their
                    // lists before this screen closes.
                    EventBus.getDefault().post(new UpdateOrderList());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure() {
        // Every failed request shows the same toast, and nothing is retried or changed.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onClick(View v) {
        // Each case reads the number again from mOrder instead of from the text view, so it dials
        // the value the order holds.
        switch (v.getId()) {
            case R.id.txtSellerPhone:
                call(mOrder.getSeller().getPhone());
                break;
            case R.id.txtDistributorPhone:
                call(mOrder.getDistributor().getPhone());
                break;
            case R.id.txtAgentPhone:
                call(mOrder.getAgent().getPhone());
                break;
        }
    }

    public void call(String phone) {
        // Only the length is checked, counted in characters rather than digits, so a 10-character
        // number is rejected with a toast and any 11-character string is dialed.
        if (phone.length() != 11) {
            ToastUtils.showToast(mContext, "电话号码不合法");
        } else {
            // It dials at once rather than opening the dialer, and needs the CALL_PHONE permission.
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }
}
