/*
 * Top-level helpers that keep per-widget settings (color, clock theme, weather theme, applied
 * flags) in the private SharedPreferences file "widget_cfg_pref_name", with each key made by
 * appending the widget id to a fixed prefix. A writer and its reader must use the same prefix, as
 * saveWidgetColor, getWidgetConfig and removeWidgetColor do with "pref_widget_color". Other
 * helpers find a ZIP End of Central Directory record, decode base64 through Guava, size and check
 * collections, and build quick-settings switch items by name. getTempFile creates a fresh cache
 * file that copyResourceToFile or copyStreamToFile can then fill, and mapFileFromUri memory-maps a
 * content URI.
 */
@file:JvmName("FlowCollectHelper")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.google.common.io.BaseEncoding
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.r.launcher.cool.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.GeneralSecurityException
import java.util.Collections
import kotlin.math.min

fun saveWidgetColor(context: Context, widgetId: Int, value: Int) {
    // The key is per widget id and must match the one read by getWidgetConfig and removed by
    // removeWidgetColor. commit() writes synchronously, and its result is ignored.
    context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putInt("pref_widget_color$widgetId", value).commit()
}

@Throws(IOException::class)
fun findEndOfCentralDirectory(
    f: RandomAccessFile,
    maxCommentSize: Int
): Pair<ByteBuffer, Long>? {

    // The limit 65535 is the largest value the record's 16-bit comment length field can hold.
    if (maxCommentSize < 0 || maxCommentSize > 65535) {
        ApiCompat2.throwIllegalArgument("maxCommentSize: $maxCommentSize")
        return null
    }

    val fileSize = f.length()
    if (fileSize < 22) {
        // Too short to be a valid ZIP
        return null
    }

// Truncate maxCommentSize if it exceeds the available file size.
// We add 22 to account for the End of Central Directory record's fixed size.
    val actualCommentSize = min(maxCommentSize.toLong(), fileSize - 22).toInt()

// The total number of bytes we expect to read back from the footer.
    val totalFooterSize = 22 + actualCommentSize

    // Example: a 100-byte file with maxCommentSize 65535 gives actualCommentSize min(65535, 78) =
    // 78, a 100-byte buffer, and a startPosition of 0.
    val bufferSize = totalFooterSize

// Allocate a buffer and set the byte order to Little Endian, as required by the ZIP format.
    val buffer = ByteBuffer.allocate(bufferSize).apply {
        order(ByteOrder.LITTLE_ENDIAN)
    }

// Determine where to start reading from in the file.
    val startPosition = fileSize - buffer.capacity()

// Read bytes from the end of the file into the buffer.
    f.seek(startPosition)
    // Reads directly into the heap buffer's backing array, so the buffer's position stays 0 and
    // the absolute getInt and getShort calls below index from the first byte read.
    f.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
        ApiCompat2.throwIllegalArgument("ByteBuffer byte order must be little endian")
        return null
    }

// Search for the EOCD signature within the buffer's content. Start from the end (right to left).
    val capacity = buffer.capacity()
    var recordOffset = -1
    if (capacity >= 22) {
        // maxOffset is where a record with an empty comment would start, which is the last place a
        // 22-byte record fits in the buffer.
        val maxOffset = capacity - 22
        val limit = min(maxOffset, 65535)
        // Trying comment lengths from 0 upward scans offsets from right to left, so the match
        // closest to the end of the file wins. Example: capacity 122 gives maxOffset 100; for
        // commentLength 5 the signature must sit at 95 and the field at 115 must read 5.
        for (commentLength in 0..limit) {
            val offset = maxOffset - commentLength
            // The record's comment length field must match the bytes that follow it
            if (buffer.getInt(offset) == 0x06054b50 && (buffer.getShort(offset + 20).toInt() and 0xffff) == commentLength) {
                recordOffset = offset
                break
            }
        }
    }
    if (recordOffset == -1) {
        return null
    }

    (buffer as Buffer).position(recordOffset)
    // The slice starts at the signature and runs to the end of the buffer, so it holds the record
    // followed by its comment.
    val record = buffer.slice()
    // A slice starts out big-endian whatever the parent's order is, so little-endian has to be set
    // again for callers reading its fields.
    record.order(ByteOrder.LITTLE_ENDIAN)
    // The second value is the record's absolute offset in the file, not its offset in the buffer.
    return Pair.create(record, startPosition + recordOffset)
}

