package unnamed;

import java.util.Locale;

/**
 * Supplies a Locale for a tag string, plus a FormatSettings object.
 */
public interface LocaleProvider {

    Locale localeFor(String tag);
    FormatSettings getFormatSettings();
}
