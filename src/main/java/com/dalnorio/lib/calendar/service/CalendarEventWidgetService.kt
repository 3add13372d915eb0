/*
 * Hands the widget list a CalendarEventViewsFactory built from the application context and the
 * incoming intent, which carries the widget id.
 */
package com.dalnorio.lib.calendar.service

import android.content.Intent
import android.widget.RemoteViewsService
import java.util.Objects
import unnamed.CalendarEventViewsFactory

class CalendarEventWidgetService : RemoteViewsService() {
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return CalendarEventViewsFactory(Objects.requireNonNull(applicationContext), intent)
    }
}
