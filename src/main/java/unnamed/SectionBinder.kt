/*
 * Builds one settings section of the widget editor and wires it to the edit config, with the kind
 * of section chosen by the integer type. createView makes the view, stores it and the event source
 * in fields, and seeds it from the widget's "widget_data_<id>" preferences. bind then attaches
 * listeners that carry the config, casting the stored view to the class createView made for the
 * same type. Types 2 and 3 call bind from inside createView; other types rely on the caller to
 * call bind. findSectionView searches a view tree for the first ThemeEditView.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.collection.dalnorio.customview.BackgroundSectionView
import com.collection.dalnorio.customview.BorderSectionView
import com.collection.dalnorio.customview.CalendarSectionView
import com.collection.dalnorio.customview.DiffcultGameView
import com.collection.dalnorio.customview.FontColorSectionView
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.customview.IconCountSmallView
import com.collection.dalnorio.customview.IconCountView
import com.collection.dalnorio.customview.LaminationSectionView
import com.collection.dalnorio.customview.PositionView
import com.collection.dalnorio.customview.SectionView
import com.collection.dalnorio.customview.TitleView
import com.collection.dalnorio.customview.TransparencyView
import com.weather.widget.WidgetWeatherActivity

/**
 * The type picks the branch in both createView and bind, so the two must agree on each value; any
 * value outside 0 to 14 is handled as the transparency section.
 */
class SectionBinder(val type: Int) : SectionFactory {

    /**
     * Null until createView runs; types 10 and 11 in bind dereference it with !!, so bind for
     * those types before createView throws.
     */
    @JvmField
    var controller: WidgetEventSource? = null
    /**
     * Set by createView; bind casts it to the class for its type, so it must come from the same
     * binder.
     */
    @JvmField
    var view: SectionView? = null

    /**
     * Null config is handled per type: type 0 always throws on it, types 8, 12 and 13 throw only
     * when a view exists, types 1, 4, 5 and 9 skip wiring, and the rest pass null on to the
     * listener.
     */
    override fun bind(config: WidgetEditConfig?) {
        when (type) {
            0 -> {
                val sectionView = view as BackgroundSectionView
                val background = config!!.background
                val listener = EditListenerBridge(2, this, config)
                // indexOf gives -1 when the stored background name is not in the list, for example
                // after createView removed entries for a fixed style.
                sectionView.selectedIndex = sectionView.backgroundNames.indexOf(background)
                sectionView.backgroundListener = listener
            }
            1 -> {
                if (config != null) {
                    val sectionView = view as BorderSectionView
                    val border = config.border
                    val listener = SwitchableHolder(10, config, this)
                    sectionView.value = border
                    sectionView.listener = listener
                }
            }
            2 -> {
                (view as CalendarSectionView?)?.setCalendarListener(
                    CalendarTogglePressListener(this, config, false)
                )
            }
            3 -> {
                (view as DiffcultGameView?)?.setDiffcultSelectedListener(
                    SwitchableHolder(this, 16, config, false)
                )
            }
            4 -> {
                if (config != null) {
                    val sectionView = view as FontColorSectionView
                    val fontColor = config.fontColor
                    val listener = CalendarTogglePressListener(config, this)
                    sectionView.value = fontColor
                    sectionView.listener = listener
                }
            }
            5 -> {
                if (config != null) {
                    val sectionView = view as FontScanSectionView
                    val fontScan = config.index
                    val listener = SwitchableHolder(21, config, this)
                    sectionView.value = fontScan
                    sectionView.listener = listener
                    // Called after both value and listener are assigned, so the redraw sees the
                    // config's index.
                    sectionView.refresh()
                }
            }
            6 -> {
                (view as IconCountView?)?.setIconCountSetListener(
                    CalendarTogglePressListener(this, config, false)
                )
            }
            7 -> {
                (view as IconCountSmallView?)?.setIconCountSetListener(
                    SwitchableHolder(this, 27, config, false)
                )
            }
            8 -> {
                val sectionView = view as ColorPickerSection?
                if (sectionView != null) {
                    config!!
                    sectionView.listener = EditListenerBridge(3, this, config)
                }
            }
            9 -> {
                if (config != null) {
                    val sectionView = view as LaminationSectionView
                    val lamination = config.lamination
                    val listener = ValuePair(config, this)
                    sectionView.value = lamination
                    sectionView.listener = listener
                }
            }
            10 -> {
                // The config is published to the controller's data event before the position view
                // is wired, even when no view exists.
                controller!!.getDataEvent().setValue(config)
                val positionView = view as PositionView?
                if (positionView != null) {
                    // Weather info is looked up with a null second argument; when none is found
                    // the title keeps its current text and only the click listener is set.
                    val weatherInfo = WidgetWeatherActivity.loadWeatherInfo(
                        WidgetWeatherActivity.getWeatherPreferences(positionView.context),
                        null
                    )
                    if (weatherInfo != null) {
                        (view as PositionView).titleView.setText(weatherInfo.locationName)
                    }
                    (view as PositionView).container.setOnClickListener(
                        ClickListener2(9, this, config)
                    )
                }
            }
            11 -> {
                (view as RollPhotosView?)?.setListener(WidgetFinalizeListener(config))
                // Here the config is published after the photo listener is attached, the reverse
                // order of type 10.
                controller!!.getDataEvent().setValue(config)
            }
            12 -> {
                val sectionView = view as TextSection?
                if (sectionView != null) {
                    config!!
                    sectionView.listener = EditListenerBridge(8, this, config)
                }
            }
            13 -> {
                val sectionView = view as ThemeEditView?
                if (sectionView != null) {
                    config!!
                    sectionView.listener = EditListenerBridge(9, this, config)
                }
            }
            14 -> {
                (view as TitleView?)?.setTitleSetListener(
                    TaggedHolder(this, 19, config, false)
                )
            }
            else -> {
                (view as TransparencyView?)?.setTransparencySetListener(
                    MultiRoleHandler(21, this, config)
                )
            }
        }
    }

