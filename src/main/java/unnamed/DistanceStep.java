/*
 * Runs a step with one int argument, named "distance", that moves the slot cursor forward by that
 * many slots.
 */
package unnamed;

public final class DistanceStep extends BaseDrawer {
   public static final DistanceStep DISTANCE = new DistanceStep(1, 0, 2);

   @Override
   public final void execute(OperationArgs args, NodeTarget target, SlotCursor slots, RememberTracker tracker) {
      slots.advanceBy(args.getInt(0));
   }

   @Override
   public final String argName(int index) {
      if (index == 0) {
         return "distance";
      } else {
         // Indices other than 0 fall back to the base class names.
         return super.argName(index);
      }
   }

   /**
    * DISTANCE passes one int argument and no object arguments.
    */
   public DistanceStep(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
