/*
 * Shows a list of Electrician records as rows with a photo, name, order and comment counts, a star
 * rating, an order button and a tappable detail area. getView recycles rows through a ViewHolder
 * kept in the view tag. It stores the position as the tag of each clickable view and registers the
 * adapter itself as their listener. onClick maps the view id back to placeOrder or detail on the
 * CartCallBack, passing that position. Whether the order button is wired depends on the current
 * member's user type, which is read from BaseApplication on each bind.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.model.Electrician;
import com.valrerel.chintmall.model.Member;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ElectricianApapter extends BaseAdapter implements View.OnClickListener {


    private Context mContext;

    private List<Electrician> dataSet;

    /**
     * Must be non-null, since onClick calls it for both clickable views without a check.
     */
    private CartCallBack cartCallBack;

    private int mItemSize;

    public ElectricianApapter(Context mContext, List<Electrician> electricians,
                              CartCallBack callBack) {
        this.mContext = mContext;
        this.dataSet = electricians;

        // Side of the square photo box, from PixUtils.dip2px(mContext, 61).
        mItemSize = PixUtils.dip2px(mContext, 61);

        this.cartCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Both clickable views carry their row position as an Integer tag set in getView, and that
        // tag is unboxed here.
        final int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.btnplaceOrder:
                cartCallBack.placeOrder(position);
                break;
            case R.id.viewElectricDetail:
                cartCallBack.detail(position);
                break;

        }

    }

    public interface CartCallBack {
        void placeOrder(int position);
        void detail(int position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chint_mall_find_agent_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Electrician electrician = dataSet.get(position);

        // getMember() and its user type must both be non-null, since both are dereferenced. User
        // type "2" hides the order button and sets no tag or listener on it. Any other type gets
        // this position and the listener.
        Member member = BaseApplication.getInstance().getMember();
        if (member.getUserType().equals("2")){
            viewHolder.btnplaceOrder.setVisibility(View.GONE);
        } else {
            viewHolder.btnplaceOrder.setTag(position);
            viewHolder.btnplaceOrder.setOnClickListener(this);
        }

        viewHolder.txtName.setText(electrician.getName());
        viewHolder.orders.setText("订单："+electrician.getOrders());
        viewHolder.comments.setText("评论："+electrician.getComments());
        // Dividing by 2f keeps halves, e.g. a score of 7 gives 3.5 stars.
        viewHolder.ratingbar.setRating(electrician.getScore()/2f);

        // The detail area gets its tag and listener on every row, whatever the user type.
        viewHolder.viewElectricDetail.setTag(position);
        viewHolder.viewElectricDetail.setOnClickListener(this);

        Picasso.with(mContext)
                .load("http://images.example/uploads" + electrician.getPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into(viewHolder.imgCommodity);

        return convertView;
    }

    /**
     * The fields are package-visible for the binder. orders and comments sit on the ids
     * txtSubTitle and txtPrice.
     */
    class ViewHolder {
        @Bind(R.id.imgCommodity)
        ImageView imgCommodity;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtSubTitle)
        TextView orders;
        @Bind(R.id.txtPrice)
        TextView comments;
        @Bind(R.id.btnplaceOrder)
        Button btnplaceOrder;
        @Bind(R.id.viewElectricDetail)
        LinearLayout viewElectricDetail;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