fun getBaseEncoding(urlSafe: Boolean): BaseEncoding {
    // The URL-safe alphabet is used without '=' padding; the standard alphabet keeps padding.
    return if (urlSafe) BaseEncoding.base64Url().omitPadding() else BaseEncoding.base64()
}

fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
  // Sizes the initial capacity so expectedSize entries stay under the default 0.75 load factor
  // without a resize. For example, 12 gives 12 / 0.75 + 1 = 17, sizes under 3 just add 1, and
  // sizes of 2^30 or more are capped at Int.MAX_VALUE.
  return LinkedHashMap<K, V>(
      if (expectedSize < 3) expectedSize + 1
      else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
      else Int.MAX_VALUE
  )
}

/**
 * Equality is decided by equals and hashCode, and repeated nulls count as a duplicate. For
 * example, [a, b, a] gives a set of size 2 against a list size of 3, which returns true.
 */
fun hasDuplicates(list: List<*>): Boolean {
  if (list.size < 2) {
    return false
  }
  val seen = HashSet<Any?>(list)
  return list.size != seen.size
}

fun decodeBase64OrNull(what: String, urlSafe: Boolean): ByteArray? {
    // Guava's decode throws IllegalArgumentException for malformed input, and that exception is
    // not caught here.
    val decoded = getBaseEncoding(urlSafe).decode(what)
    if (decoded.size == 0 && what.length > 0) {
        ApiCompat2.throwIllegalArgument("Unable to decode $what")
        return null
    }
    return decoded
}

/**
 * A size of 0 gives the shared immutable empty list; any other size gives an empty ArrayList whose
 * capacity is s, not a list of s elements.
 */
fun <E> newList(s: Int): List<E> = when (s) {
  0 -> Collections.emptyList()
  else -> ArrayList(s)
}

/**
 * The array must be sorted in ascending order. If the target appears more than once, any one of
 * its indexes may be returned.
 */
fun binarySearch(target: Int, array: IntArray): Int {
  var l = 0
  var r = array.size - 1
  while (l <= r) {
    // The unsigned shift keeps the midpoint correct even if l + r overflows Int.
    val mid = (l + r).ushr(1)
    val cmp = array[mid]
    when {
      target > cmp -> l = mid + 1
      target < cmp -> r = mid - 1
      else -> return mid
    }
  }
  // When the target is not found, this encodes the insertion point as -(point + 1), which is
  // always negative. Example: target 4 in [1, 3, 5] ends with l = 2, so it returns -3.
  return -(l + 1)
}

fun removeWidgetApplied(context: Context, widgetId: String, backupName: String) {
        // The key joins widgetId and backupName with underscores, so this removes only the flag
        // for that exact pair.
        val prefKey = "widget_applied_" + widgetId + "_" + backupName
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove(prefKey).commit()
    }

/**
 * The raw stream is always closed, and a failure while closing it is ignored. The result is
 * whatever copyStreamToFile returns.
 */
fun copyResourceToFile(fontFile: File, resources: Resources, id: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(id)
            return copyStreamToFile(fontFile, inputStream)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ex: IOException) {
                }
            }
        }
    }

/**
 * allowThreadDiskWrites returns the previous thread policy, which is the receiver `this` inside
 * run. The finally block restores it, so the relaxed policy does not outlive this call.
 */
