/*
 * Gathers the app's network and preview helpers in a companion object. Clients come from
 * createHttpClient and Retrofit instances are shared per base URL. Request methods first replay
 * locally cached JSON, then ask the server and let the callback classes parse, store and version
 * the reply. downloadResource and setPreview key shared maps by URL, so the first caller starts
 * the work and later callers join its waiting list.
 */
package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.interceptor.DecryptInterceptor
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.lib.request.interceptor.UnzipInterceptor
import com.lib.request.scaffold.RetrofitProvider
import com.lib.request.services.NodeService
import com.lib.request.util.ThreadPoolUtils
import com.r.launcher.cool.R
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import unnamed.IconPackCallback
import unnamed.WidgetTask
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.caverock.androidsvg.SVG
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.min

class Request {

    /**
     * Receives newRetrofitReqData results: onCachedNodes with nodes parsed from the local file,
     * onNodes with server nodes, onRawResponse with the whole JSON when the server result has no
     * nodes, and onError for failures.
     */
    interface Callback<T> {
        fun onNodes(nodes: ArrayList<T>)
        fun onCachedNodes(nodes: ArrayList<T>)
        fun onRawResponse(response: String)
        fun onError(error: Throwable)
    }

    /**
     * downloadResource calls onAlreadyDownloaded when the target file already has data; onFailure
     * goes to each queued callback when the transfer fails or the body is null.
     */
    interface DownloadCallback {
        fun onProgress(progress: Long, total: Long)
        fun onAlreadyDownloaded()
        fun onFailure()
    }

