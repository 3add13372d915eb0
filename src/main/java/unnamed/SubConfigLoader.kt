package unnamed

import android.content.Context
import com.galnerel.edit.studio.bean.IconConfig
import com.google.gson.Gson
import java.io.File

/**
 * Reads the icon style an app overrides its icon-studio config with: the JSON file name (such as
 * "sub_configs_<key>.json") kept beside the config, in icon_studio/configs/<config title>/.
 */
object SubConfigLoader {
    /** The style read from the file, or null when the file is missing or is no IconConfig JSON. */
    @JvmStatic
    fun load(context: Context, configTitle: String, name: String): IconConfig? {
        val file = File(IconStudioUtils.getConfigDir(context, configTitle), name)
        if (!file.isFile) return null
        return runCatching { Gson().fromJson(file.readText(), IconConfig::class.java) }.getOrNull()
    }
}
