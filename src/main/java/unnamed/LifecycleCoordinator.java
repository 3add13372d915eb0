package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The activity-scoped view model that the icon theme picker hands to each of its sections
 * (IconThemePickerFragment takes it from the activity's ViewModelStore under the default key).
 * The sections only keep it and check that it is there before they refresh; it carries no state
 * of its own, so every section of one activity shares the same instance.
 */
public class LifecycleCoordinator extends ViewModel {

    // --- added for ClickListener2 (icon pack picked): the picker's "changed" event ---
    private final ListViewModel events = new ListViewModel();

    /** Posts true when a section changed what the picker previews (a new icon pack was chosen). */
    public final ListViewModel events() {
        return events;
    }
}
