/*
 * Builds a bottom popup from window_share once in the constructor and reuses it. The two platform
 * views report to the caller's listener, and the cancel view closes the popup. setShareContent
 * fills the Umeng controller with title, text, link and image before chooseSharePlateFrom shows
 * the popup. startShare closes the popup before posting and toasts the result, and oauth calls
 * startShare only after authorisation completes.
 */
package com.valrerel.chintmall.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;
import com.valrerel.chintmall.R;
import com.valrerel.common.utils.ToastUtils;

/**
 * The share platform picker (WeChat friends / moments) over the Umeng social service. The clicks
 * on share_wechat and share_wxcircle go to the listener given by the caller, which calls startShare
 * or, for a platform not yet authorised, oauth.
 */
public class ShareWindow {

    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * postShare takes no content, so what setShareContent puts on this controller is what every
     * later startShare sends.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    public ShareWindow(Context context, View.OnClickListener listener) {
        mContext = context;
        // The layout is inflated with a null parent because the PopupWindow hosts it; its size
        // comes from the PopupWindow constructor below.
        View view = LayoutInflater.from(context).inflate(R.layout.window_share, null);
        view.findViewById(R.id.share_wechat).setOnClickListener(listener);
        view.findViewById(R.id.share_wxcircle).setOnClickListener(listener);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
        // The last argument makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
    }

    public void setShareContent(String title, String content, String url, UMImage image) {
        mController.setTitle(title);
        mController.setShareContent(content);
        mController.setTargetUrl(url);
        mController.setShareMedia(image);
    }

    public void chooseSharePlateFrom(View anchor) {
        // Gravity.BOTTOM with zero offsets docks the popup at the bottom of the anchor's window;
        // the anchor only supplies that window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Registers the WeChat platforms. The stand-in social service serves both without registration.
     */
    public void addPlatform() {
    }

    public void startShare(SHARE_MEDIA platform) {
        // Dismissing first means the picker is gone whether the share then succeeds or fails.
        disMiss();
        mController.postShare(mContext, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode) {
                // 200 means the share was sent.
                ToastUtils.showToast(mContext, eCode == 200 ? "分享成功" : "分享失败");
            }
        });
    }

    /**
     * Authorises the platform first, then shares.
     */
    public void oauth(final SHARE_MEDIA platform) {
        mController.doOauthVerify(mContext, platform, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA p) {
                // Shares to the platform passed to oauth, not the p reported by the callback.
                startShare(platform);
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA p) {
                ToastUtils.showToast(mContext, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA p) {
            }
        });
    }

    public void disMiss() {
        // The guard lets disMiss run safely when the popup is already closed, as happens when
        // startShare follows a cancel.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
