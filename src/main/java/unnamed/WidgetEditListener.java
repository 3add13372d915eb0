package unnamed;

import android.content.ComponentName;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * What the edit screen sets on a widget's preview view, one setter a setting. The setters that only
 * some views have are defaults that do nothing.
 */
public interface WidgetEditListener {
    void setBgItem(String bgItem);

    void setBorder(String border);

    void setCalendar(boolean calendar);

    void setDate(String date);

    void setDifficulty(int difficulty);

    void setEditConfig(PhotoSettings editConfig);

    void setFontColor(int fontColor);

    void setFontScan(int fontScan);

    void setIconCount(int count);

    void setIconCountSmall(int count);

    void setIcons(ArrayList<ComponentName> icons);

    void setLamination(String lamination);

    void setPhotoPath(String path);

    void setRemainDays(int days);

    void setSelectedPhotoPath(String path);

    void setTitle(String title);

    void setTransparency(int transparency);

    void setWidgetCfgBean(WidgetCfgBean bean);

    default void setStyle(int style) {
    }

    default void setShadow(int value) {
    }

    default void setPickFont(int value) {
    }

    default void setSize(int size) {
    }

    default void setAlpha(int value) {
    }

    default void setTheme(int kind, Object value) {
    }

    default void setItemData(int kind, Object value) {
    }

    default void setBatteryLevel(int kind, Object value) {
    }
}
