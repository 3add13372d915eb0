package com.welrovan.editlib

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import com.welrovan.lib.theme.beans.ThemeDataBeans
import java.io.File
import unnamed.FavoritesContract
import unnamed.ItemInfo2

/**
 * Edits one home-screen item: its label and its icon (picked from an installed icon pack). A
 * desktop shortcut (an item id) gets its favorites row rewritten; an app from the drawer gets its
 * icon and label stored by ChangeIconPreference under its component and user.
 */
class EditInfoActivity : ComponentActivity() {
    var iconBitmap by mutableStateOf<Bitmap?>(null)
    var iconName by mutableStateOf("")
    var showIconPackDialog by mutableStateOf(false)
    var iconPackList by mutableStateOf<List<ThemeDataBeans>>(emptyList())
    private var applyInDrawerState by mutableStateOf(false)
    private var addIconBaseState by mutableStateOf(false)

    var itemId: Long = -1
    var userKey: String? = null
    var editedComponent: ComponentName? = null
    var isShortcut = false
    var fromWorkspace = false

    val isApplyInDrawer: Boolean get() = applyInDrawerState
    fun setApplyInDrawer(value: Boolean) { applyInDrawerState = value }
    val isAddIconBase: Boolean get() = addIconBaseState
    fun setAddIconBase(value: Boolean) { addIconBaseState = value }

    /** The drawer option is offered for apps, whose drawer icon can follow the desktop's. */
    val shouldShowDrawerCheckbox: Boolean get() = !isShortcut && editedComponent != null

    val iconPainter: Painter
        get() = iconBitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: ColorPainter(Color.Transparent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        itemId = intent.getLongExtra(EXTRA_ID, -1)
        iconName = intent.getStringExtra(EXTRA_TITLE) ?: ""
        userKey = intent.getStringExtra(EXTRA_USER)
        editedComponent = intent.getParcelableExtra(EXTRA_COMPONENT)
        isShortcut = intent.getBooleanExtra(EXTRA_IS_SHORTCUT, false)
        fromWorkspace = intent.getBooleanExtra(EXTRA_FROM_WORKSPACE, false)
        iconBitmap = pendingIcon ?: pendingOrigin
        pendingIcon = null
        pendingOrigin = null
        setContent {
            MaterialTheme {
                EditInfoScreen(this)
            }
        }
    }

    /** Lists the installed icon packs and opens the pack dialog. */
    fun openIconPacks() {
        val found = ArrayList<ThemeDataBeans>()
        for (action in ICON_PACK_ACTIONS) {
            for (info in packageManager.queryIntentActivities(Intent(action), 0)) {
                val pkg = info.activityInfo.packageName
                if (found.any { it.mThemePackageName == pkg }) continue
                found.add(ThemeDataBeans().apply {
                    mThemeName = info.loadLabel(packageManager).toString()
                    mThemePackageName = pkg
                    mIsIconPack = true
                })
            }
        }
        iconPackList = found
        showIconPackDialog = true
    }

    /** A picked pack opens its icon list; the chosen icon comes back to onActivityResult. */
    fun onIconPackSelected(pack: ThemeDataBeans) {
        showIconPackDialog = false
        val intent = Intent().setClassName(this, "com.welrovan.editlib.ChangeIconSelectActivity")
            .putExtra("package_name", pack.mThemePackageName)
            .putExtra("app_name", pack.mThemeName)
            .putExtra("component_name", editedComponent)
        try {
            startActivityForResult(intent, REQUEST_SELECT_ICON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_ICON && resultCode == RESULT_OK) {
            val bytes = data?.getByteArrayExtra("package_icon") ?: return
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { iconBitmap = it }
        }
    }

    /** Stores the label and icon and closes the screen. */
    fun save() {
        val icon = iconBitmap
        if (itemId >= 0) {
            val values = ContentValues()
            values.put("title", iconName)
            if (icon != null) {
                values.put("iconType", 1)
                values.put("icon", ItemInfo2.flattenBitmap(icon))
            }
            contentResolver.update(FavoritesContract.getContentUri(itemId), values, null, null)
        }
        val cn = editedComponent
        if (cn != null && (itemId < 0 || applyInDrawerState)) {
            // A file name cannot hold the "/" of a flattened component, so package and class are
            // joined by "_".
            val key = cn.packageName + "_" + cn.className
            val user = userKey ?: "0"
            // The icon file is written first: the home redraws its icons when the value is set.
            if (icon != null) {
                ChangeIconPreference.saveBmp(icon, key, user)
            }
            ChangeIconPreference.getInstance(this).setValue(this, key, user, iconName)
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_USER = "user"
        const val EXTRA_COMPONENT = "component_name"
        const val EXTRA_IS_SHORTCUT = "is_shortcut"
        const val EXTRA_FROM_WORKSPACE = "from_workspace"
        const val REQUEST_SELECT_ICON = 1
        val ICON_PACK_ACTIONS = arrayOf("org.adw.launcher.THEMES", "com.gau.go.launcherex.theme", "com.novalauncher.THEME")

        private var changeIconPath: String? = null

        /** Icons are handed over in memory: a launcher icon bitmap can outgrow an intent. */
        @JvmStatic
        var pendingIcon: Bitmap? = null
        @JvmStatic
        var pendingOrigin: Bitmap? = null

        /** The folder under which edited icons are kept: name inside root. */
        @JvmStatic
        fun initRooPath(context: Context, root: File, name: String) {
            changeIconPath = File(root, name).path
        }

        @JvmStatic
        fun getChangeIconPath(): String? = changeIconPath

        /** Edits the desktop item with this id. */
        @JvmStatic
        fun startActivity(activity: Activity, id: Long, title: String?, icon: Bitmap?, origin: Bitmap?,
                          cn: ComponentName?, fromWorkspace: Boolean, user: String?, isShortcut: Boolean) {
            launch(activity, id, title, user, icon, origin, cn, fromWorkspace, isShortcut)
        }

        /** Edits an app or shortcut that has no desktop row, keyed by its user. */
        @JvmStatic
        fun startActivity(activity: Activity, title: CharSequence?, user: String?, icon: Bitmap?, origin: Bitmap?,
                          cn: ComponentName?, fromWorkspace: Boolean, extra: String?, isShortcut: Boolean) {
            launch(activity, -1, title?.toString(), user, icon, origin, cn, fromWorkspace, isShortcut)
        }

        private fun launch(activity: Activity, id: Long, title: String?, user: String?, icon: Bitmap?,
                           origin: Bitmap?, cn: ComponentName?, fromWorkspace: Boolean, isShortcut: Boolean) {
            pendingIcon = icon
            pendingOrigin = origin
            val intent = Intent(activity, EditInfoActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_USER, user)
                .putExtra(EXTRA_COMPONENT, cn)
                .putExtra(EXTRA_FROM_WORKSPACE, fromWorkspace)
                .putExtra(EXTRA_IS_SHORTCUT, isShortcut)
            activity.startActivity(intent)
        }
    }
}
