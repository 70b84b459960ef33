/*
 * Adapts a list of income details to list rows that show amount, order time, order number and
 * remark. getView inflates a row only when no recycled view is offered and stores a ViewHolder in
 * the row's tag. On every call it rewrites all four texts from the item at that position. The
 * adapter keeps the caller's list rather than a copy, so its size and items are read on each call.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.ChintIncomeDetail;

import java.util.List;

public class MyProfitAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChintIncomeDetail> dataSet;

    public MyProfitAdapter(Context context, List<ChintIncomeDetail> list) {
        this.mContext = context;
        this.dataSet = list;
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
        // Ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHoler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_peofit_item, null);
            viewHoler = new ViewHolder(convertView);
            // The tag carries the holder so reused rows skip the view lookups.
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHolder) convertView.getTag();
        }
        ChintIncomeDetail incomeDetail = dataSet.get(position);
        // Example: a revenue of 12.5 shows as ￥12.5.
        viewHoler.txtMoney.setText("￥" + incomeDetail.getRevenue());
        // Both branches set visibility because a recycled row may have been hidden for an earlier
        // item. A null or empty time hides the line, and the order number below follows the same
        // rule.
        if (TextUtils.isEmpty(incomeDetail.getChintOrderCreateTime())) {
            viewHoler.txtTime.setVisibility(View.GONE);
        } else {
            viewHoler.txtTime.setVisibility(View.VISIBLE);
            viewHoler.txtTime.setText("时间:" + incomeDetail.getChintOrderCreateTime());
        }
        if (TextUtils.isEmpty(incomeDetail.getChintOrderOrderNo())) {
            viewHoler.txtOrderNO.setVisibility(View.GONE);
        } else {
            viewHoler.txtOrderNO.setVisibility(View.VISIBLE);
            viewHoler.txtOrderNO.setText("订单号：" + incomeDetail.getChintOrderOrderNo());
        }
        viewHoler.txtRemark.setText("备注：" + incomeDetail.getRemark());
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.txtMoney)
        TextView txtMoney;
        @Bind(R.id.txtOrderNO)
        TextView txtOrderNO;
        @Bind(R.id.txtTime)
        TextView txtTime;
        @Bind(R.id.txtRemark)
        TextView txtRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
