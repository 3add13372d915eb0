/*
 * Lists the widget kinds with their identifier and default span; WidgetConfig.validate accepts
 * only these identifiers, and only STANDARD sets isStandardWidget.
 */
package com.android.customization.picker.data.config

import androidx.annotation.Keep

@Keep
enum class WidgetType(val typeIdentifier: String, val defaultSpanX: Int, val defaultSpanY: Int, val isStandardWidget: Boolean = false) {
    CLOCK("clock", 4, 2),
    WEATHER("weather", 4, 2),
    CALENDAR("calendar", 4, 2),
    MUSIC("music", 4, 2),
    BATTERY("battery", 2, 2),
    COUNTDOWN("countdown", 4, 2),
    GALLERY("gallery", 4, 4),
    QUOTE("quote", 4, 1),
    NEW_COMPOSE_INTERNAL("new_compose_internal", 4, 2),
    COMPOSE_INTERNAL("compose_internal", 4, 2),
    /**
     * This identifier does not follow the constant's name, so derive nothing from name().
     */
    OS_WEATHER_INTERNAL("internal_os_weather", 2, 2),
    OTHER("other", 4, 2),
    STANDARD("standard", 4, 2, true),
    FREE_STYLE("free_style", 4, 2);

    companion object
}
