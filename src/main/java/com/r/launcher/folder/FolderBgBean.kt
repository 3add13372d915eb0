/*
 * Keep-annotated holder for a folder background's name and preview fields, each starting empty.
 */
package com.r.launcher.folder

import androidx.annotation.Keep

@Keep
class FolderBgBean {
    var preview_name = ""
    var previewUrl = ""
    var name = ""
}
