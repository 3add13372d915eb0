/*
 * Maps ten alignment keywords to AspectAlignment constants in one static HashMap, filled once when
 * the class initializes. Lookups must match a key exactly, case included, and get returns null for
 * any other string. The abstract class only holds this shared table.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioMap {
    public static final HashMap<String, AspectAlignment> ASPECT_RATIO_VALUES = new HashMap<>(10);

    static {
        ASPECT_RATIO_VALUES.put("none", AspectAlignment.none);
        ASPECT_RATIO_VALUES.put("xMinYMin", AspectAlignment.xMinYMin);
        ASPECT_RATIO_VALUES.put("xMidYMin", AspectAlignment.xMidYMin);
        ASPECT_RATIO_VALUES.put("xMaxYMin", AspectAlignment.xMaxYMin);
        ASPECT_RATIO_VALUES.put("xMinYMid", AspectAlignment.xMinYMid);
        ASPECT_RATIO_VALUES.put("xMidYMid", AspectAlignment.xMidYMid);
        ASPECT_RATIO_VALUES.put("xMaxYMid", AspectAlignment.xMaxYMid);
        ASPECT_RATIO_VALUES.put("xMinYMax", AspectAlignment.xMinYMax);
        ASPECT_RATIO_VALUES.put("xMidYMax", AspectAlignment.xMidYMax);
        ASPECT_RATIO_VALUES.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}
