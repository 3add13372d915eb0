/*
 * Opens the standard bottom-sheet dialog with its window dim amount set to zero, so content behind
 * the sheet keeps full brightness; if the window is null the dialog is returned unchanged.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A BottomSheetDialogFragment that doesn't dim the background
 */
open class DimmedBottomSheetFragment : BottomSheetDialogFragment() {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
        }
        return dialog
    }
}
