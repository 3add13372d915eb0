/*
 * Handles the reply to the colour icon pack version check. A transport failure or a null body
 * calls listener.onFailure, and an empty or "[]" body returns without calling the listener. Any
 * other body is saved as color_iconpack.json and then passed to onSuccess.
 */
package com.lib.request

import android.content.Context
import android.text.TextUtils
import android.util.Log
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.IconPackCallback
import okhttp3.HttpUrl
import okhttp3.ResponseBody

class ReqDataDisRectResponse3(
    private val context: Context,
    private val listener: IconPackCallback
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        listener.onFailure()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val url: HttpUrl = call.request().url()
        response.body() ?: run {
            listener.onFailure()
            return
        }
        val json = response.body()?.string() ?: ""
        if (json.isEmpty() || TextUtils.equals("[]", json)) return
        try {
            val formatJson = JSONObject(json).toString(2)
            Log.i("PrefUtils", "onResponse: $formatJson")
        } catch (e: Throwable) {
            // Ignore log errors
        }
        try {
            // Writing comes first, so onSuccess only sees data that was saved; an exception from
            // the write or from onSuccess itself becomes onFailure.
            PrefUtils.writeResFile(context, "color_iconpack.json", json)
            listener.onSuccess(json)
        } catch (e: Throwable) {
            listener.onFailure()
        }
    }

}
