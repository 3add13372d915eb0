package unnamed;

/**
 * The colours a theme gives a widget, by role. Each is null where the theme sets none, and the
 * widget then falls back to its base colour or its own default.
 */
public class ColorGroup {
    public Integer baseColor;
    public Integer primaryColor;
    public Integer secondaryColor;
    public Integer accentColor;
    public Integer timeColor;
    public Integer dateColor;
    public Integer temperatureColor;
}
