/*
 * Adapts one target object to tab configuration, state, ready and float-setting callbacks, casting
 * it to the type each callback needs. The target must match the type expected by whichever
 * callback is invoked.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Dispatches several callback interfaces to a target chosen by [kind].
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy, TaskCallback,
    FloatSetter, ReadyCallback {
    override fun onStateChanged(state: Int) {
        val watcher = target as StateWatcher
        // Calls refresh(false) only when the state is not 3, the watcher is unfinished and a view
        // is bound.
        if (state != 3 && !watcher.isFinished && watcher.boundView != null) {
            watcher.refresh(false)
        }
    }

    override fun onReady() {
        (target as TaskRunnable).run()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val page = target as QuoteEditBottomSheet
        tab.setText(page.tabTitles[position])
    }

    override fun setFloat(key: String, value: Float) {
        val editor = target as DecorationConfigFragment
        when (key) {
            "angle" -> {
                // Shifts the slider value, so 180 gives rotation 0 and 0 gives -180.
                editor.decoration.rotation = value - 180.0f
            }

            "scale" -> {
                // Maps 50 to scale 0 and 150 to 1.0; keys other than the three handled are
                // ignored.
                editor.decoration.scale = (value - 50.0f) / 100.0f
            }

            "opacity" -> {
                editor.decoration.fill.opacity = value
            }
        }
    }
}
