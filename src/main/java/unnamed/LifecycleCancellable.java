/*
 * Ties a cancellable registration to a lifecycle it observes from construction. On start it
 * registers with the dispatcher and keeps the handle. On stop it cancels that handle but keeps the
 * reference, and the next start replaces it. On destroy, cancel removes the observer, leaves the
 * registry, cancels the handle and clears it.
 */
package unnamed;

public final class LifecycleCancellable implements StateChangeListener, Cancellable2 {
   public final CallbackDispatcher factory;
   public final ObservableLifecycle lifecycle;
   public final BackCallback registry;
   public CancellableHandle activeTask;

   public LifecycleCancellable(CallbackDispatcher factory, ObservableLifecycle lifecycle, BackCallback registry) {
      super();
      this.factory = factory;
      this.lifecycle = lifecycle;
      this.registry = registry;
      lifecycle.addObserver(this);
   }

   @Override
   public final void cancel() {
      this.lifecycle.removeObserver(this);
      this.registry.removeCancellable(this);
      CancellableHandle task = this.activeTask;
      if (task != null) {
         task.cancel();
      }

      // Clearing the handle means a later call cancels nothing twice.
      this.activeTask = null;
   }

   @Override
   public final void onStateChanged(qt2 source, Action2 event) {
      if (event == Action2.ON_START) {
         this.activeTask = this.factory.register(this.registry);
      } else if (event == Action2.ON_STOP) {
         CancellableHandle task = this.activeTask;
         if (task != null) {
            task.cancel();
            return;
         }
      } else if (event == Action2.ON_DESTROY) {
         this.cancel();
      }

   }
}
