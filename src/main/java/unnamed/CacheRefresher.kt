package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The icon studio home's view model: itemsLiveData holds the saved icon configurations that the
 * home grid (IconConfigAdapter) shows; the load launched from HomeActivity fills it.
 */
class CacheRefresher(application: Application) : AndroidViewModel(application) {
    val itemsLiveData = MutableLiveData<List<Any?>>()
}
