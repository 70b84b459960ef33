/*
 * Shared behaviour for every screen. onCreate stores the activity as mContext, and onPostCreate
 * makes the back view call finish. openActivity starts another screen, with extras when a bundle
 * is given. One progress dialog is built lazily and then shown or dismissed on demand, and
 * onDestroy unregisters the screen from the EventBus if it registered. onPostCreate runs after the
 * subclass's onCreate has set its content view, so the back lookup sees the subclass layout.
 */
package com.valrerel.chintmall.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valrerel.chintmall.R;
import com.valrerel.common.event.EventBus;

/**
 * Base of every screen. Subclasses set their own content view and bindings.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Intent intent;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** The title bar's back arrow closes the screen, unless the screen has bound it itself. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // findViewById returns null when the layout has no view with id back, so such screens are
        // skipped.
        View back = findViewById(R.id.back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent i = new Intent(this, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    public void showLoadingDialog() {
        // The dialog is built once and reused, so repeated calls never stack dialogs. Because it
        // is not cancelable, only dissMissDialog can close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dissMissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Checking first means a screen that never registered does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
