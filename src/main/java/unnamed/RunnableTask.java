/*
 * Task that keeps a submission time and blocking flag through TaskBase and runs the wrapped
 * Runnable on run().
 */
package unnamed;

public final class RunnableTask extends TaskBase {
    public final Runnable task;

    public RunnableTask(long submissionTime, Runnable runnable, boolean blocking) {
        super(submissionTime, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        // Produces text such as Task[SimpleName@<hexAddress of the runnable>, 42, Blocking], or
        // Non-blocking when the flag is false.
        return ViewUtils2.appendCharTo(sb.append(runnable.getClass().getSimpleName()).append('@').append(BitmapUtils3.hexAddress(runnable)).append(", ").append(this.submissionTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
