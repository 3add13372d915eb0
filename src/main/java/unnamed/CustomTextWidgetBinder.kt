/*
 * Inflates one shared template for a set of text-style widget keys and fills it from the layer
 * bean's view list. render inflates and attaches the root, then for each ViewInfo either finds a
 * template view by its resource-id name or asks the host's view binder to create one by type, and
 * passes it to bindView. bindView applies common attributes and per-type extras, hands out
 * shortcut icons from a pool that it consumes, records the music views and turns position and
 * gravity into constraint params. After every view is bound, render passes the music views to the
 * host, and bindLetterCircles locates the LetterCircleView instances through the ViewInfo tags
 * that bindView set.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.welrovan.cmnwidgetsdk.view.LetterCircleView
import com.r.launcher.cool.R
import java.io.File

/**
 * 统一的自定义文本小部件绑定器 - 处理 getWidgetTypes 中列出的所有小部件类型
 *
 * 支持的小部件类型：
 * - countdown_widget_1  : 倒计时事件组件
 * - quote_widget_1      : 随机格言组件
 * - gallery_widget_1    : 相册组件
 * - music_widget_1      : 音乐播放器组件
 * - letter_circle_widget_1 : 字母圆圈组件
 */
class CustomTextWidgetBinder : WidgetInflater {

    /**
     * render branches on data.type only for quote_widget_1, gallery_widget_1 and music_widget_1.
     * Letter circles are picked by view_type, not by key, and every other key uses only the common
     * binding path.
     */
    override fun getSupportedKeys(): Set<String> = setOf(
        "custom_text_clock_1", "custom_widget", "quote_widget_1", "countdown_widget_1", "gallery_widget_1",
        "music_widget_1", "letter_circle_widget_1"
    )

    // 用于识别时钟数字图片视图的文本值集合
    val digitImageIds = setOf("H1", "H2", "m1", "m2")

    /**
     * This call requires host.hostView to be a ViewGroup, because the cast below throws otherwise.
     */
    override suspend fun render(host: ComposeWidgetView, data: ClockFreeStyleLayerBean, assetsRoot: File) {
        val widgetType = data.type
        val inflater = LayoutInflater.from(host.hostContext)

        val parentContainer = host.hostView as ViewGroup
        val root = inflater.inflate(R.layout.widget_sdk_custom_text_clock_layout, parentContainer, false)

        // 仅当根视图尚未添加到父视图时才注册并加入容器
        if (root.parent == null) {
            // The root is tagged with the whole bean, while each child later gets its own ViewInfo
            // as its tag.
            root.tag = data
            host.registerChild(root)
            host.widgetContainer.addView(root)
        }

        // 组收集 ShortcutView 的 bg 名称，按顺序分配实际图标
        val shortcutViews = data.views?.filter { it.view_type == "ShortcutView" } ?: emptyList()
        // Icon names are compared without the extension and in lower case. For example,
        // "Phone.PNG" becomes "phone".
        val shortcutBgNames = shortcutViews.mapNotNull { it.bg?.split(".")?.firstOrNull()?.lowercase() }
        // The list is copied into a mutable list because bindView removes each icon it assigns.
        // One pool is therefore shared by every ShortcutView in this call, in list order.
        val availableShortcutIcons = host.resolveShortcutIconsCompat(assetsRoot, shortcutBgNames).toMutableList()

        // 音乐控制视图引用
        val musicViews = MusicViewRefs()

        data.views?.forEach { view ->
            val findView = if (view.view_id.isNotEmpty()) {
                // getIdentifier returns 0 when the name has no id resource in the host package, so
                // such views fall back to creation by type.
                val viewIdResId = host.hostContext.resources.getIdentifier(view.view_id, "id", host.hostContext.packageName)
                if (viewIdResId > 0) {
                    root.findViewById<View>(viewIdResId)
                } else {
                    null
                }
            } else {
                null
            }

            val viewgen = findView
                ?: if (view.view_type.isNotEmpty()) {
                    // The view's text is passed to the factory. When neither the id lookup nor the
                    // type yields a view, that ViewInfo is skipped and never bound.
                    host.viewInfoBinder.createCustomView(view.view_type, inflater, view.text)
                } else {
                    null
                }

            viewgen?.let {
                bindView(host, data, it, view, assetsRoot, availableShortcutIcons, root as ViewGroup, musicViews)
            }
        }

        // 设置音乐视图引用（委托宿主兼容方法）
        host.setMusicViewsCompat(musicViews.playView, musicViews.singerView, musicViews.titleView)

        // 配置音乐控制器
        if (data.type == "music_widget_1") {
            // This runs only for the music key, and only after the play, singer and title
            // references have been handed to the host above.
            host.configMusicCompat()
        }

        // 绑定字母圆圈视图
        bindLetterCircles(host, data, assetsRoot)
    }

