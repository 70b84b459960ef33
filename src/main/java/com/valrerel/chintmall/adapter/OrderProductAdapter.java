/*
 * Supplies the product rows shown inside one order row of OrderAdapter. Each row shows the name,
 * unit price, quantity, a promotion badge and a thumbnail fetched with Picasso. The adapter reads
 * a SimpleProduct list passed in by the caller. For each item it inflates or reuses a row and
 * fills it through a static ViewHolder.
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
import com.valrerel.chintmall.model.SimpleProduct;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {
    private List<SimpleProduct> dataSet;
    private String totalPrice;
    private int totalNum;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private int mItemSize;

    /**
     * The inflater comes from the caller rather than being derived from context. mItemSize is
     * computed once from 61 dp by PixUtils.dip2px and is used for both sides of every thumbnail.
     */
    public OrderProductAdapter(Context context, List<SimpleProduct> data, LayoutInflater layoutInflater) {
        mContext = context;
        dataSet = data;
        this.layoutInflater = layoutInflater;
        mItemSize = PixUtils.dip2px(context, 61.0F);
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
        SimpleProduct product = dataSet.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_order_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.productName.setText(product.getProductName());
        holder.productPrice.setText("￥" + product.getProductPrice());
        holder.productNumber.setText("X" + product.getNumber());

        // Only the exact string "1" shows the badge. Any other value hides it, which also clears a
        // badge left on a recycled row.
        if (product.getProductIsPromotion().equals("1")) {
            holder.imgPromotionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imgPromotionIcon.setVisibility(View.GONE);
        }
        // The picture path is appended directly to a fixed server prefix, so the path must supply
        // its own leading separator. The placeholder shows while the image loads. The image is
        // scaled to fit inside the square without cropping. Calling into() on a reused ImageView
        // replaces Picasso's earlier request for that view.
        Picasso.with(mContext)
                .load("http://mall-admin.example/uploadimages" + product.getProductPictureUrl())
                .placeholder(R.drawable.product_default_icon)
                .resize(mItemSize, mItemSize)
                .centerInside()
                .into(holder.imgCommondity);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imgCommodity)
        ImageView imgCommondity;
        @Bind(R.id.txtProductName)
        TextView productName;
        @Bind(R.id.txtProductPrice)
        TextView productPrice;
        @Bind(R.id.txtProductNum)
        TextView productNumber;
        @Bind(R.id.imgPromotionIcon)
        ImageView imgPromotionIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
