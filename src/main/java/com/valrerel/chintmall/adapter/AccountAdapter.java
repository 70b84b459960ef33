package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.SellerReceiveAccount;

import java.util.List;

/**
 * Withdrawal accounts. The caller's listener gets the clicks on each row's viewCardInfo (pick)
 * and edit; both views carry the row position as an Integer tag.
 */
public class AccountAdapter extends BaseAdapter {

    private List<SellerReceiveAccount> dataSet;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public AccountAdapter(List<SellerReceiveAccount> data, Context context) {
        dataSet = data;
        mContext = context;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account, parent, false);
        }
        SellerReceiveAccount item = dataSet.get(position);
        ((TextView) convertView.findViewById(R.id.txtCardInfo)).setText(item.getAccountNo());
        ((TextView) convertView.findViewById(R.id.txtCardName)).setText(item.getAccountName());
        // Tags are reset on every bind, because a recycled row still holds an earlier position.
        View viewCardInfo = convertView.findViewById(R.id.viewCardInfo);
        View edit = convertView.findViewById(R.id.edit);
        viewCardInfo.setTag(position);
        edit.setTag(position);
        viewCardInfo.setOnClickListener(onClickListener);
        edit.setOnClickListener(onClickListener);
        return convertView;
    }
}
