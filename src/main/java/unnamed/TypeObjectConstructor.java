/*
 * Gson ObjectConstructor that builds an instance for a stored reflected Type. It delegates to one
 * of two static ConstructorConstructor methods chosen by kind: 0 selects one, and any other value
 * selects the other.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeObjectConstructor implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public TypeObjectConstructor(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (kind) {
        case 0:
                return ConstructorConstructor.m(type);
        default:
                return ConstructorConstructor.f(type);
        }
    }
}
