// Stand-in for com.umeng.socialize.controller.UMSocialService of the Umeng social SDK (not available here). Nothing
// leaves the machine: OAuth, profile and share complete at once, on the main thread. The WeChat identity comes from
// the system properties umeng.weixin.openid (default "wx-standin-openid") and umeng.weixin.nickname (default "微信用户").
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    private static String openid() {
        return System.getProperty("umeng.weixin.openid", "wx-standin-openid");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setShareContent(String text) {
        // The content goes nowhere.
    }

    public void setShareMedia(UMImage image) {
    }

    public void setTargetUrl(String url) {
    }

    public void setTitle(String title) {
    }

    /** Completes the OAuth, marks the platform authenticated (OauthHelper) and gives the listener "openid". */
    public void doOauthVerify(final Context context, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                OauthHelper.setAuthenticated(context, platform);
                Bundle value = new Bundle();
                value.putString("openid", openid());
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
                                final SocializeListeners.UMDataListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                Map<String, Object> info = new HashMap<>();
                info.put("openid", openid());
                info.put("nickname", System.getProperty("umeng.weixin.nickname", "微信用户"));
                info.put("headimgurl", "");
                listener.onComplete(200, info);
            }
        });
    }

    public void postShare(Context context, final SHARE_MEDIA platform,
                          final SocializeListeners.SnsPostListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, 200);
            }
        });
    }
}
