/*
 * Horizontal strip of ThemeTabItem views that share the width equally, with one child marked
 * selected by index.
 */
package com.welrovan.lib.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.r.launcher.cool.R

/**
 * 在线主题 tab 逻辑
 */
class ThemeTab(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Width 0 with weight 1 splits the width evenly, so three tabs get a third each. The inflated
     * root must be a ThemeTabItem, or the cast throws.
     */
    fun addTab(id: Int, name: String, listener: OnClickListener?) {
        val layoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        val view = LayoutInflater.from(context).inflate(
            R.layout.theme_tab_item_layout,
            null,
            false
        )
        view.id = id
        val tabItem = view as ThemeTabItem
        tabItem.setTabName(name)
        tabItem.setOnClickListener(listener)
        addView(view, layoutParams)
    }

    /**
     * Selects the child at the given index and deselects every other child; an index out of range
     * deselects all.
     */
    fun setCurrentTab(currentTabPosition: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == currentTabPosition
        }
    }
}
