package com.valrerel.chintmall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.common.ApiClient;
import com.valrerel.chintmall.common.ApiServiceImpl;
import com.valrerel.chintmall.model.Member;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.model.ResultDO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job tests run the app's real screens against the backend replacement, started fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String MEMBER = "13800000001";
    public static final String SELLER = "13800000002";
    public static final String PASSWORD = "123456";

    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(8080);
    }

    /** Settles first: ButterKnife re-enables clicks from a task on the main looper, which must not be lost. */
    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Lets the main looper and its clock run until the condition holds; fails after 10 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            step();
        }
    }

    /**
     * Lets the app settle: runs the main looper and its clock until nothing has arrived on it for a while and
     * nothing is due within the next 1.5 seconds.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long next = looper.getNextScheduledTaskTime().toMillis();
            boolean due = next != 0 && next <= SystemClock.uptimeMillis() + 1500;
            quiet = looper.isIdle() && !due ? quiet + 1 : 0;
            step();
        }
    }

    private static void step() {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds count copies of a backend row, with the ids 100, 101, ..., and returns them. */
    protected List<JsonObject> addCopies(String table, int id, int count) {
        List<JsonObject> copies = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            JsonObject copy = server.store().row(table, id).deepCopy();
            copy.addProperty("id", 100 + k);
            server.store().table(table).add(copy);
            copies.add(copy);
        }
        return copies;
    }

    /** Scrolls the list to its last row and lets go there, where it loads the next page. */
    protected static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        settle();
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** Starts a screen as the system would and lets its first requests come back. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The screen that the given one started last, started in turn (null when none was started). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        return start(expected, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own login call and stores the login as LoginActivity does. */
    @SuppressWarnings("unchecked")
    protected static Member login(String phone) {
        final ResultDO<Member>[] reply = new ResultDO[1];
        ApiClient.getApiService().login(phone, PASSWORD, null, new ApiServiceImpl.HttpResponseInterface() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onResponce(String tag, Object obj) {
                reply[0] = (ResultDO<Member>) obj;
            }
        }, new TypeToken<ResultDO<Member>>() {
        }.getType());
        waitFor(() -> reply[0] != null);
        SharePerferenceUtils.getIns().putBoolean("IS_LOGIN", true);
        SharePerferenceUtils.getIns().putString("member", new Gson().toJson(reply[0]));
        BaseApplication.getInstance().setMember(reply[0].getResult());
        return reply[0].getResult();
    }
}
