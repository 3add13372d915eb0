package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

/**
 * Hears how applying a widget (WidgetApplyInfo) went: started, or failed with the exception.
 */
public interface ApplyListener {
    void onApplyStart(WidgetApplyInfo info);

    void onApplyFailed(WidgetApplyInfo info, Exception exception);
}
