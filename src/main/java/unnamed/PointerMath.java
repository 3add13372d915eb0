/*
 * Computes gesture geometry from PointerEventState pointers, with offsets packed in longs. angle
 * gives a direction in degrees. centroid averages pointers pressed now and in the previous event,
 * and averageDistance averages their distance from it. z picks current or previous positions.
 */
package unnamed;

public abstract class PointerMath {
    public static final float angle(long j) {
        if (Offset.getX(j) == 0.0f && Offset.getY(j) == 0.0f) {
            return 0.0f;
        }
        // atan2 takes x first, so the angle is measured from the y axis: offset (1,0) gives -90
        // and (0,1) gives 0.
        return (-((float) Math.atan2(Offset.getX(j), Offset.getY(j)))) * 180.0f / 3.1415927f;
    }

    public static final long centroid(PointerEventState pointerEventState, boolean z) {
        int size = pointerEventState.pointers.size();
        long j = 0;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            CoroutineOwner coroutineOwner = (CoroutineOwner) pointerEventState.pointers.get(i2);
            // A pointer that was just pressed or just lifted is left out of both the sum and the
            // count.
            if (coroutineOwner.pressed && coroutineOwner.previousPressed) {
                j = Offset.plus(j, z ? coroutineOwner.position : coroutineOwner.previousPosition);
                i++;
            }
        }
        if (i == 0) {
            // unspecified offset (both components NaN)
            return 9205357640488583168L;
        }
        // Example: pointers at (0,0) and (4,2) sum to (4,2), and dividing by 2 gives (2,1).
        return Offset.divide(j, i);
    }

    public static final float averageDistance(PointerEventState pointerEventState, boolean z) {
        long centroid = centroid(pointerEventState, z);
        // With no qualifying pointers there is nothing to average, so 0 is returned instead of
        // dividing by a zero count.
        if (Offset.isEqual(centroid, 9205357640488583168L)) {
            return 0.0f;
        }
        int size = pointerEventState.pointers.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            CoroutineOwner coroutineOwner = (CoroutineOwner) pointerEventState.pointers.get(i4);
            if (coroutineOwner.pressed && coroutineOwner.previousPressed) {
                float distance = Offset.getDistance(Offset.minus(z ? coroutineOwner.position : coroutineOwner.previousPosition, centroid));
                f = distance + f;
                i3++;
            }
        }
        return f / i3;
    }
}
