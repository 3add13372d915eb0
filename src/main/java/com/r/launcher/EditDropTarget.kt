/*
 * A drop target that shows only while a drag starts from the apps-customize view, and hands a
 * dropped app or shortcut to an editing coroutine. onDragStart sets visibility and resets the
 * colours. onDragEnter and onDragExit switch between the hover tint and the defaults captured in
 * onFinishInflate. acceptDrop launches the edit work on the IO dispatcher.
 */
package com.r.launcher

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.r.launcher.cool.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AppInfo
import unnamed.DragState
import unnamed.EditInfoLaunchCoroutine
import unnamed.LauncherAppState
import unnamed.ShortcutInfo2
import unnamed.WidgetEvent

class EditDropTarget : ButtonDropTarget {

    private var textColors: ColorStateList? = null
    private var transitionDrawable: TransitionDrawable? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Only AppInfo and ShortcutInfo2 start edit work, and only when a launcher is attached.
     * Whatever is dragged, the drag state is disabled and false is returned, so the drop is never
     * accepted as a placement.
     */
    override fun acceptDrop(dragState: DragState): Boolean {
        val dragInfo = dragState.dragObject
        if (dragInfo is AppInfo || dragInfo is ShortcutInfo2) {
            val activity = this.launcher
            if (activity != null) {
                activity.lifecycleScope.launch(Dispatchers.IO) { EditInfoLaunchCoroutine(dragState, this@EditDropTarget).run() }
            }
        }
        dragState.enabled = false
        return false
    }

    override fun onDragExit(dragState: DragState) {
        dragState.dragView.setColor(Color.TRANSPARENT)
        // Colours are reset when the finger moves off; at the drop (dragging set) they stay until the next drag starts.
        if (!dragState.dragging) {
            transitionDrawable?.resetTransition()
            setTextColor(textColors)
        }
    }

    override fun onDragStart(event: WidgetEvent, dragObject: Any?) {
        // The active flag and the parent's visibility follow the drag source: the target is
        // visible only for AppsCustomizePagedView.
        active = event is AppsCustomizePagedView
        transitionDrawable?.resetTransition()
        setTextColor(textColors)
        parent?.let {
            (it as ViewGroup).visibility = if (active) View.VISIBLE else View.GONE
        }
    }

    override fun onDragEnter(dragState: DragState) {
        // Tints the drag view and the label with the hover colour and runs the cross-fade forward.
        dragState.dragView.setColor(hoverColor)
        transitionDrawable?.startTransition(transitionDuration)
        setTextColor(hoverColor)
    }

    override fun onDragEnd() {
        active = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Captures the default text colours before any hover tint, so onDragExit and onDragStart
        // can restore them.
        textColors = getTextColors()
        hoverColor = resources.getColor(R.color.edit_target_hover_tint)
        transitionDrawable = getCurrentDrawable() as TransitionDrawable?
        transitionDrawable?.setCrossFadeEnabled(true)
        // Landscape on screens that are not large shows the drawable with no label.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !LauncherAppState.getInstance(context).isLargeScreen) {
            setText("")
        }
    }
}
