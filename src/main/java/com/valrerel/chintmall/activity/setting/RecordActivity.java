/*
 * Shows income and withdrawal records as two swipeable tabs. onCreate reads the incomeId extra,
 * passes it to a ProfitFragment through arg, and creates a WithdrawFragment without arguments.
 * Both go to a pager adapter whose tab count and titles come from a string array resource. The tab
 * layout is then tied to the pager so tab taps and swipes stay in step.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.fragment.ProfitFragment;
import com.valrerel.chintmall.fragment.WithdrawFragment;

/**
 * 收益提现记录
 */
public class RecordActivity extends BaseActivity {

    private String incomeId;
    private ProfitFragment profitFragment;
    private WithdrawFragment withdrawFragment;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.trade_pager)
    ViewPager productPager;
    @Bind(R.id.title)
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        titleView.setText("收益提现记录");
        incomeId = getIntent().getStringExtra("incomeId");
        profitFragment = new ProfitFragment();
        profitFragment.setArguments(arg(incomeId));
        withdrawFragment = new WithdrawFragment();
        productPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), mContext));
        // Keeping up to two pages off screen means both fragments stay created while the user
        // switches between the two tabs.
        productPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(productPager);
        productPager.setCurrentItem(0);
    }

    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The number of titles sets the page count. getItem returns the withdraw fragment for
         * position 1 and the profit fragment for every other position.
         */
        private String tabTitles[];

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            tabTitles = context.getResources().getStringArray(R.array.record_viewpage_arrays);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                return withdrawFragment;
            } else {
                return profitFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Wraps incomeId under the key "incomeId". A missing extra is stored as null.
     */
    public Bundle arg(String incomeId) {
        Bundle b = new Bundle();
        b.putString("incomeId", incomeId);
        return b;
    }
}
