/*
 * Feeds a list of EOrder records to a list widget as comment rows: reviewer avatar, name, finish
 * time, comment text, a star rating and up to five comment pictures. getView inflates
 * list_electric_comment_item only when no recycled view is offered, and keeps a ViewHolder in the
 * view's tag. On every call it rewrites all ten widgets from the dataSet entry at that position,
 * so a reused row shows the current order's content. Images load through Picasso from a fixed URL
 * prefix joined to each relative path taken from EOrder.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.EOrder;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ECommentAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference and not copied. getCount, getItem and getView all read
     * it, so it must not be null, and changes the caller makes are seen on the next call.
     */
    private List<EOrder> dataSet;

    private Context mContext;

    /**
     * Side of the square box the avatar is resized into, computed once in the constructor from
     * PixUtils.dip2px(mContext, 41).
     */
    private int mItemSize;

    /**
     * Side of the square box each comment picture is resized into, computed once from
     * PixUtils.dip2px(mContext, 80).
     */
    private int pictureSize;

    public ECommentAdapter(Context mContext, List<EOrder> item) {
        this.mContext = mContext;
        this.dataSet = item;
        mItemSize = PixUtils.dip2px(mContext, 41);
        pictureSize = PixUtils.dip2px(mContext, 80);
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
        // The id is just the position, so it does not stay with an item when dataSet changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle, so a new one is inflated with a
        // null parent and its holder is stored as the tag. Otherwise the tag is expected to hold a
        // ViewHolder that this branch stored earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_electric_comment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EOrder eOrder = dataSet.get(position);
        // The placeholder shows while loading. resize with centerInside scales the bitmap to fit
        // inside an mItemSize square while keeping its aspect ratio.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + eOrder.getMemberPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into(viewHolder.imgPerson);

        viewHolder.txtName.setText(eOrder.getMemberName());
        viewHolder.txtTime.setText(eOrder.getFinishTime());
        viewHolder.txtComment.setText(eOrder.getComment());
        // The star count is half of getScore(), e.g. a score of 8 shows 4 stars. Whether odd
        // scores keep their half depends on getScore()'s type, since the divisor is the int 2.
        viewHolder.ratingBar.setRating(eOrder.getScore()/2);

        // Each of the five comment pictures is made visible and loaded only when its URL is
        // non-null, and hidden otherwise. The five blocks differ only in getter and target view.
        if (eOrder.getPictureUrl1() != null) {
            // VISIBLE is set on every bind because a recycled row may have hidden this slot for
            // its previous order.
            viewHolder.imgComment1.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://images.example/uploads" + eOrder.getPictureUrl1())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(pictureSize, pictureSize)
                    .centerInside()
                    .into(viewHolder.imgComment1);
        } else {
            // GONE rather than INVISIBLE, so an empty picture slot takes no layout space.
            viewHolder.imgComment1.setVisibility(View.GONE);
        }
        if (eOrder.getPictureUrl2() != null) {
            viewHolder.imgComment2.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://images.example/uploads" + eOrder.getPictureUrl2())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(pictureSize, pictureSize)
                    .centerInside()
                    .into(viewHolder.imgComment2);
        } else {
            viewHolder.imgComment2.setVisibility(View.GONE);
        }
        if (eOrder.getPictureUrl3() != null) {
            viewHolder.imgComment3.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://images.example/uploads" + eOrder.getPictureUrl3())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(pictureSize, pictureSize)
                    .centerInside()
                    .into(viewHolder.imgComment3);
        } else {
            viewHolder.imgComment3.setVisibility(View.GONE);
        }
        if (eOrder.getPictureUrl4() != null) {
            viewHolder.imgComment4.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://images.example/uploads" + eOrder.getPictureUrl4())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(pictureSize, pictureSize)
                    .centerInside()
                    .into(viewHolder.imgComment4);
        } else {
            viewHolder.imgComment4.setVisibility(View.GONE);
        }
        if (eOrder.getPictureUrl5() != null) {
            viewHolder.imgComment5.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://images.example/uploads" + eOrder.getPictureUrl5())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(pictureSize, pictureSize)
                    .centerInside()
                    .into(viewHolder.imgComment5);
        } else {
            viewHolder.imgComment5.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's widgets so getView skips repeated lookups. The fields are package-visible
     * so that the binder class in this package can assign them.
     */
    class ViewHolder {
        @Bind(R.id.imgPerson)
        ImageView imgPerson;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtTime)
        TextView txtTime;
        @Bind(R.id.txtComment)
        TextView txtComment;
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;
        @Bind(R.id.imgComment1)
        ImageView imgComment1;
        @Bind(R.id.imgComment2)
        ImageView imgComment2;
        @Bind(R.id.imgComment3)
        ImageView imgComment3;
        @Bind(R.id.imgComment4)
        ImageView imgComment4;
        @Bind(R.id.imgComment5)
        ImageView imgComment5;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
