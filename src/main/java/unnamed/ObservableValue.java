package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

/**
 * A value the floating island and the widget views follow without a lifecycle: observers added with
 * addObserver get every value posted after they were added. The notification listener's values are of this
 * kind, so the island reads them under its own names.
 */
public class ObservableValue extends ListViewModel {
    /** The observer registered for each one given to addObserver, which removeObserver removes. */
    private final java.util.Map<Observer, Observer> registeredFor = new java.util.HashMap<>();

    /** Follows the values set after this call; the one already held is not replayed. From a thread other than the main one it is posted there. */
    @Override
    public void addObserver(Observer observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> addObserver(observer));
            return;
        }
        boolean[] registered = {false};
        Observer following = value -> {
            if (registered[0]) {
                observer.onChanged(value);
            }
        };
        registeredFor.put(observer, following);
        observeForever(following);
        registered[0] = true;
    }

    /** Stops an observer given to addObserver (or any other). */
    @Override
    public void removeObserver(Observer observer) {
        Observer following = registeredFor.remove(observer);
        super.removeObserver(following != null ? following : observer);
    }
}
