package com.lib.request

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.l32
import unnamed.x34
import java.lang.reflect.Type

/**
 * Result of a version check; the response is handled exactly like a full-file fetch.
 */
class NewRetrofitReqData4(
    private val context: Context,
    private val prefKey: String,
    private val callback: Request.Callback<*>,
    private val type: Type
) : Callback<x34> {
    override fun onFailure(call: Call<x34>, t: Throwable) {
        callback.onError(t)
    }

    override fun onResponse(call: Call<x34>, response: Response<x34>) {
        val url: l32 = call.f().a
        Request.handleJsonResponse(context, prefKey, response, callback, type)
    }
}
