package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.TodoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The widget edit screen's photo and to-do sections. The shared instance (getInstance) keeps the
 * to-do lists shown in widget previews, so a tick made in the edit screen reaches each of them.
 * A section instance holds its screen (host), the screen's config source (section), its own view
 * (sectionView) and the photo list it last read; as a SectionFactory it is the to-do row.
 */
public final class SectionWidgetManager implements SectionFactory, TodoSetListener, TodoSyncListener {
    private static SectionWidgetManager instance;

    /** The to-do lists of the previews, each once. */
    public final ArrayList<TodoListView> todoViews = new ArrayList<>();
    /** The preview that holds the last to-do list registered. */
    public FrameLayout todoLayout;
    /** The edit screen (a FragmentActivity). */
    public Object host;
    /** Where the edited config goes. */
    public WidgetEventSource section;
    /** The section's own view (a PhotoSectionView or TodoView). */
    public View sectionView;
    public ArrayList<String> itemList = new ArrayList<>();

    public static synchronized SectionWidgetManager getInstance() {
        if (instance == null) {
            instance = new SectionWidgetManager();
        }
        return instance;
    }

    /** The saved photo list under key, as FramePhotoView keeps it ("myPrefs", a JSON string array). */
    public static ArrayList<String> loadList(SectionWidgetManager manager, String key) {
        String json = prefs(manager).getString(key, "");
        ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public static void saveList(SectionWidgetManager manager, ArrayList<String> list, String key) {
        prefs(manager).edit().putString(key, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(SectionWidgetManager manager) {
        return ((Context) manager.host).getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    }

    /** A to-do item was ticked (done) or unticked in the edit screen: every preview list shows it. */
    public void dispatchChange(int index, boolean done) {
        for (TodoListView view : getInstance().todoViews) {
            view.states[index] = done;
            // setTodoList redraws the rows and their check boxes from the states.
            view.setTodoList(view.todoList);
        }
    }

    /** Builds the to-do row (TodoView) of the screen. */
    @Override
    public SectionView createView(FragmentActivity activity, WidgetEventSource source, int hostId, WidgetEditConfig config) {
        host = activity;
        section = source;
        sectionView = new TodoView(activity, null);
        return (TodoView) sectionView;
    }

    /** Shows the config's to-dos and ticks in the row, whose typing and ticks then reach the config. */
    @Override
    public void bind(WidgetEditConfig config) {
        TodoView view = (TodoView) sectionView;
        view.setTodoList(config.todoList);
        new TaskRunnable2(14, config.todoStates, this).run();
        view.setTodoSetListener(this);
        view.setTodoSyncListener(this);
    }

    /** A to-do ticked or unticked in the row: the edited config and every preview list take it. */
    public void sync(int index, boolean done) {
        section.getDataEvent().getValue().todoStates[index] = done;
        dispatchChange(index, done);
    }
}
