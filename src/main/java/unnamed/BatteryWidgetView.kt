/*
 * Wraps one of fifteen battery widget views, chosen by a "Battery_N" type string at construction,
 * in a FrameLayout and passes widget editing callbacks on to it. The inner view is created and
 * added once in init, and the background, border, font color and theme callbacks all act on it
 * through baseWidget. These callbacks turn resource names or indices into drawables, bitmaps or
 * values and push them onto the inner view, while applyTheme restyles only a few battery view
 * types. The other callbacks have empty bodies and ignore their arguments.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.collection.dalnorio.customview.FontColorSectionView
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.bean.WidgetCfgBean
import com.dalnorio.lib.battery.BlackYellowBatteryWidgetView
import com.dalnorio.lib.battery.Capsule1BatteryWidgetView
import com.dalnorio.lib.battery.Capsule2BatteryWidgetView
import com.dalnorio.lib.battery.Capsule3BatteryWidgetView
import com.dalnorio.lib.battery.CapsuleBatteryWidgetView
import com.dalnorio.lib.battery.CatBatteryWidgetView
import com.dalnorio.lib.battery.Cell1BatteryWidgetView
import com.dalnorio.lib.battery.CellBatteryWidgetView
import com.dalnorio.lib.battery.HeartBatteryWidgetView
import com.dalnorio.lib.battery.HorseBatteryWidgetView
import com.dalnorio.lib.battery.RainbowBatteryWidgetView
import com.dalnorio.lib.battery.RingBatteryWidgetView
import com.dalnorio.lib.battery.SimpleCircle1BatteryWidgetView
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView
import com.dalnorio.lib.battery.WeekBatteryWidgetView

/**
 * Only a (Context, String) constructor exists, and layout inflation cannot call it, so the lint
 * warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
class BatteryWidgetView(context: Context, val batteryType: String) :
    FrameLayout(context), WidgetCallback2 {
    /**
     * Set exactly once in init to the view matching batteryType. Every callback that edits the
     * widget goes through this view rather than through the wrapper.
     */
    lateinit var baseWidget: ShortcutWidgetContainer

    init {
        // An unknown type leaves baseWidget uninitialized, so addView fails
        when (batteryType) {
            "Battery_1" -> baseWidget =
                CapsuleBatteryWidgetView(context)
            "Battery_2" -> baseWidget =
                SimpleCircleBatteryWidgetView(context)
            "Battery_3" -> baseWidget = HeartBatteryWidgetView(context)
            "Battery_4" -> baseWidget = RingBatteryWidgetView(context)
            "Battery_5" -> baseWidget = Capsule1BatteryWidgetView(context)
            "Battery_6" -> baseWidget = CellBatteryWidgetView(context)
            "Battery_7" -> baseWidget = RainbowBatteryWidgetView(context)
            "Battery_8" -> baseWidget = HorseBatteryWidgetView(context)
            "Battery_9" -> baseWidget = CatBatteryWidgetView(context)
            "Battery_10" -> baseWidget = BlackYellowBatteryWidgetView(context)
            "Battery_11" -> baseWidget = WeekBatteryWidgetView(context)
            "Battery_12" -> baseWidget = Capsule2BatteryWidgetView(context)
            "Battery_13" -> baseWidget = Capsule3BatteryWidgetView(context)
            "Battery_14" -> baseWidget = Cell1BatteryWidgetView(context)
            "Battery_15" -> baseWidget = SimpleCircle1BatteryWidgetView(context)
        }
        // The chosen battery view becomes the wrapper's only child, so it fills the FrameLayout.
        addView(baseWidget)
    }

    // WidgetEditListener's default would hide ViewGroup's own setLayoutMode.
    override fun setLayoutMode(layoutMode: Int) = super<FrameLayout>.setLayoutMode(layoutMode)

    /**
     * Like the other empty overrides below, this accepts the call and leaves the battery view
     * unchanged.
     */
    override fun setAlpha(value: Int) {

    }

    override fun reset() {

    }

    override fun setDate(date: String) {

    }

    override fun setSize(size: Int) {

    }

    override fun setBgItem(bgItem: String) {
        // Only the 53 names bg_1 to bg_53 load an image. Any other name, such as "bg_54", falls
        // through and keeps the current background.
        when (bgItem) {
            "bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7", "bg_8", "bg_9",
            "bg_10", "bg_11", "bg_12", "bg_13", "bg_14", "bg_15", "bg_16", "bg_17",
            "bg_18", "bg_19", "bg_20", "bg_21", "bg_22", "bg_23", "bg_24", "bg_25",
            "bg_26", "bg_27", "bg_28", "bg_29", "bg_30", "bg_31", "bg_32", "bg_33",
            "bg_34", "bg_35", "bg_36", "bg_37", "bg_38", "bg_39", "bg_40", "bg_41",
            "bg_42", "bg_43", "bg_44", "bg_45", "bg_46", "bg_47", "bg_48", "bg_49",
            "bg_50", "bg_51", "bg_52", "bg_53" -> {
                // The item name is also the drawable resource name
                val id = context.resources.getIdentifier(bgItem, "drawable", context.packageName)
                // If no drawable has this name, getIdentifier returns 0 and getDrawable then
                // throws Resources.NotFoundException.
                val drawable = context.resources.getDrawable(id, null)
                val bitmap = BitmapUtils3.toBitmap(drawable, 0, 0, 7)
                // The corner radius for all four corners is the dp_20 dimension converted to whole
                // pixels.
                val roundBitmapDrawable = RoundedBitmapDrawable(
                    ShapeAppearanceModel.builder().setAllCornerSizes(
                        context.resources.getDimensionPixelSize(
                            R.dimen.dp_20
                        ).toFloat()
                    ).build()
                )
                roundBitmapDrawable.bitmap = bitmap
                // The rounded drawable replaces whatever background the battery view had.
                baseWidget.setBackgroundImage(roundBitmapDrawable)
            }
            "bg_transparent", "bg_gif" -> {
                // Both names remove the background image instead of loading a drawable named after
                // them.
                baseWidget.clearBackgroundImage()
            }
        }
    }

    override fun setFontColor(fontColor: Int) {
        // A negative index skips the lookup and leaves the view unchanged. A non-negative index
        // must lie within FontColorSectionView.colors.
        if (fontColor >= 0) {
            // The entry at index fontColor is cast to Int and passed on as a cell size.
            val size = FontColorSectionView.colors[fontColor] as Int
            baseWidget.onCellSizeChanged(size)
        }
    }

    override fun setFontScan(fondScan: Int) {

    }

    override fun setLamination(lamination: String) {

    }

    override fun setTitle(title: String) {

    }

    override fun setCalendar(isCalendar: Boolean) {

    }

    override fun setPhotoPath(photoPath: String) {

    }

    override fun setRemainDays(remainDays: Int) {

    }

    override fun setDifficulty(difficulty: Int) {

    }

    override fun setIconCount(iconCount: Int) {

    }

    override fun setIconCountSmall(iconCountSmall: Int) {

    }

    override fun setIcons(icons: ArrayList<ComponentName>) {

    }

    override fun setSelectedPhotoPath(path: String) {

    }

    override fun setBorder(border: String) {
        // "border_none" clears the border image. Any other value is treated as a drawable name
        // prefix.
        if (TextUtils.equals(border, "border_none")) {
            val imageView = baseWidget.findViewById<ImageView?>(R.id.lib_widget_border)
            imageView?.setImageBitmap(null)
        } else {
            // For example, border "frame" resolves the drawable "frame1_small".
            val id =
                context.resources.getIdentifier("${border}1_small", "drawable", context.packageName)
            val drawable = context.resources.getDrawable(id, null)
            // The cast requires the resolved resource to be a bitmap drawable. Any other drawable
            // type throws ClassCastException.
            val bitmap = (drawable as BitmapDrawable).bitmap
            // The safe call skips battery views that have no lib_widget_border ImageView.
            val imageView = baseWidget.findViewById<ImageView?>(R.id.lib_widget_border)
            imageView?.setImageBitmap(bitmap)
        }
    }

    /**
     * batteryLevel is not read here. Each type check runs on its own, so a view matching more than
     * one check gets each matching restyle.
     */
    override fun applyTheme(widgetTheme: Int, batteryLevel: Any?) {
        if (baseWidget is SimpleCircleBatteryWidgetView) {
            (baseWidget as SimpleCircleBatteryWidgetView).applyTheme(widgetTheme)
        }
        if (baseWidget is SimpleCircle1BatteryWidgetView) {
            (baseWidget as SimpleCircle1BatteryWidgetView).applyTheme(widgetTheme)
        }
        if (baseWidget is CellBatteryWidgetView) {
            val t = baseWidget as CellBatteryWidgetView
            val tv = t.levelTv
            val bg = t.batteryBg
            val surface = t.batterySurfaceIv
            // The theme value is stored on the view before its images are swapped.
            t.widgetTheme = widgetTheme
            val noneBg = t.batteryPercentBgIv
            // Theme 0 selects the white asset set with black text. Any other value selects the
            // black set with white text.
            if (widgetTheme == 0) {
                noneBg.setImageResource(R.drawable.lib_cell_battery_none_white)
                surface.setImageResource(R.drawable.lib_cell_battery_surface_white)
                val icon = t.resources.getDrawable(R.drawable.lib_cell_battery_bg_white)
                // The background drawable is drawn at 450 by 450 pixels before
                // createBackgroundBitmap processes it.
                val bitmap = BitmapUtils.drawableToBitmap(icon, 450, 450)
                val result = BitmapUtils.createBackgroundBitmap(t.context, bitmap)
                bg.setImageBitmap(result)
                tv.setTextColor(Color.BLACK)
            } else {
                noneBg.setImageResource(R.drawable.lib_cell_battery_none_black)
                surface.setImageResource(R.drawable.lib_cell_battery_surface_black)
                val icon = t.resources.getDrawable(R.drawable.lib_cell_battery_bg_black)
                val bitmap = BitmapUtils.drawableToBitmap(icon, 450, 450)
                val result = BitmapUtils.createBackgroundBitmap(t.context, bitmap)
                bg.setImageBitmap(result)
                tv.setTextColor(Color.WHITE)
            }
        }
    }

    override fun setTransparency(transparency: Int) {

    }

    override fun setEditConfig(editConfig: PhotoSettings) {

    }

    /**
     * A null config is accepted and, like any other value, ignored.
     */
    override fun setWidgetCfgBean(widgetCfgBean: WidgetCfgBean?) {

    }
}
