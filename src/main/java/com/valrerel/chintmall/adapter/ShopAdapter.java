/*
 * Feeds a list of Shop records to an AdapterView, one row per shop with its picture, name,
 * address, phone and distance. getView creates and tags a ViewHolder only for a new row and reads
 * it back from the tag for a recycled one, then overwrites every bound view from the shop at that
 * position. Unlike the product adapters, it keeps no LayoutInflater and gets one each time it
 * inflates a row.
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
import com.valrerel.chintmall.model.Shop;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
    private Context mContext;
    private List<Shop> dataSet;
    /**
     * Side length in pixels of the square each picture is resized to, converted from 61dp for the
     * screen density.
     */
    private int mItemSize;

    public ShopAdapter(Context context,List<Shop> data){
        this.mContext= context;
        this.dataSet=data;
        mItemSize= PixUtils.dip2px(mContext, 61.0F);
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
        ViewHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.chint_mall_shop_list_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        Shop shop=dataSet.get(position);
        Picasso.with(this.mContext)
                .load("http://shop-admin.example/uploadimages"+shop.getPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize,mItemSize)
                .centerInside()
                .into(holder.imgCommodity);
        holder.txtProductName.setText(shop.getName());
        holder.txtSubTitle.setText(shop.getAddress());
        holder.txtPhone.setText(shop.getPhone());
        // The distance is shown as it is with an m suffix, so a distance of 350 is displayed as
        // 350m, and it goes in the view bound as txtPrice.
        holder.txtPrice.setText(shop.getDistence()+"m");
        return convertView;
    }
    /**
     * Because this class is not static, each holder keeps a reference to its ShopAdapter.
     */
    class ViewHolder{
        @Bind(R.id.imgCommodity)
        ImageView imgCommodity;
        @Bind(R.id.txtProductName)
        TextView txtProductName;
        @Bind(R.id.txtSubTitle)
        TextView txtSubTitle;
        @Bind(R.id.txtPrice)
        TextView txtPrice;
        @Bind(R.id.txtPhone)
        TextView txtPhone;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
