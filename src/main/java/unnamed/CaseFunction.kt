package unnamed

import java.io.File

/**
 * A background job of its target, picked by kind. Kind 6 (DecorationSectionView, on its own
 * thread): lists the downloaded Lottie decorations (the .json files of cacheDir/lottie_cache, in
 * name order, as AndroidUtils.getLottieCachePath numbers them after the built-in ones) and hands
 * their paths to the section on the main thread (DispatchRunnable kind 13).
 */
class CaseFunction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val view = target as DecorationSectionView
                val dir = File(view.context.cacheDir, "lottie_cache")
                val names = dir.listFiles(FileExtensionFilter(2))?.map { it.name }?.sorted() ?: emptyList()
                val paths = ArrayList<String>(names.map { File(dir, it).absolutePath })
                view.post(DispatchRunnable(13, view, paths))
            }
        }
    }
}
