/*
 * Bottom sheet that edits a quote widget already placed on a launcher cell layout, using three
 * tabs for quote text, emoji and style. onCreateView reads the widget's current text, emoji and
 * type from composeWidgetView. It passes each value to its tab fragment as an argument, together
 * with a direct reference to the same view. A TabLayout is bound to the ViewPager2 of tabs, and
 * the done button's listener receives all three fragments. When the sheet is dismissed, the
 * widget's cell position and span are copied into itemInfo and saved to the launcher database.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.r.launcher.CellLayout
import com.r.launcher.LauncherModel
import com.r.launcher.cool.R
import com.r.launcher.widget.SmileQuoteView

class QuoteEditBottomSheet : BottomSheetDialogFragment() {
    /**
     * These three lateinit fields throw if they are read before being assigned. onCreateView reads
     * all three, and onDismiss reads the last two.
     */
    lateinit var cellLayout: CellLayout
    lateinit var itemInfo: WidgetItemInfo
    lateinit var composeWidgetView: SmileQuoteView
    /**
     * Passed to the quote and emoji tabs as their widgetId.
     */
    var widgetIndex: Int = 0
    val tabTitles: Array<String> = arrayOf("Quote", "Emoji", "Style")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        if (context != null) {
            view = inflater.inflate(R.layout.dialog_quote_tab_edit, container, false)
            val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
            val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            val doneBtn = view.findViewById<View>(R.id.done_btn)
            // Falls back to an empty string when the widget has no quote text view or no text.
            val quoteText = composeWidgetView.viewBean.quoteTextView?.text?.toString() ?: ""
            val emoji = composeWidgetView.selectEmoji
            // The style type defaults to quote_4x2_2 when the widget has no bean or the bean has
            // no type.
            val type = composeWidgetView.bean?.type ?: "quote_4x2_2"
            val quoteFragment = QuoteFragment()
            val quoteArgs = Bundle()
            quoteArgs.putString("current_quote", quoteText)
            quoteFragment.arguments = quoteArgs
            quoteFragment.quoteView = composeWidgetView
            quoteFragment.widgetId = widgetIndex
            val emojiFragment = EmojiFragment()
            val emojiArgs = Bundle()
            emojiArgs.putInt("current_emoji", emoji)
            emojiFragment.arguments = emojiArgs
            emojiFragment.quoteView = composeWidgetView
            emojiFragment.widgetId = widgetIndex
            val styleFragment = StyleTabFragment()
            val styleArgs = Bundle()
            styleArgs.putString("current_type", type)
            styleFragment.arguments = styleArgs
            styleFragment.quoteView = composeWidgetView
            styleFragment.itemInfo = itemInfo
            styleFragment.cellLayout = cellLayout
            val fragments = listOf<Fragment>(quoteFragment, emojiFragment, styleFragment)
            viewPager.adapter = QuotePagerAdapter(this, fragments)
            TabLayoutMediator(tabLayout, viewPager, CallbackDispatcher(this, 0)).attach()
            val tabCount = tabLayout.tabCount
            // Turns off all-caps on every TextView inside each tab, so the titles keep the case
            // they are given.
            for (i in 0..tabCount - 1) {
                val tab = tabLayout.getTabAt(i)
                val tabView = tab?.view as? ViewGroup
                if (tabView != null) {
                    val childCount = tabView.childCount
                    for (j in 0..childCount - 1) {
                        val child = tabView.getChildAt(j)
                        if (child is TextView) {
                            child.isAllCaps = false
                        }
                    }
                }
            }
            viewPager.viewTreeObserver.addOnPreDrawListener(DialogPaddingPreDrawListener(this, viewPager, view))
            doneBtn.setOnClickListener(MultiActionClickListener2(quoteFragment, emojiFragment, styleFragment, this, 2))
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // A dim amount of zero leaves the home screen behind the sheet undarkened. The flags
            // ask the window to draw the system bar backgrounds behind a translucent navigation
            // bar.
            window.setDimAmount(0f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            UiUtils.makeNavigationBarTransparent(window)
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.Quote_Edit_BottomSheet
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cast needs the widget view to carry CellLayout.LayoutParams. The position and span
        // copied from it make the saved record match where the view now sits and how large it is.
        val layoutParams = composeWidgetView.layoutParams as CellLayout.LayoutParams
        itemInfo.cellX = layoutParams.cellX
        itemInfo.cellY = layoutParams.cellY
        itemInfo.spanX = layoutParams.cellHSpan
        itemInfo.spanY = layoutParams.cellVSpan
        // requireContext throws if the fragment is no longer attached at this point.
        LauncherModel.updateItemInDatabase(requireContext(), itemInfo)
    }
}
