package unnamed;

import java.util.List;

/** Supplies the launcher's built-in widgets (BuiltinWidgetInfo items) for the widget tabs. */
public interface BuiltinWidgetSource {
    List getWidgetInfos();
}
