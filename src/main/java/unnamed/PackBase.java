/*
 * Abstract TextContentElement adding four untyped list fields for icon entries, groups, slots and
 * tags.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PackBase extends TextContentElement {
    public ArrayList iconEntries;
    public ArrayList iconGroups;
    public ArrayList iconSlots;
    public ArrayList iconTags;
}
