/*
 * Turns a list of EOrder records into order rows showing order number, status label, member name,
 * phone, address, appointment time and avatar. getView recycles rows through a ViewHolder stored
 * as the view tag. For status "0" it tags btnCancel with the row position and attaches this
 * adapter as the click listener. onClick reads that tag back and passes it to the CartCallback
 * given at construction. The position indexes the list passed to the constructor, which is held by
 * reference.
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
 * Lists an electrician's orders. The accept (接单) button of each row reports its list position
 * through CartCallback.
 */
public class EOrderAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;

    private List<EOrder> dataSet;

    /**
     * onClick calls this without a null check, so it must be set whenever a status "0" row is
     * shown.
     */
    private CartCallback cartCallBack;

    /**
     * Side of the square box the avatar is resized into, from PixUtils.dip2px(mContext, 80).
     */
    private int mItemSize;

    public EOrderAdapter(Context mContext, List<EOrder> eOrders, CartCallback cartCallback) {
        this.dataSet = eOrders;
        this.mContext = mContext;

        mItemSize = PixUtils.dip2px(mContext, 80);
        this.cartCallBack = cartCallback;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_electrician_order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EOrder eOrder = dataSet.get(position);
        viewHolder.txtOrderNo.setText("订单号：" + eOrder.getOrderNo());

        // getOrderStatus() must be non-null here, because equalsIgnoreCase is called on it.
        // Example: status "0" on row 3 labels the row 待接单, shows viewButton and tags btnCancel
        // with 3, so pressing it calls order(3).
        if (eOrder.getOrderStatus().equalsIgnoreCase("0")) {
            viewHolder.txtOrderState.setText("待接单");
            viewHolder.viewButton.setVisibility(View.VISIBLE);
            // The tag is reset on every bind because a recycled button still carries the position
            // of the row it showed before, and onClick relies on the tag being this position.
            viewHolder.btnCancel.setTag(position);
            viewHolder.btnCancel.setOnClickListener(this);
        } else if (eOrder.getOrderStatus().equalsIgnoreCase("1")) {
            viewHolder.txtOrderState.setText("待评价");
            // Statuses 1 and 2 hide the button bar. Only status 0 wires the accept listener.
            viewHolder.viewButton.setVisibility(View.GONE);
        } else if (eOrder.getOrderStatus().equalsIgnoreCase("2")) {
            viewHolder.txtOrderState.setText("已完成");
            viewHolder.viewButton.setVisibility(View.GONE);
        }

        viewHolder.txtName.setText(eOrder.getMemberName());
        viewHolder.txtPhone.setText(eOrder.getMemberPhone());
        viewHolder.txtAddress.setText("地址：" + eOrder.getMemberAddress());
        viewHolder.txtPromiseTime.setText("预约上门时间：" + eOrder.getPromiseTime());

        // Only an error drawable is set, and it is shown if the load fails. The image is scaled to
        // fit inside an mItemSize square, keeping its aspect ratio.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + eOrder.getMemberPictureUrl())
                .error(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into(viewHolder.imgPerson);

        return convertView;
    }

    /**
     * The fields are package-visible so the binder in this package can assign them. btnCancel is
     * the view whose id onClick matches.
     */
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
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        @Bind(R.id.viewButton)
        RelativeLayout viewButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {

        // Unboxes the Integer tag set in getView. Within getView, only btnCancel receives this
        // listener, and it always gets its tag just before.
        final int position = (int) v.getTag();
        // Any view id other than btnCancel is ignored after its tag has been read.
        switch (v.getId()) {

            case R.id.btnCancel:
                cartCallBack.order(position);
                break;
        }
    }

    /**
     * Receives the dataSet index of the row whose accept (接单) button was pressed.
     */
    public interface CartCallback {
        void order(int position);
    }
}
