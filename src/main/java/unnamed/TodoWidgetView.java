package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.widget.FrameLayout;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Frame hosting one TodoListView. Only font scale, title and the to-do list reach it. The other
 * setters only null-check their argument or do nothing.
 */
public final class TodoWidgetView extends FrameLayout implements WidgetCallback2 {

    /**
     * Created in the constructor before any setter can run, so the forwarding setters never see it
     * null.
     */
    public final TodoListView todoView;

    /**
     * getTodo and getTodoView return the same list view.
     */
    public final TodoListView getTodo() {
        return this.todoView;
    }

    public final TodoListView getTodoView() {
        return this.todoView;
    }

    @Override
    public void setBgItem(String bgItem) {
        bgItem.getClass();
    }

    @Override
    public void setBorder(String border) {
        border.getClass();
    }

    @Override
    public void setCalendar(boolean enabled) {
    }

    @Override
    public void setDate(String date) {
        date.getClass();
    }

    @Override
    public void setDifficulty(int difficulty) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
        photoSettings.getClass();
    }

    @Override
    public void setFontColor(int color) {
    }

    /**
     * The scale goes to the list view as given, with no range check here.
     */
    @Override
    public void setFontScan(int scale) {
        this.todoView.setFontScan(scale);
    }

    @Override
    public void setIconCount(int count) {
    }

    @Override
    public void setIconCountSmall(int count) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        arrayList.getClass();
    }

    @Override
    public void setLamination(String lamination) {
        lamination.getClass();
    }

    @Override
    public void setPhotoPath(String path) {
        path.getClass();
    }

    @Override
    public void setRemainDays(int days) {
    }

    @Override
    public void setSelectedPhotoPath(String path) {
        path.getClass();
    }

    @Override
    public void setTitle(String title) {
        // A null title throws NullPointerException here before reaching the list view.
        title.getClass();
        this.todoView.setTitle(title);
    }

    /**
     * Unlike setTitle, the list is passed on without a null check of its own.
     */
    public final void setTodoList(List<String> list) {
        this.todoView.setTodoList(list);
    }

    @Override
    public void setTransparency(int transparency) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    public TodoWidgetView(Context context, String id) {
        super(context);
        // Both arguments are checked for null first, so a null one throws NullPointerException
        // before anything is created.
        context.getClass();
        id.getClass();
        this.todoView = new TodoListView(context, id);
        Integer.parseInt(StringsKt.replace(id, "Todo", "", false));
        addView(this.todoView);
        // A tick in one preview is shown by every registered preview list.
        this.todoView.setTodoStatusChangeListener((view, index, done) -> SectionWidgetManager.getInstance().dispatchChange(index, done));
    }

    @Override // unnamed.WidgetCallback2
    public final void onThemeChanged(int value) {
    }

    @Override // unnamed.WidgetCallback2
    public final void onResize(int value) {
    }

    @Override // unnamed.WidgetCallback2
    public final void onRefresh() {
    }

    @Override // unnamed.WidgetCallback2
    public final void onDataChanged(int value, Object data) {
    }
}
