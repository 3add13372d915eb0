/*
 * One tab of ThemeTab: it inflates theme_tab_item into itself and keeps its own id and name.
 * setSelected only restyles it: it sets the title color and the tinted line background on the icon
 * view. ThemeTab calls setId, setTabName and setSelected on each item.
 */
package com.welrovan.lib.theme

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.r.launcher.cool.R
import unnamed.ThemeTabItemBinding

/**
 * 在线主题 tab item
 */
class ThemeTabItem : FrameLayout {
    /**
     * Holds the id set through the setId override; getId returns this instead of View's own id.
     */
    private var tabId = 0
    private var tabName: String? = null
    private val binding: ThemeTabItemBinding?

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.theme_tab_item,
            this,
            true
        )
        binding = ThemeTabItemBinding(this)
        // tabName is still null at construction, so the title stays empty until setTabName is
        // called.
        binding?.titleView?.text = tabName
    }

    /**
     * Applies selection by index to this item's direct children.
     */
    fun setCurrentTab(currentTabPosition: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == currentTabPosition
        }
    }

    override fun setId(id: Int) {
        tabId = id
    }

    override fun getId(): Int {
        return tabId
    }

    /**
     * Both branches reset the line background and clear its filter before adding a new one.
     * Selected uses the primary color with MULTIPLY; unselected multiplies by transparent.
     */
    override fun setSelected(selected: Boolean) {
        val binding = this.binding
        if (selected) {
            val color = resources.getColor(
                R.color.theme_color_primary
            )
            binding?.run {
                iconView.apply {
                    titleView.setTextColor(color)
                    setBackgroundResource(R.drawable.tab_item_line)
                    val background = background
                    background.clearColorFilter()
                    background.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                }
            }
        } else {
            binding?.run {
                iconView.apply {
                    titleView.setTextColor(-0x999999)
                    setBackgroundResource(R.drawable.tab_item_line)
                    val background = background
                    background.clearColorFilter()
                    background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
                }
            }
        }
    }

    fun setTabName(name: String) {
        this.tabName = name
        binding?.titleView?.text = name
    }
}
