/*
 * Shows a splash screen, then after one second opens either the login screen or the main screen,
 * depending on a stored login flag. On the logged-in path it first restores the saved member into
 * the application object. Meanwhile, if no province list is cached, it requests one and stores the
 * response as JSON in shared preferences. Every navigation step runs through one Handler. The two
 * EventBus login events only schedule delayed messages on that Handler.
 */
package com.valrerel.chintmall.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.event.LoginFail;
import com.valrerel.chintmall.event.LoginSuccess;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.model.Province;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;

import java.util.ArrayList;

/**
 * 闪屏页<br>
 */
public class SplashActivity extends BaseActivity implements ApiServiceImpl.HttpResponseInterface {

    public static final int OPEN_ACTIVITY = 1;
    public static final int LOGIN_SUCCESS = 2;
    public static final int LOGIN_FAIL =3;
    public static final int INIT_PROVINCE=4;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread where opening activities is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_ACTIVITY:
                    // IS_LOGIN defaults to false, so a first launch or cleared preferences always
                    // goes to the login screen.
                    boolean flag = SharePerferenceUtils.getIns().getBoolean("IS_LOGIN", false);
                    if (!flag) {
                        openActivity(LoginActivity.class);
                        finish();
                    } else {
                        openActivity(MainActivity.class);
                        // The "member" key holds a whole ResultDO envelope rather than a bare
                        // Member, so it is parsed with that generic type and only getResult() is
                        // kept.
                        String memberJson = SharePerferenceUtils.getIns().getString("member", "");
                        Gson gson = new Gson();
                        ResultDO<Member> resultDO = gson.fromJson(memberJson, new TypeToken<ResultDO<Member>>() {
                        }.getType());
                        BaseApplication.getInstance().setMember(resultDO.getResult());
                        finish();
                    }
                    break;
                case LOGIN_SUCCESS:
                    openActivity(MainActivity.class);
                    finish();
                    break;
                case LOGIN_FAIL:
                    openActivity(LoginActivity.class);
                    finish();
                    break;
                case INIT_PROVINCE:
                    // The default "" makes a missing key look like an empty one, so the area
                    // request is made only until a list has been cached once.
                    if(SharePerferenceUtils.getIns().getString("citylist","").equalsIgnoreCase("")) {
                        getAreaJson();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //延迟跳转页面
        handler.sendEmptyMessageDelayed(OPEN_ACTIVITY, 1000);
        handler.sendEmptyMessage(INIT_PROVINCE);
        // Registration lets the onEvent methods below receive LoginSuccess and LoginFail.
        EventBus.getDefault().register(this);
    }

    private void getAreaJson() {
        // The TypeToken tells the API layer how to deserialize the reply, which then arrives in
        // onResponce under the area key.
        ApiClient.getApiService().getArea(this, new TypeToken<ResultDO<ArrayList<Province>>>(){}.getType());
    }

    /**
     * Waits the same one second as the splash delay before opening the main screen.
     */
    public void onEvent(LoginSuccess event) {
        handler.sendEmptyMessageDelayed(LOGIN_SUCCESS, 1000);
    }

    public void onEvent(LoginFail event) {
        handler.sendEmptyMessageDelayed(LOGIN_FAIL,1000);
    }

    @Override
    public void onResponce(String key, Object result) {

        switch (key) {
            case "chint/mobile/area/getAreaJson":
                ResultDO<ArrayList<Province>> resultDO = (ResultDO<ArrayList<Province>>) result;
                ArrayList<Province> mProvices = resultDO.getResult();
                Gson gson = new Gson();
                // Only the province list is stored, not the envelope, and a non-empty "citylist"
                // stops the fetch on later launches.
                SharePerferenceUtils.getIns().putString("citylist", gson.toJson(mProvices));
                break;
        }
    }

    /**
     * Nothing is stored on failure, so "citylist" stays empty and the next launch asks again.
     */
    @Override
    public void onFailure() {

    }
}
