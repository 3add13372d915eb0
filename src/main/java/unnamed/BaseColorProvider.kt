package unnamed

import android.content.Context

/** Base of the colour option providers: the context they load with and the package they serve. */
open class BaseColorProvider(@JvmField val context: Context, @JvmField val stubPackageName: String)
