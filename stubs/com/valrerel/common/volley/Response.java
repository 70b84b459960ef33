// Stand-in for the maker's private common library class com.valrerel.common.volley.Response (not available here):
// Volley's listeners with the request's tag (its key) first.
package com.valrerel.common.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(String tag, T response);
    }

    public interface ErrorListener {
        void onErrorResponse(String tag, VolleyError error);
    }
}
