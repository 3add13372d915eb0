/*
 * A process-wide singleton that picks a LanguageConverter for each language code. For Chinese,
 * English and Japanese codes it creates and caches a SupportedLanguageConverter, and any other
 * code gets one shared fallback converter. translate and sortKey both use the default language
 * captured at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class LocaleStore {
	public static LocaleStore instance;
	public final HashMap storeCache = new HashMap();
	public final LanguageConverter fallbackStore = new LanguageConverter();
	/**
	 * This is read once when the instance is built, so a later change of the device locale is not
	 * picked up.
	 */
	public final String defaultLanguage = Locale.getDefault().getLanguage().toLowerCase();
	public static final String chineseLanguageCode = Locale.CHINESE.getLanguage().toLowerCase();

	public static synchronized LocaleStore getInstance() {
		if (instance == null) {
			instance = new LocaleStore();
		}
		return instance;
	}

	public final synchronized LanguageConverter getStore(String language) {
		LanguageConverter store = (LanguageConverter)this.storeCache.get(language);
		// Only listed codes are cached: "ja" creates a converter on its first call and returns
		// that same object afterwards, while "fr" gets fallbackStore every time.
		if (store == null
				&& (chineseLanguageCode.equals(language)
						|| Locale.CHINA.getLanguage().equalsIgnoreCase(language)
						|| Locale.TRADITIONAL_CHINESE.getLanguage().equalsIgnoreCase(language)
						|| Locale.ENGLISH.getLanguage().equalsIgnoreCase(language)
						|| Locale.JAPAN.getLanguage().equalsIgnoreCase(language)
						|| Locale.JAPANESE.getLanguage().equalsIgnoreCase(language)
						|| Locale.SIMPLIFIED_CHINESE.getLanguage().equalsIgnoreCase(language))) {
			store = new SupportedLanguageConverter();
			this.storeCache.put(language, store);
		}

		return store == null ? this.fallbackStore : store;
	}

	public final String translate(String src) {
		return this.getStore(this.defaultLanguage).convert(src);
	}

	/** The whole form of src the sorters order titles by (translate gives its first letter). */
	public final String sortKey(String src) {
		return this.getStore(this.defaultLanguage).sortKey(src);
	}
}
