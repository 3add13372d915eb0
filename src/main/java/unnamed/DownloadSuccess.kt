package unnamed

import java.io.File

/** The download finished and the theme was unpacked into [dir]. */
data class DownloadSuccess(@JvmField val dir: File) : DownloadState()
