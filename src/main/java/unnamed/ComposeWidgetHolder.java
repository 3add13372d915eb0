package unnamed;

import androidx.fragment.app.Fragment;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

/**
 * The style page of a Compose widget's editor: the widget being edited (composeWidgetView, for
 * widgetId) and its styles (WidgetThemeAdapter). Picking a style runs WidgetTask kind 0, which
 * stores the style as the widget's type and widgetInfo as its category, then redraws the widget.
 */
public class ComposeWidgetHolder extends Fragment {
    public int widgetId;
    /** The widget's category, stored again with each style applied. */
    public String widgetInfo = "";
    public ComposeWidgetView composeWidgetView;
}
