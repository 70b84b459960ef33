/*
 * Collects a seller application form, uploads the chosen identity, electrician and business
 * licence pictures, and then submits the form along with the picture paths the server returns. The
 * steps run as a fixed chain: apply checks the inputs and stores them in fields, then sends every
 * picked file in one multipart request. onResponse sorts the returned paths into three lists by
 * file name and calls sellerApply, and onResponce closes the screen when the server answers with
 * code 0. onClick opens the image selector for one slot, and onActivityResult stores the
 * compressed pick for that slot.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.CheckSellerState;
import com.valrerel.chintmall.model.Image;
import com.valrerel.chintmall.model.Member;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ImageUtils;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.volley.DefaultRetryPolicy;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.RetryPolicy;
import com.valrerel.common.volley.VolleyError;
import com.valrerel.common.volley.toolbox.MultipartParams;
import com.valrerel.common.volley.toolbox.MultipartRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 成为创客
 */
public class ApplySellerActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface, Response.ErrorListener,
        Response.Listener<String> {
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.tele)
    EditText tele;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.brands)
    EditText brands;
    @Bind(R.id.range)
    EditText range;
    @Bind(R.id.annualTurnover)
    EditText annualTurnover;
    @Bind(R.id.txtArea)
    TextView txtArea;
    @Bind(R.id.title)
    TextView titleView;

    @Bind(R.id.rgShop)
    RadioGroup rgShop;
    @Bind(R.id.rgSex)
    RadioGroup rgSex;
    @Bind(R.id.rgType)
    RadioGroup rgType;

    /**
     * rbShop, rbSex, sType, chintUserId, sName and sPhone are filled by apply and read later by
     * sellerApply, so sellerApply depends on apply having run first.
     */
    RadioButton rbShop;
    RadioButton rbSex;
    String sType;
    String chintUserId;
    String sName;
    String sPhone;

    @Bind(R.id.viewShop)
    LinearLayout viewShop;


    @Bind(R.id.imgIdCard)
    ImageView imgIdCard;
    @Bind(R.id.imglEectricianCard)
    ImageView imglEectricianCard;
    @Bind(R.id.imgBusinessLicence)
    ImageView imgBusinessLicence;
    private int width;
    //身份证
    private ArrayList<String> mSelectPath = new ArrayList<>();
    //电工证
    private ArrayList<String> selectEcectric = new ArrayList<>();
    //营业执照
    private ArrayList<String> selectBussinsess = new ArrayList<>();

    //身份证
    private static final int REQUEST_IDCARD = 1;
    //电工证
    private static final int REQUEST_ELECTRIC = 2;
    //营业执照
    private static final int REQUEST_BUSSINESS = 3;

    Gson gson = new Gson();

    //上传的图片的path
    private List<String> idCardImages = new ArrayList<>();
    /**
     * Server paths for each picture slot, cleared and rebuilt from every successful upload reply
     * before sellerApply joins them into strings.
     */
    private List<String> electricianCardImages = new ArrayList<>();
    private List<String> licenceImages = new ArrayList<>();

    /**
     * Hold the file picked for each slot; onResponse compares their names with the names in the
     * upload reply.
     */
    File idCardFile;
    File electricianCardFile;
    File licenceFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_apply);
        // Binding has to come before initControl, which writes into txtArea and titleView.
        ButterKnife.bind(this);
        initControl();
    }

    //判断是否有门店
    @OnClick(R.id.checkboxHasShop)
    void checkboxHasShop() {
        // Shows the shop details block, and checkboxNoShop hides it again; sellerApply reads every
        // form field regardless of which state is visible.
        viewShop.setVisibility(View.VISIBLE);
    }

    //判断是否有门店
    @OnClick(R.id.checkboxNoShop)
    void checkboxNoShop() {
        viewShop.setVisibility(View.GONE);
    }

    @OnClick(R.id.loginBtn)
    void apply() {
        // get selected radio button from radioGroup
        int selectedShop = rgShop.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        rbShop = (RadioButton) findViewById(selectedShop);

        //性别
        int selectedSex = rgSex.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        rbSex = (RadioButton) findViewById(selectedSex);

        // get selected radio button from radioGroup
        int selectedType = rgType.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        RadioButton rbType = (RadioButton) findViewById(selectedType);


        sName = name.getText().toString();
        // The member id is read before any check, so it is set even when a check stops submission
        // early.
        chintUserId = BaseApplication.getInstance().getMember().getId();
        if (TextUtils.isEmpty(sName)) {
            ToastUtils.showToast(mContext, "姓名不可以为空");
            return;
        }
        sPhone = tele.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            ToastUtils.showToast(mContext, "手机号码不可为空");
            return;
        }
        // Only the length is checked: any 11-character input such as 12345678901 passes, while 10
        // or 12 characters stop here.
        if (sPhone.length() != 11) {
            ToastUtils.showToast(mContext, "手机号码不合法");
            return;
        }


        // Maps the checked type label to a code: 电工 gives "0", 设计师 gives "1", and any other label
        // gives "2".
        sType = rbType.getText().equals("电工") ? "0" : rbType.getText().equals("设计师") ? "1" : "2";
        if (TextUtils.isEmpty(sType)) {
            ToastUtils.showToast(mContext, "创客类型不可为空");
            return;
        }
        // The dialog stays up across both the upload and the application request; the callbacks
        // that end the chain dismiss it.
        showLoadingDialog();
        //图片全部上传
        if (mSelectPath != null && mSelectPath.size() > 0) {
            List<String> all = new ArrayList<String>();
            all.addAll(mSelectPath);
            all.addAll(selectEcectric);
            all.addAll(selectBussinsess);

            MultipartParams fileParams = new MultipartParams();
            // Each file is keyed by its own name, the same name onResponse later matches to route
            // each returned path to its slot.
            for (String item : all) {
                File mainPic = new File(item);
                fileParams.put(mainPic.getName(), mainPic);
            }
            MultipartRequest request = new MultipartRequest("chint/uploadUtil/singlePicUpload", fileParams, this, this);
            // 5 * 60 * 1000 gives 300000 ms, a five-minute timeout for the combined upload, with 0
            // passed as the retry count.
            RetryPolicy policy = new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0F);
            request.setRetryPolicy(policy);
            // The reply comes back to onResponse, which handles it under the same path string as
            // its key, or to onErrorResponse.
            BaseApplication.getInstance().getRequestQueue().add(request);
        } else {
            dissMissDialog();
            ToastUtils.showToast(mContext, "请上传身份证！");
        }
    }

    //创客申请
    public void sellerApply() {
        // chintUserId is the first argument, followed by sName. The sex and shop flags come from
        // radio labels: a checked 男 sends "1" and any other label "0", and 有 works the same way
        // for the shop flag. Each path list is joined by StringUtils.listToString, and the reply
        // reaches onResponce as a ResultDO.
        ApiClient.getApiService().applySeller(chintUserId,// 姓名
                sName,
                //性别
                rbSex.getText().equals("男") ? "1" : "0",
                //手机
                sPhone,
                //地址
                address.getText().toString(),
                //是否有门店
                rbShop.getText().equals("有") ? "1" : "0",
                //代理品牌
                brands.getText().toString(),
                // 负责经营范围
                range.getText().toString(),
                //年度创客营业额
                annualTurnover.getText().toString(),
                //创客类型
                sType,
                //图片们
                StringUtils.listToString(idCardImages),
                StringUtils.listToString(electricianCardImages),
                StringUtils.listToString(licenceImages),
                this, new TypeToken<ResultDO>() {
                }.getType());
    }

    public void initControl() {
        Member member = BaseApplication.getInstance().getMember();
        // The area text joins the member's province, city and district with single spaces, so
        // names A, B and C show as "A B C".
        txtArea.setText(member.getProvinceName() + " " + member.getCityName() + " " + member.getDistrictName());
        titleView.setText("创客申请");
    }

    @Override
    public void onResponce(String key, Object result) {
        dissMissDialog();
        // Only the application reply is handled. On code 0, CheckSellerState is posted before
        // finish closes the screen; any other code leaves the screen open and shows no message.
        switch (key) {
            case "chint/mobile/seller/apply":
                dissMissDialog();
                ResultDO resultDO = (ResultDO) result;
                if (resultDO.getCode() == 0) {
                    ToastUtils.showToast(mContext, "提交成功");
                    EventBus.getDefault().post(new CheckSellerState());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // A failed application call only dismisses the dialog.
        dissMissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector returns a different result code, so all three lists keep their
        // previous picks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IDCARD:
                    // The selector returns its choice under select_result; only index 0 is used
                    // because the picker is opened with max_select_count 1.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    // 保存压缩图片
                    mSelectPath.set(0, ImageUtils.getCompressImagePath(mSelectPath.get(0)));
                    // The list now holds the compressed copy's path, so both the preview and the
                    // later upload use that file instead of the original.
                    imgIdCard.setImageBitmap(BitmapFactory.decodeFile(mSelectPath.get(0)));
                    break;
                case REQUEST_ELECTRIC:
                    selectEcectric = data.getStringArrayListExtra("select_result");
                    // As with the identity slot, the compressed path replaces the pick before the
                    // preview is shown.
                    selectEcectric.set(0, ImageUtils.getCompressImagePath(selectEcectric.get(0)));
                    imglEectricianCard.setImageBitmap(BitmapFactory.decodeFile(selectEcectric.get(0)));

                    break;
                case REQUEST_BUSSINESS:
                    selectBussinsess = data.getStringArrayListExtra("select_result");
                    selectBussinsess.set(0, ImageUtils.getCompressImagePath(selectBussinsess.get(0)));
                    imgBusinessLicence.setImageBitmap(BitmapFactory.decodeFile(selectBussinsess.get(0)));
                    break;
            }
        }
    }

    @OnClick({R.id.imgIdCard, R.id.imglEectricianCard, R.id.imgBusinessLicence})
    public void onClick(View view) {
        // Each case opens the same single-pick selector with the camera enabled. They differ only
        // in request code and in which list is passed as default_list, so reopening a slot
        // preselects its current picture.
        switch (view.getId()) {
            case R.id.imgIdCard:
                // 根据Id区分点击事件
                int requestCode = REQUEST_IDCARD;
                intent = new Intent(mContext, MultiImageSelectorActivity.class);

                // whether show camera
                intent.putExtra("show_camera", true);

                // max select image amount
                intent.putExtra("max_select_count", 1);

                // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                //注意这里时设置成单选了
                intent.putExtra("select_count_mode", 0);
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.imglEectricianCard:
                requestCode = REQUEST_ELECTRIC;
                intent = new Intent(mContext, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", true);
                // max select image amount
                intent.putExtra("max_select_count", 1);
                // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                //注意这里时设置成单选了
                intent.putExtra("select_count_mode", 0);
                if (selectEcectric != null && selectEcectric.size() > 0) {
                    intent.putExtra("default_list", selectEcectric);
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.imgBusinessLicence:
                requestCode = REQUEST_BUSSINESS;
                intent = new Intent(mContext, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", true);
                // max select image amount
                intent.putExtra("max_select_count", 1);
                // select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                //注意这里时设置成单选了
                intent.putExtra("select_count_mode", 0);
                if (selectBussinsess != null && selectBussinsess.size() > 0) {
                    intent.putExtra("default_list", selectBussinsess);
                }
                startActivityForResult(intent, requestCode);
                break;

        }
    }

    @Override
    public void onErrorResponse(String key, VolleyError error) {
        // An upload error only dismisses the dialog; no message is shown.
        dissMissDialog();
    }

    @Override
    public void onResponse(String key, String response) {
        // Only the upload reply is handled here.
        switch (key) {
            case "chint/uploadUtil/singlePicUpload":
                ResultDO<List<Image>> resultDO1 = gson.fromJson(response, new TypeToken<ResultDO<List<Image>>>() {
                }.getType());
                if (resultDO1.getCode() == 0) {
                    // Clearing first keeps a second submit from appending paths to those from an
                    // earlier upload.
                    idCardImages.clear();
                    electricianCardImages.clear();
                    licenceImages.clear();
                    // The three files are only reassigned when a pick exists; otherwise they keep
                    // their earlier value.
                    if (mSelectPath.size() > 0) {
                        idCardFile = new File(mSelectPath.get(0));
                    }
                    if (selectEcectric.size() > 0) {
                        electricianCardFile = new File(selectEcectric.get(0));
                    }
                    if (selectBussinsess.size() > 0) {
                        licenceFile = new File(selectBussinsess.get(0));
                    }
                    // Each returned Image is routed by comparing its name with every slot's file
                    // name. An item whose name matches two slots is added to both, and one that
                    // matches none is dropped; for example, an item named after the compressed
                    // identity file goes only into idCardImages.
                    for (Image item : resultDO1.getResult()) {
                        if (idCardFile != null && item.getName().equals(idCardFile.getName())) {
                            idCardImages.add(item.getPath());
                        }
                        if (electricianCardFile != null && item.getName().equals(electricianCardFile.getName())) {
                            electricianCardImages.add(item.getPath());
                        }
                        if (licenceFile != null && item.getName().equals(licenceFile.getName())) {
                            licenceImages.add(item.getPath());
                        }
                    }
                    // The application is sent only after the paths are sorted, and the dialog
                    // stays open until onResponce or onFailure.
                    sellerApply();
                } else {
                    // On a nonzero upload code, the dialog is dismissed, the server's message is
                    // shown, and sellerApply is not called.
                    dissMissDialog();
                    ToastUtils.showToast(mContext, resultDO1.getMessage());
                }
                break;
        }
    }
}
