package unnamed

import com.r.launcher.CellLayout

/**
 * 新建页面的结果。
 * @property page 创建的 CellLayout，可能为 null
 * @property screenId 新页面的 screenId
 * @property ok 是否成功
 */
data class NewPageResult(
    val page: CellLayout?,
    val screenId: Long,
    val ok: Boolean,
)
