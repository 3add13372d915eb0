package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.wallpaper.util.IconAdapterBeanV2
import com.android.wallpaper.util.IconColorOptionBean
import com.lib.request.PrefUtils
import com.lib.request.Request

/**
 * The parts of [IconPackOptionState] that use knot classes (IconPackOptionItem, ControllerAdapter,
 * Request), so they cannot sit in the in-build class.
 */
object IconPackOptionStates {

    /**
     * Turns the adapter JSON into the picker's options: "None" first, then one option per colour
     * entry of each tag, titled with the tag's name, handed to callback on the main thread. A body
     * that does not parse throws, so the caller ends in handleFailure.
     */
    @JvmStatic
    fun handleJson(state: IconPackOptionState, json: String, callback: ListResultCallback) {
        loadPack(state.gson.fromJson(json, IconAdapterBeanV2::class.java), callback)
    }

    /**
     * The picker's options of a loaded pack (handleJson, and PictureLoadTask kind 1 once a downloaded
     * pack is extracted): "None" first, then one option per colour entry of each tag, titled with the
     * tag's name, handed to callback on the main thread.
     */
    @JvmStatic
    fun loadPack(bean: IconAdapterBeanV2, callback: ListResultCallback) {
        val items = ArrayList<IconPackOptionItem>()
        items.add(NoneIconColorOption())
        for (tag in bean.tags) {
            for (lite in tag.colorOptions) {
                val option = IconColorOptionBean(id = lite.id, iconpack_name = lite.iconpack_name,
                    pre_method = lite.pre_method, icon_shape = lite.icon_shape)
                items.add(IconPackOptionItem(option, tag.name))
            }
        }
        Handler(Looper.getMainLooper()).post { callback.onSuccess(items) }
    }

    /**
     * Downloads the pack zip of the response's version; IconPackDownloadCallback then drops the
     * previous version's zip and extracts the new one. A version already extracted (its number is
     * stored only after extraction) is loaded from the JSON without downloading again.
     */
    @JvmStatic
    fun downloadZip(state: IconPackOptionState, context: Context, data: String, callback: ControllerAdapter) {
        val bean = state.gson.fromJson(data, IconAdapterBeanV2::class.java)
        val stored = PrefUtils.getResVersion(context, "icon_pack_colors")
        if (stored == bean.version) {
            handleJson(state, data, callback)
            return
        }
        val params = IconAdapterParams(state, context, bean, callback)
        Request.downloadRes(context, bean.zipUrl, IconPackOptionState.zipFile(context, bean.version),
            IconPackDownloadCallback(state, IconPackOptionState.zipFile(context, stored), context, bean.version, params))
    }
}
