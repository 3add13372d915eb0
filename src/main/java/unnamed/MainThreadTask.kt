package unnamed

/**
 * Work handed to the main looper by a background job; kind picks what is done with target and arg.
 * Kind 13 (TaskRunner kind 6): the downloaded Lottie animation paths are shown on a LottiePreviewView.
 */
class MainThreadTask(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as LottiePreviewView).setAnimationPaths(arg as List<String>)
        }
    }
}
