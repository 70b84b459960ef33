/*
 * Feeds a list of ProductPomotion records to an AdapterView, using the same row layout as the
 * product index list. Each row shows the product picture, the name, the old price and a labelled
 * discounted price. getView inflates a row and binds a ViewHolder only when no recycled row is
 * given; otherwise it takes the holder from the row's tag and overwrites every view the holder
 * binds.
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
import com.valrerel.chintmall.model.ProductPomotion;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class ProductPromotionAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductPomotion> dataSet;
    private LayoutInflater layoutInflater;

    /**
     * Edge length in pixels of the square each picture is resized to, converted from 61dp.
     */
    private int width;

    private int type;

    public ProductPromotionAdapter(Context context, List<ProductPomotion> data) {
        mContext = context;
        dataSet = data;
        width = PixUtils.dip2px(mContext, 61.0F);
        layoutInflater = LayoutInflater.from(mContext);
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
        ProductPomotion data = dataSet.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent means the root layout parameters of the layout are not
            // applied. The tag set next is what later calls read back when this row is recycled.
            convertView = layoutInflater.inflate(R.layout.list_item_index_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext)
                .load("http://shop-admin.example/uploadimages" + data.getProductPictureUrl())
                .resize(width, width)
                .placeholder(R.drawable.product_default_icon)
                .centerInside()
                .into(holder.imageView);
        holder.productName.setText(data.getProductName());
        // The old price fills the main price view, while getProductPrice fills the promotion view
        // behind a fixed label and the yen sign. The promotion view is made visible on every call.
        holder.productPrice.setText("￥" + data.getProductOldPrice());
        holder.txtPromotionPrice.setVisibility(View.VISIBLE);
        holder.txtPromotionPrice.setText("折扣价：￥" + data.getProductPrice());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txtProductName)
        TextView productName;
        @Bind(R.id.imgCommodity)
        ImageView imageView;
        @Bind(R.id.txtPrice)
        TextView productPrice;
        @Bind(R.id.txtPromotionPrice)
        TextView txtPromotionPrice;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
