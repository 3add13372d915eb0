package unnamed

import android.app.Dialog
import android.text.TextUtils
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
            0 -> {
                val request = (obj as PendingLookup).request
                val listener = request.listener
                val key = request.key
                // prepare runs whether or not the key is empty.
                request.source.prepare()
                if (!TextUtils.isEmpty(key)) {
                    val hashMap = LookupCache.entries
                    // notifyHit fires only for a non-empty key with a non-null cached entry. A
                    // null or empty map counts as a miss.
                    if (hashMap != null && !hashMap.isEmpty() && hashMap.get(key) != null) {
                        LookupNotifier.notifyHit()
                    }
                }
            }
            1 -> DeferredAction.perform(obj as DeferredAction)
            2 -> {
                val manager = obj as PreloadManager
                val i = if (manager.pendingCount > 0) 1 else 0
                val flag = manager.started
                // compareAndSet runs first, so the flag is claimed even when pendingCount is 0.
                // After that no later run launches the preload.
                if (flag.compareAndSet(false, true) && i != 0) {
                    CoroutineLauncher.launch(
                        manager.scopeOwner.getCoroutineScope(),
                        manager.dispatcher,
                        null,
                        PreloadBlock(manager, null, 0),
                        2
                    )
                }
            }
            3 -> {
                val layout = obj as ThemeListHolder
                val simple = LauncherFlags.simpleSidebar
                // The simple-mode flags are set before any sidebar page is constructed.
                if (simple) {
                    FavoriteAppContainerView.simpleMode = true
                    SidebarState.simpleMode = true
                }
                val margin = layout.getResources().getDimension(R.dimen.sidebar_menu_margin).toInt()
                val fullScreen = TextUtils.equals(LauncherPrefs.getSidebarStyle(layout.hostContext), "full screen")
                // Page order depends on the mode. Simple mode adds content then favourites, with
                // half the top margin (margin 24 gives top 12). Otherwise a leading page,
                // favourites, then content with even margins.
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
                if (view.isRunning) view.updateDateTime()
            }
            9 -> {
                val activity = obj as ThemeDownloadActivity
                val source = KKStoreTabHostActivity.getStoreSource()
                val beans: ThemeDataBeans = activity.dataBean
                val mThemeName = beans.mThemeName
                ThemeDownloadHelper.startDownload(activity, source, mThemeName)
            }
            10 -> {
                val view = (obj as HostedController).host as ThemeInstalledView
                val dialog: Dialog? = view.dialog
                // Dismiss runs only while the dialog is showing. Any exception from it is
                // swallowed, so refreshThemes still runs.
                if (dialog != null && dialog.isShowing) {
                    try {
                        view.dialog?.dismiss()
                    } catch (_: Exception) {
                    }
                }
                view.refreshThemes()
            }
            11 -> {
                val holder = obj as ValueHolder
                val context = (holder.value as ThemeOnlineView).hostContext
                ThemeToast.makeText(context, R.string.theme_apply, 1).show()
            }
            12 -> {
                val activity = obj as ThemePreviewActivity
                activity.getBinding().actionButton.performClick()
            }
            13 -> {
                val applier = obj as StateApplier
                applier.applyState(applier.latestState)
            }
            14 -> {
                val window = obj as Window
                try {
                    // Colour 0 is fully transparent. Exceptions from either setter are ignored.
                    window.statusBarColor = 0
                    window.navigationBarColor = 0
                } catch (e: Exception) { }
            }
            15 -> {
                val dialog = obj as LoadingDialog
                try {
                    if (dialog.isShowing) dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            16 -> {
                val view = obj as VivoWeatherClockView
                val layoutParams: ViewGroup.LayoutParams = view.clockView.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    // Gravity 1 is Gravity.CENTER_HORIZONTAL. Other layout-param types are left
                    // unchanged.
                    layoutParams.gravity = 1
                    layoutParams.topMargin = 0
                    view.clockView.layoutParams = layoutParams
                }
            }
            17 -> (obj as WallpaperObserver).onWallpaperChange()
            18 -> {
                val view = (obj as LocalWallpaperLoader).view as WallpaperLocalView
                view.wallpapers = WallpaperStore.getLocalWallpapers()
                view.adapter.notifyDataSetChanged()
            }
            19 -> {
                val adapter = (obj as PreviewPanel).adapter
                adapter?.notifyItemChanged(0)
            }
            20 -> {
                val parser = obj as ScheduleParser
                try {
                    // Only ParseException is dropped. Other exceptions propagate out of run.
                    parser.parse()
                } catch (e: ParseException) { }
            }
            22 -> {
                val placer = obj as WidgetPlacer
                try {
                    Toast.makeText(placer.context, "No space for this widget", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) { }
            }
            23 -> {
                val panel = obj as SelectionPanel
                panel.applySelection(panel.selectedItem, panel.selectedIndex)
            }
            24 -> {
                val view = obj as WidgetWrapView
                // The toast is shown only when the view still has a context.
                if (view.getContext() != null) {
                    WidgetToast.makeText(view.getContext(), R.string.widget_load_fail_network_error, 0).show()
                }
            }
            26 -> {
                val widget = obj as WeatherWidgetView
                val style = widget.styleType
                // Styles 5 and 8 update only temperature and icon. Styles 6 and 7 update every
                // field. Any other style changes nothing.
                if (style == 5 || style == 8) {
                    widget.temperatureText.setText(widget.weather.temperature)
                    widget.iconView.setImageBitmap(widget.createIcon())
                }
                if (style == 6 || style == 7) {
                    val temperature = widget.weather.temperature
                    widget.temperatureText.setText(temperature)
                    // Every "C" is removed, so "25C" becomes "Max: 25".
                    widget.maxText.setText("Max: " + widget.weather.maxTemperature.replace("C", ""))
                    widget.minText.setText("Min: " + widget.weather.minTemperature.replace("C", ""))
                    widget.conditionText.setText(widget.weather.condition)
                    widget.cityText.setText(widget.weather.city)
                    widget.iconView.setImageBitmap(widget.createIcon())
                }
            }
        }
    }
}
