/*
 * PropertyBase subclass that writes boundValue into a ConfigBuilder under ConfigKeys2.STATE when
 * applyProperties runs; its constructor only forwards its arguments to PropertyBase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PropertyBinding extends PropertyBase {
    public PropertyValue boundValue;

    @Override
    public final void applyProperties(ConfigBuilder b) {
        final PropertyValue newValue = this.boundValue;
        final KProperty[] properties = ConfigPrefs.properties;
        AccessibilityKey key = ConfigKeys2.STATE;
        final KProperty property = ConfigPrefs.properties[22];
        // Throws NullPointerException before the set if ConfigKeys2.STATE is null.
        key.getClass();
        b.set(key, newValue);

    }



    public PropertyBinding(InteractionHandle abstractComputedProperty, IndicationProvider applicationProvider, boolean isWalkingSet, String sr, RoleSpec sensorManagerService, Function0 lambdaR) {
        super(abstractComputedProperty, applicationProvider, isWalkingSet, sr, sensorManagerService, lambdaR);
    }
}
