@file:JvmName("FlowCollectHelper")

package unnamed

import ads_mobile_sdk.vt0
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

@Throws(GeneralSecurityException::class)
fun parseKeyset(encoded: String): vt0 {
    // The input must be URL-safe Base64 without padding or line breaks. Base64.decode throws
    // IllegalArgumentException on malformed text, and Tink throws GeneralSecurityException if the
    // bytes are not a keyset. InsecureSecretKeyAccess lets secret key material be parsed.
    return vt0(
        TinkProtoKeysetFormat.parseKeyset(
            Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
            InsecureSecretKeyAccess.get()
        )
    )
}

@Throws(IOException::class)
fun findEndOfCentralDirectory(
    f: RandomAccessFile,
    maxCommentSize: Int
): Pair<ByteBuffer, Long>? {

    // The EOCD comment length is a 16-bit field, so 65535 is the largest possible. The null return
    // is reached only if the call before it returns.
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

    val bufferSize = totalFooterSize

// Allocate a buffer and set the byte order to Little Endian, as required by the ZIP format.
    val buffer = ByteBuffer.allocate(bufferSize).apply {
        order(ByteOrder.LITTLE_ENDIAN)
    }

// Determine where to start reading from in the file.
    val startPosition = fileSize - buffer.capacity()

// Read bytes from the end of the file into the buffer.
    f.seek(startPosition)
    // The buffer comes from allocate, so it has a backing array that readFully can fill directly.
    f.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
        ApiCompat2.throwIllegalArgument("ByteBuffer byte order must be little endian")
        return null
    }

// Search for the EOCD signature within the buffer's content. Start from the end (right to left).
    val capacity = buffer.capacity()
    var recordOffset = -1
    if (capacity >= 22) {
        val maxOffset = capacity - 22
        val limit = min(maxOffset, 65535)
        // Scans comment lengths from 0 upward, so the record nearest the end of the file wins. The
        // length check below stops a signature inside a comment from matching.
        for (commentLength in 0 until limit) {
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
    // slice() starts at the record, so offsets in the returned buffer are relative to the EOCD
    // start. A slice does not inherit the byte order, so it is set again.
    val record = buffer.slice()
    record.order(ByteOrder.LITTLE_ENDIAN)
    // The second value is the record's absolute offset in the file.
    return Pair.create(record, startPosition + recordOffset)
}

fun getBaseEncoding(urlSafe: Boolean): BaseEncoding {
    return if (urlSafe) BaseEncoding.base64Url().omitPadding() else BaseEncoding.base64()
}

fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
  // Sized so expectedSize entries fit under the default 0.75 load factor without a rehash.
  // Example: 12 gives 17. Sizes below 3 just add one, and sizes of 2^30 or more use Int.MAX_VALUE.
  return LinkedHashMap<K, V>(
      if (expectedSize < 3) expectedSize + 1
      else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
      else Int.MAX_VALUE
  )
}

fun hasDuplicates(list: List<*>): Boolean {
  if (list.size < 2) {
    return false
  }
  // Duplicates are judged by equals/hashCode. Several nulls count as one value.
  val seen = HashSet<Any?>(list)
  return list.size != seen.size
}

fun decodeBase64OrNull(what: String, urlSafe: Boolean): ByteArray? {
    val decoded = getBaseEncoding(urlSafe).decode(what)
    // An empty result from non-empty input counts as a decode failure.
    if (decoded.size == 0 && what.length > 0) {
        ApiCompat2.throwIllegalArgument("Unable to decode $what")
        return null
    }
    return decoded
}

fun <E> newList(s: Int): List<E> = when (s) {
  // Zero returns the shared immutable empty list. Otherwise an empty ArrayList with capacity s,
  // and a negative s throws.
  0 -> Collections.emptyList()
  else -> ArrayList(s)
}

fun binarySearch(target: Int, array: IntArray): Int {
  var l = 0
  var r = array.size - 1
  while (l <= r) {
    // ushr keeps the midpoint correct even when l + r overflows Int.
    val mid = (l + r).ushr(1)
    val cmp = array[mid]
    when {
      target > cmp -> l = mid + 1
      target < cmp -> r = mid - 1
      else -> return mid
    }
  }
  // Not found returns -(insertion point + 1). Example: target 4 in [1, 3, 5] gives -3. The array
  // must be sorted ascending.
  return -(l + 1)
}

fun removeWidgetApplied(context: Context, widgetId: String, backupName: String) {
        val prefKey = "widget_applied_" + widgetId + "_" + backupName
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove(prefKey).commit()
    }

