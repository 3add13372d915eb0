package com.lib.request.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: lets the client's cache keep answers that the server marks uncacheable.
 */
class NetInterceptor : Interceptor {
    var context: Context? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=0")
            .build()
    }
}
