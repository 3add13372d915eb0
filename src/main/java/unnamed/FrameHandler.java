/*
 * Extends BindingOwner with one callback that receives LayoutCoordinates.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface FrameHandler extends BindingOwner {
    void onPositioned(LayoutCoordinates coordinates);
}
