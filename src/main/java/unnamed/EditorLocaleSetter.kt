/*
 * Copies a text locale list into an EditorInfo's hint locales, and clears the hints when the list
 * equals TextLocaleList.EMPTY.
 */
package unnamed

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

object EditorLocaleSetter {
    fun applyLocales(editorInfo: EditorInfo, localeList: TextLocaleList) {
        if (localeList == TextLocaleList.EMPTY) {
            TinkAdapter.setHintLocales(editorInfo, null)
            return
        }

        // Each item's locale is gathered into an array and spread into the platform LocaleList
        // constructor.
        val localeObjects = localeList.items.map { it.locale }.toTypedArray()

        TinkAdapter.setHintLocales(
            editorInfo,
            LocaleList(*localeObjects.copyOf())
        )
    }
}
