/*
 * A form screen that adds a new shipping address or edits an existing one. The "flag" intent extra
 * chooses the mode, and in edit mode the fields are filled from the other extras. Province, city
 * and district names come from a bundled XML asset parsed with SAX and fed to a WheelWindow
 * picker, whose choice is written into the area text. commit checks the inputs and calls the API
 * service. Its result comes back to onResponce, which on success posts UpdateAddressSuccess and
 * closes the screen.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.common.XmlParserHandler;
import com.valrerel.chintmall.event.UpdateAddressSuccess;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.Province;
import com.valrerel.chintmall.window.WheelWindow;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddAndEditAddrActiviy extends BaseActivity implements ApiServiceImpl.HttpResponseInterface, WheelWindow.OnSelectCityListener {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.txtArea)
    TextView txtArea;

    @Bind(R.id.name)
    EditText name;

    @Bind(R.id.tele)
    EditText tele;

    @Bind(R.id.address)
    EditText address;

    @Bind(R.id.rootView)
    RelativeLayout rootView;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * The mode compares this with "edit", ignoring case; any other value makes the screen add a
     * new address.
     */
    String flag;

    String mAddress;

    String mPhone;

    String mAddressId;

    String mReceiver;

    /**
     * The member is read once when the activity object is created; in edit mode the area text is
     * built from the member's province, city and district, not from the intent extras.
     */
    Member member = BaseApplication.getInstance().getMember();

    /**
     * Update and add replies are handled the same way, and the loading dialog is dismissed only
     * for these two keys.
     */
    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/chintUserAddress/update":
            case "chint/mobile/chintUserAddress/add":
                dissMissDialog();
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    EventBus.getDefault().post(new UpdateAddressSuccess());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // A failure only closes the loading dialog, with no message, so the form stays filled for
        // another try.
        dissMissDialog();
    }

    @OnClick(R.id.txtArea)
    void txtArea() {
        // The check stops the picker from being shown a second time while it is already open.
        if (!wheelWindow.isShowing()) {
            wheelWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R.id.loginBtn)
    void commit() {
        // The checks run in order and only the first failure is shown; the phone number is judged
        // by length alone, e.g. a 10-character entry is rejected.
        if (name.getText().toString().length() == 0) {
            ToastUtils.showToast(mContext, "请填上收货人姓名！");
        } else if (tele.getText().toString().length() == 0) {
            ToastUtils.showToast(mContext, "请填上手机号码！");
        } else if (tele.getText().toString().length() != 11) {
            ToastUtils.showToast(mContext, "请输入正确的手机号码！");
        } else if (address.getText().toString().length() == 0) {
            ToastUtils.showToast(mContext, "请填上收货地址");
        } else {
            if (flag.equalsIgnoreCase("edit")) {
                modifyAddress();
            } else {
                addAddress();
            }
        }
    }

    private WheelWindow wheelWindow;

    private List<Province> cityData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chint_mall_add_address_layout);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        if (flag.equalsIgnoreCase("edit")) {
            title.setText("修改地址");
            mAddress = getIntent().getStringExtra("location");
            mPhone = getIntent().getStringExtra("phone");
            mAddressId = getIntent().getStringExtra("addressId");
            mReceiver = getIntent().getStringExtra("receiver");
            name.setText(mReceiver);
            tele.setText(mPhone);
            txtArea.setText(member.getProvinceName() + member.getCityName() + member.getDistrictName());
            address.setText(mAddress);
        } else {
            title.setText("新增地址");
        }
        // The picker data is loaded after binding and after the mode is set, so the area click
        // only works once this has run.
        initProvinceDatas();
    }

    /**
     * 解析省市区的XML数据
     */

    protected void initProvinceDatas() {
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStream input = assetManager.open("citys.xml");
// 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
// 解析xml
            SAXParser parser = spf.newSAXParser();
            // The handler collects the parsed provinces, which getDataList hands back after parse
            // returns.
            XmlParserHandler handler = new XmlParserHandler(mContext);
            parser.parse(input, handler);
            input.close();
// 获取解析出来的数据
            cityData.addAll(handler.getDataList());
            // The picker is only built after a parse with no errors; any Throwable thrown during
            // loading or parsing is caught and printed.
            wheelWindow = new WheelWindow(mContext, cityData);
            wheelWindow.setListener(this);
// 初始化完成
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelect(String province, String city, String distrct, int provinceId, int cityId, int disId) {
        // The names are joined with no separator, and the three ids are not used here.
        txtArea.setText(province + city + distrct);
    }

    private void modifyAddress() {
        showLoadingDialog();
        // An update sends the address id, the phone, the street text and the receiver name; the
        // area text is not part of this call.
        ApiClient.getApiService().updateAddress(mAddressId, tele.getText().toString(), address.getText().toString(), name.getText().toString(), this, new TypeToken<ResultDO>() {}.getType());
    }

    private void addAddress() {
        showLoadingDialog();
        // An add joins the area text and the street text into one location string, e.g. area "AB"
        // and street "No. 5" become "ABNo. 5", and passes name before phone, unlike updateAddress.
        ApiClient.getApiService().addAddress(txtArea.getText().toString() + address.getText().toString(), name.getText().toString(), tele.getText().toString(), this, new TypeToken<ResultDO>() {}.getType());
    }
}
