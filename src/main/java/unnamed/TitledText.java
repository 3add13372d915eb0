/*
 * Plain holder of three strings, title, description and subtitle, with no behavior.
 */
package unnamed;

public final class TitledText {
    public String title;
    public String description;
    public String subtitle;
}
