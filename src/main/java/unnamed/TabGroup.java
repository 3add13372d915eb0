package unnamed;

/**
 * One drawer group as stored in LauncherPrefs.getDrawerGroups: four ';'-separated fields, the id
 * (name), the label (title), the shown flag (state, 1 shows the group's tab) and a fourth field
 * kept as stored (position).
 */
public final class TabGroup {
    public String name;
    public String title;
    public int state;
    public String position;
    // False for a row that is not a stored group: it gets no show/hide control and is not saved.
    public boolean editable;
}
