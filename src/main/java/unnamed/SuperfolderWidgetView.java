/*
 * Wraps a SuperFolderWidget2 in a FrameLayout as a widget edit target. Only applyTheme,
 * setIconCount, setIconCountSmall and setIcons reach the child. The other setters ignore their
 * value, and those taking objects call getClass() on them only so a null throws a
 * NullPointerException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.widget.FrameLayout;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class SuperfolderWidgetView extends FrameLayout implements WidgetEditListener {
    public final SuperFolderWidget2 superfolderView;

    public SuperfolderWidgetView(Context context, String title) {
        super(context);

        // getClass() rejects a null context or title with a NullPointerException before the child
        // is built.
        context.getClass();
        title.getClass();
        // The child is created once, added here, and exposed through getSuperfolder.
        this.superfolderView = new SuperFolderWidget2(context, title);
        this.addView(this.superfolderView);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setStyle(int i) {
    }

    @Override
    public final void applyTheme(int theme, Object extra) {
        // The extra argument is ignored.
        this.superfolderView.setTheme(theme);
    }

    @Override
    public final void setLayoutMode(int i) {
    }

    public final SuperFolderWidget2 getSuperfolder() {
        return this.superfolderView;
    }

    @Override
    public void setBgItem(String s) {
        s.getClass();
    }

    @Override
    public void setBorder(String s) {
        s.getClass();
    }

    @Override
    public void setCalendar(boolean b) {
    }

    @Override
    public void setDate(String s) {
        s.getClass();
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setEditConfig(PhotoSettings config) {
        config.getClass();
    }

    @Override
    public void setFontColor(int i) {
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public void setIconCount(int i) {
        this.superfolderView.setIconCount(i);
    }

    @Override
    public void setIconCountSmall(int i) {
        this.superfolderView.setIconCountSmall(i);
    }

    @Override
    public void setIcons(ArrayList<ComponentName> list) {
        // The list is null-checked before it is handed to the child.
        list.getClass();
        this.superfolderView.setIcons(list);
    }

    @Override
    public void setLamination(String s) {
        s.getClass();
    }

    @Override
    public void setPhotoPath(String s) {
        s.getClass();
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setSelectedPhotoPath(String s) {
        s.getClass();
    }

    @Override
    public void setTitle(String s) {
        s.getClass();
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean bean) {
    }
}
