/*
 * Wraps a fragment manager and an id as a BackStackOp whose execute hands the record lists to
 * fragmentManager.U, with popId and a flag of 1.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackPopper implements BackStackOp {
    public final androidx.fragment.app.x fragmentManager;

    public final int popId;

    public BackStackPopper(androidx.fragment.app.x fragmentManager, int popId_) {
        this.fragmentManager = fragmentManager;
        popId = popId_;
    }

    @Override
    public boolean execute(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.x fragmentManager = this.fragmentManager;
        androidx.fragment.app.n parentFragment = fragmentManager.A;
        int popId = this.popId;
        // When A is non-null and popId is negative, T(-1, 0) runs first on that fragment's child
        // manager. If it returns true, execute returns false and U is never called.
        return (parentFragment == null || popId >= 0
                || !parentFragment.getChildFragmentManager().T(-1, 0))
                && fragmentManager.U(records, isRecordPop, popId, 1);
    }

}
