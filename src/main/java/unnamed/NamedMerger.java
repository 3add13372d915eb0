/*
 * Declares a two-list merge operation together with a name getter.
 */
package unnamed;

import java.util.List;

public interface NamedMerger {
    void merge(List p0, List p1);

    String getName();
}
