/*
 * Maps short app keys, taken from image file names or a shortcut's bg name, to candidate package
 * lists and checks which candidates are installed through the host context's package manager.
 * resolveAppPackage and launchShortcutApp turn one key into an app launch or a Play Store page.
 * getRecommendedApps lists a directory's images, ranks the social and tool apps found there and
 * caches up to four keys per directory path. Installation checks run on Dispatchers.IO, so the
 * suspend functions must be called from a coroutine.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 处理包名解析与安装检测
 */
class WidgetPackageResolver(val hostView: ComposeWidgetView) {
    /**
     * Caches getRecommendedApps results by directory absolute path; an empty image listing is
     * never stored, so such a directory is listed again on every call.
     */
    val resolvedPackages = ConcurrentHashMap<String, List<String>>()

    // 解析首个已安装的包名，都未安装时返回首个候选
    suspend fun resolveAppPackage(packageName: String): String {
        // Keeps the text before the first dot, lowercased: "Camera.png" becomes "camera".
        val name = packageName.split(".")[0].lowercase()
        val map = buildPackageMap()
        // An unknown key yields an empty string, which launchShortcutApp treats as nothing to do.
        val packages = map[name] ?: return ""
        for (packageX in packages) {
            val isInstalled = withContext(Dispatchers.IO) {
                isAppInstalled(packageX)
            }
            if (isInstalled) return packageX
        }
        // Every list in the map is non-empty, so first() cannot fail; "clock" with neither package
        // installed returns com.android.deskclock.
        return packages.first()
    }

    /**
     * Opens the app a shortcut's bg name stands for, or its Play Store page when none of its
     * packages is installed. A name outside the package map does nothing.
     */
    suspend fun launchShortcutApp(bgName: String) {
        val packageName = resolveAppPackage(bgName)
        if (packageName.isEmpty()) return
        val context = hostView.getHostContext()
        // Null when the package is not installed or has no launcher activity; both cases fall back
        // to the store page.
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch == null) {
            openGooglePlayStore(packageName)
            return
        }
        // Android requires this flag when starting an activity from a context that is not an
        // Activity.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }

