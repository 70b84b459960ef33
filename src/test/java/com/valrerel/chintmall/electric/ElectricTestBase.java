package com.valrerel.chintmall.electric;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.AppTestBase;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Screen helpers shared by the electrician, shop and promotion job tests, on a screen tall enough for short lists. */
@Config(qualifiers = "h1000dp")
abstract class ElectricTestBase extends AppTestBase {

    /** Logs in and opens the main screen on the tab with the given button id. */
    static MainActivity main(String phone, int tab) {
        login(phone);
        MainActivity main = start(MainActivity.class);
        main.findViewById(tab).performClick();
        settle();
        return main;
    }

    /** The fragment of that class on the screen, pages included; with type >= 0 the one with that "type" argument. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls, int type) {
        T found = find(activity.getSupportFragmentManager(), cls, type);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> cls, int type) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (f == null) {
                continue;
            }
            if (f.getClass() == cls && (type < 0 || f.getArguments().getInt("type") == type)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.list_view);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in each row on screen. */
    static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    /** The row on screen whose view with that id shows the text. */
    static View row(ListView list, int id, String value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + value + " in " + column(list, id));
    }

    /** Pulls the list in that view down, which reloads it. */
    static void pull(View root) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(root.findViewById(R.id.refresh), "mListener"))
                .onRefresh();
        settle();
    }

    /** Adds an electrician order to the backend, as if placed (and moved on) elsewhere. */
    JsonObject addEOrder(int id, int userId, int sellerId, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", "E2099" + id);
        o.addProperty("chintUserId", userId);
        o.addProperty("sellerId", sellerId);
        o.addProperty("orderStatus", status);
        o.addProperty("memberName", "张三");
        o.addProperty("memberPhone", MEMBER);
        o.addProperty("memberAddress", "浙江省杭州市西湖区文三路100号");
        o.addProperty("promiseTime", "2099-01-01");
        server.store().table("eorders").add(o);
        return o;
    }
}
