/*
 * Blocking HTTP GET helper that builds a query string from a Bundle and opens an HttpURLConnection
 * with 15-second connect and read timeouts. It reads the whole body into memory as UTF-8. On
 * Android it must run off the main thread, because the network calls block.
 */
package unnamed;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class HttpUtils {
    private HttpUtils() {
    }

    /**
     * GETs url with each bundle entry as a query parameter and returns the body as UTF-8 text;
     * a status other than 200 throws IOException.
     */
    public static String httpGetWithBundle(Bundle params, String url) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // Keys come in the Bundle's own order, with '&' before each entry but the first;
                // both key and value are form-encoded, and a null value is sent as empty, e.g. n=.
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        }
        // If url already has a query, it is extended with '&' rather than given a second '?'.
        String target = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // Any status other than 200 throws, including other 2xx codes such as 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on both the error and success paths, so the connection is always released.
            connection.disconnect();
        }
    }
}
