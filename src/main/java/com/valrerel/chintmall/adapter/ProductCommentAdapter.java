/*
 * Binds each Comments entry to an item_product_comment row, reusing convertView when given.
 * Picture, name, time, rating and text are all rewritten on each bind, so a reused row shows only
 * the current comment.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Comments;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

/**
 * Product comments, one row per Comments: commenter, time, stars (score / 2) and text.
 */
public class ProductCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Comments> dataSet;
    private int mItemSize;

    public ProductCommentAdapter(Context context, List<Comments> data) {
        mContext = context;
        dataSet = data;
        // Commenter picture size in pixels, converted from 36 dp once per adapter.
        mItemSize = PixUtils.dip2px(context, 36);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_comment, parent, false);
        }
        // The rating uses float division below, so an odd score keeps its half: 7 gives 3.5 stars.
        Comments item = dataSet.get(position);
        // person_icon stays if the picture fails, as no error image is set; the picture is scaled
        // to fit the square without cropping.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + item.getChintUserPictureUrl())
                .placeholder(R.drawable.person_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into((ImageView) convertView.findViewById(R.id.imgPerson));
        ((TextView) convertView.findViewById(R.id.txtName)).setText(item.getChintUserName());
        ((TextView) convertView.findViewById(R.id.txtTime)).setText(item.getCreateTime());
        // Score runs at twice the star count: a score of 8 shows 4 stars.
        ((RatingBar) convertView.findViewById(R.id.ratingBar)).setRating(item.getScore() / 2f);
        ((TextView) convertView.findViewById(R.id.txtComment)).setText(item.getContent());
        return convertView;
    }
}
