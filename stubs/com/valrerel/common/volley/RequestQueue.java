// Stand-in for the maker's private common library class com.valrerel.common.volley.RequestQueue (not available
// here), handing on to com.android.volley.RequestQueue.
package com.valrerel.common.volley;

import android.content.Context;

import com.android.volley.toolbox.NoCache;

public class RequestQueue {

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final com.android.volley.RequestQueue queue;
    private final String baseUrl;

    /**
     * Starts a Volley queue on HttpURLConnection with no cache (the requests are uncached form posts).
     * The base URL is the app's string resource "server_url".
     */
    public RequestQueue(Context context) {
        queue = new com.android.volley.RequestQueue(new NoCache(), new UrlConnectionNetwork());
        queue.start();
        baseUrl = context.getString(context.getResources()
                .getIdentifier("server_url", "string", context.getPackageName()));
    }

    public void add(Request<?> request) {
        request.setBaseUrl(baseUrl);
        queue.add(request);
    }

    public void cancelAll(final RequestFilter filter) {
        queue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
            @Override
            public boolean apply(com.android.volley.Request<?> request) {
                return request instanceof Request && filter.apply((Request<?>) request);
            }
        });
    }
}
