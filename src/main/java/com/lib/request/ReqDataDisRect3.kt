package com.lib.request

import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * Holds no context, key or listener; both handlers end by throwing NullPointerException.
 */
class ReqDataDisRect3 : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        throw NullPointerException()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val type: Type = TypeToken.getParameterized(
            JsonResult::class.java,
            null
        ).type
        Request.handleJsonResponse(
            null!!,
            null!!,
            response = response,
            callback = null!!,
            type = type
        )
    }
}
