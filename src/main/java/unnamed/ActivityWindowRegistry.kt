/*
 * Tracks activities that asked for window-bound results and hands each activity's window token to
 * the token source, withdrawing it once no request for that activity remains. register and
 * unregister change the pending list only while holding one lock shared by every instance. A
 * caller that is not an Activity, or that arrives with no token source, gets an empty
 * BindingResult straight away.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The token source may be null; then register answers each Activity with an empty result and
 * unregister does nothing.
 */
class ActivityWindowRegistry(val manager: TokenSource?) : ActivityWatcher {

    val pendingRequests = CopyOnWriteArrayList<ActivityPresenter>()

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @Volatile
        @JvmField
        var instance: ActivityWindowRegistry? = null
    }

    init {
        manager?.addListener(LauncherHostController(this))
    }

    override fun register(
        context: Context,
        info: WidgetInfo,
        listener: ResultCallback3
    ) {
        if (context is Activity) {
            lock.withLock {
                val tokenSource = manager ?: run {
                    listener.accept(BindingResult(emptyList()))
                    return
                }

                // Checked before the new presenter is added, so only earlier requests for the same
                // activity count.
                val alreadyActive = pendingRequests.any { it.activity == context }
                val presenter = ActivityPresenter(context, info, listener)
                pendingRequests.add(presenter)

                if (alreadyActive) {
                    // An activity that is already tracked reuses the last known result, if any
                    pendingRequests.firstOrNull { context == it.activity }?.dialog?.let { result ->
                        presenter.dialog = result
                        presenter.listener.accept(result)
                    }
                } else {
                    // Only the first request for an activity sets a token; later ones reuse the
                    // earlier presenter's dialog.
                    val token = context.window?.attributes?.token
                    if (token != null) {
                        tokenSource.setToken(token, context)
                    } else {
                        // The window token is only available once the decor view is attached
                        val attachListener = WindowAttachListener(tokenSource, context)
                        context.window.decorView.addOnAttachStateChangeListener(attachListener)
                    }
                }
            }
        } else {
            listener.accept(BindingResult(emptyList()))
        }
    }

    override fun unregister(
        listener: ResultCallback3
    ) {
        lock.withLock {
            val tokenSource = manager ?: return
            // Matches by identity, so only presenters built with this exact callback object are
            // removed.
            val toRemove = pendingRequests.filter { it.listener === listener }
            pendingRequests.removeAll(toRemove)
            toRemove.map { it.activity }.forEach { activity ->
                if (pendingRequests.none { it.activity == activity }) {
                    tokenSource.removeToken(activity)
                }
            }
        }
    }
}
