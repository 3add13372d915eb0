/*
 * Base activity that draws content edge to edge, finds a toolbar and toolbar container in the
 * subclass layout, and colours the toolbar's title and icon to contrast with its background.
 * onCreate sets window flags. onPostCreate then runs initToolbar before setupWindowInsets, so the
 * container is already in topPaddingViews when the insets listener is attached. The four view
 * collections decide where system bar insets go. applyInsetsPadding gives the status bar or cutout
 * height to registered top views and the navigation bar height to bottom views, and pads the root
 * view only on edges with no registered view.
 */
package com.midelor

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import com.r.launcher.cool.R
import unnamed.AndroidUtils
import unnamed.CompatHelper
import unnamed.EdgeToEdgeHelper
import unnamed.ToolbarInsetsListener
import unnamed.UiUtils
import unnamed.ViewCompatUtils
import unnamed.ViewMarginSet

abstract class ToolbarActivity : AppCompatActivity() {

    open var toolbarContainer: View? = null
    open var mToolbar: Toolbar? = null

    /**
     * Any view registered here takes the top inset as margin or padding, and its presence stops
     * the root view from being padded at the top.
     */
    val topMarginViews = mutableListOf<View>()
    /**
     * Each bottom view gets the navigation bar height added to its own margins entry, which
     * defaults to 0.
     */
    val bottomMarginViews = ViewMarginSet()
    val topPaddingViews = mutableListOf<View>()
    val bottomPaddingViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.applyEdgeToEdge(this)
        
