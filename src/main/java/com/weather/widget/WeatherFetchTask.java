package com.weather.widget;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AsyncRequestCallback;

/**
 * Fetches one URL off the main thread and hands the answer text to the callback with this task's
 * requestCode, or the failure (an HTTP status other than 200 counts as one). A cancelled task
 * reports nothing. attach, setCallback and setListener are the callers' names for the same setter.
 */
public class WeatherFetchTask extends AsyncTask<String, Void, String> {
    public int requestCode;
    private AsyncRequestCallback callback;
    private Exception error;

    public final void setCallback(AsyncRequestCallback callback) {
        this.callback = callback;
    }

    public final void attach(AsyncRequestCallback callback) {
        setCallback(callback);
    }

    public final void setListener(AsyncRequestCallback callback) {
        setCallback(callback);
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            return fetch(urls[0]);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.asyncRequestError(error);
        } else {
            callback.asyncRequestSuccess(result, requestCode);
        }
    }

    /** GET the URL and return its body as UTF-8 text. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
