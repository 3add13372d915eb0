/*
 * Declares an activity that adds nothing to Activity: no layout and no overridden callbacks.
 */
package com.r.launcher;

import android.app.Activity;

public class ToggleWeightWatcher extends Activity {}
