package com.example.feedback_client;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.BroadcastDispatcher;
import unnamed.ChatDataWriter;
import unnamed.AndroidUtils;
import unnamed.ClickDispatcher3;
import unnamed.FeedbackItem;
import unnamed.FeedbackMessage;
import unnamed.IntArrays;
import unnamed.MultiViewAdapter;
import unnamed.TaskThread;
import unnamed.TouchDispatcher2;

/**
 * The feedback chat screen. Replies arrive from GetFeedBackService (UPDATE_ACTION, handled by
 * BroadcastDispatcher kind 22); the user's messages are queued in pendingItems and sent by
 * TaskThread kind 2 through submitRequest. The feedback server can't be had: its codec
 * (IntArrays.encode) refuses, so nothing is sent and the handler gets 200.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "FeedbackMainActivity";
    public static final String PRODUCT_NAME = "com.r.launcher.cool";
    public static String feedbackDir = "feedback";

    public final ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    public final ArrayList<FeedbackItem> items = feedbackList;
    public final ArrayList<FeedbackItem> pendingItems = new ArrayList<>();
    /** The chat the list shows (MultiViewAdapter kind 1), stored in CHATDATA.txt. */
    public final ArrayList<FeedbackMessage> messages = new ArrayList<>();
    public String chatData;
    public MultiViewAdapter adapter;
    public SharedPreferences.Editor editor;
    public BroadcastDispatcher receiver;
    private EditText input;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 100: sent, 200: not sent, 300: ChatDataWriter has read the stored chat.
            if (msg.what == 300) {
                messages.addAll(0, parseChat(chatData));
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_main);
        editor = getSharedPreferences("cache", MODE_PRIVATE).edit();
        adapter = new MultiViewAdapter(1);
        adapter.owner = this;
        adapter.inflater = getLayoutInflater();
        adapter.items = messages;
        ListView list = findViewById(R.id.feedback_list);
        list.setAdapter(adapter);
        list.setOnTouchListener(new TouchDispatcher2(this, 5));
        input = findViewById(R.id.feedback_input);
        findViewById(R.id.feedback_send).setOnClickListener(v -> send());
        findViewById(R.id.feedback_faq).setOnClickListener(new ClickDispatcher3(this, 17));
        receiver = new BroadcastDispatcher(this, 22);
        registerReceiver(receiver, new IntentFilter(GetFeedBackService.UPDATE_ACTION), RECEIVER_NOT_EXPORTED);
        startService(new Intent(this, GetFeedBackService.class));
        new ChatDataWriter(this).start();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        FeedbackItem item = new FeedbackItem();
        item.content = text;
        item.time = System.currentTimeMillis();
        pendingItems.add(item);
        FeedbackMessage message = new FeedbackMessage();
        message.content = text;
        message.time = DateFormat.getDateTimeInstance().format(new Date(item.time));
        messages.add(message);
        AndroidUtils.writeTextFile(chatToJson(messages), AndroidUtils.getFeedbackFile(this, feedbackDir), "CHATDATA.txt");
        adapter.notifyDataSetChanged();
        input.setText("");
        new TaskThread(this, 2).start();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The request for the feedback server: uid, product and the pending messages. */
    public static String prepareRequest(ArrayList<FeedbackItem> pendingItems) {
        JSONObject request = new JSONObject();
        try {
            request.put("product_name", PRODUCT_NAME);
            JSONArray messages = new JSONArray();
            for (FeedbackItem item : pendingItems) {
                messages.put(new JSONObject().put("content", item.content).put("time", item.time));
            }
            request.put("messages", messages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    /** The stored chat (CHATDATA.txt): a JSON array of the messages' type, content and time. */
    public static String chatToJson(ArrayList<FeedbackMessage> messages) {
        JSONArray array = new JSONArray();
        try {
            for (FeedbackMessage message : messages) {
                array.put(new JSONObject().put("type", message.type).put("content", message.content).put("time", message.time));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /** The messages of the stored chat; none when it is empty (nothing sent yet). */
    public static ArrayList<FeedbackMessage> parseChat(String data) {
        ArrayList<FeedbackMessage> messages = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return messages;
        }
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FeedbackMessage message = new FeedbackMessage();
                message.type = object.optInt("type");
                message.content = object.optString("content");
                message.time = object.optString("time");
                messages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }

    /** Encodes the request with the server's codec; the codec refuses (null), so nothing is sent. */
    public static boolean submitRequest(String request) {
        if (IntArrays.encode(request) == null) {
            return false;
        }
        // No feedback server can be reached from here, so even an encoded request is not sent.
        return false;
    }
}