    // 打开谷歌商店
    fun openGooglePlayStore(packageName: String) {
        // startActivity throws ActivityNotFoundException when no Play Store app handles the market
        // URI; the failure is only logged.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
                `package` = "com.android.vending"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            hostView.getHostContext().startActivity(intent)
        } catch (e: Exception) {
            Log.e("ComposeWidgetView", "openGooglePlayStore: 跳转到谷歌商店失败: $packageName", e)
        }
    }

    // 构建包名映射
    fun buildPackageMap(): Map<String, List<String>> {
        // Returns a new map on every call; keys are lowercase, so lookups must lowercase first,
        // and each list's order is the order installation is checked.
        return mapOf(
            // 系统应用
            "clock" to listOf("com.android.deskclock", "com.coloros.alarmclock"),
            "browser" to listOf("com.android.browser", "com.heytap.browser"),
            "calculator" to listOf(
                "com.android.calculator2", "com.miui.calculator", "com.huawei.calculator",
                "com.honor.calculator", "com.coloros.calculator", "com.bbk.calculator", "com.sec.android.app.calculator"
            ),
            "camera" to listOf(
                "com.android.camera", "com.miui.camera", "com.huawei.camera", "com.honor.camera",
                "com.oplus.camera", "com.oppo.camera", "com.bbk.camera", "com.sec.android.app.camera"
            ),
            "contacts" to listOf("com.android.contacts"),
            "contracts" to listOf("com.android.contacts"),
            "downloads" to listOf("com.android.providers.downloads.ui", "com.android.providers.downloads"),
            "email" to listOf("com.android.email"),
            "gallery" to listOf(
                "com.android.gallery3d", "com.miui.gallery", "com.huawei.gallery", "com.honor.gallery",
                "com.coloros.gallery3d", "com.bbk.gallery", "com.sec.android.app.gallery3d"
            ),
            "settings" to listOf("com.android.settings"),
            "sms" to listOf("com.android.mms", "com.google.android.apps.messaging"),
            // 第三方应用
            "chrome" to listOf("com.android.chrome"),
            "facebook" to listOf("com.facebook.katana"),
            "gmail" to listOf("com.google.android.gm"),
            "play" to listOf("com.android.vending"),
            "instagram" to listOf("com.instagram.android"),
            "line" to listOf("jp.naver.line.android"),
            "pinterest" to listOf("com.pinterest"),
            "snapchat" to listOf("com.snapchat.android"),
            "spotify" to listOf("com.spotify.music"),
            "telegram" to listOf("org.telegram.messenger"),
            "tiktok" to listOf("com.tiktok.global", "com.zhiliaoapp.musically"),
            "twitter" to listOf("com.twitter.android"),
            "viber" to listOf("com.viber.voip"),
            "wechat" to listOf("com.tencent.mm"),
            "youtube" to listOf("com.google.android.youtube")
        )
    }

    // 通过包管理器检测应用是否已安装
    private fun isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a missing package; any exception counts
        // as not installed.
        return try {
            hostView.getHostContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    // 列出目录中的图片名
    suspend fun listImageNames(dir: java.io.File?): List<String> {
        val assetLoader = hostView.getAssetLoader()
        val names: List<String> = if (dir == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                assetLoader.listFileNames(dir)
            }
        }

        // A name passes only if its base is letters, digits or underscores followed by one or more
        // png, jpg or jpeg extensions in any case: "YouTube.png" gives "youtube", "clock.png.jpg"
        // gives "clock", "my-icon.png" is dropped.
        return names
            .filter { name ->
                Regex(
                    "^[a-zA-Z0-9_]+(\\.(png|jpg|jpeg))+$",
                    RegexOption.IGNORE_CASE
                ).matches(name)
            }
            .map { name ->
                val m = name.lowercase()
                when {
                    m.contains(".") -> m.split(".").first()
                    else -> m
                }
            }
    }

    // 判断映射中的任一包名是否已安装
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageMapping = buildPackageMap()
        // The key is used as given, without the split and lowercasing done in resolveAppPackage.
        val allowedPackages = packageMapping[packageName] ?: return false
        for (allowedPackage in allowedPackages) {
            val installed = withContext(Dispatchers.IO) {
                isAppInstalled(allowedPackage)
            }
            if (installed) return true
        }
        return false
    }

    // 结合预览推荐应用，并做包检查
    suspend fun getRecommendedApps(dir: java.io.File, fallbackPool: List<String>): List<String> {
        // A cached directory returns at once without listing its files again.
        resolvedPackages[dir.absolutePath]?.let { return it }
        val names = listImageNames(dir)

        val socialMedias = listOf("facebook", "instagram", "twitter", "youtube")
        val tools = listOf("clock", "camera", "contacts", "sms")

        val selectedPackages = mutableListOf<String>()
        if (names.isEmpty()) {
            // An empty listing returns the first four of the fallback pool and is not cached.
            return fallbackPool.take(4)
        }

        val socialCandidates = socialMedias.filter { it in names }
        val toolCandidates = tools.filter { it in names }
        val socialHits = socialCandidates.filter { isPackageInstalled(it) }
        val toolHits = toolCandidates.filter { isPackageInstalled(it) }

        selectedPackages.addAll(socialHits)
        // Tool hits fill only the slots left after the social hits, keeping at most four in total.
        selectedPackages.addAll(toolHits.take(4 - selectedPackages.size))

        val remaining = 4 - selectedPackages.size
        if (remaining > 0) {
            // Only uninstalled social candidates fill leftover slots; uninstalled tools are never
            // chosen. Images facebook, youtube, camera and clock with facebook, camera and clock
            // installed give [facebook, clock, camera, youtube], because order follows the fixed
            // lists.
            val rest = socialCandidates.filter { it !in socialHits }
            selectedPackages.addAll(rest.take(remaining))
        }

        val result = selectedPackages.take(4)
        resolvedPackages[dir.absolutePath] = result
        return result
    }
}
