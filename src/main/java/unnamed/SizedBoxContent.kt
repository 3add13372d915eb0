package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Two packed NaN floats, marking an unset value
private const val UnspecifiedPackedSize = 0x7FC000007FC00000L

@Composable
fun SizedBoxContent(size: Long, modifier: Modifier) {
    // With no size set, the modifier goes straight to OverlayContent with no padding, otherwise
    // bits 8f and 4f give 8.dp start and 4.dp top.
    if (size != UnspecifiedPackedSize) {
        // High 32 bits hold the start padding, low 32 bits the top padding
        Box(
            modifier = modifier.padding(
                start = Float.fromBits((size shr 32).toInt()).dp,
                top = Float.fromBits((size and 0xFFFFFFFFL).toInt()).dp
            )
        ) {
            OverlayContent()
        }
    } else {
        OverlayContent(modifier)
    }
}
