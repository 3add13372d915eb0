package com.r.launcher

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AdUtils
import unnamed.AppLogger
import unnamed.BitUtils
import unnamed.BitmapUtils3
import unnamed.CallbackHolder
import unnamed.ColorGroup
import unnamed.LambdaDispatcher2
import unnamed.LauncherAppState
import unnamed.ObserverWrapper
import unnamed.SuspendTaskLambda
import unnamed.TouchCompleteListener
import unnamed.TouchTracker
import unnamed.WeatherWidgetHostView

/**
 * Abstract host view that watches touches to detect a long press but otherwise leaves the gesture
 * to its children.
 */
abstract class LauncherKKWidgetHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), TouchCompleteListener {
    private val touchTracker = TouchTracker(this)
    private var dragLayer: DragLayer? = null
    private var isBound = false

    abstract fun getTitle(): String?
    open fun shouldHandleWidget(json: String?): Boolean {
        return false
    }

    open fun onItemsLoaded(packageUserKeytoUidMap: ArrayList<*>?) {}
    open fun onWidgetLayoutChanged(launcher: Any?, appWidgetId: Int, info: Int, displayTarget: Int, category: Int) {}
    open fun setAppWidget(hostId: Int) { }
    /**
     * Not ready when the context is not a Launcher or the icon cache is missing or not ready. Any
     * exception from the check counts as not ready instead of propagating.
     */
    fun isLauncherWidgetReady(): Boolean {
        val launcher = context as? Launcher
        if (launcher == null) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNotReady()
            return false
        }

        return try {
            val cache = LauncherAppState.getInstance(launcher).iconCache
            cache != null && cache.isReady()
        } catch (e: Exception) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logReadyCheckFailed()
            false
        }
    }
    open fun isInteractive(): Boolean {
        return this is WeatherWidgetHostView
    }

    /**
     * dragLayer is set only inside a Launcher. Without it, onInterceptTouchEvent never intercepts
     * or tracks long presses.
     */
    init {
        if (context is Launcher) {
            dragLayer = context.dragLayer
        }
    }

    // Children never take focus.
    override fun getDescendantFocusability(): Int {
        return ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInteractive()) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNotReady()
            return
        }
        // isBound is never cleared here, so the observer and task are registered at most once per
        // view, even across re-attaches.
        if (isBound) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNotReady()
            return
        }
        val lifecycle = BitUtils.findLifecycleHost(this)
        if (lifecycle == null) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNoLifecycle()
            return
        }
        val launcher = context as? Launcher
        if (launcher == null) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNoLifecycle()
            return
        }
        val dialogHelper = launcher.dialogHelper
        if (dialogHelper == null) {
            AppLogger.tag("WidgetApply")
            CallbackHolder.logNoLifecycle()
            return
        }
        // Set only after every prerequisite is found, so an attach that bails out early can still
        // bind on a later attach.
        isBound = true
        val callback = LambdaDispatcher2(this, 9)
        dialogHelper.state.observe(lifecycle, ObserverWrapper(3, callback))

        BitmapUtils3.launch(AdUtils.scopeOf(lifecycle), null, null, SuspendTaskLambda(launcher, this, null, 23), 3)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val dragLayer = dragLayer ?: return false
        // Once the long press has fired, take the rest of the gesture so children do not also see
        // it as a click.
        if (touchTracker.hasPerformedLongPress) {
            touchTracker.cancelLongPress()
            return true
        }
        when (ev.action) {
            // Registering with the drag layer lets it call clearTouchState when the touch
            // completes.
            MotionEvent.ACTION_DOWN -> {
                touchTracker.postCheckForLongPress()
                dragLayer.setTouchCompleteListener(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchTracker.cancelLongPress()
        }
        // Returning false keeps the gesture with the children.
        return false
    }

    /**
     * ev.action is compared unmasked, so ACTION_POINTER_* events match no branch. Never consumes
     * an event, only ends the pending long press.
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
     * Cancels both the framework's pending long press and the tracker's.
     */
    final override fun cancelLongPress() {
        super.cancelLongPress()
        touchTracker.cancelLongPress()
    }


    open fun reportWidgetApply(colorGroup: ColorGroup?) {
        AppLogger.tag("WidgetApply")
        CallbackHolder.logApply(colorGroup)
    }

    open fun reportWidgetApplyError(errorCode: Int) {
        AppLogger.tag("WidgetApply")
        CallbackHolder.logApplyError(errorCode)
    }
}
