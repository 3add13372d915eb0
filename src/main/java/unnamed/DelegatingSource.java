/*
 * DisplayConfig that forwards width, height, attributes and listener to source whatever kind is.
 * Only invalidateLayout depends on kind: 0 forwards to source, while any other value first points
 * the owner at value, invalidates target instead and then trims the owner from its current index.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingSource implements DisplayConfig {
    // Selects which of the two behaviours invalidateLayout() has
    public final int kind;
    public final DisplayConfig source;
    public final LayoutOwnerState owner;
    public final int value;
    public final DisplayConfig target;

    /**
     * Arguments map by position: other to source, i to value, other2 to target, and the last int
     * to kind.
     */
    public DelegatingSource(DisplayConfig other, LayoutOwnerState owner, int i, DisplayConfig other2, int id2) {
        this.kind = id2;
        this.owner  = owner;
        this.value  = i;
        this.target = other2;
        this.source = other;
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return this.source.getWidth();
            default:
                return this.source.getWidth();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return this.source.getHeight();
            default:
                return this.source.getHeight();
        }
    }

    @Override
    public final Map getAttributes() {
        switch (this.kind) {
            case 0:
                return this.source.getAttributes();
            default:
                return this.source.getAttributes();
        }
    }

    @Override
    public final void invalidateLayout() {
        switch (this.kind) {
            case 0:
                this.source.invalidateLayout();
                return;
            default:
                LayoutOwnerState ownerState2 = this.owner;
                int i = this.value;
                ownerState2.currentIndex = i;
                this.target.invalidateLayout();
                // Reads currentIndex back after target.invalidateLayout instead of reusing value,
                // so any change the invalidation makes to the index decides where trimming starts.
                ownerState2.trimFrom(ownerState2.currentIndex);
                return;
        }
    }

    @Override
    public final Function1 getListener() {
        switch (this.kind) {
            case 0:
                return this.source.getListener();
            default:
                return this.source.getListener();
        }
    }
}
