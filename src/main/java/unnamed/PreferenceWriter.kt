package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class PreferenceWriter(private val value: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 1, the icon's semantics (IconKt): the description, read as an image.
        receiver.contentDescription = value
        receiver.role = Role.Image
    }
}
