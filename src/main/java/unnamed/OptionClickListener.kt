/*
 * Click listener shared by many selection lists. clickType picks one of twelve branches (0 to 10,
 * and else for every other value). adapter and view are cast to that branch's types, so a mismatch
 * throws ClassCastException. Most branches save the previous selection, store the new one on the
 * host and refresh the old and new rows. Some also persist the choice to preferences and broadcast
 * it, or mutate a shared edit config and post it through the binder's data event.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.iconpack.IconPack2Option
import com.collection.dalnorio.customview.FontColorSectionView
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.customview.IslandColorView
import com.collection.dalnorio.customview.ShapeView
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.lib.request.Request
import java.io.File
import java.util.ArrayList

class OptionClickListener(
    val adapter: Any,
    val position: Int,
    val view: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Takes view before position, so callers may pass either order and get the same object.
     */
    constructor(adapter: Any, view: Any, position: Int, clickType: Int) : this(adapter, position, view, clickType)

    /**
     * The clicked view v is read only by type 5, which takes the icon pack from its tag.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val decorationView = adapter as DecorationSectionView
                val navAdapter = view as MultiTypeAdapter
                decorationView.selectedDecoration = position
                val decoration = Intent("DecorationValue")
                val editor = decorationView.prefsEditor
                // commit writes synchronously, so the value is stored before the broadcast is
                // sent.
                editor.putInt("decoration", position).commit()
                decoration.putExtra("decoration", position)
                // decorationId is decorationArrays[position], indexed without an offset. It is 0
                // when position is 0 or past the array's end. For example, position 3 with a
                // three-entry array gives 0.
                if (position == 0) {
                    editor.putInt("decorationId", 0).commit()
                    decoration.putExtra("decorationId", 0)
                } else {
                    if (position >= DecorationSectionView.decorationArrays.size) {
                        editor.putInt("decorationId", 0).commit()
                        decoration.putExtra("decorationId", 0)
                    } else {
                        editor.putInt("decorationId", DecorationSectionView.decorationArrays[position])
                            .commit()
                        decoration.putExtra("decorationId", DecorationSectionView.decorationArrays[position])
                    }
                }
                // Limiting the intent to the app's own package keeps the broadcast within this
                // app's receivers.
                decoration.setPackage(decorationView.context.packageName)
                decorationView.context.sendBroadcast(decoration)
                // This branch refreshes the whole list instead of only the old and new rows.
                navAdapter.notifyDataSetChanged()
            }

            1 -> {
                val navView = adapter as FontColorSectionView
                val colorAdapter = view as FontColorAdapter
                // The old index is captured before it is overwritten, so both the old and new rows
                // are redrawn.
                val pre = navView.selectedColorIndex
                navView.selectedColorIndex = position
                val listener = navView.fontColorListener
                if (listener != null) {
                    (listener as CalendarTogglePressListener).apply {
                        val editConfigModel = editConfig
                        editConfigModel.fontColor = position
                        editConfigModel.hasFontColor = true
                        binder.controller!!.getDataEvent().setValue(editConfigModel)
                    }
                }
                colorAdapter.notifyItemChanged(pre)
                colorAdapter.notifyItemChanged(navView.selectedColorIndex)
            }

            2 -> {
                val fontView = adapter as FontScanSectionView
                val navAdapter = view as MultiTypeAdapter
                val pre = fontView.selectedIndex
                fontView.selectedIndex = position
                navAdapter.notifyItemChanged(pre)
                navAdapter.notifyItemChanged(fontView.selectedIndex)
            }

            3 -> {
                val iconAdapter = adapter as IconBackAdapter
                val option = view as IconBackOption

                val host = iconAdapter.host
                val oldOption = host.selectedOption
                val selected = host.selectedOptions
                // -1 when nothing was selected before.
                val oldIndex = if (oldOption != null) host.options.indexOf(oldOption) else -1
                // Identity check. A new option becomes the only selection and triggers
                // IconBackManager.update. Clicking the selected option again clears the selection
                // and loads a one-item list holding an empty-name option.
                if (host.selectedOption !== option) {
                    host.selectedOption = option
                    selected.clear()
                    selected.add(option)
                    IconBackManager.update(host)
                } else {
                    host.selectedOption = null
                    selected.clear()
                    val options = ArrayList<IconBackOption>()
                    options.add(IconBackOption(""))
                    val listener = MultiTypeHolder2(host, 2)
                    host.provider.load(options, listener)
                }
                // The old index is divided by the column count to get its row. With no prior
                // selection, -1 truncates to row 0 whenever columns is above 1. For example, index
                // 7 with 4 columns gives row 1.
                iconAdapter.notifyItemChanged(oldIndex / host.columns)
                iconAdapter.notifyItemChanged(position)
            }

            4 -> {
                val decHolder = adapter as IconDecHolder
                val option = view as IconDecOption

                val host = decHolder.presenter
                val oldOption = host.selectedOption
                val selected = host.selectedIcons
                val oldIndex = if (oldOption != null) host.iconOptions.indexOf(oldOption) else -1
                // Same toggle as type 3. On deselect, the now-empty selection is saved through the
                // loader with callback code 3.
                if (host.selectedOption !== option) {
                    host.selectedOption = option
                    selected.clear()
                    selected.add(option)
                    IconDecoratorPresenter.scheduleRefresh(host)
                } else {
                    host.selectedOption = null
                    selected.clear()
                    val listener = MultiTypeHolder2(host, 3)
                    host.loader.saveIconDecorators(selected, listener)
                }
                // Divides by a fixed 2, so an old index of -1 refreshes row 0 and index 5
                // refreshes row 2.
                decHolder.notifyItemChanged(oldIndex / 2)
                decHolder.notifyItemChanged(position)
            }

            5 -> {
                val packAdapter = adapter as IconPackEditAdapter
                val option = view as IconPack2Option
                val context: Context = packAdapter.context
                // The pack name is checked on the view's tag, while the option argument is what
                // gets selected or downloaded.
                val iconPack = v.tag as IconPack2Option
                // These four names skip the download check and are selected directly.
                if (!TextUtils.equals(iconPack.name, "Default") && !TextUtils.equals(
                        iconPack.name,
                        "Cube 3d"
                    ) && !TextUtils.equals(iconPack.name, "Cube 3d 2") && !TextUtils.equals(
                        iconPack.name,
                        "Default furry"
                    )
                ) {
                    // A pack already in the host's list is selected at once. Otherwise it is
                    // downloaded into its icon pack directory while a dialog shows, and the
                    // callback gets the adapter, dialog, option and position.
                    if (AppListLoader.hasPack(packAdapter.host.packList, iconPack.name)) {
                        packAdapter.selectIconPack(option, position)
                    } else {
                        val themesDir = File(IconStudioUtils.getIconPackDir(context, iconPack.name))
                        val download = DownloadDialog()
                        // The adapter's context must be an AppCompatActivity, or this cast throws.
                        download.show((context as AppCompatActivity).supportFragmentManager, "download_dialog")
                        val downloadCallback = IconPackDownloadCallback2(packAdapter, download, option, position)
                        Request.Companion.downloadResource(
                            context,
                            iconPack.download_url,
                            themesDir,
                            downloadCallback
                        )
                    }
                } else {
                    packAdapter.selectIconPack(option, position)
                }
            }

            6 -> {
                val pickerView = adapter as ColorPickerSection
                val navAdapter = view as SelectionAdapter
                val preTab = pickerView.selectedIndex
                pickerView.selectedIndex = position
                navAdapter.notifyItemChanged(preTab)
                // The tab count is the offset into data. Positions below it map to the Int marker
                // 0; others read data[position - tabs]. For example, 3 tabs and position 5 read
                // data[2].
                val preColor = navAdapter.tabs as ArrayList<*>
                navAdapter.notifyItemChanged(pickerView.selectedIndex)

                val listener = pickerView.listener
                // With no listener, only the highlighted tab changes and no config is posted.
                if (listener != null) {
                    val itemData: Any = if (position < preColor.size) {
                        0
                    } else {
                        pickerView.data[position - preColor.size]
                    }
                    val bridge = listener as EditListenerBridge
                    val state = bridge.binder as SectionBinder
                    val editConfigModel = bridge.config as WidgetEditConfig
                    editConfigModel.usingCustom = true
                    editConfigModel.colorIndex = position
                    // The Int marker leaves customValue as it was.
                    if (itemData !is Int) {
                        editConfigModel.customValue = itemData
                    }
                    // Each config posted from this branch also gets bgKey set to "bg_def" and
                    // selectedIndex set to -1 before it is sent.
                    editConfigModel.bgKey = "bg_def"
                    editConfigModel.selectedIndex = -1
                    state.controller!!.getDataEvent().setValue(editConfigModel)
                }
            }

            7 -> {
                val islandView = adapter as IslandColorView
                val colorAdapter = view as ColorAdapter
                val pre = islandView.selectedIndex
                islandView.selectedIndex = position
                colorAdapter.notifyItemChanged(pre)
                colorAdapter.notifyItemChanged(islandView.selectedIndex)
            }

            8 -> {
                val shapeView = adapter as ShapeView
                val navAdapter = view as MultiTypeAdapter
                val pre = shapeView.selectedPosition
                val editor = shapeView.editor
                // -1 means no earlier selection, so there is no old row to refresh.
                if (pre > -1) {
                    navAdapter.notifyItemChanged(pre)
                }
                shapeView.selectedPosition = position
                navAdapter.notifyItemChanged(position)
                val shapeIntent = Intent("ShapeValue")
                editor.putInt("selected_position", position).commit()
                // Shapes are offset by one because position 0 maps to shape 0. For example,
                // position 2 reads shapeValues[1].
                if (position == 0) {
                    editor.putInt("shape", 0).commit()
                    shapeIntent.putExtra("shape", 0)
                } else {
                    editor.putInt("shape", ShapeView.shapeValues[position - 1]).commit()
                    shapeIntent.putExtra("shape", ShapeView.shapeValues[position - 1])
                }
                shapeIntent.setPackage(shapeView.context.packageName)
                shapeView.context.sendBroadcast(shapeIntent)
            }

            9 -> {
                val navView = adapter as TextSection
                val preEdt = (view as SelectionAdapter).tabs as ArrayList<*>
                val listener = navView.listener
                if (listener != null) {
                    // Same offset as type 6, but no rows are refreshed; only the text fields of
                    // the config are updated and posted.
                    val itemData: Any = if (position < preEdt.size) {
                        0
                    } else {
                        navView.data[position - preEdt.size]
                    }
                    val bridge = listener as EditListenerBridge
                    val state = bridge.binder as SectionBinder
                    val editConfigModel = bridge.config as WidgetEditConfig
                    editConfigModel.usingText = true
                    editConfigModel.textIndex = position
                    if (itemData !is Int) {
                        editConfigModel.textValue = itemData
                    }
                    editConfigModel.bgKey = "bg_def"
                    editConfigModel.selectedIndex = -1
                    state.controller!!.getDataEvent().setValue(editConfigModel)
                }
            }

            10 -> {
                val listAdapter = adapter as ThemeListAdapter
                val themeData = view as ThemeDataBeans
                val clickListener = listAdapter.clickListener
                // Without a registered listener, the click does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(position, themeData)
                }
            }

            else -> {
                // Reached for any clickType other than 0 to 10, including negative values.
                val navView = adapter as ThemeEditView
                val preEdt = (view as ThemeAdapter).items
                val listener = navView.listener
                if (listener != null) {
                    val itemData: Any = if (position < preEdt.size) {
                        0
                    } else {
                        navView.data[position - preEdt.size]
                    }
                    val bridge = listener as EditListenerBridge
                    val state = bridge.binder as SectionBinder
                    val editConfigModel = bridge.config as WidgetEditConfig
                    editConfigModel.usingPhoto = true
                    editConfigModel.theme = position
                    // Unlike types 6 and 9, the Int marker clears themeVariant to null instead of
                    // leaving it unchanged.
                    if (itemData !is Int) {
                        editConfigModel.themeVariant = itemData
                    } else {
                        editConfigModel.themeVariant = null
                    }
                    // The photo path is reset for every style except "CountDown6", which keeps its
                    // path.
                    if (editConfigModel.styleName != "CountDown6") {
                        editConfigModel.path = "photo_path_def"
                    }
                    editConfigModel.bgKey = "bg_def"
                    editConfigModel.selectedIndex = -1
                    state.controller!!.getDataEvent().setValue(editConfigModel)
                }
            }
        }
    }
}
