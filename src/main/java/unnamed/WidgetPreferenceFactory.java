package unnamed;

import java.util.HashMap;

/**
 * Layout-name table of com.midelor.util's data binding mapper ("layout/name_0" -> layout id);
 * the module binds no layout, so the table is empty.
 */
public final class WidgetPreferenceFactory {
    public static final HashMap<String, Integer> sLayoutIds = new HashMap<>(0);
}
