package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A value that observers follow and anyone may set: androidx's MutableLiveData. A plain instance
 * also serves as a lock object.
 */
public class ListViewModel extends MutableLiveData {
    public ListViewModel() {
        super();
    }

    public ListViewModel(Object value) {
        super(value);
    }

    /** Follows the value for as long as the observer is not removed. */
    public void addObserver(Observer observer) {
        observeForever(observer);
    }

    /** Sets the list at once on the main thread; from any other thread it is posted there. */
    public void setItems(Object items) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(items);
        } else {
            postValue(items);
        }
    }
}
