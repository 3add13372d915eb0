package unnamed

import android.content.ContentResolver
import android.content.Context
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The colour picker's store: knows the colour settings in use ([entries], each the stored JSON of
 * an applied ColorOption) and the options [provider] offers. [instance] is the app's one manager.
 */
class ThemeColorManager(
    @JvmField val context: Context,
    @JvmField val provider: Any?,
    @JvmField val contentResolver: ContentResolver?
) : OptionState {

    /** One applied colour setting: its style name, source and stored values by key. */
    class Entry(
        @JvmField val style: String?,
        @JvmField val colors: Map<String, Any?>,
        @JvmField val source: String?
    )

    @JvmField
    val entries: MutableList<Entry> = ArrayList()

    /** Colours computed for the options, by option key. */
    @JvmField
    val cachedColors: HashMap<String, Any?> = HashMap()

    /** Replaces the settings in use by [list]. */
    fun populate(list: List<Entry>) {
        entries.clear()
        entries.addAll(list)
    }

    /** What is in use before anything was applied: the tonal-spot scheme of the wallpaper. */
    fun createDefaults(): List<Entry> =
        listOf(Entry(ColorStyle.TONAL_SPOT.toString(), emptyMap(), SOURCE_WALLPAPER))

    /** Reads a stored ColorOption JSON (ColorOption.getJsonPackages) as an entry. */
    fun parseEntry(json: String): Entry {
        val obj = JSONObject(json)
        val colors = HashMap<String, Any?>()
        for (key in obj.keys()) {
            colors[key] = obj.opt(key)
        }
        return Entry(obj.optString(STYLE_FIELD), colors, obj.optString(SOURCE_FIELD))
    }

    companion object {
        const val STYLE_FIELD = "_applied_style"
        const val SOURCE_FIELD = "_applied_source"
        const val SOURCE_WALLPAPER = "home_wallpaper"

        @JvmField
        var instance: ThemeColorManager? = null

        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }

    // ---- IconThemePickerFragment ----

    /** Whether applied colours are only previewed; the picker clears it before applying. */
    @JvmField
    var preview: Boolean = false
}
