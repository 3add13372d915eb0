/*
 * Runs a step that takes no int or object arguments and calls b() on the target's current node,
 * cast to ye0.
 */
package unnamed;

public final class ReleaseStep extends BaseDrawer {
   public static final ReleaseStep INSTANCE = new ReleaseStep(0, 0, 3);

   @Override
   public final void execute(OperationArgs args, NodeTarget target, SlotCursor slots, RememberTracker tracker) {
      Object current = target.getCurrent();
      ((ye0)current).b();
   }

   public ReleaseStep(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
