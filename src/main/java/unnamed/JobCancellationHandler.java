/*
 * Job node that links a job and a child handle both ways: a cancellation raised by the child is
 * forwarded to this node's job, and invoking the node tells the child that job was cancelled.
 */
package unnamed;

public final class JobCancellationHandler extends JobNodeBase implements ChildLink {
    public final ChildJobHandle continuation;

    public JobCancellationHandler(ChildJobHandle continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean childCancelled(Throwable throwable) {
        return getJob().cancelFromChild(throwable);
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        continuation.parentCancelled(getJob());
    }
}
