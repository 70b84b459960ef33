/*
 * Shared behaviour for every fragment. onAttach keeps the host as mContext, and openActivity
 * mirrors BaseActivity. The dialog calls are passed to the host and do nothing when the host is
 * not a BaseActivity. post sends a form POST through the application's single RequestQueue, and
 * onDestroyView unregisters the fragment from the EventBus. The base onCreateView returns null, so
 * a subclass that does not override it shows no view.
 */
package com.valrerel.chintmall.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.common.event.EventBus;
import com.valrerel.common.volley.AuthFailureError;
import com.valrerel.common.volley.Response;
import com.valrerel.common.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every fragment. Subclasses inflate rootView in onCreateView themselves.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected View rootView;
    protected Intent intent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        // mContext is only set in onAttach, so openActivity needs the fragment to be attached.
        Intent i = new Intent(mContext, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dissMissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dissMissDialog();
        }
    }

    /**
     * Posts the form fields to the backend key; the listeners get the key as tag.
     */
    protected void post(String key, final HashMap<String, String> params,
                        Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // key is passed as the request's URL argument. The anonymous subclass returns the caller's
        // map from getParams, so that map supplies the POST fields, and params must be final to be
        // captured.
        StringRequest request = new StringRequest(StringRequest.Method.POST, key, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        BaseApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Subclasses register on each view creation, so they are unregistered with the view.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
