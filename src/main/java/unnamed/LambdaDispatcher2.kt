/*
 * Implements one Function1 whose behaviour is fixed by caseId at construction, and invoke casts
 * target and p1 to the types that case expects before acting on them. Most cases update a view,
 * persist state, navigate or return a result to an activity. Cases 5 and 15 share one flow: they
 * change a quote widget view, serialize its bean to JSON and save it through WeatherCache under
 * the fragment's widgetId. Cases 11, 16, 21 and 22 return a value, case 14 returns null, and the
 * rest, including any unmatched caseId, return Unit. A target or argument of the wrong type throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.lib.theme.widget.model.WidgetEntry
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity
import com.welrovan.photocrop.PhotoCropActivity
import com.lib.liveeffect.PictureEffectSettingActivity
import com.r.launcher.ChoseAppsActivity
import com.r.launcher.LauncherKKWidgetHostView
import com.r.launcher.widget.SmileQuoteBean
import com.r.launcher.widget.SmileQuoteView
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlin.Unit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A function whose body is chosen by [caseId]; [target] is the object that body works on. */
class LambdaDispatcher2 (val target: Any?, val caseId: Int) : Function1<Any?,Any?> {

    override fun invoke(p1:Any?): Any? {
        return when (caseId) {
            3 -> {
                val activity = target as ChoseAppsActivity
                // Case 3 ignores p1 and posts an ActivityRunnable built with case 14 to the
                // activity's UI thread.
                activity.runOnUiThread(ActivityRunnable(activity, 14))
                Unit
            }
            5 -> {
                val fragment = target as EmojiFragment
                val emoji = p1 as Int
                // selectedEmoji is stored even when quoteView is null, in which case nothing is
                // drawn or saved.
                fragment.selectedEmoji = emoji
                val quoteView = fragment.quoteView
                if (quoteView != null) {
                    quoteView.selectEmoji = emoji
                    // Only the first emoji view is changed, and only when the list is non-empty;
                    // invalidate and the save still run with an empty list.
                    if (!quoteView.viewBean.emojiViews.isEmpty()) {
                        val emojiView = quoteView.viewBean.emojiViews[0] as ImageView
                        val iconRes = SmileQuoteView.emojiResIds[emoji]
                        emojiView.setImageResource((iconRes as Number).toInt())
                    }
                    quoteView.invalidate()
                    // An existing bean is reused so its other saved fields are kept; a new
                    // SmileQuoteBean is made only when none exists, and it is stored on the view
                    // after saving.
                    val bean = quoteView.bean ?: SmileQuoteBean()
                    bean.smileIcon = emoji
                    val json = Gson().toJson(bean)
                    val context = fragment.requireContext()
                    WeatherCache.saveWeatherTheme(context, fragment.widgetId, json)
                    quoteView.bean = bean
                }
                Unit
            }
            6 -> {
                val activity = target as HomeActivity
                val list = p1 as List<Any?>
                val adapter = activity.binding.optionsList.adapter
                // The list is applied only when the adapter is an IconConfigAdapter; otherwise p1
                // is ignored.
                if (adapter is IconConfigAdapter) {
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    val layoutParams = activity.binding.contentContainer.layoutParams
                    (layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (list.isEmpty()) 0.5f else 0.0f
                }
                Unit
            }
            7 -> {
                val dialog = target as SelectDialog
                val option = p1 as IconPackOption
                // The listener gets the option first, then a toast shows its toString, and then
                // the dialog is dismissed.
                dialog.onItemSelectListener.invoke(option)
                Toast.makeText(dialog.requireContext(), "Selected: $option", 0).show()
                dialog.dismiss()
                Unit
            }
            8 -> {
                val fragment = target as IconPackFragment
                fragment.adapter.submitList(p1 as List<Any?>)
                Unit
            }
            9 -> {
                val view = target as LauncherKKWidgetHostView
                val widgetId = p1 as Int?
                AppLogger.tag("WidgetApply")
                AppLogger.log()
                // Logging happens first, so a null value is still logged before the !! throws.
                view.reportWidgetApplyError(widgetId!!)
                Unit
            }
            10 -> {
                val host = target as DialogFragmentHost
                val option = p1 as IconPackOption
                val label = host.binding.currentPackText
                val name = option.name
                // The label drops the last dot and what follows, so "Pack.zip" shows "Pack"; a
                // name with no dot is shown whole.
                label.text = "\u5f53\u524dIconPack: " + name.substringBeforeLast(".")
                // The comparison uses the raw name, while the label and the pack path use the
                // substringBeforeLast(".") form of it.
                if (option.name == "Default") {
                    // Both reads cast host.context to MainActivity, so this branch needs the host
                    // to sit in that activity.
                    val iconConfig = (host.context as MainActivity).iconConfig
                    val value = (host.context as MainActivity).iconConfig.value as IconConfig
                    // Keep every field but the second, which is cleared.
                    iconConfig.value = (value.copy(value.component1(), "", value.component3(), value.component4(), value.component5()))
                    Unit
                } else {
                    val packName = option.name.substringBeforeLast(".")
                    // Both paths come from the same pack directory: "/dir/Pack" yields the folder
                    // itself and "/dir/Pack.zip".
                    val zipFile = File(IconStudioUtils.getIconPackDir(host.requireContext(), packName) + ".zip")
                    val packDir = File(IconStudioUtils.getIconPackDir(host.requireContext(), packName))
                    // The dialog is indeterminate and not cancelable, and it is not dismissed
                    // here; it is passed on to the background work.
                    val dialog = ProgressDialog.show(host.requireContext(), "\u8bf7\u7a0d\u5019",
                            "\u6b63\u5728\u52a0\u8f7d\u56fe\u6807\u5305...", true, false)
                    val scope = host.lifecycleScope
                    // The work runs on Dispatchers.IO inside the host's lifecycleScope, so it is
                    // tied to the host's lifecycle.
                    CoroutineLauncher.launch(scope, Dispatchers.IO, null,
                            BackgroundWorkLambda(packDir, host, option, zipFile, dialog, packName, null, 3) as Function2<Any?, Any?, Any?>, 2)
                    Unit
                }
            }
            // Returns the group at index p1, which is null for a group that took no part in the
            // match.
            11 -> (target as MatchGroupCollection)[p1 as Int]
            13 -> {
                val activity = target as PhotoCropActivity
                // A null Uri means no crop result and leads to RESULT_CANCELED.
                val uri = p1 as Uri?
                if (uri != null) {
                    // The activity finishes in both cases.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_crop_photo_path", uri))
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                activity.finish()
                Unit
            }
            14 -> {
                val holder = target as PictureEffectHolder
                val effect = p1 as GradientParams
                val activity = holder.host.owner as PictureEffectSettingActivity
                // The stroke is set before exportEffect runs, so the export uses the new effect.
                activity.currentStroke = effect
                activity.exportEffect()
                null
            }
            15 -> {
                val fragment = target as QuoteFragment
                val index = p1 as Int
                fragment.selectedIndex = index
                // Picking a preset quote clears the custom radio button and the custom flag.
                fragment.customRb.isChecked = false
                fragment.customSelected = false
                val quoteView = fragment.quoteView
                // A negative index, or one at or beyond quotes.size, skips the view update and the
                // save, but selectedIndex is already stored.
                if (quoteView != null && index >= 0) {
                    val quotes = SmileQuoteView.quotes
                    if (index < quotes.size) {
                        val quote = quotes[index] as String
                        val author = SmileQuoteView.authors[index] as String
                        val quoteText = quoteView.viewBean.quoteTextView
                        if (quoteText != null) {
                            quoteText.text = quote
                        }
                        // An empty author leaves the old author line on screen, while bean.author
                        // is still set to the empty string.
                        if (author.length > 0) {
                            val authorText = quoteView.viewBean.authorTextView
                            if (authorText != null) {
                                // The author is shown after the escaped prefix character.
                                authorText.text = "\u2014" + author
                            }
                        }
                        quoteView.invalidate()
                        // Same bean reuse and save as case 5, but here it writes the quote and
                        // author fields.
                        val bean = quoteView.bean ?: SmileQuoteBean()
                        bean.quote = quote
                        bean.author = author
                        val json = Gson().toJson(bean)
                        val context = fragment.requireContext()
                        WeatherCache.saveWeatherTheme(context, fragment.widgetId, json)
                        quoteView.bean = bean
                    }
                }
                Unit
            }
            16 -> {
                // Each call builds a new Retrofit on the given OkHttp call factory and returns it,
                // using a new Gson for conversion.
                val callFactory = target as okhttp3.Call.Factory
                val url = p1 as String
                // baseUrl rejects a URL whose path does not end in "/" (a base path written as
                // /api/ yields a final empty segment) with IllegalArgumentException.
                Retrofit.Builder()
                    .callFactory(callFactory)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
            // Array contains compares elements with equals, so a null p1 matches a null element.
            21 -> (target as Array<Any?>).contains(p1)
            22 -> (target as Collection<*>).contains(p1)
            24 -> {
                (target as ArrayList<String>).add(p1 as String)
                Unit
            }
            26 -> {
                val view = target as View
                val entry = p1 as WidgetEntry
                val context = view.context
                // The entry is sent as a JSON string under "extra_widget_entry", so the receiver
                // must parse it back into a WidgetEntry.
                val json = Gson().toJson(entry)
                val intent = Intent(context, WidgetPreviewActivity::class.java)
                intent.putExtra("extra_widget_entry", json)
                context.startActivity(intent)
                Unit
            }
            else -> Unit
        }
    }
}
