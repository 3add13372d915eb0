package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * 判断显示特征的边界宽高是否不全为零
 */
val hasNonEmptyRect: (SidecarDisplayFeature) -> Boolean = { sdf ->
    sdf.rect.width() != 0 || sdf.rect.height() != 0
}
