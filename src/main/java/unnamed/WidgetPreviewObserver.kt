/*
 * Reacts to values observed for a WidgetPreviewActivity, with kind choosing their meaning. Kind 0
 * maps a load state onto the loading indicator and the apply button. Kind 1 reports a successful
 * apply and closes the screen. Any other kind reports that the widget is already applied and
 * leaves the screen open. Both event kinds act only when the event and its consumed data are
 * non-null and the activity's stage is RESUMED or later.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity
import com.midelor.eventbus.LiveDataEvent
import com.r.launcher.cool.R

/**
 * 观察 [WidgetPreviewActivity] 的加载状态与应用结果事件。
 */
class WidgetPreviewObserver(
    val activity: WidgetPreviewActivity,
    val kind: Int
) : ChangeObserver<Any?> {
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                // The value must be a SingletonBase. Three subtypes are handled, and any other
                // subtype throws NoWhenBranchMatchedException.
                val result = any as SingletonBase
                when {
                    result is DefaultSingleton -> {
                        activity.run {
                            // While loading, the indicator is shown and apply is disabled.
                            loading.visibility = View.VISIBLE
                            applyButton.isEnabled = false
                        }
                    }

                    result is DefaultEmptyItem -> {
                        activity.run {
                            // Once loading finishes without error, the indicator is hidden and
                            // apply is enabled.
                            loading.visibility = View.GONE
                            applyButton.isEnabled = true
                        }
                    }

                    result is FailedResult -> {
                        activity.run {
                            loading.visibility = View.GONE
                            // A failure hides the indicator but keeps apply disabled, then shows
                            // the failure message as a short toast.
                            applyButton.isEnabled = false
                            Toast.makeText(
                                this,
                                result.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val list: LiveDataEvent<String>? = any as LiveDataEvent<String>?
                //仅在 RESUMED 或更高的状态下，才执行
                if (list != null && list.getConsumedData() != null &&
                    (activity.lifecycle as LifecycleTracker).currentStage >= LifecycleStage.RESUMED
                ) {
                    // On a successful apply, the confirmation toast is shown before the activity
                    // finishes.
                    Toast.makeText(
                        activity,
                        R.string.widget_apply_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Only this branch closes the activity.
                    activity.finish()
                }
            }

            else -> {
                val list: LiveDataEvent<String>? = any as LiveDataEvent<String>?
                //仅在 RESUMED 或更高的状态下，才执行
                if (list != null && list.getConsumedData() != null &&
                    (activity.lifecycle as LifecycleTracker).currentStage >= LifecycleStage.RESUMED
                ) {
                    // Uses the same guard as kind 1 but only shows a toast and keeps the activity
                    // open.
                    Toast.makeText(
                        activity,
                        R.string.widget_already_applied,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
