package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of an owner that moves it by hand (the process, a service): androidx's
 * LifecycleRegistry; handleEvent and perform move it by one event.
 */
public class ActionQueue extends LifecycleRegistry {
    public ActionQueue(LifecycleOwner owner) {
        super(owner);
    }

    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }

    public void perform(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
