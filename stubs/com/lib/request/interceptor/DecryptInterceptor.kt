package com.lib.request.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the app's DecryptInterceptor, which would decode the server's hidden (encrypted) answers.
 * It decodes nothing: the hidden codec is not written, by rule. The response is handed on unchanged.
 */
class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
