package com.lib.request

import android.content.Context
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * Hands a response, read as JsonResult<nodeType>, to Request.handleJsonResponse with the given
 * context, key and callback; a failure goes to the callback's onError.
 */
class ReqDataDisRect3(
    private val context: Context,
    private val prefKey: String,
    private val callback: Request.Callback<*>,
    private val nodeType: Type
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onError(t)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val type: Type = TypeToken.getParameterized(
            JsonResult::class.java,
            nodeType
        ).type
        Request.handleJsonResponse(
            context,
            prefKey,
            response = response,
            callback = callback,
            type = type
        )
    }
}
