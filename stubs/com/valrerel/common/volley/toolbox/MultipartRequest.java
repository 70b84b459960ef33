// Stand-in for the maker's private common library class com.valrerel.common.volley.toolbox.MultipartRequest (not
// available here).
package com.valrerel.common.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.valrerel.common.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A multipart/form-data POST of files: each part has the field name given to MultipartParams.put and
 * filename = File.getName(). The reply is handled like a StringRequest's.
 */
public class MultipartRequest extends StringRequest {

    private static final String BOUNDARY = "----StandInBoundary7MA4YWxkTrZu0gW";

    private final MultipartParams params;

    public MultipartRequest(String key, MultipartParams params, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, key, listener, errorListener);
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            for (int i = 0; i < params.files.size(); i++) {
                File file = params.files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + params.names.get(i)
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            body.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Volley's network thread turns this into an error delivered to the ErrorListener.
            throw new RuntimeException(e);
        }
        return body.toByteArray();
    }
}
