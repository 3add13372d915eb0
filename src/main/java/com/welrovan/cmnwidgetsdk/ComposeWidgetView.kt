/*
 * Hosts a configurable home-screen widget: each layer of a ClockFreeStyleBean is rendered by a
 * handler looked up by its type, and feature helpers for clock, battery, weather, music, gallery,
 * shortcuts, Lottie and a letter carousel take this view as host and call back through the
 * ClockWidgetHostCompat overrides. updateType reads the category and launches loading in a private
 * coroutine scope, and parseCfg resets every helper registry before rendering. onMeasure fits the
 * container to the span's aspect ratio, sizes registered children from grid units and rebuilds the
 * tap regions that a touch release hit-tests. Attach and detach register and release the
 * receivers, observers and timers.
 */
package com.welrovan.cmnwidgetsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.TextPaint
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.welrovan.cmnwidgetsdk.bean.ViewPosition
import com.welrovan.cmnwidgetsdk.view.LetterCircleView
import com.welrovan.cmnwidgetsdk.view.SmoothImageView
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.midelor.manager.ThemeWidgetEvent
import com.r.launcher.cool.R
import java.io.File
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdUtils
import unnamed.AppLogger
import com.collection.widgetbox.BaseActivity
import unnamed.BatteryRepository
import unnamed.BatteryWidgetBinder
import unnamed.CallbackHolder
import unnamed.ClockDigitView
import unnamed.ClockResourceCache
import unnamed.ClockStyleCache
import unnamed.ClockWidgetHostCompat
import unnamed.ClockWidgetUpdater
import unnamed.ColorGroup
import unnamed.ThemeIconRegistry
import unnamed.DownloadCallback
import unnamed.FreeStyleView
import unnamed.HandlerRegistry
import unnamed.LetterCircleCarouselState
import unnamed.MediaWidgetController
import unnamed.PanelWidgetRegion
import unnamed.CommonUtils
import unnamed.PhotoView
import unnamed.PickImageContract
import unnamed.RectRegion
import unnamed.ShortcutRegion
import unnamed.SimpleCalendarBinding
import unnamed.SlideTransition
import unnamed.ThemeEventBus
import unnamed.WidgetUtils2
import unnamed.TodayCellInfo
import unnamed.ViewInfoBinder
import unnamed.WeatherWidgetRenderer
import unnamed.WidgetLottieLoader
import unnamed.WidgetPackageResolver
import unnamed.WidgetPhotoController
import unnamed.WidgetRefreshScheduler

/**
 * Kotlin runs field initializers and init blocks in the order they are written. All helper
 * controllers are built before the init block, so each already exists when init runs. Fields
 * declared after init (childs, paint, desktopTextColor) are read only from callbacks that run
 * later. JvmOverloads lets the view be inflated from XML or built from code with only a Context.
 */
@SuppressLint("DiscouragedApi", "PrivateApi")
@Keep
open class ComposeWidgetView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), ClockWidgetHostCompat {

    /**
     * Layer-type keys are compared with layer.type in collectPanelWidgetRegions,
     * handlePanelWidgetClick, onMeasure and parseWeatherWidgetCompat. Text-format keys must equal
     * a ViewInfo's whole text to be picked up by setTextViewText; any other text is shown
     * literally.
     */
    companion object {
        /** 复杂日历 */
        const val COMPLETE_CALENDAR_1_TYPE = "complete_calendar_1_type"

        /** 简单日历 */
        const val SIMPLE_CALENDAR_1_TYPE = "simple_calendar_1_type"

        /**
         * parseWeatherWidgetCompat sends WEATHER_WIDGET_2_TYPE to the linear renderer and
         * WEATHER_WIDGET_3_TYPE to the compact renderer. Any other type it receives, including
         * WEATHER_WIDGET_1_TYPE, goes to renderDigitalClock. In onMeasure, rows of type 2 are
         * sized at a third of the height each.
         */
        const val WEATHER_WIDGET_1_TYPE = "weather_widget_1"
        const val WEATHER_WIDGET_2_TYPE = "weather_widget_2"
        const val WEATHER_WIDGET_3_TYPE = "weather_widget_3"

        /** 文字时钟 */
        const val TEXT_CLOCK_TYPE = "text_clock_1"

        /** 模拟时钟 */
        const val CLOCK_TYPE = "analog_clock_1"

        /** 电池组件 */
        const val BATTERY_WIDGET_1_TYPE = "battery_widget_1"

        /** 倒计时组件 */
        const val COUNTDOWN_WIDGET_1_TYPE = "countdown_widget_1"

        /** 引言组件 */
        const val QUOTE_WIDGET_TYPE = "quote_widget_1"

        /** 音乐组件 */
        const val MUSIC_WIDGET_1_TYPE = "music_widget_1"

        /** 图集 */
        const val GALLERY_WIDGET_1_TYPE = "gallery_widget_1"
        /**
         * A layer of this type registers one tap region per ViewInfo. A tap opens the clock app
         * when isSpecialTextClock accepts the hit view's info, and the calendar otherwise.
         */
        const val CUSTOM_TEXT_CLOCK_TYPE = "custom_text_clock_1"

        /** 字母圆圈控件 */
        const val LETTER_CIRCLE_WIDGET_1_TYPE = "letter_circle_widget_1"
        const val FREE_STYLE_TYPE = "free_style"
        const val CUSTOM_WIDGET_TYPE = "custom_widget"


        /** 测试组件 */
        const val TEST_WIDGET_TYPE = "internal_md_widget_3_1"

        /** 倒计时 */
        const val TEXT_FORMAT_COUNTDOWN_NEW_YEAR = "countdown_new_year"
        /**
         * Shown as the whole percentage of the day already past, counted in minutes: at 18:00 it
         * is 1080 of 1440 minutes, so 75.
         */
        const val TEXT_FORMAT_TODAY = "today_length"

        /**
         * Only "ddd/day" is replaced, so the "Day: " prefix stays. On 14 February of a common year
         * this reads "Day: 45/365".
         */
        const val TEXT_FORMAT_DAY_1 = "Day: ddd/day"

        /**
         * The whole key is replaced by the bare day of the year, for example "45" on 14 February.
         */
        const val TEXT_FORMAT_DAY_2 = "ddd"

        /**
         * In every WEEK_1 to WEEK_5 key only "ww" is replaced with Calendar.WEEK_OF_YEAR. The
         * "/52" stays as fixed text whatever the year's real week count.
         */
        const val TEXT_FORMAT_WEEK_1 = "Week: ww/52"

        const val TEXT_FORMAT_WEEK_2 = "Wk: ww/52"
        const val TEXT_FORMAT_WEEK_3 = "ww"

        /** 星期 */
        const val TEXT_FORMAT_WEEK = "MMMM dd'th', 'week'"

        /** 周 */
        const val TEXT_FORMAT_WEEK_4 = "ww/52"

        /** 周 */
        const val TEXT_FORMAT_WEEK_5 = "Wk ww"

        /** 最新闹钟 */
        const val TEXT_LATEST_ALARM = "latest_alarm"

        /** 电量 */
        const val TEXT_FORMAT_BATTERY = "battery_level"

        /** 存储空间 */
        const val TEXT_FORMAT_STORAGE = "storage_size"

        /** 内存 */
        const val TEXT_FORMAT_RAM = "ram_size"


        /** 时间 */
        const val TEXT_FORMAT_HOUR_FIRST = "H1"
        /**
         * These four keys equal the digit slots that isSpecialTextClock tests. A text view
         * carrying one is handed to the clock ticker, which keeps it updated, instead of being
         * filled once.
         */
        const val TEXT_FORMAT_HOUR_SECOND = "H2"
        const val TEXT_FORMAT_MINUTE_FIRST = "m1"
        const val TEXT_FORMAT_MINUTE_SECOND = "m2"

        const val COMPOSE_WIDGET_CACHE = "compose_widget_cache"

        /** 配置文件名称 */
        const val LAYER_CFG_NAME = "layer_cfg.json"

        const val INTERNAL_WIDGET_1_TAG = "internal_widget_1"

        const val INTERNAL_WIDGET_2_TAG = "internal_widget_2"

        const val INTERNAL_WIDGET_3_TAG = "internal_widget_3"

        private const val CROP_LAUNCHER_KEY_PREFIX = "compose_widget_crop_"
    }

    /**
     * Type carried by spanLiveData: a width and height counted in grid cells.
     */
    @Keep
    data class SpanInfo(val spanX: Int, val spanY: Int)

    @JvmField
    val TAG = "ComposeWidgetView"

    /** 当前组件对应主题的 ColorGroup */
    private var colorGroup: ColorGroup? = null

    var freeStyleWidgetView: FreeStyleView? = null

    /** 宿主判断当前背景是否透明 */
    private var isTransparentBg = false

    /**
     * Supplies the layers for parseCfg and span_x/span_y for onMeasure. When it is null, parseCfg
     * only clears the old views and onMeasure keeps the measured size without aspect correction.
     */
    var mClockFreeStyleBean: ClockFreeStyleBean? = null

    /**
     * Assigned in init right after inflation. parseCfg empties it before each render, and
     * onMeasure measures it exactly at the corrected size.
     */
    lateinit var mWidgetContainer: FrameLayout

    /**
     * Latest coroutine launched by updateType, kept so that the next call can cancel it before
     * starting another.
     */
    private var parseJob: Job? = null

    /**
     * Set by onDetachedFromWindow when any slotScope coroutine was still active at detach.
     * onAttachedToWindow clears it and calls updateType once.
     */
    private var reparseOnAttach = false

    /**
     * Every part of the last ";;"-separated quote text, stored by setTextViewText before it shows
     * one part at random.
     */
    private var quoteTexts: List<String>? = null

    /** refresh图标引用，用于在 onWindowVisibilityChanged 中更新背景 */
    var refreshView: ImageView? = null

    /**
     * These three are filled together by setSimpleCalendar1StateCompat. applyCalendarSpacing reads
     * the font of the day info and sets the margins of the day views.
     */
    private var simpleCalendar1Binding: SimpleCalendarBinding? = null
    private var simpleCalendar1DayInfo: ViewInfo? = null
    private var simpleCalendar1Days: ArrayList<TextView>? = null

