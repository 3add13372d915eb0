package unnamed;

/** The process's one WidgetStore; widgetManager is the same instance under the name ThemeWidgetSync applies through. */
public final class WidgetApplyCenter {
    public static final WidgetStore store = new WidgetStore();
    public static final WidgetStore widgetManager = store;

    private WidgetApplyCenter() {
    }
}
