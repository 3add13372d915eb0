/*
 * Turns a view click into one of many unrelated actions through a single View.OnClickListener that
 * is built with a target object and an integer code. onClick casts target to the type that code
 * expects and then acts on it: it backs out of or finishes activities, sends broadcasts limited to
 * this package, starts activities, opens dialogs and bottom sheets, or resets a seekbar. Some
 * branches create more listeners. Branch 8, for example, wires its dialog's cancel button to a new
 * ClickDispatcher3 with code 9, so one instance can give rise to another. Branches 2, 10 and 19
 * swallow exceptions from their calls, and branch 24 only prints the stack trace.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.collection.widgetbox.PermissionActivity
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.widgetbox.guide.GuideActivity
import com.example.feedback_client.FeedbackFAQActivity
import com.example.feedback_client.MainActivity
import com.teldarel.edit.lib.IconEditActivity
import com.collection.widgetbox.edit.EditActivity
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity
import com.midelor.ToolbarActivity
import com.r.launcher.CellLayout
import com.r.launcher.ChoseAppsActivity
import com.r.launcher.Folder
import com.r.launcher.LauncherLoadingTermsView
import com.r.launcher.Workspace
import com.r.launcher.cool.R
import com.r.launcher.widget.BlurFrameWeatherView
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet

/**
 * A single listener type that picks its behaviour from actionType. target must be the type cast in
 * the matching branch, or onClick throws ClassCastException. Any other actionType does nothing
 * (kind 18 and the fall-through were Material date-picker and ad-SDK internals that nothing creates).
 */
