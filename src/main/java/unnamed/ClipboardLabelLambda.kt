/*
 * Returns the platform label for a clipboard text action, resolved inside its own composer group.
 */
package unnamed

class ClipboardLabelLambda(val kind: Int) : (UiComposer, Int) -> String {
    override operator fun invoke(composer: UiComposer, changed: Int): String {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startGroup(-1451087197)
        // Kinds 1 to 4 select cut, copy, paste and select all; any other kind throws before
        // endGroup runs.
        val resId = when (kind) {
            1 -> android.R.string.cut
            2 -> android.R.string.copy
            3 -> android.R.string.paste
            4 -> android.R.string.selectAll
            else -> throw NullPointerException()
        }
        val label = ErrorLog.stringResource(resId, composerImpl)
        composerImpl.endGroup(false)
        return label
    }
}
