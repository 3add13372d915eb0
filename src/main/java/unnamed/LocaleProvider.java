package unnamed;

import androidx.compose.ui.text.intl.LocaleList;

import java.util.Locale;

/**
 * Supplies a Locale for a language tag, plus the current locale list (the text layer's locales).
 */
public interface LocaleProvider {

    Locale localeFromLanguageTag(String tag);
    LocaleList getFormatSettings();
}
