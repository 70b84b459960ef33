/*
 * Shows the orders screen under a fixed heading and fills its container with one of two list
 * fragments. A member whose user type is "2" gets EOrderFragment with the page index and seller
 * id. Any other member gets NOrderFragment with the page index only.
 */
package com.valrerel.chintmall.activity.electric;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.fragment.EOrderFragment;
import com.valrerel.chintmall.fragment.NOrderFragment;
import com.valrerel.chintmall.model.Member;
import com.valrerel.common.utils.ToastUtils;

/**
 * Desc:电工订单页面
 */
public class EOrderActivity extends BaseActivity {

    private Fragment fragment;
    @Bind(R.id.title)
    TextView title;
    Member member;
    private int page;
    private String sellerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        ButterKnife.bind(this);
        title.setText("电工订单");
        // The member must already be set on the application (the splash screen does this), since
        // its user type is read without a null check.
        member = BaseApplication.getInstance().getMember();
        // page defaults to 0 when the caller passes no extra.
        page = getIntent().getIntExtra("page",0);
        if(member.getUserType().equals("2")) {
            sellerId = member.getSellerId();
            // A null seller id only shows a toast; the fragment is still built and receives the
            // null sellerId.
            if(sellerId==null) {
                ToastUtils.showToast(mContext,"你还没有申请创客");
            }
            Bundle b = new Bundle();
            b.putInt("page",page);
            b.putString("sellerId", sellerId);
            fragment = new EOrderFragment();
            fragment.setArguments(b);
        }else {
            //普通用户
            Bundle bundle = new Bundle();
            bundle.putInt("page",page);
            fragment = new NOrderFragment();
            fragment.setArguments(bundle);
        }
        // add, not replace, puts the fragment into R.id.container. A recreated screen gets its
        // fragment back from the saved state, so it adds none.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                    .commit();
        }
    }

}
