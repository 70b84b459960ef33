// Stand-in for com.umeng.update.UmengUpdateListener of the Umeng update SDK (not available here).
package com.umeng.update;

public interface UmengUpdateListener {

    /** updateStatus: 0 update available, 1 none, 2 no Wi-Fi, 3 timeout. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
