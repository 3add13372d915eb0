/*
 * Paints a bitmap scaled into the drawing area. The constructor checks the packed source size
 * against the bitmap. applyAlpha and applyColorFilter store values that onDraw reads. onDraw
 * stretches the region from offset zero to the scope size rounded to whole pixels. Equality,
 * hashing and the string form are built from the image, a fixed zero offset, the source size and
 * the filter quality.
 */
package unnamed

class BitmapPainterCompat(val image: BitmapImage, val srcSize: Long) : BasePainter() {
    var alpha: Float
    var colorFilterHolder: ColorFilter2? = null

    /**
     * 采样时的过滤质量：0 为 None，1 为 Low，2 为 Medium，3 为 High。
     */

    var filterQuality = 1
    val pixelSize: Long

    /**
     * 创建绘制 [image] 的画笔，[srcSize] 的宽高不得为负，也不得超出图像的宽高。
     */
    init {
        // srcSize packs the width in the high 32 bits and the height in the low 32. For example,
        // 0x0000006400000032 gives w 100 and h 50.
        val w = (srcSize shr 32).toInt()
        val h = (srcSize and 4294967295L).toInt()

        // Width and height must be non-negative and no larger than the bitmap. The casts require
        // image to be an AndroidBitmapImage.
        val z =
            (w >= 0 && h >= 0) && w <= (image as AndroidBitmapImage).bitmap.width &&
                h <= (image as AndroidBitmapImage).bitmap.height
        if (!z) {
            ApiCompat2.throwIllegalArgument("Failed requirement.")
        }
        pixelSize = srcSize
        alpha = 1.0f
    }

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter2?) {
        colorFilterHolder = colorFilter
    }

    /**
     * Intrinsic size of this painter, derived from [pixelSize].
     */
    override val intrinsicSize: Long
        get() = ActivityUtils2.toSize(pixelSize)

    override fun onDraw(scope: PaintScope) {
        // The destination is the scope size rounded to whole pixels, so 99.6 by 50.4 becomes 100
        // by 50.
        val dstSize = ActivityUtils2.intSizeOf(
            Math.round(ColorValue.width(scope.size)),
            Math.round(ColorValue.height(scope.size))
        )


        // The source offset is fixed at 0L, the top-left corner, and the srcSize region is drawn
        // into dstSize.
        CommonUtils.drawImage(
            scope,
            image,
            srcSize,
            0L,
            dstSize,
            alpha,
            colorFilterHolder,
            filterQuality,
            328
        )
    }

    override fun equals(other: Any?): Boolean {
        var z = true
        if (this === other) return true

        if (other !is BitmapPainterCompat) {
            z = false
        } else {
            val otherPainter = other
            if (!image.equals(otherPainter.image)) z = false
            else if (!LayoutOffsets.equalsOffset(0L, 0L)) z = false
            else if (!PackedSize.equalsSize(srcSize, otherPainter.srcSize)) z = false
            else if (filterQuality != otherPainter.filterQuality) z = false
            else return z
        }

        return z
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // The fixed zero offset is hashed in the same place equals compares it.
        result = 31 * result + 0L.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality
        return result
    }

    override fun toString(): String {
        // Values outside 0 to 3 print as Unknown instead of failing.
        val quality = when (filterQuality) {
            0 -> "None"
            1 -> "Low"
            2 -> "Medium"
            3 -> "High"
            else -> "Unknown"
        }

        return "BitmapPainter(image=" + image + ", srcOffset=" + LayoutOffsets.format(0L) + ", srcSize=" + PackedSize.format(srcSize) + ", filterQuality=" + quality + ")"
    }
}
