/*
 * Lets the user pick a replacement icon from an icon pack. onCreate reads the pack package and the
 * target component from the intent and loads the pack's resources. It then builds the icon grid on
 * a background thread and hands it to the Compose screen through observable state. The screen
 * reads iconPackTitle, loading and gridItems, and calls back onIconClick or onJumpClick. A picked
 * icon goes back to the caller as PNG bytes in the activity result.
 */
package com.welrovan.editlib

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.r.launcher.cool.R
import java.io.ByteArrayOutputStream
import unnamed.BackgroundExecutor
import unnamed.ChangeIconSelectScreen
import androidx.activity.enableEdgeToEdge
import unnamed.EditInfoComposeTheme
import unnamed.GroupHeaderItem
import unnamed.Icon2
import unnamed.IconMatch
import unnamed.Match

class ChangeIconSelectActivity : ComponentActivity() {

    // Orders day-numbered calendar, sunrise and today icons by their day number
    private val calendarComparator = Comparator<String> { a, b ->
        val calPrefix1 = "calendar_"
        val sunPrefix = "sunrise_"
        val todayPrefix = "today_"

        val aIsCal = a.startsWith(calPrefix1) || a.startsWith(sunPrefix) || a.startsWith(todayPrefix)
        val bIsCal = b.startsWith(calPrefix1) || b.startsWith(sunPrefix) || b.startsWith(todayPrefix)

        // A day number is compared only when both names carry one of the three prefixes; otherwise
        // plain string order applies.
        if (aIsCal && bIsCal) {
            var aNum = 0
            var bNum = 0
            // Scanning from 31 down finds two-digit days before their one-digit prefix:
            // "calendar_12" contains both "_1" and "_12", and 12 is met first.
            for (i in 31 downTo 1) {
                if (aNum == 0 && a.contains("_$i")) aNum = i
                if (bNum == 0 && b.contains("_$i")) bNum = i
            }
            // The prefix itself is ignored, so "sunrise_5" and "calendar_5" compare equal; a name
            // with no day number falls back to string order.
            if (aNum != 0 && bNum != 0) aNum - bNum else a.compareTo(b)
        } else {
            a.compareTo(b)
        }
    }

    private var componentName: ComponentName? = null

    private var pkgName: String? = null

    private var iconPackResources: Resources? = null
    /**
     * The screen reads these three Compose states, and the private setters keep all writes inside
     * this activity; loading starts true and stays true until the grid arrives.
     */
    var iconPackTitle by mutableStateOf("")
        private set
    var loading by mutableStateOf(true)
        private set
    var gridItems by mutableStateOf<List<Match>>(emptyList())
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val intent = intent
        componentName = intent.getParcelableExtra("component_name")
        pkgName = intent.getStringExtra("package_name")
        val appName = intent.getStringExtra("app_name") ?: ""

        // A missing package_name makes pkgName!! throw, and the catch turns that into the app_name
        // fallback title.
        try {
            val appInfo: ApplicationInfo = packageManager
                .getApplicationInfo(pkgName!!, PackageManager.GET_META_DATA)
            iconPackTitle = packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: Exception) {
            iconPackTitle = appName
        }

        // If the package cannot be found, iconPackResources stays null and loadIconPack only
        // clears loading.
        try {
            pkgName?.let { iconPackResources = packageManager.getResourcesForApplication(it) }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        loadIconPack()

        setContent {
            EditInfoComposeTheme {
                ChangeIconSelectScreen(this@ChangeIconSelectActivity)
            }
        }
    }

