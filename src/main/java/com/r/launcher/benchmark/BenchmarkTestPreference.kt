/*
 * Preference row with its own layout that includes a close button, wired to BenchmarkCloseListener
 * each time the view is bound.
 */
package com.r.launcher.benchmark

import android.content.Context
import android.preference.Preference
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.r.launcher.cool.R
import unnamed.BenchmarkCloseListener

class BenchmarkTestPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : Preference(context, attrs, defStyle) {
    init {
        this.setLayoutResource(R.layout.pref_layout_benchmark_with_close)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        val closeIcon: ImageView? = view.findViewById(R.id.btn_benchmark_close)
        // If the bound layout has no view with this id, the row simply gets no close listener.
        closeIcon?.setOnClickListener(BenchmarkCloseListener(this))
    }
}
