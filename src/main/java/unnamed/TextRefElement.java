/*
 * Text element that refers to another TextElement by refName, returns the stored target from
 * provide, and reports type "tref".
 */
package unnamed;

public final class TextRefElement extends TextContentElement implements ia4 {
    public TextElement target;
    public String refName;

    @Override
    public final TextElement provide() {
        return this.target;
    }

    @Override
    public final String getTypeName() {
        return "tref";
    }
}
