package com.r.launcher;

/**
 * A piece of launcher work that is run later with one flag (ActionRunnable5 kind 1 and
 * TaskRunnable5 kind 8 run it with true).
 */
public interface LauncherCallback {
    void execute(boolean flag);
}
