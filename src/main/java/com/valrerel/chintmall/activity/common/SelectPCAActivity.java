/*
 * Last step of account registration: the user picks a province, city and district, and the account
 * is created with those ids. onCreate parses the citys.xml asset into a list of Province and
 * builds the WheelWindow picker from it. Tapping the area text opens the picker, and its onSelect
 * callback stores the chosen ids. The register button sends either the WeChat extras or the
 * username and password from the starting intent, depending on the isWeixin extra. On success, the
 * returned member is saved to preferences and to the application, then MainActivity opens.
 */
package com.valrerel.chintmall.activity.common;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.common.XmlParserHandler;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.Province;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.chintmall.window.WheelWindow;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Description: 选择省  市  区(或县)
 */
public class SelectPCAActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface, WheelWindow.OnSelectCityListener {

    @Bind(R.id.viewRegister)
    LinearLayout rootView;
    @Bind(R.id.txtArea)
    TextView txtArea;
    @Bind(R.id.registBtn)
    Button registBtn;
    private boolean mShow = false;
    /**
     * Filled once, in initProvinceDatas. It is the same list that is passed to the WheelWindow.
     */
    private List<Province> cityData = new ArrayList<>();
    /**
     * Created only when the asset parses without throwing, since any exception skips the
     * construction below.
     */
    private WheelWindow wheelWindow;

    /**
     * 注册参数
     */
    private boolean isWeixin;
    private String username;
    private String password;
    private String activeCode;
    private String wxCode;
    private String nickName;
    private String logo;

    /**
     * These stay 0 until onSelect runs, and registBtn sends nothing while they are.
     */
    private int provinceId;
    private int cityId;
    private int districtId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chint_mall_select_pca);
        ButterKnife.bind(this);
        initProvinceDatas();
        // Only one set of extras is read. The fields of the other mode stay null.
        isWeixin = getIntent().getBooleanExtra("isWeixin", false);
        if (isWeixin) {
            wxCode = getIntent().getStringExtra("wxCode");
            nickName = getIntent().getStringExtra("nickName");
            logo = getIntent().getStringExtra("logo");
        } else {
            username = getIntent().getStringExtra("username");
            password = getIntent().getStringExtra("password");
            activeCode = getIntent().getStringExtra("activeCode");
        }

    }

    protected void initProvinceDatas() {
        AssetManager asset = mContext.getAssets();
        try {

            InputStream input = asset.open("citys.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler(mContext);
            // SAX parsing pushes the XML through the handler. The handler then exposes the
            // collected provinces through getDataList.
            parser.parse(input, handler);
            input.close();

            // 获取解析出来的数据
            cityData.addAll(handler.getDataList());
            wheelWindow = new WheelWindow(mContext, cityData);
            wheelWindow.setListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /*选择省市区*/
    @Override
    public void onSelect(String province, String city, String area, int provinceId, int cityId, int districtId) {
        // These ids are the only state registBtn reads. The visible label joins the three names
        // with no separator, for example "A" + "B" + "C" gives "ABC".
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        txtArea.setText(province + city + area);
    }

    @OnClick(R.id.txtArea)
    void txtArea() {
        // Skips the call while the popup is already open, so one tap cannot show it twice.
        if (!wheelWindow.isShowing())
            wheelWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.registBtn)
    void registBtn() {
        // Only provinceId is tested. City and district are trusted to be set by the same onSelect
        // call.
        if (provinceId == 0) {
            ToastUtils.showToast(mContext, "请选择所在地区");
            return;
        }
        showLoadingDialog();
        if (isWeixin) {
            // The three ids are sent as decimal strings. In the non-WeChat branch, four trailing
            // empty strings are also passed to userRegist.
            ApiClient.getApiService().weixinRegister(wxCode, nickName, logo, String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId), this, new TypeToken<ResultDO<Member>>() {
            }.getType());
        } else
            ApiClient.getApiService().userRegist(username, password, String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId), "", "", "", "", this, new TypeToken<ResultDO<Member>>() {
            }.getType());
    }

    @Override
    public void onResponce(String key, Object result) {
        // Both endpoint keys are handled the same way. On code 0, the whole ResultDO is stored as
        // JSON under "member", IS_LOGIN is set to true, the result is set as the application's
        // member, MainActivity opens and this screen finishes.
        switch (key) {
            case "chint/mobile/chintUser/add":
                dissMissDialog();
                ResultDO<Member> resultDO = (ResultDO<Member>) result;
                if (resultDO.getCode() == 0) {
                    Gson gson = new Gson();
                    String member = gson.toJson(resultDO);
                    SharePerferenceUtils.getIns().putBoolean("IS_LOGIN", true);
                    SharePerferenceUtils.getIns().putString("member", member);
                    BaseApplication.getInstance().setMember(resultDO.getResult());
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, resultDO.getMessage());
                }
                break;
            case "chint/mobile/chintUser/wxRegister":
                dissMissDialog();
                ResultDO<Member> wxResult = (ResultDO<Member>) result;
                if (wxResult.getCode() == 0) {
                    Gson gson = new Gson();
                    String member = gson.toJson(wxResult);
                    SharePerferenceUtils.getIns().putBoolean("IS_LOGIN", true);
                    SharePerferenceUtils.getIns().putString("member", member);
                    BaseApplication.getInstance().setMember(wxResult.getResult());
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, wxResult.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // The loading dialog opened in registBtn is dismissed, then a toast reports the network
        // error.
        dissMissDialog();
        ToastUtils.showToast(mContext, "网络超时或异常");
    }
}
