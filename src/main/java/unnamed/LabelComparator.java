/*
 * Comparator that orders labels, apps or shortcuts with a Collator, using an int mode fixed at
 * construction. Mode 0 and the default mode compare ItemInfo2 or AppInfo titles after trimming.
 * They pass any title whose first character is not an ASCII letter through PinyinHelper and break
 * ties by component name. Mode 1 compares plain strings and puts labels that start with a letter
 * or digit first. Mode 2 compares shortcut titles, puts nulls last and breaks ties by intent
 * component.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

public final class LabelComparator implements Comparator {
    public final int mode;
    public final Collator collator;

    public LabelComparator() {
        // The no-argument form compares plain strings (mode 1), using a Collator for the default
        // locale.
        this.mode = 1;
        this.collator = Collator.getInstance();
    }

    public LabelComparator(Collator collator, int i) {
        this.mode = i;
        this.collator = collator;
    }

    public int compareLabels(String str, String str2) {
        // codePointAt(0) tests the whole first code point, so a supplementary letter counts. An
        // empty string counts as not starting with a letter or digit.
        boolean z = str.length() > 0 && Character.isLetterOrDigit(str.codePointAt(0));
        boolean z2 = str2.length() > 0 && Character.isLetterOrDigit(str2.codePointAt(0));
        // labels starting with a letter or digit sort first
        if (z && !z2) {
            return -1;
        }
        if (!z && z2) {
            return 1;
        }
        // Example: "#tag" against "apple" returns 1 before the Collator is consulted. Two labels
        // that both start with a letter fall through to the Collator.
        return this.collator.compare(str, str2);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Shared slot for the second label. It stays "" when the second title trims to empty.
        String str = "";
        Collator collator = this.collator;
        switch (this.mode) {
            case 0:
                ItemInfo2 itemInfo = (ItemInfo2) obj;
                ItemInfo2 itemInfo2 = (ItemInfo2) obj2;
                String trim = itemInfo.title.toString().trim();
                if (trim.length() != 0) {
                    // Only the first character is tested. "1app" or a CJK title is converted,
                    // while "apple" is used as is.
                    if (!trim.substring(0, 1).matches("[a-zA-Z]+")) {
                        trim = PinyinHelper.getInstance().toPinyin(trim);
                    }
                } else {
                    trim = "";
                }
                String trim2 = itemInfo2.title.toString().trim();
                if (trim2.length() != 0) {
                    if (trim2.substring(0, 1).matches("[a-zA-Z]+")) {
                        str = trim2;
                    } else {
                        str = PinyinHelper.getInstance().toPinyin(trim2);
                    }
                }
                int compare = collator.compare(trim, str);
                if (compare != 0) {
                    return compare;
                }
                // When titles are equal the comparison falls back to component names. Both
                // arguments must therefore be AppInfo, even though the title step only needs
                // ItemInfo2.
                return ((AppInfo) itemInfo).componentName.compareTo(((AppInfo) itemInfo2).componentName);
            case 1:
                return compareLabels((String) obj, (String) obj2);
            case 2:
                ShortcutInfo2 shortcutInfo = (ShortcutInfo2) obj;
                ShortcutInfo2 shortcutInfo2 = (ShortcutInfo2) obj2;
                // A null first title yields 1 (0 if both are null), a non-null first with a null second yields -1.
                int result = shortcutInfo2.title == null ? 0 : 1;
                CharSequence title = shortcutInfo.title;
                if (title != null) {
                    if (shortcutInfo2.title == null) {
                        result = -1;
                    } else {
                        result = collator.compare(title.toString().trim(), shortcutInfo2.title.toString().trim());
                        if (result == 0) {
                            // Any exception here, for example from a missing intent, leaves result
                            // at 0, so shortcuts with equal titles compare as equal.
                            try {
                                result = shortcutInfo.intent.getComponent().compareTo(shortcutInfo2.intent.getComponent());
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                return result;
            default:
                // Follows the same steps as mode 0, but casts both arguments to AppInfo up front.
                AppInfo appInfo = (AppInfo) obj;
                AppInfo appInfo2 = (AppInfo) obj2;
                String trim3 = appInfo.title.toString().trim();
                if (trim3.length() != 0) {
                    if (!trim3.substring(0, 1).matches("[a-zA-Z]+")) {
                        trim3 = PinyinHelper.getInstance().toPinyin(trim3);
                    }
                } else {
                    trim3 = "";
                }
                String trim4 = appInfo2.title.toString().trim();
                if (trim4.length() != 0) {
                    if (trim4.substring(0, 1).matches("[a-zA-Z]+")) {
                        str = trim4;
                    } else {
                        str = PinyinHelper.getInstance().toPinyin(trim4);
                    }
                }
                int compare2 = collator.compare(trim3, str);
                if (compare2 != 0) {
                    return compare2;
                }
                return appInfo.componentName.compareTo(appInfo2.componentName);
        }
    }
}
