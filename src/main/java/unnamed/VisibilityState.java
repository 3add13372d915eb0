/*
 * Holds two snapshot booleans, visible starting false and active starting true, plus a queue of
 * pending actions and a start time. Content is a restartable composable. While either flag is true
 * it remembers a nullable state holder and launches a VisibilityEffect, passing this object to
 * EffectRunner.launch. When both flags are false it emits an empty group instead.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function2;

public final class VisibilityState {
  public final ParcelableSnapshotMutableState visible;
  public long startTime;
  public final ParcelableSnapshotMutableState active;
  public final MutableVector pendingActions;

  public VisibilityState() {
    ParcelableSnapshotMutableState mutableStateOf =
        WidgetUtils.mutableStateOf(Boolean.FALSE, MutationPolicies.STRUCTURAL_EQUALITY_POLICY);
    this.visible = mutableStateOf;
    this.pendingActions = new MutableVector(new PendingAction[16], 0);
    this.startTime = Long.MIN_VALUE;
    this.active =
        WidgetUtils.mutableStateOf(Boolean.TRUE, MutationPolicies.STRUCTURAL_EQUALITY_POLICY);
  }

  public final void Content(int i, ComposeHost composer) {
    ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
    composerImpl.startRestartGroup(-318043801);
    // For example, with i 0 and this unchanged, (2|0)&3 is 2, so a skipping composer jumps to the
    // group end; with i 1 the value is 3 and the body runs.
    if ((((composerImpl.changed(this) ? 4 : 2) | i) & 3) != 2 || !composerImpl.getSkipping()) {
      Object state = composerImpl.rememberedValue();
      // The sentinel means nothing has been remembered yet, so the holder is created once and
      // reused on later recompositions.
      if (state == ScaleAndLoader.ZERO) {
        state =
            WidgetUtils.mutableStateOf(
                null, MutationPolicies.STRUCTURAL_EQUALITY_POLICY);
        composerImpl.updateRememberedValue(state);
      }
      ValueSetter valueSetter = (ValueSetter) state;
      boolean booleanValue = ((Boolean) this.active.getValue()).booleanValue();
      ParcelableSnapshotMutableState parcelableSnapshotMutableState = this.visible;
      // Reading both states here makes this call recompose when either one changes.
      if (booleanValue
          || ((Boolean) parcelableSnapshotMutableState.getValue()).booleanValue()) {
        composerImpl.startReplaceGroup(1719915818);
        boolean changed = composerImpl.changed(this);
        Object effect = composerImpl.rememberedValue();
        // A new effect is built when this instance changed or none is remembered yet, so it
        // captures the current holder and this state.
        if (changed || effect == ScaleAndLoader.ZERO) {
          effect = new VisibilityEffect(valueSetter, this, null);
          composerImpl.updateRememberedValue(effect);
        }
        EffectRunner.launch(composerImpl, this, (Function2) effect);
        composerImpl.endGroup(false);
      } else {
        // Separate group keys for the two branches let the composer tell them apart.
        composerImpl.startReplaceGroup(1721436120);
        composerImpl.endGroup(false);
      }
    } else {
      composerImpl.skipToGroupEnd();
    }
    // A non-null scope gets a SnapshotObserver built from i and this, so the call can be restarted
    // with the same flags.
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new SnapshotObserver(i, 7, this));
    }
  }
}
