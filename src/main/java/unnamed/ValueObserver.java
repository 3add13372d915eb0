package unnamed;

import androidx.lifecycle.Observer;

/** An observer of an ObservableValue: gets each new value in onChanged. */
public interface ValueObserver extends Observer<Object> {
}
