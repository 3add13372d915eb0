package unnamed

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipException
import java.util.zip.ZipFile

class ThemeExtractor(
    private val zipFile: File,
    private val targetDir: String,
    private val onProgress: (current: Int, total: Int) -> Unit
) {
    /**
     * Every failure, including one thrown while copying an entry, comes back as Result.failure,
     * and the zip is closed in all cases.
     */
    fun extract(): Result<String> {
        var zip: ZipFile? = null
        return try {
            zip = ZipFile(zipFile)
            val outDir = extractEntries(zip)
            outDir
        } catch (e: ZipException) {
            Log.e("ThemeRepository", "extractTheme ZipException", e)
            Result.failure(e)
        } catch (e: IOException) {
            Log.e("ThemeRepository", "extractTheme IOException", e)
            Result.failure(e)
        } catch (e: IllegalArgumentException) {
            Log.e("ThemeRepository", "extractTheme IllegalArgumentException", e)
            Result.failure(e)
        } catch (e: Exception) {
            Log.e("ThemeRepository", "extractTheme Exception", e)
            Result.failure(e)
        } finally {
            // A failure to close is only logged, so it never replaces the result already returned.
            try {
                zip?.close()
            } catch (e: IOException) {
                Log.e("ThemeRepository", "Failed to close zip", e)
            }
        }
    }

    private fun extractEntries(zip: ZipFile): Result<String> {
        val outDir = File(targetDir)
        if (!outDir.exists() && !outDir.mkdirs()) {
            Log.e("ThemeRepository", "Failed to make directories: ${outDir.absolutePath}")
            return Result.failure(Exception("Failed to create output directory"))
        }

        var current = 0L
        var total = 0L
        // The first pass sums uncompressed sizes for the progress total. Entries of unknown size
        // (-1) add nothing, so sizes 100, -1 and 300 give 400.
        val sizeEntries = zip.entries()
        while (sizeEntries.hasMoreElements()) {
            val e = sizeEntries.nextElement()
            if (e.size >= 0) total += e.size
        }

        onProgress(0, total.toInt())

        val entries = zip.entries()
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            // Directory entries are skipped because their paths are created as parents of files.
            if (entry.isDirectory) continue

            val entryFile = File(outDir, entry.name)
            // Skip entries that resolve outside the target directory
            try {
                if (!entryFile.canonicalPath.startsWith(outDir.canonicalPath)) {
                    throw SecurityException("Found Zip Path Traversal Vulnerability with ${entryFile.canonicalPath}")
                }
            } catch (e: SecurityException) {
                continue
            }

            // A file that already exists is left untouched and never overwritten.
            if (entryFile.exists()) {
                if (entryFile.isFile) {
                    AppLogger.e()
                    continue
                }
            }

            if (!entryFile.parentFile?.exists()!!) {
                entryFile.parentFile?.mkdirs()
            }

            val itStream: InputStream = zip.getInputStream(entry)
            val os = FileOutputStream(entryFile)
            // current grows by the count copyStream returns, so it can pass total when some sizes
            // were unknown.
            current += ThemeRepository.copyStream(itStream, os)
            os.close()
            itStream.close()
            onProgress(current.toInt(), total.toInt())
        }
        return Result.success(targetDir)
    }
}
