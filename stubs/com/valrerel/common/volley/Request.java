// Stand-in for the maker's private common library class com.valrerel.common.volley.Request (not available here),
// handing on to com.android.volley.Request.
package com.valrerel.common.volley;

/**
 * A Volley request made from a key (the endpoint path). The key is the tag that both listeners get;
 * the URL is the queue's server_url joined to the key without doubling '/'. Sent uncached, with no retry.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    private final String key;
    private String baseUrl;

    public Request(int method, final String key, final Response.ErrorListener errorListener) {
        super(method, key, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                errorListener.onErrorResponse(key, error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
            }
        });
        this.key = key;
        setTag(key);
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f));
    }

    /** The key as given to the constructor. */
    public String getKey() {
        return key;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String getUrl() {
        if (baseUrl == null) {
            return key;
        }
        return baseUrl.replaceAll("/+$", "") + "/" + key.replaceAll("^/+", "");
    }
}
