package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

/**
 * App-wide theme events by name (for example "THEME_APPLY_SUC"): each name has one LiveData that
 * posters and observers share.
 */
public final class ThemeEvents {
    private static final HashMap<String, MutableLiveData<Object>> EVENTS = new HashMap<>();

    private ThemeEvents() {
    }

    public static synchronized MutableLiveData<Object> get(String name) {
        MutableLiveData<Object> event = EVENTS.get(name);
        if (event == null) {
            event = new MutableLiveData<>();
            EVENTS.put(name, event);
        }
        return event;
    }

    /** Posts [value] to the observers of [name]; may be called from any thread. */
    public static void post(String name, Object value) {
        get(name).postValue(value);
    }
}
