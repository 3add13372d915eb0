/*
 * Serves as one RecyclerView adapter for many unrelated lists, and the viewType fixed at
 * construction, not the item, picks which behaviour every override follows. The owner object
 * supplies the data and the context: each branch casts it to the host type that branch expects and
 * reads that host's lists, sizes and selection state, while some branches read static lists held
 * on other classes instead. getItemCount, onCreateViewHolder and onBindViewHolder must take the
 * same branch, because the holder built in one branch is cast back to that same holder type in the
 * matching bind branch. Clicks go to listener objects that receive this adapter or the owner, a
 * position or item, and a small integer action code.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.customization.model.color.PageGridLayoutManager
import com.android.wallpaper.widget.PageIndicator
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.collection.widgetbox.AppNotificationActivity
import com.collection.dalnorio.customview.BorderSectionView
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.customview.LaminationSectionView
import com.collection.dalnorio.customview.ShapeView
import com.example.search.CardManager
import com.gallery.imageselector.CropBitmapItem
import com.gallery.imageselector.ImageSelectorActivity
import com.gallery.imageselector.VideoSelectorActivity
import com.gallery.imageselector.entry.Image
import com.galnerel.edit.studio.views.PathView
import com.welrovan.lib.theme.WallpaperLocalView
import com.welrovan.select.activities.ChoseAppsActivity
import com.lib.liveeffect.PictureEffectSettingActivity
import com.midelor.photoframe.SelectRahmenActivity
import com.r.kkwidget.clock.ClockSettingActivity
import com.r.launcher.cool.R

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Objects

import kotlin.math.min

/**
 * owner is exposed to Java as a plain mutable field and may be reassigned. viewType never changes
 * after construction and chooses the branch in each override below, so one instance serves exactly
 * one kind of list.
 */
