package com.valrerel.chintmall.common;

import com.valrerel.chintmall.base.BaseApplication;

/**
 * Hands out the one ApiService of the app.
 */
public class ApiClient {

    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = new ApiServiceImpl(BaseApplication.getInstance());
        }
        return apiService;
    }
}
