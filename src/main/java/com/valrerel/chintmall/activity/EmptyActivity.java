/*
 * Hosts one fragment under a shared title bar and picks its content from the integer "type" extra
 * of the starting Intent. TYPE_OPEN_ORDER shows an OrderFragment, passing on the "page" extra, and
 * TYPE_OPEN_CAT shows a ProductFragment. The chosen fragment is added to R.id.container only on
 * first creation.
 */
package com.valrerel.chintmall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.order.OrderFragment;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.fragment.ProductFragment;

public class EmptyActivity extends BaseActivity {
    /**
     * Values passed in the "type" extra to choose the content of this screen.
     */
    public static final int TYPE_OPEN_ORDER = 1;
    /**
     * Evaluates to 2, so the two type values stay distinct and consecutive.
     */
    public static final int TYPE_OPEN_CAT = TYPE_OPEN_ORDER + 1;

    @Bind(R.id.title)
    TextView titleView;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        ButterKnife.bind(this);

        // A missing extra reads as 0, which matches neither case, so the title keeps its layout
        // text and fragment stays unassigned.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case TYPE_OPEN_ORDER: {
                titleView.setText("订单");
                // A missing "page" extra is forwarded as 0; OrderFragment reads it from its
                // arguments under the same key.
                int page = getIntent().getIntExtra("page", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("page", page);
                fragment = new OrderFragment();
                fragment.setArguments(bundle);
            }
            break;
            case TYPE_OPEN_CAT:
                titleView.setText("产品");
                fragment = new ProductFragment();
                break;
        }
        // A recreated screen gets its fragment back from the saved state, so it adds none.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
