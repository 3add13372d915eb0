package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of a "ClockN" widget of the widget box (WidgetWrapView): it holds the clock face
 * (ClockView2) and the clock's number, N.
 */
public final class ClockWidget extends FrameLayout implements WidgetEditListener {
    public ClockView2 clockView;
    public int clockType;

    public ClockWidget(Context context) {
        super(context);
    }

    public ClockView2 getClockView() {
        return clockView;
    }

    // WidgetEditListener (WidgetWrapView's "ClockN" preview): the theme goes on to the clock face,
    // which draws itself; the other edit settings do not apply to the frame.
    @Override public void applyTheme(int theme, Object variant) { clockView.setTheme(theme); }
    @Override public void setBgItem(String bgItem) { }
    @Override public void setFontColor(int fontColor) { }
    @Override public void setPhotoPath(String path) { }
    @Override public void setTitle(String title) { }
    @Override public void setBorder(String border) { }
    @Override public void setCalendar(boolean calendar) { }
    @Override public void setDate(String date) { }
    @Override public void setDifficulty(int difficulty) { }
    @Override public void setEditConfig(PhotoSettings editConfig) { }
    @Override public void setFontScan(int fontScan) { }
    @Override public void setIconCount(int count) { }
    @Override public void setIconCountSmall(int count) { }
    @Override public void setIcons(java.util.ArrayList<android.content.ComponentName> icons) { }
    @Override public void setLamination(String lamination) { }
    @Override public void setRemainDays(int days) { }
    @Override public void setSelectedPhotoPath(String path) { }
    @Override public void setTransparency(int transparency) { }
    @Override public void setWidgetCfgBean(com.dalnorio.lib.base.bean.WidgetCfgBean bean) { }
}
