/*
 * Shows and edits the signed-in member's profile. onCreate fills the screen from the member the
 * application holds; for user type "2" it also reveals the phone and description rows and requests
 * the seller record that fills them. Tapping the avatar opens a single-image picker, whose result
 * is kept in mSelectPath and previewed. Saving first uploads that image when there is one: on a
 * successful upload reply the returned paths go into imageList and submitProfile runs. With no
 * image, submitProfile runs directly. Replies arrive through two callback styles: onResponce for
 * API-service calls and onResponse/onErrorResponse for the raw multipart upload.
 */
package com.valrerel.chintmall.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.UpdateInfo;
import com.valrerel.chintmall.model.Image;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.Seller;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.volley.DefaultRetryPolicy;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.RetryPolicy;
import com.valrerel.common.volley.VolleyError;
import com.valrerel.common.volley.toolbox.MultipartParams;
import com.valrerel.common.volley.toolbox.MultipartRequest;
import com.valrerel.common.widgets.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity implements Response.ErrorListener, Response.Listener<String>, ApiServiceImpl.HttpResponseInterface {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.txtAuth)
    TextView txtAuth;
    @Bind(R.id.txtRealName)
    EditText txtRealName;
    @Bind(R.id.txtArea)
    TextView txtArea;
    @Bind(R.id.imgPerson)
    CircleImageView imgPerson;
    @Bind(R.id.txtSet)
    TextView txtSet;
    @Bind(R.id.txtAccount)
    TextView txtAccount;
    @Bind(R.id.txtPhone)
    TextView txtPhone;
    @Bind(R.id.txtPhoneLabel)
    TextView txtPhoneLabel;
    @Bind(R.id.line8)
    View line8;
    @Bind(R.id.txtDescription)
    TextView txtDescription;
    @Bind(R.id.txtDescriptionLabel)
    TextView txtDescriptionLabel;
    @Bind(R.id.line9)
    View line9;
    /**
     * Avatar size in pixels, computed once in onCreate from 80 dp. It is used as both width and
     * height when the stored picture is loaded.
     */
    private int width;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths returned by the picker, null until an image has been chosen. Whether it holds anything
     * decides, in update, if an upload runs before the profile submit.
     */
    private ArrayList<String> mSelectPath;
    Member member;
    Gson gson = new Gson();
    /**
     * Server paths of the uploaded avatar, joined into one string by submitProfile. The list stays
     * empty when no new picture was picked.
     */
    private List<String> imageList = new ArrayList<>();
    private String localMain;
    private String netMain;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        width = PixUtils.dip2px(mContext, 80);
        // member must be set before initcontrol runs, because initcontrol reads it throughout.
        member = BaseApplication.getInstance().getMember();
        initcontrol();
    }

    /**
     * 初始化界面
     */
    private void initcontrol() {
        title.setText("我的信息");
        txtSet.setVisibility(View.VISIBLE);
        txtSet.setText("修改");
        txtAccount.setText(member.getUserName());
        // User type "2" is shown as authenticated. The seller rows become visible here, but their
        // text only arrives later in onResponce under the seller getOne case.
        if (member.getUserType().equals("2")) {
            txtAuth.setText("是");
            //已认证
            String sellerId = member.getSellerId();
            txtPhone.setVisibility(View.VISIBLE);
            txtPhoneLabel.setVisibility(View.VISIBLE);
            line8.setVisibility(View.VISIBLE);
            txtDescription.setVisibility(View.VISIBLE);
            txtDescriptionLabel.setVisibility(View.VISIBLE);
            line9.setVisibility(View.VISIBLE);
            ApiClient.getApiService().getSellerOne(sellerId, this, new TypeToken<ResultDO<Seller>>() {
            }.getType());
        } else {
            txtAuth.setText("否");
        }
        txtRealName.setText(member.getName());
        // The area is the province, city and district names joined with no separator.
        txtArea.setText(member.getProvinceName() + member.getCityName() + member.getDistrictName());
        // With no stored picture, the layout's default image stays in place. Otherwise the stored
        // path is appended to a fixed server prefix and scaled into a width-by-width square.
        if (member.getPictureUrl() != null) {
            Picasso.with(mContext).load("http://shop-admin.example/uploadimages" + member.getPictureUrl())
                    .resize(width, width)
                    .centerInside()
                    .into(imgPerson);
        }
    }

    /**
     * 点击头像
     */
    @OnClick(R.id.imgPerson)
    void changePicture() {
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // A previous selection is passed back so the picker opens with it already marked.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mSelectPath and the shown avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择照片
                case REQUEST_IMAGE:
                    // 获取返回的图片列表
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    // Only the first path is previewed. The picker was asked for at most one
                    // image, so that is the whole selection.
                    imgPerson.setImageBitmap(BitmapFactory.decodeFile(mSelectPath.get(0)));
                    break;
            }
        }
    }

    @OnClick(R.id.txtSet)
    void update() {
        // With a new picture, the profile submit waits until the upload reply reaches onResponse.
        // Without one, submitProfile runs now with imageList as it stands, which is empty unless
        // an earlier upload on this screen filled it.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            MultipartParams fileParams = new MultipartParams();
            // Each file is keyed by its own local path.
            for (String item : mSelectPath) {
                File mainPic = new File(item);
                fileParams.put(item, mainPic);
            }
            MultipartRequest request = new MultipartRequest("chint/uploadUtil/singlePicUpload", fileParams, this, this);
            // The arguments give a 300000 ms (five-minute) timeout, 0 retries and a 1.0 backoff
            // multiplier, so a slow upload is waited on rather than re-sent.
            RetryPolicy policy = new DefaultRetryPolicy(300000, 0, 1.0f);
            request.setRetryPolicy(policy);
            BaseApplication.getInstance().getRequestQueue().add(request);
        } else {
            submitProfile();
        }

    }

    /**
     * Reads name, phone and description from the screen and sends them with the uploaded paths
     * joined by StringUtils.listToString. The reply arrives in onResponce under the updateUser
     * case. Phone and description are sent even when their rows are hidden, carrying whatever text
     * those views hold.
     */
    private void submitProfile() {
        name = txtRealName.getText().toString();
        String phone = txtPhone.getText().toString();
        String description = txtDescription.getText().toString();
        ApiClient.getApiService().updateInfo(name, StringUtils.listToString(imageList), phone, description, this, new TypeToken<ResultDO<Member>>() {
        }.getType());
    }

    @OnClick(R.id.viewUpdatePwd)
    void viewUpdatePwd() {
        openActivity(ModifyPwdActivity.class);
    }

    @OnClick(R.id.viewUpdateAccount)
    void viewUpdateAccount() {
        openActivity(ModifyAccountActivity.class);
    }

    /**
     * Dispatches on the request URL, casting the already-parsed result to the type requested for
     * that call.
     */
    @Override
    public void onResponce(String url, Object result) {
        switch (url) {
            case "chint/mobile/chintUser/updateUser":
                ResultDO<Member> info = (ResultDO<Member>) result;
                // On code 0, the whole ResultDO reply, not only the Member, is stored as JSON
                // under "member". The application's member is then replaced, an UpdateInfo event
                // is posted and the screen closes. Any other code shows the server message and
                // leaves the screen open for another try.
                if (info.getCode() == 0) {
                    ToastUtils.showToast(mContext, "修改成功");
                    String memberJson = gson.toJson(info);
                    SharePerferenceUtils.getIns().putString("member", memberJson);
                    BaseApplication.getInstance().setMember(info.getResult());
                    EventBus.getDefault().post(new UpdateInfo());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, info.getMessage());
                }
                break;
            case "chint/mobile/seller/getOne":
                ResultDO<Seller> sellerResult = (ResultDO<Seller>) result;
                // A non-zero code leaves the phone and description rows blank and shows no
                // message.
                if (sellerResult.getCode() == 0) {
                    Seller seller = sellerResult.getResult();
                    txtPhone.setText(seller.getPhone());
                    txtDescription.setText(seller.getDescription());
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Reached when an API-service call fails; it only shows a generic network error toast.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onErrorResponse(String s, VolleyError volleyError) {
        // An upload error leaves imageList and mSelectPath as they were, so tapping save again
        // repeats the upload.
        ToastUtils.showToast(mContext, "网络异常或超时");
    }

    @Override
    public void onResponse(String url, String response) {
        switch (url) {
            case "chint/uploadUtil/singlePicUpload":
                // The upload reply is raw JSON, parsed here into a list of Image records whose
                // paths replace imageList before the profile submit. For example, a reply listing
                // one image leaves imageList with exactly one path.
                ResultDO<List<Image>> resultInfo = gson.fromJson(response, new TypeToken<ResultDO<List<Image>>>() {
                }.getType());
                if (resultInfo.getCode() == 0) {
                    imageList.clear();
                    for (Image item : resultInfo.getResult()) {
                        imageList.add(item.getPath());
                    }
                    submitProfile();
                } else {
                    ToastUtils.showToast(mContext, resultInfo.getMessage());
                }
                break;
        }
    }
}
