/*
 * Base activity that wraps its content in a sliding sidebar. onCreate reads the side-bar
 * preference, which is forced off on Go edition. When enabled, it installs a ThemeListHolder
 * behind the content and allows edge sliding. When disabled, it pushes the behind view a full
 * display width away and turns sliding off. The preference background color is reapplied on
 * create, on post-create and on every menu open and close. An exit receiver is registered in
 * onCreate and unregistered in onDestroy. The companion sideBarEnabled is shared by all instances
 * and rewritten by each onCreate.
 */
package com.r.slidingmenu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.AsyncTask
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.DisplayMetrics
import com.r.launcher.cool.R
import com.r.slidingmenu.lib.SlidingMenu
import com.r.slidingmenu.lib.app.SlidingFragmentActivity
import java.util.Objects
import unnamed.ComponentKey
import unnamed.DeviceProfile2
import unnamed.ExecutorHolder
import unnamed.LauncherHelper
import unnamed.LauncherPrefs
import unnamed.ModeAsyncTask
import unnamed.ReceiverCompat
import unnamed.ResourceIds
import unnamed.SchemaHolder
import unnamed.TaskRunnable5
import unnamed.ThemeListHolder
import unnamed.UiUtils

open class BaseActivity : SlidingFragmentActivity() {
    private var launcherHelper: LauncherHelper? = null
    @JvmField
    var sideMenuFragment: ThemeListHolder? = null
    private var exitReceiver: ExitBroadcastReceiver? = null
    private var dialogHelper: DeviceProfile2? = null
    /** Enters the sidebar (loading bar, page loads); posted and removed on the sliding menu by others. */
    @JvmField
    val clickHandler = TaskRunnable5(this, 13)

    /**
     * Always application_name here; onCreate sets the title only when this is positive.
     */
    val titleResId: Int = R.string.application_name

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 51 with data, the apps picked under "intent_key_apps" are saved as sidebar
        // favorites and the favorites container reloads. Any exception is printed, and super still
        // runs.
        if (requestCode == 51 && data != null) {
            try {
                val selectList = data.getParcelableArrayListExtra<ComponentKey>("intent_key_apps")
                Objects.toString(selectList)
                LauncherPrefs.setSideBarFavoriteApps(this, selectList)
                val favContainer = sideMenuFragment!!.favoriteAppContainer
                if (favContainer != null) {
                    // Run the container's task on the thread pool.
                    val task = ModeAsyncTask(favContainer, 2)
                    // The task is stored on the container before it starts on the thread pool.
                    favContainer.loadTask = task
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcherHelper = LauncherHelper.getInstance(this)
        val sharedExecutor = ExecutorHolder.sharedExecutor
        val sh = ResourceIds.value

        val title = titleResId
        if (title > 0) {
            setTitle(title)
        }

        // set the Behind View

        setBehindContentView(
            layoutInflater.inflate(R.layout.sliding_bar_menu_frame, null)
        )

        val defaultGridSpans = LauncherPrefs.defaultGridSpans
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // Defaults to enabled when the preference was never written.
        sideBarEnabled = sp.getBoolean("pref_desktop_enable_side_bar", true)
        if (UiUtils.isGoEdition) {
            sideBarEnabled = false
        }
        if (sideBarEnabled) {
            val fm = supportFragmentManager
            // menu_frame is inside the behind view set just above, so setBehindContentView must
            // run before this transaction.
            fm.beginTransaction()
                .replace(R.id.menu_frame, ThemeListHolder().also { sideMenuFragment = it })
                .commit()
        }

        //customize the SlidingMenu
        val menu = slidingHelper.slidingMenu as SlidingMenu
        if (sideBarEnabled) {
            menu.setTouchModeBehind(1)
            menu.setTouchmodeMarginThreshold(resources.getDimensionPixelSize(R.dimen.sidebar_margin_size))
            // Only the "not full screen" style applies the slidingmenu_offset offset; other styles
            // keep the menu's default.
            if (TextUtils.equals(
                    LauncherPrefs.getSidebarStyle(this),
                    "not full screen"
                )
            ) {
                menu.setBehindOffsetRes(R.dimen.slidingmenu_offset)
            }
            menu.setSlidingEnabled(true)
        } else {
            // With the side bar disabled, the behind offset equals the full display width so the
            // menu stays out of view, e.g. a 1080-pixel-wide screen gives an offset of 1080.
            val point = Point()
            val display = windowManager.defaultDisplay
            try {
                // If getRealSize throws an Error, such as a missing method, getSize is used
                // instead.
                display.getRealSize(point)
            } catch (e: Error) {
                display.getSize(point)
            }
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            var backWidth = point.x
            // A width of 0 falls back to the display metrics width.
            if (backWidth == 0) {
                backWidth = dm.widthPixels
            }
            menu.setBehindOffset(backWidth)
            menu.setTouchModeAbove(2)
            menu.setSlidingEnabled(false)
        }

        menu.setBehindScrollScale(1.1f)

        // update background color
        menu.setOnOpenListener(object : SlidingMenu.OnOpenListener {
            override fun onOpen() {
                updateBackgroundColor()
                // entering the sidebar loads its pages
                SchemaHolder(this@BaseActivity, 0).postSlidingMenuUpdate()
            }
        })


        menu.setOnClosedListener(object : SlidingMenu.OnClosedListener {
            override fun onClosed() {
                updateBackgroundColor()
            }
        })

        updateBackgroundColor()

        // The receiver finishes this activity when the exit-launcher action arrives.
        exitReceiver = ExitBroadcastReceiver(this)
        val exitIntent = IntentFilter("com.r.launcher.broadcast.action_exit_launcher")
        ReceiverCompat.registerReceiver(this, exitReceiver, exitIntent, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister failures are ignored, and the field is cleared so a later call does nothing.
        val receiver = exitReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
            exitReceiver = null
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateBackgroundColor()
    }

    fun updateBackgroundColor() {
        val defaultGridSpans = LauncherPrefs.defaultGridSpans
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // An alpha of zero makes the default color fully transparent.
        val def = 0x00FFFFFF
        val vaule = sp.getInt("pref_desktop_kk_color_wallpaper", def)
        val menu = slidingHelper.slidingMenu as SlidingMenu
        // When the menu puts its background on the content, the color goes there and the menu's
        // own background is cleared; otherwise the menu takes the color.
        if (menu.backgroundOnContent) {
            menu.setBackgroundColor(0)
            menu.content?.setBackgroundColor(vaule)
        } else {
            menu.setBackgroundColor(vaule)
        }
    }

    companion object {
        @JvmField
        var sideBarEnabled = false
    }
}
