package com.dalnorio.lib.battery

/**
 * The home-screen form of SimpleCircle1BatteryWidgetView: drawn as SimpleCircleBatteryWidget draws
 * its level circle, percent text and charging icon.
 */
class SimpleCircle1BatteryWidget : SimpleCircleBatteryWidget()
