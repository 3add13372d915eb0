/*
 * Serves many unrelated callbacks from one class. A constructor sets classId and host, and each
 * method casts host to the one type it needs, so calling a method on an instance built for another
 * use throws ClassCastException. host may be a SharedPreferences holding effect profiles, a
 * MutableScatterMap used as a multi-value map, a Launcher, a ProfileInstallReceiver, an
 * IconBackManager, a PictureEffectSettingActivity, an AtomicReference, an IconPackAdapterSection
 * or a setFloat target. setFloat is the only method that reads classId. saveConfig,
 * loadSavedConfig and deleteProfile share one key scheme in the preferences.
 */
package unnamed

import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.profileinstaller.ProfileInstallReceiver
import com.android.customization.model.iconback.IconBackOption
import com.android.wallpaper.widget.SeparatedTabLayout
import com.example.search.view.RippleView
import com.lib.liveeffect.PictureEffectSettingActivity
import com.r.launcher.Launcher
import com.r.launcher.cool.R
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference

class ControllerAdapter : FloatValueSink, ListResultCallback, RippleListener, FloatSetter, StringFilter, ProfileResultCallback {
    val classId: Int
    /**
     * Assigned only by the constructors, never by the methods; its runtime type decides which
     * methods can run.
     */
    var host: Any? = null

    constructor(classId: Int) {
        this.classId = classId
        // Ids 15 and 25 leave host null. Ids other than 15, 21, 22 and 25 get an ObjectPool.
        when (classId) {
            15 -> {}
            21 -> {
                host = LinkedHashSet<Any>()
            }
            22 -> {
                host = MutableScatterMap<Any?, Any?>()
            }
            25 -> {}
            else -> {
                host = ObjectPool(500)
            }
        }
    }

    /**
     * classId is taken as given. Only setFloat reads it: 8 treats host as a BlurBottomFragment, 24
     * as a ShadowController and any other id as a ShapeController.
     */
    constructor(obj: Any?, classId: Int) {
        this.classId = classId
        host = obj
    }

