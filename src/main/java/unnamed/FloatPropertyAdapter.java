/*
 * Reads go through property.get and unbox the result. Writes pass the primitive value to
 * property.setValue.
 */
package unnamed;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * Exposes a platform FloatProperty through FloatPropertyCompat.
 */
public final class FloatPropertyAdapter extends FloatPropertyCompat {
    public final FloatProperty property;

    public FloatPropertyAdapter(String name, FloatProperty p) {
        super(name);
        property = p;
    }

    @Override
    public final float getValue(Object o) {
        // Unboxing throws NullPointerException if the property returns null for this object.
        Float f = (Float) property.get(o);
        return f.floatValue();
    }

    @Override
    public final void setValue(Object obj, float value) {
        property.setValue(obj, value);
    }
}
