package com.r.launcher;

import java.util.Collections;

import unnamed.IntSet;

/**
 * Places items on desktop screens by screen id. Screen -201 is the extra empty page the workspace
 * adds while an item is dragged (WorkspaceTask, WorkspaceUpdateTask); no saved item is ever bound
 * to it.
 */
public interface ScreenLayoutManager {
    IntSet EXTRA_EMPTY_SCREEN_IDS = IntSet.fromSet(Collections.singleton(-201));
}
