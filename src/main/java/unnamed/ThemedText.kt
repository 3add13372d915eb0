@file:JvmName("ThemedText")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3's Text for ComposeHelper.ThemedTextField, which holds colour, sizes and overflow in
 * their packed forms (16L an unspecified colour, TextUnit.UNSPECIFIED an unspecified size).
 */
@Composable
fun render(
    text: String,
    modifier: Modifier,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyle,
) {
    Text(
        text,
        modifier,
        color = Color(color.toULong()),
        fontSize = unpackTextUnit(fontSize),
        letterSpacing = unpackTextUnit(letterSpacing),
        lineHeight = unpackTextUnit(lineHeight),
        overflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
    )
}

/** A packed TextUnit: the unit in bits 32-39 (1 sp, 2 em, else unspecified), the float bits below. */
private fun unpackTextUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}
