package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

/**
 * Waits for the emoji font that DispatchHolder.createMutableState asked about: once it is loaded the
 * state reads true and the holder keeps a fixed true; a failed load leaves the state false and the
 * holder keeps a fixed false.
 */
public final class EmojiLoadCallback extends EmojiCompat.InitCallback {
    public final MutableState state;
    public final DispatchHolder holder;

    public EmojiLoadCallback(MutableState state, DispatchHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
        holder.target = new BooleanValue(true);
    }

    @Override
    public void onFailed(Throwable throwable) {
        holder.target = new BooleanValue(false);
    }
}
