package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ironsource.a0
import com.ironsource.c0
import com.ironsource.g0
import com.ironsource.ho
import com.ironsource.l6
import com.ironsource.mediationsdk.p
import com.ironsource.n6
import com.ironsource.ot
import com.ironsource.qd
import com.ironsource.v5
import com.ironsource.z
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Dispatches several callback interfaces to a target chosen by [kind].
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy, TaskCallback,
    ValueChangedListener, SynchronizationGuard.CriticalSection<Any?>, WebViewCompat.WebViewStartUpCallback, c0,
    OnUserEarnedRewardListener, ReadyCallback, p.c, n6 {
    /**
     * Only kinds 12 and 13 pick their own target type. Every other kind casts target to qd, so a
     * mismatched kind fails with ClassCastException.
     */
    override fun a(input: a0, options: g0): z {
        return when (kind) {
            12 -> ho.m(target as ho, input, options)
            13 -> l6.m(target as l6, input, options)
            else -> qd.j(target as qd, input, options)
        }
    }

    fun updateHandlers() {
        val handler = target as Function2<*, *, *>
        // HandlerRegistry.handlers is read and reassigned under one lock, so two concurrent
        // updates cannot both start from the same old list and lose one result.
        synchronized(HandlerRegistry.lock) {
            HandlerRegistry.handlers = q(HandlerRegistry.handlers as List<Any?>, handler)
        }
    }

    fun onStateChanged(state: Int) {
        val watcher = target as StateWatcher
        // Refresh is skipped for state 3, for a finished watcher, and when no view is bound.
        if (state != 3 && !watcher.isFinished && watcher.boundView != null) {
            watcher.refresh(false)
        }
    }

    /**
     * Kinds 4 to 6 pick the store or uploader. Any other kind is treated as a WorkInitializer.
     */
    override fun execute(): Any? {
        return when (kind) {
            4 -> (target as EventStore).cleanUp()
            5 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            6 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    override fun onReady() {
        (target as TaskRunnable).run()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val page = target as QuoteEditBottomSheet
        // position indexes tabTitles directly. Having more tabs than titles throws
        // IndexOutOfBoundsException.
        tab.setText(page.tabTitles[position])
    }

    override fun onSuccess(result: WebViewStartUpResult) {
        val callback = target as WebViewCompat.WebViewStartUpCallback
        val uri: Uri = WebViewCompat.a
        // The result is handed back on the main looper, wrapped in TaskRunnable kind 22.
        Handler(Looper.getMainLooper()).post(TaskRunnable(22, callback, result))
    }

    override fun onUserEarnedReward(item: RewardItem) {
        ads_mobile_sdk.my0.a(target as ads_mobile_sdk.my0, item)
    }

    override fun onValueChanged(key: String, value: Float) {
        val editor = target as DecorationEditor
        // Keys other than these three are ignored.
        when (key) {
            "angle" -> {
                // The value is centred on 180: 180 gives rotation 0, 0 gives -180, and 360 gives
                // 180.
                editor.getDecoration().setRotation(value - 180.0f)
            }

            "scale" -> {
                // The value is offset by 50 and divided by 100: 50 gives 0, 150 gives 1.0, and 0
                // gives -0.5.
                editor.getDecoration().setScale((value - 50.0f) / 100.0f)
            }

            "opacity" -> {
                editor.getDecoration().getFill().setOpacity(value)
            }
        }
    }

    override fun a(enabled: Boolean): l6 {
        return v5.b(target as v5, enabled)
    }

    override fun a(value: String) {
        ot.b(target as Ref.ObjectRef<*>, value)
    }
}
