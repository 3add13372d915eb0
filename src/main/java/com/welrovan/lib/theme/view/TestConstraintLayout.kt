/*
 * A ConstraintLayout subclass built from XML; its measurement defers entirely to
 * ConstraintLayout's own pass.
 */
package com.welrovan.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class TestConstraintLayout : ConstraintLayout {

    /**
     * The two-argument form used by XML inflation passes 0, so no default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first, since measuredWidth holds a value only after the parent's measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredWidth
    }
}
