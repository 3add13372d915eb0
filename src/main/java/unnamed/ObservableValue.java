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

    /** Follows the values set after this call; the one already held is not replayed. From a thread other than the main one it is posted there. */
    @Override
    public void addObserver(Observer observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> addObserver(observer));
            return;
        }
        boolean[] registered = {false};
        observeForever((Observer) value -> {
            if (registered[0]) {
                observer.onChanged(value);
            }
        });
        registered[0] = true;
    }
}
