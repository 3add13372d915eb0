/*
 * Shows a list of decorations as icon tiles followed by one extra trailing tile, so getItemCount
 * is items.size + 1. The trailing position shows only firstImage. Each decoration tile loads its
 * picture from the host's icon pack manager, falls back to a file under icon_studio/decoration in
 * external files, and turns grey when disabled. selectedIndex picks the one tile that shows
 * secondImage and fourthImage. Taps go to AdapterClickListener and ThemeClickListener2, which
 * receive this adapter.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.galnerel.edit.studio.bean.Decoration
import com.r.launcher.cool.R

import java.io.File

class DecorationAdapter2(
    val host: DecorationConfigFragment,
    val context: Context,
    val items: MutableList<Decoration>,
    @JvmField val onItemClick: DecorationCallback,
    @JvmField val onItemLongClick: DecorationCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The position whose tile shows the selection overlays. The default of 0 selects the first
     * decoration.
     */
    @JvmField var selectedIndex: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val defaultStyle = ShapePreviewViewHolder.DEFAULT_STYLE
        val sr = DataBindingHelper.inflate(
            inflater, R.layout.lib_decoration_display_item, parent, false
        ) as ShapePreviewViewHolder
        return DecorationViewHolder(sr)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DecorationViewHolder
        val binding = holder.binding
        // The trailing position equals items.size and has no decoration, so picture loading is
        // skipped for it.
        if (position < items.size) {
            val decoration = items[position]
            val iconPackManager = host.iconPackManager
            val resources = context.resources
            val packageName = context.packageName
            val drawable = iconPackManager.loadDrawable(resources, packageName, decoration.name, null)
            // A null drawable gives a null bitmap, which triggers the file fallback below.
            var bitmap: Bitmap? = drawable?.toBitmap()
            // Fall back to a decoration file stored in the app's external files
            if (bitmap == null) {
                val externalFilesDir = context.getExternalFilesDir(null)
                val file = File(externalFilesDir?.absolutePath + "/icon_studio/decoration/" + decoration.name)
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.absolutePath)
                }
            }
            val img = binding.thirdImage
            img.setImageBitmap(bitmap)
            val disabled = !decoration.enabled
            // Saturation 0 draws a disabled decoration in grey. Enabled ones clear any filter left
            // over from a recycled holder.
            if (disabled) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                img.setColorFilter(ColorMatrixColorFilter(matrix))
            } else {
                img.clearColorFilter()
            }
        }
        val loading = position == selectedIndex
        binding.fourthImage.setVisibility(if (loading) View.VISIBLE else View.GONE)
        val isSelected = position == selectedIndex
        val selectImage = binding.secondImage
        val lastImage = binding.firstImage
        val normalImage = binding.thirdImage
        selectImage.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
        val showAdnImage = position == items.size
        // The trailing position hides the picture, the selection and fourthImage even when
        // selectedIndex equals items.size, and shows only firstImage.
        if (showAdnImage) {
            lastImage.setVisibility(View.VISIBLE)
            normalImage.setVisibility(View.GONE)
            selectImage.setVisibility(View.GONE)
            binding.fourthImage.setVisibility(View.GONE)
        } else {
            lastImage.setVisibility(View.GONE)
            normalImage.setVisibility(View.VISIBLE)
        }
        // Every bind replaces the listeners, so each listener holds the holder and position from
        // the latest bind.
        normalImage.setOnClickListener(AdapterClickListener(this, holder, 0))
        lastImage.setOnClickListener(AdapterClickListener(this, holder, 1))
        selectImage.setOnClickListener(ThemeClickListener2(
            position, 2, this
        ))
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }
}
