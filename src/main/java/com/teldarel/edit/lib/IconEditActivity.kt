package com.teldarel.edit.lib

import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R
import unnamed.BaseThemeHolder
import unnamed.CatalogAdapter
import unnamed.ClickDispatcher3
import unnamed.IconEditThemeHolder
import unnamed.IconShape
import unnamed.IndexedItem2
import unnamed.LauncherHelper2

/**
 * Edits one desktop icon's shape. Opened by IconEditTask (request 116) with extras "componentName",
 * "origin", "id" and "full_all_space"; the icon to edit comes in [sharedIcon]. The done button
 * (ClickDispatcher3 action 14) hands the preview back through [iconBitmap] and the
 * "icon_edit_response_action" broadcast.
 */
class IconEditActivity : AppCompatActivity() {

    /** The views the screen's helpers reach. */
    class Binding(
        @JvmField val previewImage: ImageView,
        @JvmField val iconList: RecyclerView,
        @JvmField val loadingView: View,
    )

    lateinit var binding: Binding

    @JvmField var iconId: Int = 0
    @JvmField var iconComponent: ComponentName? = null
    /** Cell size of the icon: 1x1 unless "full_all_space" asks for the whole space (guess). */
    @JvmField val iconSize = MutableLiveData<Int>()

    @JvmField val shapes = ArrayList<Any>()
    @JvmField var selectedShape: Any? = null
    @JvmField val icons = ArrayList<Any>()
    @JvmField val newIcons = ArrayList<Any>()
    @JvmField val allThemes = ArrayList<BaseThemeHolder>()
    @JvmField val loadedThemes = ArrayList<IconEditThemeHolder>()
    @JvmField var iconAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icon_edit)
        binding = Binding(
            findViewById(R.id.icon_edit_preview),
            findViewById(R.id.icon_edit_list),
            findViewById(R.id.icon_edit_loading),
        )
        iconId = intent.getIntExtra("id", 0)
        @Suppress("DEPRECATION")
        iconComponent = intent.getParcelableExtra("componentName")
        iconSize.value = if (intent.getBooleanExtra("full_all_space", false)) 8 else 1
        binding.previewImage.setImageBitmap(sharedIcon ?: @Suppress("DEPRECATION") intent.getParcelableExtra<Bitmap>("origin"))

        // Index 1 is a 1x1 shape (CatalogAdapter labels 2, 4 and 8 as 1x2, 2x1 and 2x2).
        for (shape in listOf(IconShape.SQUARE, IconShape.CIRCLE, IconShape.SQUIRCLE, IconShape.ROUND_SQUARE,
                IconShape.TEARDROP, IconShape.HEXAGON, IconShape.OCTAGON, IconShape.STAR, IconShape.HEART,
                IconShape.FOUR_LEAF, IconShape.CLOUD, IconShape.STAMP)) {
            shapes.add(IndexedItem2(1, shape))
        }
        selectedShape = shapes[0]
        val adapter = CatalogAdapter(this, this)
        iconAdapter = adapter
        binding.iconList.layoutManager = GridLayoutManager(this, 3)
        binding.iconList.adapter = adapter
        findViewById<View>(R.id.icon_edit_done).setOnClickListener(ClickDispatcher3(this, 14))
        finishLoading(this)
    }

    /** Side of a shape cell in px: 48dp (guess). */
    fun shapeIconSize(): Int = (resources.displayMetrics.density * 48).toInt()

    companion object {
        /** Fill colours of the shape cells: three for the first twelve, three after. */
        @JvmField val shapeColors = longArrayOf(0xFF4A90E2, 0xFF50C878, 0xFFF5A623, 0xFF9B59B6, 0xFFE74C3C, 0xFF1ABC9C)
        @JvmField var helper: LauncherHelper2? = null
        @JvmField var sharedIcon: Bitmap? = null
        @JvmField var iconBitmap: Bitmap? = null

        @JvmStatic
        fun finishLoading(activity: IconEditActivity) {
            activity.binding.loadingView.visibility = View.GONE
        }
    }
}
