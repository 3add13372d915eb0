/*
 * Serves three roles chosen by constructor, all sharing the set, started and busy fields. In the
 * default int mode, set is a weak-keyed set of observers, and each new observer is told the
 * current state. Mode 2 stores a LockState, which signalReady takes by compare-and-set. The
 * no-argument constructor leaves set null, so the object acts as a cancellation point holding one
 * OnCancelListener.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

// Depending on the constructor, set holds the observer set, a cancel listener or a lock state.
public final class ObserverRegistry implements ItemChangeListener {
    public Object set;
    public boolean started;
    public boolean busy;

    public ObserverRegistry(int mode) {
        switch (mode) {
            case 2: {
                started = false;
                busy = false;
                LockState lockState = new LockState(25);
                lockState.owner = new AtomicReference<>(null);
                set = lockState;
                new Throwable();
                return;
            }
            default:
                // Weak keys let observers be garbage-collected without an explicit removal.
                set = Collections.newSetFromMap(new WeakHashMap<>());
                return;
        }
    }

    public ObserverRegistry() {
    }

    // Marks this as cancelled once and notifies the cancel listener outside the lock.
    public void cancel() {
        CancellationSignal.OnCancelListener listener;
        synchronized (this) {
            // started doubles as the cancelled flag, so a second cancel returns at once.
            if (started) {
                return;
            }
            started = true;
            // busy makes setOnCancelListener wait until the listener call below has finished.
            busy = true;
            listener = (CancellationSignal.OnCancelListener) this.set;
        }
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Throwable e) {
                // If the listener throws, waiters are still released before the exception
                // propagates.
                synchronized (this) {
                    busy = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            busy = false;
            notifyAll();
        }
    }

    // Spins until the lock is taken, then flags readiness and releases the lock.
    public void signalReady() {
        LockState lockState = (LockState) this.set;
        while (true) {
            AtomicReference owner = (AtomicReference) lockState.owner;
            do {
                // Taking the lock means swapping null for the LockState itself.
                if (owner.compareAndSet(null, lockState)) {
                    try {
                        this.busy = true;
                        if (started) {
                            synchronized (this) {
                                notify();
                            }
                        }
                    } finally {
                        ((LockState) this.set).release();
                    }
                    return;
                }
            } while (owner.get() == null);
        }
    }

    @Override
    public void onItemInserted(Disposable2 observer) {
        ((Set) set).add(observer);
        // A new observer is told the current state at once: onDestroy when busy, onStart when
        // started, onStop otherwise.
        if (busy) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public void start() {
        started = true;
        for (Disposable2 observer : (ArrayList<Disposable2>) StringTable.snapshot((Set) set)) {
            observer.onStart();
        }
    }

    // Waits for a running cancellation, then swaps the listener and calls it if already cancelled.
    public void setOnCancelListener(CancellationSignal.OnCancelListener listener) {
        synchronized (this) {
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing; a new listener is called at once,
            // outside the lock, if cancel has already run.
            if ((CancellationSignal.OnCancelListener) this.set == listener) {
                return;
            }
            this.set = listener;
            if (!started || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }

    @Override
    public void onItemRemoved(Disposable2 observer) {
        ((Set) set).remove(observer);
    }
}
