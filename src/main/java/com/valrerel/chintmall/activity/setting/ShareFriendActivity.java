/*
 * Fetches a QR code URL through getQRCode on creation, shows it in imgQRCode and lets the user
 * share it through a ShareWindow. The URL from the response becomes both the image path and the
 * share link, so share() refuses until that reply has arrived. The window's platform buttons
 * report to MenuClickListener, which starts either a share or an authorization for the chosen
 * platform.
 */
package com.valrerel.chintmall.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrerel.chintmall.common.ShareWindow;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.PixUtils;
import com.valrerel.common.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

public class ShareFriendActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {
    @Bind(R.id.imgQRCode)
    ImageView imgQRCode;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.share)
    ImageView share;

    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;

    private String imagePath;
    private ShareWindow shareWindow;

    private String url;

    /**
     * Side length in pixels for Picasso's resize, computed once in onCreate from PixUtils.dip2px
     * with 320.
     */
    private int mItemSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_friend);
        ButterKnife.bind(this);
        title.setText("二维码");
        share.setVisibility(View.VISIBLE);
        mItemSize = PixUtils.dip2px(mContext, 320);
        // The String-typed TypeToken lets onResponce cast the parsed reply to ResultDO<String>.
        ApiClient.getApiService().getQRCode(this, new TypeToken<ResultDO<String>>() {
        }.getType());
        shareWindow = new ShareWindow(mContext, new MenuClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        dissMissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The share window is dismissed on pause, so it is closed when the user comes back from
        // another screen.
        shareWindow.disMiss();
    }

    @OnClick(R.id.share)
    void share() {
        // imagePath stays null until a successful QR response, so a tap before then shows only the
        // still-generating toast.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToast(mContext, "分享图片正在生成中···");
        } else {
            // The QR image URL serves as both the shared link and the UMImage source; content is
            // set again on every tap before the chooser opens at linearLayout.
            shareWindow.setShareContent("示例商城", "示例商城", url, new UMImage(mContext, imagePath));
            shareWindow.chooseSharePlateFrom(linearLayout);
        }
    }

    @Override
    public void onResponce(String key, Object result) {
        switch (key) {
            case "chint/mobile/seller/getSellerCodeUrl":
                ResultDO<String> resultDO = (ResultDO<String>) result;
                // A non-zero code leaves imagePath unset, so share() keeps showing the waiting
                // toast.
                if (resultDO.getCode() == 0) {
                    imagePath = resultDO.getResult();
                    url = resultDO.getResult();
                    // centerInside keeps the whole QR code visible within the mItemSize square,
                    // and the placeholder shows until loading finishes.
                    Picasso.with(mContext).load(resultDO.getResult()).placeholder(R.drawable.product_default_icon).resize(mItemSize, mItemSize)
                            .centerInside().into(imgQRCode);
                }
                break;
        }
    }

    @Override
    public void onFailure() {

    }

    private class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // addPlatform runs before the id check, so a click on an id other than the two handled
            // below still reaches this call.
            shareWindow.addPlatform();
            switch (v.getId()) {
                case R.id.share_wechat:
                    // An already authorized platform shares at once; otherwise this click only
                    // starts oauth and shares nothing.
                    if (OauthHelper.isAuthenticated(mContext, SHARE_MEDIA.WEIXIN)) {
                        shareWindow.startShare(SHARE_MEDIA.WEIXIN);
                    } else {
                        shareWindow.oauth(SHARE_MEDIA.WEIXIN);
                    }
                    break;
                case R.id.share_wxcircle:
                    if (OauthHelper.isAuthenticated(mContext, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        shareWindow.startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        shareWindow.oauth(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                    break;
            }
        }
    }
}
