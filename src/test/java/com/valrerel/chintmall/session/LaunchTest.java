/*
 * Checks where the splash screen routes. With no stored login it opens login, finishes itself and
 * caches the area list as JSON under "citylist". With a stored login it restores the member and
 * opens the main screen.
 */
package com.valrerel.chintmall.session;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.activity.common.SplashActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.model.Province;
import com.valrerel.chintmall.utils.SharePerferenceUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: launch and restore the session. */
public class LaunchTest extends SessionTestBase {

    @Test
    public void firstStartOpensLoginAndCachesTheAreas() {
        SplashActivity splash = start(SplashActivity.class);
        assertOpened(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // The area list is stored asynchronously, so the test waits for a non-empty value before
        // parsing it.
        waitFor(() -> !SharePerferenceUtils.getIns().getString("citylist", "").isEmpty());
        List<Province> areas = new Gson().fromJson(SharePerferenceUtils.getIns().getString("citylist", ""),
                new TypeToken<List<Province>>() {
                }.getType());
        // Reads the first district of the first city of the first province, which shows the nested
        // lists were parsed.
        assertEquals("西湖区", areas.get(0).getCities().get(0).getDistricts().get(0).getName());
    }

    @Test
    public void storedLoginOpensMainWithThatMember() {
        login(MEMBER);
        // Clearing the in-memory member means the name check below proves the splash screen
        // restored it from storage.
        BaseApplication.getInstance().setMember(null);
        SplashActivity splash = start(SplashActivity.class);
        assertOpened(splash, MainActivity.class);
        assertEquals("张三", BaseApplication.getInstance().getMember().getName());
    }
}
