package unnamed;

/**
 * Combines settings callbacks and binding ownership with access to the DateMath presenter.
 */
public interface SettingsHost extends SettingsCallbacks, BindingOwner {
    DateMath getPresenter();
}
