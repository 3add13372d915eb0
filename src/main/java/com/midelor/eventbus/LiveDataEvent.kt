/*
 * Each instance hands out its data once, and getConsumedData returns null on every later call.
 */
package com.midelor.eventbus

import androidx.annotation.Keep

@Keep
data class LiveDataEvent<T>(val data: T, private var isConsumed: Boolean = false) {
    fun getConsumedData(): T? {
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            data
        }
    }
}
