package unnamed;

/**
 * A condition that never accepts an element and is described by its name.
 */
public final class NamedFilter implements Condition2 {
    public final String value;

    public NamedFilter(final String value) {
        this.value = value;
    }

    @Override
    public final boolean accepts(final AbstractNamedElement element) {
        // Rejects every element, null included.
        return false;
    }

    @Override
    public final String toString() {
        // The name given at construction, returned unchanged.
        return this.value;
    }
}
