package unnamed

/**
 * 应用结果
 * @property item 小部件项
 * @property appWidgetId 应用小部件ID
 * @property itemId 项目ID
 * @property cellX 单元格X坐标
 * @property cellY 单元格Y坐标
 * @property screenId 屏幕ID
 * @property spanX 水平跨度
 * @property spanY 垂直跨度
 * @property capturedCustomTag 捕获的自定义标签
 * @property widgetType 小部件类型
 * @property shouldScrollToNewPage 是否应该滚动到新页面
 * @property newCat 可选值 (the store widget's category)
 */
data class ApplyResult(
    val item: AppWidgetItem,
    val appWidgetId: Int,
    val itemId: Int,
    val cellX: Int,
    val cellY: Int,
    val screenId: Long,
    val spanX: Int,
    val spanY: Int,
    val capturedCustomTag: String,
    val widgetType: String,
    val shouldScrollToNewPage: Boolean,
    val newCat: String?
)
