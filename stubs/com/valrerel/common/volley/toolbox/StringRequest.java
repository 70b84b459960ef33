// Stand-in for the maker's private common library class com.valrerel.common.volley.toolbox.StringRequest (not
// available here). The form body comes from getParams() (none when it returns null).
package com.valrerel.common.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valrerel.common.volley.Request;
import com.valrerel.common.volley.Response;

import java.io.UnsupportedEncodingException;

/** A request whose reply is text, decoded as UTF-8 unless the server names another charset. */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;

    public StringRequest(int method, String key, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, key, errorListener);
        this.listener = listener;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            return com.android.volley.Response.success(
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(getKey(), response);
    }
}
