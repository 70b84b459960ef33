/*
 * Builds one full-size, center-cropped ImageView per entry, adds it to the container on
 * instantiate and removes it on destroy. The view itself is the page key, matched by identity in
 * isViewFromObject.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.IndexAds;

import java.util.List;

/**
 * Banner pages, one picture per IndexAds. The caller's list is kept by reference: callers refill it
 * in place and call notifyDataSetChanged, which rebuilds every page.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<IndexAds> dataSet;

    public BannerPagerAdapter(Context context, List<IndexAds> data) {
        mContext = context;
        dataSet = data;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call makes a fresh view, so pages are not reused. The picture URL is the entry's
        // pictureUrl appended to a fixed prefix with no separator added.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A path that loads nothing leaves the default picture.
        Picasso.with(mContext)
                .load("http://images.example/uploads" + dataSet.get(position).getPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .error(R.drawable.product_default_icon)
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone is what forces the rebuild; a fixed position would keep old
        // pictures after a refill at the same index.
        return POSITION_NONE;
    }
}
