/*
 * Runs the app's main screen: a pager of five fragments (home, mall, shop, find, my) driven by
 * five bottom tab buttons. A tap calls one @OnClick method that jumps straight to a fixed page
 * index. A page change clears every tab's selected state and sets the one at that index. The
 * screen finishes on a Logout event from EventBus. Back needs two presses within 2000 ms to exit,
 * and the exit also cancels every pending request and ends the process.
 */
package com.valrerel.chintmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.adapter.MainFragmentPagerAdapter;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.event.Logout;
import com.valrerel.chintmall.fragment.FindFragment;
import com.valrerel.chintmall.fragment.MainFragment;
import com.valrerel.chintmall.fragment.MallFragment;
import com.valrerel.chintmall.fragment.MyFragment;
import com.valrerel.chintmall.fragment.ShopFragment;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.volley.Request;
import com.valrerel.common.volley.RequestQueue;
import com.valrerel.common.widgets.ViewPager;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @Bind(R.id.content)
    ViewPager viewPager;
    @Bind({R.id.main, R.id.product, R.id.category, R.id.find, R.id.manage})
    List<ImageButton> tabViews;

    /**
     * Holds the five fragments in pager order; the typed fields keep direct handles so myFragment
     * can be refreshed when its page is selected.
     */
    private ArrayList<Fragment> fragments;
    private MainFragment mainFragment;
    private MallFragment mallFragment;
    private ShopFragment shopFragment;
    private FindFragment findFragment;
    private MyFragment myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registering makes EventBus deliver Logout events to onEvent below.
        EventBus.getDefault().register(this);
        UmengUpdateAgent.update(this);
        fragments = new ArrayList<>(5);
        mainFragment = new MainFragment();
        mallFragment = new MallFragment();
        shopFragment = new ShopFragment();
        findFragment = new FindFragment();
        myFragment = new MyFragment();
        fragments.add(mainFragment);
        fragments.add(mallFragment);
        fragments.add(shopFragment);
        fragments.add(findFragment);
        fragments.add(myFragment);

        // Marks the first tab because the pager opens on page 0 and onPageSelected has not yet
        // run.
        tabViews.get(0).setSelected(true);
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 5 covers the four other pages, so none of the five fragments is torn down
        // while swiping between them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every tab first, so exactly one stays highlighted after a page change.
                for (int i = 0; i < tabViews.size(); i++) {
                    tabViews.get(i).setSelected(false);
                }
                tabViews.get(position).setSelected(true);
                // Index 4 is myFragment, so its content is refreshed on each visit to that page.
                if (position == 4) {
                    myFragment.fresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onEvent(Logout event) {
        finish();
    }

    @OnClick(R.id.main)
    void mainPage() {
        // Passing false jumps to the page without a smooth-scroll animation; the same applies to
        // the other four tab methods.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.product)
    void product() {
        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.category)
    void category() {
        viewPager.setCurrentItem(2, false);
    }

    @OnClick(R.id.find)
    void find() {
        viewPager.setCurrentItem(3, false);
    }

    @OnClick(R.id.manage)
    void managment() {
        viewPager.setCurrentItem(4, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Time in ms of the last back press that showed the exit hint; 0 makes the first press always
     * show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 gives
            // 1500, not over 2000, so the app exits; a press at 12500 instead gives 2500 and shows
            // the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // A filter that returns true for every request cancels everything still pending in
                // the shared queue before the process ends.
                BaseApplication.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        return true;
                    }
                });
                finish();
                System.exit(1);

            }
            // The back press is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }
        // Keys other than a back key-down fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
