/*
 * Holds only the most recently parsed clock style, keyed by category and style name. The lock
 * guards just the key check and the store, while loading runs outside it, so two callers with a
 * new key may both load and the last store wins.
 */
package unnamed

import android.content.Context

import com.google.gson.Gson
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockStyleCache(val context: Context) {
    @Volatile
    private var cachedKey: String? = null

    @Volatile private var cachedBean: ClockFreeStyleBean? = null

    suspend fun loadBean(styleName: String?, categoryName: String?): ClockFreeStyleBean? {
        // String templates turn nulls into the text null, so (null, "a") gives the key "null|a".
        val key = "$categoryName|$styleName"
        synchronized(this) {
            if (key == cachedKey) {
                return cachedBean
            }
        }
        // TaskLambda kind 4 reads the style's layer_cfg.json (category folder, plain folder, bundled asset, default).
        val loadFromAssets = withContext(Dispatchers.IO) {
            TaskLambda(this@ClockStyleCache, styleName, categoryName, null, 4).invoke(this) as String
        }
        val bean = try {
            Gson().fromJson(loadFromAssets, ClockFreeStyleBean::class.java)
        } catch (_: Throwable) {
            // A parse failure is stored as null under the key, so later calls with the same key
            // return null without reloading.
            null
        }
        synchronized(this) {
            cachedKey = key
            cachedBean = bean
        }
        return bean
    }
}
