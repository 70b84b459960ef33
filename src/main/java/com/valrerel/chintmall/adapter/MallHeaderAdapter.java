/*
 * Adapts a list of Category items to grid cells, each with an image and a name label. getView
 * ignores convertView and inflates grid_category_item on every call. It finds the two views with
 * ButterKnife.findById instead of using a holder, then loads the category picture from a fixed URL
 * prefix plus its relative path.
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
import com.valrerel.chintmall.model.Category;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class MallHeaderAdapter extends BaseAdapter {

	/**
	 * Target image width: half of DeviceUtils.getDisplay(context).widthPixels, e.g. 540 when that
	 * value is 1080.
	 */
	private int width;

	/**
	 * Target image height, from PixUtils.dip2px(mContext, 120).
	 */
	private int height;
    private List<Category> dataSet;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private int mItemSize;
	
	 public MallHeaderAdapter(Context context, List<Category> items) {
		 mContext = context;
	     dataSet = items;
	     mItemSize = PixUtils.dip2px(context, 80);
	     layoutInflater = LayoutInflater.from(mContext);

		 width = DeviceUtils.getDisplay(context).widthPixels / 2;
	     height = PixUtils.dip2px(mContext, 120);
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
		Category item = dataSet.get(position);

		// A fresh view on every call, so nothing from an earlier category can remain in it.
		View view = layoutInflater.inflate(R.layout.grid_category_item, null);
		ImageView circleImageView = ButterKnife.findById(view, R.id.circle_image_view);
		TextView textView = ButterKnife.findById(view, R.id.category_name);

		// resize without centerInside or centerCrop scales the bitmap to exactly width by height,
		// so its aspect ratio is not kept.
		Picasso.with(mContext)
				.load("http://images.example/uploads" + item.getPictureUrl())
				.placeholder(R.drawable.product_default_icon)
				.resize(width, height)
				.into(circleImageView);
		textView.setText(item.getText());

		return view;
	}
}
