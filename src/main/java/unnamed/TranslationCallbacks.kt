/*
 * Handles translation events for a Compose root view by walking each full entry in its table of
 * current semantics nodes and triggering text-substitution actions. Show sets translation status 2
 * and asks nodes whose substitution flag is false to show one; hide sets status 1 and asks nodes
 * whose flag is true to stop; clear sets status 1 and clears the substitution on any node that has
 * the flag at all. All three walks read the table the same way: one control byte per slot, eight
 * to a Long, with full slots below 0x80. Every path returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

object TranslationCallbacks : ViewTranslationCallback {
    override fun onShowTranslation(view: View): Boolean {
        val manager = (view as ComposeRootView).contentCaptureManager
        // Status is set before the walk, and the results of the invoked actions are ignored.
        manager.translationStatus = 2
        val nodes = manager.currentSemanticsNodes()
        val values = nodes.values
        val metadata = nodes.metadata
        // The final metadata word is never scanned; an array of one word skips the loop entirely.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // skip groups in which every slot is empty or deleted (-0x7F7F7F7F7F7F7F80L is 0x8080808080808080)
                if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    // count is 8 for words before lastIndex and 7 for lastIndex: i - lastIndex =
                    // -3 gives 2, ushr 31 = 0; i = lastIndex gives -1, ushr 31 = 1.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // The low byte is this slot's control byte; below 128 means the slot holds
                        // a node.
                        if ((0xFFL and slot) < 128L) {
                            // Word i, byte j maps to entry index i * 8 + j.
                            val config = (values[(i shl 3) + j] as SemanticsNodeEntry).node.config
                            // Only an explicit false counts; nodes without the property are left
                            // alone.
                            if (SemanticsUtils.getOrNull(config, SemanticsPropertyKeys.isShowingTextSubstitution) == false) {
                                val action = SemanticsUtils.getOrNull(config, SemanticsActionKeys.showTextSubstitution) as SemanticsAction?
                                if (action != null) {
                                    (action.action as ((Boolean) -> Boolean)?)?.invoke(true)
                                }
                            }
                        }
                        // Shifting by 8 brings the next slot's control byte into the low byte.
                        slot = slot shr 8
                    }
                    // A shortened group is the last one, so the walk ends here.
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val manager = (view as ComposeRootView).contentCaptureManager
        manager.translationStatus = 1
        val nodes = manager.currentSemanticsNodes()
        val values = nodes.values
        val metadata = nodes.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((0xFFL and slot) < 128L) {
                            val config = (values[(i shl 3) + j] as SemanticsNodeEntry).node.config
                            // Only nodes currently showing a substitution are switched back with
                            // false.
                            if (SemanticsUtils.getOrNull(config, SemanticsPropertyKeys.isShowingTextSubstitution) == true) {
                                val action = SemanticsUtils.getOrNull(config, SemanticsActionKeys.showTextSubstitution) as SemanticsAction?
                                if (action != null) {
                                    (action.action as ((Boolean) -> Boolean)?)?.invoke(false)
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun onClearTranslation(view: View): Boolean {
        val manager = (view as ComposeRootView).contentCaptureManager
        manager.translationStatus = 1
        val nodes = manager.currentSemanticsNodes()
        val values = nodes.values
        val metadata = nodes.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((0xFFL and slot) < 128L) {
                            val config = (values[(i shl 3) + j] as SemanticsNodeEntry).node.config
                            // Any node that has the property, true or false, is cleared through a
                            // separate action that takes no argument.
                            if (SemanticsUtils.getOrNull(config, SemanticsPropertyKeys.isShowingTextSubstitution) != null) {
                                val action = SemanticsUtils.getOrNull(config, SemanticsActionKeys.clearTextSubstitution) as SemanticsAction?
                                if (action != null) {
                                    (action.action as (() -> Boolean)?)?.invoke()
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }
}
