/*
 * Copies amount and enabled into a CopyableSnapshot. It reuses the given object when that object
 * is already a snapshot; for null or any other type it creates a new one. Either way it returns
 * the filled snapshot.
 */
package unnamed;

public final class CopyableState extends BaseItem implements ObjectTransformer {

    public boolean enabled;
    public float amount;

    @Override
    public final Object transform(Object obj) {
        CopyableSnapshot myCopyableState;
        if (obj instanceof CopyableSnapshot) {
            myCopyableState = (CopyableSnapshot) obj;
        } else {
            myCopyableState = null;
        }

        if (myCopyableState == null) {
            myCopyableState = new CopyableSnapshot();
        }
        myCopyableState.amount = amount;
        myCopyableState.enabled = enabled;

        return myCopyableState;
    }
}
