package unnamed

import com.galnerel.edit.studio.MainActivity
import java.util.WeakHashMap

private val iconEditors = WeakHashMap<MainActivity, Lazy<IconRenderer>>()

/**
 * The icon studio's icon renderer (WidgetTaskLambda kind 8), made once per activity on first use. The
 * lazy holds the application context alone, so the map's value keeps no hold on its weak key.
 */
fun MainActivity.iconEditor(): Lazy<IconRenderer> =
    synchronized(iconEditors) { iconEditors.getOrPut(this) { applicationContext.let { app -> lazy { IconRenderer(app) } } } }
