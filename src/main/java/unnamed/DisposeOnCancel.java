/*
 * Completion node for one awaited item in an AwaitGroup, resuming a shared continuation. A failure
 * resumes it with the exception, and only when tryResume hands back a token does this node finish
 * the resume and dispose the registered handlers. A normal completion decrements the group's
 * not-completed counter, and the node that brings the counter to zero resumes with every item's
 * value in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DisposeOnCancel extends CompletionNode {
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(DisposeOnCancel.class, Object.class, "_disposer$volatile");
    private volatile Object _disposer$volatile;
    public DisposeHandle handle;
    public final AwaitGroup group;
    public final ResumableContinuation continuation;

    public DisposeOnCancel(AwaitGroup group, ResumableContinuation continuation) {
        this.group = group;
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void invokeOnCancel(Throwable th) {
        int i = 0;
        ResumableContinuation cont = continuation;
        if (th != null) {
            ResumeToken token = cont.tryResume(new ExceptionalResult(false, th), null);
            // A null token leaves the continuation untouched, so a later failure changes nothing.
            if (token != null) {
                cont.completeResume(token);
                DisposeHandlersOnCancel disposeHandlersOnCancel = (DisposeHandlersOnCancel) disposerUpdater.get(this);
                // If no disposer has been stored yet, nothing is disposed.
                if (disposeHandlersOnCancel != null) {
                    disposeHandlersOnCancel.disposeAll();
                    return;
                }
            }
        } else {
            AtomicIntegerFieldUpdater counter = AwaitGroup.NOT_COMPLETED_COUNT;
            AwaitGroup group = this.group;
            // Only the decrement that reaches zero builds the list, so the continuation is resumed
            // with values at most once along this path.
            if (counter.decrementAndGet(group) == 0) {
                PendingValue[] items = group.items;
                ArrayList arrayList = new ArrayList(items.length);
                int length = items.length;
                for (; i < length; i++) {
                    arrayList.add(items[i].completedValue());
                }
                // a successful Result is represented by the value itself
                cont.resumeWith(arrayList);
            }
        }
    }
}
