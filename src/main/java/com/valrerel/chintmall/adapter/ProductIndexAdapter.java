/*
 * Feeds a list of Product records to an AdapterView, building one row per product with its
 * picture, name, price, an optional promotion price and an optional subtitle. getView reuses a
 * recycled row when it is given one, reading the ViewHolder back from the row's tag; otherwise it
 * inflates a new row and binds a new holder through ButterKnife. The type field is set only by the
 * three-argument constructor and decides whether the promotion price is shown.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Product;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ProductIndexAdapter extends BaseAdapter {
	private Context mContext;
	private List<Product> dataSet;
	private LayoutInflater layoutInflater;
	/**
	 * Edge length in pixels of the square each picture is resized to, converted from 61dp for the
	 * device density.
	 */
	private int width;
	/**
	 * Stays 0 with the two-argument constructor; only the value 1 shows the promotion price.
	 */
	private int type;
	
	
	public ProductIndexAdapter(Context context, List<Product> data){
		mContext = context;
		dataSet = data;
		width = PixUtils.dip2px(mContext, 61.0F);
		layoutInflater = LayoutInflater.from(mContext);
	}
	public ProductIndexAdapter(Context context, List<Product> data, int type){
		mContext = context;
		dataSet = data;
		width = PixUtils.dip2px(mContext, 61.0F);
		layoutInflater = LayoutInflater.from(mContext);
		this.type=type;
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
		Product data=dataSet.get(position);
		ViewHolder holder;
		if(convertView==null){
			convertView=layoutInflater.inflate(R.layout.list_item_index_product, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The picture path is appended to a fixed base address, and Picasso shows the placeholder
		// until the image arrives, scaled to fit inside the width-by-width square.
		Picasso.with(mContext)
		.load("http://shop-admin.example/uploadimages" + data.getPictureUrl())
		.resize(width, width)
		.placeholder(R.drawable.product_default_icon)
		.centerInside()
		.into(holder.imageView);
		holder.productName.setText(data.getName());
		holder.productPrice.setText("￥" + data.getPrice());
		// Visibility is set on both branches of this check and of the subtitle check below,
		// because a recycled row may still show the state left by the product it displayed before.
		if(type==1){
			holder.txtPromotionPrice.setVisibility(View.VISIBLE);
			holder.txtPromotionPrice.setText("￥" + data.getVicePrice());
		}else{
			holder.txtPromotionPrice.setVisibility(View.GONE);
		}
		if(data.getViceName()!=null){
			holder.txtSubTitle.setVisibility(View.VISIBLE);
			holder.txtSubTitle.setText(data.getViceName());
		}else {
			holder.txtSubTitle.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	static class ViewHolder{
		@Bind(R.id.txtProductName) TextView productName;
		@Bind(R.id.imgCommodity) ImageView imageView;
		@Bind(R.id.txtPrice) TextView productPrice;
		@Bind(R.id.txtPromotionPrice) TextView txtPromotionPrice;

		@Bind(R.id.txtSubTitle)
		TextView txtSubTitle;

		public ViewHolder(View v){
			ButterKnife.bind(this,v);
		}
	}

}
