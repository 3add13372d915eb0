/*
 * One comparator serves three sort orders. The constructor that built it picks the order and
 * stores it in kind, and context holds the object that order needs. Kind 0 orders ResolveInfo
 * entries by their PackageManager labels. Kind 1 orders AppInfo entries with the activity's saved
 * packages first, then by a letter-based title key and then by component. Kind 2 orders
 * WidgetPreviewHolder entries with the current user's profile first, then by label and size. Every
 * text comparison goes through a Collator, and compare casts its arguments by kind, so each
 * instance must only be given the element type its constructor implies.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;

import com.r.launcher.setting.MoreAppsCountActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

public final class AppComparator implements Comparator {

    /**
     * Selects the branch in compare: 0 for ResolveInfo, 1 for AppInfo, and any other value,
     * including the 2 set by the no-argument constructor, for WidgetPreviewHolder.
     */
    public final int kind;
    /**
     * Holds a PackageManager, a MoreAppsCountActivity or a UserHandle, matching kind, and compare
     * casts it back to that type.
     */
    public final Object context;
    /**
     * Collator for the default locale at construction time, so an existing comparator does not
     * follow later locale changes.
     */
    public final Collator collator;

    /**
     * Kind 2 compares widget holders against the calling process's own user handle.
     */
    public AppComparator() {
        this.kind = 2;
        this.context = UserHandleCompat.myUser().handle;
        this.collator = Collator.getInstance();
    }

    /**
     * Kind 0 compares resolved activities by label through this PackageManager.
     */
    public AppComparator(PackageManager packageManager) {
        this.kind = 0;
        this.context = packageManager;
        this.collator = Collator.getInstance();
    }

    /**
     * Kind 1 reads the activity's savedPackages list on every comparison, so changing that list
     * during a sort affects the result.
     */
    public AppComparator(MoreAppsCountActivity moreAppsCountActivity) {
        this.kind = 1;
        this.context = moreAppsCountActivity;
        this.collator = Collator.getInstance();
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = kind;
        Collator collator = this.collator;
        // Positive default, reused as the "first sorts after" value in the saved-package and
        // widget branches.
        int result = 1;
        Object context = this.context;
        switch (i) {
            case 0: {
                ResolveInfo first = (ResolveInfo) obj;
                ResolveInfo second = (ResolveInfo) obj2;
                PackageManager packageManager = (PackageManager) context;
                // Both labels are loaded from the PackageManager on every comparison and are not
                // cached here.
                return collator.compare(first.loadLabel(packageManager).toString(), second.loadLabel(packageManager).toString());
            }
            case 1: {
                AppInfo first = (AppInfo) obj;
                AppInfo second = (AppInfo) obj2;
                ArrayList savedPackages = ((MoreAppsCountActivity) context).savedPackages;
                boolean firstSaved;
                boolean secondSaved;
                // A null or empty saved list treats both apps as unsaved, so they go straight to
                // the title comparison.
                if (savedPackages != null && !savedPackages.isEmpty()) {
                    firstSaved = savedPackages.indexOf(first.componentName.getPackageName()) > -1;
                    secondSaved = savedPackages.indexOf(second.componentName.getPackageName()) > -1;
                } else {
                    secondSaved = false;
                    firstSaved = false;
                }
                // Saved packages sort first; otherwise order by title sort key, then component.
                if (firstSaved && !secondSaved) {
                    result = -1;
                } else if (!secondSaved || firstSaved) {
                    CharSequence firstTitle = first.title;
                    String firstKey;
                    if (firstTitle != null) {
                        firstKey = firstTitle.toString().trim();
                    } else {
                        firstKey = "";
                    }
                    if (firstKey.length() == 0) {
                        firstKey = "";
                    } else if (!firstKey.substring(0, 1).matches("[a-zA-Z]+")) {
                        firstKey = SortKeyHelper.getInstance().getSortKey(firstKey);
                    }
                    CharSequence secondTitle = second.title;
                    String secondText;
                    if (secondTitle != null) {
                        secondText = secondTitle.toString().trim();
                    } else {
                        secondText = "";
                    }
                    // Applies the same key rule to the second title in a single expression.
                    String secondKey = secondText.length() == 0 ? "" : secondText.substring(0, 1).matches("[a-zA-Z]+") ? secondText : SortKeyHelper.getInstance().getSortKey(secondText);
                    result = collator.compare(firstKey, secondKey);
                    // Equal keys fall back to ComponentName order, so two different components
                    // with the same title do not compare as equal.
                    if (result == 0) {
                        result = first.componentName.compareTo(second.componentName);
                    }
                }
                return result;
            }
            default: {
                WidgetPreviewHolder first = (WidgetPreviewHolder) obj;
                WidgetPreviewHolder second = (WidgetPreviewHolder) obj2;
                UserHandle userHandle = (UserHandle) context;
                // If exactly one holder belongs to the current user, that one sorts first. If both
                // or neither do, ordering moves on to the labels.
                boolean firstIsUser = userHandle.equals(first.user);
                if (firstIsUser ^ userHandle.equals(second.user)) {
                    return firstIsUser ? -1 : result;
                }
                int labelCompare = collator.compare(first.label, second.label);
                if (labelCompare != 0) {
                    return labelCompare;
                }
                int secondArea = second.spanX * second.spanY;
                int firstSpanX = first.spanX;
                int firstSpanY = first.spanY;
                int firstArea = firstSpanX * firstSpanY;
                // Ties on label break by area, smaller first, and then by spanY, smaller first.
                // For example, 2x2 and 4x1 both have area 4, and spanY 2 > 1, so the 2x2 returns 1
                // and sorts after.
                return firstArea == secondArea ? firstSpanY < second.spanY ? -1 : firstSpanY == second.spanY ? 0 : result : firstArea < secondArea ? -1 : result;
            }
        }
    }
}
