/*
 * Text visitor for SVG drawing that runs in one of two modes fixed by its constructor. Mode 1
 * grows a RectF with the bounds of visible text and of paths referenced by textPath elements. Mode
 * 0 appends the outlines of visible glyphs to a Path supplied by the caller and skips textPath
 * elements. In both modes each string advances cursorX by its measured width, using the paint in
 * the handler's RenderState, whether or not the text was visible.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextPathPainter extends IntentUtils
{
    public final ActionModeHandler context;
    /**
     * cursorY is final, so successive strings stay on one baseline and only x moves.
     */
    public float                       cursorX;
    public final float                 cursorY;
    /**
     * Holds a RectF in mode 1 and a Path in mode 0; both methods cast it according to mode.
     */
    public final Object                value;
    /**
     * Only the constructors set mode, to 1 or 0, and any value other than 0 takes the bounds
     * branch.
     */
    public final int mode;

    /**
     * Mode 1 starts from an empty RectF, which the first union replaces outright rather than
     * stretching from the origin.
     */
    public TextPathPainter(ActionModeHandler engine, float startx, float starty) {
        super();
        this.mode = 1;
        this.value = new RectF();
        this.context = engine;
        this.cursorX = startx;
        this.cursorY = starty;
    }

    @Override
    public final void drawText(String text) {
        switch (this.mode) {
            default: {
                if (this.context.isVisible()) {
                    final Rect sbounds = new Rect();
                    ((RenderState) this.context.state).paint.getTextBounds(text, 0, text.length(), sbounds);
                    final RectF tbounds = new RectF(sbounds);
                    // getTextBounds measures from the origin, so the box is shifted to the current
                    // cursor before it is merged.
                    tbounds.offset(this.cursorX, this.cursorY);
                    ((RectF)this.value).union(tbounds);
                }
                // The cursor advances even for invisible text, so later strings keep their
                // positions.
                this.cursorX += ((RenderState) this.context.state).paint.measureText(text);
                return;
            }
            case 0: {
                if (this.context.isVisible()) {
                    final Path textAsPath = new Path();
                    ((RenderState) this.context.state).paint.getTextPath(text, 0, text.length(), this.cursorX, this.cursorY, textAsPath);
                    ((Path)this.value).addPath(textAsPath);
                }
                this.cursorX += ((RenderState) this.context.state).paint.measureText(text);
            }
        }
    }

    @Override
    public final boolean visitPathElement(final SvgObject element) {
        switch (this.mode) {
            default: {
                if (element instanceof TextPathElement) {
                    final TextPathElement textPathElem = (TextPathElement)element;
                    // Resolves href in the element's document and casts the result to PathElement;
                    // a referenced element of another type throws ClassCastException.
                    final PathElement pathElem = (PathElement)element.document.findElementById(textPathElem.href);
                    if (pathElem == null) {
                        // A missing reference only logs a warning and adds nothing to the bounds.
                        ActionModeHandler.warn("TextPath path reference '%s' not found", textPathElem.href);
                        return false;
                    }
                    // The path is rebuilt from its data, and the path element's own transform is
                    // applied before measuring, so the bounds match the transformed shape.
                    final Path path = (Path) new PathConverter(pathElem.pathData).path;
                    if (pathElem.transform != null) {
                        path.transform(pathElem.transform);
                    }
                    final RectF pathBounds = new RectF();
                    path.computeBounds(pathBounds, true);
                    ((RectF)this.value).union(pathBounds);
                    // The bounds come from the referenced path, not from the glyphs laid along it.
                    return false;
                }
                return true;
            }
            case 0: {
                // Returns false for textPath elements and true for all others, adding nothing in
                // either case.
                return !(element instanceof TextPathElement);
            }
        }
    }

    /**
     * Mode 0 constructor: drawText appends to the caller's Path in place instead of building a new
     * one.
     */
    public TextPathPainter(ActionModeHandler engine, float startx, float starty, Path path) {
        super();
        this.mode = 0;
        this.context = engine;
        this.cursorX = startx;
        this.cursorY = starty;
        this.value = path;
    }
}
