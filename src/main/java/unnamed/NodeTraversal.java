/*
 * Holds a TreeOwner, a queued flag, and four empty node vectors. The static visitSubtreeIf walks
 * an attached node's subtree depth-first with an explicit stack. It adds to a HashSet every
 * FocusNode whose focusState is a FocusState and whose schedulers contain the given value. It
 * prunes a subtree once a SettingsHost there has a presenter containing that value.
 * scheduleInvalidate enqueues a single DispatchLambda3 on the owner's pendingCallbacks while
 * queued is false.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.ui.node.LayoutModifierNode;

import java.util.HashSet;

public final class NodeTraversal {
    /**
     * Once set, this makes every further scheduleInvalidate call a no-op; nothing in this class
     * sets it back to false.
     */
    public boolean queued;
    public final TreeOwner owner;
    /**
     * Each vector starts with a backing array of 16 slots and a size of 0.
     */
    public final MutableVector focusedNodes = new MutableVector(new FocusNode[16], 0);
    public final MutableVector pointerNodes = new MutableVector(new SchedulerWrapper[16], 0);
    public final MutableVector keyNodes = new MutableVector(new SessionHandleImpl[16], 0);
    public final MutableVector scrollNodes = new MutableVector(new SchedulerWrapper[16], 0);

    public NodeTraversal(TreeOwner treeOwner) {
        this.owner = treeOwner;
    }

    // Depth-first walk over the attached subtree, collecting focus nodes that hold the given key.
    public static void visitSubtreeIf(LayoutModifierNode node, SchedulerWrapper predicate, HashSet found) {
        // The walk is rooted at node.node, which must be attached; otherwise the method throws.
        LayoutModifierNode next = node.node;
        if (next.isAttached) {
            MutableVector stack = new MutableVector(new LayoutModifierNode[16], 0);
            // If the root has a child, only that child is pushed, and the inner chain loop follows
            // the child links from it. Without a child, NodeUtils.addChildren seeds the stack from
            // the root.
            LayoutModifierNode parent = next.child;
            if (parent == null) {
                NodeUtils.addChildren(stack, next);
            } else {
                stack.add(parent);
            }

            mainLoop:
            while (stack.isNotEmpty()) {
                // Removing from the end makes the vector a LIFO stack, which gives the depth-first
                // order.
                LayoutModifierNode pending = (LayoutModifierNode) stack.removeAt(stack.getSize() - 1);
                // When bit 32 is clear in aggregateChildKindSet, the chain scan is skipped and
                // only pending's children are pushed.
                if ((pending.aggregateChildKindSet & 32) != 0) {
                    for (LayoutModifierNode current = pending; current != null; current = current.child) {
                        if ((current.kindSet & 32) != 0) {
                            MutableVector deferred = null;
                            LayoutModifierNode cursor = current;

                            // cursor steps through the current node and, for a DelegatingNode, its
                            // bit-32 delegates. The first match replaces cursor in place; later
                            // matches are parked in deferred and popped when cursor runs out.
                            while (cursor != null) {
                                if (cursor instanceof SettingsHost) {
                                    SettingsHost settingsHost = (SettingsHost) cursor;
                                    if (settingsHost instanceof FocusNode) {
                                        FocusNode focusNode = (FocusNode) settingsHost;
                                        // A FocusNode is collected only when both tests hold;
                                        // because found is a HashSet, a node reached twice is
                                        // stored once.
                                        if ((focusNode.focusState instanceof FocusState) && focusNode.schedulers.contains(predicate)) {
                                            found.add(settingsHost);
                                        }
                                    }
                                    // A match here abandons the rest of pending's chain and also
                                    // skips pushing pending's children, so nothing below pending
                                    // is visited.
                                    if (settingsHost.getPresenter().contains(predicate)) {
                                        continue mainLoop;
                                    }
                                } else if ((cursor.kindSet & 32) != 0 && (cursor instanceof DelegatingNode)) {
                                    LayoutModifierNode delegate = ((DelegatingNode) cursor).delegate;
                                    int matchCount = 0;

                                    while (delegate != null) {
                                        if ((delegate.kindSet & 32) != 0) {
                                            boolean cleared;
                                            matchCount++;
                                            // Example with delegates A (bit set), B (clear), C
                                            // (bit set): A becomes cursor. At C, deferred receives
                                            // A and then C, and cursor is cleared. Afterwards,
                                            // matchCount of 2 leads to popping C first.
                                            if (matchCount == 1) {
                                                cursor = delegate;
                                                delegate = delegate.child;
                                                continue;
                                            }

                                            if (deferred == null) {
                                                deferred = new MutableVector(new LayoutModifierNode[16], 0);
                                            }

                                            // On the second match, cursor still holds the first
                                            // match and is moved into deferred. From the third
                                            // match on, cursor is already null and only the
                                            // delegate is pushed.
                                            if (cursor != null) {
                                                deferred.add(cursor);
                                                cleared = true;
                                            } else {
                                                cleared = false;
                                            }

                                            if (cleared) {
                                                cursor = null;
                                            }

                                            deferred.add(delegate);
                                        }

                                        delegate = delegate.child;
                                    }

                                    // With exactly one match, cursor already points at that
                                    // delegate, so the loop restarts on it without popping.
                                    if (matchCount == 1) {
                                        continue;
                                    }
                                }

                                // The next parked node becomes cursor; the inner loop ends when
                                // this yields null.
                                cursor = NodeUtils.pop(deferred);
                            }
                        }
                    }
                }

                // Children are pushed only after pending's chain has been scanned without pruning.
                NodeUtils.addChildren(stack, pending);
            }

            return;
        }

        // An unattached root is a precondition failure; throw null ends the method abnormally even
        // if the helper returns.
        ApiCompat2.throwIllegalState("visitSubtreeIf called on an unattached node");
        throw null;
    }

    /**
     * Only the first call while queued is false enqueues a DispatchLambda3 of kind 22; later calls
     * return at once.
     */
    public final void scheduleInvalidate() {
        if (!this.queued) {
            this.queued = true;
            DispatchLambda3 dispatchLambda3 = new DispatchLambda3(this, 22);
            MutableVector callbacks = this.owner.pendingCallbacks;

            // The contains check keeps an equal callback from sitting in pendingCallbacks twice.
            if (!callbacks.contains(dispatchLambda3)) {
                callbacks.add(dispatchLambda3);
            }
        }
    }
}