    /** 桌面壁纸主色调，用于自动调整颜色亮度 */
    open var wallpaperColor: Int? = null

    /** weather_widget_2 字体资源目录，用于 onMeasure 中设置字体 */
    private var weatherWidget2ResFile: File? = null

    /** weather_widget_3 字体资源目录，用于 onMeasure 中设置字体 */
    private var weatherWidget3ResFile: File? = null

    /**
     * Created on each attach and removed from ThemeEventBus on detach. The same instance is kept
     * so removeObserver can match it.
     */
    var widgetApplyObserver: Observer<ThemeWidgetEvent>? = null

    /**
     * Loaded from shared preferences in updateType. When non-empty, it lets getFileInResCompat
     * choose a category subfolder, and it becomes the asset cache's key suffix.
     */
    @JvmField
    var widgetCategory: String? = null

    /**
     * Part of the preference key "pref_widget_category_<id>" that updateType reads. setAppWidget
     * assigns it before reloading.
     */
    @JvmField
    var widgetId: Int = 0

    var widgetType: String? = null

    /** 需要绘制圆形背景的"今天"格子信息 */
    private val todayCellInfoList = ArrayList<TodayCellInfo>()

    @JvmField
    internal val _spanLiveData = MutableLiveData<SpanInfo>()
    val spanLiveData: LiveData<SpanInfo> = _spanLiveData

    private val digitSlots = setOf("H1", "H2", "m1", "m2")

    /** ComposeWidgetView 持有独立的协程作用域（不绑定 lifecycleScope） */
    private val slotScopeField: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * SupervisorJob stops one failing child from cancelling the others. Main.immediate runs a
     * launched block at once when the caller is already on the main thread, so view updates made
     * inside these launches happen on the UI thread.
     */
    override fun getSlotScope(): CoroutineScope = slotScopeField

    @JvmField
    internal val configLoader = ClockStyleCache(context)
    private val assetLoaderField = ClockResourceCache(context)
    /**
     * Cache of drawables, typefaces and fonts shared by the helpers. updateType sets its key
     * prefix and suffix from the widget type and category before every reload.
     */
    override fun getAssetLoader(): ClockResourceCache = assetLoaderField
    private val viewInfoBinderField = ViewInfoBinder(this)
    override fun getViewInfoBinder(): ViewInfoBinder = viewInfoBinderField
    /**
     * Keeps the H1/H2/m1/m2 text views and digit images current. onVisibilityAggregated starts and
     * stops it, and onDetachedFromWindow stops it.
     */
    private val clockTickerController = ClockWidgetUpdater(this)
    /**
     * Scheduled on attach and when the window turns visible. It is cancelled on detach, for any
     * other window visibility, and at the start of parseCfg.
     */
    private val letterCircleCarouselController = WidgetRefreshScheduler(this)

    /**
     * Supplies the RAM, storage and alarm text for setTextViewText, and is shared with the battery
     * binder.
     */
    @JvmField
    val systemInfoProvider = BatteryRepository(this)
    /**
     * Receives battery broadcasts through the receiver that attach registers and detach
     * unregisters. It owns the battery image, time text and icons that parseCfg resets.
     */
    private val batteryController = BatteryWidgetBinder(this, systemInfoProvider)
    private val weatherController = WeatherWidgetRenderer(this)
    private val galleryCropController = WidgetPhotoController(this)
    private val musicController = MediaWidgetController(this)
    private val shortcutController = WidgetPackageResolver(this)
    private val lottieController = WidgetLottieLoader(this)

    /**
     * Number of grid units across the widget; spanYCell is the same for its height. Every
     * ViewPosition value is scaled by size / units, so x = 15 with 30 units starts halfway across,
     * and at 600 px wide one unit is 20 px.
     */
    var spanXCell = 30f
    var spanYCell = 30f

    /** 快捷方式 */
    private val shortcutInfoList = ArrayList<ShortcutRegion>()

    /** 整个面板的自定义组件点击区域 */
    private val panelWidgetRegionList = ArrayList<PanelWidgetRegion>()

    /**
     * Remains null unless the host activity was still below STARTED when this view was
     * constructed.
     */
    private var imageSelectorLauncher: ActivityResultLauncher<*>? = null

