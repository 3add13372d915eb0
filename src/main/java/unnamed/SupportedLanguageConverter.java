package unnamed;

/**
 * The converter of the languages LocaleStore lists (Chinese, Japanese, English): Han characters are
 * spelled in Latin letters (PinyinHelper), so labels sort and group by letter; other text passes
 * through.
 */
public final class SupportedLanguageConverter extends LanguageConverter {
    @Override
    public String convert(String src) {
        return PinyinHelper.getInstance().toPinyin(src);
    }
}
