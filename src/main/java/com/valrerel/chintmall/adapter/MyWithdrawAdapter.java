/*
 * Adapts a list of withdrawal records to rows that show amount, apply date, review status, an
 * optional picture and an optional serial number. getView reuses a tagged holder when one is
 * offered and rewrites every field from the item at that position. Picture taps go to a single
 * listener supplied through setOnclickListener, which can find the row from the position stored in
 * the image's tag.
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
import com.valrerel.chintmall.model.ChintIncomeCashed;
import com.valrerel.common.utils.PixUtils;

import java.util.List;

public class MyWithdrawAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChintIncomeCashed> dataSet;
    private View.OnClickListener onclickListener;
    /**
     * Edge length in pixels of 61 dp, used as the target size for loaded pictures.
     */
    private int mItemSize;

    public MyWithdrawAdapter(Context context, List<ChintIncomeCashed> list) {
        this.mContext = context;
        this.dataSet = list;
        mItemSize = PixUtils.dip2px(context, 61);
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
        ViewHoler viewHoler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_withdraw_item, null);
            viewHoler = new ViewHoler(convertView);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        ChintIncomeCashed cashed = dataSet.get(position);
        viewHoler.txtAmount.setText("￥" + cashed.getAmount());
        viewHoler.txtTime.setText(cashed.getApplyDate());
        // Status code mapping: "0" shows applied, "1" shows approved, and any other value shows
        // rejected.
        viewHoler.txtTeleNo.setText(cashed.getIsWork().equalsIgnoreCase("0") ? "已申请 " : (cashed.getIsWork().equalsIgnoreCase("1") ? "已通过" : "已驳回"));
        // Only a null URL hides the image. Any other value, even an empty one, is appended to the
        // fixed base path and loaded, with the placeholder shown meanwhile.
        if (cashed.getPictureUrl() != null) {
            viewHoler.imageView.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load("http://shopadmin.example/uploadimages" + cashed.getPictureUrl())
                    .placeholder(R.drawable.product_default_icon)
                    .resize(mItemSize, mItemSize)
                    .centerInside()
                    .into(viewHoler.imageView);
        } else {
            viewHoler.imageView.setVisibility(View.GONE);
        }
        // The position tag and listener are set even when the image is hidden. Until
        // setOnclickListener is called, the listener is null and taps do nothing.
        viewHoler.imageView.setTag(position);
        viewHoler.imageView.setOnClickListener(onclickListener);
        if (cashed.getPayNo() != null) {
            viewHoler.txtSerial.setVisibility(View.VISIBLE);
            viewHoler.txtSerial.setText("流水号：" + cashed.getPayNo());
        } else {
            viewHoler.txtSerial.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Each getView call reads this field, so a listener set later reaches only rows bound
     * afterwards.
     */
    public void setOnclickListener(View.OnClickListener listener) {
        this.onclickListener = listener;
    }

    class ViewHoler {
        @Bind(R.id.txtAmount)
        TextView txtAmount;
        @Bind(R.id.txtTime)
        TextView txtTime;
        @Bind(R.id.txtTeleNo)
        TextView txtTeleNo;
        @Bind(R.id.image)
        ImageView imageView;
        @Bind(R.id.txtSerial)
        TextView txtSerial;

        public ViewHoler(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
