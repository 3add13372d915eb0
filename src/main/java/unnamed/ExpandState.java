/*
 * Per-node state for a SessionHandleImpl, holding flags and two counters that propagate up the
 * parent chain. levelCount gains at most one from the openFlag/closedFlag pair and depthCount at
 * most one from the visibleFlag/enabledFlag pair. Each counter also counts the children whose own
 * counter is nonzero, because setLevelCount and setDepth notify the parent only when a value
 * crosses between zero and nonzero. updateState refreshes cached layout info and asks the parent
 * to remeasure or relayout when it changed.
 */
package unnamed;

public final class ExpandState {
    public boolean activatedState;
    public boolean checkedState;
    public int depthCount;
    public final MeasureState measureState;
    public boolean enabledFlag;
    public boolean focusState;
    public boolean hoverState;
    public boolean keyInputState;
    public boolean layoutNeeded;
    public int levelCount;
    public int mode;
    public final SessionHandleImpl owner;
    public boolean pressedState;
    public final DispatchLambda3 runnable;
    public LookaheadState parentState;
    public int measureCount;
    public int placeCount;
    public long constraints;
    public boolean visibleFlag;
    public boolean openFlag;
    public boolean closedFlag;

    public ExpandState(SessionHandleImpl sessionHandleImpl) {
        owner = sessionHandleImpl;
        mode = 5;
        measureState = new MeasureState(this);
        constraints = ConstraintsUtil.create(0, 0, 15);
        runnable = new DispatchLambda3(this, 19);
    }

    public final NodeChain nodeChain() {
        return owner.nodes.chain;
    }

    public final void updateState() {
        SessionHandleImpl sessionHandleImplJ;
        ExpandState w;
        MeasureState state = this.measureState;
        ExpandState fn = state.layoutState;
        // Runs only when there is layout info (cached or current) and isIntersecting is set;
        // clearing the flag means each setting triggers one refresh.
        if ((state.cachedValue != null || fn.nodeChain().layoutInfo() != null) && state.isIntersecting) {
            state.isIntersecting = false;
            state.cachedValue = fn.nodeChain().layoutInfo();
            sessionHandleImplJ = owner.getParent();
            if (sessionHandleImplJ != null) {
                SessionHandleImpl.requestRemeasure(sessionHandleImplJ, false, 7);
            }
        }
        LookaheadState lookahead = this.parentState;
        if (lookahead != null) {
            w = lookahead.layoutState;
            if (lookahead.cachedValue != null || w.nodeChain().lookahead().chain.layoutInfo() != null) {
                if (lookahead.dirty) {
                    lookahead.dirty = false;
                    lookahead.cachedValue = w.nodeChain().lookahead().chain.layoutInfo();
                    // An owner with lookahead asks the parent for a remeasure; otherwise a
                    // relayout is enough.
                    if (ArraySetUtils.hasLookahead(owner)) {
                        sessionHandleImplJ = owner.getParent();
                        if (sessionHandleImplJ != null) {
                            SessionHandleImpl.requestRemeasure(sessionHandleImplJ, false, 7);
                        }
                    } else {
                        sessionHandleImplJ = owner.getParent();
                        if (sessionHandleImplJ != null) {
                            SessionHandleImpl.requestRelayout(sessionHandleImplJ, false, 7);
                        }
                    }
                }
            }
        }
    }

    /**
     * The open/closed pair adds at most one to levelCount. Opening with closed false moves 0 to 1,
     * and a later setPressed(true) leaves it unchanged.
     */
    public final void setChecked(boolean checked) {
        if (openFlag != checked) {
            openFlag = checked;
            if (checked && !closedFlag) {
                setLevelCount(levelCount + 1);
            } else if (!checked && !closedFlag) {
                setLevelCount(levelCount - 1);
            }
        }
    }

    /**
     * Changes depthCount only when enabledFlag is false, so the visible/enabled pair adds at most
     * one.
     */
    public final void setFocused(boolean z) {
        if (visibleFlag != z) {
            visibleFlag = z;
            if (z && !enabledFlag) {
                setDepth(depthCount + 1);
            } else if (!z && !enabledFlag) {
                setDepth(depthCount - 1);
            }
        }
    }

    /**
     * Partner of setFocused: changes depthCount only when visibleFlag is false.
     */
    public final void setHovered(boolean hovered) {
        if (enabledFlag != hovered) {
            enabledFlag = hovered;
            if (hovered && !visibleFlag) {
                setDepth(depthCount + 1);
            } else if (!hovered && !visibleFlag) {
                setDepth(depthCount - 1);
            }
        }
    }

    /**
     * Going 0→1 increments the parent and 1→0 decrements it, while 1→2 does not propagate. The
     * recursion stops at a parent whose count does not cross zero, or at the root.
     */
    public final void setLevelCount(int i) {
        boolean z;
        boolean z2;
        int i2 = levelCount;
        levelCount = i;
        if (i2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (i == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z != z2) {
            SessionHandleImpl parent = owner.getParent();
            ExpandState w;
            if (parent != null) {
                w = parent.layoutState;
            } else {
                w = null;
            }
            if (w != null) {
                if (z2) {
                    w.setLevelCount(w.levelCount - 1);
                } else {
                    w.setLevelCount(w.levelCount + 1);
                }
            }
        }
    }

    /**
     * Same zero-crossing propagation as setLevelCount, applied to depthCount through the parents'
     * layoutState.
     */
    public final void setDepth(int m) {
        boolean z;
        boolean z2;
        int i2 = depthCount;
        depthCount = m;
        if (i2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (m == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z != z2) {
            SessionHandleImpl parent = owner.getParent();
            ExpandState w;
            if (parent != null) {
                w = parent.layoutState;
            } else {
                w = null;
            }
            if (w != null) {
                if (z2) {
                    w.setDepth(w.depthCount - 1);
                } else {
                    w.setDepth(w.depthCount + 1);
                }
            }
        }
    }

    /**
     * Partner of setChecked: changes levelCount only when openFlag is false.
     */
    public final void setPressed(boolean pressed) {
        if (closedFlag != pressed) {
            closedFlag = pressed;
            if (pressed && !openFlag) {
                setLevelCount(levelCount + 1);
            } else if (!pressed && !openFlag) {
                setLevelCount(levelCount - 1);
            }
        }
    }
}
