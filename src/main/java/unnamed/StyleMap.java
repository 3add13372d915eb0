package unnamed;

import java.util.HashMap;

/**
 * The properties of an SVG element's inline style attribute ("fill:#fff;stroke:none"), by name.
 */
public final class StyleMap {
    public HashMap entries;
}