        // The contrast property exists only from API 29, and it is turned off unless a subclass
        // overrides shouldEnforceNavBarContrast to return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             if (!shouldEnforceNavBarContrast()) {
                  window.isNavigationBarContrastEnforced = false 
             }
        }

        // When getMiuiVersion is positive and UiUtils.alwaysTrueFlagL holds, the window draws its
        // own bar backgrounds with a translucent navigation bar.
        val miuiCode = AndroidUtils.getMiuiVersion()
        if (miuiCode > 0 && UiUtils.alwaysTrueFlagL) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        prefs.edit().apply()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Runs after the subclass has set its content view, so findViewById in initToolbar can
        // succeed. initToolbar must come before setupWindowInsets because it registers the toolbar
        // container for top padding.
        super.onPostCreate(savedInstanceState)
        initToolbar()
        setupWindowInsets(window.decorView)
    }

    open fun shouldEnforceNavBarContrast() = false

    open fun setupWindowInsets(decorView: View?, navigationBar: Boolean = true) {
        decorView?.let {
            // Nothing is attached when decorView is null. The listener receives the navigationBar
            // flag and this activity.
            val listener = ToolbarInsetsListener(navigationBar, this)
            ViewCompatUtils.setOnApplyWindowInsetsListener(it, listener)
        }
    }

    open fun initToolbar() {
        mToolbar = findViewById(R.id.toolbar)
        toolbarContainer = findViewById(R.id.toolbar_container)
        
        // Ensure topPadding views are managed
        if(toolbarContainer != null) topPaddingViews.add(toolbarContainer!!)
        
        mToolbar?.let { tb ->
            setSupportActionBar(tb)
            supportActionBar?.let { ab ->
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setDisplayShowHomeEnabled(true)
            }
            tb.setNavigationOnClickListener { navigationOnClick() }
            
            updateToolbarBackgroundColor()
        }
    }

    open fun setToolbarTitle(title: String) {
        mToolbar?.title = title
    }

    open fun setToolbarTitle(titleId: Int) {
        setToolbarTitle(resources.getString(titleId))
    }

    open fun navigationOnClick() {
        // Going through the dispatcher lets registered back callbacks handle the press before the
        // default behaviour runs.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The default is fully transparent, so updateToolbarBackgroundColor judges text contrast
     * against the theme fallback.
     */
    open fun getToolbarBackgroundColor(): Int {
        return Color.TRANSPARENT
    }

    open fun updateToolbarBackgroundColor() {
        if (!UiUtils.alwaysTrueFlagL) return
        val toolbar = mToolbar ?: return
        
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val fallback = updateThemeColor()
        val original = getToolbarBackgroundColor()
        // Only a nearly opaque colour, with alpha from 251 to 255, is used for contrast. The
        // default transparent colour has alpha 0, so the window background from updateThemeColor
        // is used instead, while the toolbar itself is still painted with original.
        val color = if (Color.alpha(original) > 250) original else fallback
        
        val darkColor = Color.BLACK
        val lightColor = Color.WHITE
        // Forced to full opacity because ColorUtils.calculateContrast rejects a translucent
        // background.
        val targetColor = ColorUtils.setAlphaComponent(color, 255)
        // Determine text color based on contrast
        val prefersDarkText = ColorUtils.calculateContrast(darkColor, targetColor) > ColorUtils.calculateContrast(lightColor, targetColor)
        // A white background gives black a contrast of 21 against 1 for white, so the text is
        // black. A pure black background gives white text.
        val textColor = if (prefersDarkText) Color.BLACK else Color.WHITE

        setTitleIconColor(textColor)
        toolbar.setBackgroundColor(original)
        toolbarContainer?.setBackgroundColor(original)
    }

    open fun updateThemeColor(): Int {
        val resources = resources
        val theme = theme
        // API 23 and above read the theme's window background, and older versions use the fixed
        // colour resource.
        if (Build.VERSION.SDK_INT >= 23) {
            return CompatHelper.getWindowBackgroundColor(resources, theme)
        }
        @Suppress("DEPRECATION")
        return resources.getColor(R.color.windowBackground)
    }

    open fun setTitleIconColor(color: Int) {
        mToolbar?.setTitleTextColor(color)
        mToolbar?.navigationIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        
        // Only text of exactly opaque white sets status bar dark mode to true. Any other colour
        // sets it to false.
        if (color == Color.WHITE) {
            UiUtils.setStatusBarDarkMode(this, true)
        } else {
            UiUtils.setStatusBarDarkMode(this, false)
        }
    }

    companion object {
        const val defaultFlags = 0

        fun applyInsetsPadding(changeNavbar: Boolean, activity: ToolbarActivity, view: View, wc: WindowInsetsCompat) {
             val impl = wc
             // status bars
             val insetsType = 1
             val windowInsets = impl.getInsets(insetsType)
             
             // display cutout
             val insetsTypeCutout = 128
             val cutoutInsets = impl.getInsets(insetsTypeCutout)

             // navigation bars
             val insetsTypeNavigationBars = 2
             val insetsCompat = impl.getInsets(insetsTypeNavigationBars)
             
             val navBottom = insetsCompat.bottom
             // base is the root's bottom padding: the navigation bar height when changeNavbar is
             // true, reset to 0 once any bottom view has taken the inset.
             var base = if (changeNavbar) navBottom else 0

             // The larger of the status bar and cutout tops wins, so 24 and 32 give 32.
             val top = windowInsets.top.coerceAtLeast(cutoutInsets.top)
             var result = top

             if (activity.topMarginViews.isNotEmpty()) {
                activity.topMarginViews.forEach { v ->
                    val params = v.layoutParams as ViewGroup.MarginLayoutParams
                    // coerceAtLeast only raises the margin, so repeated passes do not stack: a
                    // margin of 10 with top 32 becomes 32, and 40 stays 40. Every view needs
                    // MarginLayoutParams or the cast throws.
                    params.topMargin = params.topMargin.coerceAtLeast(top)
                }
                result = 0
             }
             
             if (activity.topPaddingViews.isNotEmpty()) {
                 activity.topPaddingViews.forEach { v ->
                    v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
                 }
                 result = 0
             }

             if (!activity.bottomMarginViews.isEmpty()) {
                 activity.bottomMarginViews.forEach { v ->
                     val params = v.layoutParams as ViewGroup.MarginLayoutParams
                     val lp = activity.bottomMarginViews.margins[v] ?: 0
                     // The stored entry is the base, so each pass recomputes instead of
                     // accumulating: an entry of 8 with navBottom 48 gives 56.
                     params.bottomMargin = lp + navBottom
                 }
                 base = 0
             }

             if (activity.bottomPaddingViews.isNotEmpty()) {
                 activity.bottomPaddingViews.forEach { v ->
                     activity.bottomPaddingViews.forEach { view2 ->
                         view2.setPadding(view2.paddingLeft, view2.paddingTop, view2.paddingRight, navBottom)
                     }
                 }
                 base = 0
             }
             
             // Left and right padding always come from the navigation bar insets. With no
             // registered views, a top of 32 and navBottom 48, the root gets 32 on top and 48 at
             // the bottom.
             view.setPadding(insetsCompat.left, result, insetsCompat.right, base)
        }
    }
}
