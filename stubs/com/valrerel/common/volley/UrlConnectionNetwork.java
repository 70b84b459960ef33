// Part of the stand-in for the maker's private common library (com.valrerel.common.volley, not available here):
// Volley's network step over HttpURLConnection. Volley's own HurlStack extends BaseHttpStack, which needs
// org.apache.http classes that the JVM host lacks.
package com.valrerel.common.volley;

import android.os.SystemClock;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends one request with the request's timeout and no retry; a reply other than 2xx is a ServerError. */
class UrlConnectionNetwork implements Network {

    @Override
    public NetworkResponse performRequest(com.android.volley.Request<?> request) throws com.android.volley.VolleyError {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Every method but POST goes out as GET, unlike Volley's HurlStack, which sends PUT,
            // DELETE and the others as themselves.
            connection.setRequestMethod(request.getMethod() == com.android.volley.Request.Method.POST ? "POST" : "GET");
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
                in.close();
            }
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new Header(field.getKey(), value));
                    }
                }
            }
            NetworkResponse response = new NetworkResponse(status, data.toByteArray(), false,
                    SystemClock.elapsedRealtime() - start, headers);
            // Any status outside 2xx is a ServerError with no retry, while Volley's BasicNetwork
            // gives 401 and 403 as AuthFailureError.
            if (status < 200 || status > 299) {
                throw new ServerError(response);
            }
            return response;
        } catch (IOException e) {
            // Every IOException becomes a NetworkError, while BasicNetwork reports timeouts as
            // TimeoutError and failed connects as NoConnectionError.
            throw new NetworkError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
