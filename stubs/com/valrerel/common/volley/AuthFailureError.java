// Stand-in for the maker's private common library class com.valrerel.common.volley.AuthFailureError (not available here).
package com.valrerel.common.volley;

public class AuthFailureError extends com.android.volley.AuthFailureError {
}