    companion object {

        /** Told the outcome of a raw JSON request (IconPackCallback). */
        interface NewCallback {
            fun onFailure()

            fun onSuccess(data: String)
        }

        interface OnPreviewDownloadListener {

        }

        // 预览 URL → 等待该预览的 View（弱引用）
        @JvmField
        val previewViews = HashMap<String, ArrayList<WeakReference<View>>>()

        // 下载中的任务表，防止同一资源重复下载
        @JvmField
        val pendingDownloads = HashMap<String, ArrayList<DownloadCallback>>()

        fun getRetrofit(client: OkHttpClient, url: String): Retrofit {
            val cleanUrl = url.substringBefore('?').substringBefore('#')
            val baseUrl = if (!cleanUrl.endsWith("/")) "$cleanUrl/" else cleanUrl
            // 每个 baseUrl 只创建一个 Retrofit 实例
            return RetrofitProvider.retrofitCache.computeIfAbsent(baseUrl) {
                Retrofit.Builder().baseUrl(it).client(client).build()
            }
        }

        // 带本地缓存、超时与拦截器的 HTTP 客户端
        fun createHttpClient(context: Context): OkHttpClient {
            val cache = Cache(File(context.cacheDir, "request_cache"), 10L * 1024 * 1024)
            val builder = OkHttpClient.Builder()
            builder.cache(cache)
            val unit = TimeUnit.MILLISECONDS
            // A call timeout of 0 means no limit on the whole call; only the 30 s connect and 300
            // s read limits apply.
            builder.callTimeout(0L, unit)
            builder.readTimeout(300000L, unit)
            builder.connectTimeout(30000L, unit)
            val netInterceptor = NetInterceptor()
            // Interceptors get the application context, so a client kept in the Retrofit cache
            // does not hold an Activity passed in as context.
            netInterceptor.context = context.applicationContext
            builder.addNetworkInterceptor(netInterceptor)
            val noNetInterceptor = NoNetInterceptor()
            noNetInterceptor.context = context.applicationContext
            // Application interceptors run in the order added: they see the request as NoNet,
            // Unzip, Decrypt and the response in reverse order.
            val interceptors = builder.interceptors()
            interceptors.add(noNetInterceptor)
            val unzipInterceptor = UnzipInterceptor()
            unzipInterceptor.context = context.applicationContext
            interceptors.add(unzipInterceptor)
            interceptors.add(DecryptInterceptor())
            return builder.build()
        }

        fun newRetrofitReqData(
            context: Context,
            url: String,
            prefKey: String,
            version: String,
            callback: Callback<*>,
            type: Type
        ) {
            val client = createHttpClient(context)
            val retrofit = getRetrofit(client, url)
            // The nodes are NodeBean<type>: a name, a preview and the resources of the given type.
            val nodeType = TypeToken.getParameterized(NodeBean::class.java, type).type

            // 1. 读取本地缓存版本
            val resVersion = PrefUtils.getResVersion(context, prefKey)
            // Stays 0 unless the local file is non-empty. A non-empty file sends the stored
            // version even if it fails to parse, while a stored version without its file is sent
            // as 0.
            var cachedVersion = 0

            // 2. 读取本地缓存 JSON 并立即回调；只有存在本地缓存时才上报缓存版本
            val localJson = PrefUtils.readResFileText(context, prefKey)
            if (localJson.isNotEmpty()) {
                try {
                    // Wraps type as JsonResult<NodeBean<type>>, e.g. type Foo gives JsonResult<NodeBean<Foo>>.
                    val listType = TypeToken.getParameterized(JsonResult::class.java, nodeType).type
                    // Parsing serves only the immediate cached callback; malformed cache text is
                    // swallowed by the catch below, and the network request still runs.
                    val cachedResult = Gson().fromJson<JsonResult<Any>>(localJson, listType)
                    cachedResult.nodes?.let {
                        (callback as Callback<Any?>).onCachedNodes(it as ArrayList<Any?>)
                    }
                } catch (e: Throwable) {
                    // 缓存解析失败时忽略
                }
                cachedVersion = resVersion
            }

            // 3. 发起网络请求获取最新数据
            val service = retrofit.create(NodeService::class.java)
            // An empty version means a plain fetch of url; otherwise checkVersion sends version
            // with cachedVersion, for example "0" when nothing is cached. Both reply handlers
            // parse with JsonResult<NodeBean<type>>.
            if (version.isEmpty()) {
                service.fetchFile(url).enqueue(
                    NewRetrofitReqData3(
                        context,
                        prefKey,
                        callback,
                        TypeToken.getParameterized(JsonResult::class.java, nodeType).type
                    )
                )
            } else {
                service.checkVersion(version, cachedVersion.toString())
                    .enqueue(
                        NewRetrofitReqData4(
                            context,
                            prefKey,
                            callback,
                            TypeToken.getParameterized(JsonResult::class.java, nodeType).type
                        )
                    )
            }
        }

        /**
         * Downloads url into file for a single callback, with no sharing through pendingDownloads.
         * Any existing file is deleted first, so this is always a fresh download, and
         * DownloadResCallback handles the body.
         */
        fun downloadRes(context: Context, url: String, file: File, callback: DownloadCallback) {
            val client = createHttpClient(context)
            val retrofit = getRetrofit(client, "https://res-cdn.example/")
            val service = retrofit.create(NodeService::class.java)
            val callbacks = ArrayList<DownloadCallback>()
            if (file.exists()) file.delete()
            callbacks.add(callback)
            service.streamFile(url).enqueue(DownloadResCallback(file, callbacks, callback))
        }

        /**
         * Cached color_iconpack.json text goes to listener.onSuccess at once, and then a version
         * check runs, so a listener can get onSuccess twice: first with cached data, then with
         * server data.
         */
        fun reqDataDisRectResponse(context: Context, version: String, listener: IconPackCallback) {
            val client = createHttpClient(context)
            val retrofit = getRetrofit(client, "https://iconpack.example/color-iconpack/")

            var cachedVersion = PrefUtils.getResVersion(context, "color_iconpack.json")
            val localJson = PrefUtils.readResFileText(context, "color_iconpack.json")

            if (localJson.isNotEmpty()) {
                try {
                    listener.onSuccess(localJson)
                } catch (e: Throwable) {
                    // 本地缓存回调失败时忽略
                }
            } else {
                // With no cached text, the check reports version 0 even if a version is stored.
                cachedVersion = 0
            }

            val service = retrofit.create(NodeService::class.java)
            service.checkVersion(version, cachedVersion.toString())
                .enqueue(ReqDataDisRectResponse3(context, listener))
        }

        /**
         * Reads the whole body, parses it with type and reports nodes or raw text, then stores the
         * JSON under prefKey along with its version. Exceptions from parsing, the callback or
         * storage go to callback.onError.
         */
        fun handleJsonResponse(
            context: Context,
            prefKey: String,
            response: Response<ResponseBody>,
            callback: Callback<*>,
            type: Type
        ) {
            val body = response.body()
            if (body == null) {
                callback.onError(Throwable("response is null"))
                return
            }

            val json = body.string()
            // An empty body or a bare "[]" returns with no callback at all and leaves the stored
            // file and version unchanged.
            if (json.isEmpty() || TextUtils.equals("[]", json)) return

            try {
                Log.i("PrefUtils", "onResponse: ${JSONObject(json).toString(2)}")
            } catch (e: Throwable) {
                // Ignore log errors
            }

            try {
                val gson = Gson()
                val result = gson.fromJson<JsonResult<Any>>(json, type)

                // When the parsed result has no nodes, the raw JSON goes to onRawResponse instead
                // of onNodes; either way the file and version are stored next.
                result.nodes?.let {
                    (callback as Callback<Any?>).onNodes(it as ArrayList<Any?>)
                } ?: callback.onRawResponse(json)

                // 成功解析后，持久化本地文件并记录版本
                PrefUtils.writeResFile(context, prefKey, json)
                // version must be present and numeric: otherwise the exception lands in the catch
                // after onNodes and the file write have already happened, so the callback also
                // gets onError.
                PrefUtils.setResVersion(context, result.version!!.toInt(), prefKey)

            } catch (e: Throwable) {
                callback.onError(e)
            }
        }

        /**
         * 资源下载：同一资源只发起一次下载，其余回调排队等待同一结果。
         */
        fun downloadResource(context: Context, url: String, file: File, callback: DownloadCallback) {
            if (url.isEmpty()) return
            // A zero-length file counts as missing, so an empty file left behind is downloaded
            // again.
            if (file.exists() && file.length() > 0) {
                callback.onAlreadyDownloaded()
                return
            }

            val client = createHttpClient(context)
            val retrofit = getRetrofit(client, "https://res-cdn.example/")
            val service = retrofit.create(NodeService::class.java)

            // The first caller for a url creates its list and starts the request; that same list
            // goes to DownloadResourceCallback, so callers added later are notified by it.
            if (!pendingDownloads.containsKey(url)) {
                val callbacks = ArrayList<DownloadCallback>()
                pendingDownloads[url] = callbacks
                // The first caller joins its list before the request starts: off Android, Retrofit
                // answers on OkHttp's thread, and a refused connection can fail before a later add.
                callbacks.add(callback)

                service.streamFile(url).enqueue(DownloadResourceCallback(file, callbacks, url, callback))
                return
            }
            // Callers that come while the request runs join the list the first one made.
            pendingDownloads[url]?.add(callback)
        }

        // ==== Preview Helper Functions ====

        fun setLocalPreview(context: Context, view: View, file: File, width: Int, fallback: Drawable?) {
            val request = Glide.with(context)
                .load(file)
                .placeholder(fallback)
            // A positive width turns on centre crop plus rounded corners, with width as the corner
            // radius in pixels; 0 or less loads the image untransformed.
            if (width > 0) {
                request.apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(width))))
            }
            request.into(LocalPreviewTarget(view))
        }

        /**
         * A missing URL shows fallback, and non-zip URLs load through Glide. Zip URLs use an
         * extracted file under res/preview when one exists; otherwise they show fallback and start
         * one shared WidgetTask per url.
         */
        fun setPreview(context: Context, view: View, name: String, url: String, width: Int, fallback: Drawable?) {
            if (url.isEmpty() || url == "null") {
                if (view is ImageView) {
                    view.setImageDrawable(fallback)
                    return
                }
                if (view is TextView) {
                    view.compoundDrawables[1] = fallback
                    // Compound drawables are ordered left, top, right, bottom; fallback replaces
                    // the top one, and the other three are kept.
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.compoundDrawables[0], fallback,
                        view.compoundDrawables[2], view.compoundDrawables[3]
                    )
                    return
                }
                view.setBackgroundDrawable(fallback)
                return
            }
            val res = File(context.getExternalFilesDir(null), "res")
            var index = url.lastIndexOf("?")
            if (index == -1) index = url.length
            // Non-zip URLs are loaded straight from the network and skip the local lookup below.
            if (!url.contains(".zip")) {
                val request = Glide.with(context)
                    .load(url)
                    .placeholder(fallback)
                if (width > 0) {
                    request.apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(width))))
                }
                request.into(PreviewTarget(view))
                return
            }
            val resName = url.subSequence(url.lastIndexOf("/") + 1, index).replace(Regex(".zip"), "")
            val intervalName = if (index < url.length) {
                resName + url.subSequence(index + 1, min(index + 8, url.length))
            } else {
                resName
            }
            val resDir = File(File(res, "preview"), intervalName)
            var previewFile = File(resDir, "$name.png")
            // Tried in the order .png, .9.png, .jpg, .jpeg, .svg; when none exists, previewFile is
            // left as the .svg path, which is later stored in the view's tag.
            if (!previewFile.exists()) {
                previewFile = File(resDir, "$name.9.png")
                if (!previewFile.exists()) {
                    previewFile = File(resDir, "$name.jpg")
                    if (!previewFile.exists()) {
                        previewFile = File(resDir, "$name.jpeg")
                        if (!previewFile.exists()) {
                            previewFile = File(resDir, "$name.svg")
                        }
                    }
                }
            }
            if (previewFile.exists()) {
                // Both tags are cleared so the view no longer carries a url and path set by an
                // earlier call that queued it for a download.
                view.setTag(R.id.preview_tag_id, null)
                view.setTag(R.id.preview_tag_file_path, null)
                setLocalPreview(context, view, previewFile, width, fallback)
                return
            }

            // 清理同一资源旧版本的预览目录
            File(res, "preview").listFiles(PreviewFilter(resName))?.forEach {
                PrefUtils.deleteFile(it)
            }

            if (view is ImageView) {
                view.setImageDrawable(fallback)
            } else if (view is TextView) {
                view.compoundDrawables[1] = fallback
                view.setCompoundDrawablesWithIntrinsicBounds(
                    view.compoundDrawables[0], fallback,
                    view.compoundDrawables[2], view.compoundDrawables[3]
                )
            } else {
                view.background = fallback
            }

            // 同一预览只下载一次，其余 View 排队等待
            synchronized(previewViews) {
                // Under the previewViews lock, a url that already has a list only tags and queues
                // the view behind the running download; no new task starts.
                if (previewViews.containsKey(url)) {
                    val views = previewViews[url]
                    view.setTag(R.id.preview_tag_id, url)
                    view.setTag(R.id.preview_tag_file_path, previewFile.path)
                    views!!.add(WeakReference(view))
                    return
                }
                val views = ArrayList<WeakReference<View>>()
                view.setTag(R.id.preview_tag_id, url)
                view.setTag(R.id.preview_tag_file_path, previewFile.path)
                views.add(WeakReference(view))
                previewViews[url] = views
            }
            ThreadPoolUtils.executor.execute(WidgetTask(url, resDir, context, width, fallback))
        }

        // ==== Core Preview Load Logic ====

        fun loadPreviewBitmap(context: Context, name: String, url: String): Bitmap? {
            val file = findPreviewFile(context, name, url) ?: return null
            if (file.name.endsWith("svg")) {
                val svg = FileInputStream(file).use { SVG.getFromInputStream(it) }
                // Each SVG side uses its document size, or 400 px when that size is 0 or less; a
                // width of 120.7 px truncates to 120.
                val w: Number = if (svg.documentWidth > 0f) svg.documentWidth else 400
                var h: Number = 400
                if (svg.documentHeight > 0f) {
                    h = svg.documentHeight
                }
                val bitmap = Bitmap.createBitmap(w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)
                svg.renderToCanvas(Canvas(bitmap))
                return bitmap
            } else {
                // BitmapFactory.decodeStream returns null for data it cannot decode, so the result
                // can be null even when a file exists.
                return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            }
        }

        fun findPreviewFile(context: Context, name: String, url: String): File? {
            // Uses the same directory naming and extension order as setPreview, but returns null
            // instead of the .svg path when no file exists.
            if (url.isEmpty() || url == "null") return null
            val res = File(context.getExternalFilesDir(null), "res")
            var index = url.lastIndexOf("?")
            if (index == -1) index = url.length
            val resName = url.subSequence(url.lastIndexOf("/") + 1, index).replace(Regex(".zip"), "")
            var intervalName = resName.toString()
            if (index < url.length) {
                intervalName += url.subSequence(index + 1, min(index + 8, url.length))
            }

            val resFile = File(File(res, "preview"), intervalName)
            var pngFile = File(resFile, "$name.png")
            if (!pngFile.exists()) pngFile = File(resFile, "$name.9.png")
            if (!pngFile.exists()) pngFile = File(resFile, "$name.jpg")
            if (!pngFile.exists()) pngFile = File(resFile, "$name.jpeg")
            if (!pngFile.exists()) pngFile = File(resFile, "$name.svg")
            return if (pngFile.exists()) pngFile else null
        }
    }
}
