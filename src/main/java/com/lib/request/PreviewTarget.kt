/*
 * Glide target for previews loaded from a network URL: the ready drawable is posted to the view as
 * a DrawableApplier with argument 1, while failure and clear callbacks do nothing.
 */
package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DrawableApplier
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

// 网络预览图加载完成后投递到 View 上显示
class PreviewTarget(
    private val view: View,
) : CustomViewTarget<View, Drawable>(view) {
    override fun onResourceReady(o: Drawable, transition: Transition<in Drawable>?) {
        view.post(DrawableApplier(view, o, 1))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(drawable: Drawable?) {
    }
}
