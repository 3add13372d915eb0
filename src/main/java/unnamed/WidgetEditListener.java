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

    default void setItemData(int kind, Object value) {
    }

    // The views name the same few hooks differently (a refresh, an int option such as style or
    // mode, an int key with a value); each name they override is here as a default.

    default void refresh() {
    }

    default void reset() {
    }

    default void onRefresh() {
    }

    default void update() {
    }

    default void onUpdate() {
    }

    default void onReset() {
    }

    default void onFinish() {
    }

    default void clearState() {
    }

    default void setMode(int value) {
    }

    default void setLayoutMode(int value) {
    }

    default void onStateChanged(int value) {
    }

    default void onSelected(int value) {
    }

    default void applyStyle(int value) {
    }

    default void updateValue(int value) {
    }

    default void updateMode(int value) {
    }

    default void setStates(int value) {
    }

    default void setSpinState(int value) {
    }

    default void setProgress(int value) {
    }

    default void onValueChanged(int value) {
    }

    default void onThemeChanged(int value) {
    }

    default void onStateCleared(int value) {
    }

    default void onSizeChanged(int value) {
    }

    default void onSelect(int value) {
    }

    default void onResize(int value) {
    }

    default void onProgress(int value) {
    }

    default void onDeselected(int value) {
    }

    default void onAlphaChanged(int value) {
    }

    default void applyValue(int value) {
    }

    default void applyTheme(int key, Object value) {
    }

    default void setValue(int key, Object value) {
    }

    default void onDataChanged(int key, Object value) {
    }

    default void updateData(int key, Object value) {
    }

    default void setOption(int key, Object value) {
    }

    default void setIconType(int key, Object value) {
    }

    default void setExtra(int key, Object value) {
    }

    default void onValueChanged(int key, Object value) {
    }

    default void onValue(int key, Object value) {
    }

    // Called by the edit screen's progress setting; TimeWidget and XPanelWidget2 override it.
    default void onProgressChanged(int value) {
    }
}
