package unnamed

import androidx.compose.runtime.collection.MutableVector

import ads_mobile_sdk.es2
import ads_mobile_sdk.ii1
import ads_mobile_sdk.sm3
import ads_mobile_sdk.tm3
import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Field
import java.text.BreakIterator
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object ToastUtils {

    @JvmField
    var screenSize: Point? = null

    @JvmStatic
    fun ScopedSlotContent(
        modifier: Modifier,
        topContent: ContentSlot,
        startSlot: Function2<Any?, Any?, Any?>,
        centerSlot: Function2<Any?, Any?, Any?>,
        endSlot: Function2<Any?, Any?, Any?>,
        variant: Int,
        containerColor: Long,
        contentColor: Long,
        state: ContentScope,
        bottomContent: ContentSlot,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1219521777)
        // Only state is compared against the composer here: 1 shl 26 when it changed, 1 shl 25
        // when not, in its field at bits 25–27. The other parameters' fields are taken from the
        // constant.
        val dirty = changed or 0x436d86 or (if (composerImpl.changed(state)) 67108864 else 33554432)
        var resolvedVariant = variant
        var resolvedContentColor = contentColor
        val resolvedModifier: Modifier
        val resolvedStart: Function2<Any?, Any?, Any?>
        val resolvedCenter: Function2<Any?, Any?, Any?>
        val resolvedEnd: Function2<Any?, Any?, Any?>
        // When skipping, the arguments are kept as passed.
        if ((0x12492493 and dirty) == 306783378 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedStart = startSlot
            resolvedCenter = centerSlot
            resolvedEnd = endSlot
        } else {
            composerImpl.startDefaults()
            val defaultsDirty: Int
            // If bit 0 of changed is set and the defaults are still valid, the caller's arguments
            // are kept. Otherwise modifier, the three slots, variant (2) and content color are
            // replaced by defaults, and the values passed for them are not used.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                // Clears the content-color field (bits 22–24), because that value may have been
                // recomputed.
                defaultsDirty = dirty and 0xfe3fffff.toInt()
                resolvedModifier = modifier
                resolvedStart = startSlot
                resolvedCenter = centerSlot
                resolvedEnd = endSlot
            } else {
                val defaultStart = DefaultSlots.start
                val defaultCenter = DefaultSlots.center
                val defaultEnd = DefaultSlots.end
                // Content color is derived from containerColor, so it follows containerColor
                // instead of the passed contentColor.
                resolvedContentColor = ColorDefaults.contentColorFor(containerColor, composerImpl)
                defaultsDirty = dirty and 0xfe3fffff.toInt()
                val defaultModifier = ModifierCompanion.INSTANCE
                resolvedStart = defaultStart
                resolvedModifier = defaultModifier
                resolvedCenter = defaultCenter
                resolvedEnd = defaultEnd
                resolvedVariant = 2
            }
            composerImpl.endDefaults()
            val stateBits = (0xe000000 and defaultsDirty) xor 0x6000000
            // State counts as changed when its field is not the static pattern and the composer
            // reports a change, or when the field already reads 1 shl 26.
            val stateChanged =
                stateBits > 67108864 && composerImpl.changed(state) || (defaultsDirty and 0x6000000) == 67108864
            // Remembered slots are read in sequence, so the holder must stay before the callback
            // in every composition.
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (stateChanged || remembered === empty) {
                remembered = StateHolder(state)
                composerImpl.updateRememberedValue(remembered)
            }
            val holder = remembered as StateHolder
            // The callback is rebuilt whenever the holder instance changes, not only when state
            // does, so it never keeps an older holder.
            val invalid = composerImpl.changed(holder) or
                (stateBits > 67108864 && composerImpl.changed(state) || (defaultsDirty and 0x6000000) == 67108864)
            var rememberedCallback = composerImpl.rememberedValue()
            if (invalid || rememberedCallback === empty) {
                rememberedCallback = IndexedCallback(21, holder, state)
                composerImpl.updateRememberedValue(rememberedCallback)
            }
            val callback = rememberedCallback as Function1<*, *>
            val shape = SurfaceDefaults.shape
            SurfaceComposables.surface(
                ModifierExtensions.pointerInput(resolvedModifier, InputKeys.unitKey, PointerInputBlock(1, callback)),
                null,
                containerColor,
                resolvedContentColor,
                ComposableLambdas.rememberLambda(
                    -1979205334,
                    SlotContentLambda(
                        resolvedVariant,
                        topContent,
                        bottomContent,
                        resolvedCenter,
                        resolvedEnd,
                        holder,
                        resolvedStart
                    ),
                    composerImpl
                ),
                composerImpl,
                12583296,
                114
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart passes the resolved values with the original changed, so a restarted
            // composition reuses the defaults chosen here.
            scope.updateBlock = ScopedSlotContentRestart(
                resolvedModifier,
                topContent,
                resolvedStart,
                resolvedCenter,
                resolvedEnd,
                resolvedVariant,
                containerColor,
                resolvedContentColor,
                state,
                bottomContent,
                changed
            )
        }
    }

    /** Packs two floats into one long: [first] in the high 32 bits, [second] in the low 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask is needed because toLong sign-extends. A negative second value such as -1f
        // (bits 0xBF800000) would otherwise fill the high half with ones and wipe out first.
        // Example: packFloats(1f, 2f) gives 0x3F80000040000000.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun hashWithList(seed: Int, list: List<*>): Int {
        // Int arithmetic wraps on overflow. Example: seed 0 with an empty list (hashCode 1) gives
        // 31.
        return (list.hashCode() + seed) * 31
    }

    @JvmStatic
    fun parseRewardInfo(element: JsonElement): es2? {
        // Anything other than a non-empty array whose first element is an object yields null.
        // Later elements are ignored.
        if (!element.isJsonArray) return null
        val asJsonArray: JsonArray = element.asJsonArray
        if (asJsonArray.isEmpty) return null
        val firstElement = asJsonArray.get(0)
        if (!firstElement.isJsonObject) return null
        val asJsonObject: JsonObject = firstElement.asJsonObject
        val type: String = ii1.a(asJsonObject, "rb_type", "")
        val amount: Int = ii1.a(asJsonObject, "rb_amount", 1)
        return es2(type, amount)
    }

    @JvmStatic
    fun adSizeConfig(context: Context, size: AdSize): tm3 {
        var widthDp: Int = size.width
        var heightDp: Int = size.height
        val fluid: Boolean = size.isFluid
        // Fluid sizes ignore the given width and height and use 320×50 dp.
        if (fluid) {
            widthDp = 320
            heightDp = 50
        }

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Converts dp to px, truncating. At density 2.0, 320×50 dp becomes 640×100 px; at 1.5, 50
        // dp becomes 75 px.
        val width: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp.toFloat(),
            displayMetrics
        ).toInt()

        val heightMetrics: DisplayMetrics = context.resources.displayMetrics
        val height: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp.toFloat(),
            heightMetrics
        ).toInt()

        if (fluid) return tm3(
            sm3.FLUID_RECTANGLE,
            width,
            height,
            true
        )
        else return tm3(
            sm3.FIXED_RECTANGLE,
            width,
            height,
            8
        )
    }

    @JvmStatic
    fun logInstallReferrer(message: String) {
        // Level 2 is Log.VERBOSE, so the message is logged only when this tag is enabled at
        // verbose level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message)
        }
        return
    }

    @JvmStatic
    fun SlotsWithContent(
        variant: Int,
        topContent: ContentSlot,
        bottomContent: ContentSlot,
        centerSlot: Function2<Any?, Any?, Any?>,
        endSlot: Function2<Any?, Any?, Any?>,
        state: ContentScope,
        startSlot: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-975511942)
        // Each parameter has a 3-bit field starting at bit 1: variant at bits 1–3, topContent at
        // 4–6, and so on up to startSlot at 19–21. A field the caller left at 0 is filled with 4
        // if the composer reports a change, else with 2, shifted into place.
        var dirty: Int =
            if ((changed and 6) == 0) {
                (if (composerImpl.changed(variant)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(topContent)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(bottomContent)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(centerSlot)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(endSlot)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(state)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(startSlot)) 1048576 else 524288)
        }
        // The body is skipped only when bit 0 is clear, the low bit of every field is set and the
        // composer is skipping.
        if ((dirty and 0x92493) == 599186 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The remembered content is rebuilt when any of the seven fields reads "changed" or
            // the slot is empty. Otherwise the old lambda is reused with the arguments it
            // captured.
            val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                (if ((dirty and 0x1c00) == 2048) 1 else 0) or
                (if ((0x70000 and dirty) == 131072) 1 else 0) or
                (if ((0xe000 and dirty) == 16384) 1 else 0) or
                (if ((dirty and 0xe) == 4) 1 else 0) or
                (if ((0x380000 and dirty) == 1048576) 1 else 0) or
                (if ((dirty and 0x380) != 256) 0 else 1)
            var remembered = composerImpl.rememberedValue()
            if (invalid != 0 || remembered === ComposerDefaults.EMPTY) {
                val content = SlotContentLambda(topContent, centerSlot, endSlot, variant, state, startSlot, bottomContent)
                composerImpl.updateRememberedValue(content)
                remembered = content
            }
            SlotLayouts.slotLayout(null, remembered as Function2<*, *, *>, composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SlotsWithContentRestart(
                variant,
                topContent,
                bottomContent,
                centerSlot,
                endSlot,
                state,
                startSlot,
                changed
            )
        }
    }

    @JvmStatic
    fun computeTextBounds(
        density: Density,
        offset: Int,
        transform: TextTransform,
        layout: TextLayoutContext?,
        rtl: Boolean,
        width: Int
    ): SelectionRange {
        // Without a layout the cursor rect is SelectionRange.ZERO, so its left, top and bottom
        // come from that.
        val cursorRect: SelectionRange
        if (layout != null) {
            transform.offsetMap.mapOffset(offset)
            cursorRect = layout.cursorRect(offset)
        } else {
            cursorRect = SelectionRange.ZERO
        }

        val left: Float = cursorRect.left
        val thickness: Int = density.roundToPx(CursorDefaults.thickness)
        val start: Float
        // In RTL the cursor is mirrored across width. Example: width 100, left 10 and thickness 2
        // give 88..90 in RTL and 10..12 in LTR.
        if (rtl) {
            start = width - left - thickness
        } else {
            start = left
        }
        val end: Float
        if (rtl) {
            end = width - left
        } else {
            end = thickness + left
        }
        val top: Float = cursorRect.top
        val bottom: Float = cursorRect.bottom

        return SelectionRange(start, top, end, bottom)
    }

    /** Draws a cubic, an optional arc around the given center, then a second cubic. */
    @JvmStatic
    fun cubicArcCurve(
        path: Path,
        radii: CornerRadii,
        centerX: Float,
        centerY: Float,
        angle: Float,
        firstControlX1: Float,
        firstControlY1: Float,
        firstControlX2: Float,
        firstControlY2: Float,
        firstEndX: Float,
        firstEndY: Float,
        secondControlX1: Float,
        secondControlY1: Float,
        secondControlX2: Float,
        secondControlY2: Float,
        secondEndX: Float,
        secondEndY: Float
    ) {
        path.cubicTo(firstControlX1, firstControlY1, firstControlX2, firstControlY2, firstEndX, firstEndY)
        val sweep: Float = radii.arcSweep
        // With zero sweep the two cubics join directly.
        if (sweep > 0.0f) {
            val radius: Float = radii.arcRadius
            val rectF: RectF =
                RectF(centerX - radius, centerY - radius, radius + centerX, radius + centerY)
            // The arc is centred on angle and starts sweep/2 before it. forceMoveTo is false, so
            // arcTo joins the arc to the first cubic's end instead of starting a new contour.
            path.arcTo(rectF, angle - sweep / 2.0f, sweep, false)
        }

        path.cubicTo(secondControlX1, secondControlY1, secondControlX2, secondControlY2, secondEndX, secondEndY)
    }

    @JvmStatic
    fun checkLogLevel() {
        Log.isLoggable("InstallReferrerClient", 5)
    }

    @JvmStatic
    fun compileShader(shaderType: Int, source: String): Int {
        // glCreateShader returns 0 on failure. All GLES20 calls here need a GL context current on
        // the calling thread.
        var glCreateShader = GLES20.glCreateShader(shaderType)
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, source)
            GLES20.glCompileShader(glCreateShader)
            val compileStatus = IntArray(1)
            GLES20.glGetShaderiv(
                glCreateShader, GLES20.GL_COMPILE_STATUS, compileStatus, 0
            )
            if (compileStatus[0] == 0) {
                Log.e(
                    "ShaderHelper",
                    "Error compiling shader: " + GLES20.glGetShaderInfoLog(glCreateShader)
                )
                // A shader that fails to compile is deleted and its handle zeroed, so both kinds
                // of failure reach the same throw. A returned handle is always nonzero and
                // compiled.
                GLES20.glDeleteShader(glCreateShader)
                glCreateShader = 0
            }
        }

        if (glCreateShader == 0) {
            throw RuntimeException("Error creating shader. " + GLES20.glGetShaderInfoLog(shaderType))
        }
        return glCreateShader
    }

    /** Start of the emoji before [offset] when emoji support is loaded, else the previous character boundary. */
    @JvmStatic
    fun previousBoundary(offset: Int, text: String): Int {
        val emojiCompat: EmojiCompat? =
            if (EmojiCompat.isConfigured()) {
                // EmojiCompat is used only when it is configured and its load state is 1.
                // Otherwise the BreakIterator fallback below decides.
                EmojiCompat.get().takeIf { it.getLoadState() == 1 }
            } else null

        var boundary: Int? = null
        if (emojiCompat != null) {
            // This looks at the character before offset, clamped to 0, so offsets 0 and 1 both
            // examine index 0.
            val index: Int = java.lang.Math.max(0, offset - 1)
            val processor: Dispatcher2 = emojiCompat.helper.processor
            val spanStart: Int =
                if (index < 0 || index >= text.length) -1
                else {
                    var found: Int? = null
                    if ((text as Any) is Spanned) {
                        val spanned = text as Spanned
                        val spans =
                            spanned.getSpans(
                                index,
                                index + 1,
                                EmojiGlyphSpan::class.java
                            )
                        if (spans.isNotEmpty()) {
                            found = spanned.getSpanStart(spans[0])
                        }
                    }
                    // segmentEmoji searches only 16 characters on each side of index, clipped to
                    // the text. Example: index 40 searches 24..56.
                    found
                        ?: (processor.segmentEmoji(
                            text,
                            java.lang.Math.max(0, index - 16),
                            java.lang.Math.min(text.length, index + 16), Int.MAX_VALUE, true,
                            OffsetRangeMatcher(index)
                        ) as OffsetRangeMatcher).matchStart
                }
            // A result of -1 (index out of range or no emoji found) falls back to BreakIterator.
            if (spanStart != -1) {
                boundary = spanStart
            }
        }
        if (boundary != null) {
            return boundary
        }

        val characterInstance: BreakIterator = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // preceding returns BreakIterator.DONE (-1) at offset 0 and throws
        // IllegalArgumentException for an offset outside 0..text.length.
        return characterInstance.preceding(offset)
    }

    /** Computed once from the display's real size and cached in [screenSize]. */
    @JvmStatic
    fun screenSizePoint(resources: Resources, manager: WindowManager): Point {
        // The size is computed once per process. Later calls return the cached Point whatever
        // arguments they pass, so display or configuration changes after the first call are not
        // reflected.
        if (screenSize == null) {
            val point = Point()
            manager.defaultDisplay.getRealSize(point)
            // Using the long and short sides makes the result the same in either orientation.
            val max = java.lang.Math.max(point.x, point.y)
            val min = java.lang.Math.min(point.x, point.y)

            val configuration = resources.configuration
            // On displays of at least 720dp smallest width, x is (1.0077 +
            // 0.3077·long/short)·long, truncated. Example: 2560×1600 gives about 1.5 × 2560,
            // roughly 3840.
            val size: Int = if (configuration.smallestScreenWidthDp >= 720) {
                val longSide = max.toFloat()
                ((longSide / min * 0.30769226f + 1.0076923f) * longSide).toInt()
            } else {
                // Otherwise x is twice the short side but at least the long side. Example:
                // 1080×2400 gives max(2160, 2400) = 2400.
                java.lang.Math.max((min * 2.0f).toInt(), max)
            }
            // y is always the long side.
            screenSize = Point(size, max)
        }
        return screenSize!!
    }

    @JvmStatic
    fun makeToast(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(
            context, resId, duration
        ).also {
            // Only API 24 and 25 have the toast's handler swapped; on other levels the toast is
            // returned untouched.
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                fixToastHandler(it)
            }
        }

    @JvmStatic
    fun makeToastWithText(context: Context, duration: Int, text: String): Toast =
        Toast.makeText(
            context, text, duration
        ).also {
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                fixToastHandler(it)
            }
        }

    @JvmStatic
    fun roundedCornerPath(
        path: Path,
        bounds: RectF,
        radius: Float,
        smoothing: Float
    ) {
        // The path is reset first so that repeated calls replace the shape instead of appending to
        // it.
        path.reset()
        var smoothness = 0.0f
        // At radius 0 every quad's control point and end point meet at the corner, so this draws a
        // plain rectangle.
        if (radius <= 0.0f) {
            path.reset()
            val left = bounds.left + 0.0f
            val right = bounds.right - 0.0f
            val top = bounds.top + 0.0f
            val bottom = bounds.bottom - 0.0f
            val topInset = top + radius
            val leftInset = left + radius
            path.moveTo(left, topInset)
            val rightInset = right - radius
            path.quadTo(left, top, leftInset, top)
            path.lineTo(rightInset, top)
            path.quadTo(right, top, right, topInset)
            val bottomInset = bottom - radius
            path.lineTo(right, bottomInset)
            path.quadTo(right, bottom, rightInset, bottom)
            path.lineTo(leftInset, bottom)
            path.quadTo(left, bottom, left, bottomInset)
            path.close()
            return
        }

        val left = bounds.left + 0.0f
        val right = bounds.right - 0.0f
        val top = bounds.top + 0.0f
        val bottom = bounds.bottom - 0.0f
        val halfSize = java.lang.Math.min(right - left, bottom - top) / 2.0f
        // The radius is clamped to [0, half the shorter side], so neighbouring corners never
        // overlap.
        val cornerRadius = java.lang.Math.max(0.0f, java.lang.Math.min(radius, halfSize))
        val clampedSmoothing = java.lang.Math.max(0.0f, java.lang.Math.min(1.0f, smoothing))
        val extent = (clampedSmoothing + 1.0f) * cornerRadius
        val cornerExtent: Float
        if (cornerRadius > 0.0f) {
            // Smoothing is lowered until (1 + smoothness)·cornerRadius fits in halfSize. In the
            // example halfSize is 30 and extent is 32, so maxSmoothing is 0.5, smoothness drops
            // from 0.6 to 0.5 and cornerExtent is capped at 30.
            val maxSmoothing = halfSize / cornerRadius - 1.0f
            smoothness = if (clampedSmoothing > maxSmoothing) {
                java.lang.Math.max(0.0f, maxSmoothing)
            } else clampedSmoothing
            cornerExtent = java.lang.Math.min(extent, halfSize)
        } else {
            cornerExtent = 0.0f
        }
        // This is the sweep left for the circular arc: 90° at smoothness 0, 0° at 1, and 45° in
        // the example. cubicArcCurve draws no arc when it is 0.
        val arcSweep = (1.0f - smoothness) * 90.0f
        val arcSweepDegrees = arcSweep.toDouble()
        val sin = java.lang.Math.sin(java.lang.Math.toRadians(arcSweepDegrees / 2.0))
        val radiusDouble = cornerRadius.toDouble()
        // Chord of the circular part, r·√2·sin(sweep/2). Worked example: bounds 100×60, radius 20
        // and smoothing 0.6 lead to a sweep of 45° and a chord of about 10.82. At smoothing 0 the
        // chord equals r, so segment, offsetA and offsetB all fall to zero and each corner becomes
        // a plain quarter circle.
        val arcChord = (sin * radiusDouble * java.lang.Math.sqrt(2.0)).toFloat()
        // In the example this is tan(11.25°)·20, about 3.98. It is 0 when the sweep is 90°.
        val tangent =
            (java.lang.Math.tan(java.lang.Math.toRadians((90.0 - arcSweepDegrees) / 2.0) / 2.0) * radiusDouble).toFloat()
        val smoothingAngle = java.lang.Math.toRadians(smoothness * 45.0)
        val offsetA = (java.lang.Math.cos(smoothingAngle) * tangent).toFloat()
        // In the example offsetA is about 3.68 and offsetB about 1.52.
        val offsetB = (java.lang.Math.tan(smoothingAngle) * offsetA).toFloat()
        // The corner length left after the arc and offsets is split into thirds. Example: (30 −
        // 10.82 − 3.68 − 1.52) / 3 is about 4.66, so doubleSegment is about 9.32.
        val segment = (cornerExtent - arcChord - offsetA - offsetB) / 3.0f
        val doubleSegment = segment * 2.0f
        val radii = CornerRadii(
            doubleSegment,
            segment,
            offsetA,
            offsetB,
            cornerExtent,
            cornerRadius,
            arcSweep
        )

        // The outline runs clockwise from the left edge just below the top-left corner. Each
        // cubicArcCurve call gets its corner's arc center and the diagonal angle pointing into
        // that corner: 225° top-left, 315° top-right, 45° bottom-right and 135° bottom-left.
        // Android angles run clockwise from +x with y pointing down.
        val topEdge = top + cornerExtent
        path.moveTo(left, topEdge)
        val leftCenterX = left + cornerRadius
        val topCenterY = top + cornerRadius
        val topCurveY1 = topEdge - doubleSegment
        val topCurveY2 = topCurveY1 - segment
        val leftEdge = left + cornerExtent
        val leftCurveX1 = leftEdge - doubleSegment
        val leftCurveX2 = leftCurveX1 - segment

        cubicArcCurve(
            path, radii,
            leftCenterX,
            topCenterY,
            225.0f,
            left,
            topCurveY1,
            left,
            topCurveY2,
            left + offsetB,
            topCurveY2 - offsetA,
            leftCurveX2,
            top,
            leftCurveX1,
            top,
            leftEdge,
            top
        )

        val rightEdge = right - cornerExtent
        path.lineTo(rightEdge, top)
        val rightCenterX = right - cornerRadius
        val rightCurveX1 = rightEdge + doubleSegment
        val rightCurveX2 = rightCurveX1 + segment

        cubicArcCurve(
            path, radii,
            rightCenterX,
            topCenterY,
            315.0f,
            rightCurveX1,
            top,
            rightCurveX2,
            top,
            rightCurveX2 + offsetA,
            top + offsetB,
            right,
            topCurveY2,
            right,
            topCurveY1,
            right,
            topEdge
        )

        val bottomEdge = bottom - cornerExtent
        path.lineTo(right, bottomEdge)
        val bottomCurveY1 = bottomEdge + doubleSegment
        val bottomCurveY2 = bottomCurveY1 + segment
        val bottomCenterY = bottom - cornerRadius

        cubicArcCurve(
            path, radii,
            rightCenterX,
            bottomCenterY,
            45.0f,
            right,
            bottomCurveY1,
            right,
            bottomCurveY2,
            right - offsetB,
            bottomCurveY2 + offsetA,
            rightCurveX2,
            bottom,
            rightCurveX1,
            bottom,
            rightEdge,
            bottom
        )
        path.lineTo(leftEdge, bottom)

        cubicArcCurve(
            path, radii,
            leftCenterX,
            bottomCenterY,
            135.0f,
            leftCurveX1,
            bottom,
            leftCurveX2,
            bottom,
            leftCurveX2 - offsetA,
            bottom - offsetB,
            left,
            bottomCurveY2,
            left,
            bottomCurveY1,
            left,
            bottomEdge
        )
        path.lineTo(left, topEdge)
        path.close()
    }

    /** Replaces the handler inside the toast's private TN object with a wrapping [SafeHandler]. */
    @JvmStatic
    fun fixToastHandler(toast: Toast) {
        try {
            // These are private platform fields looked up by name. If either is absent, the
            // exception is printed and the toast is left unchanged.
            val declaredField: Field =
                Toast::class.java.getDeclaredField("mTN")
            declaredField.isAccessible = true
            val tn = declaredField.get(toast)

            val handlerField: Field =
                tn.javaClass.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val handler = handlerField.get(tn) as Handler
            val safeHandler = SafeHandler(1)
            safeHandler.wrapped = handler
            // The original handler is stored in the wrapper before the wrapper is installed.
            handlerField.set(tn, safeHandler)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /** Returns the nearest ancestor [KeyedNode] whose key equals [key]. */
    @JvmStatic
    fun findNodeByKey(owner: BindingOwner, key: Any?): KeyedNode? {
        val baseItem = owner as BaseItem

        // throwIllegalState is called for an unattached node; if it returns, null is returned.
        if (!baseItem.node.isAttached) {
            ApiCompat2.throwIllegalState("visitAncestors called on an unattached node")
            return null
        }
        // The search starts at the node's parent in the chain, so the node itself is never
        // returned.
        var ancestor: BaseItem? = baseItem.node.parent
        var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(owner)
        while (layoutNode != null) {
            // Layout nodes whose aggregate kind set lacks bit 262144 are skipped whole. Within a
            // chain, each node's own kindSet is checked again.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 262144) != 0) {
                        var current: BaseItem? = ancestor
                        var pending: MutableVector<BaseItem>? = null
                        while (current != null) {
                            if (current is KeyedNode) {
                                // Keys are compared with equals, so a null key matches a null key.
                                if (key == current.key()) {
                                    return current
                                }
                            } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                                // The first delegate carrying the bit replaces current directly.
                                // Once a second one turns up, current and every further match go
                                // onto pending and are popped last-in first-out.
                                var delegateNode: BaseItem? = current.delegate
                                var i = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 262144) != 0) {
                                        i++
                                        if (i == 1) {
                                            current = delegateNode
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<BaseItem>(16)
                                            }

                                            if (current != null) {
                                                pending!!.add(current)
                                                current = null
                                            }
                                            pending!!.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                // With exactly one matching delegate, the loop revisits it without
                                // popping pending.
                                if (i == 1) continue
                            }
                            current = NodeUtils.pop(pending)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            // After a layout node is finished, the walk resumes at the tail of the parent's chain
            // and moves toward its head.
            layoutNode = layoutNode.parentNode()
            ancestor = if (layoutNode != null) {
                layoutNode.nodes?.tail
            } else {
                null
            }
        }
        return null
    }

    /** Returns the nearest ancestor with the same key and class as [target]. */
    @JvmStatic
    fun findNodeByKeyAndClass(target: KeyedNode): KeyedNode? {
        val baseItem = target as BaseItem

        if (!baseItem.node.isAttached) {
            ApiCompat2.throwIllegalState("visitAncestors called on an unattached node")
            return null
        }
        var ancestor: BaseItem? = baseItem.node.parent
        var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(target)
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 262144) != 0) {
                        var current: BaseItem? = ancestor
                        var pending: MutableVector<BaseItem>? = null
                        while (current != null) {
                            if (current is KeyedNode) {
                                // The runtime class must match exactly, so a subclass with the
                                // same key is not returned. The traversal is the same as in
                                // findNodeByKey.
                                if (target.key() == current.key() && target.javaClass == current.javaClass) {
                                    return current
                                }
                            } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                                var delegateNode: BaseItem? = current.delegate
                                var i = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 262144) != 0) {
                                        i++
                                        if (i == 1) {
                                            current = delegateNode
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<BaseItem>(16)
                                            }

                                            if (current != null) {
                                                pending!!.add(current)
                                                current = null
                                            }
                                            pending!!.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (i == 1) continue
                            }
                            current = NodeUtils.pop(pending)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            ancestor = if (layoutNode != null) {
                layoutNode.nodes?.tail
            } else {
                null
            }
        }
        return null
    }

    /** End of the emoji at [offset] when emoji support is loaded, else the next character boundary. */
    @JvmStatic
    fun emojiSegmentEnd(offset: Int, text: String): Int {
        val emojiCompat: EmojiCompat? =
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().takeIf { it.getLoadState() == 1 }
            } else null

        var boundary: Int? = null
        if (emojiCompat != null) {
            val processor: Dispatcher2 = emojiCompat.helper.processor
            val spanEnd: Int =
                if (offset < 0 || offset >= text.length) -1
                else {
                    var found: Int? = null
                    if ((text as Any) is Spanned) {
                        val spanned = text as Spanned
                        val spans =
                            spanned.getSpans(
                                offset,
                                offset + 1,
                                EmojiGlyphSpan::class.java
                            )

                        if (spans.isNotEmpty()) {
                            found = spanned.getSpanEnd(spans[0])
                        }
                    }
                    found
                        ?: (processor.segmentEmoji(
                            text,
                            java.lang.Math.max(
                                0,
                                offset - 16
                            ),
                            java.lang.Math.min(text.length, offset + 16), Int.MAX_VALUE, true,
                            OffsetRangeMatcher(offset)
                        ) as OffsetRangeMatcher).matchEnd
                }

            if (spanEnd != -1) {
                boundary = spanEnd
            }
        }
        if (boundary != null) {
            return boundary
        }

        val characterInstance: BreakIterator = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // following returns BreakIterator.DONE (-1) at the end of the text and throws for an
        // offset outside 0..text.length.
        return characterInstance.following(offset)
    }

    /** Visits ancestor hover-icon nodes until [function] returns false. */
    @JvmStatic
    fun visitHoverIconAncestors(hoverNode: PointerHoverIconNode, function: Function1<Any?, Any?>) {
        val baseItem = hoverNode as BaseItem

        if (!baseItem.node.isAttached) {
            ApiCompat2.throwIllegalState("visitAncestors called on an unattached node")
            return
        }
        var ancestor: BaseItem? = baseItem.node.parent
        var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(hoverNode)
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 262144) != 0) {
                        var current: BaseItem? = ancestor
                        var pending: MutableVector<BaseItem>? = null
                        while (current != null) {
                            if (current is KeyedNode) {
                                var proceed = true
                                // Only nodes with this key whose class is exactly
                                // PointerHoverIconNode reach function. Other keyed nodes are
                                // passed over.
                                if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == current.key()) {
                                    if (PointerHoverIconNode::class.java == current.javaClass) {
                                        // function must return a Boolean, otherwise this cast
                                        // throws ClassCastException.
                                        proceed = function.invoke(current) as Boolean
                                    }
                                }
                                // A false result ends the whole walk.
                                if (!proceed) return
                            } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                                var delegateNode: BaseItem? = current.delegate
                                var i = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 262144) != 0) {
                                        i++
                                        if (i == 1) {
                                            current = delegateNode
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<BaseItem>(16)
                                            }

                                            if (current != null) {
                                                pending!!.add(current)
                                                current = null
                                            }
                                            pending!!.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (i == 1) continue
                            }
                            current = NodeUtils.pop(pending)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            ancestor = if (layoutNode != null) {
                layoutNode.nodes?.tail
            } else {
                null
            }
        }
    }

    /** Visits descendants with the same key and class as [target]; [function] decides how traversal goes on. */
    @JvmStatic
    fun traverseSubtree(target: KeyedNode, function: Function1<Any?, Any?>) {
        val baseItem = target as BaseItem

        if (!baseItem.node.isAttached) {
            // If throwIllegalState returns, the NullPointerException still stops the call, so
            // traversal never starts on a detached node.
            ErrorChecks.throwIllegalState("visitSubtreeIf called on an unattached node")
            throw NullPointerException()
        }
        val stack = MutableVector<BaseItem>(16)
        val root: BaseItem = baseItem.node
        val firstChild: BaseItem? = root.child
        // Traversal begins below target: at the next node in its chain, or at its child layout
        // nodes when there is none. target itself is never passed to function.
        if (firstChild == null) {
            NodeUtils.addLayoutNodeChildren(stack, root)
        } else {
            stack.add(firstChild)
        }
        outer@ while (stack.isNotEmpty()) {
            // The stack is popped from the end, which makes the walk depth-first.
            val current = stack.removeAt(stack.size - 1) as BaseItem
            if ((current.aggregateChildKindSet and 262144) != 0) {
                var sibling: BaseItem? = current
                while (sibling != null) {
                    if ((sibling.kindSet and 262144) != 0) {
                        var pending: MutableVector<BaseItem>? = null
                        var candidate: BaseItem? = sibling
                        while (candidate != null) {
                            if (candidate is KeyedNode) {
                                val action: LoopResult =
                                    if (target.key() == candidate.key() &&
                                        target.javaClass == candidate.javaClass
                                    ) {
                                        // function must return a LoopResult.
                                        function.invoke(candidate) as LoopResult
                                    } else {
                                        LoopResult.ContinueTraversal
                                    }

                                if (action == LoopResult.CancelTraversal) {
                                    return
                                }
                                if (action == LoopResult.SkipSubtreeAndContinueTraversal) {
                                    // Skip abandons the rest of this chain and also leaves out its
                                    // layout-node children, because the push further down is not
                                    // reached.
                                    continue@outer
                                }
                            } else if ((candidate.kindSet and 262144) != 0 && candidate is DelegatingNode) {
                                var delegateNode: BaseItem? = candidate.delegate
                                var i = 0

                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 262144) != 0) {
                                        i++
                                        if (i == 1) {
                                            candidate = delegateNode
                                        } else {
                                            if (pending == null) {
                                                pending = MutableVector<BaseItem>(16)
                                            }

                                            if (candidate != null) {
                                                pending!!.add(candidate)
                                                candidate = null
                                            }
                                            pending!!.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (i == 1) continue
                            }
                            candidate = NodeUtils.pop(pending)
                        }
                    }
                    sibling = sibling.child
                }
            }
            // Child layout nodes are pushed only after the whole chain of the current node has
            // been walked.
            NodeUtils.addLayoutNodeChildren(stack, current)
        }
    }
}
