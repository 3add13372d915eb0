package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DrawableApplier
import unnamed.dr0

// 网络预览图加载完成后投递到 View 上显示
class PreviewTarget(
    private val view: View,
) : dr0(view) {
    /**
     * Same as LocalPreviewTarget except DrawableApplier receives 1 instead of 0.
     */
    override fun c(o: Any) {
        view.post(DrawableApplier(view, o as Drawable, 1))
    }

    override fun j(drawable: Drawable?) {
    }
}
