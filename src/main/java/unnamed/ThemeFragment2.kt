package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Background
import com.galnerel.edit.studio.views.PathView
import com.galnerel.edit.studio.views.SeekbarContainerView

/**
 * The icon studio's background-shape sheet ("BackgroundShapeBottomSheetFragment", opened by
 * BackgroundOptionsFragment's "Shape"): a row of the shapes (a tap runs ThemeClickListener2 kind 0,
 * which stores the shape's name on the background and applies the theme) and sliders for the
 * background's offset, rotation and size, which DispatchHolder's setFloat writes to the item being
 * edited. background must be set before the sheet is shown.
 */
class ThemeFragment2 : DimmedBottomSheetFragment() {
    lateinit var background: Background

    /** The shapes offered, in the order ThemeClickListener2 names them. */
    @JvmField
    val shapes: List<IconShape> = listOf(
        IconShape.NONE, IconShape.SQUARE, IconShape.SQUARE_SMALL_CORNER, IconShape.CIRCLE, IconShape.SQUIRCLE,
        IconShape.ROUND_SQUARE, IconShape.TEARDROP, IconShape.HEXAGON, IconShape.AMBER, IconShape.STAMP,
        IconShape.OCTAGON, IconShape.LEMON, IconShape.HIVE, IconShape.ROUND_PENTAGON, IconShape.ROUND_RECTANGLE,
        IconShape.HEART, IconShape.STAR, IconShape.SHAPE1, IconShape.SHAPE2, IconShape.SHAPE3, IconShape.SHAPE4,
        IconShape.SHAPE5, IconShape.SHAPE6, IconShape.SHAPE7, IconShape.SHAPE8, IconShape.SHAPE9, IconShape.SHAPE10,
        IconShape.SHAPE11, IconShape.SHAPE12, IconShape.SHAPE13, IconShape.SHAPE14, IconShape.SHAPE15,
        IconShape.BUTTERFLY, IconShape.CLOUD, IconShape.FIRE, IconShape.FRIED_EGG, IconShape.MILK, IconShape.MANGO,
        IconShape.SUGAR, IconShape.TOAST, IconShape.STAR_12, IconShape.FOUR_LEAF, IconShape.FLOWER_1,
        IconShape.FLOWER_2, IconShape.FLOWER_3, IconShape.FLOWER_4, IconShape.FLOWER_5, IconShape.FLOWER_6,
        IconShape.FLOWER_7, IconShape.FLOWER_8, IconShape.FLOWER_9, IconShape.FLOWER_10, IconShape.FLOWER_11,
        IconShape.FLOWER_12, IconShape.APPLE
    )

    /** The item the sliders change: the background itself. */
    fun getEditingItem(): Background = background

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // A tile is a fifth of the shorter screen side.
        val metrics = Resources.getSystem().displayMetrics
        val tile = Math.min(metrics.widthPixels, metrics.heightPixels) / 5
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = PathView(parent.context, null)
                view.layoutParams = RecyclerView.LayoutParams(tile, tile)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as PathView).setPath(shapes[position].getPath())
                holder.itemView.setOnClickListener(ThemeClickListener2(position, 0, this@ThemeFragment2))
            }

            override fun getItemCount(): Int = shapes.size
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tile))

        // Each slider starts at the background's value, mapped the inverse way of DispatchHolder's
        // setFloat: offsets (v - 50) / 100, angle v - 180, scale v / 100.
        val listener = DispatchHolder(this, 0)
        addSlider(root, "horizon_dist", "HORIZONTAL", 100, (background.offset.dx * 100f + 50f).toInt(), listener)
        addSlider(root, "vertical_dist", "VERTICAL", 100, (background.offset.dy * 100f + 50f).toInt(), listener)
        addSlider(root, "angle", "ANGLE", 360, (background.rotation + 180f).toInt(), listener)
        addSlider(root, "scale", "SCALE", 100, (background.size * 100f).toInt(), listener)
        return root
    }

    private fun addSlider(root: LinearLayout, type: String, title: String, max: Int, progress: Int, listener: FloatSetter) {
        val slider = SeekbarContainerView(root.context, null)
        slider.type = type
        slider.binding.title.text = title
        slider.binding.seekBar.max = max
        slider.binding.seekBar.progress = progress
        // Attached after the start value, so setting it does not write back.
        slider.onSeekbarChangeListener = listener
        root.addView(slider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
