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
import unnamed.hh1
import unnamed.w80

@Composable
fun EditInfoScreen(activity: EditInfoActivity) {
    Scaffold(
        topBar = {
            EditInfoTopBar(activity)
        },
        containerColor = w80.f,
        contentWindowInsets = hh1()
    ) {
        EditInfoContentLambda(activity)
    }
}

// Dialog titled [name]; lists the icons when there are any.
@Composable
fun <T> ShowIconListOrEmpty(name: String, list: List<T>, onIconClick: () -> Unit, onIconSelected: (T) -> Unit) {

    // With no icons the dialog shows only the title and an OK button; both OK and dismissing call
    // onIconClick.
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
        // No confirm button here, so the dialog closes only by dismissing; picking an icon goes to
        // onIconSelected instead.
        AlertDialog(
            onDismissRequest = onIconClick,
            confirmButton = {},
            title = { Text(text = name) },
            text = { IconList(list, onIconSelected) }
        )
    }
}

@Composable
fun DrawerAndAddIconOptions(activity: EditInfoActivity){
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The drawer checkbox, its label and the spacer appear only when shouldShowDrawerCheckbox
        // is set; the add-icon-base option always shows.
        if (activity.shouldShowDrawerCheckbox) {
            // The checked state is read from the activity, and toggling calls its setter; the
            // checkbox keeps no state of its own.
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
            // A 12dp gap separates the drawer option from the add-icon-base option.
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

@Composable
fun EditInfoIcon(activity: EditInfoActivity, modifier: Modifier){
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // A null description marks the icon as decorative for accessibility services.
        Icon(painter = activity.iconPainter, contentDescription = null)
    }
}
