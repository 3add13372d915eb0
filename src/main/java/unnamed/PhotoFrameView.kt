/*
 * Photo-frame widget view that wraps one FramePhotoView and passes widget edit settings on to it.
 * The frame type string is reduced to its number to pick the inner layout. applyTheme either hands
 * over a FrameWidgetBean or picks frame and mask drawables by widget type and index. Background,
 * lamination and border names are resolved as drawables by resource name and passed on as bitmaps.
 * A none choice instead passes a transparent bitmap sized like icon_none.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.r.launcher.cool.R
import com.dalnorio.lib.base.bean.WidgetCfgBean
import com.dalnorio.lib.framewidget.FrameWidgetBean

class PhotoFrameView(context: Context, var frameType: String) : FrameLayout(context), WidgetEditListener {
    val frameView: FramePhotoView

    init {
        // Frame15 becomes 15. A frameType that is not Frame followed by digits throws
        // NumberFormatException.
        val layoutType = frameType.replace("Frame", "").toInt()
        frameView = FramePhotoView(context, layoutType)
        println("测试10：" + this.frameType)
        addView(frameView)
    }

    // WidgetEditListener's default would hide ViewGroup's own setLayoutMode.
    override fun setLayoutMode(layoutMode: Int) = super<FrameLayout>.setLayoutMode(layoutMode)

    /**
     * width acts as a style index, not a size: it sets style and frameGroup and indexes the
     * drawable arrays, so width 2 on type 16 uses frameRes[2].
     */
    override fun applyTheme(width: Int, data: Any?) {
        val maskRes = frameView.maskIds
        val frameRes = frameView.frameIds
        // A FrameWidgetBean is handed over as is. Otherwise the bean is cleared, and style, group
        // and resource ids are set from width and the widget type.
        if (data is FrameWidgetBean) {
            frameView.frameWidgetBean = data
        } else {
            frameView.frameWidgetBean = null
            frameView.style = width
            frameView.frameGroup = width
            when (frameView.widgetType) {
                // Type 12 picks its frame by index but always uses the fifth mask.
                12 -> {
                    frameView.frameResId = frameRes[width]
                    frameView.maskResId = maskRes[4]
                }
                14 -> {
                    frameView.frameResId = frameRes[0]
                    frameView.maskResId = maskRes[0]
                }
                // These types set only the frame, so maskResId keeps whatever value it had before.
                16, 17, 21 -> frameView.frameResId = frameRes[width]
                22 -> {
                    frameView.frameResId = frameRes[0]
                    frameView.maskResId = maskRes[0]
                    // Type 22 also looks up the background ImageView and shows the transparent
                    // drawable in it.
                    frameView.bgView = frameView.findViewById<ImageView>(R.id.iv_bg)
                    frameView.bgView.setImageResource(R.drawable.bg_transparent)
                }
                24 -> {
                    // Types 24 and 27 to 30 each use one fixed frame and mask, whatever width is.
                    frameView.frameResId = R.drawable.photo_frame_24_1
                    frameView.maskResId = R.drawable.photo_frame_mask_24_1
                }
                25 -> {
                    frameView.frameResId = frameRes[0]
                    frameView.maskResId = maskRes[0]
                }
                26 -> {
                    frameView.frameResId = frameRes[0]
                    frameView.maskResId = maskRes[0]
                }
                27 -> {
                    frameView.frameResId = R.drawable.photo_frame_27_1
                    frameView.maskResId = R.drawable.photo_frame_mask_27_1
                }
                28 -> {
                    frameView.frameResId = R.drawable.photo_frame_28_1
                    frameView.maskResId = R.drawable.photo_frame_mask_28_1
                }
                29 -> {
                    frameView.frameResId = R.drawable.photo_frame_29_1
                    frameView.maskResId = R.drawable.photo_frame_mask_29_1
                }
                30 -> {
                    frameView.frameResId = R.drawable.photo_frame_30_1
                    frameView.maskResId = R.drawable.photo_frame_mask_30_1
                }
                else -> {
                    // Remaining types index both arrays with width, so width must be within the
                    // bounds of both arrays.
                    frameView.frameResId = frameRes[width]
                    frameView.maskResId = maskRes[width]
                }
            }
        }
    }

    override fun setBgItem(bgItem: String) {
        // bg_def leaves the background unchanged, bg_transparent and bg_none clear it, bg_1 to
        // bg_53 load the drawable of that name, and any other name is ignored.
        if (bgItem != "bg_def") {
            if (bgItem == "bg_def") {
                frameView.setBgItem(null)
            } else if (bgItem == "bg_transparent") {
                frameView.setBgItem(null)
            } else if (bgItem == "bg_none") {
                frameView.setBgItem(null)
            } else if (listOf(
                    "bg_none", "bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7",
                    "bg_8", "bg_9", "bg_10", "bg_11", "bg_12", "bg_13", "bg_14", "bg_15", "bg_16", "bg_17", "bg_18",
                    "bg_19", "bg_20", "bg_21", "bg_22", "bg_23", "bg_24", "bg_25", "bg_26", "bg_27", "bg_28", "bg_29",
                    "bg_30", "bg_31", "bg_32", "bg_33", "bg_34", "bg_35", "bg_36", "bg_37", "bg_38", "bg_39", "bg_40",
                    "bg_41", "bg_42", "bg_43", "bg_44", "bg_45", "bg_46", "bg_47", "bg_48", "bg_49", "bg_50", "bg_51",
                    "bg_52", "bg_53"
                ).contains(bgItem)
            ) {
                // The drawable is found by its resource name inside this app's package.
                val id = context.resources.getIdentifier(bgItem, "drawable", context.packageName)
                val drawable = context.resources.getDrawable(id,null)
                frameView.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
            }
        }
    }

    override fun setFontColor(fontColor: Int) {
        // Negative indexes are ignored. Index 0 gives -1, indexes 1 to 19 read the table, and 20
        // or more throws ArrayIndexOutOfBoundsException.
        if (fontColor > -1) {
            frameView.setFontColor(
                if (fontColor == 0) -1 else intArrayOf(
                    -1, -16777216, -103573, -98481, -6335957, -23294, -2838729, -331052, -15104, -15145338,
                    -8855665, -12997463, -16718081, -14774273, -12163140, -8625922, -3904018, -553037, -1117194,
                    -5657683
                )[fontColor]
            )
        }
    }

    override fun setSelectedPhotoPath(path: String) {

    }

    override fun setPhotoPath(path: String) {
        frameView.setPhotoPath(path)
    }

    override fun setEditConfig(editConfig: PhotoSettings) {
        frameView.setEditConfig(editConfig)
    }

    override fun setTitle(title: String) {
        frameView.setTitle(title)
    }

    override fun setStyle(style: Int) {
        frameView.setStyle(style)
    }

    override fun setIcons(icons: ArrayList<ComponentName>) {

    }

    override fun setIconCountSmall(iconCountSmall: Int) {

    }

    override fun setDifficulty(difficulty: Int) {

    }

    override fun setFontScan(fontScan: Int) {

    }

    override fun setShadow(blurValue: Int) {

    }

    override fun setLamination(laminationItem: String) {
        // Other names are resolved by resource name. An id of 0 means no such drawable, and the
        // lamination is then left unchanged.
        if (laminationItem != "lamination_none") {
            val id = context.resources.getIdentifier(laminationItem, "drawable", context.packageName)
            if (id > 0) {
                val drawable = context.resources.getDrawable(id,null)
                frameView.setLamination(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
            }
        } else {
            // For lamination_none, icon_none is converted only for its size. A blank ARGB_8888
            // bitmap of that size, cleared to transparent, is passed instead.
            val drawable = context.resources.getDrawable(R.drawable.icon_none,null)

            var bitmap2 = BitmapUtils3.toBitmap(drawable, 0, 0, 7)
            var bitmap = Bitmap.createBitmap(
                bitmap2.width,
                bitmap2.height,
                Bitmap.Config.ARGB_8888
            )
            var canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            frameView.setLamination(bitmap)
        }
    }

    override fun setRemainDays(remainDays: Int) {

    }

    override fun setBorder(border: String) {
        // Only Frame15 and Frame16 take borders, and the call does nothing for other frame types.
        if ((frameType == "Frame15") || (frameType == "Frame16")) {
            if (border != "border_none") {
                // The resource name is the border name plus 1_small for Frame15 or medium for
                // Frame16, so a name x becomes x1_small or xmedium.
                val id = context.resources.getIdentifier(
                    border + (if (frameType == "Frame15") "1_small" else "medium"), "drawable",
                    context.packageName
                )
                if (id > 0) {
                    val drawable = context.resources.getDrawable( id,null)
                    frameView.setBorder(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
                }
            } else {
                // For border_none, a transparent bitmap the size of icon_none is passed, as in
                // setLamination.
                val drawable = context.resources.getDrawable( R.drawable.icon_none,null)

                var bitmap2 = BitmapUtils3.toBitmap(drawable, 0, 0, 7)
                var bitmap = Bitmap.createBitmap(
                    bitmap2.width,
                    bitmap2.height,
                    Bitmap.Config.ARGB_8888
                )
                var canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                frameView.setBorder(bitmap)
            }
        }
    }

    override fun setWidgetCfgBean(widgetCfgBean: WidgetCfgBean?) {

    }

    override fun onReset() {

    }

    override fun setTransparency(transparency: Int) {

    }

    override fun setCalendar(calendar: Boolean) {

    }

    override fun setIconCount(iconCount: Int) {

    }

    override fun setDate(date: String) {

    }
}
