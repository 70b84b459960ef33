/*
 * Shows the products of one order so the user can rate and review each one, then submits all the
 * reviews in a single request. onCreate reads the order id from the intent, requests that order
 * and sets up the list, and the order response fills dataSet and refreshes the adapter. Tapping
 * submit reads each row's rating and text and sends them as three joined lists. On success it
 * posts an order-list update event and closes.
 */
package com.valrerel.chintmall.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.CommentAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateOrderList;
import com.valrerel.chintmall.model.Order;
import com.valrerel.chintmall.model.SimpleProduct;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtSet)
    TextView txtSet;

    /**
     * 评论ListView
     */
    @Bind(R.id.listview)
    ListView listview;

    private CommentAdapter adapter;

    private List<SimpleProduct> dataSet = new ArrayList<>();

    /**
     * Taken from the "orderId" intent extra and used for both the order fetch and the comment
     * submit.
     */
    private String orderId;
    private Order order;
    /**
     * 商品ID（集合）
     */
    List<String> ids = new ArrayList<>();
    /**
     * 商品评分（星级×2）
     */
    List<String> scores = new ArrayList<>();
    /**
     * 评论
     */
    List<String> contents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        getOrderOne();
        initControl();
    }

    /**
     * 获取订单详情
     */
    private void getOrderOne() {
        ApiClient.getApiService().getOneOrder(orderId, this, new TypeToken<ResultDO<Order>>() {
        }.getType());
    }

    /**
     * 初始化控件
     */
    private void initControl() {
        title.setText("评论");
        //提交按钮
        txtSet.setVisibility(View.VISIBLE);
        txtSet.setText("提交");
        // The adapter is given dataSet itself, so adding to dataSet and then calling
        // notifyDataSetChanged is how rows appear.
        adapter = new CommentAdapter(mContext, dataSet);
        listview.setAdapter(adapter);
    }

    /**
     * 提交评论
     */
    @OnClick(R.id.txtSet)
    void commit() {
        // Clearing first keeps a second submit, for instance one after a server error, from
        // sending the earlier entries again.
        ids.clear();
        scores.clear();
        contents.clear();
        for (int i = 0; i < dataSet.size(); i++) {
            ids.add(dataSet.get(i).getProductId());
            //listview中的View
            View view = listview.getChildAt(i);
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            // Stars are doubled before sending; for example, a 3.5-star rating is sent as "7.0".
            scores.add(String.valueOf(ratingBar.getRating() * 2));
            EditText txtContent = (EditText) view.findViewById(R.id.txtContent);
            contents.add(txtContent.getText().toString());
        }
        // The dialog shown here is dismissed in the comment response branch and in onFailure.
        showLoadingDialog();
        ApiClient.getApiService().orderComment(orderId, StringUtils.listToString(ids), StringUtils.listToString(scores), StringUtils.listToString(contents), this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // Responses are told apart by request path, and any other key is ignored.
        switch (key) {
            case "chint/mobile/chintOrder/getOneOrder":
                ResultDO<Order> resultDO = (ResultDO<Order>) result;
                // A code other than 0 leaves the list empty and shows no message.
                if (resultDO.getCode() == 0) {
                    order = resultDO.getResult();
                    dataSet.addAll(order.getOrderProducts());
                    adapter.notifyDataSetChanged();
                }
                break;
            case "chint/mobile/chintOrder/commentOrder":
                dissMissDialog();
                ResultDO resultDO1 = (ResultDO) result;
                if (resultDO1.getCode() == 0) {
                    ToastUtils.showToast(mContext, "订单评论成功");
                    // Broadcasts an UpdateOrderList event on the shared bus before the screen
                    // closes.
                    EventBus.getDefault().post(new UpdateOrderList());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO1.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Called for a failure of either request, and the same toast is shown in both cases.
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络异常或超时");
    }
}
