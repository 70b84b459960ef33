/*
 * Settings screen that opens address management, confirms cache clearing through a dialog, checks
 * for app updates through UmengUpdateAgent and logs the user out. Logout removes the IS_LOGIN
 * preference and posts a Logout event on the EventBus. It then starts LoginActivity with
 * FLAG_ACTIVITY_NEW_TASK and finishes this screen.
 */
package com.valrerel.chintmall.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.common.LoginActivity;
import com.valrerel.chintmall.base.BaseActivity;
import com.valrerel.chintmall.event.Logout;
import com.valrerel.chintmall.utils.SharePerferenceUtils;
import com.valrerel.common.event.EventBus;
import com.valrerel.common.utils.ToastUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        title.setText("设置");
    }

    @OnClick(R.id.a_f_aboutus)
    void setAddr() {
        // The a_f_aboutus view opens AddressManagementActivity, so the id and its target must be
        // changed together when editing the layout.
        openActivity(AddressManagementActivity.class);
    }

    @OnClick(R.id.clearCache)
    void viewClear() {
        // The positive button shows the success toast, and the negative button cancels the dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否清除缓存?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ToastUtils.showToast(mContext, "清除成功!");
            }
        }).show();
    }


    @OnClick(R.id.check_update)
    void checkForUpdate() {
        // Auto popup is turned off so the listener below decides what to show for each status.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // Status values outside 0 to 3 fall through the switch and show nothing.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update
                        UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
                        break;
                    case 1: // has no update
                        Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // none wifi
                        Toast.makeText(mContext, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // time out
                        Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // update() runs after the listener is set, so this check's result reaches the listener
        // registered just above.
        UmengUpdateAgent.update(this.mContext);
    }

    @OnClick(R.id.logoutBtn)
    void logoutBtn() {
        // The key is removed before Logout is posted, so any subscriber that reads the login flag
        // already sees the user as logged out.
        SharePerferenceUtils.getIns().removeKey("IS_LOGIN");
        EventBus.getDefault().post(new Logout());
        intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
