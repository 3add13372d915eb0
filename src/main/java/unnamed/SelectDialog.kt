package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Lists icon packs; the tapped one goes to onItemSelectListener and the dialog closes (LambdaDispatcher2 kind 7). */
class SelectDialog : DialogFragment() {
    var options: List<IconPackOption> = emptyList()
    var onItemSelectListener: (IconPackOption) -> Any? = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(options.map { it.name }.toTypedArray()) { _, which -> LambdaDispatcher2(this, 7).invoke(options[which]) }
            .create()
}
