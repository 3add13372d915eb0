package unnamed;

import android.content.Context;

/**
 * Start-up defaults of the hardware-icon build. The build's own defaults are already in its
 * resources, which the settings read whenever a key is unset, so a new install has nothing more
 * to write here.
 */
public final class TextBoundary {
    private TextBoundary() {
    }

    public static void initDefaults(Context context) {
    }

    // --- RecommendTask (the recommend server's config request) ---
    /**
     * Posts params (their string values, form-encoded) to url and returns the answer's body, or null when the
     * server answers other than 200. A failed connection throws IOException.
     */
    public static byte[] requestBundle(String url, android.os.Bundle params) throws java.io.IOException {
        StringBuilder body = new StringBuilder();
        for (String key : params.keySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            String value = params.getString(key);
            body.append(java.net.URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, read);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
