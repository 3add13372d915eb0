/*
 * Fills a config builder for a text session: text, selection, editable state and IME action, plus
 * actions to set or insert text, move the selection, click and use the clipboard. Which actions
 * appear depends on whether editing is enabled and whether the selection is collapsed.
 */
package unnamed

class SessionConfigLambda(
    val scope: DisplayedText,
    val session: DataResult,
    val enabled: Boolean,
    val settings: ActionCallback,
    val host: DispatchLambda2,
    val bridge: Callbacks,
    val holder: DataSource2,
    val resources: ObserverController,
) : (ConfigBuilder) -> Unit {
    override fun invoke(config: ConfigBuilder) {
        config.put(ConfigKeys2.text, scope.text)
        val selection = session.selection
        config.put(ConfigKeys2.selection, SelectionBits(selection))
        // A disabled session gets an explicit disabled marker on top of editable being false.
        if (!enabled) {
            config.put(ConfigKeys2.disabled, Unit)
        }
        config.put(ConfigKeys2.editable, enabled)
        ConfigPrefs.textLayoutResult(config, TextActionLambda(host, 2))
        // setText and insertText are added only when enabled, so a read-only session has no action
        // that changes its text.
        if (enabled) {
            config.put(ConfigActions.setText, LabeledAction(null, TextActionLambda(host, config)))
            config.put(ConfigActions.insertText, LabeledAction(null, InsertTextLambda(enabled, host, config, session)))
        }
        config.put(ConfigActions.setSelection, LabeledAction(null, SetSelectionLambda(bridge, enabled, session, holder, host)))
        config.put(ConfigKeys2.imeAction, ImeActionValue(settings.imeAction))
        config.put(ConfigActions.performImeAction, LabeledAction(null, PairedActionLambda(5, host, settings)))
        config.put(ConfigActions.onClick, LabeledAction(null, PairedActionLambda(6, host, resources)))
        // Clipboard kinds used here: 1 on long click, 2 copy, 3 cut, 0 paste.
        config.put(ConfigActions.onLongClick, LabeledAction(null, ClipboardActionLambda(holder, 1)))
        // Copy needs a selection that is not collapsed, and cut also needs enabled; e.g. a
        // collapsed selection on an enabled session gets neither, only paste.
        if (!SelectionBits.isCollapsed(selection)) {
            config.put(ConfigActions.copyText, LabeledAction(null, ClipboardActionLambda(holder, 2)))
            if (enabled) {
                config.put(ConfigActions.cutText, LabeledAction(null, ClipboardActionLambda(holder, 3)))
            }
        }
        // Paste depends only on enabled, not on the selection.
        if (enabled) {
            config.put(ConfigActions.pasteText, LabeledAction(null, ClipboardActionLambda(holder, 0)))
        }
    }
}
