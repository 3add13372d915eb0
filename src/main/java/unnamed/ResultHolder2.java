/*
 * BaseItem whose transform ignores its input and returns the holder itself.
 */
package unnamed;

public final class ResultHolder2 extends BaseItem implements ObjectTransformer {
    public gs job;

    @Override
    public final Object transform(Object obj) {
        return this;
    }
}
