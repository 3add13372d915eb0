/*
 * Wraps a parent snapshot, or the global one held in ur4.j when the parent is null, and forwards
 * id, bitmask, read-only state, count, records, apply and the table to it. Only the read and write
 * handlers belong to this object: the constructor combines the given handlers with the parent's
 * (or the global's) through ur4.l and ur4.b, and the child-creation methods combine them again
 * before delegating. close marks this object closed and closes the parent only when that was
 * requested at construction. Setting the id, bitmask or table, and calls to detach and release,
 * are rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingTask extends ParentSnapshot {
    public final ParentSnapshot delegate;
    /**
     * Chooses whether children are created directly by the delegate with the merged handler, or
     * created bare and then wrapped.
     */
    public final boolean ordered;
    /**
     * Set when this wrapper owns its parent, as for the wrappers that createWritableChild builds.
     */
    public final boolean closeDelegate;
    public Function1 inputMapper;
    public Function1 outputMapper;
    public final long createdAt;

    public final ParentSnapshot delegate() {
        // With no parent, ur4.j is read again on every call, so forwarded calls follow whatever
        // that reference holds at the time.
        return delegate != null ? delegate : (ParentSnapshot) ur4.j.get();
    }

    public ForwardingTask(ParentSnapshot parent,
                   Function1 readHandler, Function1 writeHandler,
                   boolean ordered, boolean closeParent) {
        // The base receives id 0 and an empty bitmask; the real values come from the delegate
        // through the overrides below.
        super(0, BitmaskSource.EMPTY,
                ur4.l(readHandler, parentInputMapper(parent), ordered),
                ur4.b(writeHandler, parentOutputMapper(parent)));
        this.delegate = parent;
        this.ordered = ordered;
        this.closeDelegate = closeParent;
        // Copies the merged handlers that the base stored during the super call into this class's
        // fields, which the getters and child-creation methods read.
        inputMapper = baseInputMapper;
        outputMapper = baseOutputMapper;
        this.createdAt = LiveEffects.now();
    }

    // Uses the global snapshot's handler when there is no parent or the parent has none.
    private static Function1 parentInputMapper(ParentSnapshot parent) {
        Function1 handler;
        // The assignment inside the condition runs only for a non-null parent; a null parent or a
        // null handler both fall back to the global snapshot's handler.
        if (parent == null || (handler = parent.getInputMapper()) == null) {
            handler = ((tw1) ur4.j.get()).e;
        }
        return handler;
    }

    // Uses the global snapshot's handler when there is no parent or the parent has none.
    private static Function1 parentOutputMapper(ParentSnapshot parent) {
        Function1 handler;
        if (parent == null || (handler = parent.getOutputMapper()) == null) {
            handler = ((tw1) ur4.j.get()).f;
        }
        return handler;
    }

    @Override
    public final int getId() {
        return delegate().getId();
    }

    @Override
    public final BitmaskSource getBitmask() {
        return delegate().getBitmask();
    }

    @Override
    public final boolean isReadOnly() {
        return delegate().isReadOnly();
    }

    @Override
    public final int getCount() {
        return delegate().getCount();
    }

    @Override
    public final void notifyInitialized() {
        delegate().notifyInitialized();
    }

    @Override
    public final void record(TrackedState state) {
        delegate().record(state);
    }

    @Override
    public final void close() {
        closed = true;
        // The parent is closed only when closeDelegate is set. The global fallback is never closed
        // here, because a null parent field skips the call.
        if (closeDelegate) {
            ParentSnapshot parent = this.delegate;
            if (parent != null) parent.close();
        }
    }

    @Override
    public final pr4 createChild(Function1 lambda) {
        // The caller's read handler is combined with this object's input handler before a child is
        // made.
        Function1 mergedInput = ur4.l(lambda, inputMapper, true);
        // When ordered, the delegate builds the child with the merged handler. Otherwise the
        // delegate builds a child with no read handler, and ur4.h applies the merged one on top of
        // it.
        return ordered
                ? delegate().createChild(mergedInput)
                : ur4.h(delegate().createChild(null), mergedInput, true);
    }

    @Override
    public final ParentSnapshot createWritableChild(Function1 readHandler, Function1 writeHandler) {
        Function1 mergedInput = ur4.l(readHandler, inputMapper, true);
        Function1 mergedOutput = ur4.b(writeHandler, outputMapper);
        // In the unordered case only the merged write handler reaches the delegate. The resulting
        // child is wrapped in a new ForwardingTask with both merged handlers and closeParent set,
        // so closing the wrapper also closes that child.
        return ordered
                ? delegate().createWritableChild(mergedInput, mergedOutput)
                : new ForwardingTask(delegate().createWritableChild(null, mergedOutput), mergedInput, mergedOutput, false, true);
    }

    @Override
    public final void setCount(int count) {
        delegate().setCount(count);
    }

    @Override
    public final CompatUtils apply() {
        return delegate().apply();
    }

    @Override
    public final ByteTable getTable() {
        return delegate().getTable();
    }

    @Override
    public final Function1 getInputMapper() {
        return inputMapper;
    }

    @Override
    public final Function1 currentInputMapper() {
        return inputMapper;
    }

    @Override
    public final Function1 getOutputMapper() {
        return outputMapper;
    }

    @Override
    public final void detach() {
        // Lifecycle calls other than close are not supported by this wrapper and go to
        // throwUnsupported.
        BitmapUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void release() {
        BitmapUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void setId(int id) {
        BitmapUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void setBitmask(BitmaskSource bitmaskSource) {
        BitmapUtils.throwUnsupported();
        throw null;
    }

    @Override
    public final void setTable(ByteTable readerData) {
        BitmapUtils.throwUnsupported();
        throw null;
    }
}
