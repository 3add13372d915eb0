/*
 * Computes a keyframe's value at a given progress, choosing by kind. Kinds 0 and 1 yield Integers
 * through interpolateInteger, and any other kind yields the y11 start or end value. A value
 * callback e, when set, is consulted first; for integers its non-null result wins.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends ji2 {
    public final int kind;

    public KeyframeValueInterpolator(List list, int kind) {
        super(list);
        this.kind = kind;
    }

    @Override
    public final Object f(ii2 keyframe, float keyframeProgress) {
        switch (kind) {
            case 0:
                return interpolateInteger(keyframe, keyframeProgress);
            case 1:
                return interpolateInteger(keyframe, keyframeProgress);
            default:
                Object bottomValue = keyframe.b;
                je2 valueCallback = e;
                if (valueCallback != null) {
                    float startFrame = keyframe.g;
                    Float endFrame = keyframe.h;
                    // A missing end frame is passed as Float.MAX_VALUE and a missing end value as
                    // the start value.
                    return (y11) valueCallback.u(startFrame, endFrame == null ? Float.MAX_VALUE : endFrame, (y11) bottomValue, (y11) (keyframe.c == null ? bottomValue : keyframe.c), keyframeProgress, c(), d);
                }

                // Without a callback there is no blending: the end value is returned only at
                // progress exactly 1, otherwise the start value.
                if (keyframeProgress == 1f && keyframe.c != null) {
                    return (y11) keyframe.c;
                }

                return (y11) bottomValue;
        }
    }

    public int interpolateInteger(ii2 keyframe, float keyframeProgress) {
        switch (kind) {
            case 0:
                // Kind 0 needs both values; a missing one is reported through e8.y and yields 0.
                if (keyframe.b == null || keyframe.c == null) {
                    e8.y("Missing values for keyframe.");
                    return 0;
                }

                Object bottomValue = keyframe.b;
                // The callback is skipped when the end frame h is null.
                if (e != null && keyframe.h != null) {
                    Integer value = (Integer) e.u(keyframe.g, keyframe.h, (Integer) keyframe.b, (Integer) keyframe.c, keyframeProgress, d(), d);
                    if (value != null) {
                        return value;
                    }
                }
                return gm6.r((Integer) bottomValue, i53.b(keyframeProgress, 0.0f, 1.0f), (Integer) keyframe.c);
            default:
                if (keyframe.b == null) {
                    e8.y("Missing values for keyframe.");
                    return 0;
                }

                Object bottomValue2 = keyframe.b;
                int startValueInt;
                // 784923401 marks a cached int value that has not been set yet.
                if (keyframe.c == null) {
                    if (keyframe.k == 784923401) {
                        keyframe.k = ((Integer) bottomValue2).intValue();
                    }
                    startValueInt = keyframe.k;
                } else {
                    if (keyframe.l == 784923401) {
                        keyframe.l = ((Integer) keyframe.c).intValue();
                    }
                    startValueInt = keyframe.l;
                }

                if (e != null) {
                    Integer value = (Integer) e.u(keyframe.g, keyframe.h,
                            (Integer) bottomValue2, (Integer) startValueInt, keyframeProgress, d(), d);
                    if (value != null) {
                        return value;
                    }
                }
                if (keyframe.k == 784923401) {
                    keyframe.k = ((Integer) bottomValue2).intValue();
                }
                int startValueInt1 = keyframe.k;
                PointF scratchPoint = i53.a;
                // Linear blend from k toward startValueInt, truncated: k=10, startValueInt=20 and
                // progress 0.25 give 10+2.5=12.5, returned as 12; with c null both ends equal b.
                return (int) (startValueInt1 + keyframeProgress * (startValueInt - startValueInt1));
        }
    }
}
