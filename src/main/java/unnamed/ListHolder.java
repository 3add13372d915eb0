package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The activity-scoped view model holding the icon-mark nodes that the icon theme picker requests
 * (ListRequestCallback sets them, IconBackManager and IconDecoratorPresenter observe them). The
 * ListViewModel is built on the first getValue call and reused afterwards, as in
 * LazyComponentHolder.
 */
public class ListHolder extends ViewModel {
    public final Lazy viewModel = LazyKt.lazy(() -> new ListViewModel());
}
