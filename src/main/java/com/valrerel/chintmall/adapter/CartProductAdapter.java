/*
 * Shows cart items as read-only list rows with picture, name, count, price and a promotion marker.
 * getView inflates a new row for every call and ignores convertView, looking each view up by id.
 * No listeners are set, so rows only display data from the caller's list.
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
import com.valrerel.chintmall.model.CartItem;

import java.util.List;

public class CartProductAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<CartItem> dataSet;

    public CartProductAdapter(Context mContext, List<CartItem> dataSet){
        this.mContext = mContext;
        this.dataSet = dataSet;
        this.layoutInflater = LayoutInflater.from( mContext);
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
        CartItem item = dataSet.get(position);
        // Because convertView is never reused, each call creates a fresh view.
        View view = layoutInflater.inflate(R.layout.list_cart_product_item, null);
        //商品图片
        ImageView imageView = ButterKnife.findById(view, R.id.imgCommodity);
        //商品名称
        TextView textName = ButterKnife.findById(view, R.id.order_commodity_item_name);
        //商品数量
        TextView productNum = ButterKnife.findById(view, R.id.order_commodity_item_num);
        //商品价钱
        TextView productPrice = ButterKnife.findById(view, R.id.order_commodity_item_jdprice);
        //是否参加促销
        ImageView imgPromotionIcon = ButterKnife.findById(view, R.id.imgPromotionIcon);
        // Only the exact string "1" shows the promotion icon. Any other value, such as "0",
        // removes it from the layout with GONE.
        if(item.getProductIsPromotion().equals("1")) {
            imgPromotionIcon.setVisibility(View.VISIBLE);
        } else {
            imgPromotionIcon.setVisibility(View.GONE);
        }

        //加载图片
        Picasso.with(mContext).load("http://shop.example/uploadimages" + item.getProductPictureUrl()). into(imageView);
        textName.setText(item.getProductName());
        // The count gets an "X" prefix, for example 2 becomes "X2". The price gets a "￥" prefix.
        productNum.setText("X" + item.getNumber());
        productPrice.setText("￥" +  item.getProductPrice());
        return view;
    }

}
