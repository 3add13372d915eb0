/*
 * Empty subclass of HardwareCanvas that adds no fields or methods.
 */
package unnamed;

import android.view.HardwareCanvas;

public final class HardwareCanvasStub extends HardwareCanvas {
}
