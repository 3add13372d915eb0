/*
 * Contract for drawing composable content for a holder object under a parent Composer, and for
 * later disposing that holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public interface Renderer {
    void draw(Object holder, ComposableLambda content, Composer parent, int flags);

    void dispose(Object holder);
}
