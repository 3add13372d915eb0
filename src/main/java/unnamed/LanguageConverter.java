package unnamed;

/**
 * Turns an app label into the form LocaleStore sorts it by for one language (sortKey) and the
 * letter it files it under (convert, the first of sortKey: the callers' section letter). This base
 * serves every language without its own converter and sorts by the label as it is.
 */
public class LanguageConverter {
    public String sortKey(String src) {
        return src;
    }

    public String convert(String src) {
        String key = sortKey(src);
        return key == null || key.isEmpty() ? key : key.substring(0, 1);
    }
}