    /**
     * 默认的视图绑定逻辑。
     */
    suspend fun bindView(
        host: ComposeWidgetView,
        data: ClockFreeStyleLayerBean,
        view: View,
        viewInfo: ViewInfo,
        assetsRoot: File,
        shortcutBgNames: MutableList<String>,
        parent: ViewGroup,
        musicViews: MusicViewRefs
    ) {
        // 处理quote_widget_1特定逻辑
        if (view is TextView && data.type == "quote_widget_1") {
            // Quote text is held to exactly two lines and centred vertically inside its box.
            view.setLines(2) // 固定两行
            view.gravity = Gravity.CENTER_VERTICAL
        }

        // 使用统一的 ViewInfoBinder 处理基本的属性绑定
        host.viewInfoBinder.bindWidgetInfo(viewInfo, view, assetsRoot)

        // 数字视图注册
        if (view is ImageView && digitImageIds.contains(viewInfo.text)) {
            // 注册数字图片视图
            host.registerDigitImageViewCompat(viewInfo, view)
        }
        // 相册组件配置
        if (view is ImageView && data.type == "gallery_widget_1") {
            // The gallery uses view_id as the asset name for both the drawable and the font. A
            // missing font passes a null path.
            val img = host.assetLoader.loadDrawable(viewInfo.view_id, assetsRoot)
            val font = host.assetLoader.loadFontFile(viewInfo.view_id, assetsRoot)
            host.configGalleryCompat(view, img, viewInfo.view_id, font?.absolutePath)
        }

        // 处理 ShortcutView 图标点击
        if (view is ImageView && viewInfo.view_type == "ShortcutView") {
            view.isClickable = true
            view.isFocusable = true
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            val bgValue = viewInfo.bg
            var remappedBg: String? = bgValue

            // 优先使用快捷图标池中与配置同名的图标，否则取池中的第一个，池为空时保留配置中的原始名称
            val configIconName = bgValue?.split(".")?.firstOrNull()?.lowercase()
            // Example: with a pool of ["phone","camera"], a bg of "Camera.png" matches "camera"
            // and becomes "camera.png", leaving ["phone"]. A following bg of "mail.png" does not
            // match, so it takes "phone" and becomes "phone.png". Once the pool is empty, the
            // configured bg is kept unchanged.
            if (configIconName != null && shortcutBgNames.contains(configIconName)) {
                // 配置中的图标名称存在于快捷图标池中，使用它
                remappedBg = configIconName + ".png"
                // remove drops only the first equal entry, so duplicate names in the pool are
                // consumed one at a time.
                shortcutBgNames.remove(configIconName)
            } else if (shortcutBgNames.isNotEmpty()) {
                // 配置中的图标名称不存在，使用池中的第一个
                val poolIconName = shortcutBgNames.removeAt(0)
                remappedBg = poolIconName + ".png"
                Log.d("CustomTextWidgetBinder", "ShortcutView: replaced $bgValue with $remappedBg")
            }

            // The listener receives the remapped name, which stays null when bg was null and the
            // pool was empty.
            view.setOnClickListener(ClickListener2(0, remappedBg, host))
            if (remappedBg != null) {
                val img = host.assetLoader.loadDrawable(remappedBg, assetsRoot)
                view.setImageDrawable(img)
            }
             // 如果没有图标，设置背景色
             if ((remappedBg == null || remappedBg.isEmpty()) && viewInfo.bg_color.isNotEmpty()) {
                 try {
                     view.setBackgroundColor(Color.parseColor(viewInfo.bg_color))
                 } catch (e: Exception) {
                     Log.e("CustomTextWidgetBinder", "ShortcutView: failed to parse bg_color", e)
                 }
             }
            // 保存重映射后的 bg 供点击回调使用
            viewInfo.bg = remappedBg ?: bgValue
            view.tag = viewInfo
        }

        // 设置视图引用以更新音乐状态
        if (viewInfo.view_id == "music_play") {
            // These ids must resolve to an ImageView, TextView and TextView respectively,
            // otherwise the casts throw ClassCastException.
            musicViews.playView = view as ImageView
        }
        if (viewInfo.view_id == "song_singer") {
            musicViews.singerView = view as TextView
        }
        if (viewInfo.view_id == "song_title") {
            musicViews.titleView = view as TextView
        }

        host.registerChild(view)
        // Every bound view is tagged with its own ViewInfo object. bindLetterCircles finds its
        // views by reference equality on this tag.
        view.tag = viewInfo
        if (viewInfo.view_type == "ShortcutView") {
            // ShortcutViews get fresh wrap-content constraint params, which replace whatever
            // params the view already had.
            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        parent.addView(view)
        // 如果父视图是约束布局，应用位置回 LayoutParams
        if (view.parent is ConstraintLayout) {
            // Position is applied only under a ConstraintLayout, and only when the ViewInfo has a
            // position.
            viewInfo.position?.let { pos ->
                val lp = view.layoutParams as LayoutParams
                // All four edges start pinned to the parent, so a view is centred unless a gravity
                // or bias below moves it.
                lp.startToStart = LayoutParams.PARENT_ID
                lp.endToEnd = LayoutParams.PARENT_ID
                lp.topToTop = LayoutParams.PARENT_ID
                lp.bottomToBottom = LayoutParams.PARENT_ID
                if (viewInfo.gravity.isNotEmpty()) {
                    // Gravity is matched by substring, and the horizontal and vertical axes are
                    // chosen independently. For example, "bottom|end" unpins start and top and
                    // sets both biases to 1, which puts the view in the bottom-end corner.
                    if (viewInfo.gravity.contains("start") || viewInfo.gravity.contains("left")) {
                        lp.startToStart = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.UNSET
                        lp.horizontalBias = 0f
                    } else if (viewInfo.gravity.contains("end") || viewInfo.gravity.contains("right")) {
                        lp.endToEnd = LayoutParams.PARENT_ID
                        lp.startToStart = LayoutParams.UNSET
                        lp.horizontalBias = 1f
                    } else if (viewInfo.gravity.contains("center")) {
                        lp.startToStart = LayoutParams.PARENT_ID
                        lp.endToEnd = LayoutParams.PARENT_ID
                        lp.horizontalBias = 0.5f
                    }
                    if (viewInfo.gravity.contains("top")) {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.bottomToBottom = LayoutParams.UNSET
                        lp.verticalBias = 0f
                    } else if (viewInfo.gravity.contains("bottom")) {
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.topToTop = LayoutParams.UNSET
                        lp.verticalBias = 1f
                    } else if (viewInfo.gravity.contains("center")) {
                        lp.topToTop = LayoutParams.PARENT_ID
                        lp.bottomToBottom = LayoutParams.PARENT_ID
                        lp.verticalBias = 0.5f
                    }
                } else {
                    // Without a gravity, the position's x and y are used directly as biases. For
                    // example, x = 0.25 places the view a quarter of the free space from the start
                    // edge.
                    lp.verticalBias = pos.y
                    lp.horizontalBias = pos.x
                }
                lp.dimensionRatio = pos.dim_ratio

                // 宽高为 0~1 的比例时，使用百分比约束
                if (pos.width > 0f && pos.width <= 1f) {
                    lp.width = LayoutParams.MATCH_CONSTRAINT
                    lp.matchConstraintPercentWidth = pos.width
                }
                if (pos.height > 0f && pos.height <= 1f) {
                    lp.height = LayoutParams.MATCH_CONSTRAINT
                    lp.matchConstraintPercentHeight = pos.height
                }
            }
        }
    }

    /**
     * 绑定字母圆圈视图，设置字符列表和样式
     */
    suspend fun bindLetterCircles(host: ClockWidgetHostCompat, data: ClockFreeStyleLayerBean, assetsRoot: File) {
        // Letter circles are selected by view_type, so they are handled for any widget key.
        val letterCircles = data.views?.filter { it.view_type == "LetterCircle" } ?: emptyList()
        if (letterCircles.isEmpty()) return

        letterCircles.forEach { viewInfo ->
            // 解析文本为字符列表（以 ; 分隔，如 "A;B"）
            val chars = viewInfo.text.split(";").map { it.trim() }.filter { it.isNotEmpty() }
            if (chars.isEmpty()) {
                return@forEach
            }

            // 查找对应的 LetterCircleView（可能在子 ViewGroup 内）
            var letterCircleView: LetterCircleView? = null
            val container = host.widgetContainer
            // The search covers only direct children of the container and their children, which is
            // enough to reach views that bindView added into the root.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is ViewGroup) {
                    for (j in 0 until child.childCount) {
                        val inner = child.getChildAt(j)
                        if (inner is LetterCircleView && inner.tag === viewInfo) {
                            letterCircleView = inner
                            break
                        }
                    }
                } else if (child is LetterCircleView && child.tag === viewInfo) {
                    letterCircleView = child
                    break
                }
                if (letterCircleView != null) break
            }

            // A circle whose view was never created or found is skipped without being configured.
            val circleView = letterCircleView ?: run {
                return@forEach
            }

            // 获取颜色配置
            var textColor = try {
                // An unparsable text colour falls back to white. A non-empty role colour then
                // overrides it, with the parsed or fallback value passed to the host as the
                // default.
                Color.parseColor(viewInfo.text_color)
            } catch (e: Throwable) {
                Color.WHITE
            }
            if (viewInfo.text_role_color.isNotEmpty()) {
                textColor = host.getColorByRole(viewInfo.text_role_color, textColor)
            }
            var accentColor = try {
                // An unparsable accent colour falls back to transparent, and a role colour
                // overrides it in the same way.
                Color.parseColor(viewInfo.bg_color)
            } catch (e: Throwable) {
                Color.TRANSPARENT
            }
            if (viewInfo.role_color.isNotEmpty()) {
                accentColor = host.getColorByRole(viewInfo.role_color, accentColor)
            }

            // 获取已缓存的字体
            val typeface = host.assetLoader.getCachedTypeface(assetsRoot, viewInfo.text_font)

            // 配置 LetterCircleView（初始显示第一个字符）
            circleView.configure(
                textColor = textColor,
                accentColor = accentColor,
                typeface = typeface,
                initialChar = chars.first()
            )

            // 注册到宿主管理的轮播队列中，让宿主统一管理循环
            host.registerLetterCircleCarouselCompat(circleView, chars, textColor, accentColor, typeface)

            // 如果字体还没加载，异步加载并更新
            if (typeface == null && viewInfo.text_font.isNotEmpty()) {
                // The font is loaded here only on a cache miss with a non-empty font name. The
                // circle is then reconfigured with the first character, and the host's carousel
                // entry, which was registered without a typeface, is updated.
                val loadedTypeface = host.assetLoader.loadTypeface(viewInfo.text_font, assetsRoot)
                if (loadedTypeface != null) {
                    circleView.configure(
                        textColor = textColor,
                        accentColor = accentColor,
                        typeface = loadedTypeface,
                        initialChar = chars.first()
                    )
                    host.updateLetterCircleTypefaceCompat(circleView, loadedTypeface)
                }
            }
        }
    }
}
