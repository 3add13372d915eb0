/*
 * Runnable that delivers a TaskHost's result or output to one TaskClient while holding the
 * client's lock and then the host's monitor. Kind 0 passes the host's result to onResult. Any
 * other kind prepares the host's output, passes it with its state to onOutput, and then removes
 * the client. Both paths deliver only while the client is still registered with the host, and they
 * call finish on the host afterwards.
 */
package unnamed;

public final class LockedTask implements Runnable {

    public final int kind;

    public final TaskHost owner;
    public final TaskClient target;

    public LockedTask(TaskHost owner, TaskClient target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    private final void runLocked() {
        TaskClient client = this.target;
        // Runs the client's checker before any lock is taken.
        client.checker.check();
        // The client's lock is taken before the host's monitor, and both paths keep this order.
        synchronized (client.lock) {
            synchronized (this.owner) {
                RegistrationSet registrations = this.owner.registrations;
                TaskClient registered = this.target;
                // Registration is checked by building a new Registration for the target with
                // largePool and testing it with contains, so the match depends on how Registration
                // compares two instances.
                if (registrations.items.contains(new Registration(registered, SharedPools.largePool))) {
                    TaskHost host = this.owner;
                    TaskClient receiver = this.target;
                    try {
                        receiver.onResult(host.result, 5);
                    } catch (Throwable th) {
                        // An exception from the client's callback is wrapped in
                        // ExternalCodeException and leaves the method, so finish below is skipped
                        // in that case.
                        throw new ExternalCodeException(th);
                    }
                }
                // Runs whether or not the client was still registered.
                this.owner.finish();
            }
        }
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runLocked();
                return;
            default:
                TaskClient client = this.target;
                client.checker.check();
                synchronized (client.lock) {
                    synchronized (this.owner) {
                        RegistrationSet registrations = this.owner.registrations;
                        TaskClient registered = this.target;
                        if (registrations.items.contains(new Registration(registered, SharedPools.largePool))) {
                            // The output is prepared only for a registered client, right before it
                            // is handed over.
                            this.owner.output.prepare();
                            TaskHost host = this.owner;
                            TaskClient receiver = this.target;
                            try {
                                receiver.onOutput(host.output, host.outputState);
                            } catch (Throwable th) {
                                throw new ExternalCodeException(th);
                            }
                            // The client is removed only after onOutput returns normally; if the
                            // callback throws, it stays registered.
                            this.owner.remove(this.target);
                        }
                        this.owner.finish();
                    }
                }
                return;
        }
    }
}
