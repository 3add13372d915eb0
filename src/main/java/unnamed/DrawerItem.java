package unnamed;

/**
 * A row of the drawer order table: the app's flattened component name, its label and its place.
 */
public class DrawerItem {
    public int id;
    public int index;
    public String componentName;
    public String appName;
}
