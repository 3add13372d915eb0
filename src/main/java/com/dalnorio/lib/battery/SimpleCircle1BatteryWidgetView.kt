package com.dalnorio.lib.battery

import android.content.Context

/**
 * Battery style 15, the second simple-circle style, for the shortcut container: drawn and themed
 * exactly as SimpleCircleBatteryWidgetView.
 */
class SimpleCircle1BatteryWidgetView(context: Context) : SimpleCircleBatteryWidgetView(context)
