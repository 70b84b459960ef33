// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng social SDK (not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
