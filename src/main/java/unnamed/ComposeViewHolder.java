/*
 * Wraps a single Compose view so it can be passed around as one value.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeViewHolder {
    public final AbstractComposeView composeView;

    public ComposeViewHolder(AbstractComposeView abstractComposeView) {
        composeView = abstractComposeView;
    }
}
