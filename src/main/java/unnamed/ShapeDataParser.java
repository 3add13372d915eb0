/*
 * Parses one shape path object from a JSON token stream into PathData. It reads a closed flag and
 * the vertex, in-tangent and out-tangent point lists, then joins each pair of neighboring vertices
 * with a cubic segment. Control points are made absolute by adding each tangent to its own vertex:
 * the start vertex's out-tangent and the end vertex's in-tangent. A closed shape gets one more
 * segment from the last vertex back to the first.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements JsonValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * Keys in the order selectName returns them as indexes 0 to 3, matching the cases of the
     * switch below.
     */
    public static final TaggedHolder NAMES = TaggedHolder.escapeJsonStrings("c", "v", "i", "o");

    @Override
    public final Object parse(JsonTokenReader reader, float scale) {
        // The object may be wrapped in an array; the code treats peek value 1 as the start of that
        // array and 2 as its end.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();

        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values; scale is passed on to the point
            // reader.
            switch (reader.selectName(NAMES)) {
                case 0 -> closed = reader.nextBoolean();
                case 1 -> vertices = JsonPointReader.readPoints(reader, scale);
                case 2 -> inTangents = JsonPointReader.readPoints(reader, scale);
                case 3 -> outTangents = JsonPointReader.readPoints(reader, scale);
                default -> {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }

        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists are required; if one is missing the problem is reported and null is
        // returned instead of a path.
        if (vertices == null || inTangents == null || outTangents == null) {
            ErrorLog.report("Shape data was missing information.");
            return null;
        }

        // No vertices gives an empty open path at the origin, even when the closed flag was true.
        if (vertices.isEmpty()) {
            return new PathData(new PointF(), false, Collections.emptyList());
        }

        int size = vertices.size();
        PointF initialPoint = vertices.get(0);
        List<CubicSegment> segments = new ArrayList<>(size);

        // Segment k runs from vertex k-1 to vertex k, so n vertices give n-1 segments, or n when
        // closed; both tangent lists need at least n entries. For example, vertices (0,0) and
        // (10,0) with out[0]=(3,0) and in[1]=(-3,0) give control points (3,0) and (7,0), ending at
        // (10,0).
        for (int k = 1; k < size; k++) {
            PointF end = vertices.get(k);
            PointF prevEnd = vertices.get(k - 1);
            PointF controlOut = outTangents.get(k - 1);
            PointF controlIn = inTangents.get(k);

            PointF controlPoint1 = PathUtils2.add(prevEnd, controlOut);
            PointF controlPoint2 = PathUtils2.add(end, controlIn);

            segments.add(new CubicSegment(controlPoint1, controlPoint2, end));
        }

        if (closed) {
            PointF end = vertices.get(0);
            PointF prevEnd = vertices.get(size - 1);
            PointF controlOut = outTangents.get(size - 1);
            PointF controlIn = inTangents.get(0);

            PointF controlPoint1 = PathUtils2.add(prevEnd, controlOut);
            PointF controlPoint2 = PathUtils2.add(end, controlIn);

            segments.add(new CubicSegment(controlPoint1, controlPoint2, end));
        }

        return new PathData(initialPoint, closed, segments);
    }
}
