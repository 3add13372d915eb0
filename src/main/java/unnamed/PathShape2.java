/*
 * Extends NamedMerger with access to an android Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathShape2 extends NamedMerger {
    Path getPath();
}
