/*
 * Static helpers for a launcher. They build intents that open an app, a camera, a gallery or a
 * store page, each falling back to a wider intent when the first one fails. They read ad and
 * premium state from the default shared preferences, and read or write icon-shape and stroke
 * settings. They also crop bitmaps, set up GL shaders, textures and buffers, forward calls into
 * Compose, and read and write the system brightness. Shared state sits in the companion fields:
 * getIconShape stores appContext, which getIconShapeByName later reads. versionName and
 * primeCheckState cache lookups for the life of the process. GL helpers must run where a GL
 * context is current.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLUtils
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.currentValueOf
import com.ironsource.mediationsdk.IronSource
import com.r.launcher.Launcher
import com.r.launcher.cool.R
import com.r.launcher.util.Slog
import com.r.launcher.widget.ChayeAdLoadingView
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.text.Collator
import java.util.Arrays
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import javax.xml.parsers.SAXParserFactory
import kotlin.coroutines.EmptyCoroutineContext
import org.xml.sax.Attributes
import org.xml.sax.InputSource

abstract class ActivityUtil {
    companion object {
        /**
         * Cache filled by getVersionName. The value "unknown" doubles as "not loaded yet", so a
         * failed lookup is tried again on the next call.
         */
        @JvmField var versionName: String? = "unknown"
        /**
         * Tri-state cache for isPremium's package check: -1 means not checked yet, 1 means the
         * package was found, 0 means it was not. Once set to 0 or 1 it stays that way for the
         * process, so installing or removing the package later has no effect until restart.
         */
        @JvmField var primeCheckState: Int = -1
        /**
         * Counts verifyPackage calls. It goes back to 0 each time a check runs, so it stays in
         * 0..5 between checks.
         */
        @JvmField var checkCounter: Int = 0
        /**
         * Application context stored by getIconShape. getIconShapeByName uses it for the
         * "customize" shape, so it stays null until getIconShape has been called at least once
         * with a non-null context.
         */
        @JvmField var appContext: Context? = null

        /**
         * Turns an executor into a coroutine dispatcher. A DispatcherExecutor that already wraps a
         * dispatcher is unwrapped rather than wrapped a second time.
         */
        @JvmStatic
        fun asDispatcher(executor: Executor): kotlinx.coroutines.CoroutineDispatcher {
            val dispatcher = if (executor is DispatcherExecutor)
                executor.dispatcher
            else
                null
            // When the wrapped dispatcher is null, or the executor is some other kind, kotlinx's
            // asCoroutineDispatcher wraps it so coroutines submit their work to it.
            return dispatcher ?: executor.asCoroutineDispatcher()
        }

        /**
         * Builds the text of the error raised when a value cannot be stored by rememberSaveable's
         * registry. The value's toString() leads the message, so null gives "null cannot be
         * saved…".
         */
        @JvmStatic
        fun saveableErrorMessage(obj: Any?): String {
            return obj.toString() +
                " cannot be saved using the current SaveableStateRegistry." +
                " The default implementation only supports types which can be stored inside" +
                " the Bundle. Please consider implementing a custom Saver for this class and" +
                " pass it to rememberSaveable()."
        }

        /**
         * Intent that starts one exact activity the way the home screen does. Both the camera and
         * gallery lookups and startComponent build their intents with it.
         */
        @JvmStatic
        fun createLaunchIntent(packageName: String, className: String): Intent {
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets the intent start from a non-activity context. RESET_TASK_IF_NEEDED
            // brings an existing task of that app to the front in its launch state instead of
            // adding a second copy.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            launchIntent.component = ComponentName(packageName, className)
            return launchIntent
        }

        /**
         * Linear scan that returns the value of the first attribute whose local name equals the
         * one given, ignoring namespaces. It returns null when no attribute matches; a null name
         * only matches attributes whose local name is itself null.
         */
        @JvmStatic
        fun getAttributeValue(localName: String?, attributes: Attributes): String? {
            val length = attributes.length
            for (i in 0 until length) {
                if (attributes.getLocalName(i) == localName) {
                    return attributes.getValue(i)
                }
            }
            return null
        }

        /**
         * Looks for the first installed camera activity in a fixed list and returns an intent for
         * it. When none is installed it returns a generic still-image camera action intent,
         * leaving the choice to the system.
         */
        @JvmStatic
        fun getCameraIntent(packageManager: PackageManager): Intent? {
            // The order matters: the first entry that resolves wins, so entries placed earlier
            // take priority over later ones.
            val cameraComponents = arrayOf(
                ComponentName("com.android.camera", "com.android.camera.Camera"),
                ComponentName("com.android.camera", "com.android.camera.CameraEntry"),
                ComponentName("com.android.gallery3d", "com.android.camera.Camera"),
                ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"),
                ComponentName("com.google.android.camera", "com.android.camera.Camera"),
                ComponentName("com.oplus.camera", "com.oplus.camera.Camera"),
                ComponentName("com.google.android.camera", "com.android.camera.VideoCamera"),
                ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera"),
                ComponentName(
                    "com.sec.android.app.camera",
                    "com.sec.android.app.camera.Camera"
                ),
                ComponentName(
                    "com.sonyericsson.android.camera",
                    "com.sonyericsson.android.camera.CameraActivity"
                ),
                ComponentName("com.android.camera", "com.android.camera.ArcCamera"),
                ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera"),
                ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading"),
                ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp"),
                ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera"),
                ComponentName("com.cm7.camera", "com.cm7.camera.Camera"),
                ComponentName("com.lge.camera", "com.lge.camera.CameraApp"),
                ComponentName("com.lge.camera", "com.lge.camera.CameraLoading"),
                ComponentName("com.lge.camera", "com.lge.camera.CameraMain"),
                ComponentName(
                    "com.lge.stereo.camcorder",
                    "com.lge.stereo.camcorder.StereoCamera"
                ),
                ComponentName(
                    "com.sonyericsson.camera",
                    "com.sonyericsson.album.grid.GridActivity"
                ),
                ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher"),
                ComponentName("com.android.camera", "com.android.camera.CameraLoading3D"),
                ComponentName("com.android.camera", "com.android.camera.CameraLoading"),
                ComponentName("com.android.camera", "com.android.camera.CameraSplash"),
                ComponentName(
                    "com.android.cameravideo",
                    "com.android.camera.CameraVideoLauncher"
                ),
                ComponentName("com.lge.camera", "com.lge.camera.CamLoading"),
                ComponentName("com.miui.camera", "com.miui.camera.Camera"),
                ComponentName("com.miui.camera1", "com.miui.camera1.Camera"),
                ComponentName(
                    "com.sec.android.app.camera",
                    "com.sec.android.app.camera.Camera"
                ),
                ComponentName("com.oppo.camera", "com.oppo.camera.Camera")
            )
            // found ends the search and tells "nothing installed" apart from a hit. info holds the
            // activity that was found, including its real package and class names.
            var found = false
            var info: ActivityInfo? = null
            // The first known activity that is installed, also looked up under its canonical package
            for (component in cameraComponents) {
                try {
                    // Inner attempt: the component as listed. Outer attempt: the same class under
                    // the canonical form of the package name. When both throw
                    // NameNotFoundException, the outer catch moves on to the next entry.
                    info = try {
                        packageManager.getActivityInfo(component, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // currentToCanonicalPackageNames maps a renamed package back to the name
                        // it was originally declared with. When there is no such mapping the name
                        // comes back unchanged, so the retry simply fails the same way again.
                        val canonicalNames = packageManager.currentToCanonicalPackageNames(arrayOf(component.packageName))
                        packageManager.getActivityInfo(ComponentName(canonicalNames[0], component.className), 0)
                    }
                    found = true
                    break
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            if (!found) {
                return Intent("android.media.action.STILL_IMAGE_CAMERA")
            }
            // info comes from the successful lookup, so after a hit the intent targets the package
            // and class the package manager reported, which can be the canonical one.
            return if (info != null)
                createLaunchIntent(info.packageName, info.name)
            else
                null
        }

        /**
         * Reads a numeric XML attribute and allows a lowercase "px" suffix; for example "12.5px"
         * gives 12.5f and "3" gives 3.0f. Text that is not a number throws NumberFormatException
         * to the caller. A missing attribute returns defaultValue, which may be null.
         */
        @JvmStatic
        fun getFloatAttribute(localName: String?, attributes: Attributes, defaultValue: Float?): Float? {
            val attributeValue = getAttributeValue(localName, attributes)
            if (attributeValue != null) {
                // Only an exact lowercase "px" ending is removed. Other units such as "dp" reach
                // parseFloat unchanged and make it throw.
                val valueToParse = if (attributeValue.endsWith("px")) {
                    attributeValue.substring(0, attributeValue.length - 2)
                } else {
                    attributeValue
                }
                return java.lang.Float.parseFloat(valueToParse)
            }
            return defaultValue
        }

        // The callback is handed the completer; what it returns becomes the future's tag, and an
        // exception it throws fails the future (androidx's CallbackToFutureAdapter does exactly this).
        @JvmStatic
        fun getFuture(callback: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>): com.google.common.util.concurrent.ListenableFuture<Any?> {
            return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(callback)
        }

        /**
         * Works the same way as getCameraIntent, over a fixed list of gallery activities. The
         * order sets the priority, and the first activity that resolves, possibly under its
         * canonical package, is launched through createLaunchIntent.
         */
        @JvmStatic
        fun getGalleryIntent(packageManager: PackageManager): Intent? {
            val galleryComponents = arrayOf(
                ComponentName(
                    "com.threestar.gallery",
                    "com.android.gallery.lock.LockScreenActivity"
                ),
                ComponentName("com.android.gallery", "com.android.camera.GalleryPicker"),
                ComponentName("com.android.gallery", "com.android.camera.LauncherVideo"),
                ComponentName("com.android.gallery", "com.android.gallery.ui.MainActivity"),
                ComponentName("com.android.gallery3d", "com.huawei.gallery.app.GalleryMain"),
                ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery"),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.AlbumPicker"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.CropImage"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.DialogPicker"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.LicensesActivity"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.MovieActivity"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.SlideshowDream"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.UsbDeviceActivity"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.Wallpaper"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.photoeditor.PhotoEditor"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.settings.Gallery"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.settings.GallerySettings"
                ),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.settings.MovieActivity"
                ),
                ComponentName(
                    "com.android.sec.gallery3d",
                    "com.android.sec.gallery3d.app.Gallery"
                ),
                ComponentName("com.cooliris.media", "com.cooliris.media.Gallery"),
                ComponentName(
                    "com.flikie.wallpapers.gallery",
                    "com.flikie.wallpapers.gallery.Gallery"
                ),
                ComponentName(
                    "com.flikie.wallpapers.gallery",
                    "com.flikie.wallpapers.gallery2.Gallery"
                ),
                ComponentName("com.gallery", "com.gallery.GalleryMain"),
                ComponentName(
                    "com.google.android.gallery3d",
                    "com.android.gallery3d.app.Gallery"
                ),
                ComponentName("com.google.android.gallery3d", "com.cooliris.media.Gallery"),
                ComponentName("com.google.gallery3d", "com.google.gallery3d.app.Gallery"),
                ComponentName(
                    "com.htc.album",
                    "com.htc.album.AlbumMain.ActivityMainCarousel"
                ),
                ComponentName(
                    "com.htc.album",
                    "com.htc.album.AlbumMain.AlbumTabSwitchActivity"
                ),
                ComponentName(
                    "com.htc.album",
                    "com.htc.album.TabPluginDevice.ActivityAllVideos"
                ),
                ComponentName(
                    "com.laac.galleryLauncher",
                    "com.laac.galleryLauncher.LauncherActivity"
                ),
                ComponentName(
                    "com.motorola.blurgallery",
                    "com.motorola.cgallery.Dashboard"
                ),
                ComponentName("com.motorola.gallery", "com.motorola.gallery.TopScreeny"),
                ComponentName("com.sonyericsson.gallery", "com.sonyericsson.gallery.Gallery"),
                ComponentName("com.tml.media", "com.tml.media.Gallery"),
                ComponentName("com.tml.media3", "com.tml.media3.Gallery"),
                ComponentName(
                    "com.android.gallery3d",
                    "com.android.gallery3d.app.AlbumpPicker"
                ),
                ComponentName("com.miui.gallery", "com.miui.gallery.activity.HomePageActivity"),
                ComponentName("com.meizu.media.gallery", "com.meizu.media.gallery.GalleryActivity")
            )
            var found = false
            var info: ActivityInfo? = null
            // The first known activity that is installed, also looked up under its canonical package
            for (component in galleryComponents) {
                try {
                    info = try {
                        packageManager.getActivityInfo(component, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        val canonicalNames = packageManager.currentToCanonicalPackageNames(arrayOf(component.packageName))
                        packageManager.getActivityInfo(ComponentName(canonicalNames[0], component.className), 0)
                    }
                    found = true
                    break
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            // Nothing from the list is installed: a MAIN intent in the gallery app category lets
            // the system pick whichever gallery app exists. Unlike the launch intent it carries no
            // task flags.
            if (!found) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_GALLERY)
                return intent
            }
            return if (info != null)
                createLaunchIntent(info.packageName, info.name)
            else
                null
        }

        /**
         * Returns the icon shape to use. Shapes enabled in preferences give the stored shape;
         * shapes disabled give SQUIRCLE. The returned shape has already had prepare() called on
         * it, so callers can draw it at once.
         */
        @JvmStatic
        fun getIconShape(context: Context?): IconShape {
            if (context != null) {
                // Only the application context is kept, so the static field does not hold on to an
                // activity. With a null argument the context stored by an earlier call is used,
                // and if that is null too, useIconShape returns false and SQUIRCLE is kept.
                appContext = context.applicationContext
            }
            var shape = IconShape.SQUIRCLE
            val prefs = PrefsManager.getInstance(appContext)
            // The name stored in preferences is mapped by getIconShapeByName. Because appContext
            // was set just above, the "customize" case has a context to read from.
            if (useIconShape(appContext)) {
                shape = getIconShapeByName(prefs.getIconShape(PrefsManager.getPrefsName(appContext)))
            }
            // Called on both paths, the stored shape and the SQUIRCLE fallback.
            shape.shape.prepare()
            return shape
        }

        /**
         * Exact, case-sensitive mapping from a stored preference string to a shape. Null or any
         * unknown string, such as "Circle" with a capital letter, gives DEFAULT_SHAPE. Adding a
         * shape means adding a case here as well as wherever the name gets written.
         */
        @JvmStatic
        fun getIconShapeByName(name: String?): IconShape {
            return if (name != null) {
                when (name) {
                    "customize" -> IconShape.getCustomShape(appContext)
                    "amber" -> IconShape.AMBER
                    "apple" -> IconShape.APPLE
                    "butterfly" -> IconShape.BUTTERFLY
                    "circle" -> IconShape.CIRCLE
                    "cloud" -> IconShape.CLOUD
                    "fire" -> IconShape.FIRE
                    "fried_egg" -> IconShape.FRIED_EGG
                    "heart" -> IconShape.HEART
                    "hexagon" -> IconShape.HEXAGON
                    "hive" -> IconShape.HIVE
                    "ios_roundsq" -> IconShape.IOS_ROUNDSQ
                    "lemon" -> IconShape.LEMON
                    "mango" -> IconShape.MANGO
                    "milk" -> IconShape.MILK
                    "octagon" -> IconShape.OCTAGON
                    "four_leaf" -> IconShape.FOUR_LEAF
                    "star" -> IconShape.STAR
                    "round_pentagon" -> IconShape.ROUND_PENTAGON
                    "round_rectangle" -> IconShape.ROUND_RECTANGLE
                    "round_square" -> IconShape.ROUND_SQUARE
                    "square_small_corner" -> IconShape.SQUARE_SMALL_CORNER
                    "squircle" -> IconShape.SQUIRCLE
                    "star_12" -> IconShape.STAR_12
                    "stamp" -> IconShape.STAMP
                    "sugar" -> IconShape.SUGAR
                    "square" -> IconShape.SQUARE
                    "teardrop" -> IconShape.TEARDROP
                    "toast" -> IconShape.TOAST
                    "flower_1" -> IconShape.FLOWER_1
                    "flower_2" -> IconShape.FLOWER_2
                    "flower_3" -> IconShape.FLOWER_3
                    "flower_4" -> IconShape.FLOWER_4
                    "flower_5" -> IconShape.FLOWER_5
                    "flower_6" -> IconShape.FLOWER_6
                    "flower_7" -> IconShape.FLOWER_7
                    "flower_8" -> IconShape.FLOWER_8
                    "flower_9" -> IconShape.FLOWER_9
                    "flower_10" -> IconShape.FLOWER_10
                    "flower_11" -> IconShape.FLOWER_11
                    "flower_12" -> IconShape.FLOWER_12
                    "shape1" -> IconShape.SHAPE1
                    "shape2" -> IconShape.SHAPE2
                    "shape3" -> IconShape.SHAPE3
                    "shape4" -> IconShape.SHAPE4
                    "shape5" -> IconShape.SHAPE5
                    "shape6" -> IconShape.SHAPE6
                    "shape7" -> IconShape.SHAPE7
                    "shape8" -> IconShape.SHAPE8
                    "shape9" -> IconShape.SHAPE9
                    "shape10" -> IconShape.SHAPE10
                    "shape11" -> IconShape.SHAPE11
                    "shape12" -> IconShape.SHAPE12
                    "shape13" -> IconShape.SHAPE13
                    "shape14" -> IconShape.SHAPE14
                    "shape15" -> IconShape.SHAPE15
                    else -> IconShape.DEFAULT_SHAPE
                }
            } else
                IconShape.DEFAULT_SHAPE
        }

        /**
         * True only when a primary version number has been stored and it is below 62. For example,
         * a stored 61 gives true, 62 gives false, and a missing key reads as 0, which also gives
         * false.
         */
        @JvmStatic
        fun isLegacyVersion(context: Context): Boolean {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val i = defaultSharedPreferences.getInt("key_primary_version", 0)
            return i != 0 && i < 62
        }

        /**
         * Null-safe collection check: it is false for null and for an empty collection.
         */
        @JvmStatic
        fun isNotEmpty(collection: Collection<*>?): Boolean {
            return !isNullOrEmpty(collection)
        }

        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.isEmpty()
        }

        /**
         * Any failure of the lookup, not only NameNotFoundException, is read as "not installed".
         */
        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Returns false, meaning ads may show, only when every one of these holds: the user is not
         * premium, the remove-ad flag is not set, and more than 86400000 ms (24 hours) have passed
         * since the stored free ad-removal time. Every other combination hides ads.
         */
        @JvmStatic
        fun shouldHideAds(context: Context): Boolean {
            if (!isPremium(context)) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // The default of -1 for a missing time makes the elapsed time larger than a day,
                // so a user who never received the free period counts as expired.
                if (!prefs.getBoolean("is_remove_ad", false) &&
                    System.currentTimeMillis() -
                    PreferenceManager.getDefaultSharedPreferences(context).getLong(
                        "free_remove_add_times",
                        -1L
                    ) > 86400000L
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Checks three things in order and stops at the first true one: a purchase or subscription
         * flag, a free 24-hour period counted from free_remove_add_times, then whether a fixed
         * test package is installed. The last result is cached in primeCheckState.
         */
        @JvmStatic
        fun isPremium(context: Context): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            if (prefs.getBoolean("is_purchased", false) ||
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("is_subscribed", false)
            ) {
                return true
            }
            // The difference is at most a day when the free period started under 24 hours ago. It
            // is also at most a day when the stored time lies in the future, since the difference
            // is then negative.
            if (System.currentTimeMillis() -
                PreferenceManager.getDefaultSharedPreferences(context).getLong(
                    "free_remove_add_times",
                    -1L
                ) <= 86400000L
            ) {
                return true
            }
            // The package lookup runs only on the first call that gets this far. Later calls read
            // the cached 1 or 0, and the field is not synchronized, so two threads could both do
            // the lookup once.
            if (primeCheckState < 0) {
                val packageManager = context.packageManager
                return try {
                    packageManager.getPackageInfo("launcher.prime.test", PackageManager.GET_ACTIVITIES)
                    primeCheckState = 1
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    primeCheckState = 0
                    false
                }
            }
            return primeCheckState > 0
        }

        /**
         * Parses a ';'-separated list of flattened component names and skips empty pieces; for
         * example "a/.Main;;b/b.X" gives two entries and "" gives an empty list.
         * ComponentName.unflattenFromString returns null for a piece without '/', so the list can
         * contain nulls.
         */
        @JvmStatic
        fun parseComponentNames(str: String): ArrayList<ComponentName?> {
            val arrayList = ArrayList<ComponentName?>()
            if (str != "") {
                val strArray = str.split(";")
                for (i in strArray.indices) {
                    if (strArray[i] != "" && strArray[i] != ";") {
                        arrayList.add(ComponentName.unflattenFromString(strArray[i]))
                    }
                }
            }
            return arrayList
        }

        /**
         * Turns a stored recents string into at most 10 launchable activities. Each ';'-separated
         * entry is "package/class", with an optional "#serial" naming the user profile. Entries
         * from this app's own package are skipped. The first queried activity whose user and
         * component both match is added. An exception in any entry drops only that entry.
         */
        @JvmStatic
        fun parseRecentComponents(context: Context, recentComponents: String?): ArrayList<LauncherActivityInfo2> {
            val arrayList = ArrayList<LauncherActivityInfo2>()
            if (!TextUtils.isEmpty(recentComponents)) {
                for (s in recentComponents!!.split(";")) {
                    try {
                        // The text before the first '/' is the package name used to query
                        // activities; for "com.x/.Main#5" that is "com.x".
                        val split2 = s.split("/")
                        val indexOf = s.indexOf("#")
                        val componentName: ComponentName?
                        val user: UserHandleCompat
                        // With a '#' present, the text before it is the component, and the number
                        // after it is a user serial number that the user manager turns into a
                        // profile handle. A serial that is not a number throws, and the entry is
                        // skipped.
                        if (indexOf != -1) {
                            val unSerialCodeStr = s.substring(0, indexOf)
                            val serialNumber = java.lang.Long.valueOf(s.substring(indexOf + 1))
                            componentName = ComponentName.unflattenFromString(unSerialCodeStr)
                            val userManager = GeneralUtils.createSharedHelper(context)
                            user = UserHandleCompat.of(
                                userManager.userManager.getUserForSerialNumber(serialNumber)
                            )
                        } else {
                            // Without a serial the entry belongs to the current user.
                            componentName = ComponentName.unflattenFromString(s)
                            user = UserHandleCompat.myUser()
                        }
                        Arrays.hashCode(arrayOf(componentName, user))
                        // A string that does not parse gives a null component, and `!!` throws
                        // here; the catch below skips that entry.
                        if (context.packageName != componentName!!.packageName) {
                            val activityList = CommonUtils2.getInstance(context)
                                .queryItems(split2[0], user)!!
                            // Only the first match is taken, so an entry adds at most one
                            // activity.
                            for (i in 0 until activityList.size) {
                                val activityInfo = activityList.get(i) as LauncherActivityInfo2
                                if (user == activityInfo.getUser() &&
                                    componentName == activityInfo.getComponentName()
                                ) {
                                    arrayList.add(activityInfo)
                                    break
                                }
                            }
                            // The limit is checked only after entries from other packages, but
                            // since only those add items, the list never grows past 10.
                            if (arrayList.size >= 10) {
                                return arrayList
                            }
                        }
                    } catch (unused: Exception) {
                    }
                }
            }
            return arrayList
        }

        /**
         * Renders SVG data from the stream into a Picture of the given size using the AndroidSVG
         * library. Parse errors come back as an unchecked RuntimeException. The stream is not
         * closed here; the caller keeps ownership of it.
         */
        @JvmStatic
        fun loadSvg(stream: InputStream, width: Int, height: Int): Picture {
            try {
                return com.caverock.androidsvg.SVG.getFromInputStream(stream).renderToPicture(width, height)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        /**
         * Returns the manual brightness setting, or -1 when automatic brightness is on (mode 1,
         * the value setScreenBrightness writes for automatic) or when the value cannot be read. A
         * missing mode setting counts as manual, because mode stays 0.
         */
        @JvmStatic
        fun getScreenBrightness(context: Context): Int {
            Slog.log("brightness", "brightness")
            var mode = 0
            try {
                mode = Settings.System.getInt(context.contentResolver, "screen_brightness_mode")
                Slog.log("brightness", "brightness1_1: $mode")
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            var brightness = -1
            if (mode == 1) {
                return -1
            }
            try {
                // Returned as the system stores it, without any scaling.
                brightness = Settings.System.getInt(context.contentResolver, "screen_brightness")
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            Slog.log("brightness", "brightness1_2: $brightness")
            return brightness
        }

        /**
         * Stroke width for icon outlines, read from the launcher's own preference file; 1.0 when
         * the context is null or nothing is stored.
         */
        @JvmStatic
        fun getIconStrokeWidth(context: Context?): Float {
            if (context == null) {
                return 1.0f
            }
            val prefs = PrefsManager.getInstance(context)
            val prefName = PrefsManager.getPrefsName(context)
            // The file name comes from PrefsManager and the file is opened through the context the
            // manager holds, so this reads the same file that PrefsManager writes.
            val preferences = (prefs.context as Context).getSharedPreferences(prefName, Context.MODE_PRIVATE)
            return preferences.getFloat("icon_stroke_width", 1.0f)
        }

        /**
         * Returns the app's versionName, cached after the first successful lookup. Any error
         * during the lookup is swallowed, and "unknown" is returned and stored so the lookup is
         * tried again next time.
         */
        @JvmStatic
        fun getVersionName(context: Context): String? {
            val current = versionName
            if (current != null && current != "unknown") {
                return versionName
            }
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName
                }
            } catch (e: Throwable) {
            }
            // A package whose versionName attribute is not set gives null, which is turned into
            // "unknown" here.
            if (versionName == null) {
                versionName = "unknown"
            }
            return versionName
        }

        /**
         * Opens an app's details page in the store app first. If that cannot be started, it opens
         * the web page through any browser, and only when both fail does it show a toast.
         */
        @JvmStatic
        fun openMarketDetails(context: Context, packageName: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.setPackage("com.android.vending")
            // startActivitySafely already retries once without the store package, so three starts
            // can be tried in total before the toast.
            if (!startActivitySafely(context, intent)) {
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                intent.setPackage(null)
                if (!startActivitySafely(context, intent)) {
                    Toast.makeText(context, context.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Opens the given URI in the store app. startActivitySafely's own retry without the
         * package lets any other handler take it; if none exists, a toast is shown.
         */
        @JvmStatic
        fun openMarketUri(context: Context, uri: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.android.vending")
            intent.data = Uri.parse(uri)
            if (!startActivitySafely(context, intent)) {
                Toast.makeText(context, context.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Search the store for the query. It follows the same store-app, then web, then toast
         * fallback as openMarketDetails; the query is appended to the URI as given.
         */
        @JvmStatic
        fun searchMarket(context: Context, query: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://search?q=" + query)
            intent.setPackage("com.android.vending")
            if (!startActivitySafely(context, intent)) {
                intent.data = Uri.parse("https://play.google.com/store/apps/search?id=" + query)
                intent.setPackage(null)
                if (!startActivitySafely(context, intent)) {
                    Toast.makeText(context, context.getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Whether icon shapes are enabled, read from the launcher's preference file. The default
         * comes from the resource boolean, so a build variant can change it. A null context always
         * gives false.
         */
        @JvmStatic
        fun useIconShape(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val prefs = PrefsManager.getInstance(context)
            return prefs.getBoolean(
                PrefsManager.getPrefsName(context),
                "use_icon_shape",
                (prefs.context as Context).resources.getBoolean(R.bool.use_icon_shape)
            )
        }

        /**
         * Compose Density built from the context's display metrics and font scale.
         */
        @JvmStatic
        fun createDensity(context: Context): androidx.compose.ui.unit.Density {
            return androidx.compose.ui.unit.Density(context)
        }

        /**
         * Linear interpolation with fraction unclamped; for example lerp(10, 20, 0.25) = 0.25·20 +
         * 0.75·10 = 12.5. A fraction below 0 or above 1 extrapolates past the ends.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1.0f - fraction) * start
        }

        /**
         * Creates and compiles one shader of the given type and returns its handle. checkGlError
         * only logs GL error flags, so the handle is returned either way; pass it to createProgram
         * next.
         */
        @JvmStatic
        fun loadShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            checkGlError("glCompileShader")
            return shader
        }

        /**
         * Uploads a bitmap into a new GL texture and returns its handle. It must run on a thread
         * with a current GL context. The bitmap is only read; it is neither recycled nor kept.
         */
        @JvmStatic
        fun loadTexture(bitmap: Bitmap): Int {
            val textureHandle = IntArray(1)
            GLES20.glGenTextures(1, textureHandle, 0)
            checkGlError("glGenTextures")
            val handle = textureHandle[0]
            // Parameters and pixel data are only set when GL actually produced a texture name; a
            // zero handle skips to the error below.
            if (handle != 0) {
                GLES20.glBindTexture(3553, handle)
                GLES20.glTexParameteri(3553, 10242, 33071)
                GLES20.glTexParameteri(3553, 10243, 33071)
                GLES20.glTexParameteri(3553, 10241, 9729)
                GLES20.glTexParameteri(3553, 10240, 9729)
                // Uploads level 0 with the bitmap's own format and size, so no separate width or
                // height is needed.
                GLUtils.texImage2D(3553, 0, bitmap, 0)
                checkGlError("texImage2D")
            }
            val result = textureHandle[0]
            if (result != 0) {
                return result
            }
            // Handle 0 means glGenTextures failed, for example with no current context, and this
            // is turned into an exception instead of a handle that cannot be used.
            Log.e("GLUtil", "Error loading texture (empty texture handle)")
            throw RuntimeException("Error loading texture (empty texture handle).")
        }

        /**
         * Starts an activity and tells the Launcher about it. If the first try throws anything, it
         * tries once more with NEW_TASK and no package restriction. It returns false only when
         * that second try throws ActivityNotFoundException; other exceptions from it reach the
         * caller.
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent): Boolean {
            try {
                context.startActivity(intent)
                Launcher.onActivityStarted(context)
            } catch (e: Exception) {
                try {
                    // The caller's intent is changed in place. NEW_TASK covers starts from a
                    // non-activity context, and clearing the package lets any matching app handle
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage(null)
                    context.startActivity(intent)
                    Launcher.onActivityStarted(context)
                } catch (e1: ActivityNotFoundException) {
                    return false
                }
            }
            return true
        }

        /**
         * Builds a Compose Paragraph with no placeholders. constraints is the packed Long form of
         * Constraints.
         */
        @JvmStatic
        fun createParagraph(
            text: String,
            style: androidx.compose.ui.text.TextStyle,
            constraints: Long,
            density: androidx.compose.ui.unit.Density,
            fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
            spanStyles: List<androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>?,
            maxLines: Int,
            defaults: Int
        ): androidx.compose.ui.text.Paragraph {
            // When bit 0x20 of defaults is set, spanStyles is ignored and may be null. Otherwise
            // it must not be null, or `!!` throws.
            val spans = if (defaults and 0x20 != 0) emptyList() else spanStyles!!
            return androidx.compose.ui.text.Paragraph(
                text, style, androidx.compose.ui.unit.Constraints(constraints), density, fontResolver,
                spans, emptyList(), maxLines, false
            )
        }

        /**
         * Forwards to ComposeBridge, passing the Compose compiler's composer and changed-flags
         * through unchanged.
         */
        @JvmStatic
        fun subcomposeLayout(
            modifier: androidx.compose.ui.Modifier,
            content: Function2<*, *, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            ComposeBridge.subcomposeLayout(modifier, content, composer, changed)
        }

        /**
         * Opens an app's default launcher activity. It does nothing when the package has no launch
         * intent, and only logs if starting the activity fails.
         */
        @JvmStatic
        fun launchPackage(context: Context, packageName: String) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                // The flags replace whatever the system put on the intent, so it opens the way a
                // launcher tap does, reusing the app's task.
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                try {
                    context.startActivity(launchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Never throws: startComponent is told not to throw, and anything else, such as a failure
         * inside interceptLaunch, is caught and logged here.
         */
        @JvmStatic
        fun launchComponent(context: Context, component: ComponentName) {
            try {
                startComponent(context, component.packageName, component.className, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Launches a specific activity unless Launcher.interceptLaunch takes over the launch, in
         * which case nothing else happens. With throwOnFailure set, start errors reach the caller;
         * otherwise they are swallowed. The launch is recorded only after a start succeeds.
         */
        @JvmStatic
        fun startComponent(context: Context, packageName: String, className: String, throwOnFailure: Boolean) {
            if (!Launcher.interceptLaunch(context, ComponentName(packageName, className))) {
                val intent = createLaunchIntent(packageName, className)
                var component: ComponentName? = null
                if (throwOnFailure) {
                    context.startActivity(intent)
                    component = intent.component
                } else {
                    try {
                        context.startActivity(intent)
                        component = intent.component
                    } catch (e: Exception) {
                    }
                }
                // component stays null after a failed start, so failed launches are not counted.
                if (component != null) {
                    // Counts the launch in the favorites table, as the drawer does.
                    BackgroundExecutor.execute(DispatchRunnable(19, SharedStateHolder.getContextInstance(context), component))
                }
            }
        }

        /**
         * Forwards to ComposeBridge with the Compose compiler's parameters unchanged; the value
         * returned is the restored or newly created state.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: androidx.compose.runtime.saveable.Saver<*, *>?,
            init: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ): Any? {
            return ComposeBridge.rememberSaveable(inputs, saver, init, composer, changed, defaults)
        }

        /**
         * Copies floats into a direct buffer in native byte order, as GL vertex attributes need; 3
         * floats take 12 bytes. The position is set back to 0 so GL reads from the first value.
         */
        @JvmStatic
        fun createFloatBuffer(values: FloatArray): FloatBuffer {
            // Calling position through Buffer binds to the method every runtime has, not the
            // ByteBuffer/FloatBuffer override added in later JDKs.
            val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            (buffer as Buffer).position(0)
            buffer.put(values)
            (buffer as Buffer).position(0)
            return buffer
        }

        /**
         * Writes the brightness mode and level to system settings, which needs the app's
         * write-settings permission. With automatic set, only the mode changes and brightness is
         * ignored. Either way, observers of the brightness URI are notified.
         */
        @JvmStatic
        fun setScreenBrightness(resolver: ContentResolver, brightness: Int, automatic: Boolean) {
            Slog.log("brightness", "brightness5_1: $brightness, brightness5_2: $automatic")
            val uriFor = Settings.System.getUriFor("screen_brightness")
            if (automatic) {
                Slog.log("brightness", "brightness5_3")
                Settings.System.putInt(resolver, "screen_brightness_mode", 1)
                resolver.notifyChange(uriFor, null)
                return
            }
            Slog.log("brightness", "brightness5_4")
            // The mode is switched to manual before the level is written, and observers are told
            // after each step so they see the change straight away.
            Settings.System.putInt(resolver, "screen_brightness_mode", 0)
            resolver.notifyChange(uriFor, null)
            Settings.System.putInt(resolver, "screen_brightness", brightness)
            Slog.log("brightness", "brightness5_5: $uriFor")
            resolver.notifyChange(uriFor, null)
        }

        // Every sixth call, finishes the launcher when its package name is not one of the expected ones
        @JvmStatic
        fun verifyPackage(launcher: Launcher) {
            if (++checkCounter > 5) {
                // Dots are removed and the result reversed before it is compared with the fixed
                // literals, so a name passes only if it matches one of them exactly after that
                // change.
                val packageName = launcher.packageName.replace(".", "")
                val reversed = StringBuffer(packageName).reverse().toString()
                if (!TextUtils.equals(reversed, "rehcnualecinrehcnualmoc") && !TextUtils.equals(reversed, "loocrehcnual9etonmoc") &&
                    !TextUtils.equals(reversed, "loocrehcnual02smoc") && !TextUtils.equals(reversed, "loocrehcnualrmoc") &&
                    !TextUtils.equals(reversed, "loocrehcnualtmoc") && !TextUtils.equals(reversed, "loocrehcnuallexipmoc") &&
                    !TextUtils.equals(reversed, "loocrehcnualiumemoc") && !TextUtils.equals(reversed, "loocrehcnualimmoc") &&
                    !TextUtils.equals(reversed, "rehcnualloocmoc")
                ) {
                    // No literal matched: the launcher activity closes itself.
                    launcher.finish()
                }
                checkCounter = 0
            }
        }

        /**
         * Stores the shape name under internal_icon_shape in the launcher's preference file; a
         * null is passed on to PrefsManager as it is.
         */
        @JvmStatic
        fun setInternalIconShape(context: Context, shape: String?) {
            PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "internal_icon_shape", shape)
        }

        /**
         * Shows an interstitial or rewarded ad when possible: only in portrait (orientation other
         * than 2) and only when shouldHideAds returns false. A rotating queue picks the source.
         * Inside the launcher, a reward is offered through a countdown dialog and an interstitial
         * runs after a one-second loading view. Any other activity shows the ad at once.
         */
        @JvmStatic
        fun showInterstitialAd(activity: AppCompatActivity, position: String?, group: ViewGroup?) {
            val portrait = activity.resources.configuration.orientation != 2
            // In landscape the expression becomes `portrait`, which is false, so nothing is shown.
            if (if (portrait) !shouldHideAds(activity) else portrait) {
                val adManager = AdManager.getInstance(activity)
                val queue = adManager.adQueue
                // Alternates between the ad sources on each call
                val useAdmob = synchronized(queue) {
                    // An empty queue is filled with both sources. The one matching
                    // prioritySource's prefix goes first, so the first call after a refill uses
                    // it.
                    if (adManager.adQueue.size == 0) {
                        if (!TextUtils.isEmpty(adManager.prioritySource) && adManager.prioritySource.startsWith("admob")) {
                            adManager.adQueue.addFirst("admob")
                            adManager.adQueue.addLast("facebook")
                        } else {
                            adManager.adQueue.addFirst("facebook")
                            adManager.adQueue.addLast("admob")
                        }
                    }
                    if (isNotEmpty(adManager.adQueue)) {
                        // Head moves to the tail: the queue cycles A, B, A, B across calls, and
                        // the choice is whether the taken entry equals the first source literal.
                        val source = adManager.adQueue.poll() as String?
                        adManager.adQueue.addLast(source)
                        TextUtils.equals(source, "admob")
                    } else {
                        // Reached only if the queue is still empty, which makes the AdManager path
                        // the default.
                        true
                    }
                }
                var interstitial: AdItem? = null
                val showIronSource: Boolean
                val rewarded: AdItem?
                if (useAdmob) {
                    // AdManager path: try an interstitial first. For the "drawer" position, a
                    // reward interstitial is also looked up when there is no interstitial or it
                    // has no priority.
                    interstitial = AdManager.getInstance(activity).getInterstitial(activity)
                    if (TextUtils.equals(position, "drawer")) {
                        val priority = AdManager.getInstance(activity).hasInterstitialPriority()
                        if (interstitial == null || !priority) {
                            // While an OverlayDialog is showing, no reward is requested; instead
                            // the flag is cleared, so the next drawer call can ask for one again.
                            if (!OverlayDialog.showing) {
                                rewarded = AdManager.getInstance(activity).getRewardInterstitial(activity)
                            } else {
                                OverlayDialog.showing = false
                                rewarded = null
                            }
                        } else {
                            rewarded = null
                        }
                    } else {
                        rewarded = null
                    }
                    // Falls back to IronSource only when AdManager had nothing, the user is not
                    // premium to LevelPlayAdsManager, an interstitial is ready, and the placement
                    // is not capped.
                    if (interstitial == null && rewarded == null) {
                        LevelPlayAdsManager.getInstance()
                        showIronSource = !LevelPlayAdsManager.isPremium() &&
                            (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null))
                    } else {
                        showIronSource = false
                    }
                } else {
                    LevelPlayAdsManager.getInstance()
                    // IronSource-first path. After De Morgan this is: not premium, and ready, and
                    // not capped, the same test as above. When it fails, AdManager's interstitial
                    // and reward lookup runs as in the other branch.
                    showIronSource = !(LevelPlayAdsManager.isPremium() ||
                        (!IronSource.isInterstitialReady() || IronSource.isInterstitialPlacementCapped(null)))
                    if (!showIronSource) {
                        val admobInterstitial = AdManager.getInstance(activity).getInterstitial(activity)
                        var rewardedAd: AdItem? = null
                        if (TextUtils.equals(position, "drawer")) {
                            val priority = AdManager.getInstance(activity).hasInterstitialPriority()
                            if (admobInterstitial == null || !priority) {
                                if (!OverlayDialog.showing) {
                                    rewardedAd = AdManager.getInstance(activity).getRewardInterstitial(activity)
                                } else {
                                    OverlayDialog.showing = false
                                }
                            }
                        }
                        rewarded = rewardedAd
                        interstitial = admobInterstitial
                    } else {
                        rewarded = null
                    }
                }
                // Nothing to show from any source means the method returns without doing anything.
                if (interstitial != null || rewarded != null || showIronSource) {
                    // Outside the launcher there is no dialog or loading view. Ads show at once,
                    // and a reward found alone is not used on this path, so showAd then receives a
                    // null interstitial.
                    if (activity !is Launcher) {
                        LauncherStatics.prepareAdActivity(activity)
                        if (showIronSource) {
                            LevelPlayAdsManager.getInstance()
                            LevelPlayAdsManager.showInterstitial()
                            return
                        }
                        AdManager.getInstance(activity).showAd(interstitial, activity, group)
                        return
                    }
                    if (rewarded != null) {
                        // Reward path in the launcher: a dialog whose listener, a
                        // RewardAdLauncher, starts the rewarded ad. Both buttons clear the
                        // listener before dismissing, so it runs at most once.
                        val dialog = OverlayDialog(activity, R.style.HoloLightAlert)
                        dialog.mode = 2
                        dialog.setContentView(R.layout.reward_pending_dialog)
                        val title = dialog.findViewById<TextView>(R.id.title)
                        val summary = dialog.findViewById<TextView>(R.id.summary)
                        val summary1 = dialog.findViewById<TextView>(R.id.summary_1)
                        val laterButton: View? = dialog.findViewById<TextView>(R.id.reward_later)
                        // The "go" view is stored as the dialog's contentView so that the click
                        // handler below, and any other code reading that field, reach the same
                        // view.
                        dialog.contentView = dialog.findViewById(R.id.reward_goto)
                        val gotoButton = dialog.contentView
                        // "Later" drops the pending reward; "go" starts it at once instead of at the countdown's end
                        laterButton!!.setOnClickListener {
                            dialog.listener = null
                            dialog.dismiss()
                        }
                        gotoButton.setOnClickListener {
                            val action = dialog.listener
                            dialog.listener = null
                            dialog.dismiss()
                            action?.onClick(null)
                        }
                        dialog.textView = dialog.findViewById(R.id.summary_2)
                        // Alpha stays at 1 from start to end, so nothing changes on screen; the
                        // animator only serves as a timer. With a 1000 ms start delay and 2
                        // repeats of 1000 ms, it runs from 1 s to 4 s after start, and
                        // AnimatorDispatchListener receives its callbacks.
                        val animator = ObjectAnimator.ofFloat(dialog.textView, View.ALPHA, 1.0f, 1.0f)
                        animator.setDuration(1000L).addListener(AnimatorDispatchListener(dialog, 12))
                        animator.repeatCount = 2
                        animator.startDelay = 1000L
                        animator.interpolator = AccelerateInterpolator()
                        animator.start()
                        // The listener is set before show(), so a tap on "go" right away already
                        // has something to run.
                        dialog.listener = RewardAdLauncher(activity, rewarded)
                        dialog.show()
                        return
                    }
                    // Interstitial path in the launcher: a loading view covers the screen for one
                    // second, then the runnable hides it and shows whichever ad source was chosen.
                    val launcher: Launcher = activity
                    val interstitialLauncher = Runnable {
                        launcher.adLoadingView?.visibility = View.GONE
                        if (showIronSource) {
                            LevelPlayAdsManager.showInterstitial()
                        } else {
                            AdManager.getInstance(activity).showAd(interstitial, activity, group)
                        }
                    }
                    // The loading view is created once, on first use, and kept on the launcher.
                    // With no drag layer to hold it, the ad is not shown.
                    if (launcher.adLoadingView == null && launcher.dragLayer != null) {
                        val inflated = launcher.layoutInflater
                            .inflate(R.layout.chaye_ad_loading_layout, launcher.dragLayer, false) as ChayeAdLoadingView
                        launcher.adLoadingView = inflated
                        launcher.dragLayer.addView(inflated)
                    }
                    val loadingView = launcher.adLoadingView
                    if (loadingView != null) {
                        loadingView.runTask = interstitialLauncher
                        // The string is formatted with 0 and every '0' character is then removed,
                        // so the numeric placeholder vanishes from the label.
                        val message = loadingView.resources.getString(R.string.chaye_loading_sponsored, 0)
                            .replace("0", "")
                        loadingView.loadingText.setText(message)
                        // The delay gives the one-second "loading sponsored" pause. The view is
                        // made visible and raised at once, so it covers the screen until runTask
                        // hides it.
                        loadingView.postDelayed(loadingView.runTask, 1000L)
                        launcher.adLoadingView.visibility = View.VISIBLE
                        launcher.adLoadingView.bringToFront()
                        return
                    }
                }
            }
        }

        /**
         * Drains and logs every pending GL error flag for the operation named by op. GL can hold
         * several flags at once and returns 0 when none are left. It never throws, so callers
         * continue even after an error.
         */
        @JvmStatic
        fun checkGlError(op: String) {
            while (true) {
                val error = GLES20.glGetError()
                if (error == 0) {
                    return
                }
                Log.e("GLUtil", "$op: glError $error")
            }
        }

        /**
         * Opens the system battery-usage screen. Devices without that screen, or any start
         * failure, make it do nothing without any message.
         */
        @JvmStatic
        fun openBatteryUsage(context: Context) {
            try {
                val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * Crops the bitmap to a circle in a square output whose side is the shorter edge. A wide
         * image takes its horizontally centred square; a tall one takes its top square. For
         * example, 200×100 copies source x 50..150 into a 100×100 circle with radius 50.
         */
        @JvmStatic
        fun cropCircleBitmap(bitmap: Bitmap): Bitmap {
            var width = bitmap.width
            val height = bitmap.height
            val radius: Float
            val right: Float
            val left: Float
            val bottom: Float
            // Tall or square input: the source square is (0, 0, width, width), starting at the top
            // edge, and bottom doubles as the side length.
            if (width <= height) {
                radius = (width / 2).toFloat()
                right = width.toFloat()
                left = 0.0f
                bottom = right
            } else {
                radius = (height / 2).toFloat()
                left = ((width - height) / 2).toFloat()
                bottom = height.toFloat()
                right = width - left
                // From here on width holds the output side, which is the shorter edge, 100 in the
                // 200×100 example.
                width = height
            }
            val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val srcRect = Rect(left.toInt(), 0, right.toInt(), bottom.toInt())
            val dstRect = Rect(0, 0, bottom.toInt(), bottom.toInt())
            val dstRectF = RectF(dstRect)
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -12434878
            // A rounded rectangle with a corner radius of half the side is a circle. With an odd
            // side such as 101, integer division gives a radius of 50.
            canvas.drawRoundRect(dstRectF, radius, radius, paint)
            // SRC_IN keeps the bitmap only where the circle was drawn, using the circle's alpha,
            // so the circle's colour itself never shows.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
            // Detaches the canvas from the output before the bitmap is returned.
            canvas.setBitmap(null)
            return output
        }

        // Entries whose low word is set come first, the rest are ordered by the float in the high word
        @JvmStatic
        fun comparePackedEntries(first: Long, second: Long): Int {
            val firstFlag = if ((first and 0xffffffffL).toInt() != 0) 1 else 0
            if (firstFlag != (if ((0xffffffffL and second).toInt() != 0) 1 else 0)) {
                if (firstFlag != 0) {
                    return -1
                }
                return 1
            }
            return Math.signum(
                java.lang.Float.intBitsToFloat((first shr 32).toInt()) -
                    java.lang.Float.intBitsToFloat((second shr 32).toInt())
            ).toInt()
        }

        /**
         * Masks the bitmap's centred square with a circle, with an optional blurred edge, and
         * keeps the input's full size, leaving the area outside the circle transparent. For a
         * 300×300 input with blur, blurRadius is 10 and the circle radius is 150 - 5 = 145, so the
         * blur stays inside the bitmap.
         */
        @JvmStatic
        fun cropCircleWithBlur(bitmap: Bitmap, blur: Boolean): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            // The blur grows with width: 1/30 of it, 10 px at 300 px wide.
            val blurRadius = if (blur) width / 30.0f else 0.0f
            val srcRect = Rect()
            val dstRect = Rect()
            val radius: Float
            if (width <= height) {
                radius = width / 2.0f - blurRadius / 2.0f
                // The source and destination rectangles are the same centred square, so pixels are
                // copied without scaling.
                srcRect.set(0, (height - width) / 2, width, (height + width) / 2)
            } else {
                radius = height / 2.0f - blurRadius / 2.0f
                srcRect.set((width - height) / 2, 0, (width + height) / 2, height)
            }
            dstRect.set(srcRect)
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -16777216
            val path = Path()
            path.addCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, Path.Direction.CCW)
            if (blur) {
                // The blur applies only to the mask; it is removed before the bitmap is drawn, so
                // the image itself stays sharp and only its edge fades.
                paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            }
            canvas.drawPath(path, paint)
            paint.maskFilter = null
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
            canvas.setBitmap(null)
            return output
        }

        /**
         * Links the two shaders into a program and returns its handle. checkGlError only logs, so
         * link failures are not reported to the caller. Run loadShader for each stage first, on
         * the same GL context.
         */
        @JvmStatic
        fun createProgram(vertexShader: Int, fragmentShader: Int): Int {
            val program = GLES20.glCreateProgram()
            checkGlError("glCreateProgram")
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            checkGlError("glLinkProgram")
            // Deleting after linking only marks the shaders for deletion; GL frees them when the
            // program is deleted, so callers must not reuse these handles.
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            return program
        }

        /**
         * Takes the centred square of the shorter edge and scales it to size×size. For example,
         * 300×200 at size 100 copies source (50, 0, 250, 200) into 100×100.
         */
        @JvmStatic
        fun cropCenterSquare(bitmap: Bitmap, size: Int): Bitmap {
            val width = bitmap.width
            var height = bitmap.height
            val left: Int
            val top: Int
            // Wide image: height already equals the side of the square, and the horizontal offset
            // centres it.
            if (width > height) {
                left = (width - height) / 2
                top = 0
            } else {
                // Tall or square image: height is overwritten with width, so from here on it holds
                // the side of the square used by both branches.
                top = (height - width) / 2
                height = width
                left = 0
            }
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawBitmap(bitmap, Rect(left, top, left + height, height + top), Rect(0, 0, size, size), null)
            canvas.setBitmap(null)
            return output
        }

        /**
         * Reads the current value of a CompositionLocal from a modifier node through Compose's
         * node extension.
         */
        @JvmStatic
        fun currentValueOf(
            node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode,
            key: androidx.compose.runtime.CompositionLocal<*>
        ): Any? {
            return node.currentValueOf(key)
        }

        /**
         * True when all bits of flags are set in value; for example 0b1011 with 0b0011 is true,
         * with 0b0100 false, and flags 0 is always true.
         */
        @JvmStatic
        fun hasFlags(value: Int, flags: Int): Boolean {
            return (value and flags) == flags
        }

        // Fast cube root: bit-level first guess refined by two Newton steps
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            val estimate = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852
            )
            // Each step is x' = x - (x - v/x²)/3, a Newton update that drives x³ toward v. At v =
            // 8 and x = 2 the correction is zero, so a guess that is already right stays
            // unchanged.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

    }
}
