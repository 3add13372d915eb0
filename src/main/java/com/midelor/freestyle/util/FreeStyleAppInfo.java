package com.midelor.freestyle.util;

import unnamed.ShortcutInfo3;

/**
 * One app placed in a free-style widget: the slot it sits in and the app. The adapters look the
 * app up again in their shortcut list by its component name to show the current icon and title.
 */
public class FreeStyleAppInfo {
    public int position;
    public ShortcutInfo3 app;

    public FreeStyleAppInfo(int position, ShortcutInfo3 app) {
        this.position = position;
        this.app = app;
    }
}
