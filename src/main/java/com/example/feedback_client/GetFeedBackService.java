/*
 * A background service that asks the helpdesk server for a feedback reply. onCreate builds
 * requestJson from the device uid, the product name and a "time" value cached in private
 * preferences, and creates replyHandler. The first bind starts one ReplyThread in mode 0 and
 * records it in fetchThread, and onUnbind clears it. Every start command launches a new
 * ReplyThread in mode 1. fetchReply posts IntArrays-encoded content, Base64-decodes the response,
 * passes it through IntArrays.decode into replyText, and tells replyHandler with a Message whose
 * what is the caller's value.
 */
package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Message;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceUtils;
import unnamed.DismissHandler;
import unnamed.ReplyThread;
import unnamed.IntArrays;

/*
 * Get feedback service
 */
public class GetFeedBackService extends Service {

    public String replyText;
    public String feedbackContent;
    public ArrayList feedbackList;
    public JSONArray feedbackArray;
    public JSONObject requestJson;
    public final int updateInterval = 600000;

    public ReplyThread fetchThread;
    public boolean bound = false;
    public DismissHandler replyHandler;
    public SharedPreferences cachePrefs;

    /**
     * The product name is appended so each product gets its own action string.
     */
    public final static String UPDATE_ACTION = "feedback.intent.action.UPDATE." + MainActivity.PRODUCT_NAME;

    @Override
    public final IBinder onBind(Intent intent) {
        // Only a bind with no live fetchThread starts one; because onUnbind nulls the field, a
        // later bind after all clients leave starts a fresh thread.
        if (fetchThread == null) {
            bound = true;
            fetchThread = new ReplyThread(this, 0);
            fetchThread.start();
        }
        // Returning null means binding clients get no IBinder, so onServiceConnected is not called
        // for them.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        feedbackArray = new JSONArray();
        this.requestJson = new JSONObject();
        feedbackList = new ArrayList();

        this.cachePrefs = getSharedPreferences("cache", MODE_PRIVATE);
        try {
            this.requestJson.put("uid", DeviceUtils.getUid(this));
            this.requestJson.put("product_name", MainActivity.PRODUCT_NAME);
            // Defaults to 0 when no "time" has been stored in the "cache" preferences.
            this.requestJson.put("time", this.cachePrefs.getLong("time", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (replyHandler == null) {
            replyHandler = new DismissHandler(GetFeedBackService.this, 2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        feedbackArray = null;
        feedbackList = null;
        replyText = null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each onStartCommand spawns its own thread, so repeated starts can run several requests
        // at once.
        new ReplyThread(this, 1).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        bound = false;
        fetchThread = null;
        return super.onUnbind(intent);
    }

    /**
     * Performs blocking network I/O, so it must run off the main thread. Its results are the side
     * effects on replyText and the handler message; it returns nothing.
     */
    public final void fetchReply(int what, String a_content) {
        try {
            HttpsURLConnection a_conn = (HttpsURLConnection) (new URL("https://helpdesk.example/feedback_reply.php")).openConnection();
            // Connect and read each give up after 5000 ms, and the timeout surfaces as an
            // IOException caught below.
            a_conn.setConnectTimeout(5 * 1000);
            a_conn.setReadTimeout(5 * 1000);
            a_conn.setDoInput(true);
            a_conn.setDoOutput(true);
            a_conn.setUseCaches(false);
            a_conn.setRequestMethod("POST");
            a_conn.setRequestProperty("Connection", "Keep-Alive");
            a_conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            a_conn.setRequestProperty("Charset", "utf-8");
            a_conn.connect();
            try {

            OutputStream a_out = a_conn.getOutputStream();
            try {
                // A null or throwing encode returns before anything is written; the finally block
                // still disconnects.
                a_content = IntArrays.encode(a_content);
                if (a_content == null) {
                    return;
                }
            }catch (Exception ex){
                ex.printStackTrace();
                return;
            }
            a_out.write(a_content.getBytes());

            // Any status other than 200 ends the call silently: replyText is unchanged and no
            // message is sent.
            if (a_conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                InputStream a_in = a_conn.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                int b_size = 0;
                // Reads 8 KB chunks until end of stream, collecting the whole body in memory
                // first.
                while ((b_size = a_in.read(buffer, 0, buffer.length)) > 0) {
                    ostream.write(buffer, 0, b_size);
                }


                // Base64.decode throws IllegalArgumentException on invalid input, which the final
                // catch absorbs.
                byte[] outArray = Base64.decode(ostream.toByteArray(), Base64.DEFAULT);

                try {
                    // If decoding throws, replyText keeps its previous value and no message is
                    // sent.
                    replyText = IntArrays.decode(outArray);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                a_in.close();
                a_out.close();
                a_conn.disconnect();

                // what lets the handler tell which caller's request finished; the message is sent
                // only after replyText has been updated.
                Message message = new Message();
                message.what = what;
                replyHandler.sendMessage(message);
            }
            } finally {
                // Runs on every exit path, including the early returns above.
                a_conn.disconnect();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
