/*
 * Supplies category tiles for a grid from a list of Classify, each showing a picture and a text
 * label. getView inflates a new tile on every call without using convertView. Picasso then loads
 * the picture from a fixed URL prefix plus the item's path, scaled to a square of 80 dp.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Classify;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<Classify> dataSet;
    /**
     * 80 dp in pixels, used as both target width and height for the tile image.
     */
    private int mItemSize;

    public ClassifyAdapter(Context mContext, List<Classify> categories) {
        this.mContext = mContext;
        this.dataSet = categories;
        mItemSize = PixUtils.dip2px(mContext, 80);
        this.layoutInflater = LayoutInflater.from(mContext);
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
        Classify item = dataSet.get(position);
        // A new view is inflated for each position, even when the grid passes a recycled
        // convertView.
        View view = layoutInflater.inflate(R.layout.gird_classify_item, null);
        ImageView circleImageView = ButterKnife.findById(view, R.id.circle_image_view);
        TextView textView = ButterKnife.findById(view, R.id.category_name);

        // Until the image arrives the placeholder drawable shows. resize without centerInside or
        // centerCrop scales the image to exactly mItemSize by mItemSize.
        Picasso.with(mContext).load("http://shop.example/uploadimages" + item.getPictureUrl()).placeholder(R.drawable.product_default_icon).
                resize(mItemSize, mItemSize).into(circleImageView);
        textView.setText(item.getText());
        return view;
    }
}
