package unnamed;

import androidx.slice.SliceItem;

/**
 * A filter which returns whether the given slice item should be kept.
 */
public interface SliceFilter {
    /**
     * Returns whether the given slice item passes the filter.
     */
    boolean matches(SliceItem item);
}