class ClickDispatcher3(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Only actionType selects the branch. Just branches 5 and 7 pass v on; every other branch
     * ignores it.
     */
    override fun onClick(v: View) {
        when (actionType) {
            // Forwards only when the view's context implements ContentListener, wrapping the view
            // in a LauncherDataHelper with code 11. Any other context makes the click a no-op.
            0 -> {
                val it = target as BlurFrameWeatherView
                val instance = BlurFrameWeatherView.instance
                if (it.context is ContentListener) {
                    val context = it.context as ContentListener
                    context.onAction(LauncherDataHelper(it, 11))
                }
            }

            // Goes through the activity's own back handling, so any overridden back behaviour
            // runs.
            1 -> {
                val it = target as Activity
                it.onBackPressed()
            }

            // Builds a calendar intent from the root view's package manager and starts it. The
            // catch drops any exception from either step, so a failure just leaves the click
            // without effect.
            2 -> {
                val adapter = target as CalendarAdapter
                val it = adapter.rootView
                try {
                    val intent =
                        IntentUtils.createCalendarIntent(it.context.packageManager)
                    it.context.startActivity(intent)
                } catch (_: Exception) {
                }
            }

            // Only a cell layout whose direct parent is a Workspace acts. Posting TaskRunnable6
            // with code 4 defers that work to the view's message queue instead of running it
            // inside the click.
            3 -> {
                val it = target as CellLayout
                val tmpCoords = CellLayout.tmpCoords
                if (it.parent is Workspace) {
                    val parent = it.parent as Workspace
                    it.post(TaskRunnable6(4, parent, it))
                }
            }

            4 -> {
                val it = target as ChoseAppsActivity
                // The cancel result is set before finish so the caller receives it for this
                // screen.
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }

            5 -> {
                val it = target as EditActivity
                EditActivity.onViewClick(it, v)
            }

            6 -> {
                val it = target as FlipWidgetAdapter
                FlipWidgetConfigBottomSheet.invokeShowEditWidgetTabContainer(it.sheet)
            }

            7 -> {
                val it = target as Folder
                val tag = Folder.TAG
                // Hands the same clicked view to the folder's own click handling.
                it.onClick(v)
            }

            8 -> {
                val it = target as FontScanSectionView
                // Seeds pendingStyle from currentStyle before the dialog opens, so the style list
                // starts from the style in use.
                it.pendingStyle = it.currentStyle
                val multiTypeAdapter = MultiTypeAdapter(it, 8)
                val view = LayoutInflater.from(it.context)
                    .inflate(R.layout.dialog_font_style, null)
                val rvFontStyles = view.findViewById<RecyclerView>(R.id.font_style_recycler_view)
                rvFontStyles.setLayoutManager(
                    LinearLayoutManager(rvFontStyles.context)
                )
                rvFontStyles.setAdapter(multiTypeAdapter)
                // With no item animator, list changes redraw without animation.
                rvFontStyles.setItemAnimator(null)
                val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
                val btnApply = view.findViewById<TextView>(R.id.btn_apply)
                val contextThemeWrapper = it.context
                val customThemeResId: Int = R.style.CustomRoundedDialog
                val alertDialog =
                    AlertDialog.Builder(contextThemeWrapper, customThemeResId)
                        .setView(view)
                        .create()
                alertDialog.show()
                val window = alertDialog.window
                if (window != null) {
                    // The width is 85% of the display width, truncated to an int: a 1080 px
                    // display gives 918 px. The height is the dp_410 dimension converted to
                    // pixels.
                    window.setLayout(
                        (it.resources.getDisplayMetrics().widthPixels * 0.85).toInt(),
                        it.resources.getDimension(R.dimen.dp_410).toInt()
                    )
                }
                // Cancel gets a new dispatcher with code 9, which dismisses this same dialog.
                btnCancel.setOnClickListener(
                    ClickDispatcher3(alertDialog, 9)
                )
                // Apply gets a ClickListener2 with code 3 that holds both the font view and the
                // dialog.
                btnApply.setOnClickListener(ClickListener2(3, it, alertDialog))
            }

            9 -> {
                val it = target as AlertDialog
                val fonts = FontScanSectionView.fontList
                it.dismiss()
            }

            // Runs only when the context implements ContentListener. The focus callback fires
            // before the action is sent, and an exception from either is swallowed.
            10 -> {
                val it = target as PhotoView
                if (it.context is ContentListener) {
                    try {
                        it.focusListener.onPhotoViewFocusedCompat(it)
                        val context = it.context as ContentListener
                        context.onAction(MultiTypeHolder(it, 3))
                    } catch (ignore: Exception) {
                    }
                }
            }

            11 -> {
                val it = target as GuideActivity
                val defaultValue = GuideActivity.defaultValue
                val intent = Intent("exit_app")
                // setPackage limits the exit_app broadcast to receivers in this app, and the
                // activity finishes right after sending it.
                intent.setPackage(it.packageName)
                it.sendBroadcast(intent)
                it.finish()
            }

            12 -> {
                val it = target as IconBackManager
                // Opens the icon edit sheet, passing 3, only when some options are selected.
                // activity must be an AppCompatActivity, or the cast throws.
                if (LauncherUtils3.isNotEmpty(it.selectedOptions)) {
                    IconThemePickerFragment.showIconEditBottomSheet(
                        (it.activity as AppCompatActivity).supportFragmentManager,
                        3,
                        it.fetchListener
                    )
                }
            }

            13 -> {
                val it = target as IconDecoratorPresenter
                // Same as branch 12, but it checks selectedIcons and passes 0 with the presenter's
                // listener.
                if (LauncherUtils3.isNotEmpty(it.selectedIcons)) {
                    IconThemePickerFragment.showIconEditBottomSheet(
                        (it.activity as AppCompatActivity).supportFragmentManager,
                        0,
                        it.listener
                    )
                }
            }

            14 -> {
                val it = target as IconEditActivity
                val companion = IconEditActivity.Companion
                val iconBitmap =
                    it.binding.previewImage.drawable.toBitmap()
                IconEditActivity.iconBitmap = iconBitmap
                val intent = Intent("icon_edit_response_action")
                intent.putExtra("id", it.iconId)
                intent.putExtra("size", it.iconSize.value)
                intent.putExtra("componentName", it.iconComponent)
                intent.setPackage(it.packageName)
                it.sendBroadcast(intent)
                it.finish()
            }

            15 -> {
                val it = target as LauncherLoadingTermsView
                // Finishes the activity that hosts this view, not just the view.
                it.activity.finish()
            }

            16 -> {
                val it = target as DialogFragmentHost
                val parentFragmentManager = it.parentFragmentManager
                // The selection callback is a LambdaDispatcher2 with code 10, set before show. The
                // dialog is shown in the host's parent fragment manager.
                val callback = LambdaDispatcher2(it, 10)
                val selectFragment = SelectDialog()
                selectFragment.onItemSelectListener = callback
                selectFragment.show(parentFragmentManager, "IconPackSelectFragment")
            }

            17 -> {
                val it = target as MainActivity
                val tag = MainActivity.TAG
                // Starts the FAQ screen from this activity.
                it.startActivity(Intent(it, FeedbackFAQActivity::class.java))
            }

            19 -> {
                val it = target as WidgetSectionBinder
                // prefs is cast to FragmentActivity and used as the context. If the first start
                // throws, the intent is retried with setFlags(FLAG_ACTIVITY_NEW_TASK), which
                // replaces any other flags, and a second failure is dropped.
                val context = it.prefs as FragmentActivity
                val requestCode = PermissionActivity.requestCode
                val intent = Intent(context, PermissionActivity::class.java)
                try {
                    intent.setPackage(context.packageName)
                    context.startActivity(intent)
                } catch (_: Exception) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            }

            20 -> {
                val it = target as WidgetQuoteView
                it.showNextImage()
            }

            21 -> {
                val it = target as SeekbarContainerView
                val type = it.type
                val binding = it.binding
                // Resets the bar to a default chosen by type, for example opacity 255, angle 180
                // and scale 100. Types not listed keep their progress.
                when (type) {
                    "opacity" -> binding.seekBar.setProgress(255)
                    "angle" -> binding.seekBar.setProgress(180)
                    "radius" -> binding.seekBar.setProgress(50)
                    "scale" -> binding.seekBar.setProgress(100)
                    "move_x" -> binding.seekBar.setProgress(50)
                    "move_y" -> binding.seekBar.setProgress(50)
                    "width" -> binding.seekBar.setProgress(18)
                    "horizon_dist" -> binding.seekBar.setProgress(0)
                    "vertical_dist" -> binding.seekBar.setProgress(2)
                    "position_1" -> binding.seekBar.setProgress(50)
                    "position_2" -> binding.seekBar.setProgress(50)
                }
                val seekDefault = it.seekDefault
                // A seekDefault other than -1 overrides the type default. Opacity with seekDefault
                // 128 ends at 128.
                if (seekDefault != -1) {
                    binding.seekBar.setProgress(seekDefault)
                }
            }

            22 -> {
                val it = target as ShadowController
                val bottomSheet = ColorEditBottomFragment()
                val childFragmentManager = it.childFragmentManager
                val colorHolder = it.shadow
                val color = colorHolder.color
                // colorInfo is set before show, so the sheet already has the shadow's current
                // color when it appears in the controller's child fragment manager.
                bottomSheet.colorInfo = color
                bottomSheet.show(
                    childFragmentManager,
                    "ColorEditBottomSheetFragment"
                )
            }

            23 -> {
                val it = target as ShapeController
                val bottomSheet = ColorEditBottomFragment()
                val childFragmentManager = it.childFragmentManager
                val colorHolder = it.shape
                // Same as branch 22, but it edits the shape's fill color.
                val color = colorHolder.fill
                bottomSheet.colorInfo = color
                bottomSheet.show(
                    childFragmentManager,
                    "ColorEditBottomSheetFragment"
                )
            }

            24 -> {
                val it = target as ThemeDownloadActivity
                // Marks the back hint as showing and not yet handled before the icon shape screen
                // starts.
                it.showingBackHint = true
                it.backHandled = false
                val iconFile: String?
                if (it.dataBean.mIsZipTheme) {
                    // A zip theme sends its name as temp_theme_file with an empty package. Any
                    // other theme sends the name as temp_theme_pkg with an empty file, so exactly
                    // one extra carries the name.
                    iconFile = it.dataBean.mThemeName
                } else {
                    iconFile = ""
                }
                val iconPkg: String?
                if (it.dataBean.mIsZipTheme) {
                    iconPkg = ""
                } else {
                    iconPkg = it.dataBean.mThemeName
                }
                val i = Intent("com.welrovan.theme.Iconshape.ACTION")
                i.setPackage(it.packageName)
                i.putExtra("temp_theme_file", iconFile)
                i.putExtra("temp_theme_pkg", iconPkg)
                try {
                    // The result comes back under request code 414 through the activity's
                    // onActivityResult. If the start fails, only the stack trace is printed.
                    it.startActivityForResult(i, 414)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            25 -> {
                val t = target as ToolbarActivity
                val defaultFlags = ToolbarActivity.defaultFlags
                // Runs the toolbar activity's navigation handler.
                t.navigationOnClick()
            }

            26 -> {
                val it = target as WidgetPreviewViewHolder
                // Acts only when the holder has a widget bound; a null widget makes the click a
                // no-op.
                it.widget?.let { w -> it.onClick(w) }
            }

            27 -> {
                val it = target as WidgetPreviewActivity
                val vm = it.viewModel
                // Returns early when there is no current entry.
                val entry = vm.currentEntry ?: return
                AppLogger.tag("WidgetPreview.VM")
                // First broadcasts the entry's own type and name. Then it converts the entry with
                // WidgetUtils.toApplyInfo, broadcasts the converted type and name, and finally
                // posts the apply info to primaryLock.
                CallbackHolder.broadcastE(
                    entry.widgetType, entry.widgetName,
                )
                val applyInfo = with(WidgetUtils) { entry.toApplyInfo() }
                CallbackHolder.broadcastE(
                    applyInfo.widgetType, applyInfo.widgetName,
                )
                ThemeBeanRegistry.primaryLock.postValue(applyInfo)
            }
        }
    }

}
