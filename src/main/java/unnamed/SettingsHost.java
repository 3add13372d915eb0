package unnamed;

/**
 * Combines settings callbacks and modifier-node membership with access to the DateMath presenter.
 */
public interface SettingsHost extends SettingsCallbacks, BindingOwner {
    DateMath getPresenter();
}
