/*
 * Binds each Assistant to an item_customer row, reusing convertView when given. Every bind
 * rewrites name, phone, time and picture, so a reused row keeps nothing from its earlier entry.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Assistant;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

/**
 * 我的会员: one row per member of the seller, with picture, name, phone and join time.
 */
public class CustomerAdapter extends BaseAdapter {

    private Context mContext;
    private List<Assistant> dataSet;
    private int mItemSize;

    public CustomerAdapter(Context context, List<Assistant> data) {
        mContext = context;
        dataSet = data;
        // Picture size in pixels, converted from 44 dp once per adapter.
        mItemSize = PixUtils.dip2px(context, 44);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false);
        }
        // createTime is shown as the text it arrives in, with no formatting here.
        Assistant item = dataSet.get(position);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.txtPhone)).setText(item.getPhone());
        ((TextView) convertView.findViewById(R.id.txtTime)).setText(item.getCreateTime());
        // person_icon shows while loading and, with no error image set, remains if the load fails;
        // the picture is scaled to fit the square without cropping.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + item.getPictureUrl())
                .placeholder(R.drawable.person_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into((ImageView) convertView.findViewById(R.id.imgPerson));
        return convertView;
    }
}
