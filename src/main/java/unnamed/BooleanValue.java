/*
 * Compose State whose value is fixed at construction; getValue boxes the boolean on each call.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {
    public final boolean value;
    
    public BooleanValue(boolean obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
