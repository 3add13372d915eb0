/*
 * Runs several unrelated lists through one RecyclerView adapter. onCreateViewHolder,
 * onBindViewHolder and getItemCount each switch on manager and cast data and host to the types
 * that mode expects, so a constructor that doesn't match its mode fails at the first cast. Modes
 * 3, 4 and 5 make each item a page holding a nested RecyclerView, and getItemCount counts whole
 * grids of options for them. The other modes bind one entry per position. Mode 7 needs
 * onAttachedToRecyclerView to run before binding, because that call replaces host with the
 * RecyclerView whose width sizes the feature images.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.collection.dalnorio.customview.BackgroundSectionView
import com.teldarel.edit.lib.IconEditActivity
import com.r.launcher.cool.R
import com.r.prime.PrimeCloseAdActivity

import java.io.File
import java.util.ArrayList

/**
 * One adapter whose layouts, binding and item count are all chosen by manager. Each constructor
 * fixes the mode and decides what data and host hold. Branches 0 to 6 are explicit, and
 * every other value (7 included) takes the else branch, which expects a PrimeCloseAdActivity
 * data.
 */
class CatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the mode's source object, which every branch casts without checking: a section view or
     * controller, an item list, the icon editing activity or the prime activity.
     */
    @JvmField
    var data: Any? = null


    /**
     * Holds a Fragment in mode 1 and a LayoutInflater in mode 2. The (source, context, type)
     * constructor puts a Context here, and mode 7 replaces it with the attached RecyclerView.
     */
    @JvmField
    var host: Any? = null

    val manager: Int

    /**
     * Host stays null until onAttachedToRecyclerView stores the RecyclerView.
     */
    constructor(activity: PrimeCloseAdActivity) {
        manager = 7
        data = activity
    }

    /**
     * Leaves data and host null. Mode 6 casts data to ArrayList in getItemCount and binds
     * Bitmap entries, so it must be assigned before use.
     */
    constructor(): super() {
        manager = 6
    }

    /**
     * Mode 1: hasEmojiGif reaches the fragment's activity through host, and binding reads items as
     * PackageInfoBean entries.
     */
    constructor(fragment: androidx.fragment.app.Fragment, items: List<Any>?) {
        manager = 1
        host = fragment
        data = items
    }

    /**
     * Accepts any mode through type. Binding expects data to be a BackgroundSectionView,
     * IconMaskSectionController, IconPackSectionController2 or BannerGrid for modes 0, 3, 4 and 5,
     * with host as the Context.
     */
    constructor(source: Any, context: Context, type: Int) {
        manager = type
        data = source
        host = context
    }

    /**
     * Stores an inflater, not a context, because mode 2 casts host to LayoutInflater when
     * creating holders.
     */
    constructor(icon: IconEditActivity, context: IconEditActivity) {
        manager = 2
        data = icon
        val layout: LayoutInflater = LayoutInflater.from(context)
        host = layout
    }


    /**
     * Lists the .EmojiGif folder under the fragment's app-specific external files directory and
     * returns true only for a file named path plus ".GIF" or ".gif". Other letter cases don't
     * match. For example, path "smile" matches smile.gif. It returns false when the fragment has
     * no activity, when that directory is unavailable, or when listFiles returns null. It runs on
     * every mode 1 bind.
     */
    fun hasEmojiGif(path: String): Boolean {
        val activity = (host as androidx.fragment.app.Fragment).activity ?: return false

        val name = activity.getExternalFilesDir(null) ?: return false

        var names: ArrayList<String>? = null

        val dir = File(name.path + "/.EmojiGif/")

        val files = dir.listFiles()

        if (files != null) {
            names = ArrayList()
            for (i in files.indices)
                names.add(files[i].name)
        }

        if (names != null) {
            for ( name in names) {
                if (("$path.GIF" == name) || ("$path.gif" == name)) return true
            }
        }
        return false
    }

    /**
     * Only mode 7 overwrites host, because its binding casts host to RecyclerView to measure it.
     */
    override fun onAttachedToRecyclerView(rw: RecyclerView) {
        when(manager){
            7 -> {
                super.onAttachedToRecyclerView(rw)
                host = rw
            }
            else -> super.onAttachedToRecyclerView(rw)
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when(manager) {
                0 -> {
                    val inflate = LayoutInflater.from((data as BackgroundSectionView).context)
                        .inflate(R.layout.edititem_bg_item, parent, false)
                    val aqq: PhotoViewHolder = PhotoViewHolder(inflate)
                    aqq.thumbnail = inflate.findViewById(R.id.bg_item_old)
                    aqq.badge = inflate.findViewById(R.id.bg_item_selected)
                    aqq.title = inflate.findViewById(R.id.bg_item_tv)
                    return aqq

                }

                1 -> {
                    // The view is inflated without a parent, so the layout params on the XML root
                    // are not applied.
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_emoji, null)
                    val qVar = EmojiHolder(inflate)
                    qVar.view = inflate
                    qVar.setEmojiView(inflate.findViewById(R.id.emoji))
                    qVar.setPlayView(inflate.findViewById(R.id.play))
                    qVar.setDownloadView(inflate.findViewById(R.id.download))
                    inflate.findViewById<View>(R.id.progress_bg) as RelativeLayout
                    inflate.findViewById<View>(R.id.progress) as ProgressBar
                    // The listener is set once per holder here, not on each bind.
                    inflate.setOnClickListener(
                        ClickListener(
                            8,
                            this,
                            qVar
                        )
                    )
                    return qVar
                }
                2 -> {
                    // host must be the LayoutInflater stored by the IconEditActivity constructor.
                    val create: ShapeItemBinding =
                        ShapeItemBinding.inflate(host as LayoutInflater, parent, false)
                    return ShapeHolder(java.util.Objects.requireNonNull<ShapeItemBinding>(create))
                }

                3 -> {
                    // Modes 3, 4 and 5 inflate the same layout, whose root is a RecyclerView, so
                    // each adapter item is a whole page with its own nested grid.
                    var simpleRecycleview1 : RecyclerView = LayoutInflater.from(host as Context?)
                        .inflate(R.layout.simple_recycleview, parent, false) as RecyclerView
                    var recyclerItemHolder: RecyclerItemHolder =
                        RecyclerItemHolder(simpleRecycleview1)
                    recyclerItemHolder.recycler = simpleRecycleview1
                    return recyclerItemHolder

                }

                4 -> {
                    val simpleRecycleview2 : RecyclerView = LayoutInflater.from(host as Context?)
                        .inflate(R.layout.simple_recycleview, parent, false) as RecyclerView
                    var recyclerItemHolder2: RecyclerItemHolderAlt =
                        RecyclerItemHolderAlt(simpleRecycleview2)
                    recyclerItemHolder2.recycler = simpleRecycleview2
                    return recyclerItemHolder2
                }

                5 -> {
                    val simpleRecycleview3 : RecyclerView = LayoutInflater.from(host as Context?)
                        .inflate(R.layout.simple_recycleview, parent, false) as RecyclerView
                    var bannerHolder: BannerHolder = BannerHolder(simpleRecycleview3)
                    bannerHolder.recyclerView = simpleRecycleview3
                    return bannerHolder
                }

                6 -> {
                    val photoLayout : View = LayoutInflater.from(host as Context?)
                        .inflate(R.layout.item_photo_layout, parent, false)
                    val previewViewHolder =PreviewViewHolder(photoLayout)
                    previewViewHolder.iconView  = photoLayout.findViewById<ImageView>(R.id.photo)
                    return previewViewHolder
                }

                else -> {
                    // Needs data to be a PrimeCloseAdActivity so the inflater has a context.
                    val inflate2 = DataBindingUtil.inflate<AbstractFeatureBinding>(
                        LayoutInflater.from(data as PrimeCloseAdActivity),
                        R.layout.prime_feature_item,
                        null as ViewGroup?,
                        false
                    )
                    return PrimeFeatureHolder(inflate2)
                }

            }
    }

    /**
     * Each branch assumes the holder type built by the matching onCreateViewHolder branch.
     */
    override fun onBindViewHolder(cc: RecyclerView.ViewHolder, position: Int){
        when(manager) {
            0 -> {
                // Mode 0 needs both a Context here and a BackgroundSectionView in data, which
                // only the (data, context, type) constructor supplies.
                var c: Context = host as Context
                val bgSectionView = data as BackgroundSectionView

                // Hides the badge at the start of every bind so that a recycled holder drops an
                // earlier selection. It may be shown again further down.
                val thumbId = (cc as PhotoViewHolder).badge!!.also { it.visibility = View.GONE }

                var thumbnail = cc.thumbnail
                val colorDrawable = ColorDrawable(-591879)
                thumbnail!!.setImageDrawable(colorDrawable)

                var layoutparm = cc.itemView.layoutParams
                if (layoutparm == null)
                    layoutparm = ViewGroup.LayoutParams(
                        bgSectionView.resources.getDimension(R.dimen.dp_40).toInt(),
                        bgSectionView.resources.getDimension(R.dimen.dp_40).toInt()
                    )
                // Resets the width to the dp_40 dimension on each bind, truncated from Float to
                // Int.
                layoutparm.width = bgSectionView.resources.getDimension(R.dimen.dp_40).toInt()
                val isInit = bgSectionView.isInitialized
                // Which index counts as special depends on isInitialized: 50 when true and 52 when
                // false. The same test picks the oval outline further down.
                if (isInit && position == 50 || !isInit && position == 52) {
                    thumbId.setColorFilter(-16777216)
                } else {
                    thumbId.setColorFilter(null as ColorFilter?)
                }
                cc.title!!.visibility = View.GONE
                val getval = bgSectionView.backgroundResIds
                // Entries must be boxed Ints. This resource id, not the position, keys the cache
                // and the load task.
                val bgResID = (getval[position] as Int)
                cc.position = bgResID
                val pos = bgResID

                // A recycled holder can still reference a task started for an earlier resource.
                // That task is cancelled and dropped so that the holder keeps only the newest one.
                if(cc.item != null){
                    cc.item?.cancel(true)
                    cc.item = null as ThumbnailLoadTask?
                }

                // cache key combines the resource id with the thumbnail size
               val getSize = bgSectionView.resources.getDimensionPixelSize(R.dimen.dp_40).toLong()
                val resPath = pos
                // Example: resource id 5 and a size of 40 pixels give 5 shl 16 = 327680, and
                // 327680 or 40 = 327720. The high bits are zero, so the key is 327720. The xor
                // folds any bits above 32 into the Int. Sizes below 65536 keep the two parts from
                // overlapping.
                val shifter = (resPath.toLong() shl 16)
                val hash = shifter or getSize
                val hashCode = (hash xor (hash ushr 32)).toInt()
                val cache = bgSectionView.bitmapCache

                // On a hit the cached bitmap shows at once. On a miss the row shows the
                // placeholder fill and a ThumbnailLoadTask starts with the resource id.
                val cachedBitmap = cache.get(hashCode)

                if(cachedBitmap != null){
                    thumbnail.setImageBitmap(cachedBitmap as Bitmap?)
                }
                else{
                    val color = -591879
                    val drawable = ColorDrawable(color)
                    thumbnail.setImageDrawable(drawable)
                    var value = ThumbnailLoadTask(cc,bgSectionView)
                    cc.item = value
                    value.execute(pos)
                }

                // Position 0 is skipped, so its badge stays hidden whatever selectedIndex holds.
                if(position != 0)
                    thumbId.visibility = if((bgSectionView.selectedIndex == position)) View.VISIBLE else View.GONE
                val limit = bgSectionView.isInitialized
                if(limit && position == 50 || !limit && position == 52 ){
                    // The stroked oval uses the gray_shallow color and the dp_7 pixel width. Every
                    // other row clears the background, so a recycled view doesn't keep the oval.
                    val gp = ShapeDrawable(OvalShape())
                    val colorId = ContextCompat.getColor(c,R.color.gray_shallow)
                    gp.paint.color = colorId
                    val resId = c.resources.getDimensionPixelSize(R.dimen.dp_7)
                    gp.paint.strokeWidth = resId.toFloat()
                    gp.paint.style = Paint.Style.STROKE
                    thumbnail.background = gp
                } else {
                    thumbnail.background = null
                }
                // The listener is replaced on every bind so that it carries the current position.
                // Mode 6 passes 9 where this passes 0.
                cc.itemView.setOnClickListener(ClickDispatcher4(position, 0, this@CatalogAdapter))
            }

            1 -> {
                var el = cc as EmojiHolder
                // Unchecked cast, so each element must be a PackageInfoBean. fourth is the image source
                // and first is the GIF base name.
                val items = data as List<PackageInfoBean>
                val emSelection = items[position]
                val emFile: String = emSelection.fourth
                val emjView: ImageView? = el.getEmojiView()
                val downloadView: ImageView? = el.getDownloadView()
                val playView: ImageView? = el.getPlayView()
                Glide.with(emjView!!).load(emFile).into(el.getEmojiView()!!)
                // The GIF check uses first, while the image loaded above comes from fourth.
                if (hasEmojiGif(items[position].first)) {
                    // Exactly one of play and download is visible. INVISIBLE keeps the space of
                    // the hidden one.
                    playView!!.visibility = View.VISIBLE
                    downloadView!!.visibility = View.INVISIBLE
                }
                else {
                    downloadView!!.visibility = View.VISIBLE
                    playView!!.visibility = View.INVISIBLE
                }
            }
            2 -> {
                var cst = cc as ShapeHolder
                // The color index is position mod 3, plus 3 from position 12 on. Position 4 uses
                // index 1 and position 13 uses index 4, so shapeColors needs at least six entries.
                val iconActivity = data as IconEditActivity
                // color selection
                var baseColor = IconEditActivity.shapeColors[(position%3 + if (position >= 12) 3 else 0)]
                val bindingInfo = cst.getBinding()!!
                var imgView = bindingInfo.shapeImage
                // Entries must be IndexedItem2. payload.shape gives the path, and index picks the
                // size label further down.
                val iconStack = iconActivity.shapes[position] as IndexedItem2
                var backupShape = iconStack.payload.shape.getPath()

                var state_list_drawable = StateListDrawable()
                var mArea = iconActivity.shapeIconSize();
                var bckg = iconActivity.shapeIconSize();
                var bckgConfig = Bitmap.Config.ARGB_8888
                var mbitmap : Bitmap  = Bitmap.createBitmap(mArea,bckg,bckgConfig)

                val drawingCanvas = Canvas(mbitmap)
                var p5 = Paint(5)
                p5.color = baseColor.toInt()
                val m = Matrix()
                // Scaling by (size - 36) / 100 and then shifting by 18 maps path coordinates 0 to
                // 100 onto 18 to size - 18. With a size of 136 the scale is 1.0 and the path spans
                // 18 to 118.
                m.setScale((iconActivity.shapeIconSize() - 36)/100f, (iconActivity.shapeIconSize() - 36)/100f)
                m.postTranslate(18.0f, 18.0f)

                val path = Path()
                path.addPath(backupShape,m)
                val res = iconActivity.resources
                val drawable_drawing =  res.getDrawable(R.drawable.icon_shape_base_bg, null)

                drawable_drawing.bounds =
                    Rect(0, 0, iconActivity.shapeIconSize(), iconActivity.shapeIconSize())
                drawable_drawing.draw(drawingCanvas)
                drawingCanvas.drawPath(path, p5)

                bckg = iconActivity.shapeIconSize();
                bckgConfig = Bitmap.Config.ARGB_8888
                val mIcon = Bitmap.createBitmap(bckg, bckg, bckgConfig)

                // The same canvas is pointed at a second bitmap. The selected image repeats the
                // drawing with the same path and paint, over the select background instead of the
                // base one.
                drawingCanvas.setBitmap(mIcon)


                var baseLam = iconActivity.resources.getDrawable(R.drawable.icon_shape_base_select_bg, null)
                baseLam.bounds = Rect(0, 0, iconActivity.shapeIconSize(), iconActivity.shapeIconSize())
                baseLam.draw(drawingCanvas)
                drawingCanvas.drawPath(path, p5)

                // The selected state must be added first: StateListDrawable uses the first state
                // set that matches, and the empty set added next matches every state.
                state_list_drawable.addState(intArrayOf(android.R.attr.state_selected),BitmapDrawable(mIcon))
                state_list_drawable.addState(intArrayOf(),BitmapDrawable(mbitmap))

                imgView.setImageDrawable(state_list_drawable)

                bindingInfo.shapeImage.isSelected = (iconActivity.selectedShape == iconActivity.shapes.get(position))

                iconActivity.selectedShape == iconActivity.shapes.get(position)

                (iconActivity.selectedShape).toString()

                val sizeText = bindingInfo.sizeText
                val resId: Int
                // Index 2, 4 and 8 pick the 1x2, 2x1 and 2x2 labels. Any other index gets 1x1.
                when ((iconActivity.shapes.get(position) as IndexedItem2).index) {
                    2 -> resId = R.string.shape_size_1x2
                    4 -> resId = R.string.shape_size_2x1
                    8 -> resId = R.string.shape_size_2x2
                    else -> resId = R.string.shape_size_1x1
                }
                sizeText.setText(resId)

                val bindingInfo2 = cst.getBinding()
                bindingInfo2!!.clickTarget.setOnClickListener(ItemActionListener(iconActivity,position,cst,this@CatalogAdapter, 3))

            }

            3 -> {
                var hrd = cc as RecyclerItemHolder
                val context = host as Context
                val dm = context.resources.displayMetrics
                // Each bind builds a new ModeAdapter and gives it this adapter position, which is
                // the page index counted in getItemCount.
                val bg = data as IconMaskSectionController
                val modeadapter = ModeAdapter(bg,context,dm)
                modeadapter.position = position
                // Decorations stay on a recycled RecyclerView, so one is added only when none
                // exists, to avoid stacking them.
                if (hrd.recycler!!.itemDecorationCount == 0)
                    hrd.recycler!!.addItemDecoration(PageItemDecoration(this,dm))
                hrd.recycler!!.adapter = modeadapter
                // Orientation 1 is vertical. The span count is the same columnCount that
                // getItemCount uses for paging.
                val lm = GridLayoutManager(context, bg.columnCount, 1, false)
                hrd.recycler!!.layoutManager = lm
            }

            4 -> {
                var alt = cc as RecyclerItemHolderAlt
                // The page is the adapter position, one for each group of 8 counted in
                // getItemCount, although the span here is 4.
                val pack = IconPackEditAdapter(data as IconPackSectionController2,host as Context)
                pack.page = position
                alt.recycler!!.adapter = pack
                alt.recycler!!.layoutManager = GridLayoutManager(host as Context, 4, 1, false)
            }

            5 -> {
                var bn = cc as BannerHolder
                val grid = data as BannerGrid
                // Unlike mode 3, this branch passes no display metrics and adds no decoration.
                val adapter = ModeAdapter(grid, host as Context)
                adapter.position = position
                bn.recyclerView!!.adapter = adapter
                bn.recyclerView!!.layoutManager = GridLayoutManager(host as Context, grid.columnCount, 1, false)
            }

            6 -> {
                var pw = cc as PreviewViewHolder
                // Unchecked cast, so data must be an ArrayList of Bitmaps.
                val arrayList = data as ArrayList<Bitmap>
                val bitmap = arrayList[position]
                pw.iconView!!.setImageBitmap(bitmap)
                pw.iconView!!.setOnClickListener(ClickDispatcher4(position,9, this@CatalogAdapter))
            }

            else -> {
                var pf = cc as PrimeFeatureHolder
                val binding = pf.binding!!
                val textView: TextView = binding.featureTv
                // Titles and images are parallel arrays read by position. featureTitleIds sets the
                // count, so featureImageIds must be at least as long.
                val primeFeatureTitleIds = data as PrimeCloseAdActivity
                val title: Int = primeFeatureTitleIds.featureTitleIds[position]
                textView.setText(title)
                val primeFeatureImageView: ImageView = binding.featureIv
                var primeLayoutParam = primeFeatureImageView.layoutParams
                val recyclerView = host as RecyclerView
                // The width fits 2.2 images after removing spacingPx from each side, and the
                // height is 1.78 times the width. A 1080-pixel list with spacing 30 gives (1080 -
                // 60) / 2.2 = 463, and 463 * 1.78 = 824.
                val measuredWidth =
                    ((recyclerView.measuredWidth - (primeFeatureTitleIds.spacingPx * 2)) / 2.2).toInt()
                val imageHeight = (measuredWidth * 1.78f).toInt()
                if (primeLayoutParam == null) {
                    primeLayoutParam = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                primeLayoutParam.width = measuredWidth
                primeLayoutParam.height = imageHeight
                binding.featureIv.setImageResource(primeFeatureTitleIds.featureImageIds[position])            }
        }
    }


    /**
     * Modes 3, 4 and 5 count pages; the other modes count entries.
     */
    override fun getItemCount(): Int {
        return when(manager){
            0 -> (data as BackgroundSectionView).backgroundResIds.size
            1 -> (data as List<*>).size

            2 -> (data as IconEditActivity).shapes.size

            3 -> {
                // If columnCount times rowCount is 0, the integer division throws. Ten options in
                // a 3 by 2 grid give 10 / 6 = 1 full page plus 1 for the 4 left over, so 2 pages.
                // No options give 0 pages.
                val items = data as IconMaskSectionController
                items.let {
                    val options = it.options

                    // one page per full grid, plus one for the remainder
                    (options.size / (it.columnCount * it.rowCount)).let { pages ->
                            if (options.size % (it.columnCount * it.rowCount) > 0) {
                                pages.plus(
                                    1
                                )
                            } else pages
                        }
                    }
            }
                // Pages hold 8 options each: 17 options give 2 full pages plus 1 for the one left
                // over, so 3.
                4 -> (data as IconPackSectionController2).options.let {
                            (it.size / 8).let { pages ->
                                if (it.size % 8 > 0) {
                                    pages.plus(1)
                                } else pages
                            }
                        }

                5 -> (data as BannerGrid).let {
                    val options = it.options
                    (options.size / (it.rowCount * it.columnCount)).let { pages ->
                        if (options.size % (it.columnCount * it.rowCount) > 0) {
                            pages.plus(1)
                        } else pages
                    }
            }

            6 -> (data as ArrayList<*>).size

            else -> (data as PrimeCloseAdActivity).featureTitleIds.size
             }

    }
}
