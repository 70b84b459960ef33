/*
 * Lists category names in a single-choice column. The row at selectIndex is drawn highlighted and
 * every other row plain. The host moves the highlight by calling selectIndex and must then refresh
 * the list, because the method only records the new position.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.Category;

import java.util.List;

/**
 * 商品分类adapter
 */
public class ProductCategoryAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectIndex = 0;
    public List<Category> productTypes;
    private LayoutInflater inflater;
    private Context context;

    public ProductCategoryAdapter(Context context, List<Category> productTypes) {
        this.productTypes = productTypes;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Takes any int without a bounds check. A position outside the list matches no row, so nothing
     * is highlighted.
     */
    public void selectIndex(int position) {
        selectIndex = position;
    }

    @Override
    public int getCount() {
        return productTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return productTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because it is cast directly below without a
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_product_category, null);
        }

        // Both branches set the background and the text color, so a recycled row never keeps the
        // other row's state.
        if (selectIndex == position) {
            convertView.setBackgroundResource(R.drawable.pitch);
            ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            convertView.setBackgroundResource(R.color.white);
            ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.gray_text));
        }

        ((TextView) convertView).setText(productTypes.get(position).getName());

        return convertView;
    }
}
