/*
 * Process-wide state. onCreate stores the Application as the static instance that getInstance
 * returns, so getInstance is null until Application.onCreate has run. getMember falls back to the
 * member stored as JSON in shared preferences, and getRequestQueue builds one RequestQueue on
 * first use.
 */
package com.valrerel.chintmall.base;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.volley.RequestQueue;

/**
 * Holds the logged-in member and the single request queue of the app.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private Member member;
    private RequestQueue requestQueue;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The member set last; when none is set yet but a login is stored, the stored member.
     */
    public Member getMember() {
        // The stored JSON is a whole ResultDO wrapper, so only its result is kept. Once member is
        // non-null, later calls skip the preferences.
        if (member == null && SharePerferenceUtils.getIns().getBoolean("IS_LOGIN", false)) {
            String json = SharePerferenceUtils.getIns().getString("member", "");
            if (!TextUtils.isEmpty(json)) {
                ResultDO<Member> resultDO = new Gson().fromJson(json, new TypeToken<ResultDO<Member>>() {
                }.getType());
                member = resultDO.getResult();
            }
        }
        return member;
    }

    /**
     * Setting null only clears the cache: while IS_LOGIN stays true, the next getMember reloads
     * the stored member.
     */
    public void setMember(Member member) {
        this.member = member;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(this);
        }
        return requestQueue;
    }
}
