/*
 * contains boxes the int, so only Integer elements in the wrapped set can match.
 */
package unnamed;

import java.util.Set;

/** The screen numbers a launcher preview shows. */
public final class ScreenIdSet {
    public final Set ids;

    private ScreenIdSet(Set ids) {
        this.ids = ids;
    }

    public static ScreenIdSet wrap(Set ids) {
        return new ScreenIdSet(ids);
    }

    public boolean contains(int id) {
        return ids.contains(Integer.valueOf(id));
    }
}
