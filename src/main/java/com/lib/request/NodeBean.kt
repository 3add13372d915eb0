/*
 * Pairs a name and a preview string with a resources value of any type.
 */
package com.lib.request

import androidx.annotation.Keep

@Keep
data class NodeBean<T>(
    var name: String,
    var resources: T,
    var preview: String
)
