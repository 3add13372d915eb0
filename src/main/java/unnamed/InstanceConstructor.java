package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Gson object constructor backed by an InstanceCreator (for the type or its raw type, by kind);
 * both kinds ask the creator for an instance of the type.
 */
public final class InstanceConstructor implements ObjectConstructor {
    public final int kind;
    public final InstanceCreator creator;
    public final Type type;

    public InstanceConstructor(InstanceCreator instanceCreator, Type type, int kind) {
        this.kind = kind;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        // Zero selects g; every other value selects i.
        switch (this.kind) {
            case 0:
                return this.creator.createInstance(this.type);
            default:
                return this.creator.createInstance(this.type);
        }
    }
}
