package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A value the floating island and the widget views follow without a lifecycle: observers added with
 * addObserver get every posted value until removed.
 */
public class ObservableValue extends MutableLiveData<Object> {

    public void addObserver(Observer observer) {
        observeForever(observer);
    }
}
