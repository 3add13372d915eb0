/*
 * Shared single instance whose emit pushes the recycler's object at index 0 onto the emitter
 * unchanged.
 */
package unnamed;

public final class DataLayer extends BaseDrawer {
    public static final DataLayer INSTANCE = new DataLayer(0, 1, 1);

    public DataLayer(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void emit(ObjectRingBuffer recycler, Dispatcher2 ui, Emitter emitter, Scope scope) {
        emitter.push(recycler.objectAt(0));
    }

    @Override
    public final String getName(int index) {
        // Input 0 is named data; other indexes use the parent's names.
        return index == 0 ? "data" : super.getName(index);
    }

}
