/*
 * Lets a seller change the sell-side discount. onCreate reads sellerId and both current discounts
 * from intent extras and shows them in editTake and editOut. Tapping txtSet sends only editOut's
 * text with setDiscountOut, and onResponce closes the screen when the reply code is 0.
 */
package com.valrerel.chintmall.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

/**
 * 折扣设置
 */
public class DiscountActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.editTake)
    EditText editTake;
    @Bind(R.id.editOut)
    EditText editOut;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtSet)
    TextView txtSet;

    /**
     * All three extras are read as strings; a missing extra gives null, and the matching field
     * then shows empty.
     */
    private String sellerId;
    private String discountOnBuy;
    private String discountOnSale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        sellerId = getIntent().getStringExtra("sellerId");
        discountOnBuy = getIntent().getStringExtra("discountOnBuy");
        discountOnSale =  getIntent().getStringExtra("discountOnSale");
        initControl();
    }
    public void initControl() {
        // txtSet is the title-bar action that triggers setDiscount.
        txtSet.setVisibility(View.VISIBLE);
        txtSet.setText("设置");
        title.setText("折扣设置");

        editTake.setText(discountOnBuy);
        editOut.setText(discountOnSale);

    }

    @OnClick(R.id.txtSet)
    void setDiscount(){
        String discount = editOut.getText().toString();
        // Only emptiness is checked here; any other text is sent as typed, and the reply's code
        // and message report the outcome.
        if(TextUtils.isEmpty(discount)){
            ToastUtils.showToast(mContext,"出货折扣不可设为空");
        }else {
            ApiClient.getApiService().setDiscountOut(sellerId,discount,this,new TypeToken<ResultDO>(){}.getType());
        }
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key){
            case "chint/mobile/seller/setSellDiscount"://设置出货折扣
            {
                ResultDO resultDO = (ResultDO) result;
                // Code 0 means accepted. Any other code shows the server message and keeps the
                // screen open for another try.
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "设置成功");
                    finish();
                }else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure() {

    }
}
