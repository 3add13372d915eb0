package unnamed;

import java.util.HashMap;

/**
 * The layout-name lookup of com.midelor.util's data binding mapper ("layout/name_0" to layout id):
 * that module binds no layouts, so it holds no names.
 */
public final class WidgetPreferenceFactory {
    public static final HashMap<String, Integer> sLayoutIds = new HashMap<>(0);
}
