/*
 * Plain data holder for a photo-frame widget: names, preview and download paths, type, span,
 * background, masks, sizes, and per-item source and cropped image URIs.
 */
package com.dalnorio.lib.framewidget

import android.net.Uri
import androidx.annotation.Keep
import com.dalnorio.lib.base.bean.Size

@Keep
class FrameWidgetBean {
    var frame_name = ""
    var frame_preview = "" //预览路径
    var download_url = "" //下载路径
    var frame_type = ""
    var frame_span = ""
    var frame_back = ""
    var frame_mask = arrayListOf<String>()
    var size = arrayListOf<Size>()
    var frame_item_source = hashMapOf<Int, Uri>()
    var frame_item_crop = hashMapOf<Int, Uri>()
}
