@file:JvmName("ComposeValues")

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Compose values the Java lambdas of MultiLambda need in forms Java can hold: the theme's content
 * colour packed in a long, and a grid span boxed as the span lambda returns it.
 */

/** The colour drawn on the theme's surface (material3 onSurface), packed as Color.value. */
@Composable
fun contentColor(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()

/** A lazy grid item span of span columns, boxed. */
fun gridItemSpan(span: Int): Any = GridItemSpan(span)
