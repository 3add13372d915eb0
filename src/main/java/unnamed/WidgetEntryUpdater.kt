package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The widget preview's view model ("WidgetPreview.VM"): applies one store widget through applier
 * on host (WidgetTaskLambda's apply kind) and publishes how it went in state, ApplySuccess or
 * ApplyError, which SearchHolder (its ApplyListener) sets.
 */
class WidgetEntryUpdater : ViewModel() {
    @JvmField val state = MutableLiveData<ApplyState>()
    lateinit var host: Context
    lateinit var applier: WidgetApplier
}

/** How applying a widget went. */
sealed interface ApplyState

object ApplySuccess : ApplyState

class ApplyError(@JvmField val message: String) : ApplyState
