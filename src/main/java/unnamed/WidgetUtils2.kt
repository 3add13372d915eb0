/*
 * Static helpers for widgets and UI, kept in one object with three mutable Java-visible fields.
 * coerceRange unpacks a packed range, clamps both ends and repacks them through packRange. Widget
 * settings live in the widget_cfg_pref_name preferences file, where saveWidgetType writes the
 * per-id key that loadWidgetType reads. Other helpers parse trigger flags from JSON, load a switch
 * order, apply a system UI flag by reflection, show a lock dialog guarded by a shared flag, and
 * build top app bar colours from the current scheme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.graphics.Color

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonObject
import com.r.launcher.cool.R

object WidgetUtils2 {

  @JvmField
  var defaultIndex = -1
  @JvmField
  var sEnabled = false
  @JvmField
  var sMaxLines = 2

  // start 存于高 32 位, end 存于低 32 位, [10, 10] 保存为 0x0000_000A_0000_000A
  @JvmStatic
  fun packRange(start: Int, end: Int): Long = when {
    // A negative start or end is rejected, as Compose's TextRange does.
    start < 0 -> {
      // The checks run in order, so when both values are negative only the start message is
      // thrown.
      throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
    }
    end < 0 -> {
      throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
    }
    else -> {
      (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
    }
  }

  /**
   * 解析事件触发条件以及通知流程标志
   */
  @JvmStatic
  fun parseTrigger(jsonObject: JsonObject): ads_mobile_sdk.a12? = try {
      // 获取 展示预触发事件
      val impressionPrerequisite = when (ads_mobile_sdk.ii1.a(jsonObject, "impression_prerequisite", 0)) {
          // Codes 1 and 2 map to CLICK and NOTIFICATION_CLICK. Any other value, including 0, gives
          // UNDEFINED.
          1 -> ads_mobile_sdk.z02.CLICK
          2 -> ads_mobile_sdk.z02.NOTIFICATION_CLICK
          else -> ads_mobile_sdk.z02.UNDEFINED
      }
      // 获取 点击预触发事件
      val clickPrerequisite = when (ads_mobile_sdk.ii1.a(jsonObject, "click_prerequisite", 0)) {
          1 -> ads_mobile_sdk.z02.CLICK
          2 -> ads_mobile_sdk.z02.NOTIFICATION_CLICK
          else -> ads_mobile_sdk.z02.UNDEFINED
      }
      // 获取 通知流标记
      val notificationFlowEnabled = ads_mobile_sdk.ii1.a(jsonObject, "notification_flow_enabled", false)
      ads_mobile_sdk.a12(impressionPrerequisite, clickPrerequisite, notificationFlowEnabled)
  } catch (e: Exception) {
      // 记录错误信息, 返回空
      val errors = ads_mobile_sdk.md4.e(e, e).s
      val message = e.message
      errors.add(message ?: e.javaClass.name)
      null
  }

  /**
   * Builds the c41 result from requestProperty and useCaches alone.
   */
  @JvmStatic
  fun createPair(
    uploadUrl: ads_mobile_sdk.si6,
    requestProperty: ads_mobile_sdk.si6,
    useCaches: Boolean,
  ) : ads_mobile_sdk.c41 = ads_mobile_sdk.c41(
    requestProperty,
    useCaches,
  )

  /**
   * 字符串非空白时执行 block, 否则返回 null
   */
  @JvmStatic
  fun ifNotBlank(
    reason: String,
    block: (String) -> Any?
  ): Any? = if (reason.isNotBlank()) block(reason) else null


  // 将范围的两端限制在 [0, maxValue] 内
  @JvmStatic
  fun coerceRange(maxValue: Int, long: Long) : Long {
    // Reads start from the high 32 bits and end from the low 32, the layout packRange produces. A
    // low half with bit 31 set reads as negative and is clamped to 0.
    val start: Int = (long shr 32).toInt()
    val coercedStart: Int = start.coerceIn(
      minimumValue = 0,
      maximumValue = maxValue,
    )
    val end: Int = (long and 0xffffffffL).toInt()
    val coercedEnd: Int = end.coerceIn(
      minimumValue = 0,
      maximumValue = maxValue,
    )
    // When nothing changed, the same Long is returned. For example, maxValue 5 with a range packed
    // from 3 and 9 clamps end to 5 and returns packRange(3, 5).
    return if ((coercedStart == start) && (coercedEnd == end)) {
      long
    } else {
      packRange(start = coercedStart, end = coercedEnd)
    }
  }

  @JvmStatic
  fun toAutofillHolder(view: View): androidx.compose.ui.platform.coreshims.AutofillIdCompat? {
    // View.autofillId exists only from API 26, so older devices get null.
    return if (Build.VERSION.SDK_INT >= 26) {
      val autofillId = view.autofillId
      androidx.compose.ui.platform.coreshims.AutofillIdCompat.toAutofillIdCompat(autofillId)
    } else null
  }

  /**
   * 根据索引加载开关顺序, 无有效配置时返回默认顺序
   */
  @JvmStatic
  fun loadSwitchOrder(index: Int, context: Context): ArrayList<String> {
    val sp = context.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS)
    val list = ArrayList<String>()
    val switch = sp.getString("$index", "")
    // A missing or empty value falls back to the ten default names in this order. So does any
    // saved value containing FlashLight.
    if (TextUtils.isEmpty(switch) || switch!!.contains("FlashLight")) {
      list.add("Wifi")
      list.add("Data")
      list.add("Sound")
      list.add("Brightness")
      list.add("AirPlane")
      list.add("Bluetooth")
      list.add("Tiltlock")
      list.add("GPS")
      list.add("ScreenTimeout")
      list.add("Autosync")
    } else {
      // The saved value is comma-separated. dropLastWhile removes only trailing empty pieces, so
      // "Wifi,Data," gives [Wifi, Data], while empty pieces in the middle are kept.
      for (s in switch.split(",".toRegex()).dropLastWhile { it.isEmpty() }) {
        list.add(s)
      }
    }
    return list
  }

  /**
   * 根据索引加载 小部件类型
   */
  @JvmStatic
  fun loadWidgetType(widgetId: Int, context: Context): String {
    // Reads the key pref_widget_type followed by the id, with no separator, which matches
    // saveWidgetType. A missing key yields an empty string, and the also block logs without
    // changing the value.
    return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
      .getString("pref_widget_type$widgetId", "")!!.also {
        AppLogger.tag("测试")
        AppLogger.log()
      }
  }

  @JvmStatic
  @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
  fun createIntState(value: Int) : ParcelableSnapshotMutableIntState {
    return ParcelableSnapshotMutableIntState(value)
  }

  /**
   * 应用透明标志
   */
  @JvmStatic
  fun applyTransparentFlag(view: View): Int {
    try {
      val packageManager = view.context.packageManager
      var specialDevice: String? = null
      // Library names are scanned in order: touchwiz needs an exact match, the others a prefix.
      // The first match picks which View field name to look up and stops the loop.
      val libraryNames = packageManager.systemSharedLibraryNames!!
      val count = libraryNames.size
      for (index in 0 until count) {
        val sharedNames = libraryNames[index]
        if ("touchwiz" == sharedNames) {
          specialDevice = "SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND"
        } else if (sharedNames.startsWith("com.sonyericsson.navigationbar")) {
          specialDevice = "SYSTEM_UI_FLAG_TRANSPARENT"
        } else if (sharedNames.startsWith("com.htc.")) {
          specialDevice = "SYSTEM_UI_FLAG_TRANSPARENT_BACKGROUND"
        }
        if (specialDevice != null) {
          break
        }
      }
      // Without a matching library, -1 is returned and no reflection is done.
      if (specialDevice == null) {
        return -1
      }
      // The field is used only if its type is primitive int. It is then read statically, written
      // to systemUiVisibility and returned.
      val f = View::class.java.getDeclaredField(specialDevice)
      if (f.type == Int::class.javaPrimitiveType) {
        val systemUiTransparent = f.getInt(null)
        view.systemUiVisibility = systemUiTransparent
        return systemUiTransparent
      }
      return -1
    } catch (e: NoSuchFieldException) {
      e.toString()
    } catch (e: IllegalAccessException) {
      e.toString()
    } catch (e: Exception) {
      e.toString()
    }
    return -1
  }

  @JvmStatic
  fun saveWidgetCategory(context: Context, appWidgetId: Int, type: String) {
    // The type is written twice: through PrefsManager with the id-less key pref_widget_type, and
    // directly under pref_widget_category_ plus the id.
    PrefsManager.getInstance(context).putString("widget_cfg_pref_name", "pref_widget_type", type)
    val prefs = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
    val editor = prefs.edit()
    AppLogger.tag("测试")
    AppLogger.log()
    editor.putString("pref_widget_category_$appWidgetId", type)
    // commit writes synchronously, so the value is stored before this method returns.
    editor.commit()
  }

  @JvmStatic
  fun saveWidgetType(context: Context, appWidgetId: Int, type: String) {
    val prefs = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
    val editor = prefs.edit()
    AppLogger.tag("测试")
    AppLogger.log()
    // For example, id 7 is stored under pref_widget_type7, the key loadWidgetType reads.
    editor.putString("pref_widget_type$appWidgetId", type)
    editor.commit()
  }

  /**
   * 显示桌面锁定对话框
   */
  @JvmStatic
  fun showDesktopLockDialog(context: Context, shown: BooleanArray) {
    val dialogView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.dialog_desktop_lock, null) as ViewGroup
    val image = dialogView.findViewById<ImageView>(R.id.padlock)

    // Uses the dialog theme that DialogThemeHelper gives for this context. The dismiss listener
    // receives the same shown array as its flag holder.
    val builder = MaterialAlertDialogBuilder(context, DialogThemeHelper.getDialogTheme(context))
      .setTitle(R.string.pref_desktop_lock_dialog_title)
      .setView(dialogView)
      .setNegativeButton(R.string.cancel, DialogButtonListener(10))
      .setOnDismissListener(DismissListener(shown, 4))
    val background = builder.background
    // Corners are reset only when the builder's background is a MaterialShapeDrawable.
    if (background is MaterialShapeDrawable) {
      // 重新设置圆角
      background.setCornerSize(context.resources.getDimension(R.dimen.theme_card_round_corner))
    }

    val dialog = builder.create()

    image.setOnLongClickListener(
      PadlockLongClickListener(
        context,
        dialog,
      )
    )

    // shown is a one-element flag shared with the caller. The dialog is shown only while shown[0]
    // is false, and the flag is then set, so a repeat call builds a dialog without showing it.
    if (!shown[0]) {
      dialog.show()
      shown[0] = true
    }

    // The delayed runnable is posted for 5000 ms on every call, whether or not the dialog was
    // shown.
    dialogView.postDelayed(
      ActionRunnable2(
        dialog,
        15,
      ), 5000L
    )
  }

  /**
   * 未指定的颜色使用配色方案中的默认值
   */
  @JvmStatic
  @OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
  fun resolveColors(color: Long, composer: Composer) : TopAppBarColors {
    // The default set is built once and cached on the colour scheme; an unspecified colour keeps
    // the default.
    val scheme = composer.consume(LocalColorScheme)
    // Reads the colour scheme from the composition, takes its default top app bar colours, and
    // replaces only containerColor with color read as an unsigned Color value.
    return with(TopAppBarDefaults) { scheme.defaultTopAppBarColors }.copy(containerColor = Color(color.toULong()))
  }
}
