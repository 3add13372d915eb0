/*
 * Applies a recorded fixup list to a separate slot store, then inserts that store's content into
 * the target emitter at the index of an anchor. The three arguments are read by position from the
 * object buffer. The store's own emitter is closed before the target edit begins, so all fixups
 * are written before the content is copied.
 */
package unnamed;

/** This operation takes a tuple that should contain (anchor, from, fixups) */
public final class FixupInsertAction extends BaseDrawer {
    /**
     * Zero int arguments and three object arguments, which match the three names paramName
     * reports.
     */
    public static final FixupInsertAction INSTANCE = new FixupInsertAction(0, 3, 1);

    @Override
    public final void execute(final ObjectRingBuffer arguments, final Dispatcher2 fixups, final Emitter stack, final Scope writeScope) {
        final SlotStore from = (SlotStore) arguments.objectAt(1);
        final Anchor anchor = (Anchor) arguments.objectAt(0);
        final FixupList fixups_ = (FixupList) arguments.objectAt(2);
        final Emitter fixScope =
                from.openEmitter();

        try {

            // The list is run only when no operations are still pending; otherwise a failure is
            // reported and nothing is inserted.
            if (fixups_.pendingOperations.isEmpty()) {

                fixups_.operations.executeAll(
                        fixups,
                        fixScope,
                        writeScope
                );
            } else {
                RuntimeChecks.fail("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
                throw null;
            }
        } catch (Throwable e) {
            // On any error the store's emitter is closed with false and the error is rethrown, so
            // the insert below never runs.
            fixScope.close(false);
            throw e;
        }
        // Reached only after the fixups succeed; the target edit then copies from the store
        // starting at the anchor's index.
        fixScope.close(true);
        stack.beginEdit();
        stack.insertFrom(
                from,
                from.anchorIndex(anchor));
        stack.endEdit();
    }

    @Override
    public final String paramName(int i) {
        if (i == 0) return "anchor";
        else if (i == 1) return "from";
        else if (i == 2) return "fixups";
        else return super.paramName(i);
    }

    public FixupInsertAction(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}
