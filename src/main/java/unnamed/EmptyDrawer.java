/*
 * Shared drawer instance whose apply ignores all its inputs and emits 0 to the emitter.
 */
package unnamed;

public final class EmptyDrawer extends BaseDrawer {
    public static final EmptyDrawer INSTANCE = new EmptyDrawer(0, 0, 3);

    @Override
    public final void apply(ObjectRingBuffer recycled, Dispatcher2 dispatcher, Emitter emitter, Scope scope) {
        emitter.emit(0);
    }

    public EmptyDrawer(int first, int second, int third) {
        super(first, second, third);
    }
}
