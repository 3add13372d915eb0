/*
 * Draws runs of text one after another along a baseline, like a text cursor.
 */
package unnamed;

import android.graphics.Canvas;

public class TextPainter extends IntentUtils {
    public final ActionModeHandler drawContext;
    public float baselineY;
    public float positionX;

    public TextPainter(ActionModeHandler drawContext, float x, float y) {
        this.drawContext = drawContext;
        this.positionX = x;
        this.baselineY = y;
    }

    @Override
    public void drawText(String text) {
        ActionModeHandler ctx = this.drawContext;
        Canvas canvas = (Canvas) ctx.canvas;
        // Fill is drawn before stroke, so the outline sits on top. Either can be off, and when the
        // context is inactive nothing is drawn.
        if (ctx.isActive()) {
            if (((RenderState) ctx.state).hasFill) {
                canvas.drawText(text, this.positionX, this.baselineY, ((RenderState) ctx.state).fillPaint);
            }
            if (((RenderState) ctx.state).hasStroke) {
                canvas.drawText(text, this.positionX, this.baselineY, ((RenderState) ctx.state).strokePaint);
            }
        }
        // The position advances by the fill paint's width even when nothing was drawn. Example: x
        // 10 and width 25 put the next run at 35.
        this.positionX += ((RenderState) ctx.state).fillPaint.measureText(text);
    }
}
