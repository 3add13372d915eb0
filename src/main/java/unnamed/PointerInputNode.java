/*
 * Tracks pointer input for one filter node in a tree of these nodes. dispatchEvent must come
 * first: it copies tracked pointer changes into pointers in local coordinates, sets nodeChain and
 * builds prevState with a phase. dispatchInitial then calls seek on this node's PlayerControls
 * with Initial, recurses into children, and calls seek with Main. finishPointers calls seek with
 * Final, recurses, and clears pointers and nodeChain through removeInactive. Each stage finds
 * targets by the same walk over the filter's delegates with the 16 bit set in kindMask.
 * pointerIds, the refresh flags and prevState carry over from one event to the next.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutModifierNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PointerInputNode extends ItemGroup {
    /**
     * The head of the modifier chain walked at each stage; a detached filter makes each stage skip
     * its work.
     */
    public final LayoutModifierNode filter;
    /**
     * Set during the walk in dispatchEvent from each PlayerControl met, so the last one wins. It
     * supplies local positions and the event time, and finishPointers sets it back to null.
     */
    public NodeChain nodeChain;
    /**
     * The ids of the pointers this node tracks, held in a long array in data with count live
     * entries. Only event changes whose key is in here are copied into pointers.
     */
    public final GlProgram pointerIds;
    /**
     * Changes for the current event, keyed by pointer id and already converted to local
     * coordinates; finishPointers empties it.
     */
    public final androidx.collection.LongSparseArray pointers = new androidx.collection.LongSparseArray(2);
    /**
     * The state built by the last dispatchEvent. The next call compares against it, and
     * dispatchInitial, finishPointers and removeInactive read it.
     */
    public PointerEventState prevState;
    /**
     * Starts true. When it differs from wasRefreshing, it turns a phase 3, 4 or 5 state into 4 (if
     * true) or 5 (if false). removeInactive resets it to false.
     */
    public boolean needsRefresh = true;
    /**
     * Set by removeInactive to whether the last state ended in phase 5. When false, a phase-4
     * state that was already refreshing is put back to 3.
     */
    public boolean shouldDispatch = true;
    /**
     * The needsRefresh value saved by removeInactive, so the next dispatchEvent can tell whether
     * it flipped.
     */
    public boolean wasRefreshing;

    public PointerInputNode(LayoutModifierNode filter) {
        this.filter = filter;
        // The id store starts with room for two ids.
        GlProgram ids = new GlProgram(8, (byte) 0);
        ids.data = new long[2];
        this.pointerIds = ids;
    }

    /**
     * Prepares one event for this node and returns whether it counts as a change. Tracked changes
     * become local copies in pointers, ids the event lacks are dropped, and a new
     * PointerEventState is stored with a phase adjusted from the refresh flags.
     */
    @Override
    public final boolean dispatchEvent(androidx.collection.LongSparseArray event, LayoutCoordinates coordinates, ActionModeCallback2 callback, boolean inBounds) {
        // If the superclass returns true, this method also returns true, because the position
        // comparison below is skipped.
        boolean handledBySuper = super.dispatchEvent(event, coordinates, callback, inBounds);
        LayoutModifierNode head = this.filter;
        // A detached filter returns true at once and leaves pointers, pointerIds and prevState as
        // they were.
        if (!head.isAttached) {
            return true;
        }
        MutableVector vector = null;
        // A PlayerControl is visited directly. A DelegatingNode with the 16 bit is expanded into
        // those of its delegates that also have that bit. When there are two or more, all of them,
        // the first included, go onto the vector, and the next node comes from NodeUtils.nextFrom.
        while (head != null) {
            if (head instanceof PlayerControl) {
                this.nodeChain = NodeUtils.nodeChainOf((PlayerControl) head, 16);
            } else if ((head.kindMask & 16) != 0 && (head instanceof DelegatingNode)) {
                int i = 0;
                for (LayoutModifierNode head2 = ((DelegatingNode) head).delegateHead; head2 != null; head2 = head2.next) {
                    if ((head2.kindMask & 16) != 0) {
                        i++;
                        if (i == 1) {
                            head = head2;
                        } else {
                            if (vector == null) {
                                // The vector is created with room for 16 only once a second match
                                // appears, so a walk with at most one match per level never
                                // allocates.
                                vector = new MutableVector((LayoutModifierNode[]) new LayoutModifierNode[16], 0);
                            }
                            // The first match, still held in head, is moved into the vector ahead
                            // of the second match.
                            if (head != null) {
                                vector.add(head);
                                head = null;
                            }
                            vector.add(head2);
                        }
                    }
                }
                // a single matching delegate is visited directly instead of queued
                if (i == 1) {
                    continue;
                }
            }
            head = NodeUtils.nextFrom(vector);
        }
        // Only ids in pointerIds are converted. A change is also skipped when its start or current
        // position is not finite, which leaves it out of pointers.
        int size = event.size();
        for (int i2 = 0; i2 < size; i2++) {
            long key = event.keyAt(i2);
            CoroutineOwner change = (CoroutineOwner) event.valueAt(i2);
            if (this.pointerIds.contains(key)) {
                long startPosition = change.startPosition;
                List<PointerRecord> historical = change.historical;
                long position = change.position;
                if (Offset.isFinite(startPosition) && Offset.isFinite(position)) {
                    // size2 only presizes localHistory; a null history is treated as empty.
                    int size2 = (historical == null ? CollectionsKt.emptyList() : historical).size();
                    ArrayList<PointerRecord> localHistory = new ArrayList<>(size2);
                    if (historical == null) {
                        historical = CollectionsKt.emptyList();
                    }
                    int size3 = historical.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        PointerRecord record = historical.get(i3);
                        long recordPosition = record.position;
                        // Historical records with a non-finite position are dropped, so
                        // localHistory can be shorter than the original history.
                        if (Offset.isFinite(recordPosition)) {
                            long recordId = record.id;
                            NodeChain chain = this.nodeChain;
                            // getClass() acts as a null check: nodeChain must have been set by the
                            // walk above, or this throws NullPointerException.
                            chain.getClass();
                            localHistory.add(new PointerRecord(recordId, chain.localPositionOf(coordinates, recordPosition), record.delta));
                        }
                    }
                    NodeChain chain2 = this.nodeChain;
                    chain2.getClass();
                    long localStartPosition = chain2.localPositionOf(coordinates, startPosition);
                    NodeChain chain3 = this.nodeChain;
                    chain3.getClass();
                    long localPosition = chain3.localPositionOf(coordinates, position);
                    long id = change.id;
                    long originalPosition = change.originalPosition;
                    boolean pressed = change.pressed;
                    long previousPosition = change.previousPosition;
                    boolean previousPressed = change.previousPressed;
                    int type = change.type;
                    long scrollDelta = change.scrollDelta;
                    // The copy keeps id, press state, pressure, type, scroll fields and the
                    // unconverted original and previous positions. Position, start position and
                    // history are replaced with local values, and consumed is copied after
                    // construction.
                    CoroutineOwner localChange = new CoroutineOwner(id, originalPosition, localPosition, pressed, change.pressure, previousPosition, localStartPosition, previousPressed, type, localHistory, scrollDelta, change.scrollMetric);
                    localChange.consumed = change.consumed;
                    // put replaces any entry already stored for this key.
                    this.pointers.put(key, localChange);
                }
            }
        }
        // If nothing matched, every tracked id and all children are dropped and the call reports a
        // change.
        if (this.pointers.isEmpty()) {
            this.pointerIds.count = 0;
            this.children.clear();
            return true;
        }
        // Walks backward so that removeAt does not shift entries that have not been checked yet.
        // Ids for which the event returns a negative index are forgotten.
        for (int i5 = this.pointerIds.count - 1; -1 < i5; i5--) {
            if (event.indexOfPointer(((long[]) this.pointerIds.data)[i5]) < 0) {
                this.pointerIds.removeAt(i5);
            }
        }
        // Changes are listed in ascending key order, because LongSparseArray keeps its keys
        // sorted.
        ArrayList<Object> changes = new ArrayList<>(this.pointers.size());
        int size4 = this.pointers.size();
        for (int i6 = 0; i6 < size4; i6++) {
            changes.add(this.pointers.valueAt(i6));
        }
        PointerEventState state = new PointerEventState(changes, callback);
        CoroutineOwner content = null;
        int changeCount = changes.size();
        // content is the first change whose id the callback contains. If there is none, the
        // refresh flags are not touched and the phase stays as PointerEventState set it.
        for (int i7 = 0; i7 < changeCount; i7++) {
            CoroutineOwner candidate = (CoroutineOwner) changes.get(i7);
            if (callback.containsId(candidate.id)) {
                content = candidate;
                break;
            }
        }
        if (content != null) {
            boolean pressed = content.pressed;
            // Being out of bounds clears needsRefresh. In bounds, a false flag can turn true only
            // while the content pointer is or was pressed, and only if isPointOutside returns
            // false for it at the chain's time.
            if (!inBounds) {
                this.needsRefresh = false;
            } else if (!this.needsRefresh && (pressed || content.previousPressed)) {
                NodeChain chain4 = this.nodeChain;
                chain4.getClass();
                this.needsRefresh = !LauncherHelper.isPointOutside(content, chain4.timeMillis);
            }
            boolean refresh = this.needsRefresh;
            boolean wasRefreshing = this.wasRefreshing;
            // For example, wasRefreshing false with needsRefresh now true turns phase 3 into 4,
            // and the opposite flip turns it into 5. Without a flip, phase 4 that was already
            // refreshing drops to 3 unless shouldDispatch is set, and phase 5 becomes 3 when
            // refreshing and pressed.
            if (refresh != wasRefreshing && (state.phase == 3 || state.phase == 4 || state.phase == 5)) {
                state.phase = refresh ? 4 : 5;
            } else if (state.phase == 4 && wasRefreshing && !this.shouldDispatch) {
                state.phase = 3;
            } else if (state.phase == 5 && refresh && pressed) {
                state.phase = 3;
            }
        }
        // only an unchanged phase-3 event with identical positions counts as not dispatched
        boolean changed = true;
        if (!handledBySuper && state.phase == 3) {
            PointerEventState previous = this.prevState;
            if (previous != null) {
                List<CoroutineOwner> a = previous.pointers;
                List<CoroutineOwner> a2 = state.pointers;
                // With no previous state or a different number of pointers, the event counts as
                // changed. Lists of equal size are compared pair by pair in order, stopping at the
                // first position that differs.
                if (a.size() == a2.size()) {
                    changed = false;
                    int size5 = a2.size();
                    for (int i8 = 0; i8 < size5; i8++) {
                        CoroutineOwner oldChange = a.get(i8);
                        CoroutineOwner newChange = a2.get(i8);
                        if (!Offset.isEqual(oldChange.position, newChange.position)) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
        }
        // Stored even when nothing changed, so the next call compares against this state.
        this.prevState = state;
        return changed;
    }

    /**
     * Runs after a pass. It saves needsRefresh as wasRefreshing, forgets the ids of released
     * pointers, then resets needsRefresh and sets shouldDispatch from the last phase. Without a
     * prevState it does nothing beyond the superclass.
     */
    @Override
    public final void removeInactive(ActionModeCallback2 callback) {
        super.removeInactive(callback);
        PointerEventState state = this.prevState;
        if (state == null) {
            return;
        }
        this.wasRefreshing = this.needsRefresh;
        List<CoroutineOwner> a = state.pointers;
        int size = a.size();
        for (int i = 0; i < size; i++) {
            CoroutineOwner change = a.get(i);
            boolean pressed = change.pressed;
            long id = change.id;
            boolean containsId = callback.containsId(id);
            // A pointer that is not pressed is forgotten if the callback lacks its id or
            // needsRefresh is false; a pressed pointer is always kept.
            if ((!pressed && !containsId) || (!pressed && !this.needsRefresh)) {
                GlProgram ids = this.pointerIds;
                int count = ids.count;
                // Only the first matching entry is removed, so each id is expected to be stored
                // once.
                for (int i3 = 0; i3 < count; i3++) {
                    if (id == ((long[]) ids.data)[i3]) {
                        ids.removeAt(i3);
                        break;
                    }
                }
            }
        }
        // Reset after each pass, so dispatchEvent has to derive it again from the next event.
        this.needsRefresh = false;
        this.shouldDispatch = state.phase == 5;
    }

    /**
     * Calls onPause on the PlayerControls reachable from the filter, children first and then this
     * node, using the same delegate walk as dispatchEvent. Pointers, ids and states are left as
     * they are.
     */
    public final void detachChildren() {
        MutableVector a = this.children;
        int i = a.getSize();
        if (i > 0) {
            Object[] objArr = a.getContent();
            int i2 = 0;
            do {
                ((PointerInputNode) objArr[i2]).detachChildren();
                i2++;
            } while (i2 < i);
        }
        LayoutModifierNode head = this.filter;
        MutableVector vector = null;
        while (head != null) {
            if (head instanceof PlayerControl) {
                ((PlayerControl) head).onPause();
            } else if ((head.kindMask & 16) != 0 && (head instanceof DelegatingNode)) {
                int i3 = 0;
                for (LayoutModifierNode head2 = ((DelegatingNode) head).delegateHead; head2 != null; head2 = head2.next) {
                    if ((head2.kindMask & 16) != 0) {
                        i3++;
                        if (i3 == 1) {
                            head = head2;
                        } else {
                            if (vector == null) {
                                vector = new MutableVector((LayoutModifierNode[]) new LayoutModifierNode[16], 0);
                            }
                            if (head != null) {
                                vector.add(head);
                                head = null;
                            }
                            vector.add(head2);
                        }
                    }
                }
                if (i3 == 1) {
                    continue;
                }
            }
            head = NodeUtils.nextFrom(vector);
        }
    }

    /**
     * Returns true only when the Final seek ran, which needs pointers and an attached filter.
     * Children are finished only if the filter is still attached after the seeks. removeInactive
     * runs and pointers and nodeChain are cleared in every case, so the next event starts empty.
     */
    public final boolean finishPointers(ActionModeCallback2 callback) {
        boolean dispatched = false;
        if (!this.pointers.isEmpty() && this.filter.isAttached) {
            PointerEventState state = this.prevState;
            // prevState and nodeChain must already be set, as dispatchEvent does; checkNotNull
            // throws otherwise.
            Intrinsics.checkNotNull(state);
            NodeChain chain = this.nodeChain;
            Intrinsics.checkNotNull(chain);
            long time = chain.timeMillis;
            LayoutModifierNode head = this.filter;
            MutableVector vector = null;
            while (head != null) {
                if (head instanceof PlayerControl) {
                    ((PlayerControl) head).seek(state, LoadPhase.Final, time);
                } else if ((head.kindMask & 16) != 0 && (head instanceof DelegatingNode)) {
                    int i = 0;
                    for (LayoutModifierNode head2 = ((DelegatingNode) head).delegateHead; head2 != null; head2 = head2.next) {
                        if ((head2.kindMask & 16) != 0) {
                            i++;
                            if (i == 1) {
                                head = head2;
                            } else {
                                if (vector == null) {
                                    vector = new MutableVector((LayoutModifierNode[]) new LayoutModifierNode[16], 0);
                                }
                                if (head != null) {
                                    vector.add(head);
                                    head = null;
                                }
                                vector.add(head2);
                            }
                        }
                    }
                    if (i == 1) {
                        continue;
                    }
                }
                head = NodeUtils.nextFrom(vector);
            }
            // Attachment is checked again after the seeks; if the filter is now detached, the
            // children's finishPointers is not called from here.
            if (this.filter.isAttached) {
                MutableVector a = this.children;
                int count = a.getSize();
                if (count > 0) {
                    Object[] objArr = a.getContent();
                    int i2 = 0;
                    do {
                        ((PointerInputNode) objArr[i2]).finishPointers(callback);
                        i2++;
                    } while (i2 < count);
                }
            }
            dispatched = true;
        }
        // Runs even when nothing was dispatched, so the ids of released pointers are pruned on
        // every pass.
        removeInactive(callback);
        this.pointers.clear();
        this.nodeChain = null;
        return dispatched;
    }

    /**
     * Calls seek in this order: this node's PlayerControls with Initial, then every child's
     * dispatchInitial, then this node's PlayerControls with Main. It returns false without doing
     * anything when there are no pointers or the filter is detached, and otherwise returns true
     * whatever the children return.
     */
    public final boolean dispatchInitial(ActionModeCallback2 callback, boolean inBounds) {
        if (this.pointers.isEmpty() || !this.filter.isAttached) {
            return false;
        }
        PointerEventState state = this.prevState;
        Intrinsics.checkNotNull(state);
        NodeChain chain = this.nodeChain;
        Intrinsics.checkNotNull(chain);
        long time = chain.timeMillis;
        LayoutModifierNode head = this.filter;
        MutableVector vector = null;
        while (head != null) {
            if (head instanceof PlayerControl) {
                ((PlayerControl) head).seek(state, LoadPhase.Initial, time);
            } else if ((head.kindMask & 16) != 0 && (head instanceof DelegatingNode)) {
                int i = 0;
                for (LayoutModifierNode head2 = ((DelegatingNode) head).delegateHead; head2 != null; head2 = head2.next) {
                    if ((head2.kindMask & 16) != 0) {
                        i++;
                        if (i == 1) {
                            head = head2;
                        } else {
                            if (vector == null) {
                                vector = new MutableVector((LayoutModifierNode[]) new LayoutModifierNode[16], 0);
                            }
                            if (head != null) {
                                vector.add(head);
                                head = null;
                            }
                            vector.add(head2);
                        }
                    }
                }
                if (i == 1) {
                    continue;
                }
            }
            head = NodeUtils.nextFrom(vector);
        }
        if (this.filter.isAttached) {
            MutableVector a = this.children;
            int i2 = a.getSize();
            if (i2 > 0) {
                Object[] objArr = a.getContent();
                int i3 = 0;
                do {
                    PointerInputNode child = (PointerInputNode) objArr[i3];
                    Intrinsics.checkNotNull(this.nodeChain);
                    child.dispatchInitial(callback, inBounds);
                    i3++;
                } while (i3 < i2);
            }
        }
        // The Main seeks run only if the filter is still attached after the Initial seeks and the
        // children.
        if (this.filter.isAttached) {
            LayoutModifierNode head3 = this.filter;
            MutableVector vector2 = null;
            while (head3 != null) {
                if (head3 instanceof PlayerControl) {
                    ((PlayerControl) head3).seek(state, LoadPhase.Main, time);
                } else if ((head3.kindMask & 16) != 0 && (head3 instanceof DelegatingNode)) {
                    int i4 = 0;
                    for (LayoutModifierNode head4 = ((DelegatingNode) head3).delegateHead; head4 != null; head4 = head4.next) {
                        if ((head4.kindMask & 16) != 0) {
                            i4++;
                            if (i4 == 1) {
                                head3 = head4;
                            } else {
                                if (vector2 == null) {
                                    vector2 = new MutableVector((LayoutModifierNode[]) new LayoutModifierNode[16], 0);
                                }
                                if (head3 != null) {
                                    vector2.add(head3);
                                    head3 = null;
                                }
                                vector2.add(head4);
                            }
                        }
                    }
                    if (i4 == 1) {
                        continue;
                    }
                }
                head3 = NodeUtils.nextFrom(vector2);
            }
        }
        return true;
    }

    /**
     * Forgets id in this node and every descendant, except in nodes listed in recorderList, which
     * keep both the id and its change. Children are always visited, even when this node does not
     * track the id.
     */
    public final void removePointerId(long id, RecorderList recorderList) {
        boolean z;
        if (this.pointerIds.contains(id)) {
            Object[] objArr = recorderList.data;
            int i = recorderList.size;
            int i2 = 0;
            while (true) {
                if (i2 >= i) {
                    z = false;
                    break;
                } else {
                    // Membership is tested by identity over the first size entries of the list's
                    // data array.
                    if (this == objArr[i2]) {
                        z = true;
                        break;
                    }
                    i2++;
                }
            }
            if (!z) {
                GlProgram ids = this.pointerIds;
                int i3 = ids.count;
                for (int i4 = 0; i4 < i3; i4++) {
                    if (id == ((long[]) ids.data)[i4]) {
                        ids.removeAt(i4);
                        break;
                    }
                }
                // The change stored for the current event goes too, so later stages of this pass
                // no longer see it.
                this.pointers.remove(id);
            }
        }
        MutableVector a = this.children;
        int i5 = a.getSize();
        if (i5 > 0) {
            Object[] objArr2 = a.getContent();
            int i6 = 0;
            do {
                ((PointerInputNode) objArr2[i6]).removePointerId(id, recorderList);
                i6++;
            } while (i6 < i5);
        }
    }

    /**
     * Shows the filter, children and ids; pointers, the states and the refresh flags are left out.
     */
    @Override
    public final String toString() {
        return "Node(pointerInputFilter=" + this.filter + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
