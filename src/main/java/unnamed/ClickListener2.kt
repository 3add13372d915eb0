/*
 * Routes a click to one of many behaviours, chosen by the integer type fixed at construction. Each
 * branch casts arg1 and arg2 to the objects it needs, so the pair must match the type; a mismatch
 * fails with a ClassCastException only when the view is clicked, not when the listener is built.
 * Most branches hand the click to a callback, adapter, dialog or controller carried in arg1. Type
 * 8 instead walks every pending holder of an option adapter and applies a color, icon pack or icon
 * option selection to each one.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickerCallback
import com.android.customization.model.color.ColorSectionController
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.customview.PositionView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.ironsource.ci
import com.r.launcher.cool.R
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet
import com.weather.widget.WidgetWeatherActivity

/**
 * One instance always runs the same branch because type never changes, and only the nullable casts
 * (type 0's arg1, type 3's listener) tolerate null.
 */
class ClickListener2(
    val type: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A null package name makes the click a no-op, but arg2 is still cast first, so it
                // must be a ClockWidgetHostCompat even then.
                val packageName = arg1 as String?
                val cb = arg2 as ClockWidgetHostCompat
                packageName?.let { cb.launchShortcutAppCompat(it) }
            }

            1 -> {
                // The adapter's callback is cast to DecorationUpdateHandler at click time and
                // given the clicked item.
                val adapter = arg1 as DecorationAdapter
                val item = arg2 as DecorationItem
                (adapter.callback as DecorationUpdateHandler).invoke(item)
            }

            2 -> {
                val adapter = arg1 as FlipWidgetAdapter
                val holder = arg2 as TileHolder
                // Removal uses the holder's layoutPosition read at click time, so it reflects the
                // row's current place rather than where it was first bound.
                FlipWidgetConfigBottomSheet.invokeRemoveWidget(adapter.sheet, holder.layoutPosition)
            }

            3 -> {
                val view = arg1 as FontScanSectionView
                val dialog = arg2 as AlertDialog
                // The picked style is committed to currentStyle first, so the config below receives
                // the newly chosen index.
                view.currentStyle = view.selectedIndex
                val n = view.currentStyle
                // A null listener skips the config update, but the view is still committed and the
                // dialog dismissed.
                val listener = view.listener as SwitchableHolder?
                listener?.let {
                    // The config is changed in place, flagged dirty and then set as the
                    // controller's event value; a null controller or event drops the update
                    // without error.
                    val config = it.primary as WidgetEditConfig
                    config.index = n
                    config.dirty = true
                    (it.secondary as SectionBinder).controller?.getDataEvent()?.setValue(config)
                }
                view.commit()
                dialog.dismiss()
            }

            4 -> {
                val vh = arg1 as IconConfigViewHolder
                val config = arg2 as IconConfig
                // The context of the holder's item view is used both to build and to start the
                // intent.
                val context = vh.itemView.context
                val intent = Intent(context, MainActivity::class.java)
                // Only the config's title travels in the intent, under the key "config", not the
                // IconConfig object itself.
                intent.putExtra("config", config.title)
                context.startActivity(intent)
            }

            5 -> {
                val holder = arg1 as SelectHolder
                val item = arg2 as IconPackItem
                (holder.callback as LambdaDispatcher2).invoke(item)
            }

            6 -> {
                val dialog = arg1 as IconStudioFragment
                val item = arg2 as ShortcutInfo3
                // The selection callback runs before dismiss is called.
                dialog.onShortcutSelected.invoke(item)
                dialog.dismiss()
            }

            7 -> {
                val controller = arg1 as MediaWidgetController
                val playPause = arg2 as ImageView
                val widget = controller.activity
                // Without notification access the click toggles nothing and opens the settings
                // screen where that access is granted.
                if (DeviceUtils.hasNotificationAccess(widget.hostContext)) {
                    // Selected stands for playing: a selected button becomes unselected and calls
                    // pause, an unselected one becomes selected and calls play. The state flips
                    // even when controller or transportControls is null.
                    if (playPause.isSelected) {
                        playPause.isSelected = false
                        controller.controller?.transportControls?.pause()
                    } else {
                        playPause.isSelected = true
                        controller.controller?.transportControls?.play()
                    }
                } else {
                    // hostContext must be an Activity here, or the cast throws before the try
                    // block is reached.
                    val activity = widget.hostContext as Activity
                    try {
                        // From API 22 the platform constant is used; below it the same action
                        // string is given literally.
                        val action = if (Build.VERSION.SDK_INT >= 22)
                            Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
                        else
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
                        activity.startActivity(Intent(action))
                        ScaleFactorUtils.makeToast(activity, Toast.LENGTH_LONG, activity.getString(R.string.access_notification_toast)).show()
                    } catch (e: Exception) {
                        // If the listener settings screen cannot be started, the toast is still
                        // shown and the general settings screen opens in a new task.
                        e.printStackTrace()
                        ScaleFactorUtils.makeToast(activity, Toast.LENGTH_LONG, activity.getString(R.string.access_notification_toast)).show()
                        activity.startActivity(Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }

            8 -> {
                val adapter = arg1 as OptionTileAdapter
                val option = arg2 as OptionItem
                val options = adapter.dataHolder.options
                // An option the data holder does not list is passed to
                // ApiCompat2.throwIllegalArgument, and the click returns before any pending holder
                // is touched.
                if (!options.contains(option)) {
                    ApiCompat2.throwIllegalArgument("Invalid option")
                    return
                }
                val holders = adapter.dataHolder.pendingHolders
                if (!holders.isEmpty()) {
                    // The loop runs over a HashSet copy, so changes to pendingHolders during the
                    // loop do not reach it, and holders are visited in hash order.
                    val holders2 = HashSet(holders)
                    for (pendingHolder in holders2) {
                        // Judging by the payload casts, kind 0 is a color section, kind 1 an icon
                        // pack section, and any other value an icon pack adapter section.
                        when (pendingHolder.kind) {
                            0 -> {
                                val controller = pendingHolder.payload as ColorSectionController
                                val holder = pendingHolder.state
                                val ctx: Context = controller.context
                                val sel = controller.selected
                                // A custom option whose first foreground color has type
                                // "color_custom" opens the hue picker instead of changing the
                                // selection. The picker callback gets the controller, color info,
                                // option and holder.
                                if (option is ColorCustomOption &&
                                    TextUtils.equals(
                                        ((option as ColorCustomOption).foregroundColors[0] as ColorCustomOption.ColorCustomInfo).type,
                                        "color_custom"
                                    )
                                ) {
                                    val ci = (option as ColorCustomOption).foregroundColors[0] as ColorCustomOption.ColorCustomInfo
                                    // ctx must be an AppCompatActivity to supply the fragment
                                    // manager.
                                    val manager = (ctx as AppCompatActivity).getSupportFragmentManager()
                                    val listener = ColorPickerCallback(controller, ci, option, holder)
                                    val cpf = ColorPickerDialogFragment(R.layout.color_picker_hue_bottom_layout)
                                    cpf.colorListener = listener
                                    cpf.show(manager, "ColorPickerBottomSheetFragment")
                                    // Moving to the next holder here leaves lastSelected and
                                    // previous unchanged when only the picker is opened.
                                    continue
                                }
                                // Clicking the same option object that was last selected does
                                // nothing for this holder. lastSelected is read through the class,
                                // so it is shared by all color controllers.
                                if (ColorSectionController.lastSelected !== option) {
                                    option as ColorOption
                                    // Clicking an already selected non-thumbnail option deselects
                                    // it, plus its child options for a custom option. If that
                                    // empties the selection, the controller's default option is
                                    // added back, so a deselection never leaves it empty.
                                    if (sel.contains(option) && option !is ColorThumbnailOption) {
                                        sel.remove(option)
                                        if (option is ColorCustomOption) {
                                            sel.removeAll((option as ColorCustomOption).colorOptionsChilds)
                                        }
                                        if (sel.isEmpty()) {
                                            sel.add(controller.defaultOption)
                                        }
                                    } else {
                                        // A thumbnail option is exclusive: a lone selected
                                        // thumbnail is dropped before anything is added, and
                                        // picking a thumbnail replaces the whole selection.
                                        if (sel.size == 1 && sel[0] is ColorThumbnailOption) {
                                            sel.removeAt(0)
                                        }
                                        if (option is ColorThumbnailOption) {
                                            sel.clear()
                                            sel.add(option)
                                        } else {
                                            // Example: with max 3 and two colors selected, the new
                                            // color is appended. With three selected it is refused
                                            // with a toast naming the limit, and lastSelected is
                                            // not updated. With max 1 and one selected, the new
                                            // color replaces it. Single-select mode always
                                            // replaces the selection with the option, plus a
                                            // custom option's children.
                                            val max = MiscUtils.maxColorCount(ctx)
                                            if (controller.singleSelect) {
                                                sel.clear()
                                                sel.add(option)
                                                if (option is ColorCustomOption) {
                                                    sel.addAll((option as ColorCustomOption).colorOptionsChilds)
                                                }
                                            } else if (sel.size < max) {
                                                sel.add(option)
                                            } else if (sel.size == 1 && max == 1) {
                                                sel.removeAt(0)
                                                sel.add(option)
                                            } else {
                                                ScaleFactorUtils.makeText(
                                                    ctx, 0,
                                                    ctx.getResources()
                                                        .getString(R.string.icon_section_select_color_limit, max)
                                                ).show()
                                                continue
                                            }
                                        }
                                    }
                                    // Each accepted change records lastSelected and makes this
                                    // holder the controller's previous one. The new and old
                                    // holders go to a TaskRunnable posted 100 ms later on a
                                    // Handler bound to the current thread's looper.
                                    ColorSectionController.lastSelected = option
                                    val prev = controller.previous
                                    controller.previous = holder
                                    val dummy = Handler()
                                    dummy.postDelayed(TaskRunnable(controller, 2, holder, prev), 100)
                                }
                            }

                            1 -> {
                                val controller = pendingHolder.payload as IconPackSectionController
                                val holder = pendingHolder.state
                                // option must be an IconPackItem here, or the cast throws.
                                val pack = option as IconPackItem
                                val myPkg = pack.packName
                                AppLogger.tag("IconPackForeground")
                                AppLogger.log()
                                // The chosen pack's package name is stored through PrefsManager
                                // with "icon_pack_prefs" and "icon_pack_name" as arguments. It is
                                // then pushed to the view model, and true is posted to the host's
                                // events.
                                PrefsManager.getInstance(controller.activity).putString(
                                    "icon_pack_prefs",
                                    "icon_pack_name",
                                    myPkg
                                )
                                (controller.callbacks.lazyE.value as ListViewModel).setValue(myPkg)
                                controller.host.events().postValue(true)
                                controller.selectedPack = pack
                                // The holder's list becomes a single-element list holding only the
                                // chosen pack. setItems and the items field get that same list
                                // object, and the adapter is fully refreshed.
                                val sel = ArrayList<Any>()
                                sel.add(pack)
                                holder.setItems(sel)
                                holder.items = sel
                                holder.adapter.notifyDataSetChanged()
                                AppLogger.tag("IconPackForeground")
                                AppLogger.log()
                            }

                            else -> {
                                val controller = pendingHolder.payload as IconPackAdapterSection
                                val holder = pendingHolder.state
                                val item = option as IconPackOptionItem
                                // scrollTo is the previous option's category index in titles. It is 0
                                // when there was no previous option or it was the "none" option,
                                // and -1 when its title is not listed.
                                var scrollTo = 0
                                val sections = controller.groups
                                if (controller.selectedOption != null) {
                                    scrollTo = controller.titles.indexOf(controller.selectedOption!!.title)
                                    if (controller.selectedOption is NoneIconColorOption) {
                                        scrollTo = 0
                                    }
                                }
                                controller.selectedOption = item
                                // The item list comes from the first key present among
                                // "Wallpaper", "AI generate" and "Color & Shape"; only that one
                                // list is checked even if several keys exist.
                                var list = sections["Wallpaper"] as ArrayList<Any>?
                                if (list == null) {
                                    list = sections["AI generate"] as ArrayList<Any>?
                                }
                                if (list == null) {
                                    list = sections["Color & Shape"] as ArrayList<Any>?
                                }
                                if (list != null && list.contains(item)) {
                                    // idx is one less than the item's list position, so the first
                                    // element maps to -1 and loads nothing. An item at position 3
                                    // loads the Uri at index 2 of unusedItems, but only if that
                                    // index exists.
                                    val idx = list.indexOf(item) - 1
                                    val wSec = controller.wallpaperSection
                                    // With no wallpaper section nothing is loaded, but the option
                                    // is still reported below.
                                    if (wSec != null) {
                                        val unused = NetworkWallpaperSection.unusedItems
                                        if (unused.size > idx && idx >= 0) {
                                            val u = unused[idx] as Uri
                                            val w = NetworkWallpaperInfo(u)
                                            wSec.currentWallpaper = w
                                            wSec.loadPreview(w)
                                        }
                                    }
                                }
                                // scrollTo was taken from the option selected before this click,
                                // since selectedOption has already been replaced.
                                controller.onOptionSelected(item, EditPageHolder(controller, item, holder, scrollTo))
                            }
                        }
                    }
                }
            }

            9 -> {
                val parent = arg1 as SectionBinder
                val config = arg2 as WidgetEditConfig
                // The PositionView is used only for its context.
                val np = parent.view as PositionView
                WidgetWeatherActivity.launch(np.context)
                // Types 9, 12 and 13 differ only in the target passed to WeatherUpdateListener and
                // its leading number: 0 with a binder and config, 1 with a clock widget, 2 with a
                // weather widget view.
                WidgetWeatherActivity.setUpdateListener(WeatherUpdateListener(0, parent, config))
            }

            11 -> {
                val adapter = arg1 as DecorationAdapter
                val item = arg2 as DecorationItem
                (adapter.callback as DecorationUpdateHandler).invoke(item)
            }

            12 -> {
                val widget = arg1 as WeatherClockWidget
                val context = arg2 as Context
                WidgetWeatherActivity.launch(context)
                WidgetWeatherActivity.setUpdateListener(WeatherUpdateListener(1, widget, context))
            }

            13 -> {
                val widget = arg1 as WeatherWidgetView
                val context = arg2 as Context
                WidgetWeatherActivity.launch(context)
                WidgetWeatherActivity.setUpdateListener(WeatherUpdateListener(2, widget, context))
            }

            else -> {
                // Any type without its own branch, including 10, ends here, so its arg1 and arg2
                // must fit these casts. They are passed with the clicked view to b.
                val host = arg1 as ci
                val view = arg2 as ci.b
                ci.b(host, view, v)
            }
        }
    }
}
