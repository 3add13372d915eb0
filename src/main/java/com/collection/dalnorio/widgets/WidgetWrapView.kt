/*
 * A FrameLayout that picks one concrete widget view from the type string of a WidgetEditConfig,
 * adds it as its only child centred, and keeps it as baseWidget behind the WidgetEditListener
 * interface. bindWidget clears earlier children, matches the type against fixed name families such
 * as "ClockN" or "FrameN", hands the config to the chosen view, then calls applyConfig. That call
 * pushes every config field through setters and ends with refresh. bindWidget then subscribes to
 * the source's data event so that later configs of the same type replace editCfg and are drawn
 * again. applyConfig also checks for a downloaded resource folder and starts a download when it is
 * missing or empty. The shared state is editCfg, baseWidget and unbindSource, and a rebind always
 * tears down the previous observer first.
 */
package com.collection.dalnorio.widgets

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.r.launcher.cool.R
import java.io.File
import unnamed.BatteryWidgetView
import unnamed.CalendarWidget3
import unnamed.CalendarWidgetView2
import unnamed.ClockView2
import unnamed.ClockWidget
import unnamed.CoinTossView
import unnamed.CountDownWidget
import unnamed.DigitalClockWidgetView
import unnamed.DigitalWheelWidget
import unnamed.EffectPreviewView
import unnamed.GenericWidget
import unnamed.GifWidgetPreview
import unnamed.IslandPreview
import unnamed.PhotoFrameView
import unnamed.PuzzleWidgetView
import unnamed.QuoteWidget2
import unnamed.WidgetQuoteView
import unnamed.RollDiceWidgetView
import unnamed.RollPhotosWidget
import unnamed.SectionWidgetManager
import unnamed.StringUtils2
import unnamed.SuperfolderWidgetView
import unnamed.TimeWidget
import unnamed.TodoListView
import unnamed.TodoWidgetView
import unnamed.WeatherWidgetView2
import unnamed.DalnoRioPreview
import unnamed.WidgetDownloadCallback
import unnamed.WidgetEditConfig
import unnamed.WidgetEditListener
import unnamed.WidgetEventSource
import unnamed.WidgetSetPreview
import unnamed.XPanelWidget2

