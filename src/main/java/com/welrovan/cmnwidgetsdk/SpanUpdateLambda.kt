/*
 * Reloads the widget's bean for its type and category, works out cell sizes from its span and
 * publishes the span only when it differs from the current one. It then always calls parseCfg,
 * requests layout and posts a LongPressRunnable, even when no bean loads.
 */
package com.welrovan.cmnwidgetsdk

import com.welrovan.cmnwidgetsdk.ComposeWidgetView.SpanInfo
import unnamed.AppLogger
import unnamed.LongPressRunnable

suspend fun ComposeWidgetView.updateSpan() {
    configLoader.loadBean(widgetType, widgetCategory)?.let { bean ->
        mClockFreeStyleBean = bean
        // Spans are scaled by 0.043 only when both are above 100, and by 15 otherwise: span_x 200
        // gives 8.6, and span_x 4 gives 60.
        if (bean.span_x > 100 && bean.span_y > 100){
            spanYCell = (bean.span_y * 0.043f)
            spanXCell = (bean.span_x * 0.043f)
        } else {
            spanYCell = (bean.span_y * 15.0f)
            spanXCell = (bean.span_x * 15.0f)
        }
        val oldSpan = _spanLiveData.value
        val newSpan = SpanInfo(bean.span_x, bean.span_y)
        if (oldSpan != null && oldSpan == newSpan){
            AppLogger.tag(TAG)
            newSpan.toString()
            AppLogger.log()
        } else {
            AppLogger.tag(TAG)
            newSpan.toString()
            AppLogger.log()
            _spanLiveData.value = newSpan
        }
    }
    parseCfg()
    requestLayout()
    post(LongPressRunnable(this@updateSpan,20))
}
