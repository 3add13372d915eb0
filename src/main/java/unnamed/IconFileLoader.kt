package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** IconPackFragment's view model: items holds the image files (ImageItem2) of the folder WidgetTaskLambda kind 9 lists. */
class IconFileLoader : ViewModel() {
    val items = MutableLiveData<List<ImageItem2>>()
}
