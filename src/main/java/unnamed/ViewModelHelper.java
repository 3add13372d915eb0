/*
 * Builds a ViewModelHandle for an owner, reading its ViewModelStore through a cast to ok5, which
 * throws if the owner is not one.
 */
package unnamed;

public abstract class ViewModelHelper {
    public static ViewModelHandle createViewModel(qt2 lifecycleOwner) {
        return new ViewModelHandle(lifecycleOwner, ((ok5)lifecycleOwner).getViewModelStore());
    }
}
