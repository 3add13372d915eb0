/*
 * Renders two calendar widget layouts into a ComposeWidgetView. The layout is chosen by the layer
 * bean's type string. The complete variant builds a GridLayout at runtime, with a Sunday-first
 * header row and one cell per day of the current month, and styles each cell from the bean's
 * ViewInfo entries through createCellView. The simple variant inflates a fixed ConstraintLayout,
 * checks that its required children exist, places bound children with percentage constraints, and
 * fills a seven-day strip for the current week with today marked. Day and week ViewInfo text sizes
 * are shrunk through a shared record, so rendering the same objects again does not shrink them
 * twice.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.r.launcher.cool.R

import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * WidgetInflater for the two calendar keys. It holds no per-instance state; the record of scaled
 * ViewInfo objects lives in the companion and is shared by all instances.
 */
class CalendarWidgetBinder : WidgetInflater {

    /**
     * render acts only on these two type strings.
     */
    override fun getSupportedKeys(): Set<String> =
        setOf("simple_calendar_1_type", "complete_calendar_1_type")

    /**
     * A type other than the two keys falls through both checks, so nothing is added. Because a
     * string can equal only one key, at most one builder runs.
     */
    override suspend fun render(view: ComposeWidgetView, bean: ClockFreeStyleLayerBean, file: File) {
        val type = bean.type
        if (type == "simple_calendar_1_type") {
            buildSimpleCalendar(view, bean, file)
        }
        if (type == "complete_calendar_1_type") {
            buildCompleteCalendar(view, bean, file)
        }
    }

