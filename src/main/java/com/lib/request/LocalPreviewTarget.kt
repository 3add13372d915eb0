/*
 * Glide target for previews loaded from a local file: a ready drawable is posted to the view's
 * message queue as a DrawableApplier with argument 0, and failures and clears leave the view
 * untouched.
 */
package com.lib.request

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DrawableApplier
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

// 本地预览图加载完成后投递到 View 上显示
class LocalPreviewTarget(
    private val view: View
) : CustomViewTarget<View, Drawable>(view) {
    override fun onResourceReady(o: Drawable, transition: Transition<in Drawable>?) {
        view.post(DrawableApplier(view, o, 0))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(drawable: Drawable?) {
    }
}
