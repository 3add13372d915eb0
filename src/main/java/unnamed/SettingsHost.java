package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Combines settings callbacks and modifier-node membership with access to the DateMath presenter.
 */
public interface SettingsHost extends SettingsCallbacks, DelegatableNode {
    DateMath getPresenter();
}
