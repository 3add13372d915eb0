/*
 * Zero-argument callback that seeks to the stored position, using the playback controller read
 * from expandState's layout info at call time.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SeekLambda(
    @JvmField val expandState: ExpandState,
    @JvmField val position: Long
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val playbackController: PlaybackController = expandState.getLayoutInfo().playbackController()
        playbackController.seekTo(position)

        return Unit
    }
}
