package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import com.collection.dalnorio.customview.FontColorSectionView;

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

    // WidgetEditListener (WidgetWrapView's "ClockN" preview): the theme, background, font colour
    // and border go on to the clock face, which draws itself; the other edit settings do not apply
    // to the frame. As CalendarWidgetView2: a background tile by its drawable name ("bg_def" keeps
    // the clock's own), a font colour by its FontColorSectionView.colors index. The border by the names
    // the face uses (OSClockWidget): plus "medium" for Clock7/8, plus "1_small" for the others;
    // Clock1/2 draw none.
    @Override public void applyTheme(int theme, Object variant) { clockView.setTheme(theme); }
    @Override public void setBgItem(String bgItem) { if (bgItem.matches("bg_\\d+")) clockView.setBgItem(drawable(bgItem)); }
    @Override public void setFontColor(int fontColor) { if (fontColor > -1) clockView.setFontColor(((Number) FontColorSectionView.colors.get(fontColor)).intValue()); }
    @Override public void setPhotoPath(String path) { }
    @Override public void setTitle(String title) { }
    @Override public void setBorder(String border) {
        if (clockType > 2) clockView.setBorder(border.equals("border_none") ? null : drawable(border + (clockType == 7 || clockType == 8 ? "medium" : "1_small")));
    }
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

    /** The drawable of this name as a bitmap; getDrawable throws when no drawable has the name. */
    private Bitmap drawable(String name) {
        return BitmapUtils3.toBitmap(getResources().getDrawable(getResources().getIdentifier(name, "drawable", getContext().getPackageName()), null), 0, 0, 7);
    }
}
