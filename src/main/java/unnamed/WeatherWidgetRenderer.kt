/*
 * Builds and refreshes three kinds of weather widget views inside a ComposeWidgetView: a digital
 * clock with location and temperature text, a linear widget with time, icon and temperature rows,
 * and a compact widget with one row per day. Each render method reads the ViewInfo list of a
 * ClockFreeStyleLayerBean, stores the ViewInfo and view references it needs in fields, registers
 * the shared weather receiver once, then fetches weather on the IO dispatcher. Fetched data goes
 * to updateClockWeather, renderLinearWeather or renderCompactWeather. When the fetch yields null,
 * the matching cache path (updateWeatherTextFromCache, renderLinearForecast,
 * renderCompactForecast) reads saved weather preferences instead. The refresh methods rely on the
 * fields set during rendering and leave views untouched until those are filled.
 */
package unnamed

import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.welrovan.cmnwidgetsdk.widget.controller.WeatherUpdateReceiver
import com.weather.widget.CustomInspectLiuDigitalClock
import com.weather.widget.WeatherData
import com.weather.widget.WidgetWeatherActivity
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherWidgetRenderer(val composeWidget: ComposeWidgetView) {
    /**
     * The clock ViewInfo fields are kept only so unitSymbol can check each view's temperature_unit
     * on every later refresh; the TextView fields stay null when the bean has no view with the
     * matching view_id, which turns the updates for that view into no-ops.
     */
    private var clockTemperatureInfo: ViewInfo? = null
    private var clockHighTempInfo: ViewInfo? = null
    private var clockLowTempInfo: ViewInfo? = null
    private var clockTemperatureView: TextView? = null
    private var clockHighTempView: TextView? = null
    private var clockLowTempView: TextView? = null
    private var clockLocationView: TextView? = null

    /**
     * Set by renderLinearWidget; renderLinearForecast and renderLinearWeather return early unless
     * the root and all three ViewInfo fields below are non-null.
     */
    private var linearWidgetRoot: LinearLayout? = null
    private var linearTimeInfo: ViewInfo? = null
    private var linearTempInfo: ViewInfo? = null
    private var linearIconInfo: ViewInfo? = null
    /**
     * Resource file passed to bindView for every linear cell; fillLinearRows skips a day when it
     * is still null.
     */
    private var resFile: File? = null

    /**
     * Compact counterpart of the linear fields; renderCompactForecast and renderCompactWeather
     * need the root and all four ViewInfo fields set before they draw anything.
     */
    private var compactRoot: LinearLayout? = null
    private var compactTimeInfo: ViewInfo? = null
    private var compactIconInfo: ViewInfo? = null
    private var compactHighInfo: ViewInfo? = null
    private var compactLowInfo: ViewInfo? = null
    private var compactResFile: File? = null

    /**
     * Guards registerWeatherReceiver so that rendering several widgets with one renderer registers
     * weatherReceiver only once.
     */
    var isReceiverRegistered = false

    /**
     * Both holder lists are cleared and rebuilt on every fill, so they only describe the rows
     * currently shown.
     */
    private val forecastRowHolders = ArrayList<ForecastCellHolder>()
    private val compactRowHolders = ArrayList<CompactCellHolder>()
    /**
     * Keyed by drawable resource id, so all forecast cells sharing a weather code reuse one loaded
     * BitmapDrawable.
     */
    private val iconCache = SparseArray<BitmapDrawable>()

    val weatherReceiver = WeatherUpdateReceiver(this)

    /**
     * Listens for the "action_update_weather_data" broadcast. On API 33 and later the overload
     * taking a flags argument is used; older versions use the two-argument form.
     */
    fun registerWeatherReceiver() {
        if (isReceiverRegistered) return
        val intentFilter = IntentFilter("action_update_weather_data")
        if (Build.VERSION.SDK_INT >= 33) {
            composeWidget.hostContext.registerReceiver(weatherReceiver, intentFilter, 2)
        } else {
            composeWidget.hostContext.registerReceiver(weatherReceiver, intentFilter)
        }
        isReceiverRegistered = true
    }

    /**
     * Creates one view per ViewInfo inside a CustomInspectLiuDigitalClock. Each view gets the id
     * resolved from view_id in the host package (0 when view_id is empty), is bound with the
     * resource file, tagged with its ViewInfo and added at wrap-content size.
     */
    suspend fun renderDigitalClock(clockBean: ClockFreeStyleLayerBean, file: File) {
        val inflater = LayoutInflater.from(composeWidget.hostContext)
        val clockView = CustomInspectLiuDigitalClock(composeWidget.hostContext).apply { tag = clockBean }
        composeWidget.registerChild(clockView)
        composeWidget.widgetContainer.addView(clockView)
        clockBean.views?.forEach { viewInfo ->
            val resId = if (viewInfo.view_id.isNotEmpty()) {
                composeWidget.hostContext.resources.getIdentifier(viewInfo.view_id, "id", composeWidget.hostContext.packageName)
            } else 0
            // createView returns null for an empty view_type; such entries are skipped entirely
            // and get no id, binding or registration.
            val view = createView(viewInfo, inflater, viewInfo.text) ?: return@forEach
            view.id = resId
            bindView(viewInfo, view, file)
            composeWidget.registerChild(view)
            view.tag = viewInfo
            clockView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            (view as? ImageView)?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Only these four view_ids are remembered for weather refreshes; any other view is
            // drawn once and never updated here.
            when (viewInfo.view_id) {
                "digital_clock_location" -> clockLocationView = view as? TextView
                "digital_clock_temperature" -> { clockTemperatureInfo = viewInfo; clockTemperatureView = view as? TextView }
                "digital_clock_high_temp" -> { clockHighTempInfo = viewInfo; clockHighTempView = view as? TextView }
                "digital_clock_low_temp" -> { clockLowTempInfo = viewInfo; clockLowTempView = view as? TextView }
            }
            // The extra text listener is attached only to the temperature view whose unit setting
            // is a bare degree sign.
            if (viewInfo.view_id == "digital_clock_temperature" && viewInfo.temperature_unit?.trim() == "\u00b0") {
                (view as? TextView)?.let { it.addTextChangedListener(TextChangeListener(it, 7)) }
            }
            val pos = viewInfo.position
            // Position constraints apply only when the parent is a ConstraintLayout and a position
            // exists. Width and height in (0, 1] become percent-of-parent sizes; for example width
            // 0.5 sets lp.width to 0 and the percent width to 0.5. A value of 0 or above 1 leaves
            // the wrap-content size.
            if (view.parent is ConstraintLayout && pos != null) {
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                lp.startToStart = 0; lp.topToTop = 0; lp.endToEnd = 0; lp.bottomToBottom = 0
                lp.verticalBias = pos.y; lp.horizontalBias = pos.x; lp.dimensionRatio = pos.dim_ratio
                if (pos.width > 0.0 && pos.width <= 1.0) { lp.width = 0; lp.matchConstraintPercentWidth = pos.width }
                if (pos.height > 0.0 && pos.height <= 1.0) { lp.height = 0; lp.matchConstraintPercentHeight = pos.height }
            }
        }
        // The clock is initialised only after all child views are added and the weather field
        // references are set. The weather update that follows therefore finds its target
        // TextViews.
        clockView.initViews()
        registerWeatherReceiver()
        val weatherData = fetchWeather()
        if (weatherData != null) updateClockWeather(weatherData)
        else updateWeatherTextFromCache()
    }

    suspend fun renderLinearWidget(widgetBean: ClockFreeStyleLayerBean, file: File) {
        // resFile must be stored before any fill, because fillLinearRows reads it for every cell
        // it binds.
        widgetBean.type; resFile = file
        // The boolean is false here and true in renderCompactWidget; the file is the same one kept
        // in resFile.
        composeWidget.setWeatherWidgetResFileCompat(false, file)
        val root = LinearLayout(composeWidget.hostContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER; tag = widgetBean
        }
        composeWidget.registerChild(root)
        composeWidget.widgetContainer.addView(root)
        linearWidgetRoot = root
        // Only the ViewInfo templates are kept; no child views are created here, since
        // fillLinearRows builds fresh cells from these templates on every refresh.
        widgetBean.views?.forEach { info ->
            when (info.view_id) {
                "temp_info" -> linearTempInfo = info
                "icon_info" -> linearIconInfo = info
                "time_info" -> linearTimeInfo = info
            }
        }
        registerWeatherReceiver()
        val data = fetchWeather(); if (data != null) renderLinearWeather(data) else renderLinearForecast()
    }

    /**
     * Same flow as renderLinearWidget, but the compact widget needs four templates (time, icon,
     * high, low) and stores its file in compactResFile.
     */
    suspend fun renderCompactWidget(widgetBean: ClockFreeStyleLayerBean, file: File) {
        widgetBean.type; compactResFile = file
        composeWidget.setWeatherWidgetResFileCompat(true, file)
        val root = LinearLayout(composeWidget.hostContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); orientation = LinearLayout.VERTICAL; tag = widgetBean
        }
        composeWidget.registerChild(root)
        composeWidget.widgetContainer.addView(root)
        compactRoot = root
        widgetBean.views?.forEach { info ->
            when (info.view_id) {
                "time_info" -> compactTimeInfo = info
                "icon_info" -> compactIconInfo = info
                "high_temp" -> compactHighInfo = info
                "low_temp" -> compactLowInfo = info
            }
        }
        registerWeatherReceiver()
        val data = fetchWeather(); if (data != null) renderCompactWeather(data) else renderCompactForecast()
    }

    /**
     * Falls back to saved weather when no live data is available. With no cache, location and
     * high/low are blanked, while the current temperature text keeps whatever it showed before.
     */
    fun updateWeatherTextFromCache() {
        val cached = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext), null)
        if (cached == null) {
            clockLocationView?.text = ""; clockHighTempView?.text = ""; clockLowTempView?.text = ""; return
        }
        clockLocationView?.text = cached.city ?: ""
        val unit = cached.unit ?: "C"
        val temperature = cached.temperature
        if (!temperature.isNullOrEmpty()) {
            // The cached temperature is cut at the first degree sign before normalising, e.g.
            // "21.46°C" gives "21.46", then "21.5", then the unit symbol is added.
            clockTemperatureView?.text = normalizeTemperature(temperature.split("\u00b0").firstOrNull() ?: temperature) + unitSymbol(unit, clockTemperatureInfo)
        }
        val fc = cached.forecastList
        if (!fc.isNullOrEmpty()) {
            // The first forecast entry is treated as today for the high and low values.
            val today = fc[0]
            clockHighTempView?.text = formatTemp(today.high, unit) + unitSymbol(unit, clockHighTempInfo)
            clockLowTempView?.text = formatTemp(today.low, unit) + unitSymbol(unit, clockLowTempInfo)
        }
    }

    /**
     * Turns a forecast code string into an icon. A null or non-numeric code maps to index 0, and
     * "99" maps to 48. The index picks a resource id from WeatherData.getImageForForecast().
     */
    suspend fun loadForecastIcon(iconView: ImageView, code: String?) {
        composeWidget.hostContext
        // Codes outside the icon table are clamped to its range
        val safeCode = (code?.toIntOrNull() ?: 0).coerceIn(0, 48)
        val resId = WeatherData.getImageForForecast()[safeCode]
        val cached = iconCache[resId]
        // The drawable is loaded on the IO dispatcher only on a cache miss; a null result is not
        // cached, so that id is retried on the next call.
        val drawable = cached ?: (withContext(Dispatchers.IO) {
            ContextCompat.getDrawable(composeWidget.hostContext, resId)
        } as BitmapDrawable?)?.also { iconCache.put(resId, it) }
        iconView.setImageDrawable(drawable)
        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Replaces all rows with a single full-height tap prompt using action 1.
     */
    fun showSetWeatherPrompt(root: LinearLayout) {
        root.removeAllViews()
        root.addView(tapToSetView(ViewGroup.LayoutParams.MATCH_PARENT, 1))
    }

    /**
     * Applies live data to the clock views. The unit comes from the "unit" preference with default
     * "C", unlike the cache path, which uses the unit stored with the cached weather.
     */
    fun updateClockWeather(weatherData: WeatherData) {
        clockLocationView?.text = weatherData.city ?: ""
        val condition = weatherData.condition
        val forecastList = weatherData.forecastList
        val unit = WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext).getString("unit", "C")
        // The current temperature changes only when both condition and its temp are present;
        // otherwise the old text stays.
        if (condition != null) condition.temp?.let { temp -> clockTemperatureView?.text = formatTemp(temp, unit) + unitSymbol(unit, clockTemperatureInfo) }
        if (forecastList.isNotEmpty()) {
            val today = forecastList[0]
            clockHighTempView?.text = formatTemp(today.high, unit) + unitSymbol(unit, clockHighTempInfo)
            clockLowTempView?.text = formatTemp(today.low, unit) + unitSymbol(unit, clockLowTempInfo)
        }
    }

    /**
     * Cache-backed linear fill. A missing cache becomes an empty list, which makes fillLinearRows
     * show the tap prompt with action 0.
     */
    suspend fun renderLinearForecast() {
        val root = linearWidgetRoot ?: return
        val timeInfo = linearTimeInfo ?: return
        val tempInfo = linearTempInfo ?: return
        val iconInfo = linearIconInfo ?: return
        val cached = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext), null)
        fillLinearRows(root, cached?.forecastList ?: emptyList(), cached?.unit ?: "C", timeInfo, tempInfo, iconInfo, 0)
    }

    /**
     * Live-data linear fill. An empty forecast list shows the tap prompt with action 2 instead of
     * 0.
     */
    suspend fun renderLinearWeather(weatherData: WeatherData) {
        val root = linearWidgetRoot ?: return
        val timeInfo = linearTimeInfo ?: return
        val tempInfo = linearTempInfo ?: return
        val iconInfo = linearIconInfo ?: return
        val unit = WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext).getString("unit", "C")
        fillLinearRows(root, weatherData.forecastList, unit, timeInfo, tempInfo, iconInfo, 2)
    }

    /**
     * Cache-backed compact fill. A missing cache gives an empty list, so fillCompactRows shows the
     * tap prompt.
     */
    suspend fun renderCompactForecast() {
        val root = compactRoot ?: return
        val timeInfo = compactTimeInfo ?: return
        val iconInfo = compactIconInfo ?: return
        val highInfo = compactHighInfo ?: return
        val lowInfo = compactLowInfo ?: return
        val cached = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext), null)
        fillCompactRows(root, cached?.forecastList ?: emptyList(), cached?.unit ?: "C", timeInfo, iconInfo, highInfo, lowInfo)
    }

    suspend fun renderCompactWeather(weatherData: WeatherData) {
        val root = compactRoot ?: return
        val timeInfo = compactTimeInfo ?: return
        val iconInfo = compactIconInfo ?: return
        val highInfo = compactHighInfo ?: return
        val lowInfo = compactLowInfo ?: return
        val unit = WidgetWeatherActivity.getWeatherPreferences(composeWidget.hostContext).getString("unit", "C")
        fillCompactRows(root, weatherData.forecastList, unit, timeInfo, iconInfo, highInfo, lowInfo)
    }

    /**
     * With unit "C" the raw value goes through WidgetWeatherActivity.toCelsius. Any other unit,
     * including null, only gets normalizeTemperature.
     */
    private fun formatTemp(raw: String?, unit: String?): String? = if (unit == "C") WidgetWeatherActivity.toCelsius(raw) else normalizeTemperature(raw)

    /**
     * Builds the centered black "Tap to set weather" text at full width and the given height. Its
     * click listener gets this renderer and the action code.
     */
    private fun tapToSetView(height: Int, action: Int) = TextView(composeWidget.hostContext).apply {
        text = "Tap to set weather"; gravity = Gravity.CENTER; setTextColor(Color.BLACK)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        setOnClickListener(WidgetClickListener(this@WeatherWidgetRenderer, action))
    }

    /**
     * A null result tells callers to skip this ViewInfo; a non-empty type is created by the binder
     * with the given initial text.
     */
    private fun createView(viewInfo: ViewInfo, inflater: LayoutInflater, text: String?): View? {
        return if (viewInfo.view_type.isNotEmpty()) composeWidget.viewInfoBinder.createCustomView(viewInfo.view_type, inflater, text) else null
    }

    private suspend fun bindView(viewInfo: ViewInfo, view: View, file: File) {
        composeWidget.viewInfoBinder.bindWidgetInfo(viewInfo, view, file)
    }

    /**
     * Runs a WidgetTaskLambda task on the IO dispatcher. A null result is what sends every render
     * method to its cache fallback.
     */
    private suspend fun fetchWeather(): WeatherData? {
        return withContext(Dispatchers.IO) { WidgetTaskLambda(16, null, this@WeatherWidgetRenderer).run(this) } as WeatherData?
    }

    /**
     * Height 0 with weight 1 makes the rows share the root's height equally; three linear rows
     * each get a third.
     */
    private fun newRow() = LinearLayout(composeWidget.hostContext).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f); orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER
    }

    /**
     * Width 0 with weight 1 gives every cell in a row the same width, so five days split the row
     * into fifths. The ViewInfo tag mirrors how renderDigitalClock tags its views.
     */
    private fun styleCell(view: View, tag: Any) {
        view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
        view.tag = tag
    }

    companion object {
        /**
         * Saves data through a WidgetTaskLambda task on the IO dispatcher. Exceptions are logged
         * and swallowed, so callers continue even if saving fails.
         */
        suspend fun cacheWeatherData(renderer: WeatherWidgetRenderer, data: WeatherData) {
            try {
                withContext(Dispatchers.IO) { WidgetTaskLambda(17, data, renderer).run(this) }
            } catch (e: Exception) { Log.e("ComposeWidgetView", "Failed to cache weather data", e) }
        }

        /**
         * Null or blank input is returned unchanged. Otherwise all but digits, dots and minus
         * signs are stripped for a test parse, and a value containing a dot is reformatted to one
         * decimal: " 21.46°" gives "21.5". Without a dot the trimmed original is kept, so "21°"
         * stays "21°"; a failed parse such as "1.2.3" keeps the trimmed text too.
         */
        fun normalizeTemperature(temp: String?): String? {
            if (temp.isNullOrBlank()) return temp
            var result = temp.trim()
            val cleaned = result.replace(Regex("[^\\d.\\-]"), "")
            if (cleaned.contains(".")) { try { result = "%.1f".format(cleaned.toFloat()) } catch (e: Exception) {} }
            return result
        }

        /**
         * A ViewInfo whose trimmed temperature_unit is a bare degree sign always gets just that
         * sign. Otherwise "F" gives "°F", and every other unit, null included, gives "°C".
         */
        fun unitSymbol(unit: String?, viewInfo: ViewInfo?): String {
            return when (viewInfo?.temperature_unit?.trim()) {
                "\u00b0" -> "\u00b0"
                else -> if (unit == "F") "\u00b0F" else "\u00b0C"
            }
        }
    }

    /**
     * Index 0 is always labelled "Today" whatever its date. Other entries treat date as epoch
     * seconds, scaled to milliseconds, and look up Calendar field 7 in WeatherData.WEEK; a missing
     * entry gives "Unknown".
     */
    private fun dayLabel(i: Int, forecast: WeatherData.Forecast): String {
        return if (i == 0) "Today" else {
            val cal = Calendar.getInstance(); cal.timeInMillis = forecast.date * 1000L
            WeatherData.WEEK[cal[7]] ?: "Unknown"
        }
    }

    private suspend fun fillLinearRows(
        root: LinearLayout, forecasts: List<WeatherData.Forecast>, unit: String?,
        timeInfo: ViewInfo, tempInfo: ViewInfo, iconInfo: ViewInfo, tapAction: Int
    ) {
        // Clearing both the views and the holders first makes each call a full rebuild rather than
        // an append.
        root.removeAllViews(); forecastRowHolders.clear()
        // At most five days are shown; an empty list shows the tap prompt with the given action in
        // place of the rows.
        val count = minOf(forecasts.size, 5)
        if (count == 0) {
            root.addView(tapToSetView(-2, tapAction)); return
        }
        val inflater = LayoutInflater.from(composeWidget.hostContext)
        val timeRow = newRow(); val iconRow = newRow(); val tempRow = newRow()
        // Each day adds a time, icon and temperature cell in that order. If a view cannot be
        // created as the expected type, the rest of that day is skipped; cells already added stay
        // in their rows, and no holder is recorded for that day.
        repeat(count) { i ->
            val forecast = forecasts[i]
            val timeView = composeWidget.viewInfoBinder.createCustomView(timeInfo.view_type, inflater, timeInfo.text) as? TextView ?: return@repeat
            bindView(timeInfo, timeView, resFile ?: return@repeat)
            timeView.text = dayLabel(i, forecast); timeView.gravity = Gravity.CENTER
            styleCell(timeView, timeInfo); timeRow.addView(timeView)

            val iconView = composeWidget.viewInfoBinder.createCustomView(iconInfo.view_type, inflater, "") as? ImageView ?: return@repeat
            bindView(iconInfo, iconView, resFile!!)
            loadForecastIcon(iconView, forecast.code)
            styleCell(iconView, iconInfo); iconRow.addView(iconView)

            val tempView = composeWidget.viewInfoBinder.createCustomView(tempInfo.view_type, inflater, "") as? TextView ?: return@repeat
            bindView(tempInfo, tempView, resFile!!)
            // Shows the range low first, e.g. low "12", high "20", unit "F" and no bare-degree
            // setting give "12-20°F".
            tempView.text = "${formatTemp(forecast.low, unit)}-${formatTemp(forecast.high, unit)}${unitSymbol(unit, tempInfo)}"
            tempView.gravity = Gravity.CENTER; styleCell(tempView, tempInfo); tempRow.addView(tempView)
            forecastRowHolders.add(ForecastCellHolder(iconView, timeView, tempView))
        }
        // The rows are attached only after all cells exist, always in time, icon, temperature
        // order from top to bottom.
        root.addView(timeRow); root.addView(iconRow); root.addView(tempRow)
    }

    // fill compact
    private suspend fun fillCompactRows(
        root: LinearLayout, forecasts: List<WeatherData.Forecast>, unit: String?,
        timeInfo: ViewInfo, iconInfo: ViewInfo, highInfo: ViewInfo, lowInfo: ViewInfo
    ) {
        root.removeAllViews(); compactRowHolders.clear()
        // Up to five days are shown, one horizontal row each; with none, showSetWeatherPrompt
        // replaces the content.
        val count = minOf(forecasts.size, 5)
        if (count == 0) { showSetWeatherPrompt(root); return }
        val inflater = LayoutInflater.from(composeWidget.hostContext)
        // Each row holds a time, icon, high and low cell, with text left-aligned and vertically
        // centered. The row is added to root only at the end, so a day whose cell creation fails
        // leaves no partial row on screen.
        repeat(count) { i ->
            val forecast = forecasts[i]
            val row = LinearLayout(composeWidget.hostContext).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f); orientation = LinearLayout.HORIZONTAL
            }
            val timeView = composeWidget.viewInfoBinder.createCustomView(timeInfo.view_type, inflater, timeInfo.text) as? TextView ?: return@repeat
            bindView(timeInfo, timeView, compactResFile ?: return@repeat)
            timeView.text = dayLabel(i, forecast); timeView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            styleCell(timeView, timeInfo); row.addView(timeView)

            val iconView = composeWidget.viewInfoBinder.createCustomView(iconInfo.view_type, inflater, "") as? ImageView ?: return@repeat
            bindView(iconInfo, iconView, compactResFile!!)
            loadForecastIcon(iconView, forecast.code)
            styleCell(iconView, iconInfo); row.addView(iconView)

            val highView = composeWidget.viewInfoBinder.createCustomView(highInfo.view_type, inflater, highInfo.text) as? TextView ?: return@repeat
            bindView(highInfo, highView, compactResFile!!)
            // High and low each get their own unit symbol from their own ViewInfo, e.g. high "20"
            // with unit "C" and no bare-degree setting ends in "°C".
            highView.text = "${formatTemp(forecast.high, unit)}${unitSymbol(unit, highInfo)}"
            highView.gravity = Gravity.START or Gravity.CENTER_VERTICAL; styleCell(highView, highInfo); row.addView(highView)

            val lowView = composeWidget.viewInfoBinder.createCustomView(lowInfo.view_type, inflater, lowInfo.text) as? TextView ?: return@repeat
            bindView(lowInfo, lowView, compactResFile!!)
            lowView.text = "${formatTemp(forecast.low, unit)}${unitSymbol(unit, lowInfo)}"
            lowView.gravity = Gravity.START or Gravity.CENTER_VERTICAL; styleCell(lowView, lowInfo); row.addView(lowView)

            compactRowHolders.add(CompactCellHolder(timeView, iconView, highView, lowView))
            root.addView(row)
        }
    }

}
