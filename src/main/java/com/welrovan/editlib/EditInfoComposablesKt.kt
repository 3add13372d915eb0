/*
 * Builds the Compose screen for editing an icon, reading and writing its state through an
 * EditInfoActivity. EditInfoScreen puts the top bar and the body in a Scaffold. The body shows the
 * icon preview, a label field bound to iconName, the option checkboxes, cancel and save buttons,
 * and a surface that fills the leftover height. Tapping the preview calls openIconPacks, and while
 * showIconPackDialog is true a dialog lists iconPackList. Dismissing that dialog clears the flag,
 * and picking a row passes the pack to onIconPackSelected. Each user action goes to an activity
 * method or property rather than to local Compose state.
 */
package com.welrovan.editlib

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.r.launcher.cool.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import com.welrovan.lib.theme.beans.ThemeDataBeans

@Composable
fun EditInfoScreen(activity: EditInfoActivity) {
    // Zero content insets mean the padding handed to the body holds only the top bar's height, not
    // the system bars.
    Scaffold(
        topBar = {
            EditInfoTopBar(activity)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // The padding values come from the Scaffold and are used only for the body's top offset.
        EditInfoContent(activity, it)
    }
}

// Top bar: the title and a back button that leaves without saving.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditInfoTopBar(activity: EditInfoActivity) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.edit_icon_shape_section)) },
        navigationIcon = {
            IconButton(onClick = { activity.finish() }) {
                Text(text = "<")
            }
        }
    )
}

// Body: the icon (a tap opens the icon packs), the label field, the options, and cancel/save.
@Composable
fun EditInfoContent(activity: EditInfoActivity, padding: PaddingValues) {
    // Only the top padding is applied, so the bottom surface can reach the bottom edge.
    Column(modifier = Modifier.padding(top = padding.calculateTopPadding()).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        val bitmap = activity.iconBitmap
        if (bitmap != null) {
            // Padding after size shrinks the drawn area inside the 96 dp box: 96 − 12 − 8 leaves
            // 76 dp of height. No preview, and so no way to open the icon packs, is shown while
            // iconBitmap is null.
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null,
                modifier = Modifier.size(96.dp).padding(top = 12.dp, bottom = 8.dp)
                    .clickable { activity.openIconPacks() }.testTag("edit_icon"))
        }
        // The field always shows activity.iconName, so typed text appears only as far as that
        // property keeps what onValueChange writes.
        OutlinedTextField(
            value = activity.iconName,
            onValueChange = { activity.iconName = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("edit_name")
        )
        DrawerAndAddIconOptions(activity)
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
            // Cancel works like the top bar's back button: it finishes the activity without
            // calling save.
            OutlinedButton(onClick = { activity.finish() }) { Text(text = stringResource(android.R.string.cancel)) }
            Spacer(modifier = Modifier.width(8.dp))
            Button(onClick = { activity.save() }, modifier = Modifier.testTag("edit_save")) { Text(text = stringResource(android.R.string.ok)) }
        }
        // weight(1f) gives this surface all the column height left after the rows above it.
        EditInfoIcon(activity, Modifier.weight(1f))
    }
    // The dialog is emitted outside the Column, so it does not take part in the column layout.
    if (activity.showIconPackDialog) {
        ShowIconListOrEmpty(
            stringResource(R.string.pref_icon_theme_title),
            activity.iconPackList,
            { activity.showIconPackDialog = false },
            { pack: ThemeDataBeans -> activity.onIconPackSelected(pack) }
        )
    }
}

// The dialog's list: one row per entry, an icon pack shown by its name.
@Composable
fun <T> IconList(list: List<T>, onIconSelected: (T) -> Unit) {
    LazyColumn {
        items(list) { item ->
            val label = (item as? ThemeDataBeans)?.mThemeName ?: item.toString()
            // clickable comes before padding, so the whole padded row is the tap target.
            Text(text = label, modifier = Modifier.fillMaxWidth().clickable { onIconSelected(item) }.padding(12.dp))
        }
    }
}

// Dialog titled [name]; lists the icons when there are any.
@Composable
fun <T> ShowIconListOrEmpty(name: String, list: List<T>, onIconClick: () -> Unit, onIconSelected: (T) -> Unit) {

    // With an empty list, the title and an OK button that closes the dialog are all that is shown.
    if(list.isEmpty()){
        AlertDialog(
            onDismissRequest = onIconClick,
            confirmButton = {
                TextButton(onClick = onIconClick) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = { Text(text = name) },
            text = {}
        )
    } else {
        // This variant has no button, so it closes only through onDismissRequest (outside tap or
        // back). Whether choosing a row also closes it depends on what onIconSelected does.
        AlertDialog(
            onDismissRequest = onIconClick,
            confirmButton = {},
            title = { Text(text = name) },
            text = { IconList(list, onIconSelected) }
        )
    }
}

/**
 * Row of option checkboxes whose checked state is read from the activity and whose changes go to
 * its setters.
 */
@Composable
fun DrawerAndAddIconOptions(activity: EditInfoActivity){
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When this is false, the drawer checkbox, its label and the 12 dp gap are left out, and
        // the add-icon-base option starts the row.
        if (activity.shouldShowDrawerCheckbox) {
            val applyInDrawer = activity.isApplyInDrawer
            Checkbox(
                checked = applyInDrawer,
                onCheckedChange = { activity.setApplyInDrawer(it) }
            )
            Text(
                text = stringResource(R.string.edit_icon_drawer),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 12.sp,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        val addIconBase = activity.isAddIconBase
        Checkbox(
            checked = addIconBase,
            onCheckedChange = { activity.setAddIconBase(it) }
        )
        Text(
            text = stringResource(R.string.edit_add_icon_base),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            maxLines = 1
        )

    }
}

/**
 * Bottom sheet-like surface, rounded only at the top, that draws activity.iconPainter.
 */
@Composable
fun EditInfoIcon(activity: EditInfoActivity, modifier: Modifier){
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // Icon tints the painter with the current content color, which Surface derives from its
        // color.
        Icon(painter = activity.iconPainter, contentDescription = null)
    }
}
