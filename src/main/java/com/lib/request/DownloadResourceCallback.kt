/*
 * Receives the streamed body of a shared resource download. Failure or a null body sends onFailure
 * to each queued callback; otherwise the file, response, queue, URL and first caller go to a
 * WidgetTask on ThreadPoolUtils.executor. The list is the one Request.downloadResource stores in
 * pendingDownloads, so callers who joined later are notified too.
 */
package com.lib.request

import com.lib.request.util.ThreadPoolUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.WidgetTask
import okhttp3.ResponseBody
import java.io.File
import java.util.ArrayList

class DownloadResourceCallback(
    private val file: File,
    private val callbacks: ArrayList<Request.DownloadCallback>,
    private val url: String,
    private val callback: Request.DownloadCallback
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callbacks.forEach { it.onFailure() }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A null body notifies the queued callbacks of failure and returns.
        response.body() ?: return callbacks.forEach { it.onFailure() }
        ThreadPoolUtils.executor.execute(
            WidgetTask(file, response, callbacks, url, callback, 2)
        )
    }
}
