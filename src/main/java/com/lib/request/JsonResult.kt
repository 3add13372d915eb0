package com.lib.request

import androidx.annotation.Keep

/**
 * The JSON that the resource server answers: a version and the list of nodes of the asked type.
 */
@Keep
class JsonResult<T> {
    var version: String? = null
    var nodes: ArrayList<T>? = null
}
