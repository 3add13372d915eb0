/*
 * An abstract touch listener that declares nothing; subclasses supply onTouch.
 */
package unnamed;

import android.view.View;

public abstract class TouchListenerBase implements View.OnTouchListener {
}