fun copyResourceToFile(fontFile: File, resources: Resources, id: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(id)
            return copyStreamToFile(fontFile, inputStream)
        } finally {
            // A failure to close the resource stream is ignored and does not change the result.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ex: IOException) {
                }
            }
        }
    }

/**
 * allowThreadDiskWrites returns the previous policy, and the finally block restores it through
 * this. An existing file is truncated, not appended to.
 */
fun copyStreamToFile(fontFile: File, inputStream: InputStream): Boolean = StrictMode.allowThreadDiskWrites()
        .run {
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(fontFile, false)
                val buffer = ByteArray(1024)
                while (true) {
                    // read returns -1 at end of stream, which ends the copy.
                    val readLen = inputStream.read(buffer).takeIf { it != -1 } ?: break

                    out.write(buffer, 0, readLen)
                 }
                true
            } catch (e: IOException) {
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

    fun createSwitchItem(activity: Activity, name: String): SwitchItem? {
        var switchItem: SwitchItem? = null
        // Names match case-sensitively. Any other name yields null.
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
                    // WifiManager is taken from the application context so the Activity is not
                    // held by the service.
                    manager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                    title = activity.resources.getString(R.string.kk_switch_wifiswitch)
                }
            }
            else -> switchItem = null
        }
        return switchItem
    }

     /**
      * Only the children and their descendants are searched, in child order. The view itself is
      * never checked, and a non-ViewGroup gives null.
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

// Right edge stored for the character at offset
fun FloatArray.floatAtOffset(offset: Int, startOffset: Int): Float {
    // Example: offset 7, startOffset 5 gives index (2*2)+1 = 5, the right edge of the third
    // character.
    return this[(offset - startOffset) * 2 + 1]
}

/**
 * Falls back to the default clock theme key when none is stored.
 */
fun getClockStyle( id: Int, context: Context): String = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_widget_clock_theme_key$id", "kk_clock_theme_key_default_first")!!

