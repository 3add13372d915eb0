/*
 * A FrameLayout with the standard view constructors and an open setApply hook, empty here, that
 * subclasses can override to take a theme string.
 */
package com.welrovan.lib.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class TabView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle) {
    }

    constructor(context: Context) : super(context) {}

    open fun setApply(applyTheme: String?) {}
}
