/*
 * If a context is set and its ConnectivityManager reports no connected network, the request is
 * rewritten to FORCE_CACHE, so OkHttp answers from its cache or with a 504. Otherwise the request
 * passes through unchanged.
 */
package com.lib.request.interceptor

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network the request is answered from the client's cache only.
 */
class NoNetInterceptor : Interceptor {
    var context: Context? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null && cm.activeNetworkInfo?.isConnected != true) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
