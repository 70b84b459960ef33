// Stand-in for com.umeng.socialize.controller.UMServiceFactory of the Umeng social SDK (not available here).
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
