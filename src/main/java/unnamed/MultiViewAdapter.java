/*
 * Supplies list rows in one of two modes set by kind. Kind 1 shows feedback messages: each row is
 * inflated from a client or server layout by message type. A MessageViewHolder kept as the row's
 * tag lets a recycled row be reused only when its type matches. Server messages are coloured by
 * read state using the MainActivity's resources. Any other kind shows applications: each position
 * keeps its own AppViewHolder in the owner HashMap, so a position's BubbleTextView is built once
 * and then returned again. The constructor sets only kind, so owner, inflater and items are
 * assigned by the caller before rows are requested.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.r.launcher.BubbleTextView;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for two lists chosen by kind; owner is a MainActivity or a HashMap of view holders,
 * depending on kind. (Kind 0, the icon rows of the old list form of ChangeIconSelectActivity, which
 * is not in the sources and which nothing created, was taken out.)
 */
public final class MultiViewAdapter extends BaseAdapter {
    // 1: feedback messages, otherwise: application list
    public final int kind;
    /**
     * A MainActivity for kind 1; otherwise a HashMap from Integer position to AppViewHolder.
     */
    public Object owner;
    public LayoutInflater inflater;
    /**
     * Holds FeedbackMessage entries for kind 1 and AppInfo entries otherwise.
     */
    public ArrayList items;

    public MultiViewAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = this.items;
                // Only kind 1 treats a null list as empty; the app list calls size() on items
                // directly.
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.kind) {
            case 1:
                // Kind 1 exposes no item objects; rows are read from items inside getView.
                return null;
            default:
                return this.items.get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.kind) {
            default:
                // Every row reports id 0.
                return 0L;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder messageHolder;
        View view2;
        View inflate;
        switch (this.kind) {
            case 1:
                LayoutInflater layoutInflater2 = this.inflater;
                AppCompatActivity appCompatActivity = (MainActivity) this.owner;
                ArrayList messages = this.items;
                // A recycled row is reused only when its holder's type equals the message's type;
                // otherwise a new row is inflated, so a client layout never shows a server message
                // or the reverse.
                if (view == null || ((MessageViewHolder) view.getTag()).type != ((FeedbackMessage) messages.get(i)).type) {
                    messageHolder = new MessageViewHolder();
                    // Type 0 takes the client layout; any other type takes the server layout.
                    if (((FeedbackMessage) messages.get(i)).type == 0) {
                        messageHolder.type = ((FeedbackMessage) messages.get(i)).type;
                        inflate = layoutInflater2.inflate(R.layout.feedback_item_message_client, (ViewGroup) null);
                    } else {
                        messageHolder.type = ((FeedbackMessage) messages.get(i)).type;
                        inflate = layoutInflater2.inflate(R.layout.feedback_item_message_server, (ViewGroup) null);
                    }
                    messageHolder.messageView = (TextView) inflate.findViewById(R.id.tv_item_message);
                    messageHolder.timeView = (TextView) inflate.findViewById(R.id.tv_item_time);
                    messageHolder.background = (LinearLayout) inflate.findViewById(R.id.feedback_message_bg);
                    inflate.setTag(messageHolder);
                    view2 = inflate;
                } else {
                    messageHolder = (MessageViewHolder) view.getTag();
                    view2 = view;
                }
                messageHolder.messageView.setText(((FeedbackMessage) messages.get(i)).content);
                messageHolder.timeView.setText(((FeedbackMessage) messages.get(i)).time);
                // Only type 1 gets colour and background changes; any other type keeps what its
                // layout defines.
                if (((FeedbackMessage) messages.get(i)).type != 1) {
                    return view2;
                }
                // Unread server messages get the new-message colour on both texts and the
                // highlighted background.
                if (!((FeedbackMessage) messages.get(i)).read) {
                    messageHolder.messageView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_new_message));
                    messageHolder.timeView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_new_message));
                    messageHolder.background.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.feedback_new_message_bg));
                    return view2;
                }
                // Read messages set all three values back, because a reused row may still carry
                // the unread look.
                messageHolder.messageView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_message));
                messageHolder.timeView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_message));
                messageHolder.background.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.feedback_message_bg));
                return view2;
            default:
                HashMap hashMap = (HashMap) this.owner;
                AppViewHolder appHolder;
                // A missing or null entry builds a new row. The lookup autoboxes i to an Integer,
                // which matches the key stored by put below.
                if (!hashMap.containsKey(i) || hashMap.get(i) == null) {
                    view2 = this.inflater.inflate(R.layout.application, (ViewGroup) null);
                    AppViewHolder viewHolderForReceptacle = new AppViewHolder();
                    viewHolderForReceptacle.bubble = (BubbleTextView) view2;
                    viewHolderForReceptacle.bubble.applyAppInfo((AppInfo) this.items.get(i));
                    Intent intent = ((AppInfo) this.items.get(i)).intent;
                    hashMap.put(Integer.valueOf(i), viewHolderForReceptacle);
                    appHolder = viewHolderForReceptacle;
                } else {
                    appHolder = (AppViewHolder) hashMap.get(i);
                    // The cached view for this position is returned, and the recycled view passed
                    // in is never used.
                    view2 = appHolder.bubble;
                }
                appHolder.bubble.applyAppInfo((AppInfo) this.items.get(i));
                // Keeps the bubble from taking focus, so focus and clicks stay with the list row.
                appHolder.bubble.setFocusable(false);
                return view2;
        }
    }
}
