package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

/**
 * Hands widgets to put on the desktop to the launcher: the info is posted to
 * ThemeBeanRegistry.primaryLock, which the launcher watches (ThemeWidgetObserver kind 0 places it
 * with WidgetApplier), as the widget preview's apply button does.
 */
public final class WidgetStore {
    public void applyWidget(WidgetApplyInfo info) {
        ThemeBeanRegistry.primaryLock.postValue(info);
    }
}
