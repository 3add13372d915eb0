/*
 * Holds a single value. a copies another wrapper's value, and b returns a new wrapper pointing at
 * the same object.
 */
package unnamed;

public final class ValueWrapper extends ru4 {
    public Object value;

    public ValueWrapper(Object state) {
        value = state;
    }

    @Override
    public final void a(ru4 other) {
        value = ((ValueWrapper) other).value;
    }

    @Override
    public final ru4 b() {
        return new ValueWrapper(value);
    }
}