    init {
        // Only a ComponentActivity can register the picker. With any other context no launcher
        // exists, and picked images arrive only through onImageSelectorResultCompat.
        if (context is ComponentActivity) {
            // 生命周期到达 STARTED 后不能再注册结果回调
            val state = context.lifecycle.currentState
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                // The result is handled only when the code is RESULT_OK and both the path list and
                // the URI list are non-empty. Then the first URI goes to the PhotoView currently
                // focused in the gallery controller, and with no focused view it is dropped.
                imageSelectorLauncher = context.registerForActivityResult(PickImageContract(2)) { output ->
                    val result = output as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        if (data != null) {
                            val paths = data.getStringArrayListExtra("select_result")
                            val uris = data.getParcelableArrayListExtra<Uri>("select_result_uri")
                            if (paths != null && paths.isNotEmpty() && uris != null && uris.isNotEmpty()) {
                                val uri = uris[0]
                                val photoView = galleryCropController.photoView
                                if (photoView != null) {
                                    // post queues the hand-off on this view's message queue, so it
                                    // runs after the activity-result callback has returned.
                                    post { photoView.onImageSelected(uri) }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Passing this as root attaches the inflated layout, so the container becomes a child of
        // this view and findViewById can locate it.
        LayoutInflater.from(context).inflate(R.layout.widget_sdk_widget_container, this)
        mWidgetContainer = findViewById(R.id.widget_container)
        setBackgroundColor(Color.TRANSPARENT)
        mWidgetContainer.setBackgroundColor(Color.TRANSPARENT)
        // Children drawn outside their parent's bounds, or inside its padding, are not clipped.
        clipChildren = false
        clipToPadding = false
        // Returning true consumes every event, so the whole gesture keeps coming here. Only
        // ACTION_UP is tested against the tap regions. Event coordinates are relative to the
        // container, the same space the regions are computed in, because onMeasure sizes the
        // container exactly to the dimensions the regions use.
        mWidgetContainer.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                handlePanelWidgetClick(event.x, event.y)
            }

            true
        }
    }

    /**
     * Top-level views registered by layer renderers through registerChild. onMeasure sizes them in
     * this order, and collectPanelWidgetRegions reads their tags. parseCfg clears it first.
     */
    private var childs = ArrayList<View>()

    /**
     * Scratch paint used only by the font-size loops in applyChildMeasure and onMeasure. Its
     * textSize is overwritten before each use.
     */
    private val paint = TextPaint()

    /**
     * Passed as the type name to getFileInResCompat to choose the folder where
     * onBgUrlResourceCompat stores downloaded backgrounds.
     */
    val cacheBgDir = "cache_bg_dir"

    /**
     * Bitmaps from which onWindowVisibilityChanged picks one at random for refreshView each time
     * the window becomes visible.
     */
    var changeBgs: List<Bitmap> = ArrayList()

    /**
     * Overwritten by setAdapterWallpaperColor and returned by desktopTextColorValue.
     */
    private var desktopTextColor: Int = 0xFF123456.toInt()

    /**
     * When false, onAttachedToWindow still creates and stores the observer but never subscribes it
     * to ThemeEventBus.
     */
    var autoApplyThemeWidgetEvent = true

    override fun getFreeStyleWidgetViewCompat(): FreeStyleView? = freeStyleWidgetView

    override fun setFreeStyleWidgetViewCompat(value: FreeStyleView?) {
        freeStyleWidgetView = value
    }

    override fun getHostBean(): ClockFreeStyleBean? = mClockFreeStyleBean

    override fun getHostContext(): Context = context

    override fun getHostView(): View = this

    open val hostWidgetCategory: String?
        get() = widgetCategory

    override fun getHostWidgetId(): Int = widgetId

    override fun getHostWidgetType(): String? = widgetType

    override fun getWidgetContainer(): FrameLayout = mWidgetContainer

    /**
     * Turns a grid-unit ViewPosition into pixels for one child and then measures it. Width 10 at
     * maxWidth 600 and 30 units gives 10 × 20 = 200 px. A width or height of zero or less leaves
     * the existing layout param. Text views tagged with a positive text_size get a font size
     * shrunk to fit. The position's x and y become margins.
     */
    private fun applyChildMeasure(child: View, position: ViewPosition, maxWidth: Int, maxHeight: Int) {
        if (position.width > 0f) {
            child.layoutParams.width = (position.width * (maxWidth / spanXCell)).toInt()
        }
        if (position.height > 0f) {
            child.layoutParams.height = (position.height * (maxHeight / spanYCell)).toInt()
        }
        if (child is TextView) {
            val tag = child.tag
            if (tag is ViewInfo) {
                val textSize = tag.text_size
                if (textSize > 0f) {
                    // With a fixed height, the target is 1.31 grid rows per text_size unit; at 600
                    // px high, 30 units and text_size 2 that is 20 × 2 × 1.31 = 52.4 px. The size
                    // then drops 2 px per step until the ascent-descent height fits that target
                    // and the full top-to-bottom line fits the view height.
                    if (child.layoutParams.height > 0) {
                        // 按行高缩小字号，直到文字高度不超过可用高度
                        val maxTextHeight = maxHeight / spanYCell * textSize * 1.31f
                        paint.textSize = maxTextHeight
                        var textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                        var bottom = paint.fontMetrics.bottom
                        var top = paint.fontMetrics.top
                        while (textHeight > maxTextHeight || bottom - top > child.layoutParams.height) {
                            paint.textSize = paint.textSize - 2f
                            textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                            bottom = paint.fontMetrics.bottom
                            top = paint.fontMetrics.top
                        }
                        // The size is set in pixels because it came from paint metrics. The other
                        // branch starts in sp instead.
                        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
                        if (tag.text_font.length > 0) {
                            applyFontSpecificSizeAdjustment(child, tag.text_font)
                        }
                    } else {
                        // Without a fixed height the start size is text_size × 20 sp. The loop
                        // shrinks the view's own paint against the same 1.31-row limit, and the
                        // view is then measured with no bounds so it wraps its text.
                        val maxTextHeight = maxHeight / spanYCell * textSize * 1.31f
                        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 20f)
                        var descent = child.paint.fontMetrics.descent
                        var ascent = child.paint.fontMetrics.ascent
                        while (descent - ascent > maxTextHeight) {
                            child.paint.textSize = child.paint.textSize - 2f
                            descent = child.paint.fontMetrics.descent
                            ascent = child.paint.fontMetrics.ascent
                        }
                        if (tag.text_font.length > 0) {
                            applyFontSpecificSizeAdjustment(child, tag.text_font)
                        }
                        // A spec of 0 means UNSPECIFIED with size 0, so the text view reports its
                        // natural size.
                        child.measure(0, 0)
                    }
                }
            }
        }
        // Only MarginLayoutParams can carry the offset, so a child whose params lack margins is
        // sized but not moved.
        if (child.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = (position.x * (maxWidth / spanXCell)).toInt()
            params.topMargin = (position.y * (maxHeight / spanYCell)).toInt()
            // Inside a ConstraintLayout, start and top are pinned to the parent (0 is PARENT_ID)
            // and end and bottom are cleared (-1 is UNSET). The margins alone then place the
            // child, and dim_ratio can derive one side from the other. Biases of 0 keep it at the
            // top-start corner.
            if (child.parent is ConstraintLayout) {
                val constraintParams = child.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.topToTop = 0
                constraintParams.startToStart = 0
                constraintParams.dimensionRatio = position.dim_ratio
                constraintParams.bottomToBottom = -1
                constraintParams.endToEnd = -1
                constraintParams.verticalBias = 0f
                constraintParams.horizontalBias = 0f
                child.layoutParams = constraintParams
            }
        }
        // A positive size is measured EXACTLY. Anything else (wrap, match or an untouched zero) is
        // measured UNSPECIFIED, so the child picks its own size.
        child.measure(
            if (child.layoutParams.width > 0) {
                View.MeasureSpec.makeMeasureSpec(child.layoutParams.width, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            },
            if (child.layoutParams.height > 0) {
                View.MeasureSpec.makeMeasureSpec(child.layoutParams.height, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
        )
    }

    /**
     * Called only after the final text size has been set, so the size loops never see its changes.
     */
    private fun applyFontSpecificSizeAdjustment(tv: TextView, textFont: String) {
        ViewInfoBinder.applyFontStyle(tv, textFont)
    }

    private fun calcManualText(text: String): String {
        return ViewInfoBinder.resolveDatePattern(text)
    }

    /** 计算 view 相对组件容器的区域 */
    private fun calculateRegionFromView(view: View, maxWidth: Int, maxHeight: Int): RectRegion? {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            var parentView: View? = view.parent as? View
            var parentLocation = IntArray(2)
            while (parentView != null && parentView !== mWidgetContainer) {
                parentLocation = IntArray(2)
                parentView.getLocationOnScreen(parentLocation)
                parentView = parentView.parent as? View
            }
            val left = (location[0] - parentLocation[0]).toFloat()
            val top = (location[1] - parentLocation[1]).toFloat()
            return RectRegion(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }
        return null
    }

    /** 收集电池组件内带 ViewInfo 的子视图点击区域 */
    private fun collectBatteryWidgetRegions(parent: View, layerType: String?, maxWidth: Int, maxHeight: Int) {
        // Walks ViewInfo-tagged children depth-first. A position with positive width and height
        // gives a region from grid units alone. A position with only a non-negative origin takes
        // its size from the measured view, and an unmeasured view adds nothing. Only ViewGroups
        // that carry a ViewInfo themselves are descended into.
        if (parent is ViewGroup) {
            for (k in 0 until parent.childCount) {
                val childView = parent.getChildAt(k)
                val childViewInfo = childView.tag
                if (childViewInfo is ViewInfo) {
                    val pos = childViewInfo.position

                    if (pos != null && pos.width > 0f && pos.height > 0f) {

                        // Example: position (5, 10, 8, 4) at 600×300 with 30×30 units gives 20 px
                        // by 10 px per unit, so left 100, top 100, right 260, bottom 140.
                        val left = pos.x * (maxWidth / spanXCell)
                        val top = pos.y * (maxHeight / spanYCell)
                        val right = pos.width * (maxWidth / spanXCell) + left
                        val bottom = pos.height * (maxHeight / spanYCell) + top

                        panelWidgetRegionList.add(
                            PanelWidgetRegion(
                                layerType, childViewInfo, left, top, right, bottom
                            )
                        )
                    } else if (pos != null && pos.x >= 0f && pos.y >= 0f) {
                        if (childView.measuredWidth > 0 && childView.measuredHeight > 0) {

                            val left = pos.x * (maxWidth / spanXCell)
                            val top = pos.y * (maxHeight / spanYCell)
                            val right = left + childView.measuredWidth
                            val bottom = top + childView.measuredHeight

                            panelWidgetRegionList.add(
                                PanelWidgetRegion(
                                    layerType, childViewInfo, left, top, right, bottom
                                )
                            )
                        }
                    }
                    if (childView is ViewGroup) {
                        collectBatteryWidgetRegions(childView, layerType, maxWidth, maxHeight)
                    }
                }
            }
        }
    }

    /** 按图层配置中的 ViewInfo 坐标收集倒计时组件的点击区域 */
    private fun collectCountdownWidgetRegions(
        parent: View, layerType: String?, layer: ClockFreeStyleLayerBean, maxWidth: Int, maxHeight: Int
    ) {
        // Iterates the layer's configured ViewInfos rather than the child views. For an
        // origin-only position it finds the rendered view by id or text and borrows that view's
        // measured size. A view not found or not yet measured adds no region.
        layer.views?.forEach { viewInfo ->
            val pos = viewInfo.position
            if (pos != null && pos.width > 0f && pos.height > 0f) {
                val left = pos.x * (maxWidth / spanXCell)
                val top = pos.y * (maxHeight / spanYCell)
                val right = pos.width * (maxWidth / spanXCell) + left
                val bottom = pos.height * (maxHeight / spanYCell) + top

                panelWidgetRegionList.add(
                    PanelWidgetRegion(
                        layerType, viewInfo, left, top, right, bottom
                    )
                )
            } else if (pos != null && pos.x >= 0f && pos.y >= 0f && parent is ViewGroup) {
                val foundView = findViewByViewInfo(parent, viewInfo)
                if (foundView != null && foundView.measuredWidth > 0 && foundView.measuredHeight > 0) {
                    val left = pos.x * (maxWidth / spanXCell)
                    val top = pos.y * (maxHeight / spanYCell)
                    val right = left + foundView.measuredWidth
                    val bottom = top + foundView.measuredHeight

                    panelWidgetRegionList.add(
                        PanelWidgetRegion(
                            layerType, viewInfo, left, top, right, bottom
                        )
                    )
                }
            }
        }
    }

    /**
     * Swaps only the 24-hour "HH" for "hh", so "HH:mm" becomes "hh:mm". An am/pm marker is not
     * added.
     */
    private fun convertTo12HourFormat(format: String): String {
        return format.replace("HH", "hh")
    }

    /** 异步计算文本后填入 [textView] */
    private fun fillTextAsync(textView: TextView, build: suspend () -> String) {
        // build runs inside slotScope on Main.immediate, so the text is set on the main thread. If
        // detach cancels the coroutine first, the view keeps its previous text.
        slotScope.launch {
            textView.text = build()
        }
    }

    private suspend fun findResFile(bg: String, resParentFile: File): File? {
        return assetLoader.loadFontFile(bg, resParentFile)
    }

    /**
     * Depth-first search that returns the first tagged view whose view_id or text equals the
     * target's. Either field is enough, so two views with the same text resolve to whichever comes
     * first in child order.
     */
    private fun findViewByViewInfo(parent: ViewGroup, targetViewInfo: ViewInfo): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.tag is ViewInfo) {
                val viewInfo = child.tag as ViewInfo
                // 按 view_id 或 text 匹配
                if (viewInfo.view_id == targetViewInfo.view_id || viewInfo.text == targetViewInfo.text) {
                    return child
                }
            }
            if (child is ViewGroup) {
                val found = findViewByViewInfo(child, targetViewInfo)
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * 获取背景 Drawable。优先使用内存缓存，
     * 缓存未命中时返回透明占位并在协程中异步加载，加载完成后交给 [apply]。
     */
    private fun getBgDrawable(bg: String, resParentFile: File, apply: (Drawable) -> Unit): Drawable {

        // On a cache hit, apply runs at once with a copy made from the cached constant state (or
        // the shared instance if there is none), and that same drawable is returned. On a miss the
        // returned ColorDrawable(0) is fully transparent. apply runs later only if loading yields
        // a drawable, and never if detach cancels the load.
        val assetLoader = assetLoader

        val cacheKey = assetLoader.drawableKey(resParentFile, bg)
        var cached: Drawable? = assetLoader.drawableCache[cacheKey]
        if (cached != null) {
            // 克隆一份避免多个 view 共享同一个 drawable 状态
            val clone = cached.constantState?.newDrawable(assetLoader.context.resources)
            if (clone != null) cached = clone
        } else {
            cached = null
        }
        if (cached != null) {
            apply(cached)
            return cached
        }

        slotScope.launch {
            val drawable = assetLoader.loadDrawable(bg, resParentFile)
            if (drawable != null) {
                apply(drawable)
            }
        }

        return ColorDrawable(0)
    }

    private fun getDaySuffix(day: Int): String {
        return ViewInfoBinder.ordinalSuffix(day)
    }

    private fun inflaterItemView(viewType: String, layoutInflater: LayoutInflater, text: String = ""): View? {
        return viewInfoBinder.createCustomView(viewType, layoutInflater, text)
    }

    /** 是否为时间相关的文字（点击时打开时钟应用） */
    private fun isSpecialTextClock(viewInfo: ViewInfo?): Boolean {
        // True for a TextClock or TextView whose text is a digit slot, contains HH, mm, ss, hh or
        // a lowercase "a", or is the today-progress or alarm key. The "a" test matches words too,
        // so a text such as "Day" counts as time-like.
        if (viewInfo != null && (viewInfo.view_type == "TextClock" || viewInfo.view_type == "TextView")) {
            val text = viewInfo.text
            if (setOf("H1", "H2", "m1", "m2").contains(text) || text.contains("HH") || text.contains("mm")
                || text.contains("ss") || text.contains("hh") || text.contains("a") || text.contains("aa")
                || text == "today_length" || text == "latest_alarm"
            ) {
                return true
            }
        }
        return false
    }

    suspend fun parseCfg() {

        // Resets every registry the last render filled before the container is emptied, so no
        // helper keeps a view from the old layout. This covers children, today cells, ticker
        // slots, battery and music views, wallpaper text views and carousel items. Music tracking
        // stops before its views are dropped.
        childs.clear()
        todayCellInfoList.clear()
        clockTickerController.textViews.clear()
        clockTickerController.digitImages.clear()
        batteryController.batteryImage = null
        batteryController.timeText = null
        batteryController.batteryIcons.clear()
        musicController.stopTracking()
        musicController.playOrPause = null
        musicController.nextView = null
        musicController.albumText = null
        viewInfoBinder.wallpaperTextViews.clear()
        letterCircleCarouselController.items.clear()
        letterCircleCarouselController.cancelRefresh()

        mWidgetContainer.removeAllViews()

        // A null bean stops here, after the reset, so the widget is left empty.
        val bean = mClockFreeStyleBean ?: return

        // Resolving the folder reads preferences and checks whether files exist, so it runs on the
        // IO dispatcher.
        val resParentFile = withContext(Dispatchers.IO) {
            getFileInResCompat(context, bean.name)
        }

        // 遍历图层，交给各自类型注册的渲染器处理
        bean.layer?.forEach { layer ->
            val handler = layer.type?.let { HandlerRegistry.handlersByName[it] }
            // After withContext the code is back on the caller's dispatcher. When launched from
            // slotScope, handlers therefore build views on the main thread. A layer whose type is
            // null or has no registered handler is skipped silently.
            handler?.render(this, layer, resParentFile)
        }

        // Kept under the name isTransparentBg. getColorByRole reads this flag to decide whether
        // primary and secondary colours are adapted to wallpaperColor.
        isTransparentBg = assetLoader.hasOpaqueBackground(bean, resParentFile)
    }

    private fun parseGravity(gravityStr: String): Int {
        return ViewInfoBinder.parseGravity(gravityStr)
    }

    private fun parseViewInfoAsync(info: ViewInfo, view: View, resParentFile: File) {
        slotScope.launch {
            viewInfoBinder.bindWidgetInfo(info, view, resParentFile)
        }
    }

    private fun registerDigitImageView(info: ViewInfo, imageView: ImageView) {
        // A non-empty role_color is resolved through colorGroup and picks the icon nearest to that
        // colour; otherwise clock_color is looked up by name. A failed lookup registers an empty
        // name. Registering under info.text replaces any earlier image for the same slot, and
        // updateTime runs immediately instead of waiting for the next tick.
        val roleColor = AdUtils.resolveRoleColor(colorGroup, info.role_color, 0)
        val digitColor = if (info.role_color.length > 0) {
            ThemeIconRegistry.findByNameOrNearestColor(null, roleColor)
        } else {
            ThemeIconRegistry.findByNameOrNearestColor(info.clock_color, null)
        }
        AppLogger.tag("ComposeDigitClock")
        AppLogger.log()
        clockTickerController.digitImages[info.text] = ClockDigitView(imageView, digitColor?.name ?: "")
        clockTickerController.updateTime()
    }

    private suspend fun resolveTypeface(textFont: String, resParentFile: File): Typeface? {
        return assetLoader.loadTypeface(textFont, resParentFile)
    }

    /**
     * 设置字体，优先同步使用缓存，若未命中则在协程中加载。
     */
    private fun setTextFont(tv: TextView, textFont: String, resParentFile: File) {
        // A cached Typeface.DEFAULT counts as a hit and leaves the view's current typeface
        // untouched. Only a true miss launches applyTypeface in the host's scope.
        val host = viewInfoBinder.widgetView
        val cached = host.assetLoader.getCachedTypeface(resParentFile, textFont)
        if (cached != null) {
            if (cached != Typeface.DEFAULT) tv.typeface = cached
            return
        }
        host.slotScope.launch {
            viewInfoBinder.applyTypeface(tv, textFont, resParentFile)
        }
    }

    /**
     * 仅在 Typeface 缓存已命中时设置字体。
     */
    private fun setTextFontCached(tv: TextView, textFont: String, resParentFile: File) {
        // Never loads anything. It is called from onMeasure, so on a miss the font appears only
        // after some other path has cached it.
        val cached = viewInfoBinder.widgetView.assetLoader.getCachedTypeface(resParentFile, textFont)
        if (cached != null && cached != Typeface.DEFAULT) tv.typeface = cached
    }

    private fun setTextViewText(text: String, textView: TextView) {
        AppLogger.tag(TAG)
        AppLogger.log()

        // Chooses a branch by exact key. Date keys are computed once from the current Calendar and
        // are not refreshed here. Digit keys go to the clock ticker. Battery, RAM, storage and
        // alarm text are filled asynchronously. Any other text is shown as it is.
        when (text) {
            TEXT_FORMAT_BATTERY -> {
                batteryController.timeText = textView
                fillTextAsync(textView) { batteryController.bindLayerText() }
            }

            TEXT_FORMAT_DAY_1 -> {
                val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

                val year = Calendar.getInstance().get(Calendar.YEAR)

                // 判断是否为闰年
                val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)

                // In a leap year, 14 February becomes "Day: 45/366".
                textView.text = text.replace("ddd/day", "$day/${(if (isLeapYear) 366 else 365)}")
            }

            TEXT_FORMAT_WEEK -> {

                val today = Calendar.getInstance()

                // 1. 月份英文（MMM）
                val monthShort = DateFormat.format("MMM", today).toString()

                // 2. 日期数字 + 后缀
                val day = today.get(Calendar.DAY_OF_MONTH)

                val daySuffix = getDaySuffix(today.get(Calendar.DAY_OF_MONTH))

                // 3. 星期英文简写（EEE）
                val weekDayShort = DateFormat.format("EEE", today).toString()

                // Month and weekday names come from DateFormat in the default locale, and two
                // spaces follow the comma.
                textView.text = "$monthShort $day$daySuffix,  $weekDayShort"
            }

            TEXT_FORMAT_HOUR_FIRST, TEXT_FORMAT_HOUR_SECOND, TEXT_FORMAT_MINUTE_FIRST, TEXT_FORMAT_MINUTE_SECOND -> {
                // 将当前 TextView 登记到时钟管理器，由统一定时器驱动更新
                clockTickerController.textViews[text] = textView
                // updateTime fills the new view straight away. A later registration for the same
                // key replaces the earlier view.
                clockTickerController.updateTime()
            }

            TEXT_FORMAT_WEEK_1, TEXT_FORMAT_WEEK_2, TEXT_FORMAT_WEEK_3, TEXT_FORMAT_WEEK_4, TEXT_FORMAT_WEEK_5 -> {
                // WEEK_OF_YEAR follows the default Calendar's first-day-of-week and minimal-days
                // rules, so the same date can give different numbers in different locales. A
                // week-7 date turns "Wk ww" into "Wk 7".
                val week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
                textView.text = text.replace("ww", "$week")
            }

            TEXT_FORMAT_DAY_2 -> {
                val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                textView.text = text.replace("ddd", day.toString())
            }

            TEXT_FORMAT_RAM -> {
                fillTextAsync(textView) { systemInfoProvider.ramText() }
            }

            TEXT_FORMAT_COUNTDOWN_NEW_YEAR -> {
                // 距元旦的天数
                val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Leap years add one day. On 31 December of a common year (day 365) this shows
                // "1", and on 1 January it shows "365".
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    textView.text = (367 - dayOfYear).toString()
                } else {
                    textView.text = (366 - dayOfYear).toString()
                }
            }

            TEXT_FORMAT_TODAY -> {
                // 今天已过去的百分比
                val minutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 +
                    Calendar.getInstance().get(Calendar.MINUTE)
                // Minutes since midnight out of 1440, truncated. 06:30 is 390 minutes, 27.08 %,
                // shown as 27.
                CommonUtils.setIndexedText((minutes / 1440f * 100f).toInt(), "%", textView)
            }

            TEXT_LATEST_ALARM -> {
                fillTextAsync(textView) { systemInfoProvider.latestAlarmText() }
            }

            TEXT_FORMAT_STORAGE -> {
                fillTextAsync(textView) { systemInfoProvider.storageText() }
            }

            else -> {
                // 以 ";;" 分割的引言文案，每次随机取一条
                if (text.contains(";;")) {
                    // Every part is stored and one is chosen at random on each call, so a reload
                    // can show a different quote. An empty part, as in "a;;;;b", can be chosen and
                    // shows blank.
                    quoteTexts = text.split(";;")
                    textView.text = text.split(";;").random(Random)
                } else {
                    textView.text = text
                }
            }

        }
    }

    override fun addTodayCellInfoCompat(
        cellView: TextView,
        originalBackground: Drawable?,
        circleColor: String,
        textColor: String,
        gridLayout: GridLayout,
        dateRowCount: Int
    ) {
        // Queues a cell for applyTodayCircleBackground. The queue is emptied by parseCfg, and each
        // entry is removed once it has been styled.
        todayCellInfoList.add(
            TodayCellInfo(cellView, originalBackground, circleColor, textColor, gridLayout, dateRowCount)
        )
    }

    /**
     * 设置简单日历日期项的上边距：容器高度 × 0.1（Itim 字体为 0.05）。
     */
    @JvmOverloads
    fun applyCalendarSpacing(
        containerWidth: Int = mWidgetContainer.measuredWidth,
        containerHeight: Int = mWidgetContainer.measuredHeight
    ) {
        // Does nothing until the container has a height and day views are registered. A 400 px
        // container gives a 40 px top margin, or 20 px when the day font name contains Itim. Every
        // day view needs LinearLayout.LayoutParams, or the cast throws.
        if (containerHeight <= 0 || simpleCalendar1Days == null) return
        val fontName = simpleCalendar1DayInfo?.text_font
        val isItimFont = fontName != null && fontName.contains("Itim")
        val value = if (isItimFont) 0.05f else 0.1f
        val spacing = (containerHeight * value).toInt()
        simpleCalendar1Days?.forEach { view ->
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = spacing
            view.layoutParams = lp
        }
    }

    fun applyPhotoMask(iv: ImageView, uri: Uri, maskBitmap: Bitmap?, upper: Bitmap?, name: String) {
        // The crop and mask run in a coroutine launched in the controller's host scope. The caller
        // does not wait, and iv is updated whenever the crop finishes.
        val controller = galleryCropController
        controller.widgetView.slotScope.launch {
            controller.cropPhotoWithMask(uri, maskBitmap, iv, upper, name)
        }
    }

    /**
     * 给已收集的"今天"格子应用圆形背景。
     * TextView 尚未 measure 时用 GridLayout 尺寸估算，仍无尺寸则在下一次布局完成后重试。
     */
    fun applyTodayCircleBackground() {
        if (todayCellInfoList.isEmpty()) return

        val iter = todayCellInfoList.iterator()
        var hasUnmeasured = false
        while (iter.hasNext()) {
            val info = iter.next()
            val textView = info.cellView
            val textColor = info.textColor
            val grid = info.gridLayout

            // Fallback estimate for an unmeasured cell: a 700×500 grid with 5 date rows gives
            // cells 100 px wide and 80 px tall. The grid's width is split over 7 columns and 0.8
            // of its height over the rows.
            var measuredW = textView.measuredWidth
            var measuredH = textView.measuredHeight
            if (measuredW <= 0 || measuredH <= 0) {
                val gridW = grid.measuredWidth
                val gridH = grid.measuredHeight
                if (gridW > 0 && gridH > 0) {
                    measuredW = gridW / 7
                    measuredH = (gridH * 0.8f / info.dateRowCount).toInt()
                }
            }
            if (measuredW <= 0 || measuredH <= 0) {
                hasUnmeasured = true
                continue
            }

            val circleDrawable = GradientDrawable()
            circleDrawable.shape = GradientDrawable.OVAL
            try {
                // A colour string that cannot be parsed gives a transparent circle instead of
                // aborting the pass.
                circleDrawable.setColor(Color.parseColor(info.circleColor))
            } catch (_: Exception) {
                circleDrawable.setColor(Color.TRANSPARENT)
            }
            // 圆的直径为格子高度的 0.9，居中放置
            val insetH = (measuredH * 0.9f).toInt()
            // A 100×80 cell gets a 72 px circle with 14 px insets left and right and 4 px top and
            // bottom. A cell narrower than the circle gets zero side insets, so the oval is
            // stretched to the cell's width.
            val insetW = (measuredW - insetH) / 2
            val insetVertical = (measuredH - insetH) / 2

            val resultDrawable = InsetDrawable(
                circleDrawable,
                insetW.coerceAtLeast(0),
                insetVertical.coerceAtLeast(0),
                insetW.coerceAtLeast(0),
                insetVertical.coerceAtLeast(0),
            )

            val originalBg = info.originalBackground
            // The original background stays underneath, so the circle is drawn over it.
            val layerList: Array<out Drawable> = if (originalBg != null) {
                arrayOf(originalBg, resultDrawable)
            } else {
                arrayOf(resultDrawable)
            }
            textView.background = LayerDrawable(layerList)
            // Centring with zero padding keeps the number in the middle of the circle.
            textView.gravity = Gravity.CENTER
            textView.setPadding(0, 0, 0, 0)
            if (textColor.isNotEmpty()) {
                // A text colour that cannot be parsed is ignored, and the current colour stays.
                runCatching {
                    textView.setTextColor(Color.parseColor(textColor))
                }
            }
            // Removed only after styling, so entries skipped as unmeasured stay for the retry
            // after layout.
            iter.remove()
        }

        // 有 TextView 尚未 measure 时，布局完成后重试
        if (hasUnmeasured) {
            // The listener removes itself before retrying; a retry that still finds unmeasured
            // cells registers a new one.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    applyTodayCircleBackground()
                }
            })
        }
    }

