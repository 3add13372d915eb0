package unnamed;

/**
 * Turns an app label into the text it is sorted and indexed by (LocaleStore): for languages
 * without their own converter the label passes through unchanged.
 */
public class LanguageConverter {
    public String convert(String src) {
        return src;
    }
}
