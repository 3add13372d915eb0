package unnamed

import com.r.launcher.ChoseAppsActivity
import java.text.Collator

/**
 * Order of the app chooser's list (ChoseAppsActivity): the apps already chosen first, then by
 * title with the default-locale collator (a title not starting with a Latin letter is compared by
 * its LocaleStore sort key), ties by component.
 */
class AppsComparator(private val activity: ChoseAppsActivity) : Comparator<AppInfo> {
    private val collator = Collator.getInstance()

    override fun compare(a: AppInfo, b: AppInfo): Int {
        val aSelected = a.componentName != null && activity.isSelected(a.componentName)
        val bSelected = b.componentName != null && activity.isSelected(b.componentName)
        if (aSelected != bSelected) return if (aSelected) -1 else 1
        val d = collator.compare(sortKey(a), sortKey(b))
        if (d != 0 || a.componentName == null || b.componentName == null) return d
        return a.componentName.compareTo(b.componentName)
    }

    private fun sortKey(app: AppInfo): String {
        val trimmed = app.title?.toString()?.trim() ?: return ""
        return if (trimmed.isNotEmpty() && !trimmed.substring(0, 1).matches(Regex("[a-zA-Z]+"))) {
            LocaleStore.getInstance().sortKey(trimmed)
        } else trimmed
    }
}
