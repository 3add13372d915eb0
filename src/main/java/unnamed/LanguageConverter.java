package unnamed;

/**
 * Turns an app label into the form LocaleStore sorts and indexes it by for one language. This base
 * serves every language without its own converter and keeps the label as it is.
 */
public class LanguageConverter {
    public String convert(String src) {
        return src;
    }
}
