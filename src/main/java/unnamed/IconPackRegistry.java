/*
 * Holds two static lists, both starting empty, shared by all code using this class.
 */
package unnamed;

import java.util.ArrayList;

public abstract class IconPackRegistry {
    public static final ArrayList<Object> iconPacks = new ArrayList<>();
    public static final ArrayList<Object> selectedPacks = new ArrayList<>();
}
