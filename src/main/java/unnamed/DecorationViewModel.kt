package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * The icon studio's saved items of one kind ("decoration": the files under
 * <external files>/icon_studio/decoration/), listed once on a background thread; liveData gets
 * them as DecorationItems, which have no drawable of their own and are loaded from the file.
 */
class DecorationViewModel(application: Application, val folder: String) : AndroidViewModel(application) {
    val liveData = MutableLiveData<List<DecorationItem>>()

    init {
        Thread {
            val dir = File(application.getExternalFilesDir(null)?.absolutePath + "/icon_studio/" + folder)
            val items = dir.listFiles()?.filter { it.isFile }?.map { DecorationItem(it.name, 0) } ?: emptyList()
            liveData.postValue(items)
        }.start()
    }
}
