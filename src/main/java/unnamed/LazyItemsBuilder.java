/*
 * Creates its items state and list before running the config block on itself, so the block can
 * already use both.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyItemsBuilder extends androidx.compose.foundation.lazy.layout.b {
    public static final ColorToken DEFAULT_CONFIG = ColorToken.DEFAULT_ITEMS_CONFIG;
    public final LazyItemsState itemsState;
    public final ComplexColor itemsList;
    public boolean isFrozen;

    public LazyItemsBuilder(Function1 configBlock) {
        this.itemsState = new LazyItemsState(this);
        this.itemsList = new ComplexColor();
        configBlock.invoke(this);
    }

    /**
     * Returns the same list instance on every call.
     */
    @Override
    public ComplexColor b() {
        return this.itemsList;
    }

}
