/*
 * Casts the stored object to the type its numeric kind expects and runs one short UI or state step
 * on it. These steps include building sidebar pages, refreshing lists and weather views,
 * dismissing dialogs, clearing window bar colors and showing toasts. The object and kind are fixed
 * at construction, so an instance runs the same step each time run is invoked. A kind with no
 * matching branch does nothing. An object of the wrong type for its kind fails with a
 * ClassCastException at the cast.
 */
package unnamed

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import com.collection.dalnorio.customview.ShapeView
import com.collection.dalnorio.widgets.WidgetWrapView
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.welrovan.lib.theme.ThemeInstalledView
import com.welrovan.lib.theme.ThemeOnlineView
import com.welrovan.lib.theme.WallpaperLocalView
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.welrovan.theme.store.ThemePreviewActivity
import com.r.launcher.cool.R
import com.r.launcher.widget.VivoWeatherClockView
import com.r.slidingmenu.FavoriteAppContainerView
import com.r.slidingmenu.SidebarDigitClockDateView
import java.text.ParseException

/**
 * Runs one of several deferred actions on [obj], chosen by [kind].
 */
class ActionRunnable2(val obj: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0-2 (ad SDK internals nothing in the app creates) were taken out: README "Library code
            // that the shrinker had merged into app classes".
            3 -> {
                val layout = obj as ThemeListHolder
                // The simple-mode flags are set on both static holders before any of the page
                // views below are constructed.
                val simple = LauncherFlags.simpleSidebar
                if (simple) {
                    FavoriteAppContainerView.simpleMode = true
                    SidebarState.simpleMode = true
                }
                // The dimension is truncated to whole pixels, and integer division halves it for
                // the simple layout's top padding, so a margin of 25 gives a top padding of 12.
                val margin = layout.getResources().getDimension(R.dimen.sidebar_menu_margin).toInt()
                // Full screen is chosen only when the stored style equals this exact string; a
                // null or any other value gives false.
                val fullScreen = TextUtils.equals(LauncherPrefs.getSidebarStyle(layout.hostContext), "full screen")
                // Items are appended in page order. Simple mode puts the content page first with a
                // halved top padding, then favorites. The other mode puts a leading page first,
                // favorites second and the content page last with equal padding on all sides.
                if (simple) {
                    layout.contentPage = SidebarContentPage(layout.hostContext)
                    layout.contentPage.setPadding(margin, margin / 2, margin, margin)
                    layout.items.add(layout.contentPage)
                    layout.favoriteAppContainer = FavoriteAppContainerView(layout.hostContext, fullScreen)
                    layout.items.add(layout.favoriteAppContainer)
                } else {
                    layout.items.add(SidebarLeadingPage(layout.hostContext))
                    layout.favoriteAppContainer = FavoriteAppContainerView(layout.hostContext, fullScreen)
                    layout.items.add(layout.favoriteAppContainer)
                    layout.contentPage = SidebarContentPage(layout.hostContext)
                    layout.contentPage.setPadding(margin, margin, margin, margin)
                    layout.items.add(layout.contentPage)
                }
            }
            5 -> {
                val adapter = (obj as ShapeView).binding.recyclerView.getAdapter()
                adapter?.notifyDataSetChanged()
            }
            6 -> {
                val view = obj as SidebarDigitClockDateView
                // Refreshes only while the openning flag is true; otherwise nothing happens.
                if (view.openning) view.refreshDateTime()
            }
            9 -> {
                val activity = obj as ThemeDownloadActivity
                // Combines the static wallpaper name with the theme name taken from the activity's
                // data bean.
                val source = KKStoreTabHostActivity.getWallpaperName()
                val beans: ThemeDataBeans = activity.dataBean
                val mThemeName = beans.mThemeName
                WallpaperFileUtils.downloadIconPack(activity, source, mThemeName)
            }
            10 -> {
                val view = (obj as SearchHolder).host as ThemeInstalledView
                val dialog: Dialog? = view.dialog
                // The null and showing checks guard the dismiss, and any exception it throws is
                // ignored, so refresh below still runs in every case.
                if (dialog != null && dialog.isShowing) {
                    try {
                        view.dialog?.dismiss()
                    } catch (_: Exception) {
                    }
                }
                view.refresh()
            }
            11 -> {
                val holder = obj as MultiTypeHolder2
                val context = (holder.source as ThemeOnlineView).hostContext
                // Uses the context of the holder's source view and shows the message with long
                // duration.
                Toast.makeText(context, R.string.theme_apply, Toast.LENGTH_LONG).show()
            }
            12 -> {
                val activity = obj as ThemePreviewActivity
                // Runs the action button's click handling as if the user had tapped it.
                activity.getBinding().actionButton.performClick()
            }
            13 -> {
                val widget = obj as WeatherClockWidget
                widget.showForecastIcons(widget.weatherData)
            }
            14 -> {
                val window = obj as Window
                try {
                    // A color of 0 is fully transparent. A failure is ignored, but one on the
                    // status bar also skips the navigation bar.
                    window.statusBarColor = 0
                    window.navigationBarColor = 0
                } catch (e: Exception) { }
            }
            15 -> {
                val dialog = obj as Dialog
                try {
                    // Dismisses only a dialog that is showing; exceptions are printed, not
                    // rethrown.
                    if (dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            16 -> {
                val view = obj as VivoWeatherClockView
                val layoutParams: ViewGroup.LayoutParams = view.binding.root.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    // Other layout-param types are left unchanged.
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams.topMargin = 0
                    // Assigning the params back makes the view apply the new gravity and zero top
                    // margin.
                    view.binding.root.layoutParams = layoutParams
                }
            }
            17 -> (obj as WallpaperChangeListener).onWallpaperChange()
            18 -> ((obj as ReceiverDispatcher).target as WallpaperLocalView).refresh()
            19 -> {
                // Only the first item is redrawn, and a null adapter is skipped.
                val adapter = (obj as NetworkWallpaperSection).adapter
                adapter?.notifyItemChanged(0)
            }
            20 -> {
                val view = obj as WeatherWidgetView3
                try {
                    // Only ParseException is swallowed; any other exception still propagates to
                    // the caller.
                    view.refreshViews()
                } catch (e: ParseException) { }
            }
            22 -> {
                val placer = obj as WidgetPlacer
                try {
                    Toast.makeText(placer.context, "No space for this widget", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) { }
            }
            23 -> {
                val view = obj as WeatherWidgetView
                view.updateWeatherViews(view.widgetType, view.weatherInfo)
            }
            24 -> {
                val view = obj as WidgetWrapView
                // No toast is shown when the view has no context.
                if (view.getContext() != null) {
                    Toast.makeText(view.getContext(), R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show()
                }
            }
            26 -> {
                val widget = obj as WeatherWidgetLayout
                val style = widget.panelStyle
                val weather = widget.weatherData
                // Styles 5 and 8 update only temperature and icon. Styles 6 and 7 also update
                // range, condition and city. Any other style changes nothing.
                if (style == 5 || style == 8) {
                    widget.tempText.setText(weather.temperature)
                    widget.conditionIcon.setImageBitmap(widget.currentIconBitmap())
                }
                if (style == 6 || style == 7) {
                    val temperature = weather.temperature
                    widget.tempText.setText(temperature)
                    // replace strips every C character, so a high of 31C is shown as Max: 31.
                    widget.highTempText.setText("Max: " + weather.highTemperature.replace("C", ""))
                    widget.lowTempText.setText("Min: " + weather.lowTemperature.replace("C", ""))
                    widget.currentConditionText.setText(weather.condition)
                    widget.cityText.setText(weather.city)
                    widget.conditionIcon.setImageBitmap(widget.currentIconBitmap())
                }
            }
        }
    }
}
