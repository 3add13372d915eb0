package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the icon studio's view models for one kind of saved item (see DecorationViewModel). */
class AppViewModelFactory(val application: Application, val folder: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java, String::class.java).newInstance(application, folder)
}