    /**
     * Each branch stores both the new view and the source, so a later bind finds them; types 8, 12
     * and 13 throw on a null config.
     */
    override fun createView(
        activity: FragmentActivity,
        source: WidgetEventSource?,
        layoutId: Int,
        config: WidgetEditConfig?
    ): SectionView {
        when (type) {
            0 -> {
                this.controller = source
                this.view = BackgroundSectionView(activity, null)
                if (config != null) {
                    val styleName = config.styleName
                    if (styleName != null) {
                        val fixedStyles = WidgetEditConfig.extraNames
                        // Only the first 41 entries of extraNames are compared; the first match
                        // trims the list and stops the search.
                        for (index in 0 until 41) {
                            if (fixedStyles[index] == styleName) {
                                // Fixed-background styles drop the second and third background options
                                val sectionView = this.view as BackgroundSectionView
                                sectionView.limited = true
                                // Index 2 goes before index 1 so index 1 still names the original
                                // second entry: names [a, b, c, d] become [a, b, d], then [a, d].
                                // The size checks leave shorter lists intact.
                                if (sectionView.backgroundResIds.size > 2) {
                                    sectionView.backgroundResIds.removeAt(2)
                                    sectionView.backgroundNames.removeAt(2)
                                }
                                if (sectionView.backgroundResIds.size > 1) {
                                    sectionView.backgroundResIds.removeAt(1)
                                    sectionView.backgroundNames.removeAt(1)
                                }
                                // The adapter must be told, since its lists were changed in place.
                                sectionView.backgroundAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                }
                // A layoutId of 0 or less means no per-widget preferences file is opened. For
                // layoutId 5 the file is "widget_data_5".
                if (layoutId > 0) {
                    activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE).getString("background", "")
                }
                return this.view as BackgroundSectionView
            }
            1 -> {
                val sectionView = BorderSectionView(activity, null)
                this.view = sectionView
                this.controller = source
                return sectionView
            }
            2 -> {
                this.view = CalendarSectionView(activity, null)
                this.controller = source
                // Listeners are attached before the stored calendar flag is applied to the view.
                bind(config)
                if (layoutId > 0) {
                    val calendar = activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE)
                        .getBoolean("calendar", false)
                    (this.view as CalendarSectionView).setCalendar(calendar)
                }
                return this.view as CalendarSectionView
            }
            3 -> {
                val sectionView = DiffcultGameView(activity, null)
                this.view = sectionView
                this.controller = source
                bind(config)
                // The picked difficulty, else the stored one, shows as picked; none draws the 4x4 board (HuarongWidgetProvider).
                val difficulty = if ((config?.difficulty ?: 0) != 0) config!!.difficulty
                    else activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE).getInt("difficulty", 0)
                // Only 3 selects the three button; any other value, such as 0 or 5, selects the
                // four button.
                sectionView.onClick(if (difficulty == 3) sectionView.threeButton else sectionView.fourButton)
                return sectionView
            }
            4 -> {
                this.controller = source
                val sectionView = FontColorSectionView(activity, null)
                this.view = sectionView
                return sectionView
            }
            5 -> {
                this.controller = source
                val sectionView = FontScanSectionView(activity, null)
                this.view = sectionView
                return sectionView
            }
            6 -> {
                val sectionView = IconCountView(activity, null)
                this.view = sectionView
                this.controller = source
                // The default of 7 is shown first, and the same 7 is the getInt default, so a
                // missing key leaves the view at 7 while the stored value is copied into the
                // config.
                sectionView.setIconCount(7)
                if (layoutId > 0) {
                    val iconCount = activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE).getInt("icon_count", 7)
                    (this.view as IconCountView).setIconCount(iconCount)
                    config?.iconCount = iconCount
                }
                return this.view as IconCountView
            }
            7 -> {
                val sectionView = IconCountSmallView(activity, null)
                this.view = sectionView
                this.controller = source
                // Same pattern as the large icon count, with 3 as both the initial and the
                // fallback value.
                sectionView.setIconCount(3)
                if (layoutId > 0) {
                    val iconCount = activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE).getInt("icon_count_small", 3)
                    (this.view as IconCountSmallView).setIconCount(iconCount)
                    config?.iconCountSmall = iconCount
                }
                return this.view as IconCountSmallView
            }
            8 -> {
                this.controller = source
                // The style name is taken from the config before the picker exists, so this type
                // needs a non-null config.
                val styleName = config!!.styleName
                val sectionView = ColorPickerSection(activity, styleName)
                this.view = sectionView
                return sectionView
            }
            9 -> {
                val sectionView = LaminationSectionView(activity, null)
                this.view = sectionView
                this.controller = source
                return sectionView
            }
            10 -> {
                val sectionView = PositionView(activity, null)
                this.view = sectionView
                this.controller = source
                return sectionView
            }
            11 -> {
                val sectionView = RollPhotosView(activity)
                this.view = sectionView
                this.controller = source
                return sectionView
            }
            12 -> {
                this.controller = source
                val styleName = config!!.styleName
                val sectionView = TextSection(activity, styleName)
                this.view = sectionView
                return sectionView
            }
            13 -> {
                this.controller = source
                val styleName = config!!.styleName
                val sectionView = ThemeEditView(activity, styleName, config)
                this.view = sectionView
                return sectionView
            }
            14 -> {
                this.view = TitleView(activity, null)
                this.controller = source
                if (layoutId > 0) {
                    val title = activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE).getString("title", "")
                    // An empty stored title counts as unset and leaves the view's default title in
                    // place.
                    if (title != "") {
                        (this.view as TitleView).setTitle(title)
                    }
                }
                return this.view as TitleView
            }
            else -> {
                val sectionView = TransparencyView(activity, null)
                this.view = sectionView
                this.controller = source
                // 100 is shown first and is also the fallback, so a widget with no stored
                // transparency stays at 100.
                sectionView.setTransparency(100)
                if (layoutId > 0) {
                    val transparency = activity.getSharedPreferences("widget_data_$layoutId", Context.MODE_PRIVATE)
                        .getInt("transparency", 100)
                    (this.view as TransparencyView).setTransparency(transparency)
                }
                return this.view as TransparencyView
            }
        }
    }

    /**
     * Depth-first, parent before children: the root itself is returned if it matches, otherwise
     * the first match in child order; null when the tree has none.
     */
    companion object {
        @JvmStatic
        fun findSectionView(view: View): ThemeEditView? {
            if (view is ThemeEditView) {
                return view
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val result = findSectionView(child)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }
    }
}
