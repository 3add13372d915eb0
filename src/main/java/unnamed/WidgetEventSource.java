package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The widget edit screen as its sections and preview see it. getDataEvent holds the config being
 * edited: a section sets it again after each change, and the preview (WidgetWrapView) observes it
 * and redraws.
 */
public interface WidgetEventSource {
    MutableLiveData<WidgetEditConfig> getDataEvent();
}
