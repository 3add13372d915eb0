package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.ColorUtils
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.shadow.IconShadowOption
import com.android.customization.model.stroke.IconStrokeOption
import com.android.wallpaper.util.WallpaperColorWrap
import com.google.android.material.color.utilities.Hct
import com.lib.request.Request
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.random.Random

/**
 * 图标渲染工具类
 *
 * 主要功能：
 * 1. 主题调色板生成和颜色选项构建
 * 2. 图标合成渲染（背景、前景、装饰、遮罩等多层合成）
 * 3. 图标边界分析与图层裁剪
 * 4. 多层遮罩合成与长阴影/内阴影效果生成
 */
class IconRenderUtils {
    companion object {

        /**
         * 判断颜色的最佳对比文字颜色
         */
        @JvmStatic
        fun pickContrastColor(backgroundColor: Int): Int {
            // Only a fully opaque background is tested; any colour with alpha below 255 returns
            // white without a contrast check.
            val alpha = (backgroundColor shr 24) and 0xff
            if (alpha == 255) {
                val whiteContrast = ColorUtils.calculateContrast(0xff_ff_ff_ff.toInt(), backgroundColor)
                // White is kept when its contrast ratio is at least 2. Below that, black is
                // measured too and whichever contrasts more wins, so a pale background whose white
                // ratio is 1.3 and black ratio is 16 returns black.
                if (whiteContrast < 2) {
                    // 尝试黑色
                    val blackContrast = ColorUtils.calculateContrast(0xff_00_00_00.toInt(), backgroundColor)
                    return if (whiteContrast > blackContrast) 0xff_ff_ff_ff.toInt() else 0xff_00_00_00.toInt()
                }
            }
            return 0xff_ff_ff_ff.toInt()
        }

        /**
         * 获取方向图标区域
         */
        @JvmStatic
        fun getCornerRect(orientation: Int, srcRect: Rect): Rect {
            // Only orientations 0 to 3 replace the copy; any other value, such as the -1 chosen
            // for themed decorations, returns the whole srcRect. The square side comes from the
            // width alone and the corners are measured from 0,0, so a square rect at the origin is
            // expected.
            val destRect = Rect(srcRect)
            val size = srcRect.width()
            // An empty or negative width returns the unchanged copy instead of a zero-sized
            // corner.
            if (size <= 0) return destRect
            // Worked example: width 100 gives offset 42, so orientation 3 yields (58,58,100,100)
            // and orientation 0 yields (0,0,42,42).
            val offset = (size * 0.42f).toInt()
            when (orientation) {
                0 -> { // TL
                    destRect.left = 0
                    destRect.top = 0
                    destRect.right = offset
                    destRect.bottom = offset
                }

                1 -> { // TR
                    destRect.left = size - offset
                    destRect.top = 0
                    destRect.right = size
                    destRect.bottom = offset
                }

                2 -> { // BL
                    destRect.left = 0
                    destRect.top = size - offset
                    destRect.right = offset
                    destRect.bottom = size
                }

                3 -> { // BR
                    destRect.left = size - offset
                    destRect.top = size - offset
                    destRect.right = size
                    destRect.bottom = size
                }
            }
            return destRect
        }

        // 递归收集所有 3~4 个元素的组合
        @JvmStatic
        fun collectCombinations(
            combos: ArrayList<MutableList<ColorCustomInfo>>,
            list: List<ColorCustomInfo>,
            start: Int,
            current: ArrayList<ColorCustomInfo>
        ) {
            // Depth-first backtracking over list from start, so every subset of 3 or 4 items is
            // emitted once in index order. For 5 items that is 10 triples plus 5 quadruples, 15
            // lists; fewer than 3 items yields nothing. A copy is stored because current keeps
            // changing as the search backtracks.
            if (current.size in 3..4) {
                combos.add(current.toMutableList())
            }
            // Stopping at four keeps the search from growing subsets that could never be emitted.
            if (current.size == 4) return
            for (i in start until list.size) {
                current.add(list[i])
                collectCombinations(combos, list, i + 1, current)
                // Undoes the add above so the next index starts from the same prefix.
                if (current.isNotEmpty()) {
                    current.removeAt(current.lastIndex)
                }
            }
        }

        /**
         * 应用自定义的填充颜色或渐变颜色
         * @param dimColor 为 true 时前景图层按原图绘制，不再着色
         */
        @JvmStatic
        fun renderIcon(
            context: Context,
            baseBitmap: Bitmap,
            subBitmaps: ArrayList<Bitmap>,
            dimColor: Boolean,
            bitmapTrimmer: BitmapTrimmer,
            renderColors: ArrayList<ColorCustomInfo>,
            selectedColor: ColorCustomInfo,
            combPath: Path,
            colorEffect: IconBackOption?,
            backImg: IconMaskOption?,
            decorImg: IconDecOption?,
            strokeEffect: IconStrokeOption?,
            shadowEffect: IconShadowOption,
            backgroundDrawable: Drawable?,
            backgroundMaskDrawable: Drawable?
        ): Bitmap {
            IconBoundsHelper.getInstance(context)
            // Assigned in both branches below. The -1 used for themed previews makes getCornerRect
            // return the full icon area, so the decoration covers the whole icon.
            val whichCorner: Int
            val cornerIconDrawable: BitmapDrawable? = if (decorImg != null) {
                val values = decorImg.iconMarkBean.data
                val previewUrl = decorImg.iconMarkBean.previewUrl!!
                // An index inside the data list picks that entry, otherwise a random entry is
                // used; an empty data list makes random() throw NoSuchElementException.
                val decorDrawable = (if (decorImg.index in values.indices) {
                    val url = values[decorImg.index]
                    Request.loadPreviewBitmap(context, url, previewUrl)
                } else {
                    val url = values.random()
                    Request.loadPreviewBitmap(context, url, previewUrl)
                })
                // A preview URL naming themed icons, without the other marker, forces full-area
                // placement; every other decoration uses its display_mode as the corner number.
                whichCorner = if (previewUrl.contains("themed_icon") && !previewUrl.contains("xmodelosdec")) {
                    -1
                } else {
                    decorImg.iconMarkBean.display_mode
                }
                // When the decoration bitmap fails to load, cornerIconDrawable stays null and
                // every later decoration step is skipped.
                decorDrawable?.let {
                    BitmapDrawable(context.resources, it)
                }
            } else {
                whichCorner = 3  // 0: tl    1: tr    2: bl    3: br，其他值使用整个区域
                null
            }
            // Any throwable while resolving drawableId yields null, and the code then behaves as
            // if no mask option was given.
            val backMaskDrawable: Drawable? = if (backImg != null) {
                try {
                    context.resources.getDrawable(backImg.drawableId)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }

            // Two main paths: an empty subBitmaps list renders the single base bitmap, while a
            // non-empty list goes to the layered renderer further down.
            if (subBitmaps.isEmpty()) {
                // An effect texture with data composites the base bitmap onto the texture, and the
                // method returns from inside this block.
                if (colorEffect != null && colorEffect.iconMarkBean.data.isNotEmpty()) {
                    val values = colorEffect.iconMarkBean.data
                    val previewUrlBean = (if (colorEffect.index in values.indices) {
                        values[colorEffect.index]
                    } else {
                        values.random()
                    })
                    val previewUrl = colorEffect.iconMarkBean.previewUrl!!
                    // If the texture cannot be loaded the base bitmap is returned untouched.
                    val xxx = Request.loadPreviewBitmap(context, previewUrlBean, previewUrl) ?: return baseBitmap
                    val maskUrl = colorEffect.iconMarkBean.mask!!
                    val previewUrlMask = colorEffect.iconMarkBean.previewUrl!!
                    var maskBitmap = Request.loadPreviewBitmap(context, maskUrl, previewUrlMask)
                    // 遮罩占比
                    var maskScale = colorEffect.maskScale
                    val offsetX: Float
                    val offsetY: Float
                    // A resolved mask option overrides the effect's own mask: its bitmap, scale
                    // and offsets replace maskBitmap, maskScale and the zero offsets.
                    if (backMaskDrawable != null && backImg != null) {
                        // The cast needs a BitmapDrawable; any other drawable type throws
                        // ClassCastException here.
                        maskBitmap = (backMaskDrawable as BitmapDrawable).bitmap
                        offsetX = backImg.offsetX
                        offsetY = backImg.offsetY
                        maskScale = backImg.scale
                    } else {
                        offsetY = 0F
                        offsetX = 0F
                    }
                    // With no mask from either source the base bitmap is returned unchanged.
                    if (maskBitmap == null) return baseBitmap
                    val maskDrawable = Bitmap.createBitmap(
                        maskBitmap!!.width, maskBitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val m2Canvas = createFilteredCanvas(maskDrawable)
                    m2Canvas.save()
                    // A mask scaled below 1 would leave a transparent margin. The canvas is first
                    // filled opaque and only an inner square is cleared, so the scaled mask sits
                    // inside an opaque frame.
                    if (maskScale < 1f) {
                        m2Canvas.drawColor(0xff000000.toInt())
                        // 清除中间区域，只保留边缘
                        val paint = Paint()
                        paint.color = 0xff000000.toInt()
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        val rectF = Rect(0, 0, maskDrawable.width, maskDrawable.height)
                        // Worked example: a 200 px mask at scale 0.9 gives an inset of 21, so only
                        // (21,21)-(179,179) is cleared.
                        val ixE = ((1f - maskScale) * maskDrawable.width).toInt() + 1
                        rectF.inset(ixE, ixE)
                        m2Canvas.drawRect(rectF, paint)
                    }
                    // The mask is scaled about its own centre and then shifted. Offsets are
                    // fractions of half the mask width, so offsetX 0.1 on a 200 px mask moves it
                    // 10 px.
                    val scaleM = Matrix()
                    val ix = maskBitmap.width / 2
                    scaleM.setScale(
                        maskScale,
                        maskScale,
                        ((maskBitmap.width / 2).toFloat()),
                        ((maskBitmap.height / 2).toFloat())
                    )
                    scaleM.postTranslate((offsetX * ix), (offsetY * ix))
                    m2Canvas.drawBitmap(maskBitmap, scaleM, null)
                    m2Canvas.restore()
                    // 遮罩平均图标清晰度
                    val f = analyzeIconBitmap(baseBitmap)
                    var fixBitmap: Bitmap = baseBitmap
                    // When the trimmer returns a bitmap, the trimmed copy is used and flags 0 and
                    // 1 are forced to 1, so the mask is applied and no extra scale is implied.
                    if (FeatureFlags.isKeepBg) {
                        BitmapTrimmer.trimBitmap(baseBitmap)?.let {
                            fixBitmap = it
                            f[1] = 1f
                            f[0] = 1f
                        }
                    }
                    // The mask is passed only when the icon is a filled shape or round; otherwise
                    // null lets the whole foreground show. compositeIconLayers recycles fixBitmap,
                    // so it must not be drawn afterwards.
                    val fixXXX = compositeIconLayers(
                        context,
                        xxx,
                        fixBitmap,
                        if (f[0] != 1f && f[2] != 1f) null else maskDrawable
                    )
                    // The decoration is drawn directly onto the composite, placed at the chosen
                    // corner of the composite's full rect.
                    if (cornerIconDrawable != null && fixXXX != null) {
                        val fixCanvas2 = createFilteredCanvas(fixXXX)
                        val decorM = Matrix()
                        decorM.setScale(
                            decorImg!!.decScale,
                            decorImg.decScale
                        )
                        val ix2 = fixXXX.width / 2
                        cornerIconDrawable.bounds =
                            getCornerRect(
                                whichCorner, Rect(0, 0, fixXXX.width, fixXXX.height)
                            )
                        fixCanvas2.save()
                        // Scaling about the origin before translating means the offset (a fraction
                        // of half the width) is itself scaled by decScale.
                        fixCanvas2.scale(decorImg.decScale, decorImg.decScale)
                        fixCanvas2.translate(decorImg.offsetX * ix2, ix2 * decorImg.offsetY)
                        cornerIconDrawable.draw(fixCanvas2)
                        fixCanvas2.restore()
                    }
                    // A null composite, such as one returned for a recycled input, throws here.
                    return fixXXX!!
                }

                // Path without an effect texture: the icon is shrunk or zoomed onto a coloured
                // shape built from combPath.
                val srcRect = Rect(0, 0, baseBitmap.width, baseBitmap.height)
                // 遮罩平均图标清晰度
                val f = analyzeIconBitmap(baseBitmap)
                var fixBitmap: Bitmap = baseBitmap
                if (FeatureFlags.isKeepBg) {
                    BitmapTrimmer.trimBitmap(baseBitmap)?.let {
                        fixBitmap = it
                        f[1] = 1f
                        f[0] = 1f
                    }
                }
                // This one canvas is retargeted with setBitmap for each intermediate bitmap below,
                // so its save and restore calls must stay balanced per target.
                val fixCanvasMask = createFilteredCanvas(fixBitmap)
                // 遮罩 drawable
                val fixBitmapDrawable = BitmapDrawable(
                    context.resources, fixBitmap
                )
                fixBitmapDrawable.bounds = srcRect
                val icFore = backgroundDrawable
                val icBack = backgroundMaskDrawable
                // Only when both background drawables are given does the composite replace the
                // shape rendering. A null composite falls through to the shape path, and both
                // casts need BitmapDrawable.
                if (icFore != null && icBack != null) {
                    val composited = compositeIconLayers(
                        context,
                        (icFore as BitmapDrawable).bitmap,
                        fixBitmap,
                        (icBack as BitmapDrawable).bitmap
                    )
                    if (composited != null) {
                        return composited
                    }
                }
                val rectW = srcRect.width()
                val rectH = srcRect.height()
                // colorIconBitmap receives the full-size shape in the selected fill. It later
                // serves as the background fill or as the outer stroke ring.
                val colorIconBitmap = Bitmap.createBitmap(rectW, rectH, Bitmap.Config.ARGB_8888)
                fixCanvasMask.setBitmap(colorIconBitmap)
                val matrix = Matrix()
                // combPath is authored in a 0..100 box, so it is scaled by size/100; a 192 px icon
                // uses 1.92 on each axis.
                val scaleX = srcRect.width() / 100f
                val scaleY = srcRect.height() / 100f
                matrix.setScale(scaleX, scaleY)
                matrix.postScale(
                    1f,
                    1f,
                    ((srcRect.width() / 2).toFloat()),
                    ((srcRect.height() / 2).toFloat())
                )
                val newPath = Path()
                combPath.transform(matrix, newPath)
                val backPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                // A fully transparent first colour is replaced by -1, opaque white. This writes
                // into selectedColor's own array, so the caller sees the change.
                if (Color.alpha(selectedColor.colors[0]) == 0) selectedColor.colors[0] =
                    -1
                val backgroundShader = createColorShader(selectedColor, srcRect)
                if (backgroundShader == null) {
                    // Without a gradient, OR-ing with -0x1000000 forces alpha to 0xff whatever the
                    // stored alpha was.
                    backPaint.color = -0x1000000 or selectedColor.colors[0]
                } else {
                    backPaint.shader = backgroundShader
                }
                fixCanvasMask.drawPath(newPath, backPaint)
                val colorIconDrawable = BitmapDrawable(colorIconBitmap)
                //system mask
                val systemMaskBitmap = Bitmap.createBitmap(
                    srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888
                )
                fixCanvasMask.setBitmap(systemMaskBitmap)
                // postScale compounds onto the path matrix, giving a shape 95% the size about the
                // centre. The 100% colour shape drawn behind it then shows as a ring about 2.5% of
                // the size on each side.
                matrix.postScale(
                    0.95f,
                    0.95f,
                    ((srcRect.width() / 2).toFloat()),
                    ((srcRect.height() / 2).toFloat())
                )
                combPath.transform(matrix, newPath)
                fixCanvasMask.drawPath(newPath, backPaint)
                backPaint.shader = null
                val systemMaskDrawable = BitmapDrawable(systemMaskBitmap)
                val fix: Bitmap
                // f[0] is 1 for a filled shape and -1 (or 0 for a recycled bitmap) otherwise, so
                // this branch takes icons that are not full shapes. Such an icon is drawn at 75%
                // and the shape is put behind it.
                if (f[0] < 0.83f) {
                    fix = Bitmap.createBitmap(
                        srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888
                    )
                    fixCanvasMask.setBitmap(fix)
                    fixCanvasMask.save()
                    fixCanvasMask.scale(
                        0.75f,
                        0.75f,
                        (srcRect.width() / 2).toFloat(),
                        (srcRect.height() / 2).toFloat()
                    )
                    fixBitmapDrawable.draw(fixCanvasMask)
                    fixCanvasMask.restore()

                    // The stroke branch needs a stroke shape and a colour other than the sentinel
                    // 0xff123456, which renderIcon's layered path treats as rainbow. The inner 95%
                    // shape goes behind the icon, then the full shape goes behind that with
                    // DST_OVER, so only its outer ring shows as the stroke.
                    if (strokeEffect != null && strokeEffect.strokeShape && strokeEffect.strokeColor != 0xff123456.toInt()) {
                        systemMaskDrawable.bounds = srcRect
                        systemMaskDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                        systemMaskDrawable.draw(fixCanvasMask)

                        colorIconDrawable.bounds = srcRect
                        colorIconDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                        colorIconDrawable.paint.alpha = 0xff

                        //描边颜色处理.
                        val strokePaint = colorIconDrawable.paint
                        // Stroke colour priority: with autoFitColorOption and render colours, use
                        // the second render colour (the first if only one exists); otherwise
                        // autoFitColor uses the selected colour; otherwise the explicit
                        // strokeColor. SRC_IN keeps the shape's alpha and swaps its colour.
                        if (strokeEffect.autoFitColorOption && renderColors.count() > 0) {
                            val color = if (renderColors.count() > 1) {
                                renderColors[1].colors[0]
                            } else {
                                renderColors[0].colors[0]
                            }
                            strokePaint.colorFilter =
                                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        } else if (strokeEffect.autoFitColor) {
                            strokePaint.colorFilter =
                                PorterDuffColorFilter(
                                    selectedColor.colors[0],
                                    PorterDuff.Mode.SRC_IN
                                )
                        } else if (strokeEffect.strokeColor != 0xff123456.toInt()) {
                            strokePaint.colorFilter =
                                PorterDuffColorFilter(
                                    strokeEffect.strokeColor,
                                    PorterDuff.Mode.SRC_IN
                                )
                        }
                        colorIconDrawable.draw(fixCanvasMask)
                        // The drawable's paint keeps its filter, shader and xfermode across draws,
                        // so they are cleared once the ring is painted.
                        colorIconDrawable.paint.colorFilter = null

                        colorIconDrawable.paint.shader = null
                        colorIconDrawable.paint.xfermode = null
                    } else {
                        colorIconDrawable.bounds = srcRect
                        colorIconDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                        colorIconDrawable.draw(fixCanvasMask)
                    }
                } else {
                    // A filled shape icon is zoomed by the crop ratio from analyzeIconBitmap so
                    // its content fills the canvas. It is then clipped to the shape with DST_IN
                    // rather than placed behind it.
                    val scale = f[1]
                    fix = Bitmap.createBitmap(
                        srcRect.width(), srcRect.height(), Bitmap.Config.ARGB_8888
                    )
                    fixCanvasMask.setBitmap(fix)
                    run {
                        val saveCount = fixCanvasMask.save()
                        try {
                            // A ratio of exactly 1 skips scaling; a ratio of 1.25 enlarges the
                            // icon by a quarter about the centre.
                            if (scale != 1f) {
                                fixCanvasMask.scale(
                                    scale * 1f,
                                    scale * 1f,
                                    ((srcRect.width() / 2).toFloat()),
                                    ((srcRect.height() / 2).toFloat())
                                )
                            }
                            fixBitmapDrawable.draw(fixCanvasMask)
                        } finally {
                            fixCanvasMask.restoreToCount(saveCount)
                        }
                    }

                    // With a stroke, the icon is first clipped to the inner 95% shape. The full
                    // shape is then painted behind it in the stroke colour, so a ring appears
                    // outside the clipped icon.
                    if (strokeEffect != null && strokeEffect.strokeShape && strokeEffect.strokeColor != 0xff123456.toInt()) {
                        systemMaskDrawable.bounds = srcRect
                        systemMaskDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        systemMaskDrawable.draw(fixCanvasMask)
                        systemMaskDrawable.paint.colorFilter = null

                        colorIconDrawable.bounds = srcRect
                        colorIconDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                        colorIconDrawable.paint.alpha = 0xff

                        //描边颜色处理.
                        val strokePaint = colorIconDrawable.paint
                        // In this branch the auto-fit option colour keeps only its RGB and is
                        // drawn with alpha 188, a translucent ring. The other two stroke sources
                        // keep their own alpha.
                        if (strokeEffect.autoFitColorOption && renderColors.isNotEmpty()) {
                            var color = renderColors[0].colors[0]
                            if (renderColors.count() > 1) {
                                color = renderColors[1].colors[0]
                            }
                            val r = Color.red(color)
                            val g = Color.green(color)
                            val b = Color.blue(color)
                            strokePaint.colorFilter = PorterDuffColorFilter(
                                Color.argb(188, r, g, b), PorterDuff.Mode.SRC_IN
                            )
                        } else if (strokeEffect.autoFitColor) {
                            strokePaint.colorFilter =
                                PorterDuffColorFilter(
                                    selectedColor.colors[0],
                                    PorterDuff.Mode.SRC_IN
                                )
                        } else if (strokeEffect.strokeColor != 0xff123456.toInt()) {
                            strokePaint.colorFilter = PorterDuffColorFilter(
                                strokeEffect.strokeColor, PorterDuff.Mode.SRC_IN
                            )
                        }
                        colorIconDrawable.draw(fixCanvasMask)
                        colorIconDrawable.paint.colorFilter = null

                        colorIconDrawable.paint.shader = null
                        colorIconDrawable.paint.xfermode = null
                    } else {
                        // Without a stroke, the zoomed icon is only clipped to the full-size
                        // shape.
                        colorIconDrawable.bounds = srcRect
                        colorIconDrawable.paint.xfermode =
                            PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        colorIconDrawable.draw(fixCanvasMask)
                        colorIconDrawable.paint.colorFilter = null
                    }
                }
                // The decoration is placed in the corner rect of the source bounds. The canvas is
                // scaled about 0,0 and then shifted by offsets measured in half-widths.
                if (cornerIconDrawable != null) {
                    val decorM = Matrix()
                    decorM.setScale(decorImg!!.decScale, decorImg.decScale)
                    val ix = srcRect.width() / 2
                    val r = getCornerRect(whichCorner, srcRect)
                    cornerIconDrawable.bounds = r
                    val saveCount = fixCanvasMask.save()
                    try {
                        fixCanvasMask.scale(
                            decorImg.decScale, decorImg.decScale, 0f, 0f
                        )
                        fixCanvasMask.translate(decorImg.offsetX * ix, ix * decorImg.offsetY)
                        cornerIconDrawable.draw(fixCanvasMask)
                    } finally {
                        fixCanvasMask.restoreToCount(saveCount)
                    }
                }
                return fix
            }

            // Layered path: fix receives a white silhouette of combPath. It is the alpha source
            // for the background shadows and the final clip to the shape.
            val bounds = Rect(0, 0, baseBitmap.width, baseBitmap.height)
            val fix = Bitmap.createBitmap(
                baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888
            )
            // createFilteredCanvas already targets fix; the canvas is reused for every
            // intermediate bitmap below.
            val fixCanvas = createFilteredCanvas(fix)
            fixCanvas.setBitmap(fix)
            val matrix = Matrix()
            val scaleX = bounds.width() / 100f
            val scaleY = bounds.height() / 100f
            matrix.setScale(scaleX, scaleY)
            val newPath = Path()
            combPath.transform(matrix, newPath)
            // Only coverage matters for the silhouette, so opaque white is used and the path is
            // not scaled further.
            val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            backPaint.color = 0xffffffff.toInt()
            fixCanvas.drawPath(newPath, backPaint)

            val outShadowBitmap: Bitmap?
            if (shadowEffect.bgOutShadow.enable) {
                // The outer background shadow is the silhouette's alpha, blurred by radius and
                // drawn at the offset in the shadow colour. It is painted first on the result, so
                // it ends up below everything else.
                outShadowBitmap = Bitmap.createBitmap(
                    baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888
                )
                fixCanvas.setBitmap(outShadowBitmap)
                val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                shadowPaint.maskFilter =
                    BlurMaskFilter(
                        shadowEffect.bgOutShadow.radius.toFloat(), BlurMaskFilter.Blur.NORMAL
                    )
                shadowPaint.color = shadowEffect.bgOutShadow.color
                // extractAlpha gives an alpha-only bitmap. Drawing it with a coloured paint paints
                // that colour wherever the shape covers.
                val alphaMask = fix.extractAlpha()
                fixCanvas.drawBitmap(
                    alphaMask,
                    shadowEffect.bgOutShadow.offsetX.toFloat(),
                    shadowEffect.bgOutShadow.offsetY.toFloat(),
                    shadowPaint
                )
                shadowPaint.maskFilter = null
            } else {
                outShadowBitmap = null
            }

            val inShadowBitmap: Bitmap?
            if (shadowEffect.bgInShadow.enable) {
                // The inner background shadow builds an opaque-outside, clear-inside image. That
                // image is blurred with SOLID and offset, then kept only inside the silhouette
                // with SRC_IN, so the shadow hugs the inner edge.
                val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
                val invertedBitmap = Bitmap.createBitmap(fix.width, fix.height, Bitmap.Config.ARGB_8888)
                fixCanvas.setBitmap(invertedBitmap)
                // The whole canvas is filled opaque black; DST_OUT then removes the silhouette.
                fixCanvas.drawColor(-0x1000000)
                shadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                fixCanvas.drawBitmap(fix, 0f, 0f, shadowPaint)
                shadowPaint.xfermode = null
                val invertedAlpha = invertedBitmap.extractAlpha()
                val blurredBitmap = Bitmap.createBitmap(fix.width, fix.height, Bitmap.Config.ARGB_8888)
                fixCanvas.setBitmap(blurredBitmap)
                shadowPaint.maskFilter =
                    BlurMaskFilter(
                        shadowEffect.bgInShadow.radius.toFloat(), BlurMaskFilter.Blur.SOLID
                    )
                shadowPaint.color = shadowEffect.bgInShadow.color
                fixCanvas.drawBitmap(
                    invertedAlpha,
                    shadowEffect.bgInShadow.offsetX.toFloat(),
                    shadowEffect.bgInShadow.offsetY.toFloat(),
                    shadowPaint
                )
                shadowPaint.maskFilter = null
                inShadowBitmap = Bitmap.createBitmap(fix.width, fix.height, Bitmap.Config.ARGB_8888)
                fixCanvas.setBitmap(inShadowBitmap)
                fixCanvas.drawBitmap(fix, 0f, 0f, null)
                shadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                fixCanvas.drawBitmap(blurredBitmap, 0f, 0f, shadowPaint)
                shadowPaint.xfermode = null
            } else {
                inShadowBitmap = null
            }

            // iconBitmap collects every sub-layer as drawn. alphaBitmap becomes black wherever any
            // layer has coverage, and serves as the logo mask for the inner logo shadow.
            val iconBitmap = Bitmap.createBitmap(
                bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888
            )
            val alphaBitmap = Bitmap.createBitmap(
                bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888
            )

            fixCanvas.setBitmap(iconBitmap)
            val excellentIconPaint = Paint(
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
            )
            subBitmaps.forEach { excellentIcon: Bitmap ->
                fixCanvas.drawBitmap(excellentIcon, 0f, 0f, excellentIconPaint)
            }
            fixCanvas.setBitmap(alphaBitmap)
            fixCanvas.drawColor(-0x1000000)
            excellentIconPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            fixCanvas.drawBitmap(iconBitmap, 0f, 0f, excellentIconPaint)
            fixCanvas.drawPaint(excellentIconPaint)
            excellentIconPaint.xfermode = null
            // The layers' alpha is kept as the soft-shadow source only when the outer logo shadow
            // is enabled; otherwise null skips that step.
            var excellentIconAlpha: Bitmap? = iconBitmap.extractAlpha()
            if (!shadowEffect.logoOutShadow.enable) {
                excellentIconAlpha = null
            }
            val longShadowEffect = shadowEffect.logoLongShadow
            val excellentIconLongShadow: Bitmap?
            if (longShadowEffect.enable) {
                // The long-shadow settings map onto createLongShadow as follows: offsetX is the
                // angle, radius the length and offsetY the starting alpha.
                excellentIconLongShadow = createLongShadow(
                    longShadowEffect.offsetX,
                    longShadowEffect.radius,
                    longShadowEffect.offsetY,
                    iconBitmap
                )
            } else {
                excellentIconLongShadow = null
            }
            val inShadowIcon: Bitmap?
            if (shadowEffect.logoInShadow.enable) {
                // The inner logo shadow mirrors the background one. Black is cut out where the
                // layers are, the remainder is blurred with NORMAL and offset, and the result is
                // clipped to alphaBitmap with SRC_IN.
                val invertAlphabitmap =
                    Bitmap.createBitmap(alphaBitmap.width, alphaBitmap.height, Bitmap.Config.ARGB_8888)
                fixCanvas.setBitmap(invertAlphabitmap)
                fixCanvas.drawColor(-0x1000000)
                excellentIconPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                subBitmaps.forEach { excellentIcon ->
                    fixCanvas.drawBitmap(excellentIcon, 0f, 0f, excellentIconPaint)
                }
                val alphaReverseMask = invertAlphabitmap.extractAlpha()
                val invertShadowBitmap = Bitmap.createBitmap(
                    baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888
                )
                fixCanvas.setBitmap(invertShadowBitmap)
                excellentIconPaint.xfermode = null
                excellentIconPaint.maskFilter = BlurMaskFilter(
                    shadowEffect.logoInShadow.radius.toFloat(), BlurMaskFilter.Blur.NORMAL
                )
                excellentIconPaint.color = shadowEffect.logoInShadow.color
                fixCanvas.drawBitmap(
                    alphaReverseMask,
                    shadowEffect.logoInShadow.offsetX.toFloat(),
                    shadowEffect.logoInShadow.offsetY.toFloat(),
                    excellentIconPaint
                )
                excellentIconPaint.maskFilter = null
                inShadowIcon = Bitmap.createBitmap(
                    baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888
                )
                fixCanvas.setBitmap(inShadowIcon)
                fixCanvas.drawBitmap(alphaBitmap, 0f, 0f, null)
                excellentIconPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                fixCanvas.drawBitmap(invertShadowBitmap, 0f, 0f, excellentIconPaint)
                excellentIconPaint.xfermode = null
            } else {
                inShadowIcon = null
            }
            // mask is the bitmap returned from the layered path; every layer below is drawn onto
            // it through rectifyIcon.
            val mask = Bitmap.createBitmap(
                bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888
            )
            val rectifyIcon = createFilteredCanvas(mask)

            if (outShadowBitmap != null) {
                rectifyIcon.drawBitmap(outShadowBitmap, 0f, 0f, null)
            }

            // Same 0..100 to pixel scaling as fix; bgPath is transformed again in place for the
            // stroke.
            val bgMatrix = Matrix()
            val bgScaleX = bounds.width() / 100f
            val bgScaleY = bounds.height() / 100f
            bgMatrix.setScale(bgScaleX, bgScaleY)
            bgMatrix.postScale(
                1f,
                1f,
                ((bounds.width() / 2).toFloat()),
                ((bounds.height() / 2).toFloat())
            )
            val bgPath = Path()
            combPath.transform(bgMatrix, bgPath)
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
            //选中描边
            if (strokeEffect != null && strokeEffect.strokeShape) {
                if (strokeEffect.strokeColor == 0xff123456.toInt()) {
                    // 彩虹描边
                    bgPaint.shader = ComposeShader(
                        SweepGradient(
                            bounds.width() / 2f,
                            bounds.height() / 2f,
                            intArrayOf(
                                -65536, -26368, -3342592, -10551552, -16711876,
                                -16711724, -16740097, -16755201, -6225665, -65341,
                                -65536
                            ),
                            floatArrayOf(
                                0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f
                            )
                        ),
                        BitmapShader(fix, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
                        PorterDuff.Mode.DST_IN
                    )
                    // Drawing the sweep gradient, composed with the silhouette by DST_IN, fills
                    // the whole shape with hues. The DST_IN path draw after it keeps only what
                    // lies inside the full path.
                    rectifyIcon.drawPaint(bgPaint)
                    bgPaint.shader = null
                    bgPaint.alpha = 0xff
                    bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                } else {
                    // For a solid stroke, alpha is set after the colour on purpose. Setting the
                    // colour replaces alpha with the colour's own, so the 0x80 after it makes the
                    // full shape half transparent.
                    bgPaint.alpha = 0xff
                    bgPaint.color = if (strokeEffect.autoFitColorOption && renderColors.count() > 0) {
                        if (renderColors.count() > 1) {
                            renderColors[1].colors[0]
                        } else {
                            renderColors[0].colors[0]
                        }
                    } else if (strokeEffect.autoFitColor) {
                        selectedColor.colors[0]
                    } else {
                        strokeEffect.strokeColor
                    }
                    bgPaint.alpha = 0x80
                }
                bgPaint.shader = null
                rectifyIcon.drawPath(bgPath, bgPaint)
                bgPaint.xfermode = null
                bgPaint.alpha = 0xff
                val colorShader = createColorShader(selectedColor, bounds)
                if (colorShader == null) {
                    bgPaint.color = selectedColor.colors[0]
                } else {
                    bgPaint.shader = colorShader
                }
                // bgPath is already in pixels, so the matrix is reset and only a 95% scale about
                // the centre is applied. The fill drawn next leaves the stroke visible as an outer
                // ring.
                bgMatrix.reset()
                bgMatrix.postScale(
                    0.95f,
                    0.95f,
                    ((bounds.width() / 2).toFloat()),
                    ((bounds.height() / 2).toFloat())
                )
                bgPath.transform(bgMatrix)
                rectifyIcon.drawPath(bgPath, bgPaint)
            } else {
                // Without a stroke, the whole shape gets the selected gradient or flat colour.
                val backgroundShader = createColorShader(selectedColor, bounds)
                if (backgroundShader == null) {
                    bgPaint.color = selectedColor.colors[0]
                } else {
                    bgPaint.shader = backgroundShader
                }
                rectifyIcon.drawPath(bgPath, bgPaint)
            }

            //HINT 周围阴影（软阴影）
            if (excellentIconAlpha != null) {
                bgPaint.shader = null
                // The soft logo shadow blurs the layers' combined alpha by radius, in the shadow
                // colour, under the layers.
                bgPaint.maskFilter =
                    BlurMaskFilter(
                        shadowEffect.logoOutShadow.radius.toFloat(), BlurMaskFilter.Blur.NORMAL
                    )
                bgPaint.color = shadowEffect.logoOutShadow.color
                // The canvas density is set to match the alpha bitmap so drawBitmap does not
                // rescale it. The original value is restored afterwards.
                val densityBackup = rectifyIcon.density
                rectifyIcon.density = excellentIconAlpha.density
                rectifyIcon.drawBitmap(
                    excellentIconAlpha,
                    shadowEffect.logoOutShadow.offsetX.toFloat(),
                    shadowEffect.logoOutShadow.offsetY.toFloat(),
                    bgPaint
                )
                bgPaint.alpha = 0xff
                bgPaint.maskFilter = null
                rectifyIcon.density = densityBackup
            }

            // 背景内阴影
            if (inShadowBitmap != null) {
                // The background inner shadow goes after the logo soft shadow and before the
                // layers, so the layers cover it.
                rectifyIcon.drawBitmap(inShadowBitmap, 0f, 0f, bgPaint)
            }

            //HINT 长阴影（硬质阴影）
            if (excellentIconLongShadow != null) {
                // SRC_ATOP draws the long shadow only where the result already has pixels, so it
                // never spills outside the painted background.
                bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                rectifyIcon.drawBitmap(
                    excellentIconLongShadow, 0f, 0f, bgPaint
                )
                bgPaint.xfermode = null
            }
            bgPaint.shader = null
            bgPaint.alpha = 0xff

            //绘制前景颜色
            subBitmaps.forEachIndexed { index: Int, itBack: Bitmap ->
                val colorIndex = index % renderColors.size
                // Colours cycle through the layers: with 3 render colours the fourth layer uses
                // colour 0. An empty renderColors list makes the modulo above throw
                // ArithmeticException.
                if (colorIndex < renderColors.size) {
                    bgPaint.shader = null
                    val colorCustom = renderColors[colorIndex]
                    val shader = createColorShader(colorCustom, bounds)
                    String.format("#%08x", colorCustom.colors[0])
                    // 保持前景原色
                    if (dimColor) {
                        // dimColor draws the layer with its own colours, scaled to bounds.
                        rectifyIcon.drawBitmap(itBack, null, bounds, bgPaint)
                    } else if (shader == null) {
                        // Gray-typed colours tint with a colour matrix instead of a flat fill,
                        // which keeps the layer's shading.
                        if (colorCustom.type == "color_normal_gray") {
                            bgPaint.color = colorCustom.colors[0]
                            // The matrix multiplies R, G and B by the colour's own channels and
                            // leaves alpha alone. With 0xff808080 each channel is scaled by about
                            // 0.5, so white pixels become mid grey and black stays black.
                            val bw = floatArrayOf(
                                (colorCustom.colors[0] shr 16 and 0xff) / 255f,
                                0f, 0f, 0f, 0f, 0f,
                                (colorCustom.colors[0] shr 8 and 0xff) / 255f,
                                0f, 0f, 0f, 0f, 0f,
                                (colorCustom.colors[0] and 0xff) / 255f,
                                0f, 0f, 0f, 0f, 0f,
                                1f, 0f
                            )
                            val cm = ColorMatrix(bw)
                            bgPaint.colorFilter = ColorMatrixColorFilter(cm)
                        } else {
                            // SRC_IN replaces every pixel's colour with the flat colour while
                            // keeping the layer's alpha.
                            bgPaint.colorFilter = PorterDuffColorFilter(
                                colorCustom.colors[0], PorterDuff.Mode.SRC_IN
                            )
                        }
                        rectifyIcon.drawBitmap(itBack, null, bounds, bgPaint)
                        bgPaint.colorFilter = null
                    } else {
                        // For gradients, the shader is masked by the layer through DST_IN and
                        // drawn over the full bounds, so the gradient shows only where the layer
                        // is opaque.
                        bgPaint.shader = ComposeShader(
                            shader,
                            BitmapShader(itBack, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
                            PorterDuff.Mode.DST_IN
                        )
                        rectifyIcon.drawRect(bounds, bgPaint)
                    }
                }
            }
            bgPaint.shader = null
            // 非透明背景时按形状裁剪
            if ((selectedColor.colors[0] shr 24 and 0xff) != 0) {
                // Clipping to the silhouette happens only when the background colour has alpha.
                // With a transparent background, layers and shadows may extend past the shape.
                bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                rectifyIcon.drawBitmap(fix, null, bounds, bgPaint)
                bgPaint.xfermode = null
            }

            //HINT 内阴影
            if (inShadowIcon != null) {
                rectifyIcon.drawBitmap(inShadowIcon, 0f, 0f, bgPaint)
            }

            // Without an effect texture, the decoration is added and the layered bitmap is
            // returned.
            if (colorEffect == null || colorEffect.iconMarkBean.data.size <= 0) {
                if (cornerIconDrawable != null) {
                    val ix = bounds.width() / 2
                    cornerIconDrawable.bounds =
                        getCornerRect(whichCorner, bounds)
                    rectifyIcon.save()
                    // Scaling about the origin, as in the other decoration steps, so the
                    // half-width offsets are scaled too.
                    rectifyIcon.scale(
                        decorImg!!.decScale,
                        decorImg.decScale
                    )
                    rectifyIcon.translate(decorImg.offsetX * ix, ix * decorImg.offsetY)
                    cornerIconDrawable.draw(rectifyIcon)
                    rectifyIcon.restore()
                }
                return mask
            }
            val values = colorEffect.iconMarkBean.data
            val previewUrlBean = (if (colorEffect.index in values.indices) {
                values[colorEffect.index]
            } else {
                values.random()
            })
            val previewUrl = colorEffect.iconMarkBean.previewUrl!!
            // A texture that fails to load returns baseBitmap, and the layered rendering is
            // dropped.
            val xxx = Request.loadPreviewBitmap(context, previewUrlBean, previewUrl)
            if (xxx != null) {
                val maskUrl = colorEffect.iconMarkBean.mask!!
                val previewUrlMask = colorEffect.iconMarkBean.previewUrl!!
                var maskBitmap = Request.loadPreviewBitmap(context, maskUrl, previewUrlMask)
                // 遮罩占比
                var maskScale = colorEffect.maskScale
                val offsetX: Float
                val offsetY: Float
                // backMaskDrawable is only ever created from backImg, so a non-null drawable also
                // means backImg is non-null.
                if (backMaskDrawable != null) {
                    maskBitmap = (backMaskDrawable as BitmapDrawable).bitmap
                    maskScale = backImg!!.scale
                    offsetX = backImg.offsetX
                    offsetY = backImg.offsetY
                } else {
                    offsetX = 0F
                    offsetY = 0F
                }
                // With no mask at all the base bitmap is returned, not the layered rendering.
                if (maskBitmap == null) return baseBitmap
                val maskDrawable = Bitmap.createBitmap(
                    maskBitmap!!.width, maskBitmap.height, Bitmap.Config.ARGB_8888
                )
                val m2Canvas = createFilteredCanvas(maskDrawable)
                m2Canvas.save()
                val scaleM = Matrix()
                val ix = maskBitmap.width / 2
                if (maskScale < 1f) {
                    m2Canvas.drawColor(0xff000000.toInt())
                    // 清除中间区域，只保留边缘
                    val paint = Paint()
                    paint.color = 0xff000000.toInt()
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    val rectF = Rect(0, 0, maskDrawable.width, maskDrawable.height)
                    val ixE = ((1f - maskScale) * maskDrawable.width).toInt() + 1
                    rectF.inset(ixE, ixE)
                    m2Canvas.drawRect(rectF, paint)
                }
                scaleM.setScale(
                    maskScale,
                    maskScale,
                    ((maskBitmap.width / 2).toFloat()),
                    ((maskBitmap.height / 2).toFloat())
                )
                scaleM.postTranslate((offsetX * ix), (offsetY * ix))
                m2Canvas.drawBitmap(maskBitmap, scaleM, null)
                m2Canvas.restore()
                // The layered bitmap is the foreground here and compositeIconLayers recycles it. A
                // null result throws.
                val fixXXX = compositeIconLayers(
                    context,
                    xxx,
                    mask,
                    maskDrawable
                )!!
                if (cornerIconDrawable != null) {
                    val fixCanvas2 = createFilteredCanvas(fixXXX)
                    val decorM = Matrix()
                    decorM.setScale(
                        decorImg!!.decScale,
                        decorImg.decScale
                    )
                    val ix2 = fixXXX.width / 2
                    cornerIconDrawable.bounds =
                        getCornerRect(
                            whichCorner, Rect(0, 0, fixXXX.width, fixXXX.height)
                        )
                    val saveCount2 = fixCanvas2.save()
                    fixCanvas2.scale(
                        decorImg.decScale, decorImg.decScale, 0f, 0f
                    )
                    try {
                        fixCanvas2.translate(
                            decorImg.offsetX * ix2, ix2 * decorImg.offsetY
                        )
                        cornerIconDrawable.draw(fixCanvas2)
                    } finally {
                        fixCanvas2.restoreToCount(saveCount2)
                    }
                }
                return fixXXX
            }
            // Reached only when the texture fails to load.
            return baseBitmap
        }

        @JvmStatic
        fun buildCustomColorOptions(
            t: IconRenderUtils,
            bgList: List<ColorCustomInfo>,
            foreList: List<ColorCustomInfo>,
            usePlatform: Boolean
        ): ColorCustomOption {
            bgList.toString()
            // --- 第一级：背景选择 ---
            val bgGroups = ArrayList<Pair<ColorCustomInfo, ArrayList<MutableList<ColorCustomInfo>>>>(bgList.size)
            // Each background gets its own copy of the foreground list, so removing the pinned
            // colour never touches foreList.
            for (bgColor in bgList) {
                val fgPool = foreList.toMutableList()
                // 取出最后一个前景色作为补位，后续每个 fgList 都会追加
                var pin: ColorCustomInfo? = null
                // With usePlatform, the last foreground is removed before the combinations are
                // built and appended to each one afterwards. An empty foreList makes removeAt(-1)
                // throw.
                if (usePlatform) {
                    pin = fgPool.removeAt(fgPool.lastIndex)
                }

                val combos = ArrayList<MutableList<ColorCustomInfo>>()
                // Worked example: 5 foregrounds with usePlatform leave 4 in the pool. That gives
                // C(4,3)+C(4,4) = 5 groups, which become 4,4,4,4 and 5 colours once the pin is
                // added.
                collectCombinations(combos, fgPool, 0, ArrayList())
                for (fgList in combos) {
                    if (usePlatform) {
                        fgList.add(pin!!)
                    }
                    // 打印当前的配色组合
                    try {
                        val bgHex = Integer.toHexString(bgColor.colors[0])
                        val fgHex = fgList.map { Integer.toHexString(it.colors[0]) }
                        Log.i(
                            "IconPackConfig",
                            "loadCustomColorsGroup: bg=$bgHex fgs=[$fgHex]"
                        )
                    } catch (e: Throwable) {
                    }
                }
                bgGroups.add(bgColor to combos)
            }

            // --- 第二级：展开为具体的颜色选项 ---
            val colorOptionPool = ArrayList<ColorCustomOption>()
            for (bgGroup in bgGroups) {
                for (fgList in bgGroup.second) {
                    // A group is dropped only when it has fewer than three colours and also fewer
                    // than the whole foreground list.
                    if (fgList.size < 3 && fgList.size < foreList.size) continue // 过滤掉不符合要求的组合
                    val optionGroups = ArrayList<ColorCustomInfo>()
                    val backgroundItems = ArrayList<ColorCustomInfo>()
                    backgroundItems.add(bgGroup.first)
                    for (ci in fgList) {
                        optionGroups.add(ci)
                    }
                    colorOptionPool.add(
                        ColorCustomOption(
                            optionGroups,
                            backgroundItems,
                            "Sunshine",
                        )
                    )
                }
            }

            // --- 转换为 ColorOption 树 ---
            val firstOption = colorOptionPool[0]
            // The first option becomes the root and holds every other option as a child. This
            // needs colorOptionsChilds to be a mutable list, and an empty pool makes
            // colorOptionPool[0] throw.
            firstOption.colorOptionsChilds.let { it as MutableList<ColorOption> }.addAll(colorOptionPool.subList(1, colorOptionPool.size))
            return colorOptionPool[0]
        }

        @JvmStatic
        fun buildDefaultColorOptions(
            t: IconRenderUtils,
            bgList: List<ColorCustomInfo>,
            foreList: List<ColorCustomInfo>,
            method: Int,
        ): ColorCustomOption {
            // Bit 4 of method chooses the mode: method 8 keeps a pinned first foreground, and
            // method 12 (bit 4 set) filters by contrast instead.
            val usePlatform = (method and 4) == 0
            bgList.toString()
            // --- 第一级：背景选择 ---
            val bgGroups = ArrayList<ColorCustomOption>()
            val placeholders = ArrayList<Unit>()
            for (bgColor in bgList) {
                var filteredFgList: MutableList<ColorCustomInfo> = foreList.toMutableList()
                // In pinned mode the first foreground is set aside and re-inserted at index 0 of
                // every group. The background itself is also removed, compared by equality.
                if (usePlatform) {
                    // 1.1 排除第一个前景色，之后再固定插回首位
                    filteredFgList.removeAt(0)
                    // 1.2 排除当前背景色自身
                    filteredFgList.remove(bgColor)
                } else {
                    // In contrast mode the background is removed. The remaining foregrounds must
                    // contrast with it by more than 1.2, a test skipped entirely when the
                    // background is not fully opaque.
                    filteredFgList.remove(bgColor)
                    // 按与背景色的对比度过滤前景色
                    val bgAlpha: Int = (bgColor.colors[0] shr 24) and 0xFF
                    val filteredForeColors: List<ColorCustomInfo> = filteredFgList.filter { fore ->
                        bgAlpha < 255
                                || ColorUtils.calculateContrast(fore.colors[0], bgColor.colors[0]) > 1.2
                    }
                    filteredFgList = filteredForeColors.toMutableList()
                }

                // A background with no usable foregrounds is only logged and contributes no
                // options.
                if (filteredFgList.isEmpty()) {
                    AppLogger.tag("IconPackConfig")
                    AppLogger.log()
                } else {
                    // Up to 10 distinct random subsets are drawn; pickRandomSubsets does not use
                    // its first argument.
                    val allPinned = pickRandomSubsets(IconPackState.renderer, filteredFgList)

                    // 首位固定为第一个前景色
                    if (usePlatform) {
                        for (groupWithPin in allPinned) {
                            // Inserting the pin makes each group one colour longer; the size check
                            // below counts the pin.
                            groupWithPin.add(0, foreList[0])
                        }
                    }
                    val bgGroup = Pair(bgColor, allPinned)
                    // --- 第二级：填充选择 ---
                    var groupIndex = 0
                    for (fgList in bgGroup.second) {
                        // At most the first 10 groups per background are kept. A group passes with
                        // 3 or more colours, or when it is at least as large as the filtered list;
                        // for example, with 2 filtered colours, a 1-colour subset plus the pin
                        // gives 2 and passes.
                        if (groupIndex < 10 && (fgList.size >= 3 || fgList.size >= filteredFgList.size)) {
                            val optionGroups = ArrayList<ColorCustomInfo>()
                            val backgroundItems = ArrayList<ColorCustomInfo>()
                            backgroundItems.add(bgGroup.first)
                            for (ci in fgList) {
                                optionGroups.add(ci)
                            }
                            bgGroups.add(ColorCustomOption(optionGroups, backgroundItems, "Sunshine"))
                        }
                        groupIndex++
                    }
                }
                placeholders.add(Unit)
            }
            // When no background produced an option, the first default colour becomes the
            // background and the first random subset of the fallback colours becomes the
            // foregrounds.
            if (bgGroups.isEmpty()) {
                AppLogger.tag("IconPackConfig")
                AppLogger.log()
                // 使用默认颜色作为背景
                val fallbackFg = IconPackState.defaultColors[0] as ColorCustomInfo
                val fallbackPool = pickRandomSubsets(t, IconPackState.fallbackColors.toMutableList())
                if (fallbackPool.isNotEmpty()) {
                    val optionGroups = ArrayList<ColorCustomInfo>()
                    val backgroundItems = ArrayList<ColorCustomInfo>()
                    backgroundItems.add(fallbackFg)
                    for (ci in fallbackPool[0]) {
                        optionGroups.add(ci)
                    }
                    return ColorCustomOption(optionGroups, backgroundItems, "Default Colors")
                }
                AppLogger.tag("IconPackConfig")
                AppLogger.log()
                // If even the fallback pool gives no subset, a fixed one-background,
                // one-white-foreground option is returned.
                val backgroundItems = ArrayList<ColorCustomInfo>()
                val optionGroups = ArrayList<ColorCustomInfo>()
                backgroundItems.add(ColorCustomInfo("color_normal", intArrayOf(Color.parseColor("#212121"))))
                optionGroups.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
                return ColorCustomOption(optionGroups, backgroundItems, "Hardcoded Fallback")
            }

            // --- 转换为 ColorOption 树 ---
            val firstOption = bgGroups[0]
            // Same tree shape as the custom builder: the first option is the root and the rest are
            // its children.
            firstOption.colorOptionsChilds.let { it as MutableList<ColorOption> }.addAll(bgGroups.subList(1, bgGroups.size))
            return bgGroups[0]
        }

        /**
         * 随机打乱后截取不同长度的子集，最多生成 10 组互不相同的组合
         */
        @JvmStatic
        fun pickRandomSubsets(
            t: IconRenderUtils,
            allColors: List<ColorCustomInfo>
        ): ArrayList<MutableList<ColorCustomInfo>> {
            // Subset lengths run from 1 to the list size.
            val size = allColors.size
            val minSize = 1.coerceAtLeast(1)
            val maxSize = size.coerceAtMost(allColors.size)
            // With an empty list maxSize is 0, so require throws IllegalArgumentException.
            require(minSize <= maxSize) { "minSize 不能大于 maxSize" }
            if (allColors.isEmpty()) return ArrayList()
            val n = allColors.size
            // 各长度排列数之和，溢出时记为 Int.MAX_VALUE
            var total = 0
            var overflow = false
            // total sums the ordered picks of k items for each length k, because subsets are keyed
            // in shuffled order. For n = 3 that is 3+6+6 = 15, so targetCount is 10; for n = 2 it
            // is 2+2 = 4.
            sizes@ for (k in minSize..maxSize) {
                var permutations = 1
                for (j in 0 until k) {
                    permutations *= n - j
                    // A product that turns negative is treated as overflow. total is then capped
                    // at Int.MAX_VALUE, which still gives a target of 10.
                    if (permutations < 0) {
                        overflow = true
                        break@sizes
                    }
                }
                total += permutations
                if (total < 0) {
                    overflow = true
                    break
                }
            }
            if (overflow) {
                total = Int.MAX_VALUE
            }
            val targetCount = 10.coerceAtMost(total)
            if (targetCount == 0) return ArrayList()

            val seen = HashSet<String>()
            val list = ArrayList<MutableList<ColorCustomInfo>>()
            var attempts = 0
            // Twenty attempts at most, so a small list can return fewer than targetCount subsets
            // when random draws repeat.
            while (seen.size < targetCount && attempts < 20) {
                val shuffled = allColors.toMutableList()
                // Fisher–Yates shuffle: each position swaps with a random index at or below it.
                for (i in shuffled.lastIndex downTo 0) {
                    val j = Random.nextInt(0, i + 1)
                    val tmp = shuffled[i]
                    shuffled[i] = shuffled[j]
                    shuffled[j] = tmp
                }
                // The subset length is uniform over minSize..maxSize, and the subset is the
                // shuffled list's prefix of that length.
                val count = Random.nextInt(minSize, maxSize + 1)
                val subset = shuffled.take(count).toMutableList()
                // The duplicate key is built only from each item's first colour in order, so two
                // infos sharing a first colour count as the same subset.
                if (seen.add(subset.joinToString(",") { it.colors[0].toString() })) {
                    list.add(subset)
                }
                attempts++
            }
            return list
        }

        /**
         * 根据已有 ColorOption 的主色生成指定样式的 ColorOption。
         */
        @JvmStatic
        fun createStyledColorOption(
            from: ColorCustomOption,
            style: PaletteStyle
        ): ColorCustomOption {
            // The seed is the first foreground colour, else the first background colour, else a
            // fixed constant.
            val sourceColor = when {
                from.foregroundColors.isNotEmpty() -> from.foregroundColors[0].colors[0]
                from.backgroundColors.isNotEmpty() -> from.backgroundColors[0].colors[0]
                else -> -12417548
            }
            // The scheme's tones become the foreground list and its primary becomes the single
            // background.
            val scheme = Brush.buildPalette(ColorSeed.of(sourceColor), style)
            val tonals =
                scheme.tones.map { color ->
                    ColorCustomInfo(
                        colors = intArrayOf(color.toInt())
                    )
                }

            // The option is named after the style through an exhaustive when over PaletteStyle.
            return ColorCustomOption(
                tonals.toMutableList(),
                mutableListOf(
                    ColorCustomInfo(
                        colors = intArrayOf(scheme.primary)
                    )
                ),
                when (style) {
                    PaletteStyle.MULTI_HUE -> "MultiHue"
                    PaletteStyle.MINIMALIST -> "Minimalist"
                    PaletteStyle.GLASS -> "Glass"
                }
            )
        }

        /**
         * 根据壁纸颜色生成指定样式的 ColorOption
         */
        @JvmStatic
        fun createWallpaperColorOption(
            context: Context,
            style: PaletteStyle
        ): ColorCustomOption {
            // The provider's colour is the default seed. It is replaced only when the
            // wallpaper-colour flag is set.
            var finalArgb = WallpaperColorProvider.getWallpaperColor(context)
            // With the flag set, the seed becomes the configured fallback. The first colour
            // reported by WallpaperColorWrap then overrides it when the Android 8 check passes and
            // that colour is not 0.
            if (IconPackState.useWallpaperColor) {
                finalArgb = IconPackState.wallpaperColorFallback
                // 尝试从壁纸颜色中获取主题色
                val wallpaperInstance = WallpaperColorWrap.instance
                val containerColor = if (wallpaperInstance != null) {
                    Collections.unmodifiableList(wallpaperInstance.colors).getOrNull(0) as Color?
                } else {
                    null
                }
                AppLogger.tag("IconPackConfig")
                containerColor.toString()
                AppLogger.log()
                if (containerColor != null) {
                    if (UiUtils.isAndroid8) {
                        if (containerColor.toArgb() != 0) {
                            finalArgb = containerColor.toArgb() // Color not transparent
                        }
                    } else if (UiUtils.isAndroid6) {
                        finalArgb = -12417548
                    }
                }
            }
            // Same palette-to-option mapping as createStyledColorOption, seeded from the wallpaper
            // instead of an existing option.
            val scheme = Brush.buildPalette(ColorSeed.of(finalArgb), style)
            val tonals =
                scheme.tones.map { color ->
                    ColorCustomInfo(
                        colors = intArrayOf(color.toInt())
                    )
                }
            val corCore = ColorCustomOption(
                tonals.toMutableList(),
                mutableListOf(
                    ColorCustomInfo(
                        colors = intArrayOf(scheme.primary)
                    )
                ),
                when (style) {
                    PaletteStyle.MULTI_HUE -> "MultiHue"
                    PaletteStyle.MINIMALIST -> "Minimalist"
                    PaletteStyle.GLASS -> "Glass"
                }
            )
            AppLogger.tag("IconPackConfig")
            Integer.toHexString(finalArgb)
            corCore.toString()
            AppLogger.log()
            return corCore
        }

        @JvmStatic
        fun getSchemeColor(
            genColors: Pair<List<ColorCustomInfo>, List<ColorCustomInfo>>,
            type: String,
            originColor: Int
        ): Int {
            // The first foreground colour seeds the palette; an empty first list throws here.
            val idea = genColors.first[0]
            val mark1 = idea.colors[0]
            
            val realColor = mark1
            val variant = ColorStyle.TONAL_SPOT
            val palettes = variant.coreSpec
            // 取色 优先级
            val realHct = Hct.fromInt(realColor)
            // A zero colour, or one with chroma below 5, is replaced by a fixed seed before the
            // tonal palettes are built.
            val hct = Hct.fromInt(
                if (realColor == 0 || (variant != ColorStyle.CONTENT && realHct.chroma < 5f)) {
                    -14979341
                } else {
                    realColor
                }
            )
            palettes.accent1.shades(hct)
            palettes.accent2.shades(hct)
            palettes.accent3.shades(hct)
            // Only the neutral palette is kept. Its entry at index 9 is the surface fallback when
            // no usable background exists.
            val neutralTones = palettes.neutral1.shades(hct)
            palettes.neutral2.shades(hct)
            // Role names map to colours. "primary" is the first foreground and "secondary" the
            // second (the first if absent). "surface" is the first background unless missing or
            // zero. The "on_" roles return the contrast colour for their base. Any other name
            // returns originColor.
            when (type) {
                "surface" -> {
                    if (genColors.second.isNotEmpty() && genColors.second[0].colors[0] != 0) {
                        if (genColors.second[0].type == "color_contrasting") {
                            // A background typed color_contrasting yields a random entry from
                            // IconRenderer.colorPalette, so repeated calls can differ.
                            return IconRenderer.colorPalette.random().toInt()
                        }
                        return genColors.second[0].colors[0]
                    }
                    return (neutralTones[9] as Number).toInt()
                }

                "on_surface" -> {
                    val surface = if (genColors.second.isNotEmpty() && genColors.second[0].colors[0] != 0) {
                        genColors.second[0].colors[0]
                    } else {
                        (neutralTones[9] as Number).toInt()
                    }
                    // The surface is resolved exactly as in "surface" minus the random contrasting
                    // case, then passed through pickContrastColor.
                    return pickContrastColor(surface)
                }

                "on_secondary" -> {
                    val secondary = if (genColors.first.size > 1) genColors.first[1] else genColors.first[0]
                    return pickContrastColor(secondary.colors[0])
                }

                "secondary" -> {
                    return if (genColors.first.size > 1) genColors.first[1].colors[0] else genColors.first[0].colors[0]
                }

                "light_surface_or_secondary" -> {
                    val roleColor =
                        if (genColors.second.isNotEmpty() && genColors.second[0].colors[0] != 0) {
                            genColors.second[0].colors[0]
                        } else {
                            (neutralTones[9] as Number).toInt()
                        }
                    // The array holds hue, saturation and lightness, so index 2 is lightness in
                    // 0..1.
                    val hsvArray = floatArrayOf(0f, 0f, 0f)
                    ColorUtils.colorToHSL(roleColor, hsvArray)
                    val lightness = hsvArray[2]
                    // A surface darker than 0.1 lightness is lifted by 0.3 and returned. For
                    // example, 0.05 becomes 0.35 with the same hue and saturation; otherwise the
                    // secondary colour is returned.
                    if (lightness < 0.1f) {
                        // 过暗时提亮后按 HSL 换算回 RGB
                        val l = lightness + 0.3f
                        hsvArray[2] = l
                        return ColorUtils.HSLToColor(hsvArray)
                    }
                    return if (genColors.first.size > 1) genColors.first[1].colors[0] else genColors.first[0].colors[0]
                }

                "primary" -> {
                    return genColors.first[0].colors[0]
                }

                "on_primary" -> {
                    return pickContrastColor(genColors.first[0].colors[0])
                }

                "secondary_1" -> {
                    // Unlike the other numbered secondaries, a missing third colour gives -1
                    // (opaque white) instead of the primary.
                    return if (genColors.first.size > 2) genColors.first[2].colors[0] else -1
                }

                "secondary_2" -> {
                    return if (genColors.first.size > 3) genColors.first[3].colors[0] else genColors.first[0].colors[0]
                }

                "secondary_3" -> {
                    return if (genColors.first.size > 4) genColors.first[4].colors[0] else genColors.first[0].colors[0]
                }

                "secondary_4" -> {
                    return if (genColors.first.size > 5) genColors.first[5].colors[0] else genColors.first[0].colors[0]
                }

                "secondary_5" -> {
                    return if (genColors.first.size > 6) genColors.first[6].colors[0] else genColors.first[0].colors[0]
                }

                "secondary_6" -> {
                    return if (genColors.first.size > 7) genColors.first[7].colors[0] else genColors.first[0].colors[0]
                }

                "secondary_7" -> {
                    return if (genColors.first.size > 8) genColors.first[8].colors[0] else genColors.first[0].colors[0]
                }
            }
            // Unknown role names fall through to the caller's own colour.
            return originColor
        }

        /**
         * The three ints are angle, shadowLength and the starting alpha. renderIcon passes the
         * long-shadow offsetX, radius and offsetY in that order. The result has src's size and is
         * meant to be drawn with SRC_ATOP over a painted background.
         */
        @JvmStatic
        fun createLongShadow(
            angle: Int,
            shadowLength: Int,
            alphaShadowBegin: Int,
            src: Bitmap,
        ): Bitmap {
            // Every step reuses the shared IconRenderer.sharedCanvas and repoints it with setBitmap
            // several times, so the whole body must stay inside this lock. Another caller could
            // otherwise swap the canvas target mid-draw.
            synchronized(IconRenderer.sharedCanvas) {
                // The work bitmap is 1.5 times src's width so the rotated icon and the bar
                // stretching right of it have room.
                val biggerMaybeBitmap =
                    Bitmap.createBitmap(
                        (src.width * 1.5).toInt(), src.height, Bitmap.Config.ALPHA_8
                    )
                IconRenderer.sharedCanvas.setBitmap(biggerMaybeBitmap)
                IconRenderer.sharedCanvas.density = src.density

                IconRenderer.sharedCanvas.save()
                val rotationPaint = Paint(
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG
                )
                // Rotating by -angle about the icon centre turns the shadow direction into +x, so
                // each row can be filled rightwards.
                IconRenderer.sharedCanvas.rotate(
                    (-angle).toFloat(), (src.width / 2).toFloat(), (src.height / 2).toFloat()
                )
                IconRenderer.sharedCanvas.drawBitmap(src, 0f, 0f, rotationPaint)
                IconRenderer.sharedCanvas.restore()

                // 每行从第一个不透明像素起向右填满，得到阴影条
                val icA8Bits =
                    ByteArray(biggerMaybeBitmap.width * biggerMaybeBitmap.height)
                // The row scan indexes bytes as y*width+x, which assumes one byte per pixel with
                // no row padding in the ALPHA_8 copy.
                val out = ByteBuffer.wrap(icA8Bits)
                (out as Buffer).rewind()
                biggerMaybeBitmap.copyPixelsToBuffer(out)
                var tempPos = 0
                val height = biggerMaybeBitmap.height
                val width = biggerMaybeBitmap.width
                val clearB = ByteArray(width)

                // A row of 0xff bytes is the fill source for the right-hand part of each row.
                for (i in 0..<width) {
                    clearB[i] = 0xff.toByte()
                }

                var realW = width

                rows@ for (y in 0..<height) {
                    for (x in 0..<width) {
                        try {
                            tempPos = (y * width) + x
                            // A pixel counts as solid when its alpha exceeds 40. realW keeps the
                            // smallest such x over all rows, which is where the gradient starts.
                            if ((icA8Bits[tempPos].toInt() and 0xff) > 40) {
                                realW = Math.min(realW, x)
                                (out as Buffer).position(tempPos + 1)
                                out.put(clearB, 0, width - x - 1)
                                break
                            }
                        } catch (e: Exception) {
                            // Any exception, such as a buffer overflow, stops the whole scan; rows
                            // filled so far are kept.
                            break@rows
                        }
                    }
                }

                //重置位置 copy
                try {
                    (out as Buffer).rewind()
                    // A failed copy back is only printed; the bitmap keeps the rotated icon
                    // without the bars.
                    biggerMaybeBitmap.copyPixelsFromBuffer(out)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // longShadow holds only a horizontal alpha gradient, which fades the bars through
                // DST_IN below.
                val longShadow =
                    Bitmap.createBitmap(
                        (src.width * 1.5).toInt(), src.height, Bitmap.Config.ARGB_8888
                    )
                IconRenderer.sharedCanvas.setBitmap(longShadow)
                val toTransparent = intArrayOf(0xff000000.toInt(), 0)
                // The starting alpha goes into the top byte of an otherwise black colour, so 0x80
                // gives half-opaque black fading to transparent.
                toTransparent[0] = alphaShadowBegin shl 24
                // The length is measured against a 192 unit icon. For example, shadowLength 46 on
                // a 192 px icon gives (46+50)/192*192 = 96 px of fade.
                val shadowWidth = ((shadowLength + 50) * 1.0f / 192.0f * src.width).toInt()
                val toTransparentShader =
                    LinearGradient(
                        realW.toFloat(),
                        0f,
                        (realW + shadowWidth).toFloat(),
                        0f,
                        toTransparent,
                        null,
                        Shader.TileMode.CLAMP
                    )
                rotationPaint.xfermode = null
                rotationPaint.shader = toTransparentShader
                IconRenderer.sharedCanvas.drawRect(
                    0f,
                    0f,
                    width.toFloat(),
                    width.toFloat(),
                    rotationPaint
                )
                rotationPaint.shader = null

                val lngShadowBarClearBmp =
                    Bitmap.createBitmap(
                        src.width, src.height, Bitmap.Config.ARGB_8888
                    )
                // Rotating back by +angle restores the icon's orientation. Drawing into a
                // src-sized bitmap cuts off the extra 0.5 width.
                val temM = Matrix()
                temM.postRotate(
                    angle.toFloat(), (src.width / 2).toFloat(), (src.height / 2).toFloat()
                )
                IconRenderer.sharedCanvas.setBitmap(lngShadowBarClearBmp)
                rotationPaint.setXfermode(null)
                IconRenderer.sharedCanvas.drawBitmap(
                    biggerMaybeBitmap, temM, rotationPaint
                )
                // DST_IN multiplies the bars by the gradient, so the shadow fades with distance
                // from realW.
                rotationPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                IconRenderer.sharedCanvas.drawBitmap(
                    longShadow, temM, rotationPaint
                )
                // The canvas stays pointed at this bitmap after return; the next user must call
                // setBitmap again.
                return lngShadowBarClearBmp
            }
        }

        /**
         * @param colorCustomInfo color data
         * @param bounds bitmap bounds
         * @return 图形 Shader
         */
        @JvmStatic
        fun createColorShader(
            colorCustomInfo: ColorCustomInfo, bounds: Rect
        ): Shader? {
            // Only the two gradient types give a shader. Every other type returns null, and
            // callers then use colors[0] as a flat colour.
            val xx: Shader?
            if ("line_gradient" == colorCustomInfo.type) {
                // A top-to-bottom gradient over the bounds height; null positions space the
                // colours evenly.
                val shader: Shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    bounds.height().toFloat(),
                    colorCustomInfo.colors,
                    colorCustomInfo.positions,
                    Shader.TileMode.CLAMP
                )
                // The existing local matrix is extended with a rotation about the centre, so angle
                // 90 turns the vertical gradient horizontal.
                val localM = Matrix()
                shader.getLocalMatrix(localM)
                localM.postRotate(
                    colorCustomInfo.angle.toFloat(),
                    bounds.width() / 2f,
                    bounds.height() / 2f
                )
                shader.setLocalMatrix(localM)
                xx = shader
            } else if ("radial_gradient" == colorCustomInfo.type) {
                // The centre is given as fractions of the bounds, and the radius is radial times
                // half the width. radial 1 on a 200 px icon gives 100, floored at 0.1 so the
                // gradient is never zero-sized.
                val centerX = colorCustomInfo.xOffset * bounds.width()
                val centerY = colorCustomInfo.yOffset * bounds.height()
                xx = RadialGradient(
                    centerX,
                    centerY,
                    Math.max(0.1f, (colorCustomInfo.radial * bounds.width()) / 2f),
                    colorCustomInfo.colors,
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                xx = null
            }
            return xx
        }

        /**
         * 分析图标形状：
         * [0] 是否为填满的规则图形，[1] 裁剪比例，[2] 是否为圆形
         */
        @JvmStatic
        fun analyzeIconBitmap(b: Bitmap): FloatArray {
            // The result holds three values: [0] is 1 for a filled shape and -1 otherwise, [1] is
            // the zoom ratio, and [2] is 1 for round and -1 otherwise.
            val density: FloatArray = floatArrayOf(0f, 0f, 0f)
            // A recycled bitmap returns all zeros, which renderIcon treats as not filled and not
            // round.
            if (b.isRecycled) return density

            val height = b.height
            val width = b.width

            //覆盖率 水平。
            var count = 0
            var lineHorCount = 0

            var lineCondOne = 0.0
            var lineCondTwo = 0.0

            //中线
            var centerVertical = false
            var centerVerticalFlag = false
            var center45Counter = false
            var valVerticalAlpha = 0.0
            // One loop over the width samples the middle row, the middle column at y = x, the main
            // diagonal and the anti-diagonal. A bitmap less tall than it is wide therefore throws
            // from getPixel.
            for (x in 0 until width) {
                // Coverage counts only pixels with alpha 200 or more.
                val colorscan = b.getPixel(x, height / 2)
                if (colorscan != Color.TRANSPARENT && Color.alpha(colorscan) >= 200) {
                    count++
                }
                val half = width / 2
                val xpixelscan: Int = b.getPixel(half, x)
                if (xpixelscan != Color.TRANSPARENT && Color.alpha(xpixelscan) >= 200) {
                    lineHorCount++
                }

                // valVerticalAlpha counts fully transparent pixels from the top of the middle
                // column until the first visible one, limited to the top half.
                if (x < half) {
                    if (!centerVertical && Color.alpha(xpixelscan) == 0) {
                        valVerticalAlpha += 1.0
                    } else {
                        centerVertical = true
                    }
                }

                // lineCondOne records, as diagonal length, where the main diagonal from the
                // top-left is still transparent; it stops at the first visible pixel.
                val scan45Color = b.getPixel(x, x)
                if (x < half) {
                    if (!centerVerticalFlag && Color.alpha(scan45Color) == 0) {
                        //根据到圆边缘距离 计算透明部分 斜线扫描
                        lineCondOne = x / cos(0.7853981633974483)
                    } else {
                        centerVerticalFlag = true
                    }

                    // The same measure along the anti-diagonal from the bottom-left corner gives
                    // lineCondTwo.
                    val scanLineRightColor = b.getPixel(x, height - x - 1)
                    if (!center45Counter && Color.alpha(scanLineRightColor) == 0) {
                        lineCondTwo = x / cos(0.7853981633974483)
                    } else {
                        center45Counter = true
                    }
                }
            }
            // Dividing by cos of a quarter turn converts widths to diagonal lengths.
            // centerDistance is the centre-to-edge distance straight up, and lineFitterScanOne the
            // same distance along the diagonal.
            val length = width / cos(0.7853981633974483)
            val centerDistance: Double = width / 2 - valVerticalAlpha
            val halfLength = length / 2.0
            val lineFitterScanOne: Double = halfLength - lineCondOne
            // A circle has equal centre-to-edge distances in all directions, so both diagonals
            // within 5 px of the vertical distance mark it round. Example: a 100 px full circle
            // gives vertical 50 and diagonal about 70.7-14·1.414 ≈ 50.9, which is round; a full
            // square gives 50 against 70.7.
            if (abs(centerDistance - lineFitterScanOne) < 5.0 &&
                abs(centerDistance - (halfLength - lineCondTwo)) < 5.0
            ) {
                density[2] = 1f
            } else {
                density[2] = -1f
            }

            //系统图标填充比 这里直接覆盖率为参考.
            val horCounter = (count * 1f) / width
            val verticalCounter = (lineHorCount * 1f) / height.toFloat()
            val diff = horCounter - verticalCounter

            // A filled shape needs the row and column coverage within 1%. It also needs either
            // corners reaching more than 4 px past the vertical edge with coverage above 66%, or a
            // round shape with coverage above 45%; a full square scores 1 and 1 with a 20 px gap.
            if (abs(diff) < .01f && (lineFitterScanOne - centerDistance.toInt()).toInt() > 4 && min(
                    horCounter, verticalCounter
                ) > .66f
            ) {
                density[0] = 1f
            } else if (density[2] > 0f && abs(diff) < .01f && min(
                    horCounter, verticalCounter
                ) > .45f
            ) {
                density[0] = 1f
            } else {
                density[0] = -1f
            }

            // The ratio is height over the smaller coverage count: 80 solid of 100 gives 1.25, and
            // a round icon adds 0.2 for 1.45. A count of zero gives Infinity.
            val mostSended = min(lineHorCount, count)
            // 取反获得裁剪比例
            density[1] = 1f / (mostSended * 1f / height.toFloat())

            // Round icons get an extra 0.2 zoom.
            if (density[2] == 1f) {
                density[1] += .2f
            }
            return density
        }

        /**
         * 合成背景与前景，传入的前景会被 recycle
         * @param iconBackground 图标背景
         * @param iconForeground 图标前景
         * @param iconBackgroundMask 遮罩图
         * @return Bitmap
         */
        @JvmStatic
        fun compositeIconLayers(
            context: Context,
            iconBackground: Bitmap?,
            iconForeground: Bitmap?,
            iconBackgroundMask: Bitmap?
        ): Bitmap? {
            // Null or recycled bitmaps return null before anything is allocated or recycled.
            if (iconBackground == null || iconBackground.isRecycled || iconForeground == null || iconForeground.isRecycled) {
                return null
            }
            val width = iconForeground.width
            val height = iconForeground.height
            val result =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // 去掉透明区域
            val TOP = 0
            // The crop rect lives in shared state and is computed only once, on the first call
            // that has a mask. Later masks reuse it even if their shape differs.
            val mCropBounds = IconPackState.cropRects
            // White is painted and then the mask is punched out with DST_OUT, leaving only the
            // area the mask does not cover, which is handed to the bounds helper.
            if (mCropBounds[TOP].width() == 0 && iconBackgroundMask != null) {
                val realBack = Bitmap.createBitmap(
                    iconBackgroundMask.width, iconBackgroundMask.height, Bitmap.Config.ARGB_8888
                )
                val tmpCanvas = Canvas(realBack)
                tmpCanvas.drawFilter = PaintFlagsDrawFilter(
                    0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
                tmpCanvas.drawColor(Color.WHITE)
                tmpCanvas.density = iconBackgroundMask.density
                val trimPaint = Paint()
                trimPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                tmpCanvas.drawBitmap(iconBackgroundMask, 0f, 0f, trimPaint)

                // The stored rect is the same object enlarged by 1 px on each side just below, so
                // the cached bounds include that margin.
                val cropRect = IconBoundsHelper.getInstance(context).getContentBounds(realBack)[0]
                mCropBounds[TOP] = cropRect
                cropRect.top -= 1
                cropRect.left -= 1
                cropRect.right += 1
                cropRect.bottom += 1
            }
            var scaleBack = 1f
            // 获取遮罩的最大缩进
            if (mCropBounds[TOP].width() != 0 && iconBackgroundMask != null) {
                val helper = IconBoundsHelper.getInstance(context)
                val bounds = helper.getContentBounds(iconForeground)
                val columns = helper.iconSize
                val viewWH = if (columns >= iconForeground.width) iconForeground.width else columns
                scaleBack = mCropBounds[TOP].height() * 1f / iconBackgroundMask.width /
                        (bounds[0].width() * 1f / viewWH)
            }

            val c = Canvas(result)
            c.drawFilter = PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
            val destPaint = Paint()

            // Scaled foreground size, centred in the output and shifted by the crop-centre offsets
            // below.
            val scaledW = (iconForeground.width * scaleBack).toInt()
            val scaledH = (iconForeground.height * scaleBack).toInt()
            //绘制背景
            val src = Rect(
                0, 0, iconBackground.width, iconBackground.height
            )
            val dst = Rect(
                0, 0, width, height
            )
            val disBack =
                Rect(
                    0, 0, iconForeground.width, iconForeground.height
                )
            val fgW = (iconForeground.width * 1.0f).toInt()
            val fgH = (iconForeground.height * 1.0f).toInt()
            val trunkBack = Rect(
                (width - fgW) / 2,
                (height - fgH) / 2,
                (width + fgW) / 2,
                (height + fgH) / 2
            )

            var fgRightCrop = 0
            var fgBottomCrop = 0
            // The offsets move the foreground by how far the crop centre sits from the mask
            // centre, scaled to the output. A crop centre at 90 of 200 gives (0.45-0.5)·192 =
            // -9.6, truncated to -9.
            if (iconBackgroundMask != null) {
                fgBottomCrop = (((mCropBounds[TOP].height() / 2 + mCropBounds[TOP].top) * 1f /
                        iconBackgroundMask.height - .5f) * height).toInt()
                fgRightCrop = (((mCropBounds[TOP].width() / 2 + mCropBounds[TOP].left) * 1f /
                        iconBackgroundMask.width - .5f) * width).toInt()
            }

            val fgTrunk = Rect(
                (width - scaledW) / 2 + fgRightCrop,
                (height - scaledH) / 2 + fgBottomCrop,
                (width + scaledW) / 2 + fgRightCrop,
                (height + scaledH) / 2 + fgBottomCrop
            )
            // The background is stretched to the foreground's size whatever its own size is.
            c.drawBitmap(iconBackground, src, dst, destPaint)

            var trim = iconForeground
            if (iconBackgroundMask != null && !iconBackgroundMask.isRecycled) {
                val trimW = iconForeground.width
                val trimH = iconForeground.height
                // trim is a new bitmap holding the foreground scaled into fgTrunk, with the mask's
                // opaque area removed by DST_OUT; the mask is stretched to the full trim size.
                trim = Bitmap.createBitmap(
                    trimW, trimH, Bitmap.Config.ARGB_8888
                )

                val trimCanvas = Canvas(trim)
                trimCanvas.drawFilter = PaintFlagsDrawFilter(
                    0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )
                val trimPaint = Paint()
                trimCanvas.drawBitmap(iconForeground, Rect(0, 0, trimW, trimH), fgTrunk, trimPaint)

                //进行裁剪
                val fg =
                    Rect(
                        0, 0, iconBackgroundMask.width, iconBackgroundMask.height
                    )
                trim.setHasAlpha(true)
                trimPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
                trimCanvas.drawBitmap(
                    iconBackgroundMask, fg, Rect(0, 0, trimW, trimH), trimPaint
                )
            }

            //绘制前景
            if (iconBackgroundMask != null) {
                // trunkBack equals the full output rect here, so trim is drawn one to one in both
                // branches.
                c.drawBitmap(trim, disBack, trunkBack, destPaint)
            } else {
                c.drawBitmap(trim, disBack, disBack, destPaint)
            }

            // The foreground is recycled before returning, so callers must not reuse the bitmap
            // they passed in.
            if (!iconForeground.isRecycled) {
                iconForeground.recycle()
            }
            return result
        }

        /**
         * 创建开启抗锯齿与位图过滤的 Canvas
         * @param bitmap 绘制目标
         * @return Canvas
         */
        @JvmStatic
        fun createFilteredCanvas(bitmap: Bitmap): Canvas {
            // The draw filter adds anti-aliasing and bitmap filtering to every paint drawn on this
            // canvas without clearing any flags.
            val canvas = Canvas(bitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
            return canvas
        }
    }

    /**
     * Returns the root option followed by its ColorCustomOption children as a flat list. The three
     * style keys seed from the wallpaper, and every other key goes through createColorOption on
     * backup.
     */
    fun getColorOptionsForStyle(
        context: Context,
        backup: ColorCustomOption,
        it: String
    ): ArrayList<ColorCustomOption> {
        val n = ArrayList<ColorCustomOption>()
        val value = when (it) {
            IconPackState.STYLE_MULTI_HUE -> createWallpaperColorOption(context, PaletteStyle.MULTI_HUE)
            IconPackState.STYLE_MINIMALIST -> createWallpaperColorOption(context, PaletteStyle.MINIMALIST)
            IconPackState.STYLE_GLASS -> createWallpaperColorOption(context, PaletteStyle.GLASS)
            else -> createColorOption(backup, it)
        }
        n.add(value)
        // Children that are not ColorCustomOption are skipped.
        value.colorOptionsChilds?.forEach { child ->
            if (child is ColorCustomOption) {
                n.add(child)
            }
        }
        return n
    }

    /**
     * Same flattening as the style variant, but every key goes through createColorOption, so style
     * keys are seeded from backup rather than from the wallpaper.
     */
    fun getColorOptionsForKey(
        backup: ColorCustomOption,
        it: String
    ): ArrayList<ColorCustomOption> {
        val n = ArrayList<ColorCustomOption>()
        val value = createColorOption(backup, it)
        n.add(value)
        value.colorOptionsChilds?.forEach { child ->
            if (child is ColorCustomOption) {
                n.add(child)
            }
        }
        return n
    }

    /**
     * Keys are tested in a fixed order and the first match decides. With no matching key, more
     * than one background gives one option per background; otherwise backup itself is returned.
     */
    fun createColorOption(backup: ColorCustomOption, cid: String?): ColorCustomOption {
        backup.pre_method
        if (cid == IconPackState.STYLE_KEY_8) {
            // Method 8 leaves bit 4 clear, which selects pinned-first mode in
            // buildDefaultColorOptions.
            return buildDefaultColorOptions(this, backup.backgroundColors, backup.foregroundColors, 8)
        }
        if (cid == IconPackState.STYLE_KEY_FALSE) {
            return buildCustomColorOptions(this, backup.backgroundColors, backup.foregroundColors, false)
        }
        if (cid == IconPackState.STYLE_KEY_TRUE) {
            return buildCustomColorOptions(this, backup.backgroundColors, backup.foregroundColors, true)
        }
        if (cid == IconPackState.STYLE_KEY_12) {
            // Method 12 sets bit 4, which selects contrast filtering in buildDefaultColorOptions.
            return buildDefaultColorOptions(this, backup.backgroundColors, backup.foregroundColors, 12)
        }
        if (cid == IconPackState.STYLE_KEY_PAIRS) {
            val bgs = backup.backgroundColors
            val fgs = backup.foregroundColors
            val list = ArrayList<ColorCustomOption>()
            // Foregrounds are split into consecutive pairs and a trailing odd one is dropped. With
            // 5 foregrounds and 3 backgrounds this gives 2 pairs × 3 = 6 options.
            bgs.forEach { bg ->
                fgs.toMutableList().chunked(2).filter { it.size == 2 }.forEach { elements ->
                    list.add(
                        ColorCustomOption(
                            elements.toMutableList(),
                            mutableListOf(bg),
                            ""
                        )
                    )
                }
            }

            // Fewer than two foregrounds or no backgrounds leave the list empty, and list[0]
            // throws.
            val first = list[0]
            first.colorOptionsChilds.let { it as MutableList<ColorOption> }.addAll(list.subList(1, list.size))
            return list[0]
        }
        if (cid == IconPackState.STYLE_MULTI_HUE) {
            return createStyledColorOption(backup, PaletteStyle.MULTI_HUE)
        }
        if (cid == IconPackState.STYLE_MINIMALIST) {
            return createStyledColorOption(backup, PaletteStyle.MINIMALIST)
        }
        if (cid == IconPackState.STYLE_GLASS) {
            return createStyledColorOption(backup, PaletteStyle.GLASS)
        }
        // Each background gets its own copy of the full foreground list; the first option holds
        // the others as children.
        if (backup.backgroundColors.size > 1) {
            val bgs = backup.backgroundColors
            val fgs = backup.foregroundColors
            val list = ArrayList<ColorCustomOption>()
            bgs.forEach { bg ->
                val fgCopy = fgs.toMutableList()
                list.add(
                    ColorCustomOption(
                        fgCopy.toMutableList(),
                        mutableListOf(bg),
                        ""
                    )
                )
            }
            val first = list[0]
            first.colorOptionsChilds.let { it as MutableList<ColorOption> }.addAll(list.subList(1, list.size))
            return list[0]
        }
        // backup is returned as is, not copied, so changes made through the result reach backup.
        return backup
    }
}
