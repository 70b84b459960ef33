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
import com.valrerel.chintmall.model.SimpleProduct;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

/**
 * Comment form rows, one per product of the order. Each row holds its own RatingBar (ratingBar,
 * 5 stars at first) and EditText (txtContent); order.CommentActivity reads them back from the
 * list's children, so getView never resets what the user entered.
 */
public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<SimpleProduct> dataSet;
    private int mItemSize;

    public CommentAdapter(Context context, List<SimpleProduct> data) {
        mContext = context;
        dataSet = data;
        mItemSize = PixUtils.dip2px(context, 56);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_comment, parent, false);
        }
        SimpleProduct product = dataSet.get(position);
        ((TextView) convertView.findViewById(R.id.txtProductName)).setText(product.getProductName());
        Picasso.with(mContext)
                .load("http://mall-admin.example/uploadimages" + product.getProductPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into((ImageView) convertView.findViewById(R.id.imgCommodity));
        return convertView;
    }
}
