package unnamed;

import java.util.ArrayList;

/** The rows the badge apps list shows, in order (BadgeRow entries). */
public final class BadgeRowList {
    public final ArrayList rows = new ArrayList();
}
