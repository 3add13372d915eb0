/*
 * Wraps an icon pack's name, preview URL, download URL and drawable id as an OptionItem with fixed
 * answers: never prime, always active, no thumbnail binding and layout id 0.
 */
package com.android.customization.model.iconpack

import android.view.View
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import unnamed.OptionItem
import unnamed.OptionState

@Keep
class IconPack2Option(
    name: String,
    previewUrl: String,
    downloadUrl: String,
    drawableId: Int = 0
) : OptionItem {

    @JvmField
    var preview_name: String = ""
    @JvmField
    var name: String = name
    @JvmField
    var preview_url: String = previewUrl
    @JvmField
    var download_url: String = downloadUrl
    @JvmField
    var drawableId: Int = drawableId

    override fun isPrimeOption(): Boolean {
        return false
    }

    override fun isActive(manager: OptionState): Boolean {
        return true
    }

    override fun bindThumbnailTile(view: View) {
    }

    override val layoutResId: Int
        get() = 0

    /**
     * Reads the mutable name field, so reassigning name changes the title.
     */
    override val title: String
        get() = name
}
