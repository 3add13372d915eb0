package unnamed

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.r.launcher.cool.R

import java.io.File

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers

/**
 * 以四列网格显示图片目录下 icon_studio 文件夹中的图标。
 */
class IconPackFragment : DimmedBottomSheetFragment() {
    lateinit var binding: RecyclerBindingBase
    @JvmField
    var selectionCallback: Function2<Any?, Any?, Any?>? = null
    lateinit var adapter: ImageSelectAdapter
    @JvmField
    val viewModel = run {
        val fragmentProducer = ProducerLambda(this, 12)
        val owner = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(fragmentProducer, 13))
        ViewModelProviderLazy(
            PrefsManager::class,
            LazyOwnerLambda(owner, 0),
            FactoryLambda(7, this, owner),
            LazyOwnerLambda(owner, 1)
        )
    }
    @JvmField
    val iconDir: String = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").absolutePath
    @JvmField
    var folderName = "iconpack"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Four columns per row.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.lib_image_select_container, container, false) as RecyclerBindingBase
        adapter = ImageSelectAdapter(ItemComparator(3))
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter

        // 设置数据观察
        (viewModel.value as PrefsManager).items.observe(viewLifecycleOwner, ObserverAdapter(2, FragmentCallback(this, 8)))

        // 加载图片文件
        val iconFolder = "$iconDir/$folderName"
        val prefsManager = viewModel.value as PrefsManager
        CoroutineLauncher.launch(
            SharedUtils.scopeOf(prefsManager),
            Dispatchers.IO,
            null,
            BackgroundTask(prefsManager, iconFolder, null, 9),
            2
        )

        return binding.root
    }
}
