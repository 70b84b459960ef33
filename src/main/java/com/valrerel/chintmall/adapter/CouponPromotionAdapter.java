/*
 * Lists promotions that hand out coupons, showing the time range, deduction amount and minimum
 * spend. Each row's button can be clicked only when the promotion's isWork code is 6. The button
 * then carries the promotion id as its tag, not the row position, and uses the listener set
 * through setOnClickListener. Rows are reused through a ViewHolder kept in the row tag.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Promotion;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class CouponPromotionAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<Promotion> dataSet;
    private View.OnClickListener onClickListener;

    private int mItemSize;

    public CouponPromotionAdapter(Context mContext, List<Promotion> dataSet) {
        this.mContext = mContext;
        this.dataSet = dataSet;
        this.layoutInflater = LayoutInflater.from(mContext);
        mItemSize = PixUtils.dip2px(mContext, 61);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Promotion promotion = dataSet.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.list_coupon_promotion, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //加载数据
        viewHolder.productName.setText(String.format(mContext.getString(R.string.activity_time), promotion.getStartTime(), promotion.getEndTime()));
        // The deduction gets a "￥" prefix, and the base amount becomes "满…使用", for example 50
        // gives "满50使用".
        viewHolder.txTreduce.setText("￥" + promotion.getDeductionAmount());
        viewHolder.txtFull.setText("满" + promotion.getBaseAmount() + "使用");

        //是否能用
        if(promotion.getIsWork() == 6) {
            // Only isWork 6 gives a clickable "领取" button.
            viewHolder.button.setText("领取");
            // The tag is the promotion id as a String, for example id 42 becomes "42". The shared
            // listener must read a String tag here, not an Integer position.
            viewHolder.button.setTag(String.valueOf(promotion.getId()));
            viewHolder.button.setOnClickListener(onClickListener);
        } else {
            // Every other isWork code shows the promotion's own status text, and the listener is
            // cleared so recycled rows cannot fire.
            viewHolder.button.setText(promotion.getIsWorkStr());
            viewHolder.button.setOnClickListener(null);
        }


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txTreduce) TextView txTreduce;
        @Bind(R.id.txtFull) TextView txtFull;
        @Bind(R.id.txtProductName) TextView productName;
        @Bind(R.id.button) Button button;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
