/*
 * Holds one animation's state: the current value and the running flag live in snapshot state
 * objects, while the frame times and the spec are plain fields.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function0;

public final class AnimationState {
    public final AdRequest2 converter;
    public final Object targetValue;
    public final long startTime;
    public final Function0 onCancel;
    public final ParcelableSnapshotMutableState valueState;
    public AnimationSpec spec;
    public long lastFrameTime;
    public long finishedTime;
    public final ParcelableSnapshotMutableState runningState;

    public AnimationState(Object initialValue, AdRequest2 converter, AnimationSpec spec, long lastFrameTime, Object targetValue, long startTime, Function0 onCancel) {
        this.converter = converter;
        this.targetValue = targetValue;
        this.startTime = startTime;
        this.onCancel = onCancel;
        StatePolicy policy = StatePolicy.DEFAULT;
        // Both state holders use the DEFAULT policy; the value starts at initialValue and the
        // running flag starts TRUE, so a new instance counts as running from the start.
        valueState = StateFactory.mutableStateOf(initialValue, policy);
        this.spec = AnimationSpecs.copy(spec);
        this.lastFrameTime = lastFrameTime;
        // Long.MIN_VALUE means no time has been set yet.
        finishedTime = Long.MIN_VALUE;
        runningState = StateFactory.mutableStateOf(Boolean.TRUE, policy);
    }
}
