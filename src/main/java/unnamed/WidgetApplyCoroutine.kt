/*
 * Captures every argument of one widget-apply request so that it can run later as a single suspend
 * call. Invoking it passes the stored values, in constructor order, to the host's
 * applyWidgetInternal.
 */
package unnamed

import android.content.Context
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo
import com.r.launcher.Workspace

class WidgetApplyCoroutine(
    private val host: WidgetApplier,
    private val applyInfo: WidgetApplyInfo,
    private val context: Context,
    private val workspace: Workspace,
    private val extras: Map<String, Any?>,
    private val row: Int,
    private val column: Int,
    private val packageName: String,
    private val className: String,
    private val callback: WidgetChange,
    private val fromCache: Boolean,
) {
    /**
     * The operator form lets a caller run an instance as instance(). The host's result comes back
     * unchanged, typed as Any?.
     */
    suspend operator fun invoke(): Any? {
        return host.applyWidgetInternal(
            applyInfo,
            context,
            workspace,
            extras,
            row,
            column,
            packageName,
            className,
            callback,
            fromCache
        )
    }
}
