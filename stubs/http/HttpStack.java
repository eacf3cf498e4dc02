// Stand-in for Volley's HurlStack: performs a request over HttpURLConnection.
package http;

import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.m6_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpStack {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public l6_2 a(m6_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.m).openConnection();
        try {
            // Sends no headers, timeouts or request body, unlike Volley's HurlStack, which adds
            // them.
            connection.setRequestMethod(METHODS[request.l]);
            int status = connection.getResponseCode();
            InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new l6_2(status, body == null ? new byte[0] : body.readAllBytes());
        } finally {
            connection.disconnect();
        }
    }
}
