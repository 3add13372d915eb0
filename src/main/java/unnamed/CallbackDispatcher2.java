package unnamed;

import java.util.ArrayList;

/**
 * kind 0 forwards a status to a listener. kind 1 delivers a status to every pending callback for a
 * key. Any other kind reports a billing result.
 */
public final class CallbackDispatcher2 implements Consumer3 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(final Object obj, final int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final StatusResult status = (StatusResult) o;
                StatusResult effectiveStatus = status;
                // A null status is replaced with StatusResult(-3), so the listener never receives
                // null.
                if (status == null) {
                    effectiveStatus = new StatusResult(-3);
                }
                ((BooleanSettingListener) this.target).onStatus(effectiveStatus);
                break;
            }
            case 1: {
                final StatusResult status = (StatusResult) o;
                final ArrayList list;
                // The key's list is removed under the lock, so each pending list is delivered
                // once. The callbacks run after the lock is released, so other threads aren't held
                // while they run.
                synchronized (PendingCallbacks.LOCK) {
                    final ArrayMap2 pending = PendingCallbacks.CALLBACKS;
                    list = (ArrayList) pending.get((String) this.target);
                    if (list == null) {
                        return;
                    }
                    pending.remove((String) this.target);
                }
                for (int k = 0; k < list.size(); ++k) {
                    ((Consumer3) list.get(k)).accept(status);
                }
                break;
            }
            default: {
                ((ResultListener) this.target).onResult((BillingResult) o, new MultiRoleHandler(new ArrayList(), 9, new ArrayList(), false));
            }
        }
    }
}
