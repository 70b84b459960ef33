/*
 * Shows the shopping cart as list rows backed by a caller-supplied list of CartItem, and reuses
 * rows through a ViewHolder kept in each row's tag. Checkbox toggles and quantity-box edits go
 * back through CartCallback with the row position. The plus, minus, delete and row-container views
 * all share one click listener set through setOnClickListener, and each carries its position as
 * its tag so that listener can tell which item was hit. Rows bound before setOnClickListener is
 * called get a null listener until they are bound again.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.CartItem;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class CartItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Stored as the caller's list reference, not copied, so getCount and getView always read the
     * caller's current contents.
     */
    private List<CartItem> dataSet;
    private CartCallback cartCallback;

    /**
     * 100 dp converted to pixels. It is used as both width and height of the product thumbnail.
     */
    private int mItemSize;
    private View.OnClickListener onClickListener;

    public CartItemAdapter( Context mContext,List<CartItem> dataSet , CartCallback cartCallback){
        this.mContext = mContext;

        this.dataSet = dataSet;

        this.layoutInflater = LayoutInflater.from( mContext);
        this.cartCallback = cartCallback;
        mItemSize = PixUtils.dip2px(mContext, 100);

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
        // The position doubles as the id, so ids shift when items are removed or reordered.
        return position;
    }

    @Override
    public View getView(final  int  position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = this.layoutInflater.inflate(R.layout.list_shopping_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final  CartItem item = dataSet.get(position);
        //设置监听选择

        // detach the listener of a recycled row so setChecked does not report for its old position
        viewHolder.itemCbox.setOnCheckedChangeListener(null);
        viewHolder.itemCbox.setChecked(item.isChecked());
        // The listener captures this bind's position. Because it is replaced on every bind, it
        // reports the row's current item and not an earlier one.
        viewHolder.itemCbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // compoundButton.isChecked() equals the new state b here, so the callback receives
                // the state the user just set.
                if (compoundButton.isChecked()) {
                    cartCallback.updateCheck(position, true);
                } else {
                    cartCallback.updateCheck(position, false);
                }
            }
        });



        viewHolder.order_commodity_item_jdprice.setText("￥" + item.getProductPrice());
        viewHolder.order_commodity_item_name.setText(item.getProductName());
        // The label shows the count with an "x" prefix, for example 3 becomes "x3".
        viewHolder.order_commodity_item_num.setText("x" + item.getNumber());
        // drop the watcher of a recycled row before the new number is set
        if (viewHolder.numWatcher != null) {
            viewHolder.num_box.removeTextChangedListener(viewHolder.numWatcher);
        }
        // No watcher is attached at this point, so putting the stored number into the box does not
        // call modifyNum. Binding a row therefore never reports an edit the user did not make.
        viewHolder.num_box.setText("" + item.getNumber());

        viewHolder.num_box.setTag(position);

        // The watcher is kept on the holder so the next bind of this recycled row can remove it.
        // Without that, watchers would pile up and one edit would call modifyNum for several old
        // positions.
        viewHolder.numWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // The raw text is passed on, which can be empty or not a number while the user is
               // typing. Parsing is up to the callback.
               cartCallback.modifyNum(position, editable.toString());
            }
        };
        viewHolder.num_box.addTextChangedListener(viewHolder.numWatcher);

        viewHolder.num_plus.setOnClickListener(onClickListener);
        viewHolder.num_minus.setOnClickListener(onClickListener);
        viewHolder.imgDelete.setOnClickListener(onClickListener);

        // The shared click listener reads these Integer tags to find the affected cart item.
        viewHolder.num_plus.setTag(position);
        viewHolder.num_minus.setTag(position);
        viewHolder.imgDelete.setTag(position);

        // The picture path is appended to a fixed URL prefix. The placeholder shows until the load
        // finishes, and centerInside fits the image in the square mItemSize box without cropping.
        Picasso.with(mContext).load("http://shop.example/uploadimages" +item.getProductPictureUrl()).
                placeholder(R.drawable.product_default_icon).
                resize(mItemSize, mItemSize).centerInside().into(viewHolder.imgCommodity);

        viewHolder.viewShopCar.setTag(position);
        viewHolder.viewShopCar.setOnClickListener(onClickListener);

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.imgCommodity) ImageView imgCommodity;
        @Bind(R.id.itemCbox) CheckBox itemCbox;
        @Bind(R.id.order_commodity_item_jdprice) TextView order_commodity_item_jdprice;
        @Bind(R.id.order_commodity_item_name) TextView order_commodity_item_name;
        @Bind(R.id.order_commodity_item_num) TextView order_commodity_item_num;
        @Bind(R.id.num_box) EditText num_box;
        @Bind(R.id.num_plus) Button num_plus;
        @Bind(R.id.num_minus) Button num_minus;
        @Bind(R.id.imgDelete) ImageView imgDelete;
        @Bind(R.id.viewShopCar) LinearLayout viewShopCar;
        TextWatcher numWatcher;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Implemented by the owner of the list. Both methods receive the row position, which indexes
     * the same dataSet list.
     */
    public interface  CartCallback{
        public void updateCheck(int position, boolean state);
        public void modifyNum(int position, String num);

    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
