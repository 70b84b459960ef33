/*
 * Confirms a booking with one electrician. The seller's name, order count, phone, score and
 * picture arrive as intent extras and are shown read-only, while the customer's name, phone and
 * address are prefilled from the first entry of the address list. The customer picks a visit date
 * in a date dialog, and commit checks each input before sending the order with the seller id. Both
 * API replies come back through onResponce, told apart by API name; onFailure only closes the
 * loading dialog.
 */
package com.valrerel.chintmall.activity.electric;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.ChintUserAddress;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PlaceOrderActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.txtmName)
    EditText txtmName;
    @Bind(R.id.txtmPhone)
    EditText txtmPhone;
    @Bind(R.id.txtAddress)
    EditText txtAddress;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtPhone)
    TextView txtPhone;
    @Bind(R.id.txtOrder)
    TextView txtOrder;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.imgElectrician)
    ImageView imgElectrician;

    /**
     * Side length in pixels of the electrician picture: 61dp converted for the screen density.
     */
    private int mItemSize;
    //电工ID
    private String sellerId;

    private String pictureUrl;
    private String name, order, phone;
    private float score;

    /**
     * Keeps the last chosen date, so reopening the picker starts on it; until a date is chosen it
     * starts on today.
     */
    private Calendar cal = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrician_place_order);
        ButterKnife.bind(this);
        mItemSize = PixUtils.dip2px(mContext, 61f);

        sellerId = getIntent().getStringExtra("sellerId");
        pictureUrl = getIntent().getStringExtra("pictureUrl");
        name = getIntent().getStringExtra("name");
        order = getIntent().getStringExtra("orders");
        phone = getIntent().getStringExtra("phone");
        score = getIntent().getFloatExtra("score", 0f);
        title.setText("确认下单");
        txtName.setText(name);
        txtOrder.setText("接单:" + order);
        txtPhone.setText(phone);
        // Scores arrive on a 0-10 scale and the bar shows stars, so a score of 9 becomes 4.5
        // stars; a missing extra gives 0.
        ratingbar.setRating(score / 2f);
        Picasso.with(mContext).load("http://shop-admin.example/uploadimages" + pictureUrl).placeholder(R.drawable.product_default_icon).resize(mItemSize, mItemSize).centerInside().into(imgElectrician);
        //获取默认地址
        getDefaultAddress();
    }


    private void getDefaultAddress() {
        ApiClient.getApiService().addressList("1", this, new TypeToken<ResultDO<List<ChintUserAddress>>>() {
        }.getType());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.txtDate)
    void txtDate() {
        new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        cal.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged.
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        txtDate.setText(sdf.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnCommit)
    void commit() {
        //校验
        String memberName = txtmName.getText().toString();
        // Checks run in screen order and stop at the first failure, so only one toast shows per
        // tap.
        if (TextUtils.isEmpty(memberName)) {
            ToastUtils.showToast(mContext, "请填上姓名");
            return;
        }

        String memberPhone = txtmPhone.getText().toString();
        if (TextUtils.isEmpty(memberPhone)) {
            ToastUtils.showToast(mContext, "请填上手机号码");
            return;
        }

        // Only the length is tested: exactly 11 characters passes, and a 10 digit entry is
        // rejected.
        if (memberPhone.length() != 11) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码");
            return;
        }

        String memberAddress = txtAddress.getText().toString();
        if (TextUtils.isEmpty(memberAddress)) {
            ToastUtils.showToast(mContext, "请填上详细地址");
            return;
        }

        String promiseTime = txtDate.getText().toString();
        if (TextUtils.isEmpty(promiseTime)) {
            ToastUtils.showToast(mContext, "请选择上门时间");
            return;
        }
        // The dialog stays up until onResponce or onFailure dismisses it.
        showLoadingDialog();
        ApiClient.getApiService().placeOrder(memberName, memberPhone, memberAddress, sellerId, promiseTime, this, new TypeToken<ResultDO>() {
        }.getType());
    }

    @Override
    public void onResponce(String apiName, Object object) {
        // Dismissed for every reply, including the address lookup.
        dissMissDialog();
        ResultDO resultDO;
        switch (apiName) {
            case "chint/mobile/seller/order/createOrder":
                resultDO = (ResultDO) object;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "订单提交成功");
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "chint/mobile/chintUserAddress/list":
                ResultDO<List<ChintUserAddress>> addressResult = (ResultDO<List<ChintUserAddress>>) object;
                if (addressResult.getCode() == 0) {
                    List<ChintUserAddress> items = addressResult.getResult();
                    // On a nonzero code or an empty or null list the fields keep what was typed;
                    // otherwise the first address overwrites name, phone and address, even if the
                    // user had already typed them.
                    if (items != null && items.size() > 0) {
                        ChintUserAddress mAddress = items.get(0);
                        txtAddress.setText(mAddress.getLocation());
                        txtmPhone.setText(mAddress.getPhone());
                        txtmName.setText(mAddress.getReceiver());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        dissMissDialog();
    }
}