    override suspend fun bindLottieViewCompat(lottieView: LottieAnimationView, info: ViewInfo, resParentFile: File) {
        lottieController.loadAnimation(lottieView, info, resParentFile)
    }

    override suspend fun bindPhotoViewInfoCompat(info: ViewInfo, view: View, resParentFile: File) {
        galleryCropController.applyViewInfo(info, view, resParentFile)
    }

    fun clearPanelWidgetRegionList() {
        this.panelWidgetRegionList.clear()
    }

    fun clearShortcutInfoList() {
        this.shortcutInfoList.clear()
    }

    fun collectPanelWidgetRegions(maxWidth: Int, maxHeight: Int) {
        // Rebuilds the whole tap-region list from childs, using the corrected size from onMeasure.
        // Only custom text clocks, battery, countdown, both calendars and a standalone RAM text
        // add regions. Taps on any other view match nothing.
        clearPanelWidgetRegionList()
        for (child in childs) {
            when (val obj = child.tag) {
                // 组件容器视图，tag 是 ClockFreeStyleLayerBean
                is ClockFreeStyleLayerBean -> {
                    val layerType = obj.type
                    val layerPosition = obj.position
                    when (layerType) {
                        // 自定义文本时钟：按每个 ViewInfo 的坐标注册区域
                        CUSTOM_TEXT_CLOCK_TYPE -> {
                            obj.views?.forEach { viewInfo ->
                                val pos = viewInfo.position
                                if (pos != null && pos.width > 0f && pos.height > 0f) {
                                    val left = pos.x * (maxWidth / spanXCell)
                                    val top = pos.y * (maxHeight / spanYCell)
                                    val right = pos.width * (maxWidth / spanXCell) + left
                                    val bottom = pos.height * (maxHeight / spanYCell) + top
                                    panelWidgetRegionList.add(
                                        PanelWidgetRegion(
                                            CUSTOM_TEXT_CLOCK_TYPE,
                                            viewInfo,
                                            left,
                                            top,
                                            right,
                                            bottom
                                        )
                                    )
                                } else if (pos != null && pos.x >= 0f && pos.y >= 0f) {
                                    // The cast needs the custom text clock layer to be rendered as
                                    // a ViewGroup and throws otherwise.
                                    val foundView = findViewByViewInfo(child as ViewGroup, viewInfo)
                                    if (foundView != null && foundView.measuredWidth > 0 && foundView.measuredHeight > 0) {
                                        val left = pos.x * (maxWidth / spanXCell)
                                        val top = pos.y * (maxHeight / spanYCell)
                                        val right = left + foundView.measuredWidth
                                        val bottom = top + foundView.measuredHeight
                                        panelWidgetRegionList.add(
                                            PanelWidgetRegion(
                                                CUSTOM_TEXT_CLOCK_TYPE,
                                                viewInfo,
                                                left,
                                                top,
                                                right,
                                                bottom
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // 电池组件：注册子视图区域
                        BATTERY_WIDGET_1_TYPE -> {
                            collectBatteryWidgetRegions(child, layerType, maxWidth, maxHeight)
                        }
                        // 倒计时组件：按图层配置中的坐标注册
                        COUNTDOWN_WIDGET_1_TYPE -> {
                            collectCountdownWidgetRegions(child, layerType, obj, maxWidth, maxHeight)
                        }

                        // 复杂日历，简单日历：注册整个容器区域
                        COMPLETE_CALENDAR_1_TYPE, SIMPLE_CALENDAR_1_TYPE -> {
                            // A calendar registers its whole layer box with no ViewInfo, so any
                            // tap inside opens the calendar unless a smaller region also contains
                            // the point.
                            if (layerPosition != null && layerPosition.width > 0f && layerPosition.height > 0f) {
                                val left = layerPosition.x * (maxWidth / spanXCell)
                                val top = layerPosition.y * (maxHeight / spanYCell)
                                val right = layerPosition.width * (maxWidth / spanXCell) + left
                                val bottom = layerPosition.height * (maxHeight / spanYCell) + top
                                panelWidgetRegionList.add(
                                    PanelWidgetRegion(
                                        layerType, null, left, top, right, bottom
                                    )
                                )
                            }
                        }
                    }
                }
                // 单独的 TextView 或 ImageView
                is ViewInfo -> {
                    if (obj.text == TEXT_FORMAT_RAM) {
                        val pos = obj.position
                        if (pos != null && pos.width > 0f && pos.height > 0f) {
                            val left = pos.x * (maxWidth / spanXCell)
                            val top = pos.y * (maxHeight / spanYCell)
                            val right = pos.width * (maxWidth / spanXCell) + left
                            val bottom = pos.height * (maxHeight / spanYCell) + top
                            panelWidgetRegionList.add(
                                PanelWidgetRegion(TEXT_FORMAT_RAM, obj, left, top, right, bottom)
                            )
                        } else if (pos != null && pos.x >= 0f && pos.y >= 0f) {
                            // Size comes from the child's measured size. An unmeasured child adds
                            // a zero-size region that only its exact origin can hit.
                            val left = pos.x * (maxWidth / spanXCell)
                            val top = pos.y * (maxHeight / spanYCell)
                            val right = left + child.measuredWidth
                            val bottom = top + child.measuredHeight
                            panelWidgetRegionList.add(
                                PanelWidgetRegion(TEXT_FORMAT_RAM, obj, left, top, right, bottom)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun configGalleryCompat(iv: ImageView, mask: Drawable?, maskName: String, maskFilePath: String?) {
        // Acts only when the host context is a BaseActivity. The mask name up to its first dot
        // becomes the background name, so "mask_round.png" gives "mask_round". Only a
        // BitmapDrawable mask passes its bitmap on; any other mask passes null.
        val controller = galleryCropController
        val host = controller.widgetView
        if (host.hostContext is BaseActivity) {
            val maskBitmap = if (mask is BitmapDrawable) mask.bitmap else null
            val bgName = maskName.split(".")[0]
            host.slotScope.launch {
                controller.configureGallery(iv, bgName, maskBitmap, maskFilePath)
            }
        }
    }

    override fun configMusicCompat() {
        musicController.startTracking()
    }

    override fun createPhotoViewCompat(): View {
        // Each PhotoView created here is queued in the controller's pendingViews before being
        // returned for the renderer to place.
        val controller = galleryCropController
        val host = controller.widgetView
        val photoView = PhotoView(host.hostContext, host.hostWidgetType, host.hostWidgetId, host)
        controller.pendingViews.add(photoView)
        return photoView
    }

    override fun desktopTextColorValue(): Int {
        return desktopTextColor
    }

    /**
     * Builds a fresh list on every call by collecting every Lottie view found from this view.
     */
    fun getAllLottieViews(): List<LottieAnimationView> {
        val list = ArrayList<LottieAnimationView>()
        WidgetLottieLoader.collectLottieViews(this, list)
        return list
    }

    @JvmOverloads
    override fun getColorByRole(role: String, defColor: Int): Int {
        // The role is resolved through colorGroup, with defColor as the fallback. Only "primary"
        // and "secondary" are adapted, and only when wallpaperColor is known and isTransparentBg
        // is true. If findContrastingColor throws, the unadapted colour is returned.
        val resolvedColor = AdUtils.resolveRoleColor(colorGroup, role, defColor)
        AppLogger.tag(TAG)
        AppLogger.log()
        val adaptColor = wallpaperColor
        // 透明背景时，对 primary 和 secondary 颜色按壁纸主色调自动适配亮度
        if (adaptColor != null) {
            if (isTransparentBg && (role == "primary" || role == "secondary")) {
                try {
                    val adaptedColor = SlideTransition.findContrastingColor(resolvedColor, adaptColor)
                    AppLogger.tag(TAG)
                    AppLogger.log()
                    return adaptedColor
                } catch (_: Throwable) {
                    return resolvedColor
                }
            }
        }
        return resolvedColor
    }

    /**
     * Uses the category subfolder when widgetCategory is non-empty and that folder exists.
     * Otherwise it returns the plain folder for the type, whether or not that folder exists.
     */
    fun getFileInResCompat(context: Context, widgetType: String): File {
        val widgetCategory = widgetCategory
        if (!widgetCategory.isNullOrEmpty()) {
            val file = PrefUtils.getResSubFile(context, widgetCategory, widgetType)
            if (file.exists()) return file
        }
        return PrefUtils.getResFile(context, widgetType)
    }

    /**
     * Returns the backing list itself; the next measure clears and refills it.
     */
    fun getPanelWidgetRegionList(): List<PanelWidgetRegion> {
        return this.panelWidgetRegionList
    }

    fun getShortcutInfoList(): List<ShortcutRegion> {
        return this.shortcutInfoList
    }

    fun getTitle(): String {
        return mClockFreeStyleBean?.name ?: ""
    }

    /** 找出点击点所在面积最小的区域，并打开对应的系统页面 */
    fun handlePanelWidgetClick(x: Float, y: Float) {
        // Edges are inclusive. Among overlapping hits the smallest area wins, so a RAM text inside
        // a calendar opens memory settings. Equal areas go to the region added first. Region types
        // with no branch below, such as a custom text clock's, are ignored.
        val hitRegions = panelWidgetRegionList.filter {
            x >= it.left && x <= it.right && y >= it.top && y <= it.bottom
        }
        if (hitRegions.isEmpty()) return
        val region = hitRegions.minByOrNull { (it.bottom - it.top) * (it.right - it.left) }
        if (region != null) {
            when (region.layerType) {
                COMPLETE_CALENDAR_1_TYPE, COUNTDOWN_WIDGET_1_TYPE, SIMPLE_CALENDAR_1_TYPE -> openCalendarApp()
                TEXT_FORMAT_RAM -> openMemorySettings()
                CUSTOM_TEXT_CLOCK_TYPE -> {
                    if (isSpecialTextClock(region.viewInfo)) {
                        openClockApp()
                    } else {
                        openCalendarApp()
                    }
                }

                BATTERY_WIDGET_1_TYPE -> openBatterySettings()
            }
        }
    }

    override fun isPhotoViewCompat(view: View): Boolean {
        return view is PhotoView
    }

    override fun launchShortcutAppCompat(bgName: String) {
        // Resolution and launch run in a coroutine of the controller's host scope, so the caller
        // returns at once.
        val controller = shortcutController
        controller.hostView.slotScope.launch {
            controller.launchShortcutApp(bgName)
        }
    }

    /**
     * runCatching swallows a failed registration. RECEIVER_NOT_EXPORTED limits the receiver to
     * broadcasts from the system or this app, and ACTION_BATTERY_CHANGED is a system broadcast, so
     * it still arrives.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val battery = batteryController
        runCatching {
            ContextCompat.registerReceiver(
                battery.widgetView.hostContext,
                battery.batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        changeBgs.randomOrNull(Random)

        val observer = Observer<ThemeWidgetEvent> { }
        widgetApplyObserver = observer
        // observeForever needs no lifecycle owner, so the subscription lasts until
        // onDetachedFromWindow removes it.
        if (autoApplyThemeWidgetEvent) {
            ThemeEventBus.events.observeForever(observer)
        }
        musicController.startTracking()

        letterCircleCarouselController.scheduleRefresh()

        // The flag is cleared before updateType, so the reload runs once per detach that left
        // coroutines active.
        if (reparseOnAttach) {
            reparseOnAttach = false
            updateType(widgetType)
        }
    }

    /**
     * The file name is the URL's last path segment up to its first dot, so a URL ending in
     * "/bg/sky.webp" is saved as "sky" in the cache_bg_dir folder. DownloadCallback receives the
     * target view. refreshView is stored first so later window-visibility changes can swap its
     * bitmap.
     */
    override fun onBgUrlResourceCompat(ivView: ImageView, info: ViewInfo) {
        this.refreshView = ivView // 保存引用供 onWindowVisibilityChanged 使用
        val bgUrl = info.bg_url
        val bgName = bgUrl.split("/").last().split(".")[0]
        val parentFile = getFileInResCompat(context, cacheBgDir)
        val resFile = File(parentFile, bgName)

        Request.downloadResource(
            context, bgUrl, resFile, DownloadCallback(this, parentFile, resFile, ivView)
        )
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // slotScope is created once and never recreated, so only its running children are
        // cancelled here; if any were still running, the widget is parsed again on the next attach.
        val scopeJob = slotScope.coroutineContext[Job]
        // This must be computed before cancelChildren, because cancelled jobs no longer report
        // isActive.
        reparseOnAttach = scopeJob?.children?.any { it.isActive } == true
        scopeJob?.cancelChildren()
        AppLogger.log()

        val battery = batteryController
        runCatching {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when registration at attach failed, and runCatching absorbs
            // it.
            battery.widgetView.hostContext.unregisterReceiver(battery.batteryReceiver)
        }

        val gallery = galleryCropController
        runCatching {
            gallery.cropLauncher?.unregister()
        }
        // All gallery references are dropped even if unregister throws.
        gallery.cropLauncher = null
        gallery.pendingTarget = null
        gallery.photoView = null

        // 停止时钟刷新定时器
        clockTickerController.running = false
        // Stops the ticker the same way onVisibilityAggregated does when the view becomes hidden.
        clockTickerController.widgetView.hostView.removeCallbacks(clockTickerController.tickTask)

        letterCircleCarouselController.cancelRefresh()

        musicController.stopTracking()

        widgetApplyObserver?.let { observer ->
            runCatching { ThemeEventBus.events.removeObserver(observer) }
        }
        widgetApplyObserver = null

        val weather = weatherController
        // Unregisters only if the flag says the receiver was registered, and resets the flag even
        // when unregistering fails.
        if (weather.isReceiverRegistered) {
            runCatching {
                weather.composeWidget.hostContext.unregisterReceiver(weather.weatherReceiver)
            }
            weather.isReceiverRegistered = false
        }
    }

    override fun onImageSelectorResultCompat(uri: Uri) {
        // Same hand-off as the launcher callback in init. With no focused PhotoView the URI is
        // dropped.
        val photoView = galleryCropController.photoView
        if (photoView != null) {
            post { photoView.onImageSelected(uri) }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Shortcut regions are cleared at the start of every measure and rebuilt below, so they
        // match the latest size.
        clearShortcutInfoList()
        // Only the container receives the corrected size below. This view keeps the size from
        // super.onMeasure, so the container can be smaller or, in some branches, larger than this
        // frame.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var targetWidth = measuredWidth
        var targetHeight = measuredHeight
        val minSide = targetWidth.coerceAtMost(targetHeight)
        val bean = mClockFreeStyleBean
        if (bean != null) {
            // 按组件跨度比例修正宽高
            if (bean.span_x == 2 && bean.span_y == 2 || bean.span_x == 4 && bean.span_y == 4) {
                targetWidth = minSide
                targetHeight = minSide
            } else if (bean.span_x == 4 && bean.span_y == 2 || bean.span_x == 2 && bean.span_y == 1) {
                // Target ratio 0.5: 600×400 becomes 600×300, and 800×300 becomes 600×300.
                if (targetHeight.toFloat() / targetWidth >= 0.5) {
                    targetHeight = (targetWidth * 0.5).toInt()
                } else {
                    targetWidth = (targetHeight / 0.5).toInt()
                }
            } else if (bean.span_x == 2 && bean.span_y == 3 || bean.span_x == 4 && bean.span_y == 6) {
                // Target ratio is 1.5. Below it, width is set from height, so 600×800 becomes
                // 533×800. At or above it, height is set from width, so 600×1000 becomes
                // 600×900.
                if (targetHeight.toFloat() / targetWidth >= 1.5) {
                    targetHeight = (targetWidth * 1.5).toInt()
                } else {
                    targetWidth = (targetHeight / 1.5).toInt()
                }
            } else if (bean.span_x == 4 && bean.span_y == 1) {
                // Target ratio 0.25: 800×300 becomes 800×200, and 800×100 becomes 400×100.
                if (targetHeight.toFloat() / targetWidth >= 0.25) {
                    targetHeight = (targetWidth * 0.25).toInt()
                } else {
                    targetWidth = (targetHeight / 0.25).toInt()
                }
            } else if (bean.span_x == 4 && bean.span_y == 3) {
                // Here both branches enlarge one side: 600×600 becomes 800×600, and 800×400
                // becomes 800×600.
                if (targetHeight.toFloat() / targetWidth >= 0.75) {
                    targetWidth = (targetHeight / 0.75).toInt()
                } else {
                    targetHeight = (targetWidth * 0.75).toInt()
                }
            } else if (bean.span_x == 1080 && bean.span_y == 2400) {
                val height = targetHeight.toFloat()
                val width = targetWidth.toFloat()
                if (height / width >= 2.2222223f) {
                    targetWidth = (height / 2.2222223f).toInt()
                } else {
                    targetHeight = (width * 2.2222223f).toInt()
                }
            }
        }
        AppLogger.tag(TAG)
        AppLogger.log()

        for (view in childs) {
            // A layer bean or a ViewInfo tag supplies the position. Any other tag leaves it null.
            val position: ViewPosition? = when (val tag = view.tag) {
                is ClockFreeStyleLayerBean -> tag.position
                is ViewInfo -> tag.position
                else -> null
            }
            if (view is TextView) {
                val info = view.tag
                if (info is ViewInfo && info.gravity.length > 0) {
                    view.gravity = parseGravity(info.gravity)
                }
            }
            // A text view without a position is sized against the corrected height with factor
            // 1.629. At 600 px, 30 units and text_size 1 the limit is 20 × 1.629 ≈ 32.6 px. The
            // size starts at 20 sp and drops 2 px per step on the view's own paint.
            if (position == null && view is TextView) {
                val info = view.tag
                if (info is ViewInfo) {
                    val textSize = info.text_size
                    val maxTextHeight = targetHeight / spanYCell * textSize * 1.629
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 20f)
                    var textHeight = view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent
                    while (textHeight > maxTextHeight) {
                        view.paint.textSize = view.paint.textSize - 2f
                        textHeight = view.paint.fontMetrics.descent - view.paint.fontMetrics.ascent
                    }
                    if (info.text_font.length > 0) {
                        applyFontSpecificSizeAdjustment(view, info.text_font)
                    }
                    view.measure(0, 0)
                }
            }
            if (position != null) {
                applyChildMeasure(view, position, targetWidth, targetHeight)
            }
            // Layer containers that are LinearLayouts get row-based sizing. The row height is a
            // third of the height for weather_widget_2, otherwise the height split over the row
            // count. Only LinearLayout rows are entered, and only cells tagged with a ViewInfo
            // change.
            if (view is LinearLayout) {
                val layerTag = view.tag
                if (layerTag is ClockFreeStyleLayerBean) {
                    val type = layerTag.type
                    val childCount = view.childCount
                    val rowHeight = if (type == WEATHER_WIDGET_2_TYPE) {
                        targetHeight.toFloat() / 3f
                    } else {
                        targetHeight.toFloat() / childCount.toFloat()
                    }
                    // weather_widget_3 uses its own font folder, and every other type uses the
                    // widget_2 folder. When that folder is null, fonts are skipped.
                    val weatherResFile = if (type == WEATHER_WIDGET_3_TYPE) weatherWidget3ResFile else weatherWidget2ResFile
                    val isLargeSpan = mClockFreeStyleBean?.span_x == 4 && mClockFreeStyleBean?.span_y == 6
                    for (rowIndex in 0 until childCount) {
                        val row = view.getChildAt(rowIndex)
                        if (row is LinearLayout) {
                            for (cellIndex in 0 until row.childCount) {
                                val cell = row.getChildAt(cellIndex)
                                if (cell is TextView && cell.tag is ViewInfo) {
                                    val info = cell.tag as ViewInfo
                                    if (info.text_font.length > 0 && weatherResFile != null) {
                                        setTextFontCached(cell, info.text_font, weatherResFile)
                                    }
                                    if (info.text_size > 0f) {
                                        // Text may fill 66 % of a row in widget_3 and 31 %
                                        // otherwise, then 30 % of that on a 4×6 span. A 200 px row
                                        // in widget_2 on 4×6 gives 0.31 × 200 × 0.3 = 18.6 px.
                                        var maxTextHeight =
                                            (if (type == WEATHER_WIDGET_3_TYPE) 0.66f else 0.31f) * rowHeight
                                        if (isLargeSpan) {
                                            maxTextHeight *= 0.3f
                                        }
                                        paint.textSize = maxTextHeight
                                        var textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                                        while (textHeight > maxTextHeight) {
                                            paint.textSize = paint.textSize - 2f
                                            textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                                        }
                                        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
                                        if (info.text_font.length > 0) {
                                            applyFontSpecificSizeAdjustment(cell, info.text_font)
                                        }
                                        if (type == WEATHER_WIDGET_3_TYPE) {
                                            val layoutParams = cell.layoutParams
                                            if (layoutParams is LinearLayout.LayoutParams) {
                                                layoutParams.gravity = Gravity.CENTER_VERTICAL
                                                cell.layoutParams = layoutParams
                                            }
                                        }
                                    }
                                } else if (cell is ImageView && cell.tag is ViewInfo) {
                                    val info = cell.tag as ViewInfo
                                    val iconWidth = info.icon_width
                                    val iconHeight = info.icon_height
                                    val sizeFactor = if (isLargeSpan) 0.7f else 1f
                                    // Explicit icon sizes are in grid units, times 0.7 on a 4×6
                                    // span and times 1.31 outside widget_3. icon_width 2 at 20 px
                                    // per unit gives 40 px, then 52 px after the 1.31 factor.
                                    if (iconWidth > 0f && iconHeight > 0f) {
                                        val cellWidth = targetWidth / spanXCell
                                        val cellHeight = targetHeight / spanYCell
                                        val iconW = (iconWidth * cellWidth * sizeFactor).toInt()
                                        val iconH = (cellHeight * iconHeight * sizeFactor).toInt()
                                        val iconScale = if (type != WEATHER_WIDGET_3_TYPE) 1.31f else 1f
                                        val layoutParams = cell.layoutParams
                                        if (layoutParams is LinearLayout.LayoutParams) {
                                            layoutParams.width = (iconW * iconScale).toInt()
                                            layoutParams.height = (iconH * iconScale).toInt()
                                            if (type == WEATHER_WIDGET_3_TYPE) {
                                                layoutParams.gravity = Gravity.CENTER_VERTICAL
                                            }
                                        } else {
                                            layoutParams.width = (iconW * iconScale).toInt()
                                            layoutParams.height = (iconH * iconScale).toInt()
                                        }
                                        cell.layoutParams = layoutParams
                                    } else {
                                        // With no explicit size the icon is square: 25 % of the
                                        // row height in widget_3, 41 % otherwise, so a 200 px row
                                        // gives 82 px before the 4×6 factor.
                                        val iconSize =
                                            ((if (type == WEATHER_WIDGET_3_TYPE) 0.25f else 0.41f) * rowHeight * sizeFactor).toInt()
                                        val layoutParams = cell.layoutParams
                                        if (layoutParams is LinearLayout.LayoutParams) {
                                            layoutParams.width = iconSize
                                            layoutParams.height = iconSize
                                            if (type == WEATHER_WIDGET_3_TYPE) {
                                                layoutParams.gravity = Gravity.CENTER_VERTICAL
                                            }
                                        } else {
                                            layoutParams.width = iconSize
                                            layoutParams.height = iconSize
                                        }
                                        cell.layoutParams = layoutParams
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 收集快捷方式的点击区域
        for (child in childs) {
            // Only ShortcutView infos with a non-null bg and a position are collected. Their size
            // always comes from the grid position, with no fallback to the measured size.
            val tag = child.tag
            if (tag is ViewInfo && tag.view_type == "ShortcutView") {
                val bg = tag.bg
                if (bg != null) {
                    val pos = tag.position
                    if (pos != null) {
                        val left = pos.x * (targetWidth / spanXCell)
                        val top = pos.y * (targetHeight / spanYCell)
                        val right = pos.width * (targetWidth / spanXCell) + left
                        val bottom = pos.height * (targetHeight / spanYCell) + top
                        shortcutInfoList.add(ShortcutRegion(bg, left, top, right, bottom))
                    }
                }
            }
        }
        // Built after the children are measured, because origin-only regions borrow measured
        // sizes.
        collectPanelWidgetRegions(targetWidth, targetHeight)
        // EXACTLY on both axes gives the container the corrected size whatever its own layout
        // params say.
        mWidgetContainer.measure(
            View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
        )
    }

    override fun onPhotoViewFocusedCompat(view: View) {
        galleryCropController.photoView = view as? PhotoView
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    open fun onShortcutInfoChanged() = Unit

    override fun onVisibilityAggregated(isVisible: Boolean) {
        // Starts the tick only on a hidden-to-visible change and runs it at once. It stops on a
        // visible-to-hidden change by removing the pending tick from the host view's queue. A
        // repeat with the same visibility does nothing, so the tick is never started twice.
        super.onVisibilityAggregated(isVisible)
        val ticker = clockTickerController
        val tickRunnable = ticker.tickTask
        val isTicking = ticker.running
        if (!isTicking && isVisible) {
            ticker.running = true
            tickRunnable.run()
            return
        }
        if (isTicking && !isVisible) {
            ticker.running = false
            ticker.widgetView.hostView.removeCallbacks(tickRunnable)
        }
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each time the window becomes visible, a random bitmap from changeBgs replaces the
        // refresh view's image, or its background for a SmoothImageView.
        if (visibility == View.VISIBLE && this.refreshView != null && changeBgs.isNotEmpty()) {
            val bitmap = changeBgs.randomOrNull(Random)
            if (bitmap != null) {
                val refreshView = this.refreshView
                if (refreshView is SmoothImageView) {
                    refreshView.background = BitmapDrawable(bitmap)
                } else refreshView?.setImageBitmap(bitmap)
            }
        }
        // The carousel runs only while the window is VISIBLE. INVISIBLE and GONE both cancel it.
        if (visibility == View.VISIBLE) {
            letterCircleCarouselController.scheduleRefresh()
            return
        }
        letterCircleCarouselController.cancelRefresh()
    }

    fun openBatterySettings() {
        // Tries each settings action in order and stops at the first one startActivity accepts. An
        // action with no handler throws and moves on to the next. General settings is the last
        // resort, and only its failure is logged. NEW_TASK is needed because context need not be
        // an Activity.
        val actions = arrayOf(
            "android.intent.action.POWER_USAGE_SUMMARY", "android.settings.BATTERY_SAVER_SETTINGS",
            "android.settings.BATTERY_SETTINGS", "com.android.settings.action.BATTERY_SETTINGS"
        )
        for (action in actions) {
            try {
                val intent = Intent(action)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            } catch (e: Exception) {
                // 尝试下一个入口
            }
        }
        try {
            val intent = Intent("android.settings.SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "openBatterySettings: \u6240\u6709\u65b9\u5f0f\u6253\u5f00\u8bbe\u7f6e\u5747\u5931\u8d25", e)
        }
    }

    fun openCalendarApp() {
        // CATEGORY_APP_CALENDAR lets the system pick the calendar app. If that fails, a fixed
        // package's launch intent is tried, and a null intent, meaning the package is not
        // installed, does nothing.
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_CALENDAR)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "openCalendarApp: \u6253\u5f00\u65e5\u5386\u5e94\u7528\u5931\u8d25", e)
            try {
                val launchIntent = context.packageManager.getLaunchIntentForPackage("com.android.calendar")
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                }
            } catch (e2: Exception) {
                Log.e(TAG, "openCalendarApp: \u5907\u7528\u65b9\u5f0f\u6253\u5f00\u65e5\u5386\u5e94\u7528\u5931\u8d25", e2)
            }
        }
    }

    fun openClockApp() {
        val packages = arrayOf(
            "com.android.deskclock", "com.coloros.alarmclock", "com.miui.alarmclock",
            "com.samsung.android.clockpackage", "com.huawei.android.totemclock", "com.vivo.clock",
            "com.oppo.alarmclock"
        )
        // Tries the launch intent of each package in order. An uninstalled package returns null
        // and is skipped without an exception. If none starts, only a log line is written.
        for (packageName in packages) {
            try {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                    return
                }
            } catch (e: Exception) {
                // 尝试下一个包名
            }
        }
        Log.e(TAG, "openClockApp: \u6240\u6709\u65f6\u949f\u5e94\u7528\u5305\u540d\u90fd\u65e0\u6cd5\u6253\u5f00")
    }

    fun openMemorySettings() {
        // Tries storage settings, then memory-card settings, and falls back to device info. Only
        // the final failure is logged.
        val actions = arrayOf("android.settings.INTERNAL_STORAGE_SETTINGS", "android.settings.MEMORY_CARD_SETTINGS")
        for (action in actions) {
            try {
                val intent = Intent(action)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            } catch (e: Exception) {
                // 尝试下一个入口
            }
        }
        try {
            val intent = Intent("android.settings.DEVICE_INFO_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "openMemorySettings: \u6240\u6709\u65b9\u5f0f\u6253\u5f00\u8bbe\u7f6e\u5747\u5931\u8d25", e)
        }
    }

    override suspend fun parseBatteryWidgetCompat(layer: ClockFreeStyleLayerBean, resFile: File) {
        batteryController.bindLayer(layer, resFile)
    }

    override suspend fun parseWeatherWidgetCompat(layer: ClockFreeStyleLayerBean, resFile: File) {
        when (layer.type) {
            WEATHER_WIDGET_2_TYPE -> weatherController.renderLinearWidget(layer, resFile)
            WEATHER_WIDGET_3_TYPE -> weatherController.renderCompactWidget(layer, resFile)
            else -> weatherController.renderDigitalClock(layer, resFile)
        }
    }

    /**
     * 暂停正在播放的 Lottie 动画，供渲染位图前调用。
     */
    fun prepareLottieForBitmapRender() {
        val lottieViews = ArrayList<LottieAnimationView>()
        WidgetLottieLoader.collectLottieViews(this, lottieViews)

        // Pauses only views that have a composition and are animating. Nothing here resumes them.
        for (lottieView in lottieViews) {
            val composition = lottieView.composition

            if (composition != null && lottieView.isAnimating) {
                lottieView.pauseAnimation()
            }
        }
    }

    override fun registerChild(view: View) {
        // Registration order decides the order in which onMeasure sizes children and regions are
        // built, and so which region wins a tie in handlePanelWidgetClick.
        childs.add(view)
    }

    override fun registerDigitImageViewCompat(info: ViewInfo, imageView: ImageView) {
        registerDigitImageView(info, imageView)
    }

    override fun registerLetterCircleCarouselCompat(
        view: View,
        words: List<String>,
        letterColor: Int,
        circleColor: Int,
        typeface: Typeface?
    ) {
        // Views that are not a LetterCircleView are ignored. New items start at word index 0. The
        // carousel is scheduled here only while the host is attached; otherwise onAttachedToWindow
        // schedules it.
        val controller = letterCircleCarouselController
        val host = controller.widgetView
        val letterView = view as? LetterCircleView
        if (letterView != null) {
            controller.items.add(LetterCircleCarouselState(letterView, words, letterColor, circleColor, typeface, 0))
            if (host.hostView.isAttachedToWindow) {
                controller.scheduleRefresh()
            }
        }
    }

    override suspend fun resolveShortcutIconsCompat(resFile: File, jsonIcons: List<String>): List<String> {
        return shortcutController.getRecommendedApps(resFile, jsonIcons)
    }

    open fun setAdapterWallpaperColor(color: Int) {
        AppLogger.tag(TAG)
        AppLogger.log()

        // Stored immediately so later desktopTextColorValue calls see the new colour. Existing
        // wallpaper text views are recoloured in a posted task.
        desktopTextColor = color

        post {
            for (textView in viewInfoBinder.wallpaperTextViews) {
                textView.setTextColor(color)
            }
        }
    }

    fun setAppWidget(widgetId: Int) {
        // The id is set before updateType because the category preference key is built from it.
        this.widgetId = widgetId
        updateType(WidgetUtils2.loadWidgetType(widgetId, context))
    }

    /**
     * 主题颜色变化时更新 ColorGroup 并重新解析组件。
     */
    open fun setColorGroup(group: ColorGroup?) {
        // The reload through updateType lets getColorByRole and the digit images pick up the new
        // group.
        this.colorGroup = group
        invalidate()

        updateType(widgetType)

    }

    override fun setMusicViewsCompat(button: ImageView?, song: TextView?, singer: TextView?) {
        musicController.playOrPause = button
        musicController.albumText = song
        musicController.nextView = singer
    }

    override fun setSimpleCalendar1StateCompat(
        binding: SimpleCalendarBinding?,
        dayInfo: ViewInfo?,
        days: List<TextView>?
    ) {
        this.simpleCalendar1Binding = binding
        this.simpleCalendar1DayInfo = dayInfo
        // A days list that is not an ArrayList becomes null, which makes applyCalendarSpacing
        // return early.
        @Suppress("UNCHECKED_CAST")
        this.simpleCalendar1Days = days as? ArrayList<TextView>
    }

    override fun setTextViewTextCompat(text: String, textView: TextView) {
        setTextViewText(text, textView)
    }

    override fun setWeatherWidgetResFileCompat(widget3: Boolean, file: File?) {
        // The flag selects the widget_3 folder; otherwise the widget_2 folder is replaced, which
        // onMeasure also uses for every non-widget_3 row layout.
        if (widget3) {
            weatherWidget3ResFile = file
            return
        }
        weatherWidget2ResFile = file
    }

    override fun updateLetterCircleTypefaceCompat(view: View, typeface: Typeface?) {
        // Matches the exact view instance (===). The item is replaced, not changed in place, and
        // keeps its current word index. A view that is not registered is ignored.
        val items = letterCircleCarouselController.items
        val index = items.indexOfFirst { it.view === view }
        if (index >= 0) {
            val item = items[index]
            items[index] = LetterCircleCarouselState(
                item.view, item.words, item.letterColor, item.circleColor, typeface, item.index
            )
        }
    }

    open fun updateType(type: String?) {
        // The category comes from preferences keyed by widgetId, so the id must be set first. A
        // missing key gives no category, and getFileInResCompat then uses the plain folder.
        this.widgetType = type
        val category = context.getSharedPreferences(
            "widget_cfg_pref_name", Context.MODE_PRIVATE
        ).getString("pref_widget_category_$widgetId", "") ?: ""

        AppLogger.tag("\u6d4b\u8bd5")
        AppLogger.log()
        widgetCategory = category
        assetLoader.keyPrefix = widgetType
        assetLoader.keySuffix = widgetCategory
        AppLogger.tag(TAG)
        AppLogger.log()
        // 取消正在进行的解析后重新解析
        parseJob?.cancel()
        // Only the newest job is kept, so the next call can cancel exactly this one.
        parseJob = slotScope.launch {
            updateSpan()
        }
    }

    /**
     * 等待 Lottie 加载完成，超时或被中断时返回 false。
     */
    @JvmOverloads
    fun waitForLottieLoaded(timeoutMs: Long = 5000L): Boolean {
        // Blocks the calling thread for up to timeoutMs. It returns true at once when nothing is
        // pending, otherwise true only if onDone fires in time. Assigning onDone replaces any
        // earlier callback, so only the latest waiter is released. After an interruption the
        // interrupt flag is restored and false is returned.
        val controller = lottieController
        if (controller.pendingCount <= 0) {
            return true
        }
        val latch = CountDownLatch(1)
        controller.onDone = { latch.countDown() }
        return try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Log.e("ComposeWidgetView", "waitForLottieLoaded: \u7b49\u5f85\u88ab\u4e2d\u65ad")
            Thread.currentThread().interrupt()
            false
        }
    }
}
