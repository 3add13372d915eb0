package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.MainActivity;
import com.r.launcher.BubbleTextView;
import com.r.launcher.cool.R;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.r.launcher.desktop.IconSingleListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for three lists chosen by kind; owner is a ChangeIconSelectActivity, a MainActivity or a
 * HashMap of view holders, depending on kind.
 */
public final class MultiViewAdapter extends BaseAdapter {
    // 0: icon rows, 1: feedback messages, otherwise: application list
    public final int kind;
    public Object owner;
    public LayoutInflater inflater;
    public ArrayList items;

    public MultiViewAdapter(ChangeIconSelectActivity changeIconSelectActivity, ChangeIconSelectActivity changeIconSelectActivity2) {
        super();
        this.kind = 0;
        this.owner = changeIconSelectActivity;
        this.inflater = (LayoutInflater) changeIconSelectActivity2.getSystemService("layout_inflater");
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            this.items = new ArrayList();
        } else {
            arrayList.clear();
        }
        // Headers ("<>" prefix) get their own row; icons are grouped five to a row
        ArrayList row = new ArrayList();
        for (int i = 0; i < changeIconSelectActivity.iconNames.size(); i++) {
            String name = (String) changeIconSelectActivity.iconNames.get(i);
            if (name != null && name.startsWith("<>")) {
                if (row.size() > 0) {
                    this.items.add(new ArrayList(row));
                    row.clear();
                }
                row.add(name);
                this.items.add(new ArrayList(row));
                row.clear();
            } else if (row.size() < 5) {
                int identifier = name != null ? changeIconSelectActivity.iconResources.getIdentifier(name, "drawable", changeIconSelectActivity.iconPackageName) : 0;
                // getIdentifier gives 0 when the icon package has no drawable by that name; such
                // names and null names take no slot.
                if (identifier > 0) {
                    // Resource ids are stored as decimal strings, e.g. 2131230900 becomes
                    // "2131230900".
                    row.add(identifier + "");
                    if (row.size() == 5) {
                        this.items.add(new ArrayList(row));
                        row.clear();
                    }
                }
            }
        }
        // Flushes the last partial row, e.g. 12 icons without headers give rows of 5, 5 and 2.
        if (row.size() > 0) {
            this.items.add(new ArrayList(row));
            row.clear();
        }
    }

    /**
     * Only kind is set here; items, inflater and owner must be assigned before the adapter is
     * used.
     */
    public MultiViewAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 1:
                // Kind 1 tolerates null items and reports a count of 0; other kinds need items
                // set.
                ArrayList arrayList = this.items;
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
                // Kind 1 gives null for every position.
                return null;
            default:
                return this.items.get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                return i;
            default:
                return 0L;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder messageHolder;
        View view2;
        View inflate;
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflater = this.inflater;
                ArrayList row = (ArrayList) this.items.get(i);
                // A header row has one entry starting with "<>", and the prefix is cut off for
                // display, e.g. "<>Social" shows "Social"; a one-icon row holds a numeric string
                // and falls through.
                if (row.size() == 1) {
                    String header = (String) row.get(0);
                    if (header != null && header.startsWith("<>")) {
                        if (view == null || !(view instanceof TextView)) {
                            view = layoutInflater.inflate(R.layout.text_view_item, (ViewGroup) null);
                        }
                        ((TextView) view).setText(((String) row.get(0)).substring(2));
                        return view;
                    }
                }
                // A TextView left over from a header row cannot hold icons, so it is replaced.
                if (view == null || (view instanceof TextView)) {
                    view = layoutInflater.inflate(R.layout.single_list_view_item, (ViewGroup) null);
                }
                IconSingleListItemView iconSingleListItemView = (IconSingleListItemView) view;
                ChangeIconSelectActivity changeIconSelectActivity = (ChangeIconSelectActivity) this.owner;
                String packageName = changeIconSelectActivity.iconPackageName;
                ClickDispatcher itemClickListener = changeIconSelectActivity.iconClickListener;
                // A pending task for the same position is already loading this row; a task for
                // another position is cancelled so it cannot fill the reused view with the wrong
                // icons.
                IconLoaderTask iconLoaderTask = iconSingleListItemView.loadTask;
                if (iconLoaderTask != null) {
                    if (i == iconLoaderTask.index) {
                        return view;
                    }
                    iconLoaderTask.cancel(true);
                }
                int childCount = iconSingleListItemView.iconRow.getChildCount();
                // A layout with fewer slots than icons is returned without loading.
                if (childCount < row.size()) {
                    return view;
                }
                ArrayList imageRefs = new ArrayList(childCount);
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = iconSingleListItemView.iconRow.getChildAt(i2);
                    if (childAt instanceof FrameLayout) {
                        ImageView imageView = (ImageView) ((FrameLayout) childAt).getChildAt(0);
                        // Slots beyond the row's icons are cleared so a recycled view shows no old
                        // icons.
                        if (i2 < row.size()) {
                            imageView.setOnClickListener(itemClickListener);
                            imageView.setImageResource(R.drawable.ic_iconpack_preload);
                        } else {
                            imageView.setImageBitmap(null);
                        }
                        // Weak references keep the task from holding the image views alive.
                        imageRefs.add(new WeakReference(imageView));
                    }
                }
                iconSingleListItemView.loadTask = new IconLoaderTask(iconSingleListItemView, i, row, imageRefs, packageName);
                iconSingleListItemView.loadTask.execute(new String[0]);
                return view;
            case 1:
                LayoutInflater layoutInflater2 = this.inflater;
                AppCompatActivity appCompatActivity = (MainActivity) this.owner;
                ArrayList messages = this.items;
                // A recycled view is reused only if its holder type matches the message type: type
                // 0 uses the client layout, any other type the server layout.
                if (view == null || ((MessageViewHolder) view.getTag()).type != ((FeedbackMessage) messages.get(i)).type) {
                    messageHolder = new MessageViewHolder();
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
                // Only type 1 messages get read or unread styling; unread ones use the new-message
                // colour and background.
                if (((FeedbackMessage) messages.get(i)).type != 1) {
                    return view2;
                }
                if (!((FeedbackMessage) messages.get(i)).read) {
                    messageHolder.messageView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_new_message));
                    messageHolder.timeView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_new_message));
                    messageHolder.background.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.feedback_new_message_bg));
                    return view2;
                }
                messageHolder.messageView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_message));
                messageHolder.timeView.setTextColor(appCompatActivity.getResources().getColor(R.color.feedback_server_message));
                messageHolder.background.setBackground(appCompatActivity.getResources().getDrawable(R.drawable.feedback_message_bg));
                return view2;
            default:
                HashMap hashMap = (HashMap) this.owner;
                AppViewHolder appHolder;
                // Holders are cached per position in the owner map, so each position inflates its
                // view once and the recycled view argument is not used.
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
                    view2 = appHolder.bubble;
                }
                appHolder.bubble.applyAppInfo((AppInfo) this.items.get(i));
                appHolder.bubble.setFocusable(false);
                return view2;
        }
    }
}
