/*
 * Adapts a list of Category to grid cells, reusing convertView when given and inflating
 * item_category otherwise; each bind sets the name and starts a Picasso load of the picture.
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
import com.valrerel.chintmall.model.Category;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

/**
 * The sub-categories of the selected category, as grid cells of picture and name.
 */
public class CategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<Category> dataSet;
    private int mItemSize;

    public CategoryAdapter(Context context, List<Category> data) {
        mContext = context;
        dataSet = data;
        // The cell picture size, converted from 64 dp to pixels once per adapter.
        mItemSize = PixUtils.dip2px(context, 64);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        }
        Category item = dataSet.get(position);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(item.getName());
        // resize with centerInside scales the picture to fit the square without cropping, and with
        // no error image set, a failed load keeps the placeholder. Picasso drops an earlier
        // request on a reused ImageView, so a slow picture cannot land in the wrong cell.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + item.getPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into((ImageView) convertView.findViewById(R.id.imgCategory));
        return convertView;
    }
}
