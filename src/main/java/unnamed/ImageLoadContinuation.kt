/*
 * Continuation frame for WidgetPhotoController.cropImage. It keeps the bitmap, uri, view, url and
 * request across suspension, and label holds the resume point with its sign bit marking a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImageLoadContinuation(
    @JvmField val owner: WidgetPhotoController,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var state: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var bitmap: Bitmap? = null
    @JvmField var uri: Uri? = null
    @JvmField var imageView: ImageView? = null
    @JvmField var url: String? = null
    @JvmField var request: ActivityResultLauncherWrapper? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        label = label or Int.MIN_VALUE
        // The owner is passed explicitly because cropImage is static. The null arguments carry no
        // new input, so the function restores its state from this frame.
        return WidgetPhotoController.cropImage(owner, null, null, null, null, null, this)
    }
}
