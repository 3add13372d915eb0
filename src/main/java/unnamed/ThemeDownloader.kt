/*
 * Downloads url into destinationDir and names the file after the last segment of the URL path. It
 * reuses an existing file of matching size, copies through ThemeRepository.copyStreamWithProgress
 * with progressCallback, and returns the file or a failure.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL

class ThemeDownloader(
	val url: String,
	val destinationDir: String,
	val progressCallback: (Int, Int) -> Unit
) : suspend (Any?) -> Result<File> {

	override suspend fun invoke(scope: Any?): Result<File> {
		return try {
			val u = URL(url)
            val connection = u.openConnection() ?: return Result.failure(Exception("Connection failed"))
            // This is -1 when the server gives no length.
            val length = connection.contentLength
            val filename = File(u.path).name
            val destinationFile = File(destinationDir, filename)
            val dir = File(destinationDir)
            if (!dir.exists()) dir.mkdirs()
            // An existing file whose size matches the remote length is reused.
            if (destinationFile.exists()) {
                var size = 0L
                if (destinationFile.exists()) {
                    var stream: FileInputStream? = null
                    try {
                        stream = FileInputStream(destinationFile)
                        // The local size comes from available() on a new stream; if reading fails,
                        // the size stays at 0.
                        size = stream.available().toLong()
                    } catch (e: Exception) {
                        Log.e("ThemeRepository", "getFileSize failed", e)
                    } finally {
                        IoHelper.closeQuietly(stream)
                    }
                }
                // For example, remote 2048 and local 2048 returns at once without downloading,
                // while local 1000 falls through and the file is overwritten.
                if (size == length.toLong()) {
                    return Result.success(destinationFile)
                }
            }
            val `is` = connection.inputStream
            // use closes both streams even if the copy throws, and the FileOutputStream truncates
            // any existing file first.
            val copied = `is`.use { input ->
                FileOutputStream(destinationFile).use { fos ->
                    ThemeRepository.copyStreamWithProgress(input, fos, length, progressCallback)
                }
            }
            // For example, length 5000 with 4000 copied fails, while length -1 accepts any count.
            if (copied != length.toLong() && length != -1) {
                Log.e("ThemeRepository", "Download incomplete bytesCopied=$copied, length=$length")
                return Result.failure(Exception("Download incomplete"))
            }
            Result.success(destinationFile)
		} catch (e: Exception) {
			Log.e("ThemeRepository", "downloadTheme failed", e)
			Result.failure(e)
		}
	}

}
