package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The to-do widget as a view (TodoWidgetView shows it on the home screen and in the editor): the
 * same layouts, background, four items and check boxes as TodoWidget's RemoteViews. Tapping a
 * check box flips that item and tells the status listener.
 */
public final class TodoListView extends FrameLayout {

    /** Told when an item is ticked or unticked. */
    public interface TodoStatusChangeListener {
        void onTodoStatusChanged(TodoListView view, int index, boolean done);
    }

    private static final int[] LAYOUTS = {
            R.layout.todo_widget_layout_1_preview, R.layout.todo_widget_layout_2,
            R.layout.todo_widget_layout_3_preview, R.layout.todo_widget_layout_4,
            R.layout.todo_widget_layout_5_preview, R.layout.todo_widget_layout_6,
            R.layout.todo_widget_layout_7_preview, R.layout.todo_widget_layout_8};
    private static final int[] BACKGROUNDS = {
            R.drawable.todo_1_bg_1, R.drawable.todo_2_bg_1, R.drawable.todo_3_bg_1, R.drawable.todo_4_bg_1,
            R.drawable.todo_5_bg_1, R.drawable.todo_6_bg_1, R.drawable.todo_7_bg_1, R.drawable.todo_8_bg_1};

    /** 1 to 8, from the widget name ("Todo3" is 3). */
    public final int todoType;
    /**
     * One flag per item slot, all false at first. The check-box handlers flip them, and
     * setTodoList leaves them as they are.
     */
    public final boolean[] states = new boolean[4];
    public List<String> todoList = new ArrayList<>();
    public int fontScan;
    public TodoStatusChangeListener statusChangeListener;

    public TodoListView(Context context, String id) {
        super(context);
        String number = id.replace("Todo", "");
        todoType = number.isEmpty() ? 1 : Integer.parseInt(number);
        inflate(context, LAYOUTS[todoType - 1], this);
        ImageView background = findViewById(R.id.iv_bg);
        if (background != null) {
            background.setImageResource(BACKGROUNDS[todoType - 1]);
        }
        for (int i = 0; i < 4; i++) {
            ImageView checkBox = findByName("checkbox_" + (i + 1));
            if (checkBox != null) {
                // The loop counter is copied to a final local so the lambda can capture it.
                final int index = i;
                checkBox.setOnClickListener(v -> {
                    states[index] = !states[index];
                    updateCheckBox(index);
                    if (statusChangeListener != null) {
                        // This reports the state after the flip, once the image has already been
                        // redrawn.
                        statusChangeListener.onTodoStatusChanged(this, index, states[index]);
                    }
                });
            }
        }
        refresh();
    }

    private <T extends android.view.View> T findByName(String name) {
        // getIdentifier returns 0 when no id of that name exists, and that case gives null.
        int viewId = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return viewId == 0 ? null : findViewById(viewId);
    }

    public void setTodoStatusChangeListener(TodoStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setTodoList(List<String> list) {
        // A null list turns into an empty one, so every slot shows the placeholder. Any other list
        // is kept as given.
        todoList = list != null ? list : new ArrayList<>();
        refresh();
    }

    /** The font style index, as TodoWidget reads "font_scan": 0 leaves the text plain. */
    public void setFontScan(int scale) {
        fontScan = scale;
        refresh();
    }

    public void setTitle(String title) {
        TextView titleView = findByName("title");
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void updateCheckBox(int index) {
        ImageView checkBox = findByName("checkbox_" + (index + 1));
        if (checkBox == null) {
            return;
        }
        // Styles share check-box art in pairs: 1 and 2 use 1, 3 and 4 use 3.
        int baseType = todoType % 2 == 0 ? todoType - 1 : todoType;
        String name = StringUtils.wrappedIndex(baseType, "todo_", states[index] ? "_did" : "_todo");
        checkBox.setImageResource(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
    }

    private void refresh() {
        for (int i = 0; i < 4; i++) {
            TextView text = findByName("text" + (i + 1));
            if (text != null) {
                // Only the first four entries are shown. Missing or empty entries get the
                // placeholder, which is never styled.
                String value = i < todoList.size() ? todoList.get(i) : null;
                if (value == null || value.isEmpty()) {
                    value = "Please add to-do";
                } else if (fontScan > 0) {
                    // A fontScan at or past the number of FontStyle values falls back to DEFAULT.
                    FontStyle style = fontScan < FontStyle.values().length ? FontStyle.values()[fontScan] : FontStyle.DEFAULT;
                    value = UnicodeTextStyler.styleText(value, style);
                }
                text.setText(value);
            }
            // The check box is redrawn even when that slot has no text view.
            updateCheckBox(i);
        }
    }
}
