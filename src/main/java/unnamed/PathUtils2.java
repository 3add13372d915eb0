/*
 * Provides geometry helpers for building android Path objects from PathData, plus small float
 * maths and a key-path matcher. buildPath walks the segments in order and keeps the end of the
 * last one in the shared scratchPoint, which each call resets to the start point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathUtils2 {
    public static final PointF scratchPoint = new PointF();

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static float clamp(float a, float min, float max) {
        return Math.max(min, Math.min(max, a));
    }

    /**
     * Both arguments are cut to int first. floorMod(-7, 3) gives quotient -2, lowered to -3
     * because the signs differ and -7 % 3 is not 0, so the result is -7 - 3 * -3 = 2. A b that
     * truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(float a, float b) {
        int aInt = (int) a;
        int bInt = (int) b;
        int quotient = aInt / bInt;
        // round the quotient toward negative infinity when the signs differ
        if ((aInt ^ bInt) < 0 && aInt % bInt != 0) {
            quotient--;
        }
        return aInt - (bInt * quotient);
    }

    public static void buildPath(PathData data, Path outPath) {
        Path nextPath;
        outPath.reset();
        PointF vertex = data.start;
        ArrayList segments = data.segments;
        outPath.moveTo(vertex.x, vertex.y);
        float currentX = vertex.x;
        float currentY = vertex.y;
        PointF scratch = scratchPoint;
        scratch.set(currentX, currentY);
        int i = 0;
        while (true) {
            if (i < segments.size()) {
                CubicSegment segment = (CubicSegment) segments.get(i);
                PointF control1 = segment.control1;
                PointF control2 = segment.control2;
                PointF vertex2 = segment.vertex;
                // A segment whose first control point sits on the current point and whose second
                // sits on its own end point is straight, so lineTo replaces cubicTo.
                if (control1.equals(scratch) && control2.equals(vertex2)) {
                    outPath.lineTo(vertex2.x, vertex2.y);
                    nextPath = outPath;
                } else {
                    nextPath = outPath;
                    nextPath.cubicTo(control1.x, control1.y, control2.x, control2.y, vertex2.x, vertex2.y);
                }
                scratch.set(vertex2.x, vertex2.y);
                i++;
                outPath = nextPath;
            } else {
                Path path = outPath;
                if (data.closed) {
                    path.close();
                    return;
                }
                return;
            }
        }
    }

    public static float lerp(float f, float f2, float f3) {
        // Returns f + (f2 - f) * f3; for example lerp(10, 20, 0.25) = 12.5.
        return CommonUtils.scaleOffset(f2, f, f3, f);
    }

    public static void collectMatches(KeyPath keyPath, int i, ArrayList<KeyPath> arrayList, KeyPath
            keyPath2, CompositeInterface compositeInterface) {
        if (keyPath.matches(i, compositeInterface.getName())) {
            String str = compositeInterface.getName();
            KeyPath keyPath3 = new KeyPath(keyPath2);
            keyPath3.keys.add(str);
            KeyPath keyPath4 = new KeyPath(keyPath3);
            keyPath4.leaf = compositeInterface;
            arrayList.add(keyPath4);
        }
    }
}
