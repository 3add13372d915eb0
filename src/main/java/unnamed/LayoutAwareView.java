/*
 * Adds an active flag and a layout direction to a Compose Density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutAwareView extends Density {
  public boolean isActive();

  public LayoutDirection getLayoutDirection();
}
