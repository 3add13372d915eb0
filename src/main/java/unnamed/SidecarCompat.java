/*
 * Reads and writes sidecar device posture and display features across sidecar library builds that
 * expose them either as public fields or as getter and setter methods. Each call tries the field
 * first and, on NoSuchFieldError, falls back to reflection. Reflection failures give posture 0, an
 * empty feature list, or a silent no-op when setting. getNormalizedPosture keeps postures 0 to 4
 * and maps any other value to 0.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SidecarCompat {

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        // Throws NullPointerException at once for a null state.
        sidecarDeviceState.getClass();
        try {
            return sidecarDeviceState.posture;
        } catch (NoSuchFieldError e) {
            // Field missing: fall back to the accessor via reflection
            try {
                Object invoke = SidecarDeviceState.class.getMethod("getPosture").invoke(sidecarDeviceState, new Object[0]);
                invoke.getClass();
                // Unboxes the reflective Integer; a null result would already have failed the
                // getClass check above.
                return (int) invoke;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                return 0;
            }
        }
    }

    public static void setPosture(SidecarDeviceState sidecarDeviceState, int n) {
        try {
            sidecarDeviceState.posture = n;
        } catch (NoSuchFieldError e) {
            try {
                // Integer.TYPE selects the setter taking a primitive int.
                SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE).invoke(sidecarDeviceState, Integer.valueOf(n));
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            }
        }
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        sidecarWindowLayoutInfo.getClass();
        try {
            List displayFeatures = sidecarWindowLayoutInfo.displayFeatures;
            if (displayFeatures == null) {
                // Neither path returns null: a null field becomes an empty list and a null
                // reflective result fails the getClass check.
                return CollectionsKt.emptyList();
            } else {
                return displayFeatures;
            }
        } catch (NoSuchFieldError e) {
            try {
                Object invoke = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures").invoke(sidecarWindowLayoutInfo, new Object[0]);
                invoke.getClass();
                return (List) invoke;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                return CollectionsKt.emptyList();
            }
        }
    }

    public static int getNormalizedPosture(SidecarDeviceState sidecarDeviceState) {
        sidecarDeviceState.getClass();
        int posture = SidecarCompat.getPosture(sidecarDeviceState);
        // Example: posture 3 is returned as is, while 7 or -1 returns 0.
        if (posture >= 0 && posture <= 4) {
            return posture;
        } else {
            return 0;
        }
    }
}
