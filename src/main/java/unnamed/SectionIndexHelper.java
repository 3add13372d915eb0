package unnamed;

import android.icu.text.AlphabeticIndex;

import java.util.Locale;

/**
 * Names the index section (the letter shown on the drawer's ruler and list headers) of an app
 * label, by the alphabetic index of the current locale; labels that start with a digit or no
 * letter go under "#".
 */
public final class SectionIndexHelper {
    public final AlphabeticIndex.ImmutableIndex index;

    public SectionIndexHelper(Locale locale) {
        index = new AlphabeticIndex<String>(locale).addLabels(Locale.ENGLISH).buildImmutableIndex();
    }

    public String getSectionName(CharSequence label) {
        String text = label == null ? "" : label.toString().trim();
        if (text.isEmpty() || Character.isDigit(text.charAt(0))) {
            return "#";
        }
        String name = index.getBucket(index.getBucketIndex(text)).getLabel();
        return name == null || name.isEmpty() || name.equals("…") ? "#" : name;
    }
}
