/*
 * Drives a grid of chosen photos taken from a list of file paths, followed by one extra tile that
 * asks the host to pick more. getView decodes each path into a bitmap for its tile and shows a
 * delete badge on it, while the trailing tile shows the camera drawable. Taps come back through
 * onClick and are forwarded to the CartCallback as addPic or delPic. add and del edit the host's
 * list in place, and the grid redraws only after notifyDataSetChanged.
 */
package com.valrerel.chintmall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.common.utils.PixUtils;

import java.util.ArrayList;

public class PictureAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<String> mSelectPath;
    private Context mContext;
    private int mItemSize;
    private CartCallback cartCallback;

    public interface CartCallback {
        void addPic();

        void delPic(int pos);
    }

    public PictureAdapter(Context context, ArrayList<String> selectPath_temp, CartCallback cartCallback) {
        mContext = context;
        mSelectPath = selectPath_temp;
        mItemSize = PixUtils.dip2px(context, 100.0F);
        this.cartCallback = cartCallback;
    }

    @Override
    public int getCount() {
        // The grid has one tile per path plus the add tile, capped at six. With 2 paths it has 3
        // tiles, and with 5 paths it has 6. From 6 paths on it has 6 tiles and no add tile,
        // because position 6 is never reached.
        return mSelectPath.size() < 6 ? mSelectPath.size() + 1 : 6;
    }

    /**
     * Replaces the list's contents instead of appending to them. del removes one path and shifts
     * later paths down by one. Neither method notifies the grid.
     */
    public void add(ArrayList<String> selectPath_temp) {
        mSelectPath.clear();
        mSelectPath.addAll(selectPath_temp);
    }

    public void del(int position) {
        mSelectPath.remove(position);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Long, not a path.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_picture_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tile whose position equals the path count is the add tile. Its delete badge is set
        // to INVISIBLE rather than GONE, so the badge keeps its space.
        if (position == mSelectPath.size()) {
            holder.imgSelect.setImageResource(R.drawable.electric_take);
            holder.imgDel.setVisibility(View.INVISIBLE);
            holder.imgSelect.setTag(position);
            holder.imgSelect.setOnClickListener(this);
        } else {
            holder.imgDel.setVisibility(View.VISIBLE);
            // The full file is decoded every time the tile is bound. A path that cannot be decoded
            // yields null, which leaves the tile with no image.
            Bitmap bitmap = BitmapFactory.decodeFile(mSelectPath.get(position));
            holder.imgSelect.setImageBitmap(bitmap);
            holder.imgDel.setTag(position);
            holder.imgDel.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int)v.getTag();
        switch (v.getId()) {
            case R.id.imgSelect:
                // A reused photo tile may still carry the listener and tag it had as the add tile.
                // addPic therefore fires only when the tag equals the current path count.
                if (position == mSelectPath.size()) {
                    cartCallback.addPic();
                }
                break;
            case R.id.imgDel:
                cartCallback.delPic(position);
                break;
        }
    }

    class ViewHolder {
        @Bind(R.id.imgSelect)
        ImageView imgSelect;
        @Bind(R.id.imgDel)
        ImageView imgDel;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