fun searchLineOffset(
  l: LayoutWrapper,
  layout: Layout,
  prefs: PrefsManager,
  line: Int,
  bounds: RectF,
  indexMapper: IndexMapper,
  predicate: SnapshotObserver,
  forward: Boolean,
): Int {
  val top = layout.getLineTop(line)
  val bottom = layout.getLineBottom(line)
  val start = layout.getLineStart(line)
  val end = layout.getLineEnd(line)
  // An empty line has no characters to hit, so -1 means not found.
  if (start == end) {
    return -1
  }

  // Left and right edge of every character on the line
  val positions = FloatArray((end - start) * 2)
  val wrappedLayout = l.layout
  val startOffset = wrappedLayout.getLineStart(line)
  val endOffset = l.lineEndOffset(line)
  if (positions.size < (endOffset - startOffset) * 2) {
    ApiCompat2.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
    return 0
  }
  val helper = CharPositionHelper(l)
  val isParagraphLtr = wrappedLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
  var positionIndex = 0
  var offset = startOffset
  while (offset < endOffset) {
    val isRtl = wrappedLayout.isRtlCharAt(offset)
    val leftEdge: Float
    val rightEdge: Float

    // Edges are read in the run's visual direction, so the four paragraph and character direction
    // cases swap which call gives the left and which the right edge.
    if (isParagraphLtr && !isRtl) {
      leftEdge = helper.edgeX(false, false, true, offset)
      rightEdge = helper.edgeX(true, true, true, offset + 1)
    } else if (isParagraphLtr && isRtl) {
      rightEdge = helper.edgeX(false, false, false, offset)
      leftEdge = helper.edgeX(true, true, false, offset + 1)
    } else if (isRtl) {
      rightEdge = helper.edgeX(false, false, true, offset)
      leftEdge = helper.edgeX(true, true, true, offset + 1)
    } else {
      leftEdge = helper.edgeX(false, false, false, offset)
      rightEdge = helper.edgeX(true, true, false, offset + 1)
    }
    positions[positionIndex] = leftEdge
    positions[positionIndex + 1] = rightEdge
    positionIndex += 2

    offset++
  }

  // Bidi runs of the line
  val paragraphInfo = prefs.textLayout as Layout
  val paragraphStart = paragraphInfo.getLineStart(line)
  val paragraphEnd = paragraphInfo.getLineEnd(line)
  val paragraph = prefs.findParagraphIndex(paragraphStart, false)
  val paragraphGlobalStart = prefs.paragraphStart(paragraph)
  // The line's bidi runs come from the paragraph's Bidi. If there is none, the whole line is one
  // run with the direction of its first character.
  val runs =
    prefs.paragraphBidi(paragraph)
      ?.createLineBidi(paragraphStart - paragraphGlobalStart, paragraphEnd - paragraphGlobalStart)
      ?.run {
        Array(runCount) { runIndex ->
          BidiRun(
            getRunStart(runIndex) + paragraphStart,
            getRunLimit(runIndex) + paragraphStart,
            getRunLevel(runIndex) % 2 == 1,
          )
        }
      }
      ?: arrayOf(
        BidiRun(
          paragraphStart,
          paragraphEnd,
          paragraphInfo.isRtlCharAt(paragraphStart),
        )
      )
  // Forward visits runs in logical order, otherwise in reverse, so the first match found is the
  // nearest one in that direction.
  val indices = if (forward) runs.indices else runs.lastIndex downTo 0
  for (index in indices) {
    val bidiRun = runs[index]
    val isRtl = bidiRun.rtl

    val runStart = bidiRun.start
    val runEnd = bidiRun.end

    // Each character owns two slots in positions, left edge at even index and right edge at odd.
    // For an RTL run the leftmost edge belongs to its last character, so the ends are swapped.
    val left = if (isRtl) positions[(runEnd - 1 - start) * 2] else positions[(runStart - start) * 2]
    val right =
      if (isRtl) positions.floatAtOffset(runStart, start)
      else positions.floatAtOffset(runEnd - 1, start)
    // Runs lying wholly outside the horizontal bounds cannot hold a match and are skipped.
    if (right < bounds.left || left > bounds.right) {
      continue
    }

    var found = -1
    if (forward) {
      // If the run's leading edge is already inside the bounds, the search starts at the run
      // start.
      val searchOffset = run {
        if (
          (!isRtl && left >= bounds.left) ||
            (isRtl && right <= bounds.right)
        ) {
          return@run runStart
        }

        var first = runStart
        var last = runEnd

        // Binary search over character offsets in [runStart, runEnd). It narrows to the last
        // character whose leading edge has not yet passed bounds.left (LTR) or bounds.right (RTL).
        // This assumes edges are monotonic within one bidi run.
        while (last - first > 1) {
          val middle = (first + last) / 2
          val position = positions[(middle - start) * 2]

          if (
            (isRtl == false && position <= bounds.left) ||
              (isRtl == true && position >= bounds.right)
          ) {
            first = middle
          } else {
            last = middle
          }
        }

        if (isRtl) last else first
      }

      // Widen searchOffset to the segment around it, then clamp to the run so rect never reads
      // edges outside this run.
      val segmentEnd = indexMapper.nextEndBoundary(searchOffset)
      if (segmentEnd != -1) {
        val segmentStart = indexMapper.previousStartBoundary(segmentEnd)
        if (segmentStart < runEnd) {
          var currentStart = segmentStart.coerceAtLeast(runStart)
          var currentEnd = segmentEnd.coerceAtMost(runEnd)
          val rect = RectF(0f, top.toFloat(), 0f, bottom.toFloat())
          while (true) {
            rect.left = if (isRtl) positions[(currentEnd - 1 - start) * 2] else positions[(currentStart - start) * 2]
            rect.right = if (isRtl) positions.floatAtOffset(currentStart, start) else positions.floatAtOffset(currentEnd - 1, start)
            // Forward search returns the start offset of the first segment the predicate accepts.
            if (predicate.invoke(rect, bounds) as Boolean) {
              found = currentStart
              break
            }
            currentStart = indexMapper.nextStartBoundary(currentStart)
            if (currentStart == -1 || currentStart >= runEnd) {
              break
            }
            currentEnd = indexMapper.nextEndBoundary(currentStart).coerceAtMost(runEnd)
          }
        }
      }
    } else {
      val searchOffset = run {
        if (
          (!isRtl && right <= bounds.right) ||
            (isRtl && left >= bounds.left)
        ) {
          return@run runEnd - 1
        }

        var first = runStart
        var last = runEnd

        while (last - first > 1) {
          val middle = (first + last) / 2
          val position = positions[(middle - start) * 2]

          if (
            (isRtl == false && position <= bounds.right) ||
              (isRtl == true && position >= bounds.left)
          ) {
            first = middle
          } else {
            last = middle
          }
        }

        if (isRtl) last else first
      }

      // The +1 makes searchOffset itself count as part of the segment whose start is looked up.
      val segmentStart = indexMapper.previousStartBoundary(searchOffset + 1)
      if (segmentStart != -1) {
        val segmentEnd = indexMapper.nextEndBoundary(segmentStart)
        if (segmentEnd > runStart) {
          var currentStart = segmentStart.coerceAtLeast(runStart)
          var currentEnd = segmentEnd.coerceAtMost(runEnd)
          val rect = RectF(0f, top.toFloat(), 0f, bottom.toFloat())
          while (true) {
            rect.left = if (isRtl) positions[(currentEnd - 1 - start) * 2] else positions[(currentStart - start) * 2]
            rect.right = if (isRtl) positions.floatAtOffset(currentStart, start) else positions.floatAtOffset(currentEnd - 1, start)
            if (predicate.invoke(rect, bounds) as Boolean) {
              // Backward search returns the end offset of the last segment the predicate accepts.
              found = currentEnd
              break
            }
            currentEnd = indexMapper.previousEndBoundary(currentEnd)
            if (currentEnd == -1 || currentEnd <= runStart) {
              break
            }
            currentStart = indexMapper.previousStartBoundary(currentEnd).coerceAtLeast(runStart)
          }
        }
      }
    }

    if (found >= 0) {
      return found
    }
  }

  return -1
}

fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // Process and thread ids in the prefix keep concurrent callers apart. createNewFile succeeds
    // only for a name not yet taken, so each returned file is new. Gives up with null after 100
    // names.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    var i = 0
    while (i < 100) {
        val file = File(cacheDir, prefix + i)
        try {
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
        // An unset theme reads as an empty string.
        return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_weather_widget_theme_key" + id,  "")!!
    }

    fun getWidgetConfig(mWidgetId: Int, mContext: Context): ArrayList<*> {
                // An unset color reads as 0. The first list whose element 0 equals the stored
                // color is returned, otherwise entry 1.
                val colorValue = mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getInt("pref_widget_color$mWidgetId", 0)
                val iterator = ColorPalettes.colorLists.iterator()

                 while (iterator.hasNext()) {
                    val colorList = iterator.next() as ArrayList<*>
                    val color = colorList[0] as Int?
                    if (color != null && color == colorValue) {
                        return colorList
                    }
                }

        return ColorPalettes.colorLists[1] as ArrayList<*>

        }


 fun Context.mapFileFromUri(uri: Uri): MappedByteBuffer? {
    return try {
        // A null descriptor or an IOException gives null. The mapping stays readable after the
        // stream and channel are closed.
        contentResolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
            if (parcelFileDescriptor == null) {
                null
            } else {
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { fin ->
                    // Memory map the file and return it
                    val channel = fin.channel
                    val size = channel.size()
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                }
            }
        }
    } catch (e: IOException) {

        null // Error loading file
    }
}

    fun removeWidgetColor(mWidgetId: Int, mContext: Context) {
                mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove("pref_widget_color$mWidgetId").commit()
            }

suspend fun AttachableNode.runSuspend(block: PlacementBlock) {
    // A node that is not attached runs nothing.
    if (!(this as BaseNode).node.isAttached) {
        return
    }
    val target = NodeUtils.nodeChain(this)
    val invoker: SuspendInvoker? =
        when {
            !(this as BaseNode).node.isAttached -> null
            else -> NodeSearch.findElement(this, SuspendablePlacement.defaultParams) as SuspendInvoker? ?: DefaultInvoker(this)
        }
    if (invoker == null) {
        return
    }
    invoker.runWithTarget(target, BlockLambda(12, block, target))
}

fun Context.setClockTheme(id: Int, clockTheme: String) {
    this.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_widget_clock_theme_key$id", clockTheme).commit()
}

fun View.setTooltipText(tooltipText: CharSequence?) {
  // From API 26 the platform handles tooltips.
  if (Build.VERSION.SDK_INT >= 26) {
    Api26ViewCompatImpl.setTooltipText(this, tooltipText)
    return
  }
  val pending = TooltipHandler.pendingHandler
  // A pending tooltip for this view is dropped before the text changes.
  if (pending != null && pending.anchor === this) {
    TooltipHandler.setPendingHandler(null)
  }
  // TextUtils.isEmpty treats null as empty. Clearing hides this view's tooltip and removes its
  // long-click and hover hooks.
  if (TextUtils.isEmpty(tooltipText)) {
    val active = TooltipHandler.activeHandler
    if (active != null && active.anchor === this) {
      active.hide()
    }
    setOnLongClickListener(null)
    isLongClickable = false
    setOnHoverListener(null)
    return
  }
  TooltipHandler(this, tooltipText)
}

fun setWeatherTheme(mContext: Context, mWidgetId: Int, weatherThemeIndex: String) {
        mContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_weather_widget_theme_key" + mWidgetId, weatherThemeIndex).commit()
    }