class MultiTypeAdapter(@JvmField var owner: Any?, val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The no-argument form leaves owner null and selects branch 0.
     */
    constructor() : this(null, 0)

    /** The Java callers read owner both as the field and through this getter. */
    fun getOwner(): Any? = owner

    /**
     * Only branches 9, 10 and 17 report their own item types. Branches 9 and 10 use the layout
     * resource id itself as the type. Branch 17 returns 0 for the leading entry and 1 for every
     * wallpaper. All other branches fall back to the default type.
     */
    override fun getItemViewType(position: Int) = when (viewType) {
        9 -> R.layout.icon_pack_pages_view
        10 -> R.layout.icon_pack_pages_view
        17 -> if (position == 0) 0 else 1
        else -> super.getItemViewType(position)
    }

    /**
     * Branch 7 counts the visible built-in decorations plus the user's decoration files. Branches
     * 15 and 17 add one leading entry that has no backing element. Branch 9 always shows a single
     * page, and branch 5 reports 0 while appList is null. Any viewType not listed falls to the
     * network wallpaper section.
     */
    override fun getItemCount() = when (viewType) {
        0 -> IconInfo2.pendingIcons.size
        1 -> (owner as ThemeFragment2).shapes.size
        2 -> (owner as IconEditorFragment).items.size
        3 -> BorderSectionView.borders.size
        4 -> (owner as CardManager).cards.size
        5 -> (owner as ChoseAppsActivity).appList?.size ?: 0
        6 -> (owner as ClockSettingActivity).themes.size
        7 -> getVisibleItems().size + (owner as DecorationSectionView).decorationList.size
        8 -> FontScanSectionView.fonts.size
        9 -> 1
        10 -> (owner as IconPackAdapterSection).titles.size
        11 -> ImageSelectorActivity.selectedImages.size
        12 -> LaminationSectionView.laminations.size
        13 -> (owner as PictureEffectSettingActivity).shapeStrokeItems.size
        14 -> (owner as SelectRahmenActivity).frameItems.size
        15 -> ShapeView.shapes.size + 1
        16 -> VideoSelectorActivity.selectedCache.size
        17 -> (owner as WallpaperLocalView).wallpaperPaths.size + 1
        else -> (owner as NetworkWallpaperSection).items.size
    }

    /**
     * Branches 5 and 17 use the position as the item id. Every other branch keeps the base
     * behaviour.
     */
    override fun getItemId(position: Int) = when (viewType) {
        5 -> position.toLong()
        17 -> position.toLong()
        else -> super.getItemId(position)
    }

    /**
     * viewType1 is the per-item type from getItemViewType, and only branch 17 reads it; every
     * other branch switches on the adapter's viewType field. owner is copied into a local val so
     * each "owner as X" cast smart-casts it for the rest of that branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType1: Int): RecyclerView.ViewHolder {
        val owner = this.owner
        when (viewType) {
            0 -> {
                owner as AppNotificationActivity
                val view = LayoutInflater.from(owner)
                        .inflate(R.layout.apps_notification_item, parent, false)
                return NotificationAppHolder(view).apply {
                    checkbox = view.findViewById(R.id.checkbox)
                    ivIcon = view.findViewById(R.id.iv_icon)
                    tvApp = view.findViewById(R.id.tv_app)
                }
            }
            1 -> {
                owner as ThemeFragment2
                val view: PathView = LayoutInflater.from(parent.context).inflate(R.layout.lib_shape_edit_item, parent, false) as PathView
                // The item is square, with its side a quarter of the smaller screen dimension. For
                // example, a 1080×2340 screen gives min(1080, 2340) / 4 = 270 px for both width
                // and height.
                val height: Int = (Resources.getSystem().displayMetrics.widthPixels).times(1.0f).toInt()
                val width: Int = (Resources.getSystem().displayMetrics.heightPixels).times(1.0f).toInt()
                view.layoutParams.width = height.coerceAtMost(width) / 4
                view.layoutParams.height = view.layoutParams.width
                return PathViewHolder(view).apply {
                    pathView = view
                }
            }
            2 -> {
                val binding = LibIconEditItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return IconEditHolder(binding)
            }
            3 -> {
                owner as BorderSectionView
                val view = LayoutInflater.from(owner.context).inflate(R.layout.edititem_bg_item, parent, false)
                // requireNonNull throws at once if inflation yields null, rather than letting the
                // holder receive a null view.
                return BorderHolder(Objects.requireNonNull(view))
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_manager_item, parent, false)
                return CheckableItemHolder(view).apply {
                    tv = view.findViewById(R.id.tv)
                    sign = view.findViewById(R.id.search_item_sign)
                    view.findViewById<ImageView>(R.id.search_config_setting)
                }
            }
            5 -> {
                owner as ChoseAppsActivity
                // The binding is kept on the holder so the bind step can reach the title, icon and
                // checkbox without further lookups.
                val binding = LibApplistItemLayoutBinding.inflate(LayoutInflater.from(owner), parent, false)
                return AppListHolder(binding.root).apply {
                    this.binding = binding
                }
            }
            6 -> {
                owner as ClockSettingActivity
                // The inflater comes from the activity itself rather than from the parent's
                // context.
                val view = owner.inflater.inflate(R.layout.clock_widget_theme_default_first, parent, false)
                return ClockThemeHolder(Objects.requireNonNull(view))
            }
            7 -> {
                owner as DecorationSectionView
                val view = LayoutInflater.from(owner.context).inflate(R.layout.edititem_decoration_item, parent, false)
                return DecorationHolder(Objects.requireNonNull(view))
            }
            8 -> {
                owner as FontScanSectionView
                val view = LayoutInflater.from(owner.context).inflate(R.layout.edititem_font_scan_item, parent, false)
                return FontScanHolder(Objects.requireNonNull(view))
            }
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_pack_pages_view, parent, false)
                return IconPackPageViewHolder(view)
            }
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_pack_pages_view, parent, false)
                return PageViewHolder(view).apply {
                    // Each page holder carries its own inner RecyclerView and page indicator, and
                    // the bind step fills them in per title.
                    recyclerView = view.findViewById(R.id.icon_pack_page_container)
                    pageIndicator = view.findViewById(R.id.icon_pack_page_indicator)
                }
            }
            11 -> {
                owner as ImageSelectorActivity
                val view = LayoutInflater.from(owner).inflate(R.layout.image_preview_item, parent, false)
                return ImagePreviewHolder(view).apply {
                    view.findViewById<FrameLayout>(R.id.item)
                    image = view.findViewById(R.id.image)
                    close = view.findViewById(R.id.close)
                    edit = view.findViewById(R.id.edit)
                }
            }
            12 -> {
                owner as LaminationSectionView
                val view = LayoutInflater.from(owner.context).inflate(R.layout.edititem_bg_item, parent, false)
                val params = view.layoutParams
                // Laminations reuse the border item layout and BorderHolder, but the item is
                // forced to a dp_40 square here.
                params.width = owner.resources.getDimension(R.dimen.dp_40).toInt()
                params.height = owner.resources.getDimension(R.dimen.dp_40).toInt()
                view.layoutParams = params
                return BorderHolder(view)
            }
            13 -> {
                owner as PictureEffectSettingActivity
                val binding = LiveColorViewItemBinding.inflate(owner.layoutInflater, parent, false)
                val colorView = binding.colorView
                return ColorViewHolder(colorView).apply {
                    this.colorView = colorView
                }
            }
            14 -> {
                owner as SelectRahmenActivity
                val view = LayoutInflater.from(owner).inflate(R.layout.rahmen_item, parent, false)
                return RahmenHolder(view).apply {
                    image = view.findViewById(R.id.rahmen_type)
                }
            }
            15 -> {
                owner as ShapeView
                val view = LayoutInflater.from(owner.context).inflate(R.layout.edititem_shape_item, parent, false)
                return ShapeItemHolder(Objects.requireNonNull(view))
            }
            16 -> {
                owner as VideoSelectorActivity
                val view = LayoutInflater.from(owner).inflate(R.layout.video_preview_item, parent, false)
                return VideoPreviewHolder(view).apply {
                    view.findViewById<FrameLayout>(R.id.item)
                    image = view.findViewById(R.id.image)
                    close = view.findViewById(R.id.close)
                }
            }
            17 -> {
                owner as WallpaperLocalView
                // Type 1 (every wallpaper) inflates play_wallpaper_item. Type 0 (the leading entry
                // at position 0) inflates play_wallpaper_choose_item instead.
                val resId = if (viewType1 == 1) R.layout.play_wallpaper_item else R.layout.play_wallpaper_choose_item
                val view = LayoutInflater.from(owner.context).inflate(resId, parent, false)
                return ImageViewHolder2(view).apply {
                    imageView = view.findViewById(R.id.wallpaperitem)
                }
            }
            else -> {
                owner as NetworkWallpaperSection
                // The card layout is inflated from the section's activity. Its size is set later,
                // in the bind step, from the measured RecyclerView width.
                val cardView = LayoutInflater.from(owner.activity).inflate(R.layout.wallpaper_internal_card, parent, false)
                return WallpaperHolder(cardView).apply {
                    image = cardView.findViewById(R.id.wallpaper_preview_image)
                    description = cardView.findViewById(R.id.change_wallpaper)
                    checkIcon = cardView.findViewById(R.id.check_icon)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val owner = this.owner
        when (viewType) {
            0 -> {
                holder as NotificationAppHolder
                // The item comes from the static pendingIcons list, the same list getItemCount
                // counts for this branch.
                val item = IconInfo2.pendingIcons[position] as IconInfo2
                val bitmap = item.icon
                // A null icon clears the image, so a recycled row never shows the icon of the app
                // it displayed before.
                if (bitmap != null) {
                    holder.ivIcon.setImageBitmap(bitmap)
                } else {
                    holder.ivIcon.setImageDrawable(null)
                }
                holder.tvApp.text = item.label
                // The checkbox shows whether the item is already in the static iconCache. Action
                // code 1 tells the shared ClickListener how to handle taps on it.
                holder.checkbox.isChecked = IconInfo2.iconCache.contains(item)
                holder.checkbox.setOnClickListener(ClickListener(1, this, item))
            }
            1 -> {
                holder as PathViewHolder
                owner as ThemeFragment2
                // Each shape's path is drawn directly into the PathView. Listener code 0
                // identifies this as a shape tap for the owning fragment.
                val path = (owner.shapes[position] as IconShape).path
                holder.pathView.setPath(path)
                holder.pathView.setOnClickListener(ThemeClickListener2(position, 0, owner))
            }
            2 -> {
                holder as IconEditHolder
                owner as IconEditorFragment
                holder.binding.title.text = (owner.items[position] as NameCount).name
                // NameCount.count is used here as a drawable resource id, not as a quantity.
                holder.binding.icon.setImageResource((owner.items[position] as NameCount).count)
                holder.itemView.setOnClickListener(ThemeClickListener2(position, 1, owner))
            }
            3 -> {
                holder as BorderHolder
                owner as BorderSectionView
                // The holder remembers which border value it is showing, which lets the async load
                // tell whether the holder has since been rebound.
                val value = (BorderSectionView.borders[position] as Number).toInt()
                holder.index = value
                // Any load still running for this recycled holder is cancelled and dropped first,
                // so a late result for an earlier border cannot overwrite this one.
                if (holder.task != null) {
                    holder.task!!.cancel(true)
                }
                holder.task = null
                // The owner's bitmapCache is keyed by the border value, not the position. A cache
                // hit is shown at once; a miss shows a flat placeholder colour and starts an
                // ImageLoadTask for that value.
                val b = owner.bitmapCache[value] as Bitmap?
                if (b != null) {
                    holder.imageView.setImageBitmap(b)
                } else {
                    holder.imageView.setImageDrawable(ColorDrawable(-591879))
                    // The task's border mode takes its parameters as a Void array.
                    holder.task = ImageLoadTask(holder, owner, value).apply {
                        execute(*arrayOfNulls<Void>(0))
                    }
                }
                // For the selected position the marker becomes visible with its tint cleared,
                // except at position 0, where its visibility is left as it was. Every other
                // position hides it with INVISIBLE, so it still takes up space.
                if (owner.index == position) {
                    if (position != 0) {
                        holder.imageViewM.visibility = View.VISIBLE
                        holder.imageViewM.clearColorFilter()
                    }
                } else {
                    holder.imageViewM.visibility = View.INVISIBLE
                }
                // Action code 0 marks this as a border tap. The listener also receives the adapter
                // and the holder, so it can update the selection.
                holder.imageView.setOnClickListener(SectionClickListener(owner, position, this@MultiTypeAdapter, holder, 0))
            }
            4 -> {
                holder as CheckableItemHolder
                val item = (owner as CardManager).cards[position]
                holder.tv.text = item.title
                // Checked cards show the display icon with darker grey text. Unchecked cards show
                // the hide icon with lighter grey text.
                if (item.checked) {
                    holder.sign.setImageResource(R.drawable.item_display)
                    holder.tv.setTextColor(Color.parseColor("#ff666666"))
                } else {
                    holder.sign.setImageResource(R.drawable.item_hide)
                    holder.tv.setTextColor(Color.parseColor("#ffcccccc"))
                }
                // Code 3 routes the sign tap for this card through the shared dispatch listener.
                holder.sign.setOnClickListener(DispatchClickListener(this, 3, item, holder))
            }
            5 -> {
                holder as AppListHolder
                owner as ChoseAppsActivity
                // appList is read with !!, and getItemCount reports 0 while it is null.
                val item = owner.appList!![position] as ShortcutInfo3
                holder.binding.apply {
                    title.text = item.title
                    icon.setImageBitmap(item.icon)
                    val cn = item.componentName
                    val uk = UserHandleCompat.of(item.user)
                    // The component name plus the user handle form the key that selectedApps is
                    // checked against, so the same app under two users counts as two separate
                    // entries. The click listener receives the same key to toggle it.
                    val key = ComponentKey(cn, uk)
                    checkBox.isChecked = owner.selectedApps.contains(key)
                    holder.itemView.setOnClickListener(HolderClickListener(this@MultiTypeAdapter, 4, holder, key))
                }
            }
            6 -> {
                holder as ClockThemeHolder
                owner as ClockSettingActivity
                // Each clock tile is a square of the activity's itemSize.
                holder.itemView.layoutParams.width = owner.itemSize
                holder.itemView.layoutParams.height = owner.itemSize
                val item = owner.themes[position] as ClockThemeItem
                val clock = holder.content.findViewById<AnalogClock>(R.id.analog_clock)
                // The dial and the three hands are applied only when the clock view exists and all
                // four resource arrays reach this position. Otherwise the tile keeps whatever the
                // layout or the previous bind left on it.
                if (clock != null && position < ClockSettingActivity.dialResIds.size
                        && position < ClockSettingActivity.hourHandResIds.size
                        && position < ClockSettingActivity.minuteHandResIds.size
                        && position < ClockSettingActivity.secondHandResIds.size) {
                    ClockSettingActivity.applyDial(owner, clock, ClockSettingActivity.dialResIds[position])
                    ClockSettingActivity.applyHourHand(owner, clock, ClockSettingActivity.hourHandResIds[position])
                    ClockSettingActivity.applyMinuteHand(owner, clock, ClockSettingActivity.minuteHandResIds[position])
                    ClockSettingActivity.applySecondHand(owner, clock, ClockSettingActivity.secondHandResIds[position])
                }
                // The theme name is stored as the view tag. The applied icon appears only on the
                // theme whose applied flag is set.
                holder.itemView.tag = item.name
                if (item.applied) {
                    holder.appliedIcon.visibility = View.VISIBLE
                    holder.appliedIcon.setImageResource(R.drawable.theme_apply_icon)
                } else holder.appliedIcon.visibility = View.GONE
                holder.itemView.setOnClickListener(SectionClickListener(position, owner, item, this))
            }
            7 -> {
                holder as DecorationHolder
                owner as DecorationSectionView
                val systemDecorations = holder.animationView
                val normalDecorations = holder.image
                val parent = owner.sectionKey
                val dirs = owner.decorationList
                val items: ArrayList<*> =
                    if (parent == "Effect1")
                        // Under "Effect1" the entries at indices 2, 3 and 5 are dropped, so a full
                        // list [a,b,c,d,e,f,g] becomes [a,b,e,g]. Any other section uses the
                        // static list unchanged.
                        DecorationSectionView.islandDrawables.filterIndexedTo(ArrayList()) { index, _ -> index !in listOf(2, 3, 5) }
                    else DecorationSectionView.islandDrawables
                val visibleCount = getVisibleItems().size
                // index is the item's position in the full, unfiltered numbering, which is what
                // selectedDecoration and the click listener use. User files are numbered after
                // every built-in entry. For example, with 10 decorationArrays under "Effect1", 7
                // are visible, so position 9 gives 9 - 7 + 10 = 12.
                val index: Int =
                    if (position >= visibleCount) position - visibleCount + DecorationSectionView.decorationArrays.size
                    else if (parent != "Effect1") position
                    else {
                        // map the position in the filtered list back to its index in the full list
                        var fullIndex = 0
                        var shown = 0
                        // The loop walks the full list and counts only kept entries until it
                        // passes the requested position. For example, position 2 steps through 0
                        // and 1 (both kept), skips 2 and 3, and stops at 4, matching the filtered
                        // order [0,1,4,6,…].
                        while (shown <= position) {
                            if (fullIndex != 2 && fullIndex != 3 && fullIndex != 5) {
                                shown++
                            }
                            if (shown <= position) {
                                fullIndex++
                            }
                        }
                        fullIndex
                    }
                // Positions from visibleCount onward are the user's Lottie JSON files, and earlier
                // positions are built-in drawables. The two image views toggle so that exactly one
                // of them shows.
                if (position >= visibleCount) {
                    val userIndex = position - visibleCount
                    if (userIndex < dirs.size) {
                        normalDecorations.visibility = View.GONE
                        systemDecorations.visibility = View.VISIBLE

                        // stop whatever the view was playing before loading the new composition
                        systemDecorations.cancelAnimation()
                        val jsonPath = dirs[userIndex] as String
                        // A path whose file no longer exists is skipped, and the animation view
                        // stays empty after the cancel.
                        val file = File(jsonPath)
                        if (file.exists()) {
                            try {
                                FileInputStream(file).use { stream ->
                                    val json = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
                                    // A null cache key means each bind parses the file again. The
                                    // success listener receives the holder and sets the
                                    // composition on it; the failure listener receives only code
                                    // 0.
                                    val result = LottieCompositionFactory.fromJsonString(json, null)
                                    result.addListener(CompositionLoadedListener(holder, 0))
                                    result.addFailureListener(CompositionFailureListener(0))
                                }
                            } catch (e: Throwable) {
                                // Any error while reading or parsing is only printed, and the row
                                // stays bound without an animation.
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    systemDecorations.visibility = View.GONE
                    normalDecorations.visibility = View.VISIBLE
                    // The built-in image is looked up in the island drawable list, filtered the
                    // same way when the section is "Effect1".
                    normalDecorations.setImageResource((items[position] as Number).toInt())
                }
                // The selected background is chosen by comparing the full-list index, so selection
                // survives the filtering.
                if (owner.selectedDecoration == index)
                    holder.background.setBackgroundResource(R.drawable.decoration_selected_bg) else
                    holder.background.setBackgroundResource(R.drawable.decoration_unselected_bg)
                // Only the first entry's image is tinted black. The tint is cleared on every other
                // position because holders are recycled.
                if (position == 0) {
                    normalDecorations.setColorFilter(Color.BLACK)
                } else {
                    normalDecorations.clearColorFilter()
                }
                // The listener receives the full-list index, not the adapter position, so that
                // taps select the same numbering the highlight uses.
                holder.itemView.setOnClickListener(OptionClickListener(owner, index, this, 0))
            }
            8 -> {
                holder as FontScanHolder
                owner as FontScanSectionView
                val item = FontScanSectionView.fonts[position] as FontItem
                holder.name.text = item.name
                // Fonts with the default style show the plain name. Otherwise UnicodeTextStyler
                // rewrites the name in that style, replacing the text set on the line above.
                holder.name.text = if (item.style === FontStyle.DEFAULT) item.name else UnicodeTextStyler.styleText(item.name, item.style)
                holder.itemView.setOnClickListener(OptionClickListener(owner, position, this, 2))
                // The check mark appears only on the owner's selectedIndex.
                if (position == owner.selectedIndex) holder.check.visibility =
                    View.VISIBLE else holder.check.visibility = View.GONE
            }

            9 -> {
                holder as IconPackPageViewHolder
                // The single page is a four-column grid with a fixed height from
                // icon_pack_container_height. This branch hides the page indicator.
                holder.pageContainer.layoutManager = GridLayoutManager(holder.pageContainer.context, 4)
                val model = owner as IconPackSectionController
                val pageHeightResId = model.activity.resources.getDimensionPixelSize(R.dimen.icon_pack_container_height)
                holder.pageContainer.layoutParams.height = pageHeightResId
                holder.itemView.findViewById<View>(R.id.icon_pack_page_indicator)?.visibility = View.GONE

                // OptionListState wraps the inner RecyclerView with the packs and marks the
                // selected pack. An extra item is appended only when the model has one.
                val adapter = OptionListState(holder.pageContainer, model.packs, true)
                adapter.setSelectedIcon(model.selectedPack)
                if (model.extraItem != null) adapter.setExtraItems(arrayListOf(model.extraItem))
                // The Pending entry with code 1 links the state back to the model. Branch 10
                // registers code 2 in the same way.
                adapter.pendingHolders.add(OptionListState.Pending(1, model, adapter))
            }

            10 -> {

                holder as PageViewHolder

                val model = owner as IconPackAdapterSection
                val code = model.titles[position] as String
                // Each title maps to its list of options in groups. A title with no entry leaves
                // the page unbound, keeping whatever the recycled holder last showed.
                val appList = model.groups[code] as List<*>?
                if (appList != null) {

                    // The setup is written as a lambda and run immediately, at the line below.
                    val setupContainer = {
                        val pagesContainer: RecyclerView = holder.recyclerView
                        val pageIndicator: PageIndicator = holder.pageIndicator
                        val context = model.context
                        val adapter = OptionListState(pagesContainer, appList, false)
                        adapter.setSelectedIcon(model.selectedOption)
                        if (model.extraItem != null) adapter.setExtraItems(arrayListOf(model.extraItem))
                        adapter.pendingHolders.add(OptionListState.Pending(2, model, adapter))
                        val horizontalMargin: Int
                        val layoutManager = PageGridLayoutManager(2, 4).also {
                            pagesContainer.layoutManager = it
                        }
                        if (pagesContainer.onFlingListener == null) {
                            PageSnapHelper(2).attachToRecyclerView(pagesContainer)
                        }
                        horizontalMargin = ((context.getResources().getDisplayMetrics().widthPixels
                                - (context.getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding) * 2.0f).toInt()
                                - 4 * context.getResources().getDimension(R.dimen.option_tile_width).toInt())
                                / 5 / 2)
                        pagesContainer.setPadding(horizontalMargin, 0, horizontalMargin, 0)
                        val numPages = Math.ceil((appList.size / 8.0f).toDouble()).toInt()
                        pageIndicator.setNumPages(numPages)
                        if (numPages > 1) {
                            pageIndicator.visibility = View.VISIBLE
                        } else {
                            pageIndicator.visibility = View.GONE
                        }
                        layoutManager.pageListener = PageGridLayoutManager.PageListener { page -> pageIndicator.setLocation(page.toFloat()) }
                    }
                    setupContainer()
                }
            }
            11 -> {
                holder as ImagePreviewHolder
                var imageList: List<*>?
                owner as ImageSelectorActivity
                // Any exception while reading the selection, or anywhere in the block below, makes
                // the bind return silently and leaves the row as it was.
                try {
                    imageList = ImageSelectorActivity.selectedImages
                } catch (e: Exception) {
                    return
                }
                // cropItems is indexed by the same position as selectedImages, so the two lists
                // are read as parallel.
                val cropImageList = owner.cropItems
                if (imageList == null) return
                try {
                    if (imageList.size <= 0) return
                    // Each bind refreshes the header count, for example showing 3 of maxCount
                    // selected, from the current list size.
                    owner.countText.text = owner.resources.getString(R.string.image_select_text, imageList.size, owner.maxCount)
                    val image = imageList[position] as Image
                    val path = image.path
                    // A cropped entry loads its cropped file. Otherwise the content URI is
                    // preferred, with the raw path used when no URI exists.
                    if ((cropImageList[position] as CropBitmapItem).cropped) {
                        val cropPath: String = (cropImageList[position] as CropBitmapItem).path
                        Glide.with(owner).load(cropPath).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.image)
                    } else Glide.with(owner).load(if (image.contentUri != null) image.contentUri else path).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.image)
                    // Action code 0 removes the image, and code 1 opens the editor. When editing
                    // is off, the edit button is hidden instead of given a listener.
                    holder.close.setOnClickListener(ImageActionClickListener(this, position, image, 0))
                    val editable = owner.editable
                    try {
                        if (editable) holder.edit.setOnClickListener(ImageActionClickListener(this, position, image, 1)) else holder.edit.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    return
                }
            }
            12 -> {
                holder as BorderHolder
                owner as LaminationSectionView
                // Laminations store drawable resource ids, and the image view is pinned to dp_40
                // and the marker to dp_24 on every bind.
                val res = (LaminationSectionView.laminations[position] as Number).toInt()
                holder.imageView.setImageResource(res)
                holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                    width = owner.resources.getDimension(R.dimen.dp_40).toInt()
                    height = owner.resources.getDimension(R.dimen.dp_40).toInt()
                }
                holder.imageViewM.layoutParams = holder.imageViewM.layoutParams.apply {
                    width = owner.resources.getDimension(R.dimen.dp_24).toInt()
                    height = owner.resources.getDimension(R.dimen.dp_24).toInt()
                }
                // The marker rules match the border branch: it is shown for the selection unless
                // at position 0, and hidden with INVISIBLE elsewhere.
                if (owner.index == position) {
                    if (position != 0) {
                        holder.imageViewM.visibility = View.VISIBLE
                        holder.imageViewM.clearColorFilter()
                    }
                } else holder.imageViewM.visibility = View.INVISIBLE
                holder.imageView.setOnClickListener(SectionClickListener(owner, position, this@MultiTypeAdapter, holder, 4))
            }
            13 -> {
                holder as ColorViewHolder
                owner as PictureEffectSettingActivity
                // Each row fills the width and is 32 dp tall.
                val bean = owner.shapeStrokeItems[position] as GradientParams
                holder.itemView.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT // 根据需要设置宽度
                    height = DimenUtils.dpToPx(32f, owner.resources.displayMetrics)
                }
                // The gradient and "more" flags are reset before the type switch, so a recycled
                // view does not keep the previous item's flags.
                holder.colorView.setStroke(true)
                holder.colorView.setOnClickListener(ClickListener(18, this, bean))
                holder.colorView.setGradient(false)
                holder.colorView.setMore(false)
                // Type 0 shows one colour and type 1 a two-colour gradient. Types 3 and 4 are
                // "more" entries whose listener replaces the ClickListener set above, with codes 0
                // and 1. Any other type keeps only the reset state.
                when (bean.type) {
                    0 -> holder.colorView.setColor(bean.colors[0])
                    1 -> {
                        holder.colorView.setColor(bean.colors[0])
                        holder.colorView.setColor2(bean.colors[1])
                        holder.colorView.setGradient(true)
                    }
                    3 -> {
                        holder.colorView.setMore(true)
                        holder.colorView.setOnClickListener(MoreColorClickListener(this, 0))
                    }
                    4 -> {
                        holder.colorView.setMore(true)
                        holder.colorView.setOnClickListener(MoreColorClickListener(this, 1))
                    }
                }
            }

            14 -> {
                holder as RahmenHolder
                owner as SelectRahmenActivity

                val oldParams = holder.itemView.layoutParams

                val i = holder
                i.itemView.layoutParams = (oldParams ?: ViewGroup.LayoutParams(-2, -2)).also {
                    // Three square tiles share the smaller screen dimension with four gaps. For
                    // example, 1080 px and a spacing of 12 give (1080 - 48) / 3 = 344 px.
                    it.height = ((min(owner.screenWidth, owner.screenHeight)) - (4 * owner.itemSpacing)) / 3
                    it.width = ((min(owner.screenWidth, owner.screenHeight)) - (4 * owner.itemSpacing)) / 3
                }
                val element = owner.frameItems[position] as FrameItem
                val resId = element.previewRes
                // The preview comes from a raw resource and is decoded with BitmapFactory's
                // default settings, since op is not passed to decodeStream.
                var js: InputStream = owner.resources.openRawResource(resId)
                val op = BitmapFactory.Options()
                op.inJustDecodeBounds = false
                op.inPreferredConfig = Bitmap.Config.RGB_565
                op.inPurgeable = true
                op.inInputShareable = true
                op.inSampleSize = 1
                val bm: Bitmap? = BitmapFactory.decodeStream(js)

                try {
                    // The stream is closed after decoding, and a failure to close is only printed.
                    js.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                holder.image.setImageBitmap(bm)
                // The frame item is stored on the image tag and also handed to ClickListener with
                // code 21.
                holder.image.tag = element
                holder.image.setOnClickListener(ClickListener(21, this, element))
            }

            15 -> {
                holder as ShapeItemHolder
                owner as ShapeView
                holder.image.apply {
                    // Position 0 is the extra "none" entry drawn in black. Shape bitmaps are
                    // therefore read at position - 1, and only when that index exists.
                    when (position) {
                        0 -> {
                            setImageResource(R.drawable.island_none)
                            setColorFilter(Color.BLACK)
                        }
                        else -> {
                            clearColorFilter()
                            if (ShapeView.shapeBitmaps.size > position - 1) setImageBitmap(ShapeView.shapeBitmaps[position - 1] as Bitmap)
                        }
                    }
                }
                holder.check.apply {
                    // The check shows only on selectedPosition, which counts the "none" entry as
                    // 0.
                    if (position == owner.selectedPosition)
                        visibility = View.VISIBLE
                    else visibility = View.GONE
                }
                // This OptionClickListener call takes the adapter before the position, with code
                // 8.
                holder.itemView.setOnClickListener(OptionClickListener(owner, this, position, 8))
            }
            16 -> {
                holder as VideoPreviewHolder
                var imageList: List<*>?
                owner as VideoSelectorActivity
                try {
                    // The count text and thumbnail update only when the cache is non-empty, and
                    // any exception is swallowed.
                    imageList = VideoSelectorActivity.selectedCache
                    if (imageList != null && imageList.size > 0) {
                        owner.countText.text = owner.resources.getString(R.string.image_select_text_video, imageList.size, owner.maxCount)
                        val image: Image = imageList[position] as Image
                        val path = image.path
                        // Video thumbnails are loaded at 200×200 and skip the memory cache, unlike
                        // image previews.
                        Glide.with(owner).load(if (image.contentUri != null) image.contentUri else path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(200, 200).into(holder.image)
                        // Code 2 on the close button removes this video from the selection.
                        holder.close.setOnClickListener(ItemClickListener2(this, position, image, 2))
                    }
                } catch (e: Exception) {
                }
            }
            17 -> {
                holder as ImageViewHolder2
                owner as WallpaperLocalView
                // A holder without layout params gets new MATCH_PARENT params, which are then
                // overwritten with the owner's item size.
                val param: ViewGroup.LayoutParams = holder.itemView.layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                param.height = owner.itemHeight
                param.width = owner.itemWidth
                holder.itemView.layoutParams = param
                if (holder.imageView != null) {
                    val imageView = holder.imageView
                    // Wallpaper paths start at position - 1 because position 0 is the leading
                    // entry. Glide scales the file to the item size and centre-crops it, showing
                    // the owner's placeholder while loading.
                    Glide.with(imageView!!)
                            .load(Uri.fromFile(File(owner.wallpaperPaths[position - 1] as String)))
                            .override(owner.itemWidth, owner.itemHeight)
                            .centerCrop()
                            .placeholder(owner.placeholder)
                            .into(imageView)
                    // The tag is the file name with ".png" removed, so "sea.png" becomes "sea".
                    // Long clicks are enabled only on holders that have the image view.
                    holder.imageView!!.tag = File(owner.wallpaperPaths[position - 1] as String).name.replace(".png", "")
                    holder.itemView.setOnLongClickListener(ListItemLongClickListener(this, position, holder, 1))
                }
                // Every entry, including the leading one, gets the code-9 click listener along
                // with the adapter.
                holder.itemView.setOnClickListener(ThemeClickListener2(position, 9, this))
            }
            else -> { //壁纸
                holder as WallpaperHolder
                owner as NetworkWallpaperSection
                val view: CardView = holder.itemView as CardView

                val wallpaperManager = TaggedHolder.getInstance()
                val ratio = wallpaperManager.getAspectRatio(owner.appContext)
                // Sections with more than four wallpapers use five columns; otherwise four.
                val numColumns = if (owner.items.size > 4) 5 else 4

                // The padding is subtracted three times and the result is converted to an integer
                // before dividing. For example, a measured width of 1000 with padding 20 and five
                // columns gives 940 / 5 = 188 px, and height is width × ratio.
                val width = (owner.recyclerView.measuredWidth
                        - owner.appContext.resources.getDimension(R.dimen.wallpaper_picker_entry_drawable_padding) * 3.0f).toInt() / numColumns
                val height = (width * ratio).toInt()
                view.layoutParams = ViewGroup.LayoutParams(width, height)

                val wallpaper = owner.items[position] as WallpaperItem
                // Type 3 marks the wallpaper currently in use, which shows the description text
                // instead of the check icon.
                val isCurrent = wallpaper.type == 3
                holder.description.visibility = if (isCurrent) View.VISIBLE else View.GONE

                // The previous Glide request is cleared and the image emptied first, so a slow
                // load for a recycled holder cannot land on this card.
                Glide.with(owner.appContext).clear(holder.image)
                holder.image.setImageDrawable(null)
                // Type 2 loads from a path through Glide with a thumbnail placeholder, and type 1
                // uses a bundled resource. Other types leave the image empty.
                if (wallpaper.type == 2) {
                    holder.image.apply {
                        Glide.with(owner.appContext).load(wallpaper.path).placeholder(R.drawable.wallpaper_internal_thumbnail_1).centerCrop().into(holder.image)
                    }
                } else if (wallpaper.type == 1) {
                    holder.image.setImageResource(wallpaper.resId)
                }
                // The check icon marks the owner's scrollPosition, except on the in-use wallpaper.
                val current = position == owner.scrollPosition && !isCurrent
                holder.checkIcon.visibility = if (current) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener(NetworkWallpaperClickListener(this, holder))
            }
        }
    }

    /**
     * Casts owner to DecorationSectionView, so this is valid only for branch 7. Under "Effect1" it
     * builds a new list without indices 2, 3 and 5, and for other sections it returns the shared
     * static list itself. getItemCount and the bind step both call it, so their counts agree.
     */
    fun getVisibleItems(): ArrayList<*> = (owner as DecorationSectionView).let { owner ->
        if (owner.sectionKey == "Effect1")
            DecorationSectionView.decorationArrays.filterIndexedTo(ArrayList()) { index, _ -> index !in listOf(2, 3, 5) }
        else DecorationSectionView.decorationArrays
    }
}