class WidgetWrapView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    val TAG = "WidgetWrapView"
    /**
     * The config last bound or last accepted from the data event; applyConfig reads only this
     * field, never the argument passed to bindWidget.
     */
    var editCfg: WidgetEditConfig? = null
    /**
     * The child chosen by bindWidget, or null when the type matched no family; applyConfig does
     * nothing while it is null.
     */
    var baseWidget: WidgetEditListener? = null
    /**
     * Removes the observer added by the previous bindWidget, so a rebound view is not also driven
     * by an older source.
     */
    private var unbindSource: (() -> Unit)? = null

    /**
     * type must be non-null and non-empty, because the substring at the last index throws on "".
     * widgetId -1 skips the per-widget preference lookup. lifecycleOwner must be non-null whenever
     * the source supplies a data event.
     */
    fun bindWidget(
        super_edit_config: WidgetEditConfig,
        lifecycleOwner: LifecycleOwner?,
        super_source: WidgetEventSource?,
        widgetId: Int
    ) {
        this.editCfg = super_edit_config
        // Only a stored RollPhoto widget (id not -1) takes its theme from its own preferences,
        // with 0 when the key is absent; the value is written into the caller's config object
        // itself.
        if (widgetId != -1 && TextUtils.equals(
                (if ((super_edit_config.type != null)) super_edit_config.type else "")!!,
                "RollPhoto"
            )
        ) {
            val sp: SharedPreferences =
                StringUtils2.getWidgetPreferences(getContext(), widgetId, Context.MODE_PRIVATE, "widget_data_")
            super_edit_config.theme = sp.getInt("theme", 0)
        }
        // Old children and the old baseWidget are dropped first, so a type that matches nothing
        // leaves this frame empty rather than showing the previous widget.
        removeAllViews()
        this.baseWidget = null
        // The last character of the type, for example "CountDown7" gives "7"; only the CountDown
        // branch uses it, and its 1..9 range keeps that suffix a single digit.
        val id = super_edit_config
            .type!!.substring(super_edit_config.type!!.length - 1, super_edit_config.type!!.length)
        var widgetContentLayout: FrameLayout? = null
        var wrapView: WidgetEditListener? = null
        if (editCfg != null) {
            val type: String = super_edit_config.type!!
            val category: String? = if ((super_edit_config.cfgBean != null)) super_edit_config.cfgBean!!.category else null
            // category "Quote", or a type name containing "quote"; the app's own Quote1-3 have their page below
            val isQuote =
                if (("Quote" == category)
                ) true else type.contains("Quote".replace("Q", "q"))
            // The quote test runs before every other family, so it wins over any later match. The
            // contains check is case-sensitive on "quote", so "Quote7" is caught here only through
            // its category; Quote1 to Quote3 fall through to WidgetQuoteView below.
            if (isQuote && type !in (1..3).map { "Quote$it" }) {
                // styleName must be non-null for this branch.
                val quoteWidget2 = QuoteWidget2(
                    getContext(),
                    super_edit_config.type!!,
                    super_edit_config.styleName!!,
                    super_edit_config.styleParam
                )
                wrapView = quoteWidget2
                widgetContentLayout = quoteWidget2
                addView(widgetContentLayout)
            } else if (type in (1..8).map { "Music$it" }) {
                val musicWidget = GenericWidget(getContext(), super_edit_config.type!!)
                wrapView = musicWidget
                widgetContentLayout = musicWidget
                addView(widgetContentLayout)
            } else if (type in (1..8).map { "X-Panel$it" }) {
                // The number after the prefix selects the panel, for example "X-Panel3" gives 3.
                val xPanelId: Int =
                    type.replace("X-Panel", "").toInt()

                val widget = XPanelWidget2(context!!, xPanelId)
                wrapView = widget
                widgetContentLayout = widget
                addView(widgetContentLayout)
            } else if (type in (1..3).map { "Quote$it" }) {
                val quoteWidget = WidgetQuoteView(getContext(), super_edit_config.type!!)
                wrapView = quoteWidget
                widgetContentLayout = quoteWidget
                addView(widgetContentLayout)
            } else if (type in (1..39).map { "Clock$it" }) {
                val clockWidget = ClockWidget(getContext())
                wrapView = clockWidget
                widgetContentLayout = clockWidget
                clockWidget.clockView = ClockView2(getContext(), super_edit_config.type!!)
                clockWidget.clockType = type.replace("Clock", "").toInt()
                widgetContentLayout!!.addView(clockWidget.clockView)
                addView(widgetContentLayout)
            } else if (type in (1..30).map { "Frame$it" }) {
                val frameWidget = PhotoFrameView(getContext(), super_edit_config.type!!)
                wrapView = frameWidget
                widgetContentLayout = frameWidget
                addView(widgetContentLayout)
            } else if (type in (1..15).map { "Battery_$it" }) {
                val batteryWidget = BatteryWidgetView(getContext(), super_edit_config.type!!)
                wrapView = batteryWidget
                widgetContentLayout = batteryWidget
                addView(widgetContentLayout)
            } else if (type in (1..10).map { "WidgetSet$it" }) {
                // The suffix picks the set, for example "WidgetSet4" gives 4.
                val setId: Int =
                    type.replace("WidgetSet", "").toInt()
                val widget = WidgetSetPreview(
                    context!!, setId
                )
                wrapView = widget
                widgetContentLayout = widget
                addView(widgetContentLayout)
            } else if (type in (1..10).map { "Calendar$it" }) {
                val calendarWidget = CalendarWidgetView2(getContext(), super_edit_config.type!!)
                wrapView = calendarWidget
                widgetContentLayout = calendarWidget
                addView(widgetContentLayout)
            } else if (type in (1..10).map { "Weather$it" }) {
                val weatherWidget = WeatherWidgetView2(getContext(), super_edit_config.type!!)
                wrapView = weatherWidget
                widgetContentLayout = weatherWidget
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "RollDice1")) {
                val widget = RollDiceWidgetView(
                    context!!
                )
                wrapView = widget
                widgetContentLayout = widget
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "RollPhoto")) {
                // photoList and photoConfigList must both be non-null. widgetId is passed through
                // and may be -1 when the widget is not stored.
                val rollPhotosWidget =
                    RollPhotosWidget(
                        widgetId,
                        getContext(),
                        super_edit_config.photoList!!,
                        super_edit_config.photoConfigList!!
                    )
                wrapView = rollPhotosWidget
                widgetContentLayout = rollPhotosWidget
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "HuaRongRoad1")) {
                val huarongWidget = PuzzleWidgetView(context!!)
                wrapView = huarongWidget
                widgetContentLayout = huarongWidget
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "os_digital_clock")) {
                val digital = DigitalClockWidgetView(context!!)
                wrapView = digital
                widgetContentLayout = digital
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "Effect1")) {
                val effectView = EffectPreviewView(context!!)
                wrapView = effectView
                widgetContentLayout = effectView
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "DigitalWheel1")) {
                val wheel = DigitalWheelWidget(context!!)
                wrapView = wheel
                widgetContentLayout = wheel
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "Island_1")) {
                val island = IslandPreview(context!!)
                wrapView = island
                widgetContentLayout = island
                addView(widgetContentLayout)
            } else if (TextUtils.equals(type, "CoinToss1")) {
                val coin = CoinTossView(context!!)
                wrapView = coin
                widgetContentLayout = coin
                addView(widgetContentLayout)
            } else if (type in (1..16).map { "Time$it" }) {
                // styleName must be non-null, and widgetId is passed through unchanged.
                val timeWidget: TimeWidget =
                    TimeWidget(getContext(), super_edit_config.type!!, super_edit_config.styleName!!, widgetId)
                wrapView = timeWidget
                widgetContentLayout = timeWidget
                addView(widgetContentLayout)
            } else if (type in (1..12).map { "GIF$it" }) {
                val gifWidget = GifWidgetPreview(getContext(), super_edit_config.type!!)
                wrapView = gifWidget
                widgetContentLayout = gifWidget
                addView(widgetContentLayout)
            } else if (type in (1..12).map { "Shortcut$it" }) {
                val shortcutWidget = CalendarWidget3(getContext(), super_edit_config.type!!)
                wrapView = shortcutWidget
                widgetContentLayout = shortcutWidget
                addView(widgetContentLayout)
            } else if (type in (1..12).map { "SuperFolder$it" }) {
                val folderWidget = SuperfolderWidgetView(getContext(), super_edit_config.type!!)
                wrapView = folderWidget
                widgetContentLayout = folderWidget
                addView(widgetContentLayout)
            } else if (type in (1..4).map { "Usage$it" }) {
                val batteryWrapView = DalnoRioPreview(getContext(), super_edit_config.type!!)
                wrapView = batteryWrapView
                widgetContentLayout = batteryWrapView
                addView(widgetContentLayout)
            } else if (type in (1..8).map { "Todo$it" }) {
                val todoWidgetView = TodoWidgetView(getContext(), super_edit_config.type!!)
                wrapView = todoWidgetView
                widgetContentLayout = todoWidgetView
                addView(widgetContentLayout)

                // register the todo view with the manager once
                val mTodoViews = SectionWidgetManager.getInstance()
                val mTodoViews2 = mTodoViews.todoViews
                mTodoViews.todoLayout = widgetContentLayout
                val todoView: TodoListView? = todoWidgetView.getTodoView()
                if (todoView != null) {
                    if (mTodoViews2.none { it === todoView }) {
                        mTodoViews2.add(todoView)
                    }
                }
            } else if (type in (1..9).map { "CountDown$it" }) {
                // The size comes from the one-digit suffix, for example "CountDown4" gives 4.
                val size: Int = id.toInt()
                val countDownWidget: CountDownWidget = CountDownWidget(this.getContext(), size)
                wrapView = countDownWidget
                widgetContentLayout = countDownWidget
                addView(widgetContentLayout)
            }
            // addView converts a child's parameters to FrameLayout.LayoutParams, so this cast
            // holds. Gravity CENTER centres the widget inside this frame.
            if (null != widgetContentLayout) {
                val layoutParams: ViewGroup.LayoutParams? = (widgetContentLayout!!.layoutParams)
                (layoutParams as LayoutParams?)!!.gravity = Gravity.CENTER
                this.baseWidget = wrapView
                // The widget receives the config before applyConfig runs its setters on it.
                wrapView!!.setEditConfig(super_edit_config)
            }
            // Runs even when no branch matched, in which case baseWidget is null and nothing is
            // applied.
            applyConfig()
            // The old observer is removed only after the new widget has been drawn. When the new
            // source has no data event, the view is left with no observer at all.
            unbindSource?.invoke()
            unbindSource = null
            val dataEvent = super_source?.getDataEvent()
            if (dataEvent != null) {
                // A config posted for another type is ignored; while "Clock3" is shown, a "Clock5"
                // config changes nothing.
                val observer = Observer<WidgetEditConfig?> { config ->
                    // Each edit posted by a section is drawn at once, on the page of the style it edits.
                    if (config?.type != editCfg?.type) return@Observer
                    // Only editCfg is replaced; setEditConfig on the widget still holds the config
                    // passed at bind time.
                    editCfg = config
                    applyConfig()
                }
                // The observer follows the owner's lifecycle and is also removed on the next bind
                // through unbindSource.
                dataEvent.observe(lifecycleOwner!!, observer)
                unbindSource = { dataEvent.removeObserver(observer) }
            }
        }
    }

    /**
     * Copies the stored config into the bound widget and ends with refresh(), so the redraw sees
     * every setter. icons, background and selectedPhotoPath must be non-null; an empty background
     * (none picked) goes as "bg_def". title must be non-null when hasTitle is set.
     */
    fun applyConfig() {
        // Both values are read once into locals, so a config arriving mid-call cannot mix two
        // configs in one pass.
        val baseWidget = baseWidget ?: return
        val super_config = editCfg ?: return
        // The calendar, icons, theme, style and mode setters run on every pass, before the
        // optional fields further down.
        baseWidget.setCalendar(super_config!!.calendar)
        baseWidget.setIcons(super_config!!.icons!!)
        baseWidget.applyTheme(super_config!!.theme, super_config!!.themeVariant)
        baseWidget.setStyle(super_config!!.widgetStyle)
        baseWidget.setMode(super_config!!.widgetMode)
        if (super_config!!.cfgBean != null) {
            val resUrl: String = (if ((super_config!!.cfgBean!!.res_url != null))
                super_config!!.cfgBean!!.res_url
            else
                "")!!
            // A non-empty res_url means the widget draws from files under
            // widget_res/category/type; category and type must then be non-null.
            if (resUrl.isNotEmpty()) {
                val category: String = super_config!!.cfgBean!!.category!!
                val type: String = super_config!!.cfgBean!!.type!!

                val resPath =
                    File(File(PrefUtils.getResFile(context, "widget_res"), category), type)
                // A folder that is missing, is not a directory, or is empty counts as not
                // downloaded. In that case setWidgetCfgBean is skipped in this pass and the
                // download callback receives this view and the bean.
                if (!resPath.exists() || !resPath.isDirectory || resPath.listFiles().isNullOrEmpty()) {
                    Toast.makeText(
                        getContext(), R.string.loading_widget_resource, Toast.LENGTH_SHORT
                    ).show()

                    run {
                        val callback =
                            WidgetDownloadCallback(this, super_config!!.cfgBean!!)
                        val resUrl: String? = if ((super_config!!.cfgBean!!.res_url != null))
                            super_config!!.cfgBean!!.res_url
                        else
                            ""
                        if (!resUrl!!.isNotEmpty()) {
                            return@run
                        }
                        val resPath =
                            File(
                                File(
                                    PrefUtils.getResFile(
                                        this@WidgetWrapView.context,
                                        "widget_res"
                                    ), super_config!!.cfgBean!!.category!!
                                ),
                                super_config!!.cfgBean!!.type!!
                            )
                        // The archive goes beside the folder as "<folder>.zip"; the callback unzips it into the folder.
                        Request.downloadResource(this@WidgetWrapView.context, resUrl, File(resPath.path + ".zip"), callback)
                    }
                } else {
                    // The resource folder already has files, so the bean is handed over at once.
                    baseWidget!!.setWidgetCfgBean(super_config!!.cfgBean!!)
                }
            } else {
                // With no res_url there is nothing to fetch, so the bean is handed over directly.
                baseWidget!!.setWidgetCfgBean(super_config!!.cfgBean!!)
            }
        }
        baseWidget.setBgItem(super_config!!.background.ifEmpty { "bg_def" })
        // The remaining-days count is always reset to 0 here.
        baseWidget.setRemainDays(0)
        baseWidget.setPhotoPath(super_config!!.photoPath)
        baseWidget.setSelectedPhotoPath(super_config!!.selectedPhotoPath!!)
        // A difficulty of 0 counts as unset and is not forwarded, so the widget keeps whatever
        // difficulty it already has.
        if (super_config!!.difficulty != 0) {
            baseWidget.setDifficulty(super_config!!.difficulty)
        }
        // targetDate, border and lamination are forwarded only when present, so a null never
        // clears a value set earlier.
        if (super_config!!.targetDate != null) {
            baseWidget.setDate(super_config!!.targetDate!!)
        }
        if (super_config!!.border != null) {
            baseWidget.setBorder(super_config!!.border!!)
        }
        if (super_config!!.lamination != null) {
            baseWidget.setLamination(super_config!!.lamination!!)
        }
        if (super_config!!.hasTitle) {
            baseWidget.setTitle(super_config!!.title!!)
        }
        // hasChanged gates the transparency held in value; when it is false, the transparency is
        // left as it was.
        if (super_config!!.hasChanged) {
            baseWidget.setTransparency(super_config!!.value)
        }
        if (super_config!!.hasIconCount) {
            baseWidget.setIconCount(super_config!!.iconCount)
            baseWidget.setIconCountSmall(super_config!!.iconCountSmall)
        }
        if (super_config!!.hasIcons) {
            baseWidget.setIcons(super_config!!.icons!!)
        }
        if (super_config!!.hasFontColor) {
            baseWidget.setFontColor(super_config!!.fontColor)
        }
        // dirty gates the font choice held in index, just as the other flags gate their own
        // fields.
        if (super_config!!.dirty) {
            baseWidget.setFontScan(super_config!!.index)
        }
        // baseWidget is a local val, so the type check stays valid for the casts below.
        if (baseWidget is TodoWidgetView) {
            val todoList = super_config!!.todoList
            if (todoList != null) {
                super_config!!.todoStates.copyInto((baseWidget as TodoWidgetView).todoView.states)
                (baseWidget as TodoWidgetView).setTodoList(todoList)
            }
        }
        // refresh runs last, after every setter in this pass, including the early return-free path
        // when no bean was handed over.
        baseWidget.refresh()
    }
}
