/*
 * Feeds a ListView with one row per Order. Each row shows the order number, a status label, the
 * item count and price totals, a nested product list and up to two action buttons. getView fills a
 * new or recycled row through its ViewHolder and tags each clickable view with the row position.
 * onClick then uses the tapped view's ID and the order's status code to make one CartCallback
 * call. The host supplies the order list and the callback, and the adapter keeps the references it
 * was given.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Order;

import java.util.List;

public class OrderAdapter extends BaseAdapter implements View.OnClickListener {
    private int invalidPos = -1;
    private Context mContext;
    private List<Order> orderList;
    private CartCallback cartCallback;

    /**
     * These are the actions a row can request. Each one receives the order's adapter position,
     * which the host resolves against the same list it passed in.
     */
    public interface CartCallback {
        void cancelOrder(int position);

        void payOrder(int position);

        void takeOver(int position);

        void comment(int position);

        void openDetail(int position);
    }

    public OrderAdapter(Context context, List<Order> orderList, CartCallback cartCallback) {
        mContext = context;
        this.orderList = orderList;
        this.cartCallback = cartCallback;
    }

    public int getInvalidPos() {
        return invalidPos;
    }

    public void setInvalidPos(int invalidPos) {
        this.invalidPos = invalidPos;
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener must carry its row position as an Integer tag, because
        // getView sets that tag and this cast relies on it.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.btnCancel:
                cartCallback.cancelOrder(position);
                break;
            case R.id.viewOrderDetail:
                cartCallback.openDetail(position);
                break;
            case R.id.listProduct:
                cartCallback.openDetail(position);
                break;
            // The one pay button serves three actions chosen by status: code 0 pays, 2 confirms
            // receipt and 3 opens commenting. Any other code does nothing here. This matches
            // getView, which hides the button for 1 and disables it for 4 and 5.
            case R.id.btnPay: {
                Order order = orderList.get(position);
                if (order.getOrderStatus().equalsIgnoreCase("0"))
                {
                    cartCallback.payOrder(position);
                }else if (order.getOrderStatus().equalsIgnoreCase("2"))
                {
                    cartCallback.takeOver(position);
                }else if (order.getOrderStatus().equalsIgnoreCase("3"))
                {
                    cartCallback.comment(position);
                }

                break;
            }
        }
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Order order = orderList.get(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A fresh product adapter is built on every bind, so a recycled row never shows another
        // order's products. Its count also feeds the total-items label below.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(mContext, order.getOrderProducts(), LayoutInflater.from(mContext));

        viewHolder.listProduct.setAdapter(orderProductAdapter);

        viewHolder.listProduct.setTag(position);
        // Tapping an item in the nested list opens the same detail as tapping the row. The
        // listener captures this call's final position, so each bind replaces it.
        viewHolder.listProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                cartCallback.openDetail(position);
            }
        });
        viewHolder.txtOrderTime.setText(order.getOrderNo());
        // The adapter itself is the click listener for both buttons and the detail area. The
        // position tag is the only thing that tells onClick which row was tapped.
        viewHolder.btnPay.setTag(position);
        viewHolder.btnPay.setOnClickListener(this);
        viewHolder.btnCancel.setTag(position);
        viewHolder.btnCancel.setOnClickListener(this);
        viewHolder.viewOrderDetail.setTag(position);
        viewHolder.viewOrderDetail.setOnClickListener(this);
        // For example, an order with three product lines shows 共计3件商品. The figure counts product
        // entries, not the sum of their quantities.
        viewHolder.txtTotalNumLabel.setText("共计" +  orderProductAdapter.getCount() + "件商品");
        viewHolder.txtTotalPriceLabel.setText("应付:￥"+order.getTotalAmount()+"  实付:￥"+order.getPayAmount());
        // These defaults are the layout for status 0. Each branch below only hides or disables
        // what its status lacks. An unmatched status code keeps the defaults and sets no status or
        // button text.
        viewHolder.btnPay.setVisibility(View.VISIBLE);
        // Reset state that a recycled row may carry over from another order status
        viewHolder.btnPay.setEnabled(true);
        viewHolder.btnCancel.setVisibility(View.VISIBLE);
        viewHolder.viewButtons.setVisibility(View.VISIBLE);

        // Codes 0 to 5 map to these layouts. 0 (待付款) shows delete and pay. 1 (待发货) hides both
        // buttons and the button bar. 2 (待收货) shows confirm receipt. 3 (待评论) shows comment. 4 and
        // 5 (已评论, 已取消) disable the pay button and hide the button bar.
        if (order.getOrderStatus().equalsIgnoreCase("0")) {
            viewHolder.txtStatus.setText("待付款");
            viewHolder.btnCancel.setText("删除订单");
            viewHolder.btnPay.setText("立即付款");
        } else if (order.getOrderStatus().equalsIgnoreCase("1")) {
            viewHolder.txtStatus.setText("待发货");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setVisibility(View.GONE);
            viewHolder.viewButtons.setVisibility(View.GONE);
        }else if (order.getOrderStatus().equalsIgnoreCase("2"))
        {
            viewHolder.txtStatus.setText("待收货");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setText("确认收货");
        }else if (order.getOrderStatus().equalsIgnoreCase("3"))
        {
            viewHolder.txtStatus.setText("待评论");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setText("评论");
        }else if (order.getOrderStatus().equalsIgnoreCase("4"))
        {
            viewHolder.txtStatus.setText("已评论");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setText("已评论");
            viewHolder.btnPay.setEnabled(false);
            viewHolder.viewButtons.setVisibility(View.GONE);
        }else if (order.getOrderStatus().equalsIgnoreCase("5"))
        {
            viewHolder.txtStatus.setText("已取消");
            viewHolder.btnCancel.setVisibility(View.GONE);
            viewHolder.btnPay.setText("已取消");
            viewHolder.btnPay.setEnabled(false);
            viewHolder.viewButtons.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * This inner class is not static, so each holder keeps a reference to its adapter. One holder
     * is built per inflated row and stored as that row's tag.
     */
    class ViewHolder {
        @Bind(R.id.txtOrderTime)
        TextView txtOrderTime;
        @Bind(R.id.txtStatus)
        TextView txtStatus;
        @Bind(R.id.btnPay)
        Button btnPay;
        @Bind(R.id.btnCancel)
        Button btnCancel;
        @Bind(R.id.txtTotalNumLabel)
        TextView txtTotalNumLabel;
        @Bind(R.id.txtTotalPriceLabel)
        TextView txtTotalPriceLabel;
        @Bind(R.id.viewButtons)
        View viewButtons;
        @Bind(R.id.listProduct)
        ListView listProduct;
        @Bind(R.id.viewOrderDetail)
        LinearLayout viewOrderDetail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
