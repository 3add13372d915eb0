package com.lib.request.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The background pool that runs download and unzip work of com.lib.request.
 */
object ThreadPoolUtils {
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