fun copyStreamToFile(fontFile: File, inputStream: InputStream): Boolean = StrictMode.allowThreadDiskWrites()
        .run {
            var out: FileOutputStream? = null
            try {
                // Passing false truncates any existing content, so the file ends up holding only
                // the stream's bytes.
                out = FileOutputStream(fontFile, false)
                val buffer = ByteArray(1024)
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    val readLen = inputStream.read(buffer).takeIf { it != -1 } ?: break

                    out.write(buffer, 0, readLen)
                 }
                true
            } catch (e: IOException) {
                // On an IOException the file may be left partly written; the input stream is not
                // closed here and stays the caller's to close.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
                false
            } finally {
                try {
                    out?.close()
                } catch (ex: IOException) {
                }
                StrictMode.setThreadPolicy(this)

            }
        }

    /**
     * Maps a fixed name to a configured switch item and returns null for any other name. Each
     * branch sets the icons, with one drawable per state in the order listed, then a receiver or
     * observer and a title string.
     */
    fun createSwitchItem(activity: Activity, name: String): SwitchItem? {
        var switchItem: SwitchItem? = null
        when {
            name == "AirPlane" -> {
                switchItem = SystemSettingToggle(activity, 0).apply {
                    levels = intArrayOf(R.drawable.switch_air_off, R.drawable.switch_air_on)
                    receiver = BroadcastDispatcher(this, 1)
                    title = activity.resources.getString(R.string.kk_switch_airplaneswitch)

                }
            }
            name == "Data" -> {
                  switchItem = SettingsToggleSwitch(activity, 0).apply {
                      iconResIds = intArrayOf(R.drawable.switch_network_off, R.drawable.switch_network_on)
                      receiver = BroadcastDispatcher(this, 0)
                      manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                      title = activity.resources.getString(R.string.kk_switch_apnswitch)
                    }
            }
            name == "Autosync" -> {
                  val autoSyncToggle = AutoSyncToggle(activity)
                  autoSyncToggle.iconResIds = intArrayOf(R.drawable.switch_sync_off, R.drawable.switch_sync_on)

                  autoSyncToggle.title = activity.resources.getString(R.string.kk_switch_autosyncswitch)
                  switchItem = autoSyncToggle
            }
            name == "Bluetooth" -> {
                    switchItem = SystemSettingToggle(activity, 1).apply {
                    levels = intArrayOf(R.drawable.switch_bluetooth_off, R.drawable.switch_bluetooth_on)
                    receiver = BroadcastDispatcher(this, 6)
                    title = activity.resources.getString(R.string.kk_switch_bluetoothswitch)
                }
            }
            name == "Brightness" -> {
                     switchItem = SystemSettingToggle(activity, 2).apply {
                        levels = intArrayOf(R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto)
                        receiver = SettingsObserver(this, Handler(), 2)
                        title = activity.resources.getString(R.string.kk_switch_brightnessswitch)
                    }
            }
            name == "GPS" -> {
                switchItem = SettingsToggleSwitch(activity, 1).apply {
                    iconResIds = intArrayOf(R.drawable.switch_gps_off, R.drawable.switch_gps_on)
                    receiver = SettingsObserver(this, 5)
                    manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    title = activity.resources.getString(R.string.kk_switch_gpsswitch)
                }
            }
            name == "ScreenTimeout" -> {
                switchItem = SystemSettingToggle(activity, 3).apply {
                    levels = intArrayOf(R.drawable.switch_screentimeout_10s, R.drawable.switch_screentimeout_30s, R.drawable.switch_screentimeout_1m, R.drawable.switch_screentimeout_5m, R.drawable.switch_screentimeout_10m, R.drawable.switch_screentimeout_infinity)
                    receiver = SettingsObserver(this, Handler(), 9)
                    title = activity.resources.getString(R.string.kk_switch_screentimeoutswitch)
                }
            }
            name == "Sound" -> {
                switchItem = ImageCycler(activity).apply {
                    // Three icons are set here, one per ringer and vibrate combination, where the
                    // other switches have two or more.
                    iconResIds = intArrayOf(R.drawable.switch_ringer_off_vibrate_off, R.drawable.switch_ringer_on_vibrate_off, R.drawable.switch_ringer_off_vibrate_on)
                    receiver = ReceiverDispatcher(this, 4)
                    manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    title = activity.resources.getString(R.string.kk_switch_soundswitch)

                }
            }
            name == "Tiltlock" -> {
                switchItem = SystemSettingToggle(activity, 4).apply {
                    levels = intArrayOf(R.drawable.switch_auto_rotate_off, R.drawable.switch_auto_rotate_on)
                    receiver = SettingsObserver(this, Handler(), 11)
                    title = activity.resources.getString(R.string.kk_switch_tiltlockswitch)
                }
            }
            name == "Wifi" -> {
                switchItem = SettingsToggleSwitch(activity, 2).apply {
                    iconResIds = intArrayOf(R.drawable.switch_wifi_off, R.drawable.switch_wifi_on)
                    receiver = ReceiverDispatcher(this, 14)
                    // WifiManager is taken from the application context rather than the activity.
                    manager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                    title = activity.resources.getString(R.string.kk_switch_wifiswitch)
                }
            }
            else -> switchItem = null
        }
        return switchItem
    }

     /**
      * Only the children are searched, never the view itself. Each child's findViewById also
      * matches the child itself and its descendants, and the first child in order that yields a
      * match wins. A view that is not a ViewGroup returns null.
      */
     fun findViewRecursive(id: Int, view: View): View? {
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i).findViewById<View>(id)
                    if (child != null) {
                        return child
                    }
                }
            }
            return null
        }

