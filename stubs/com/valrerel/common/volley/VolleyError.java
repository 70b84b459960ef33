// Stand-in for the maker's private common library class com.valrerel.common.volley.VolleyError (not available here).
package com.valrerel.common.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
