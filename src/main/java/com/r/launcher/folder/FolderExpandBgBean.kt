/*
 * Keep-annotated holder for an expanded folder background: name, preview strings, an int bg_color
 * and strings lt, lb, rt and rb.
 */
package com.r.launcher.folder

import androidx.annotation.Keep

@Keep
class FolderExpandBgBean {
    var name: String = ""
    var previewUrl: String = ""
    var preview1: String = ""
    var preview2: String = ""
    var bg_color = -0x33500
    var lt: String = ""
    var lb: String = ""
    var rt: String = ""
    var rb: String = ""
}
