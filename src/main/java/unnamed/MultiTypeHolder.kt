/*
 * Serves many unrelated callback interfaces from one class: kind, fixed by the constructor, picks
 * the branch in callbacks that check it, and target holds the object acted on. Many callbacks cast
 * target without checking kind, so a holder only works for the callbacks that match what it holds.
 * Kind 9 rewinds a buffered stream and kind 19 a file descriptor. Kind 17 keeps counters in a
 * MutableStateFlow that increment bumps and collectInto streams.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.android.customization.model.mask.IconMaskOption
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.example.search.view.RippleView
import com.gallery.imageselector.ImageSelectorActivity
import com.lib.parallax.wallpaper.ParallaxPreviewActivity
import com.midelor.photoframe.CropPhotoActivity
import com.midelor.photoframe.NewCropPhotoActivity
import com.r.launcher.Launcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Objects

class MultiTypeHolder : PickResultListener, DataRewinder<Any>, RippleListener,
    FloatValueSink, ResultCallback2, ComponentMatcher, UpdateListener,
    InsetsListener, ScaleCallback, FloatSetter {
    /**
     * Set once by the constructor; onUriPicked, onSuccess, cleanup, rewindAndGet and toString
     * branch on it.
     */
    val kind: Int
    /**
     * Its expected type depends on kind or on which callback is called; a wrong type fails with
     * ClassCastException at the cast.
     */
    var target: Any?

    constructor(stream: InputStream, pool: ArrayPool) {
        kind = 9
        // Glide's pooled buffered stream; cleanup later gives its buffer back to the pool.
        val source = RecyclableBufferedInputStream(stream, pool)
        target = source
        // rewindAndGet can reset to this mark only while no more than 5 MiB have been read since
        // it.
        source.mark(5 * 1024 * 1024)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * target stays null, so any callback that casts it to a non-null type fails on this holder.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
        target = null
    }

    constructor(descriptor: ParcelFileDescriptor) {
        kind = 19
        target = descriptor
    }

    constructor(size: Int) {
        kind = 17
        // One counter per index, all starting at zero; increment and collectInto use this flow.
        target = MutableStateFlow<Any?>(IntArray(size))
    }

    private fun discardSuccess() {
    }

    private fun discardError(e: Throwable) {
    }

    private fun discardFailure(e: Throwable) {
    }

    private fun discardThrowable(e: Throwable) {
    }

    private fun discardList(list: List<*>) {
    }

    private fun discardItems(list: List<*>) {
    }

    private fun discardResults(list: List<*>) {
    }

    override fun cleanup() {
        // Only kind 9 holds a buffer to release; other kinds do nothing.
        when (kind) {
            9 -> (target as RecyclableBufferedInputStream).release()
        }
    }

    override fun onUriPicked(uri: Uri?) {
        // Kind 0 opens the frame crop screen for a result, kind 1 opens the plain crop screen, and
        // every other kind forwards the uri to the PhotoView's focus listener; a null uri does
        // nothing in any branch.
        when (kind) {
            0 -> {
                val widget = (target as ClickDispatcher4).target as FramePhotoView
                if (uri != null) {
                    val list = ArrayList<Uri>()
                    list.add(uri)
                    val intent = Intent(widget.mContext, NewCropPhotoActivity::class.java)
                    intent.putExtra("type_frame", "Frame14")
                    intent.putExtra("theme_frame", widget.style)
                    intent.putExtra("which_photo", widget.whichImage)
                    val selectMode = RahmenWidgetView.DEFAULT_MODE
                    intent.putExtra("is_select_images_uri", list)
                    val downloadUrl = widget.frameWidgetBean.download_url
                    // Takes the text between the last slash and the last dot, e.g. a/b/rose.zip
                    // gives rose; a url without a dot makes substring throw.
                    val name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."))
                    val file = File(File(widget.mContext.getExternalFilesDir(null), "res").absolutePath + "/frame_widget/" + name)
                    var absolutePath = File(
                        file,
                        StringUtils2.concat(StringBuilder(), widget.frameWidgetBean.frame_mask.get(0) as String, ".png")
                    ).absolutePath
                    val frameItemCrop = widget.frameWidgetBean.frame_item_crop
                    // The mask of the last slot without a cropped image wins.
                    for (integer in frameItemCrop.keys as Set<Int>) {
                        // Empty slots are found by identity with Uri.EMPTY; e.g. slots 0 set and 1
                        // and 2 empty, iterated in that order, pick frame_mask[2].
                        if (frameItemCrop.get(integer) === Uri.EMPTY) {
                            absolutePath = File(
                                file,
                                StringUtils2.concat(StringBuilder(), widget.frameWidgetBean.frame_mask.get(integer) as String, ".png")
                            ).absolutePath
                        }
                    }
                    intent.putExtra("mask_file", absolutePath)
                    // A background file is passed only when the frame has at most one size entry.
                    if (widget.frameWidgetBean.size.size <= 1) {
                        intent.putExtra("back_file", File(file, widget.frameWidgetBean.frame_back + ".png").absolutePath)
                    }
                    (widget.mContext as Activity).startActivityForResult(intent, 24317)
                }
            }
            1 -> {
                val widget = target as FramePhotoView
                val context = widget.mContext
                if (uri != null) {
                    val list = ArrayList<Uri>()
                    list.add(uri)
                    // Same extras as kind 0 but without mask and background files, and no result
                    // is requested.
                    val intent = Intent(context, CropPhotoActivity::class.java)
                    intent.putExtra("type_frame", "Frame14")
                    intent.putExtra("theme_frame", widget.style)
                    intent.putExtra("which_photo", widget.whichImage)
                    val selectMode = RahmenWidgetView.DEFAULT_MODE
                    intent.putExtra("is_select_images_uri", list)
                    context.startActivity(intent)
                }
            }
            else -> {
                if (uri != null) {
                    (target as PhotoView).focusListener.onImageSelectorResultCompat(uri)
                }
            }
        }
    }

    override fun onFilesPicked(list: List<*>?) {
    }

    override fun onRipple(view: RippleView) {
        (target as Launcher).onSearchRequested()
    }

    override fun rewindAndGet(): Any {
        return when (kind) {
            9 -> {
                val source = target as RecyclableBufferedInputStream
                source.reset()
                source
            }
            else -> rewindDescriptor()
        }
    }

    override fun setWidth2(scale: Float) {
        // Only the first icon mask option gets the scale before the options are reapplied; with no
        // options nothing happens.
        val controller = target as IconMaskSectionController
        val options = controller.options
        if (options.size > 0) {
            (options.get(0) as IconMaskOption).scale = scale
            IconMaskSectionController.applyOptions(controller)
        }
    }

    override fun getProgress(): Float {
        // The crop view starts at the launcher's wallpaper offset (0 left .. 1 right).
        return (target as WallpaperPickerActivity).wallpaperOffset
    }

    override fun onComponentAllowed(folderInfo: FolderInfo?, itemInfo: ItemInfo2?, name: ComponentName): Boolean {
        // Folder and item are ignored; a null target never matches, since name is non-null.
        return name == (target as ComponentName?)
    }

    override fun onUpdate(item: ItemEvent) {
        val activity = target as ImageSelectorActivity
        val selected = ImageSelectorActivity.selectedImages
        activity.selectFolder(item)
        activity.refreshImages()
    }

    override fun setHeight(f: Float) {
    }

    override fun setRadius2(f: Float) {
    }

    override fun computeFactor(point: Point, f: RectF): Float {
        // Int x over float width, e.g. 150 over 300 gives 0.5; a zero width gives Infinity, or NaN
        // when x is 0.
        return point.x / f.width()
    }

    /**
     * Never returns normally, since collecting a StateFlow ends only by cancellation or an
     * exception.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>): Nothing = (target as MutableStateFlow<Any?>).collect(collector)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bottom margin is 40 scaled by the system density plus the inset's bottom, e.g. density
        // 2.75 and bottom 48 give 110 + 48 = 158 px; the insets pass on unchanged.
        val bounds = insets.getInsets(2)
        ((target as ParallaxPreviewActivity).previewPanel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            (40.0f * Resources.getSystem().displayMetrics.density).toInt() + bounds.bottom
        return insets
    }

    override fun onError(e: Throwable) {
    }

    override fun onSuccess() {
        // Each branch reads the theme's enabled flag only when its dependency is set, then posts
        // it to the section view with this holder; every kind other than 4 and 5 treats target as
        // a BannerGrid.
        when (kind) {
            4 -> {
                val widget = target as IconBackManager
                if (widget.coordinator != null) {
                    val enabled = ThemeSettings.getInstance().forContext(widget.sectionView.context).isEnabled()
                    widget.sectionView.post(BooleanTaskRunnable(2, this, enabled))
                }
            }
            5 -> {
                val card = target as IconDecoratorPresenter
                if (card.dataSource != null) {
                    val enabled = ThemeSettings.getInstance().forContext(card.sectionView.context).isEnabled()
                    card.sectionView.post(BooleanTaskRunnable(4, this, enabled))
                }
            }
            else -> {
                val panel = target as BannerGrid
                if (panel.helper != null) {
                    val enabled = ThemeSettings.getInstance().forContext(panel.sectionView.context).isEnabled()
                    panel.sectionView.post(BooleanTaskRunnable(8, this, enabled))
                }
            }
        }
    }

    fun increment(indices: Set<Int>) {
        // Lock-free update: each attempt builds a fresh array, because a StateFlow compares values
        // by equality and an array changed in place would not count as a new value. compareAndSet
        // retries until no other writer got in between. Indices outside the array are ignored,
        // e.g. [0, 2, 5] with {1, 3} becomes [0, 3, 5].
        if (!indices.isEmpty()) {
            val state = target as MutableStateFlow<Any?>
            var value: Any?
            var updated: IntArray
            do {
                value = state.value
                val current = value as IntArray
                val length = current.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (indices.contains(i)) current[i] + 1 else current[i]
                }
            } while (!state.compareAndSet(value, updated))
        }
    }

    override fun setFloat(key: String, f: Float) {
        val editor = target as ThemeFragment2
        // Distances are shifted by 50 and divided by 100 (75 gives 0.25), angle is shifted by 180,
        // and scale is divided by 100 with a floor of 0.1 (5 gives 0.1, 150 gives 1.5); threshold
        // and unknown keys change nothing.
        when (key) {
            "vertical_dist" -> editor.getEditingItem().offset.dy = (f - 50.0f) / 100.0f
            "angle" -> editor.getEditingItem().rotation = f - 180.0f
            "scale" -> editor.getEditingItem().size = (f / 100.0f).coerceAtLeast(0.1f)
            "threshold_max", "threshold_min" -> {
            }
            "horizon_dist" -> editor.getEditingItem().offset.dx = (f - 50.0f) / 100.0f
        }
        Objects.toString(editor.getEditingItem())
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 25 shows its fragment, which may be null.
            25 -> {
                return super.toString() + "{fragment=" + (target as androidx.fragment.app.Fragment?) + "}"
            }
            else -> return super.toString()
        }
    }

    // Seeks the descriptor back to its start before handing it out again.
    @Throws(IOException::class)
    fun rewindDescriptor(): ParcelFileDescriptor {
        val descriptor = target as ParcelFileDescriptor
        try {
            // lseek reports errors as ErrnoException, which is wrapped so callers see only the
            // declared IOException.
            Os.lseek(descriptor.fileDescriptor, 0L, OsConstants.SEEK_SET)
            return descriptor
        } catch (e: ErrnoException) {
            throw IOException(e)
        }
    }

    /**
     * Static slots holding holder instances; nothing in this class reads or writes them.
     */
    companion object {
        @JvmField
        var cachedInstance: MultiTypeHolder? = null

        @JvmField
        var cachedFallback: MultiTypeHolder? = null
    }
}
