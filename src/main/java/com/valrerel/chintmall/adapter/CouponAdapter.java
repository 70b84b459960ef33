/*
 * Lists coupons with a time range, deduction amount, minimum spend and an action button. The type
 * passed at construction picks how each coupon's isWork string maps to the button. Clickable
 * buttons carry their row position as a tag and share the listener given to setOnClickListener.
 * Rows are reused through a ViewHolder stored in the row's tag.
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
import com.valrerel.chintmall.model.CouponResult;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class CouponAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<CouponResult> dataSet;
    private View.OnClickListener onClickListener;

    private int mItemSize;
    /**
     * 0 selects the first button rule in getView, and any other value selects the second rule.
     */
    private int type;

    public CouponAdapter(Context mContext, List<CouponResult> dataSet , int type) {
        this.mContext = mContext;
        this.dataSet = dataSet;
        this.layoutInflater = LayoutInflater.from(mContext);
        mItemSize = PixUtils.dip2px(mContext, 61);
        this.type = type;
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
        CouponResult couponResult = dataSet.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.list_coupon_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //加载数据
        viewHolder.productName.setText(String.format(mContext.getString(R.string.activity_time), couponResult.getPromotionOfCouponStartTime(), couponResult.getPromotionOfCouponEndTime()));
        // The deduction is shown with a "￥" prefix, and the minimum spend is wrapped as "满…使用",
        // for example 100 becomes "满100使用".
        viewHolder.txTreduce.setText("￥" + couponResult.getPromotionOfCouponDeductionAmount());
        viewHolder.txtFull.setText("满" + couponResult.getPromotionOfCouponBaseAmount() + "使用");

        //是否能用
        if(type == 0) {
            // With type 0, every isWork value except "999" gets the clickable "领用" button, and
            // "999" gets the disabled "不可用".
            if(!couponResult.getIsWork().equals("999")) {
                viewHolder.button.setText("领用");
                // The tag is set only in the clickable case. The disabled case clears the
                // listener, so any stale tag left on a recycled row is never read.
                viewHolder.button.setTag(position);
                viewHolder.button.setOnClickListener(onClickListener);
            } else {
                viewHolder.button.setText("不可用");
                viewHolder.button.setOnClickListener(null);
            }

        }else {
            // With any other type, only isWork "0" gets the clickable "可用" button, and every other
            // value is shown as "不可用" without a listener.
            if(!couponResult.getIsWork().equals("0")) {
                viewHolder.button.setText("不可用");
                viewHolder.button.setOnClickListener(null);
            } else {
                viewHolder.button.setText("可用");
                viewHolder.button.setTag(position);
                viewHolder.button.setOnClickListener(onClickListener);
            }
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
