/*
 * Shows a bottom sheet with a four-column grid of the items that the view model loads from a
 * folder under the public Pictures directory. onCreateView inflates the layout and attaches the
 * adapter. It then subscribes to the view model's item list for the lifetime of the view, and
 * finally starts the load on the IO dispatcher in the view model's scope. The folder path is read
 * once per view creation, so folderName must be set before the view is created.
 */
package unnamed

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.r.launcher.cool.R

import java.io.File

import kotlinx.coroutines.Dispatchers

/**
 * 以四列网格显示图片目录下 icon_studio 文件夹中的图标。
 */
class IconPackFragment : DimmedBottomSheetFragment() {
    lateinit var binding: RecyclerBindingBase
    @JvmField
    var selectionCallback: Function2<Any?, Any?, Any?>? = null
    lateinit var adapter: ImageSelectAdapter
    /**
     * viewModels() is fragment-scoped, and the model is only created on the first read of value.
     */
    val viewModel: Lazy<IconFileLoader> = viewModels()
    /**
     * This is computed once, when the fragment is constructed, as an absolute path.
     */
    @JvmField
    val iconDir: String = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").absolutePath
    /**
     * This is only read in onCreateView, so changing it later has no effect until the view is
     * recreated.
     */
    @JvmField
    var folderName = "iconpack"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the binding generated for this layout is not a RecyclerBindingBase.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.lib_image_select_container, container, false) as RecyclerBindingBase
        adapter = ImageSelectAdapter(ItemComparator(3))
        // Four columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter

        // 设置数据观察
        viewModel.value.items.observe(viewLifecycleOwner, ObserverWrapper(2, LambdaDispatcher2(this, 8)))

        // 加载图片文件
        val iconFolder = "$iconDir/$folderName"
        val loader = viewModel.value
        // The load runs in the view model's scope, so it outlives the view, and every call to
        // onCreateView starts a new load.
        CoroutineLauncher.launch(
            loader.viewModelScope,
            Dispatchers.IO,
            null,
            WidgetTaskLambda(loader, iconFolder, null, 9) as Function2<Any?, Any?, Any?>,
            2
        )

        return binding.root
    }
}
