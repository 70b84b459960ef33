// Stand-in for the maker's private common library class com.valrerel.common.volley.RetryPolicy (not available here).
package com.valrerel.common.volley;

public interface RetryPolicy extends com.android.volley.RetryPolicy {
}
