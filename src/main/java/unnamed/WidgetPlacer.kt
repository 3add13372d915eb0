package unnamed

import android.content.Context

/**
 * Places a widget on the workspace; when no cell has room, ActionRunnable2 kind 22 shows the
 * "No space for this widget" toast in its context.
 */
class WidgetPlacer(val context: Context)
