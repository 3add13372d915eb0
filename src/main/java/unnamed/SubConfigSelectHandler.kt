/*
 * Handles a selected app entry for MainActivity. Kind 0 finds or creates that app's sub-config,
 * backs up and replaces the icon config, records the selection and switches from the app list to
 * the editor panel. Any other kind only records the selected app.
 */
package unnamed

import android.view.View
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.SubConfigs
import kotlin.jvm.functions.Function1

class SubConfigSelectHandler(
    val activity: MainActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val activity = activity
        val sharedFlow = p1 as ShortcutInfo3
        
        when (kind) {
            0 -> {
                val i = MainActivity.initFlag
                val subConfigs = activity.subConfigsState
                val iconConfig = activity.iconConfigState
                
                val iconRenderer = (activity.iconMappingState() as Flow).value as IconRenderer
                // The key is the first drawableMap entry for the component's string form. If that
                // entry is missing or empty, the key falls back to the package name and class name
                // joined by an underscore.
                var pkgKey = (iconRenderer.drawableMap[sharedFlow.componentName.toString()] as List<*>?)
                    ?.firstOrNull() as String?
                
                if (pkgKey == null || pkgKey.length == 0) {
                    pkgKey = StringUtils2.concat(sharedFlow.componentName.packageName, "_", sharedFlow.componentName.className)
                }
                
                var matchedConfig = (subConfigs.value as Iterable<*>).firstOrNull {
                    (it as SubConfigs).key == pkgKey
                }
                
                // The current icon config is deep-copied into iconConfigBackup before it is
                // replaced. A null config leaves the backup null.
                activity.iconConfigBackup = (iconConfig.value as IconConfig?)?.deepCopy()
                
                if (matchedConfig == null) {
                    // A new key gets an entry saved as sub_configs_<key>.json. The entry is
                    // appended to a fresh copy of the list, so the state receives a new list
                    // object, and the icon config is re-set to its current value.
                    matchedConfig = SubConfigs(pkgKey, "sub_configs_$pkgKey.json")
                    val mutableConfigs = mutableListOf<Any?>()
                    mutableConfigs.addAll(subConfigs.value as Collection<Any?>)
                    mutableConfigs.add(matchedConfig)
                    subConfigs.updateState(null, mutableConfigs)
                    iconConfig.updateState(null, iconConfig.value!!)
                } else {
                    // For a known key, the stored config is loaded by file name. If nothing loads,
                    // a deep copy of the current config is set instead.
                    val loadedConfig = ConfigStore.loadConfig(activity, activity.configSource, (matchedConfig as SubConfigs).name)
                    if (loadedConfig == null) {
                         iconConfig.setState((iconConfig.value as IconConfig).deepCopy())
                    } else {
                         iconConfig.setState(loadedConfig)
                    }
                }
                
                activity.currentSubConfigState.updateState(null, matchedConfig)
                activity.selectedAppState.updateState(null, sharedFlow)
                
                activity.requireBinding().editorPanel.visibility = View.VISIBLE
                activity.requireBinding().appListPanel.visibility = View.GONE
            }
            else -> {
                val i = MainActivity.initFlag
                activity.selectedAppState.updateState(null, sharedFlow)
                activity.selectedAppState.value
            }
        }
        return Unit
    }
}
