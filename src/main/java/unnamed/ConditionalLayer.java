/*
 * Enables the listener given to setListener unless the input mode read from the inputMode
 * composition local has value 1. With value 1 it disables the listener, and with any other value
 * it enables it.
 */
package unnamed;

public final class ConditionalLayer extends Node implements LocalConsumerNode, ListenerHost {
    @Override
    public final void setListener(StateListener listener) {
        InputModeSource source = (InputModeSource) LauncherUtils3.currentLocal(this, CompositionLocals.inputMode);
        InputModeState state = (InputModeState) source;
        boolean z = true;
        if (((InputMode) state.mode.getValue()).value == 1) {
            z = false;
        }
        listener.setEnabled(z);
    }
}
