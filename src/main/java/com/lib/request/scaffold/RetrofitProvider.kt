package com.lib.request.scaffold

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * One Retrofit per base URL, shared by every request to that base.
 */
object RetrofitProvider {
    @JvmField
    val retrofitCache = ConcurrentHashMap<String, Retrofit>()
}
