package com.dalnorio.lib.base

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.LayoutRes

@Keep
interface CustomAppWidget {

  /**
   * Get Widget Layout
   */
  @get:LayoutRes
  val widgetLayout: Int?

  /**
   * Get Widget Preview Image
   */
  @get:DrawableRes
  val previewImage: Int?

  /**
   * Get Widget Icon
   */
  @get:DrawableRes
  val icon: Int?

  /**
   * Get Widget Name
   */
  val label:String

  /**
   * Get Widget span X
   */
  val spanX:Int?
  /**
   * Get Widget span Y
   */
  val spanY:Int?



  /**
   * Get Widget Min span X
   */
  val minSpanX:Int?

  /**
   * Get Widget Min span Y
   */
  val minSpanY:Int

  /**
   * Get Widget resize mode
   */
  val resizeMode: Int?

  /**
   * custom update
   */
  fun updateTime(darkSate: BooleanArray, root: View)
}
