/*
 * Receives the streamed body of a file download. A transport failure or a null body reports
 * onFailure to every callback in the list. A present body is handed, with the file and both
 * callback references, to a PictureLoadTask run on ThreadPoolUtils.executor.
 */
package com.lib.request

import com.lib.request.util.ThreadPoolUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.PictureLoadTask
import okhttp3.ResponseBody
import java.io.File
import java.util.ArrayList

class DownloadResCallback(
    private val file: File,
    private val callbacks: ArrayList<Request.DownloadCallback>,
    private val callback: Request.DownloadCallback
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callbacks.forEach { it.onFailure() }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A null body notifies every listener of failure and returns.
        response.body() ?: return callbacks.forEach { it.onFailure() }
        ThreadPoolUtils.executor.execute(PictureLoadTask(6, file, response, callbacks, callback))
    }
}
