/*
 * Accepts names beginning with prefix plus "v", so prefix "theme" accepts "themev=12"; null names
 * are rejected.
 */
package com.lib.request

import java.io.File
import java.io.FilenameFilter

class PreviewFilter(private val prefix: String) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return name?.startsWith("${prefix}v") == true
    }
}
