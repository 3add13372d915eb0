package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.BitmapUtils4;
import unnamed.FontStyle;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.UnicodeTextStyler;
import unnamed.ViewUtils;

public class TodoWidget extends BaseWidgets {

    /**
     * Default background for each style, indexed by style number minus one and used when the
     * background setting is bg_def.
     */
    public final int[] backgroundResIds;
    public final Context context;
    public final int todoType;
    public final String background;
    public final RemoteViews remoteViews;
    public final int widgetId;
    /**
     * Holds up to four states read from edit_todo_checkbox_state; any entry missing from the
     * stored array stays false.
     */
    public final boolean[] checkedStates = new boolean[4];

    public TodoWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String key) {
        int[] layoutResIds = {
                R.layout.todo_widget_layout_1_preview,
                R.layout.todo_widget_layout_2,
                R.layout.todo_widget_layout_3_preview,
                R.layout.todo_widget_layout_4,
                R.layout.todo_widget_layout_5_preview,
                R.layout.todo_widget_layout_6,
                R.layout.todo_widget_layout_7_preview,
                R.layout.todo_widget_layout_8
        };
        backgroundResIds = new int[]{
                R.drawable.todo_1_bg_1,
                R.drawable.todo_2_bg_1,
                R.drawable.todo_3_bg_1,
                R.drawable.todo_4_bg_1,
                R.drawable.todo_5_bg_1,
                R.drawable.todo_6_bg_1,
                R.drawable.todo_7_bg_1,
                R.drawable.todo_8_bg_1
        };
        this.widgetId = widgetId;
        this.context = context;

        String value = key.replace("Todo", "");
        this.todoType = value.isEmpty() ? 1 : Integer.parseInt(value);

        SharedPreferences prefs = StringUtils2.getWidgetPreferences(this.context, this.widgetId, Context.MODE_PRIVATE, "widget_data_");

        prefs.getInt("theme", 0);
        prefs.getInt("font_color", -1);
        prefs.getInt("font_scan", 0);
        // Holds a drawable resource name, or bg_def for the style's default image.
        this.background = prefs.getString("background", "");

        this.remoteViews = new RemoteViews(this.context.getPackageName(), layoutResIds[this.todoType - 1]);

        Intent intent = new Intent(this.context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", this.widgetId, intent, "need_update_widget_id", this.widgetId);
        intent.putExtra("widget_name", "Todo");
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", prefs.getString("type", ""));
        // Request code 0 is shared by every widget, and extras are ignored when PendingIntents are
        // matched.
        this.remoteViews.setOnClickPendingIntent(
                R.id.iv_bg,
                PendingIntent.getActivity(
                        this.context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                )
        );

        BaseBundle bundle = appWidgetManager.getAppWidgetOptions(this.widgetId);
        for (String optionKey : bundle.keySet()) {
            Objects.toString(bundle.get(optionKey));
        }

        RemoteViews remoteViews = this.remoteViews;
        String backgroundName = this.background;

        // bg_def loads the style's default image. Any other name is looked up as a drawable in
        // this package, and a name with no match leaves iv_bg as the layout draws it.
        if ("bg_def".equals(backgroundName)) {
            remoteViews.setImageViewBitmap(
                    R.id.iv_bg,
                    BitmapUtils4.loadScaledBitmap(this.context, backgroundResIds[this.todoType - 1], R.dimen.dp_0)
            );
        } else {
            Context bgContext = this.context;
            int identifier = bgContext.getResources().getIdentifier(backgroundName, "drawable", bgContext.getPackageName());
            if (identifier != 0) {
                remoteViews.setImageViewBitmap(
                        R.id.iv_bg,
                        ViewUtils.loadBitmapWithFilter(context, identifier, context, R.dimen.dp_22)
                );
            }
        }

        SharedPreferences checkPrefs = context.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
        String checkStateJson = checkPrefs.getString("edit_todo_checkbox_state", "");
        if (!checkStateJson.isEmpty()) {
            try {
                JSONArray stateArray = new JSONArray(checkStateJson);
                // Reads at most four entries; malformed JSON prints the trace and keeps whatever
                // was read before the error.
                for (int i = 0; i < stateArray.length() && i < 4; i++) {
                    this.checkedStates[i] = stateArray.getBoolean(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        int currentWidgetId = widgetId;
        Context clickContext = this.context;
        // Each of the four checkboxes gets its own broadcast carrying its index, the widget id and
        // the style, so the receiver can rebuild the same style.
        for (int index = 0; index < 4; index++) {
            int checkboxId = clickContext.getResources().getIdentifier("checkbox_" + (index + 1), "id", clickContext.getPackageName());
            if (checkboxId != 0) {
                Intent clickIntent = new Intent(clickContext, TodoBroadcastReceiver.class);
                ViewUtils.putIndexedExtra("ACTION_CHECKBOX_CLICK_", currentWidgetId, clickIntent, "checkbox_index", index);
                clickIntent.putExtra("widget_id", currentWidgetId);
                clickIntent.putExtra("todo_id", this.todoType);
                // The request code is the hash of widgetId_index; for widget 7, index 2, the
                // string "7_2" hashes to 55850. Each box therefore keeps its own PendingIntent,
                // and FLAG_UPDATE_CURRENT never overwrites another box's checkbox_index.
                this.remoteViews.setOnClickPendingIntent(
                        checkboxId,
                        PendingIntent.getBroadcast(
                                clickContext,
                                (currentWidgetId + "_" + index).hashCode(),
                                clickIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        )
                );
            }
        }

        String todoValue;

        int type = this.todoType;
        RemoteViews views = this.remoteViews;
        Context textContext = this.context;

        SharedPreferences prefs2 = textContext.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);

        // edit_todo_list is a JSON array of strings; on bad JSON, the entries parsed so far are
        // kept.
        String todoJson = prefs2.getString("edit_todo_list", "");
        List<String> todoList = new ArrayList<>();
        if (!todoJson.isEmpty()) {
            try {
                JSONArray todoArray = new JSONArray(todoJson);
                for (int i = 0; i < todoArray.length(); i++) {
                    todoList.add(todoArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String stateJson = prefs2.getString("edit_todo_checkbox_state", "");
        boolean[] states = new boolean[4];
        if (!stateJson.isEmpty()) {
            try {
                JSONArray stateArray = new JSONArray(stateJson);
                for (int i = 0; i < stateArray.length(); i++) {
                    states[i] = stateArray.getBoolean(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        int fontScan = prefs2.getInt("font_scan", 0);

        for (int index = 0; index < 4; index = index + 1) {
            int position = index + 1;

            int textId = textContext.getResources().getIdentifier("text" + position, "id", textContext.getPackageName());
            if (textId != 0) {
                // Slots past the end of the list, or with an empty entry, show the placeholder.
                // Example: a two-item list fills text1 and text2 and puts the placeholder in text3
                // and text4.
                if (index >= todoList.size() || todoList.get(index).isEmpty()) {
                    todoValue = "Please add to-do";

                } else {
                    todoValue = todoList.get(index);
                    if (todoValue != null && !todoValue.isEmpty()) {
                        // font_scan 0 leaves the text plain. A value from 1 up to the last
                        // FontStyle index picks that style, and any larger value falls back to
                        // FontStyle.DEFAULT.
                        if (fontScan > 0) {
                            FontStyle style = (fontScan > 0 && fontScan < FontStyle.values().length)
                                    ? FontStyle.values()[fontScan]
                                    : FontStyle.DEFAULT;

                            todoValue = UnicodeTextStyler.styleText(todoValue, style);
                        }
                    } else {
                        todoValue = "";
                    }
                }
                views.setTextViewText(textId, todoValue);

            }

            int checkboxId = textContext.getResources().getIdentifier(StringUtils.prefixedIndex(position, "checkbox_"), "id", textContext.getPackageName());

            if (checkboxId != 0) {
                if (index < 4 && states[index]) {
                    // Paired styles share checkbox art: an even style maps to the odd one before
                    // it, so style 4 uses style 3's images. Checked boxes take the _did image and
                    // unchecked ones the _todo image.
                    int baseType = type % 2 == 0 ? type - 1 : type;
                    int drawableId = textContext.getResources().getIdentifier(StringUtils.wrappedIndex(baseType, "todo_", "_did"), "drawable", textContext.getPackageName());
                    views.setImageViewResource(checkboxId, drawableId);

                } else {
                    int baseType = type % 2 == 0 ? type - 1 : type;
                    int drawableId = textContext.getResources().getIdentifier(StringUtils.wrappedIndex(baseType, "todo_", "_todo"), "drawable", textContext.getPackageName());
                    views.setImageViewResource(checkboxId, drawableId);

                }
            }
        }

        if (type == 1 || type == 2) {
            // Styles 1 and 2 show today as a two-digit month, a dot, a two-digit day and the short
            // English weekday name, fixed to Locale.US.
            String date = new SimpleDateFormat("MM.dd E", Locale.US).format(new Date());
            int dateId = textContext.getResources().getIdentifier("date_text", "id", textContext.getPackageName());
            if (dateId != 0) {
                views.setTextViewText(dateId, date);

            }
        }
        // Pushes the full view tree, replacing what the host showed for this widget.
        appWidgetManager.updateAppWidget(this.widgetId, this.remoteViews);
    }


    /**
     * Toggles one checkbox, saves all four states, and redraws the widget.
     */
    public static class TodoBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_CHECKBOX_CLICK_ actions are handled, the same prefix each checkbox
            // intent was given through putIndexedExtra.
            if (action != null && action.startsWith("ACTION_CHECKBOX_CLICK_")) {
                int checkboxIndex = intent.getIntExtra("checkbox_index", 0);
                int widgetId = intent.getIntExtra("widget_id", -1);
                int todoId = intent.getIntExtra("todo_id", 1);

                // Ignores missing or nonpositive widget ids and indexes outside 0-3, which keeps
                // checkedStates[checkboxIndex] in bounds.
                if (widgetId <= 0 || checkboxIndex < 0 || checkboxIndex >= 4) return;

                SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, widgetId, Context.MODE_PRIVATE, "widget_data_");
                String checkStateJson = prefs.getString("edit_todo_checkbox_state", "");
                boolean[] checkedStates = new boolean[4];
                if (!checkStateJson.isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(checkStateJson);
                        for (int i = 0; i < jsonArray.length() && i < 4; i++) {
                            checkedStates[i] = jsonArray.getBoolean(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Example: stored [false,true,false,false] with index 1 becomes
                // [false,false,false,false].
                checkedStates[checkboxIndex] = !checkedStates[checkboxIndex];

                SharedPreferences.Editor editor = prefs.edit();
                try {
                    JSONArray jsonArray = new JSONArray();
                    // Always writes all four states, so a stored array shorter than four is saved
                    // back at full length.
                    for (boolean checkedState : checkedStates) {
                        jsonArray.put(checkedState);
                    }
                    editor.putString("edit_todo_checkbox_state", jsonArray.toString());
                    editor.apply();
                    jsonArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Redraws the whole widget from the saved states, so its texts, background and
                // click handlers stay.
                new TodoWidget(widgetId, AppWidgetManager.getInstance(context), context, "Todo" + todoId);
            }
        }

    }
}
