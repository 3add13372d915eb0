/*
 * Base FrameLayout for launcher widget hosts that keeps focus away from its children and watches
 * gestures so that a long press can be taken from the widget's content. When the context is a
 * Launcher, the constructor captures the launcher's drag layer. Touch interception then drives a
 * TouchTracker: ACTION_DOWN posts a long-press check and registers this view with the drag layer,
 * and up, cancel or touch completion cancels it. Once a long press has fired, the next intercepted
 * event is claimed. Subclasses supply a title and may override the widget, apply-report and
 * interactivity hooks, whose defaults do nothing, return false or only log.
 */
package com.r.launcher

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.ColorGroup
import unnamed.LauncherAppState
import unnamed.TouchCompleteListener
import unnamed.TouchTracker

abstract class LauncherKKWidgetHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), TouchCompleteListener {
    /**
     * Holds the pending long-press state, shared by interception, touch handling and the drag
     * layer's completion callback.
     */
    private val touchTracker = TouchTracker(this)
    /**
     * Stays null when the context is not a Launcher, and onInterceptTouchEvent then returns false
     * at once without any long-press tracking.
     */
    private var dragLayer: DragLayer? = null
    /**
     * Checked in onAttachedToWindow so that a view already bound stops before the lifecycle and
     * launcher checks.
     */
    private var isBound = false

    abstract fun getTitle(): String?
    open fun shouldHandleWidget(json: String?): Boolean {
        return false
    }

    open fun onItemsLoaded(colors: ArrayList<Int>?) {}
    open fun onWidgetLayoutChanged(launcher: Any?, appWidgetId: Int, info: Int, displayTarget: Int, category: Int) {}
    open fun setAppWidget(hostId: Int) { }
    /**
     * Returns true only when the context is a Launcher and its LauncherAppState yields an icon
     * cache. A missing Launcher or any exception from the lookup gives false, with a debug log
     * instead of a thrown error.
     */
    fun isLauncherWidgetReady(): Boolean {
        val launcher = context as? Launcher
        if (launcher == null) {
            Log.d(TAG, "not in a launcher")
            return false
        }

        return try {
            // The launcher's IconCache has no readiness flag: one that exists is ready.
            val cache = LauncherAppState.getInstance(launcher).iconCache
            cache != null
        } catch (e: Exception) {
            Log.d(TAG, "ready check failed", e)
            false
        }
    }
    /** Only the weather clock host (WeatherWidgetHostView) answers true. */
    open fun isInteractive(): Boolean {
        // The exact runtime class name is compared, so a further subclass of that host gets false
        // unless it overrides this.
        return javaClass.name == "unnamed.WeatherWidgetHostView"
    }

    init {
        if (context is Launcher) {
            // Captured once at construction, so a view made in another context never gains a drag
            // layer later.
            dragLayer = context.dragLayer
        }
    }

    // Children never take focus.
    override fun getDescendantFocusability(): Int {
        return ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * The checks run in a fixed order and each one logs and returns: interactivity, then the bound
     * flag, then a lifecycle owner, then the Launcher context.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInteractive()) {
            Log.d(TAG, "not interactive")
            return
        }
        if (isBound) {
            Log.d(TAG, "already bound")
            return
        }
        val lifecycle = findViewTreeLifecycleOwner()
        if (lifecycle == null) {
            Log.d(TAG, "no lifecycle")
            return
        }
        val launcher = context as? Launcher
        if (launcher == null) {
            Log.d(TAG, "no launcher")
            return
        }
        // The launcher has no widget-apply dialog helper whose state this view would observe, so
        // binding stops here as it does when the helper is missing.
        Log.d(TAG, "no dialog helper")
    }

    private companion object {
        const val TAG = "WidgetApply"
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val dragLayer = dragLayer ?: return false
        // A long press has already fired, so the tracker is reset and the rest of the gesture is
        // taken from the children.
        if (touchTracker.hasPerformedLongPress) {
            touchTracker.cancelLongPress()
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchTracker.postCheckForLongPress()
                // Registering here lets the drag layer call clearTouchState when the gesture ends,
                // even if this view sees no up event.
                dragLayer.setTouchCompleteListener(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchTracker.cancelLongPress()
        }
        return false
    }

    /**
     * Returns false so this view never consumes the stream itself; up and cancel still clear a
     * pending long press.
     */
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchTracker.cancelLongPress()
        }
        return false
    }

    final override fun clearTouchState() {
        touchTracker.cancelLongPress()
    }

    /**
     * Cancels both the framework's long-press state and the tracker's, so neither can fire after a
     * cancel.
     */
    final override fun cancelLongPress() {
        super.cancelLongPress()
        touchTracker.cancelLongPress()
    }


    open fun reportWidgetApply(colorGroup: ColorGroup?) {
        Log.d(TAG, "apply $colorGroup")
    }

    open fun reportWidgetApplyError(errorCode: Int) {
        Log.d(TAG, "apply error $errorCode")
    }
}
