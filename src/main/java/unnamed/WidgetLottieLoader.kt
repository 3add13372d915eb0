package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lottie 动画加载器。
 *
 * 为 LottieAnimationView 异步解析并设置动画文件。
 *
 * 通过 pendingCount 计数器跟踪异步解析进度，
 * 加载完成后执行回调。
 *
 * @param widgetView 所属的 ComposeWidgetView，用于获取 context
 */
class WidgetLottieLoader(
    @JvmField val widgetView: ComposeWidgetView
) {
    @JvmField val pendingViews = ArrayList<LottieAnimationView>()
    @JvmField var pendingCount = 0
    @JvmField var onDone: (() -> Unit)? = null

    /** Lottie 启动错开延迟间隔（毫秒） */
    @JvmField val delayStep = 500L

    /**
     * 为 [view] 加载 bg 动画，并按 bg_tint 设置着色。
     *
     * bg 为空时直接递减计数；本地文件未能解析时回退到 [loadBackground]。
     *
     * @param view     目标 Lottie 视图
     * @param viewInfo 视图描述信息
     * @param bgFile   用于定位 bg 资源的文件
     */
    suspend fun loadAnimation(
        view: LottieAnimationView,
        viewInfo: ViewInfo,
        bgFile: File?
    ) {
        if (viewInfo.bg.isNotEmpty()) {
            // Counted before the IO suspension, so the count already includes this view while its
            // file is being resolved.
            pendingCount++
            var loaded = false
            val bg = withContext(Dispatchers.IO) {
                // A missing file gives null, which sends the bg name to loadBackground.
                File(bgFile, viewInfo.bg).takeIf { it.exists() }
            }
            if (bg != null) {
                try {
                    val jsonStr = withContext(Dispatchers.IO) {
                        // File 直接读取文件内容
                        bg.readText()
                    }
                    val task = LottieCompositionFactory.fromJsonString(jsonStr, viewInfo.bg)
                    task.addListener(LottieSuccessHandler(view, this))
                    task.addFailureListener(LottieLoadCallback(this, view, viewInfo))
                    // Set only after both callbacks are registered; a throw before this leaves it
                    // false, so the host-context load is tried.
                    loaded = true
                } catch (e: Throwable) {
                    Log.e("ComposeWidgetView", "parseViewInfo: LottieView 文件加载异常: ${e.message}")
                    // 异常时回退到 loadBackground，由其回调递减计数
                }
            }
            if (!loaded) {
                loadBackground(view, viewInfo.bg)
            }
        } else {
            // Counted and done at once, so other loads still in progress are not released early.
            pendingCount++
            onPendingDone()
        }

        // 颜色初始化
        if (viewInfo.bg_tint.isNotEmpty()) {
            // parseColor throws on unknown strings; the tint is then skipped.
            val color = runCatching {
                Color.parseColor(viewInfo.bg_tint)
            }.getOrNull()
            if (color != null) {
                view.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    LottieValueCallback(
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    )
                )
            }
        }
    }

    /**
     * 通过宿主 context 异步加载动画并注册成功和失败回调。
     */
    fun loadBackground(
        lavForAnim: LottieAnimationView,
        animName: String
    ) {
        val task = LottieCompositionFactory.fromAsset(
            widgetView.hostContext,
            animName
        )
        task.addListener(LottieSuccessHandler(animName, lavForAnim, this))
        task.addFailureListener(LottieLoadCallback(this, animName, lavForAnim))
    }

    /**
     * 递减 pendingCount，归零时错开启动 pendingViews 中的视图并执行 onDone。
     */
    fun onPendingDone() {
        // May drop below zero when a call had no matching increment; it is reset to 0 below.
        pendingCount--
        if (pendingCount <= 0) {
            pendingCount = 0
            var index = 0
            // 加锁访问 pendingViews
            synchronized(pendingViews) {
                if (pendingViews.isNotEmpty()) {
                    pendingViews.forEach { lv ->
                        val delay = index * delayStep
                        lv.postDelayed(TaskRunnable3(lv, index), delay)
                        index++
                    }
                    // Cleared so a later return to zero does not post these views again.
                    pendingViews.clear()
                }
            }
            onDone?.invoke()
            // Cleared after invoking, so one assignment runs at most once.
            onDone = null
        }
    }

    companion object {
        /**
         * 静态工具：递归遍历 ViewGroup 树，收集所有 LottieAnimationView。
         *
         * @param group 要扫描的根 ViewGroup
         * @param result 收集结果的列表
         */
        @JvmStatic
        fun collectLottieViews(group: ViewGroup, result: ArrayList<in LottieAnimationView>) {
            // Depth-first, in child order; a LottieAnimationView found is added without searching
            // inside it.
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                when (child) {
                    is LottieAnimationView -> result.add(child)
                    is ViewGroup -> collectLottieViews(child, result)
                    else -> {}
                }
            }
        }
    }
}

/**
 * A widget's Lottie background is parsed: it goes on its view, the view waits with the others to
 * be started one after another, and the loader counts one load as done. [name] is the animation's
 * file name, when it was loaded by name.
 */
class LottieSuccessHandler(
    @JvmField val name: String?,
    @JvmField val view: LottieAnimationView,
    @JvmField val loader: WidgetLottieLoader
) : LottieListener<LottieComposition> {
    constructor(view: LottieAnimationView, loader: WidgetLottieLoader) : this(null, view, loader)
    constructor(loader: WidgetLottieLoader, name: String, view: LottieAnimationView) : this(name, view, loader)

    override fun onResult(result: LottieComposition) {
        view.setComposition(result)
        synchronized(loader.pendingViews) {
            loader.pendingViews.add(view)
        }
        loader.onPendingDone()
    }
}