    constructor(context: Context) {
        // This is the profile store that saveConfig, loadSavedConfig and deleteProfile read and
        // write.
        classId = 13
        host = context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS)
    }

    constructor(densityProvider: androidx.compose.ui.unit.Density) {
        classId = 27
        val friction = android.view.ViewConfiguration.getScrollFriction()
        val physics = FlingPhysics()
        physics.friction = friction
        val density = densityProvider.density
        // The coefficient is a fixed product times the screen density, so density 2.0 gives twice
        // the value of density 1.0; friction comes from the platform scroll friction.
        physics.coefficient = density * 386.0878f * 160.0f * 0.84f
        host = physics
    }

    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        classId = 4
        // From API 25 the platform InputContentInfo is built, and a null uri or description makes
        // the !! throw NullPointerException. Older releases keep the raw values in a
        // SharedStateHolder created with 14.
        if (Build.VERSION.SDK_INT >= 25) {
            host = InputContentInfoHolder(android.view.inputmethod.InputContentInfo(uri!!, description!!, linkUri))
        } else {
            host = SharedStateHolder(14, uri, description, linkUri, false)
        }
    }

    /**
     * Several values per key. The first value is stored as is, and a second different value turns
     * the entry into a set of values. An equal single value is not duplicated, and a set gets each
     * new value added.
     */
    fun put(key: Any?, value: Any?) {
        val actual = host as MutableScatterMap<Any?, Any?>
        // compute reads and replaces the entry in one step. For example, put(k, a) stores a, a
        // second put(k, a) keeps a, put(k, b) turns the entry into {a, b}, and put(k, c) adds c to
        // that set.
        actual.compute(key) { _, presumed ->
            when {
                presumed == null -> value
                presumed is MutableScatterSet<*> -> {
                    (presumed as MutableScatterSet<Any?>).add(value)
                    presumed
                }
                presumed != value -> {
                    val presumedList = MutableScatterSet<Any?>()
                    presumedList.add(presumed)
                    presumedList.add(value)
                    presumedList
                }
                else -> presumed
            }
        }
    }

    fun deleteProfile(i: Int, context: Context) {
        // The profile is loaded before its keys are removed because loadSavedConfig reads those
        // same keys. In the other order json would always be null and no files would be deleted.
        // commit() writes synchronously before each listed path is deleted from the app's private
        // files.
        val json = loadSavedConfig(i)
        (host as SharedPreferences).edit().remove("$i").remove("${i}_uri").commit()
        if (json != null) {
            (json.scratch as ArrayList<*>?)?.let {
                for (value in it) {
                    context.deleteFile(value as String?)
                }
            }
        }
    }

    override fun onRipple(view: RippleView) {
        (host as Launcher).onSearchRequested()
    }

    override fun onResult(responseCode: Int, extras: Any?) {
        var responseName = ""
        // Codes without a case keep the empty name. The name is read only by the error log below.
        when (responseCode) {
            1 -> responseName = "RESULT_INSTALL_SUCCESS"
            2 -> responseName = "RESULT_ALREADY_INSTALLED"
            3 -> responseName = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> responseName = "RESULT_NOT_WRITABLE"
            5 -> responseName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> responseName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> responseName = "RESULT_IO_EXCEPTION"
            8 -> responseName = "RESULT_PARSE_EXCEPTION"
            10 -> responseName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> responseName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // Only codes 6, 7 and 8 are logged, at error level, with extras as the Throwable. Every
        // code, named or not, is passed on to the receiver.
        if (responseCode == 6 || responseCode == 7 || responseCode == 8) {
            Log.e("ProfileInstaller", responseName, extras as Throwable?)
        }
        (host as ProfileInstallReceiver).setResultCode(responseCode)
    }

    /**
     * setWidth2, setHeight and setRadius2 each write one field of the selected IconBackOption
     * (maskScale, offsetY or offsetX) and then refresh through IconBackManager.update. With no
     * option selected, nothing changes and no update runs.
     */
    override fun setWidth2(maskScale: Float) {
        val iconBackManager = host as IconBackManager
        val selectedOption: IconBackOption? = iconBackManager.selectedOption
        if (selectedOption != null) {
            selectedOption.maskScale = maskScale
            IconBackManager.update(iconBackManager)
        }
    }

    /**
     * Rebuilds a profile from three keys: c holds the paths and the store value, c_uri holds the
     * mask Uri and c_sourceFile holds the source path. An empty main entry returns null whatever
     * the other keys hold.
     */
    fun loadSavedConfig(c: Int): EffectHelper? {
        val prefs = host as SharedPreferences
        val rawData = prefs.getString("$c", "")!!
        val targetUri = Uri.parse(prefs.getString("${c}_uri", ""))
        val inputPath = prefs.getString("${c}_sourceFile", "")

        if (rawData != "") {
            val newHelper = EffectHelper(4, 0.toByte())
            newHelper.size = c
            newHelper.maskPaint = targetUri
            newHelper.paint = inputPath

            // Example: "|a|b|s" gives splitIndex 4, store s and chunks ["", a, b], and the loop
            // starts at 1 to skip the empty part, leaving scratch [a, b]. "|s" gives splitIndex 0,
            // so only store is set. Text with no bar gives -1 and becomes the whole store.
            val splitIndex = rawData.lastIndexOf("|")
            if (splitIndex <= 0) {
                newHelper.store = rawData.substring(splitIndex + 1)
            } else {
                newHelper.store = rawData.substring(splitIndex + 1)
                // Trailing empty parts are dropped as in String.split
                val chunks = rawData.substring(0, splitIndex).split("|").dropLastWhile { it.isEmpty() }
                val segmentList = ArrayList<String>()
                for (j in 1 until chunks.size) {
                    segmentList.add(chunks[j])
                }
                newHelper.scratch = segmentList
            }
            return newHelper
        }
        return null
    }

    /**
     * input is parsed as an Int, so non-numeric text throws NumberFormatException. With no picture
     * items, only the select_photo_first_msg toast is shown. The method returns true whether or
     * not an export ran.
     */
    override fun accept(input: String): Boolean {
        val activity = host as PictureEffectSettingActivity
        if (!activity.pictureItems.isNullOrEmpty()) {
            activity.edgeIndex = input.toInt()
            activity.exportEffect()
        } else {
            android.widget.Toast.makeText(activity, R.string.select_photo_first_msg, android.widget.Toast.LENGTH_SHORT).show()
        }
        return true
    }

    override fun setHeight(offsetY: Float) {
        val iconBackManager = host as IconBackManager
        val selectedOption: IconBackOption? = iconBackManager.selectedOption
        if (selectedOption != null) {
            selectedOption.offsetY = offsetY
            IconBackManager.update(iconBackManager)
        }
    }

    override fun setRadius2(offsetX: Float) {
        val iconBackManager = host as IconBackManager
        val selectedOption: IconBackOption? = iconBackManager.selectedOption
        if (selectedOption != null) {
            selectedOption.offsetX = offsetX
            IconBackManager.update(iconBackManager)
        }
    }

    /**
     * Example: with k mapped to {a, b}, removeEntry(k, a) returns true and leaves {b}. Removing b
     * as well empties the set and drops k. A single value is removed only when it equals value,
     * and a missing key returns false.
     */
    fun removeEntry(key: Any?, value: Any?): Boolean {
        val actualMap = host as MutableScatterMap<Any?, Any?>
        val valueToLocate = actualMap.get(key)

        if (valueToLocate == null) {
            return false
        } else if (valueToLocate is MutableScatterSet<*>) {
            val actualValueList = valueToLocate as MutableScatterSet<Any?>
            val removed = actualValueList.remove(value)
            if (removed && actualValueList.isEmpty()) {
                actualMap.remove(key)
            }
            return removed
        } else if (valueToLocate == value) {
            actualMap.remove(key)
            return true
        } else {
            return false
        }
    }

    /**
     * Removes target under every key. A set drops it by equality, and its key goes once the set is
     * empty. A single value is dropped only when it is the same object (===), unlike the equality
     * test in removeEntry.
     */
    fun removeValue(target: Any?) {
        val map = host as MutableScatterMap<Any?, Any?>
        map.removeIf { _, foundItem ->
            if (foundItem is MutableScatterSet<*>) {
                val itemList = foundItem as MutableScatterSet<Any?>
                itemList.remove(target)
                itemList.isEmpty()
            } else {
                foundItem === target
            }
        }
    }

    /**
     * Writes the format that loadSavedConfig reads: paths [a, b] with store s become "|a|b|s". The
     * uri and source keys are written only when present, so otherwise an earlier value under those
     * keys stays. Everything goes out in one synchronous commit.
     */
    fun saveConfig(ik: EffectHelper) {
        val imagePathList = ik.scratch as ArrayList<*>
        val enlargedImagePath = ik.store as String?
        val c = ik.size

        var serializedData = "|"
        for (s in imagePathList) {
            serializedData = StringBuilder(serializedData).append(s as String?).append("|").toString()
        }
        serializedData += enlargedImagePath

        val prefsEditor = (host as SharedPreferences).edit()
        val maskUri = ik.maskPaint as Uri?
        if (maskUri != null) {
            prefsEditor.putString("${c}_uri", maskUri.toString())
        }
        if (!TextUtils.isEmpty(ik.paint as String?)) {
            prefsEditor.putString("${c}_sourceFile", ik.paint as String?)
        }

        prefsEditor.putString("$c", serializedData).commit()
    }

    fun clearPending() {
        // host must be an AtomicReference; clearing sets it to null.
        val ref = host as AtomicReference<Any?>
        ref.set(null)
    }

    override fun onError(error: Throwable) {
        Log.e("IconPackSectionCtrl", "Error loading options", error)
    }

    /**
     * Rebuilds the tab titles and grouped lists from scratch, with groups in the order their
     * titles first appear. A NoneIconColorOption is not grouped itself; it is put first in the
     * list of the next option's title. For example, [None, A1 in X, B1 in Y, A2 in X] gives titles
     * [X, Y], X = [None, A1, A2] and Y = [B1]. A None with no later item is left out.
     */
    override fun onSuccess(items: List<*>) {
        val options = items as List<IconPackOptionItem>
        val numIconPacks = options.size
        val actualPacker = host as IconPackAdapterSection
        val categories = actualPacker.titles
        categories.clear()
        val categoriesToPack = actualPacker.groups
        categoriesToPack.clear()

        var foundOption: IconPackOptionItem? = null

        for (i in options) {
            val item = i

            if (item is NoneIconColorOption) {
                foundOption = item
                continue
            }

            val title1 = item.title

            var targetList = categoriesToPack.get(title1)
            if (targetList == null) {
                targetList = ArrayList<IconPackOptionItem>()
                categories.add(title1)
                categoriesToPack[title1] = targetList
            }

            if (foundOption != null) {
                targetList.add(foundOption)
                foundOption = null
            }
            targetList.add(item)
        }

        categoriesToPack.size

        // The selected option is the first one, None options included, that isActive reports for
        // currentPackage. If none matches, the earlier selection stays.
        for (i in options) {
            if (i.isActive(actualPacker.currentPackage)) {
                actualPacker.selectedOption = i
                break
            }
        }

        actualPacker.adapter.notifyDataSetChanged()
        // Tabs are added only while the tab layout is empty, so later results refresh the lists
        // but keep the tabs from the first call.
        if (actualPacker.tabLayout.tabCount == 0) {
            for (i in 0 until categories.size) {
                val item = categories[i]
                val tabLayout: SeparatedTabLayout = actualPacker.tabLayout
                tabLayout.addTab(tabLayout.newTab().setText(item), i)
            }
        }

        // Returns to the first page without animation.
        actualPacker.viewPager.setCurrentItem(0, false)
    }

    override fun setFloat(property: String, value: Float) {
        when (classId) {
            // Blur offsets and angle are centred: vertical_dist 50 gives offsetY 0 and angle 180
            // gives 0. scale 5 gives 0.05, which is raised to the 0.1 floor. Property names not
            // listed change nothing.
            8 -> {
                val fragment = host as BlurBottomFragment
                when (property) {
                    "vertical_dist" -> {
                        fragment.blur.offsetY = value - 50.0f
                    }

                    "angle" -> {
                        fragment.blur.angle = value - 180.0f
                    }

                    "scale" -> {
                        fragment.blur.size = (value / 100.0f).coerceAtLeast(0.1f)
                    }

                    "horizon_dist" -> {
                        fragment.blur.offsetX = value - 50.0f
                    }
                }
            }

            // Shadow offsets run opposite to the input around 16: vertical_dist 16 gives 0 and 26
            // gives -0.1. radius is kept at 1 or more.
            24 -> {
                val controller = host as ShadowController
                when (property) {
                    "opacity" -> {
                        controller.shadow.opacity = value
                    }

                    "vertical_dist" -> {
                        controller.shadow.offsetY = (16.0f - value) / 100.0f
                    }

                    "radius" -> {
                        controller.shadow.radius = value.coerceAtLeast(1.0f)
                    }

                    "horizon_dist" -> {
                        controller.shadow.offsetX = (16.0f - value) / 100.0f
                    }
                }
            }

            else -> {
                // Any other classId is treated as a shape: width 100 gives 1.0, and opacity is
                // copied as is.
                val controller = host as ShapeController
                when (property) {
                    "width" -> {
                        controller.shape.width = value / 100.0f
                    }
                    "opacity" -> {
                        controller.shape.fill.opacity = value
                    }
                }
            }
        }
    }
}
