/*
 * An OkHttp interceptor that swaps a gzip-encoded response body for one that inflates the stream
 * as it is read.
 */
package com.lib.request.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.GzipSource
import okio.Okio

/**
 * Unpacks gzip-encoded answers, so that callers read the plain body.
 */
class UnzipInterceptor : Interceptor {
    var context: Context? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body()
        // With no body, or with any other encoding, the response is returned untouched.
        if (body == null || !"gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
            return response
        }
        val source = Okio.buffer(GzipSource(body.source()))
        // Both headers described the compressed bytes. The -1 marks the new body's length as
        // unknown.
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(ResponseBody.create(body.contentType(), -1L, source))
            .build()
    }
}
