// Stand-in for com.umeng.socialize.utils.OauthHelper of the Umeng social SDK (not available here).
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Whether an OAuth has completed for a platform, kept in the app's preferences. */
public class OauthHelper {

    private static final String PREFS = "umeng_socialize_oauth";

    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(platform.name(), false);
    }

    /** Called by UMSocialService when an OAuth completes. */
    public static void setAuthenticated(Context context, SHARE_MEDIA platform) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(platform.name(), true).apply();
    }
}
