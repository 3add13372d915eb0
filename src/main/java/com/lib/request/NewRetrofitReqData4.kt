/*
 * Retrofit callback for the version-check request: a transport failure reaches the callback's
 * onError, and every response goes to Request.handleJsonResponse, which parses it with type,
 * reports nodes or raw text, and stores the JSON and version under prefKey.
 */
package com.lib.request

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import java.lang.reflect.Type

class NewRetrofitReqData4(
    private val context: Context,
    private val prefKey: String,
    private val callback: Request.Callback<*>,
    private val type: Type
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onError(t)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val url: HttpUrl = call.request().url()
        Request.handleJsonResponse(context, prefKey, response, callback, type)
    }
}
