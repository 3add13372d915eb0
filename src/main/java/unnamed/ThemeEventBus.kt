package unnamed

import androidx.lifecycle.MutableLiveData
import com.midelor.manager.ThemeWidgetEvent

/** Carries theme-widget events to the free-style widgets that apply them automatically. */
object ThemeEventBus {
    @JvmField
    val events = MutableLiveData<ThemeWidgetEvent>()
}
