/*
 * Pairs a key, empty by default, with a name that must always be supplied.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class SubConfigs(
    var key: String = "",
    var name : String
)
