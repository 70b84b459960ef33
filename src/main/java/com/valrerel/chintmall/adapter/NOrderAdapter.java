/*
 * Adapts a list of orders to rows with order number, status, seller name, phone, photo and
 * promised visit time. For statuses 0 and 1, getView shows the action button with its position in
 * the tag and this adapter as its listener. onClick reads that position back, re-checks the
 * order's status and forwards to the CartCallback given at construction: status 0 goes to
 * cancelOrder, status 1 to commitOrder. Status 2 hides the button area, so no callback can fire
 * for it.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.EOrder;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

/**
 * 普通用户订单列表
 */
public class NOrderAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private List<EOrder> dataSet;
    private int mItemSize;

    /**
     * Receives button actions by position. onClick calls it without a null check, so the
     * constructor must be given one.
     */
    private CartCallback cartCallBack;

    public interface CartCallback {
        void cancelOrder(int position);

        void commitOrder(int position);
    }

    public NOrderAdapter(Context context, List<EOrder> data, CartCallback back) {
        this.dataSet = data;
        this.mContext = context;
        // 80 dp converted to pixels, the square size the seller photo is decoded to.
        mItemSize = PixUtils.dip2px(context, 80);
        this.cartCallBack = back;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_electrician_order_item_normal, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EOrder eOrder = dataSet.get(position);
        // Status strings are compared case-insensitively. 0 means awaiting acceptance, with a
        // cancel button. 1 means awaiting review, with a review button. 2 means completed, with
        // the button area hidden.
        viewHolder.txtOrderNo.setText("订单号：" + eOrder.getOrderNo());
        // 订单状态：0 待接单 1 待评价 2 已完成
        if (eOrder.getOrderStatus().equalsIgnoreCase("0")) {
            viewHolder.txtOrderState.setText("待接单");
            viewHolder.viewButton.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setText("取消订单");
            // The position tag lets the shared onClick find which order was tapped.
            viewHolder.btnCancel.setTag(position);
            viewHolder.btnCancel.setOnClickListener(this);
        } else if (eOrder.getOrderStatus().equalsIgnoreCase("1")) {
            viewHolder.txtOrderState.setText("待评价");
            viewHolder.viewButton.setVisibility(View.VISIBLE);
            viewHolder.btnCancel.setText("评价");
            viewHolder.btnCancel.setTag(position);
            viewHolder.btnCancel.setOnClickListener(this);
        } else if (eOrder.getOrderStatus().equalsIgnoreCase("2")) {
            viewHolder.txtOrderState.setText("已完成");
            viewHolder.viewButton.setVisibility(View.GONE);
        }
        viewHolder.txtName.setText(eOrder.getSellerName());
        viewHolder.txtPhone.setText(eOrder.getSellerPhone());
        viewHolder.txtPromiseTime.setText("预约上门时间：" + eOrder.getPromiseTime());
        // The seller picture path is appended to a fixed base URL, and the placeholder shows until
        // it loads.
        Picasso.with(mContext)
                .load("http://shopadmin.example/uploadimages" + eOrder.getSellerPicturel())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into(viewHolder.imgPerson);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // getView stores the tag as an Integer, and it unboxes here. Only btnCancel registers this
        // listener.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.btnCancel:
                // 订单状态：0 待接单 1 待评价 2 已完成
                EOrder eOrder = dataSet.get(position);
                // Status is re-read at click time, so the call follows the current data. A status
                // of 2 or any other value triggers nothing.
                if (eOrder.getOrderStatus().equalsIgnoreCase("0")) {
                    cartCallBack.cancelOrder(position);
                } else if (eOrder.getOrderStatus().equalsIgnoreCase("1")) {
                    cartCallBack.commitOrder(position);
                }
                break;
        }
    }

    class ViewHolder {
        @Bind(R.id.txtOrderNo)
        TextView txtOrderNo;
        @Bind(R.id.txtOrderState)
        TextView txtOrderState;
        @Bind(R.id.imgPerson)
        ImageView imgPerson;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtPhone)
        TextView txtPhone;
        @Bind(R.id.txtPromiseTime)
        TextView txtPromiseTime;
        @Bind(R.id.btnCancel)
        Button btnCancel;
        @Bind(R.id.viewButton)
        RelativeLayout viewButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
