package unnamed

import com.galnerel.edit.studio.MainActivity
import java.util.WeakHashMap

private val iconEditors = WeakHashMap<MainActivity, Lazy<IconRenderer>>()

/** The icon studio's icon renderer (WidgetTaskLambda kind 8), made once per activity on first use. */
fun MainActivity.iconEditor(): Lazy<IconRenderer> =
    synchronized(iconEditors) { iconEditors.getOrPut(this) { lazy { IconRenderer(this) } } }