/**
 * Falls back to "kk_clock_theme_key_default_first" when no theme is stored for this id.
 */
fun getClockStyle( id: Int, context: Context): String = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_widget_clock_theme_key$id", "kk_clock_theme_key_default_first")!!

fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The pid and tid prefix keeps names apart across processes and threads, and the counter keeps
    // them apart within one thread.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    var i = 0
    while (i < 100) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile returns false when the name already exists, so only a newly created
            // file is returned. After 100 taken names, or with no cache dir, the result is null.
            if (file.createNewFile()) {
                return file
            }
        } catch (ignore: IOException) {
        }

        i++
    }
    return null
}
fun getWeatherStyle(id: Int, context: Context): String {
        // Returns an empty string when no weather theme has been saved for this id.
        return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_weather_widget_theme_key" + id,  "")!!
    }

    fun getWidgetConfig(mWidgetId: Int, mContext: Context): ArrayList<*> {
                // Reads the color stored by saveWidgetColor, using 0 when none is stored.
                val colorValue = mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getInt("pref_widget_color$mWidgetId", 0)
                val iterator = ColorPalettes.colorLists.iterator()

                 // Returns the first palette whose first element equals the saved color.
                 while (iterator.hasNext()) {
                    val colorList = iterator.next() as ArrayList<*>
                    val color = colorList[0] as Int?
                    if (color != null && color == colorValue) {
                        return colorList
                    }
                }

        // When nothing matches, including when no color was saved, the second entry of
        // ColorPalettes.colorLists is returned.
        return ColorPalettes.colorLists[1] as ArrayList<*>

        }


 fun Context.mapFileFromUri(uri: Uri): MappedByteBuffer? {
    return try {
        // The descriptor and stream are closed when use exits, but the mapping stays valid after
        // its channel is closed.
        contentResolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
            if (parcelFileDescriptor == null) {
                null
            } else {
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { fin ->
                    // Memory map the file and return it
                    val channel = fin.channel
                    val size = channel.size()
                    // Maps the whole content read-only, from offset 0 to the channel's size.
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                }
            }
        }
    } catch (e: IOException) {

        // Any IOException, including a URI that cannot be opened, yields null, as a null
        // descriptor does.
        null // Error loading file
    }
}

    fun removeWidgetColor(mWidgetId: Int, mContext: Context) {
                // Removes the same key that saveWidgetColor writes, so getWidgetConfig will fall
                // back to its default palette.
                mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove("pref_widget_color$mWidgetId").commit()
            }

fun Context.setClockTheme(id: Int, clockTheme: String) {
    // Writes the key that getClockStyle reads for the same id.
    this.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_widget_clock_theme_key$id", clockTheme).commit()
}

fun setWeatherTheme(mContext: Context, mWidgetId: Int, weatherThemeIndex: String) {
        // Writes the key that getWeatherStyle reads for the same widget id.
        mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_weather_widget_theme_key" + mWidgetId, weatherThemeIndex).commit()
    }