    /**
     * Builds the month grid. Row 0 holds the weekday header and rows 1..rows hold the days. The
     * json file is passed through to bindWidgetInfo for every styled cell.
     */
    suspend fun buildCompleteCalendar(
        view: ComposeWidgetView,
        bean: ClockFreeStyleLayerBean,
        json: File,
    ) {
        val type = bean.type

        var weekInfo: ViewInfo? = null
        var dayInfo: ViewInfo? = null
        var todayInfo: ViewInfo? = null

        // Each id keeps the last matching entry, and unknown ids are ignored. A null views list
        // leaves all three infos null, so cells are centered but not bound.
        for (view in bean.views.orEmpty()) {
            when (view.view_id) {
                "week_info" -> weekInfo = view
                "day_info" -> dayInfo = view
                "today_info" -> todayInfo = view
            }
        }

        // The bean's ViewInfo is changed in place, so each ViewInfo is scaled only once. A
        // size of zero or less is left as is.
        if (dayInfo != null && dayInfo.text_size > 0f) {
            scaleTextSizeOnce(dayInfo)
        }
        if (todayInfo != null && todayInfo.text_size > 0f) {
            scaleTextSizeOnce(todayInfo)
        }

        // calendar is moved to the 1st of the month to read its weekday. realCalendar keeps the
        // current date for the today check.
        val calendar = Calendar.getInstance()
        val realCalendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) // 0-11
        calendar.set(year, month, 1)

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the empty
        // cells before the 1st. For a 31-day month starting on Wednesday (4): 3 blanks, 34 cells,
        // (34+6)/7 = 5 rows. For a 28-day month starting on Sunday: 0 blanks and 4 rows.
        val firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK)
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val leadingBlankDays = firstDayOfMonth - 1
        val totalCells = leadingBlankDays + maxDayOfMonth
        val rows = (totalCells + 6) / 7

        val gridLayout = GridLayout(view.getHostContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Seven columns in Sunday-first order, matching the header labels and the DAY_OF_WEEK
            // offset.
            columnCount = 7
            tag = bean
            // one extra row for the week header
            rowCount = rows + 1
        }
        view.registerChild(gridLayout)
        view.getWidgetContainer().addView(gridLayout)
        val inflater = LayoutInflater.from(view.getHostContext())
        val textRows = arrayOf("S", "M", "T", "W", "T", "F", "S")
        // week info
        for (i in 0..6) {
            // Header cells are styled with weekInfo when it exists. Otherwise they are only
            // centered.
            val speedTextClockBinding = createCellView(view, inflater, weekInfo, json, true)
            val speedTextClock = speedTextClockBinding
            speedTextClock.id = View.generateViewId()
            // Width and height 0 with weight 1 make the seven header cells share the row width
            // equally.
            val params = GridLayout.LayoutParams(
                GridLayout.spec(0, 1f),
                GridLayout.spec(i, 1f)
            ).apply {
                width = 0
                height = 0
            }
            gridLayout.addView(speedTextClock, params)
            speedTextClock.text = textRows[i]
            view.registerChild(speedTextClock)
        }

        // day info
        var day = 1
        // All day rows share a total weight of 4 against the header's weight of 1, so the header
        // keeps one fifth of the height. With 5 rows each day row gets 0.8, and with 6 rows about
        // 0.667.
        val availableRowArea = 4.0f
        val weight = availableRowArea / rows
        for (row in 1..rows) {
            for (column in 0 until 7) {
                // A position whose index is below leadingBlankDays gets no view, which leaves the
                // columns before the 1st empty.
                val cellIndex = LayoutMath.cellIndex(row, 1, 7, column)
                if (cellIndex < leadingBlankDays) continue

                // break only leaves the column loop. Every later row breaks at its first unblanked
                // column too, so no view is placed after the last day.
                if (day > maxDayOfMonth) break
                // All three fields must match the real date. Because the grid always shows the
                // current month, this marks exactly one cell.
                val isToday = day == realCalendar.get(Calendar.DAY_OF_MONTH) &&
                    month == realCalendar.get(Calendar.MONTH) &&
                    year == realCalendar.get(Calendar.YEAR)
                // todayInfo styles today's cell only when present. Otherwise today looks like any
                // other day.
                val binding = createCellView(view, inflater, if (isToday && todayInfo != null) todayInfo else dayInfo, json, false)


                val textClockContainer = binding
                textClockContainer.text = day.toString()
                textClockContainer.gravity = Gravity.CENTER
                if (isToday && todayInfo != null) {
                    val viewInfo = todayInfo
                    // The today background is handed to addTodayCellInfoCompat only when todayInfo
                    // has a non-empty text_bg_color. The grid and row count are passed along with
                    // it.
                    if (viewInfo.text_bg_color?.isNotEmpty() == true) {
                        view.addTodayCellInfoCompat(textClockContainer, textClockContainer.background, viewInfo.text_bg_color, viewInfo.text_color, gridLayout, rows)
                        AppLogger.tag("CalendarBinder")
                        viewInfo.text_bg_color
                        AppLogger.log()
                    }
                }
                // The row spec uses the shared day-row weight, so all day rows stay equal in
                // height whether the month needs 4, 5 or 6 rows.
                val params = GridLayout.LayoutParams(
                    GridLayout.spec(row, weight),
                    GridLayout.spec(column, 1f)
                ).apply {
                    width = 0
                    height = 0
                }
                gridLayout.addView(textClockContainer, params)
                view.registerChild(textClockContainer)
                // day advances only after a cell is placed, so blank positions never use up a
                // date.
                day++
            }
        }

    }

    /**
     * Builds the week strip from a fixed layout. It fails early if any required child is missing,
     * then binds styles, constraints and dates.
     */
    suspend fun buildSimpleCalendar(
        view: ComposeWidgetView,
        bean: ClockFreeStyleLayerBean,
        json: File,
    ) {
        val type = bean.type
        val layout =
            LayoutInflater.from(view.getHostContext())
                .inflate(R.layout.lib_simple_calendar_layout, view.getHostView() as ViewGroup, false) as ConstraintLayout

        // 依次查找必需的子视图, 记录最后查找的 ID 以便报告缺失的视图
        var missingId = 0
        // The id is recorded before each lookup, so missingId names the lookup that returned null.
        fun <T : View> findChild(id: Int): T? {
            missingId = id
            return ViewUtils.findChildViewById(id, layout) as T?
        }

        // The block returns null at the first missing child. The seven week_group lookups only
        // check that the groups exist, and their results are not kept.
        val vs = run {
            val week1 = findChild<TextView>(R.id.week_1) ?: return@run null
            val week1Select = findChild<ImageView>(R.id.week_1_select) ?: return@run null
            val week2 = findChild<TextView>(R.id.week_2) ?: return@run null
            val week2Select = findChild<ImageView>(R.id.week_2_select) ?: return@run null
            val week3 = findChild<TextView>(R.id.week_3) ?: return@run null
            val week3Select = findChild<ImageView>(R.id.week_3_select) ?: return@run null
            val week4 = findChild<TextView>(R.id.week_4) ?: return@run null
            val week4Select = findChild<ImageView>(R.id.week_4_select) ?: return@run null
            val week5 = findChild<TextView>(R.id.week_5) ?: return@run null
            val week5Select = findChild<ImageView>(R.id.week_5_select) ?: return@run null
            val week6 = findChild<TextView>(R.id.week_6) ?: return@run null
            val week6Select = findChild<ImageView>(R.id.week_6_select) ?: return@run null
            val week7 = findChild<TextView>(R.id.week_7) ?: return@run null
            val week7Select = findChild<ImageView>(R.id.week_7_select) ?: return@run null
            val weekDay1 = findChild<TextView>(R.id.week_day_1) ?: return@run null
            val weekDay2 = findChild<TextView>(R.id.week_day_2) ?: return@run null
            val weekDay3 = findChild<TextView>(R.id.week_day_3) ?: return@run null
            val weekDay4 = findChild<TextView>(R.id.week_day_4) ?: return@run null
            val weekDay5 = findChild<TextView>(R.id.week_day_5) ?: return@run null
            val weekDay6 = findChild<TextView>(R.id.week_day_6) ?: return@run null
            val weekDay7 = findChild<TextView>(R.id.week_day_7) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_1) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_2) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_3) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_4) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_5) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_6) ?: return@run null
            findChild<LinearLayout>(R.id.week_group_7) ?: return@run null
            SimpleCalendarBinding(
                layout,
                week1, week1Select,
                week2, week2Select,
                week3, week3Select,
                week4, week4Select,
                week5, week5Select,
                week6, week6Select,
                week7, week7Select,
                weekDay1, weekDay2, weekDay3, weekDay4, weekDay5, weekDay6, weekDay7,
            )
        }
        // After failException the method returns, so a layout with missing children is never added
        // to the widget.
        if (vs == null) {
            ThrowHelper.failException("Missing required view with ID: " + layout.resources.getResourceName(missingId))
            return
        }
        val layout1 = layout
        // inflate was called with attachToRoot false, so the fresh layout has no parent and is
        // added here once.
        if (layout1.parent == null) {
            layout1.tag = bean
            view.registerChild(layout1)
            view.getWidgetContainer().addView(layout1)
        }

        var weekInfo: ViewInfo? = null
        var dayInfo: ViewInfo? = null
        // Each view_id is resolved as an id resource in the host package. getIdentifier returns 0
        // for unknown names, which is why only id > 0 leads to a lookup.
        for (it in bean.views ?: emptyList()) {
            val viewInfo = it
            val viewId = viewInfo.view_id
            val childView =
                if (viewId?.isNotEmpty() == true) {
                    val id = view.getHostContext().resources
                        .getIdentifier(viewId, "id", view.getHostContext().packageName)
                    if (id > 0) {
                        layout.findViewById<View>(id)
                    } else {
                        null
                    }
                } else {
                    null
                }
            // week_info and day_info are scaled and kept even when no child view matches them,
            // because the strip labels below are styled from them.
            if (viewInfo.view_id == "week_info") {
                scaleTextSizeOnce(viewInfo)
                weekInfo = viewInfo
            }
            if (viewInfo.view_id == "day_info") {
                scaleTextSizeOnce(viewInfo)
                dayInfo = viewInfo
            }
            if (childView != null) {
                view.viewInfoBinder.bindWidgetInfo(viewInfo, childView, json)
                view.registerChild(childView)
                childView.tag = viewInfo
                // A view found inside the layout already has a parent, so only a view without one
                // is added.
                if (childView.parent == null) {
                    layout.addView(childView)
                }

                // 设置position的约束
                val position = viewInfo.position
                // Constraints are rewritten only for direct children of a ConstraintLayout that
                // have a position.
                if (childView.parent is ConstraintLayout) {
                    if (position != null) {
                        // 2. 获取 LayoutParams 并转换为 ConstraintLayout 的参数类型
                        val params = childView.layoutParams as ConstraintLayout.LayoutParams

                        // 3. 将这些约束都设为父视图
                        val parentId = ConstraintLayout.LayoutParams.PARENT_ID // 0

                        // Pinning all four sides to the parent lets the biases place the view. For
                        // example, x = 0 puts it at the start and 0.5 centers it.
                        params.startToStart = parentId
                        params.topToTop = parentId
                        params.endToEnd = parentId
                        params.bottomToBottom = parentId

                        // 4. 根据 position 设置约束
                        params.verticalBias = position.y

                        params.horizontalBias = position.x

                        params.dimensionRatio = position.dim_ratio

                        // Only a width in (0, 1] switches to a percent of the parent, so 0.5 gives
                        // half the width. Other values keep the width from the layout file.
                        if (position.width > 0.0 && position.width <= 1.0) {
                            // 确保宽度约束模式为百分比
                            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT // 0
                            params.matchConstraintPercentWidth = position.width.toFloat() // 设置百分比值
                        }

                        // 范围: [0, 1] 之间（包括 1）, 映射: 占父视图高度的百分比
                        if (position.height > 0.0 && position.height <= 1.0) {
                            // 确保高度约束模式为百分比
                            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT // 0
                            params.matchConstraintPercentHeight = position.height.toFloat() // 设置百分比值
                        }
                    }
                }
            }
        }

        // Week labels are bound, registered and tagged only when a week_info entry exists.
        // Otherwise they keep their layout styling.
        val weekList = listOf(vs.week1, vs.week2, vs.week3, vs.week4, vs.week5, vs.week6, vs.week7)
        weekList.forEach {
            if (weekInfo != null) {
                val viewInfo = weekInfo
                view.viewInfoBinder.bindWidgetInfo(viewInfo, it, json)
                view.registerChild(it)
                it.tag = viewInfo
            }
        }

        val dayList = arrayListOf(vs.weekDay1, vs.weekDay2, vs.weekDay3, vs.weekDay4, vs.weekDay5, vs.weekDay6, vs.weekDay7)
        dayList.forEach {
            if (dayInfo != null) {
                val viewInfo = dayInfo
                view.viewInfoBinder.bindWidgetInfo(viewInfo, it, json)
                view.registerChild(it)
                it.tag = viewInfo
            }
        }
        // The listener and the state call get the same binding and day list. dayInfo is null here
        // when the bean has no day_info entry.
        layout.viewTreeObserver.addOnGlobalLayoutListener(CalendarLayoutListener(vs, dayInfo, dayList))
        view.setSimpleCalendar1StateCompat(vs, dayInfo, dayList)
        val weekSelectList: ArrayList<ImageView> = arrayListOf(
            vs.week1Select,
            vs.week2Select,
            vs.week3Select,
            vs.week4Select,
            vs.week5Select,
            vs.week6Select,
            vs.week7Select
        )

        // index is 1 for Sunday through 7 for Saturday, and diff days are subtracted to reach this
        // week's Sunday. select = (index+6)%7 maps Sunday to 0 and Wednesday to 3. On Wednesday
        // the 15th, the strip shows 12..18 with the fourth cell marked.
        try {
            val curTime = Calendar.getInstance().timeInMillis
            val targetTime = Calendar.getInstance()
            val index = targetTime[Calendar.DAY_OF_WEEK]
            val diff = index - Calendar.SUNDAY
            val select = (index + 6) % 7
            if (diff > 0) {
                // diff is at most 6, so 6*86,400,000 = 518,400,000 still fits the Int arithmetic
                // used here.
                targetTime.timeInMillis = curTime - diff * 24 * 60 * 60 * 1000
            }
            var i = 0
            for (day in dayList) {
                // weekSelectList and dayList are in the same Sunday-first order, so index i pairs
                // each date with its marker.
                val imageView = weekSelectList[i]
                day.text = targetTime[Calendar.DAY_OF_MONTH].toString()
                // Only the cell at select shows its marker and is selected. All others are set
                // INVISIBLE, so they keep their space in the layout.
                if (select == i) {
                    imageView.visibility = View.VISIBLE
                    day.isSelected = true
                } else {
                    imageView.visibility = View.INVISIBLE
                    day.isSelected = false
                }
                targetTime.timeInMillis = targetTime.timeInMillis + 24 * 60 * 60 * 1000


                i++
            }

        } catch (e: Exception) {
            // Any exception is printed and swallowed. Cells already filled keep their values and
            // the rest keep what the layout gave them.
            e.printStackTrace()
        }
    }

    /**
     * Each call inflates a new cell. It is bound and tagged only when viewInfo is non-null, and it
     * is always centered.
     */
    suspend fun createCellView(view: ComposeWidgetView, inflater: LayoutInflater, viewInfo: ViewInfo?, json: File, isWeek: Boolean): TextView {
        val speedTextClockBinding = CalendarCellBinding.inflate(inflater)
        val textView = speedTextClockBinding.rootView
        if (viewInfo != null) {
            view.viewInfoBinder.bindWidgetInfo(viewInfo, textView, json)
            textView.tag = viewInfo
        }
        textView.gravity = Gravity.CENTER
        return textView
    }

    /**
     * Cleared references are pruned first. The identity check (===) means each object is scaled at
     * most once while it stays reachable, while equal but distinct objects are each scaled. For
     * example, 20 becomes 16.
     */
    private fun scaleTextSizeOnce(info: ViewInfo) {
        scaledInfos.removeAll { it.get() == null }
        if (scaledInfos.any { it.get() === info }) return
        info.text_size = info.text_size * 0.8f
        scaledInfos.add(WeakReference(info))
    }

    private companion object {
        /**
         * Weak references let scaled ViewInfo objects be collected. The list is shared by every
         * binder instance.
         */
        private val scaledInfos = ArrayList<WeakReference<ViewInfo>>()
    }
}
