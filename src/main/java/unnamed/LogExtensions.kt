package unnamed

import android.util.Log

/** Writes the receiver's string form (or "null") to the error log: the widget views' trace calls. */
fun Any?.logE() {
    Log.e("logE", toString())
}
