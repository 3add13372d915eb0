/*
 * Blur view that acts as a hotseat scrim. Its init work is handed to a background executor, it
 * follows scrolls through a view-tree listener, and it ignores insets.
 */
package com.r.launcher

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.midelor.blur.util.BlurView
import unnamed.BackgroundExecutor
import unnamed.HotseatCallbacks
import unnamed.ScrimInitRunnable
import unnamed.ScrollSyncListener2

class ScrimView(context: Context?, attrs: AttributeSet?) : BlurView(context, attrs), HotseatCallbacks {
    override fun initScrim(context: Context?) {
        BackgroundExecutor.execute(ScrimInitRunnable(this, context))
        // Each initScrim call adds another scroll listener to the current view-tree observer.
        viewTreeObserver.addOnScrollChangedListener(ScrollSyncListener2(1, this))
    }

    override fun setInsets(insets: Rect?) {}
}
