/*
 * Mutable record of one view's transform: tag, position, scale, rotation, pivot and an optional
 * Matrix, plus lists of children and animators. concat builds the transform of a child placed
 * under this one.
 */
package unnamed;

public final class ViewTransform {
    public java.util.ArrayList children;
    public java.util.ArrayList animators;
    public java.lang.String tag;
    public java.lang.String parentTag;
    public float x;
    public float y;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public android.graphics.Matrix matrix;


    public ViewTransform() {
        this.children = new java.util.ArrayList();
        this.animators = new java.util.ArrayList();
        // A null matrix means no extra matrix is applied.
        this.matrix = null;
    }

    /**
     * The result takes m's tag and scalar values, and this tag as its parentTag.
     */
    public final ViewTransform concat(ViewTransform m) {
        ViewTransform t = new ViewTransform();
        t.tag = m.tag;
        t.parentTag = this.tag;
        t.x = m.x;
        t.scaleX = m.scaleX;
        t.y = m.y;
        t.scaleY = m.scaleY;
        t.rotation = m.rotation;
        t.pivotX = m.pivotX;
        t.pivotY = m.pivotY;
        // These are the same list objects, not copies, so adding through either transform changes
        // both.
        t.children = this.children;
        t.animators = this.animators;
        t.matrix = this.matrix;
        // If m has no matrix, the result keeps this one. If only m has one, it shares m's. If both
        // do, a new matrix equals this.matrix times m.matrix, so m's matrix is applied first.
        if (m.matrix != null) {
            if (this.matrix == null) {
                t.matrix = m.matrix;
            } else {
                // Copying first leaves this.matrix itself unchanged.
                android.graphics.Matrix m2 = new android.graphics.Matrix(this.matrix);
                m2.preConcat(m.matrix);
                t.matrix = m2;
            }
        }
        return t;
    }
}
