/*
 * Returns the ug3 field set stored on a zs0 message; if the message still holds the shared ug3.f
 * instance, a new ug3.b() is stored on the message and returned.
 */
package unnamed;

import ads_mobile_sdk.ug3;
import ads_mobile_sdk.zs0;

public final class AdDataHolder extends FieldSetSchema {
    @Override
    public final ug3 getOrCreate(Object obj) {
        zs0 message = (zs0) obj;
        ug3 fields = message.b;
        if (fields != ug3.f) {
            return fields;
        }
        ug3 created = ug3.b();
        message.b = created;
        return created;
    }
}
