/*
 * Shows a list of addresses from the list the caller supplies and reports row actions back by
 * position through CartCallback. getView reuses row views through a ViewHolder stored in the row's
 * tag. It checks the checkbox when an address's isDefault is "1", and tags the edit, delete and
 * row views with the current position. The adapter is itself the click listener for those three
 * views, and onClick sends the action to the callback according to the view id. invalidPos is only
 * stored and returned here.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.model.ChintUserAddress;

import java.util.List;

public class AddressAdapter extends BaseAdapter implements View.OnClickListener, View.OnTouchListener {

    /**
     * The constructor keeps the caller's list itself, not a copy, so later changes to that list
     * appear once the list view is refreshed.
     */
    private List<ChintUserAddress> dataSet;
    private Context mContext;
    private CartCallback cartInterface;
    /**
     * -1 until setInvalidPos is called; nothing in this class reads it.
     */
    private int invalidPos = -1;

    public interface CartCallback {
        void setDefault(int position, String isDefault);

        void select(int position);

        void edit(int position);

        void delete(int position);
    }

    public AddressAdapter(Context context, List<ChintUserAddress> data, CartCallback cartCallback) {
        mContext = context;
        dataSet = data;
        this.cartInterface = cartCallback;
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
        // Returning the position means an item's id changes when earlier items are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChintUserAddress item = dataSet.get(position);

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chint_mall_address_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Detach the recycled row's listener so setChecked does not report the old position
        viewHolder.itemCbox.setOnCheckedChangeListener(null);
        // An isDefault of "1" checks the box and any other value clears it; a null isDefault
        // throws here.
        viewHolder.itemCbox.setChecked(item.getIsDefault().equalsIgnoreCase("1"));
        viewHolder.itemCbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported, always with "1". Unchecking the default
                // row does not call the callback.
                if (buttonView.isChecked()) {
                    cartInterface.setDefault(position, "1");
                }
            }
        });
        viewHolder.txtName.setText(item.getReceiver());
        viewHolder.txtAddress.setText(item.getLocation());
        viewHolder.txtPhone.setText(item.getPhone());
        viewHolder.imgEdit.setOnClickListener(this);
        viewHolder.imgDelete.setOnClickListener(this);
        // Tags are set again on every getView, so a recycled row reports the position it now shows
        // and not the one it was first built for.
        viewHolder.imgEdit.setTag(position);
        viewHolder.imgDelete.setTag(position);
        viewHolder.viewAddress.setTag(position);
        viewHolder.viewAddress.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag must be the Integer set in getView. Any other tag throws, and the catch
            // below prints the error so the click does nothing.
            int position = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.viewAddress:
                    cartInterface.select(position);
                    break;
                case R.id.imgEdit:
                    cartInterface.edit(position);
                    break;
                case R.id.imgDelete:
                    cartInterface.delete(position);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getInvalidPos() {
        return invalidPos;
    }

    public void setInvalidPos(int invalidPos) {
        this.invalidPos = invalidPos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    /**
     * This is an inner, non-static class; its constructor fills the fields through the generated
     * binder.
     */
    class ViewHolder {
        @Bind(R.id.imgEdit)
        ImageView imgEdit;
        @Bind(R.id.imgDelete)
        ImageView imgDelete;
        @Bind(R.id.itemCbox)
        CheckBox itemCbox;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtPhone)
        TextView txtPhone;
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        @Bind(R.id.viewAddress)
        RelativeLayout viewAddress;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }
}
