/*
 * File and preference helpers for downloaded resources kept under a res folder in the app's
 * external files directory. downloadAndUnzip fetches a zip to dest.zip and hands it to unzip,
 * which extracts it into a folder beside it named after the zip. Both write through copyStream,
 * which leaves closing its streams to the caller. Text files there are written and read by name,
 * and a version number per path is stored in the req_pref_name shared preferences.
 */
package com.lib.request

import android.content.Context

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipFile

class PrefUtils {

    companion object {

        // Utilities
        fun copyStream(inputStream: InputStream, outputStream: FileOutputStream) {
            // The 8192-byte buffer sets both wrapper buffer sizes and the chunk read per loop.
            // Neither stream is closed here, only flushed, so callers close them.
            val buffer = ByteArray(8192)

            val input = BufferedInputStream(inputStream, buffer.size)
            val out = BufferedOutputStream(outputStream, buffer.size)
            // Copy errors are passed to the caller.
            while (true) {
                val count = input.read(buffer, 0, buffer.size)
                if (count == -1) {
                    break
                }
                out.write(buffer, 0, count)
            }
            out.flush()
        }

        /**
         * Extracts into a folder beside the zip named after it, e.g. /x/pack.zip goes to /x/pack.
         * Directory entries are skipped because the parent folders of each file are created on
         * demand, and files that already exist are replaced.
         */
        fun unzip(file: File) {
            val zipFile = ZipFile(file)
            try {
                val entries = zipFile.entries()
                val directly = File(file.parentFile, file.name.replace(".zip".toRegex(), ""))

                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (entry.isDirectory) {
                        continue
                    }
                    var entryFile = File(directly, entry.name)
                    // Skip entries that would land outside the target directory
                    val canonicalPath = entryFile.canonicalPath
                    // The trailing separator keeps a sibling such as /x/package from passing as
                    // inside /x/pack; an entry like ../evil resolves to /x/evil and is skipped.
                    if (!canonicalPath.startsWith(directly.canonicalPath + File.separator)) {
                        continue
                    }
                    if (entryFile.exists()) {
                        entryFile.delete()
                    }
                    entryFile.parentFile.mkdirs()

                    entryFile.createNewFile()
                    val fileOut = FileOutputStream(entryFile)
                    zipFile.getInputStream(entry).use { copyStream(it, fileOut) }
                    fileOut.close()
                }
            } finally {
                zipFile.close()
            }
        }

        /**
         * Lines are joined with no separator, so the returned text has no line breaks; an empty
         * file gives an empty string.
         */
        fun readFileText(resFile: File): String {
            var text = ""
            FileReader(resFile).buffered().use {
                it.readLines().forEach {
                    text += it
                }
            }
            return text
        }

        /**
         * Creates the res folder if needed and replaces any existing file of that name with the
         * whole text.
         */
        fun writeResFile(context: Context, name: String, text: String) {
            val dir = context.getExternalFilesDir(null)
            File(dir, "res").mkdirs()
            val resFile = File(File(dir, "res"), name)
            if (resFile.exists()) {
                resFile.delete()
            }
            resFile.createNewFile()
            var writer: BufferedWriter? = null
            try {
                writer = BufferedWriter(FileWriter(resFile))
                writer.write(text)
                writer.flush()
            } finally {
                if (writer != null) writer.close()
            }
        }

        /**
         * Children are deleted before the folder itself, since File.delete removes only empty
         * directories. Any exception is caught and ignored, leaving whatever was not yet removed.
         */
        fun deleteRecursively(file: File) {
            runCatching {
                if (file.exists()) {
                    if (file.isDirectory) {
                        val listFiles = file.listFiles()
                        listFiles.forEach {
                            deleteRecursively(it)
                        }
                    }
                    file.delete()
                }
            }
        }

        /**
         * Errors are swallowed, and the Boolean result of delete is discarded.
         */
        fun deleteFile(file: File) {
            runCatching {
                file.delete()
            }
        }

        /**
         * The key is the path followed by version, e.g. path wall/ gives wall/version; commit
         * writes synchronously. getResVersion reads the same key and returns 0 when it was never
         * set.
         */
        fun setResVersion(context: Context, value: Int, path: String) {
            val sp = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE)
            sp.edit().putInt("${path}version", value).commit()
        }

        /**
         * Only builds the path <external files>/res/name; nothing is created or checked on disk.
         * getResSubFile adds dic as one more folder level.
         */
        fun getResFile(context: Context, name: String): File {
            val rootDir = context.getExternalFilesDir(null)
            val resDir = File(rootDir, "res")
            return File(resDir, name)
        }

        fun getResSubFile(context: Context, dic: String, name: String): File {
            val resDir = File(context.getExternalFilesDir(null), "res")
            return File(File(resDir, dic), name)
        }

        fun getResVersion(context: Context, path: String): Int {
            val sp = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE)
            return sp.getInt("${path}version", 0)
        }

        /**
         * Returns an empty string when the file does not exist, so callers cannot tell a missing
         * file from an empty one.
         */
        fun readResFileText(context: Context, name: String): String {
            val rootDir = context.getExternalFilesDir(null)
            val resDir = File(rootDir, "res")
            val resFile = File(resDir, name)
            if (resFile.exists()) {
                return readFileText(resFile)
            }
            return ""
        }

        /**
         * Connects and reads on the calling thread, so it blocks until the download ends. For
         * example, dest /d/res/wall downloads to /d/res/wall.zip, which unzip extracts into
         * /d/res/wall; the zip itself is left in place.
         */
        fun downloadAndUnzip(url: String, dest: String) {
            val url = URL(url)
            val conn = url.openConnection()
            val inputStream = conn.getInputStream()

            var resFile = File("$dest.zip")
            if (resFile.exists()) {
                resFile.delete()
            }

            var dir = resFile.parentFile
            dir.mkdirs()

            resFile.createNewFile()
            val fileOutputStream = FileOutputStream(resFile)
            inputStream.use { copyStream(it, fileOutputStream) }
            fileOutputStream.close()

            unzip(resFile)
        }
    }
}
