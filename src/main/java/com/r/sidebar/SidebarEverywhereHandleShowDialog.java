/*
 * An Activity subclass with no members that relies only on Activity defaults.
 */
package com.r.sidebar;

import android.app.Activity;

public class SidebarEverywhereHandleShowDialog extends Activity {
}
