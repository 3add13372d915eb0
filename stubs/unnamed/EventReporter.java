package unnamed;

/**
 * Stand-in for the app's analytics event reporter (the analytics service can't be had here):
 * report(value, event) records nothing. ThemeWidgetObserver's Analytics.logEvent(value, event) is
 * the same call under another name.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String value, String event) {
    }
}