    private fun loadIconPack() {
        val pkg = pkgName
        val res = iconPackResources
        if (pkg != null && res != null) {
            BackgroundExecutor.execute(Runnable {
                val themeUtil = ThemeUtil(false)
                var success = false
                // Any exception while preparing ThemeUtil leaves success false, which yields an
                // empty grid.
                try {
                    themeUtil.setThemePackage(this, pkg)
                    themeUtil.initByAppfilter("appfilter")
                    success = true
                } catch (e: Exception) {}

                val items = if (success) {
                    buildGridItems(themeUtil, res, pkg)
                } else {
                    emptyList()
                }

                // Compose state is written on the UI thread, and not at all once the activity is
                // finishing; a failed load shows a toast and closes the activity.
                runOnUiThread(Runnable {
                    if (!isFinishing) {
                        gridItems = items
                        loading = false
                        if (!success) {
                            Toast.makeText(this, R.string.sorry_can_not_find_icon_pack, Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                })
            })
        } else {
            // With no package or no resources, the spinner stops and the grid stays empty, with no
            // toast.
            loading = false
        }
    }

    /**
     * Puts first the icon that the pack maps to the target component, if it resolves. It then adds
     * either every drawable list entry in list order or every mapped drawable in key order sorted
     * by calendarComparator.
     */
    private fun buildGridItems(themeUtil: ThemeUtil, res: Resources, pkg: String): List<Match> {
        val result = ArrayList<Match>()
        val drawableList = themeUtil.drawableList
        val hashMap = themeUtil.drawableHashMap

        componentName?.let { cn ->
            if (hashMap != null && hashMap[cn.toString()] != null) {
                val resId = res.getIdentifier(hashMap[cn.toString()], "drawable", pkg)
                if (resId > 0) {
                    result.add(IconMatch(resId, resolveBitmap(res, resId)))
                }
            }
        }

        if (drawableList != null && drawableList.isNotEmpty()) {
            val sorted = ArrayList<String>(drawableList)
            val categorized = HashSet<String>()
            for (name in sorted) {
                // A "<>" prefix marks a group header: "<>Tools" becomes header "Tools".
                if (name.startsWith("<>")) {
                    result.add(GroupHeaderItem(name.substring(2)))
                } else if (!categorized.contains(name)) {
                    // getIdentifier returns 0 for an unknown name, so such entries are dropped;
                    // the set skips repeated names.
                    val resId = res.getIdentifier(name, "drawable", pkg)
                    if (resId > 0) {
                        categorized.add(name)
                        result.add(Icon2(resId, resolveBitmap(res, resId)))
                    }
                }
            }
        } else {
            hashMap?.let { map ->
                val sorted = ArrayList(map.keys)
                sorted.sortWith(calendarComparator)
                val categorized = HashSet<String>()
                for (name in sorted) {
                    if (name.startsWith("<>")) {
                        result.add(GroupHeaderItem(name.substring(2)))
                        continue
                    }
                    val drawableName = map[name]
                    if (drawableName != null && !categorized.contains(drawableName)) {
                        val resId = res.getIdentifier(drawableName, "drawable", pkg)
                        if (resId > 0) {
                            categorized.add(drawableName)
                            result.add(Icon2(resId, resolveBitmap(res, resId)))
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Only a BitmapDrawable yields a bitmap; other drawable types and load failures give null.
     */
    private fun resolveBitmap(res: Resources, iconResId: Int): android.graphics.Bitmap? {
        return try {
            val drawable = res.getDrawable(iconResId)
            (drawable as? BitmapDrawable)?.bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens the icon pack's launch activity with its action replaced by ACTION_SET_WALLPAPER;
     * nothing happens when the pack has no launch intent.
     */
    fun onJumpClick() {
        val pkg = pkgName
        try {
            if (pkg != null) {
                val launchIntent = packageManager.getLaunchIntentForPackage(pkg)
                if (launchIntent != null) {
                    launchIntent.action = Intent.ACTION_SET_WALLPAPER
                    startActivity(launchIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Extra key under which onIconClick returns the PNG bytes.
         */
        const val KEY_SELECT_ICON_FROM_PACKAGE = "package_icon"
    }

    /**
     * Icons that fail to load or are not bitmaps are ignored, and the activity stays open.
     * Otherwise the bitmap is encoded as PNG and returned with RESULT_OK before the activity
     * finishes.
     */
    fun onIconClick(iconId: Int) {
        iconPackResources?.let { res ->
            val drawable = try {
                res.getDrawable(iconId)
            } catch (e: Exception) {
                null
            } as? BitmapDrawable
            drawable?.let {
                val bitmap = it.bitmap
                bitmap?.let { bmp ->
                    val stream = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val intent = Intent()
                    intent.putExtra(KEY_SELECT_ICON_FROM_PACKAGE, stream.toByteArray())
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
