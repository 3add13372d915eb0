package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DrawableApplier
import unnamed.dr0

// 本地预览图加载完成后投递到 View 上显示
class LocalPreviewTarget(
    private val view: View
) : dr0(view) {
    /**
     * Posted so the drawable is applied on the view's thread; passes 0 where PreviewTarget passes
     * 1.
     */
    override fun c(o: Any) {
        view.post(DrawableApplier(view, o as Drawable, 0))
    }

    override fun j(drawable: Drawable?) {
    }
}
