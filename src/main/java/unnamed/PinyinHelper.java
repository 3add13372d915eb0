package unnamed;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in Latin letters (pinyin, without tone marks), so app labels sort and
 * group by letter; other text passes through.
 */
public final class PinyinHelper {
    public static PinyinHelper instance;
    public final Transliterator transliterator;

    public PinyinHelper() {
        this.transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return text == null ? "" : this.transliterator.transliterate(text);
    }
}
