/*
 * Turns Chinese text into pinyin by fetching tokens from the locale state returned by
 * LauncherUtils3 and joining them with single spaces. Type-2 tokens contribute their firstLetter
 * and all others their pinyin. When no tokens come back, the superclass conversion is used
 * instead. toFirstLetter runs the same steps on the first character only and returns the lowercase
 * first letter of the result.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PinyinConverter extends PinyinConverterBase {
    @Override
    public final String toFirstLetter(String obj) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(obj)) {
            return "";
        }
        // This character is answered with "a" directly, before any token lookup.
        if (TextUtils.equals(obj.substring(0, 1), "爱")) {
            return "a";
        }
        ArrayList tokens = LauncherUtils3.getLocaleState().getTokens(obj.substring(0, 1));
        if (tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Iterator iterator = tokens.iterator(); iterator.hasNext(); ) {
                PinyinToken pinyinToken = (PinyinToken) iterator.next();
                if (2 == pinyinToken.type) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(pinyinToken.firstLetter);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(pinyinToken.pinyin);
                }
            }
            // Only the first character of the joined text is kept, so tokens after the first
            // cannot change the result.
            return sb.toString().substring(0, 1).toLowerCase();
        } else {
            String pinyin = super.toPinyin(obj.substring(0, 1));
            // An empty fallback result also gives an empty string.
            return TextUtils.isEmpty(pinyin) ? "" : pinyin.substring(0, 1).toLowerCase();
        }
    }

    @Override
    public final String toPinyin(String obj) {
        // Unlike toFirstLetter, this method has no empty-input check. A type-2 token with
        // firstLetter "x" followed by another token with pinyin "yz" gives "x yz".
        ArrayList tokens = LauncherUtils3.getLocaleState().getTokens(obj);
        if (tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Iterator iterator = tokens.iterator(); iterator.hasNext(); ) {
                PinyinToken pinyinToken = (PinyinToken) iterator.next();
                if (2 == pinyinToken.type) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(pinyinToken.firstLetter);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(pinyinToken.pinyin);
                }
            }
            return sb.toString();
        } else {
            return super.toPinyin(obj);
        }
    }
}
