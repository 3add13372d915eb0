package unnamed;

/**
 * LocaleStore's converter for Chinese, Japanese and English: labels are sorted and indexed by their
 * Latin (pinyin) reading, so Han characters fall under the letter they are spoken with.
 */
public class SupportedLanguageConverter extends LanguageConverter {
    @Override
    public String sortKey(String src) {
        return PinyinHelper.getInstance().toPinyin(src);
    }
}
