/*
 * Node that stores each new position and, while enabled, reports it to the nearest
 * CallbackDispatchFragment host: the position when attached, or null when not.
 */
package unnamed;

public final class HostStateDelegate extends AttachableNode implements ValueProvider3, FrameHandler {
 /**
  * One key instance shared by every delegate and returned by getValue.
  */
 public static final TraversalKey defaultValue;
 public boolean enabled;
 public PositionInfo currentState;

 public HostStateDelegate() {
 }

 @Override
 public final boolean autoInvalidates() {
  return false;
 }

 @Override
 public final Object getValue() {
  return defaultValue;
 }

 public final CallbackDispatchFragment findHost() {
  // A detached node never searches and always yields null.
  if (!this.attached) {
   return null;
  }

  // Returns null when the nearest node found under sIdentity is not a CallbackDispatchFragment.
  ValueProvider3 local = ToastUtils.findNearest(this, CallbackDispatchFragment.sIdentity);
  return local instanceof CallbackDispatchFragment ? (CallbackDispatchFragment) local : null;
 }

 @Override
 public final void onPositioned(PositionInfo coords) {
  this.currentState = coords;
  // When disabled, the position is still stored but nothing is sent to the host.
  if (this.enabled) {
   if (coords.isAttached()) {
    PositionInfo state = this.currentState;
    if (state == null || !state.isAttached()) {
     return;
    }

    CallbackDispatchFragment host = this.findHost();
    if (host != null) {
     host.dispatchToParent(this.currentState);
    }
   } else {
    CallbackDispatchFragment host = this.findHost();
    if (host != null) {
     host.dispatchToParent(null);
    }
   }
  }
 }

 static {
  defaultValue = new TraversalKey(18);
 }
}
