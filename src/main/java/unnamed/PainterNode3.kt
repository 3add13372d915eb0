/*
 * Paints a tinted shape behind the node's content. The fields after painter cache the last outline
 * with the size, layout direction and shape it was built from. refresh clears that cache and
 * invalidates drawing, so the next draw builds the outline again.
 */
package unnamed

class PainterNode3 : t53(), ListenerCallback, Refreshable {
    /**
     * When it equals w80.UNSET, only the content is drawn.
     */
    var tint: Long = 0L
    var painter: ShapeEffect? = null
    /**
     * Size the cached outline in painterState was built for.
     */
    var size: Long = 0L
    var layoutDirection: im2? = null
    var painterState: SomeState? = null
    /**
     * Shape the cached outline came from; it is compared with painter by equality.
     */
    var lastPainter: ShapeEffect? = null

    override fun notifyChanged() {
    }

    // Draws the tint with the current shape. The outline is reused while size, layout
    // direction and shape stay the same; otherwise it is created again.
    override fun draw(zm: DrawScopeWrapper) {
        val canvas = zm.canvasScope
        // Identity check: only the shared Shapes.rectangle takes the direct fill path, and an
        // equal but distinct rectangle shape goes through the outline path.
        if (painter === Shapes.rectangle) {
            if (tint != w80.UNSET) {
                CommonUtils.fillRect(zm, tint, 0L, 126)
            }
        } else {
            val style = PaintStyle.FILL
            var outline: SomeState? = null
            if (ep4.isSame(canvas.context.currentSize(), size) && zm.getLayoutDirection() == layoutDirection && lastPainter == painter) {
                outline = painterState!!
            } else {
                // Create the outline while observing the state it reads.
                Coroutines.observeReads(this) {
                    outline = painter!!.createOutline(canvas.context.currentSize(), zm.getLayoutDirection(), zm)
                }
            }
            // The cache is written after both branches, so a reuse rewrites it with the same
            // values.
            painterState = outline
            size = canvas.context.currentSize()
            layoutDirection = zm.getLayoutDirection()
            lastPainter = painter
            val state = outline!!
            if (tint != w80.UNSET) {
                val color = tint
                // A rounded outline with a path draws that path; otherwise it draws a round rect
                // with the single value from CornerValues.xOf used for both corner radii.
                when (state) {
                    is RectOutline -> {
                        val rect = state.rect
                        zm.drawRect(color, ValueUtils.packOffset(rect.left, rect.top), Sizes.of(rect.width(), rect.height()), style, 3)
                    }
                    is RoundedOutline -> {
                        val path = state.path
                        if (path != null) {
                            zm.drawPath(path, color, style)
                        } else {
                            val roundRect = state.roundRect
                            val radius = CornerValues.xOf(roundRect.cornerRadius)
                            zm.drawRoundRect(
                                color,
                                ValueUtils.packOffset(roundRect.left, roundRect.top),
                                Sizes.of(roundRect.width(), roundRect.height()),
                                Corners.of(radius, radius),
                                style
                            )
                        }
                    }
                    is PathOutline -> zm.drawPath(state.path, color, style)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Drawn last so the tint sits behind the content; this runs even when tint is unset.
        zm.drawContent()
    }

    override fun refresh() {
        // Packed unspecified size.
        this.size = 9205357640488583168L
        // Cleared inputs make the next draw's match check fail, forcing a new outline.
        this.layoutDirection = null
        this.painterState = null
        this.lastPainter = null

        Coroutines.invalidateDraw(this)
    }
}
