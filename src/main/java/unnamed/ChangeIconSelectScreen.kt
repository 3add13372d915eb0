/*
 * Draws the icon-picking screen from state read off the activity: its title in the top bar, a
 * centered spinner while loading is true, and otherwise gridItems four per row. User actions go
 * back to the activity, the bar's button to onJumpClick and each icon cell to onIconClick with
 * that item's iconId. Group headers fill a whole row, while IconMatch and Icon2 items render the
 * same square IconCell.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.welrovan.editlib.ChangeIconSelectActivity

/** The edit screens' theme. */
@Composable
fun EditInfoComposeTheme(content: @Composable () -> Unit) {
    // Passes only the content, so the default Material 3 colors, typography and shapes apply.
    MaterialTheme(content = content)
}

/**
 * The icon pack's icons in a four-column grid under the pack's name; group headers take a whole
 * row. A spinner shows while the pack is read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeIconSelectScreen(activity: ChangeIconSelectActivity) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(activity.iconPackTitle) },
            actions = { TextButton(onClick = { activity.onJumpClick() }) { Text("…") } }
        )
    }) { padding ->
        if (activity.loading) {
            // The Scaffold's inner padding keeps the spinner centered in the area below the top
            // bar.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Applying the Scaffold padding here stops the first row from sitting under the top
            // bar.
            LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.padding(padding)) {
                // maxLineSpan equals the four columns, so a header always starts its own row and
                // the next icon starts the row after. Any other item type gets span 1 and no
                // content. The tag index counts headers too, so with a header at 0 the first icon
                // is icon_1.
                itemsIndexed(activity.gridItems, span = { _, item ->
                    GridItemSpan(if (item is GroupHeaderItem) maxLineSpan else 1)
                }) { index, item ->
                    when (item) {
                        is GroupHeaderItem -> Text(item.title, Modifier.fillMaxWidth().padding(12.dp))
                        is IconMatch -> IconCell(item.bitmap, "icon_$index") { activity.onIconClick(item.iconId) }
                        is Icon2 -> IconCell(item.bitmap, "icon_$index") { activity.onIconClick(item.iconId) }
                    }
                }
            }
        }
    }
}

@Composable
private fun IconCell(bitmap: android.graphics.Bitmap?, tag: String, onClick: () -> Unit) {
    // aspectRatio makes each cell square from its column width. Padding comes before clickable, so
    // the 8 dp margin is outside the touch area.
    Box(Modifier.aspectRatio(1f).padding(8.dp).clickable(onClick = onClick).testTag(tag),
        contentAlignment = Alignment.Center) {
        // A null bitmap leaves an empty square that still takes clicks.
        if (bitmap != null) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
        }
    }
}
