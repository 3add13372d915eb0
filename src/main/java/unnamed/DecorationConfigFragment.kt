/*
 * Builds a bottom sheet for editing one decoration's settings. onCreateView inflates the layout,
 * gets a DecorationViewModel from a factory keyed "decoration", and sets up a horizontal list of
 * decorations that the user can drag. It then calls initViews to load the current values into the
 * switches and seekbars and attach their listeners. The lateinit fields decorations, global and
 * decoration are read without checks, so they must be assigned before onCreateView runs. After
 * setup, the view model's liveData is observed for the lifetime of the view.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import com.r.launcher.cool.R
import java.util.Objects

class DecorationConfigFragment : DimmedBottomSheetFragment() {

    /**
     * Six fixed entries pair a string key with a drawable, and initViews submits them to the
     * horizontal secondList.
     */
    val decorationItems = arrayListOf(
        DecorationItem("decoration01", R.drawable.decoration01),
        DecorationItem("decoration02", R.drawable.decoration02),
        DecorationItem("decoration03", R.drawable.decoration03),
        DecorationItem("decoration04", R.drawable.decoration04),
        DecorationItem("decoration05", R.drawable.decoration05),
        DecorationItem("decoration06", R.drawable.decoration06),
    )
    lateinit var iconPackManager: IconRenderer
    lateinit var binding: SettingsBinding
    lateinit var viewModel: DecorationViewModel
    lateinit var decorations: ArrayList<Decoration>
    lateinit var global: Global
    lateinit var decoration: Decoration

    lateinit var decorationAdapter: DecorationAdapter
    lateinit var decorationListAdapter: DecorationAdapter2

    /**
     * Sets each control from global or decoration before attaching its listener, so the initial
     * values are written while no listener of this fragment is attached yet.
     */
    fun initViews() {
        binding.switchThree.isChecked = global.shuffle_decoration
        // Each DecorationCheckedListener gets its own integer (0 to 4 in this method), which keeps
        // the five checked-change listeners apart.
        binding.switchThree.setOnCheckedChangeListener(DecorationCheckedListener(this, 2))
        // One ListenerAdapter instance is shared by all five seekbars.
        val adapter = ListenerAdapter(this@DecorationConfigFragment, 7)
        binding.run {
            // Progress values are shifted so that negative settings fit the seekbar range
            alphaSeekbar.binding.seekBar.progress = 180 + decoration.rotation.toInt()
            // A scale of 1.0 gives progress 50, and a scale of 0.5 gives 0.
            seekbarFour.binding.seekBar.progress = (decoration.scale * 100f - 50f).toInt()
            seekbarThree.binding.seekBar.progress = decoration.opacity.toInt()
            // Offsets map around 50, so dx 0 gives 50 and dx -0.5 gives 0; dy on the next line
            // maps the same way.
            seekbarOne.binding.seekBar.progress = (decoration.offset.dx * 100f + 50f).toInt()
            seekbarTwo.binding.seekBar.progress = (decoration.offset.dy * 100f + 50f).toInt()
            // switchTwo reflects bit 0x100 of target and switchOne reflects bit 1, so a target of
            // 0x101 turns both on.
            switchTwo.isChecked = decoration.target and 0x100 > 0
            switchTwo.setOnCheckedChangeListener(DecorationCheckedListener(this@DecorationConfigFragment, 4))
            switchOne.isChecked = decoration.target and 1 > 0
            switchOne.setOnCheckedChangeListener(DecorationCheckedListener(this@DecorationConfigFragment, 0))
            // The switch is on only when displaymode equals exactly 1.
            alphaSwitch.isChecked = decoration.displaymode == 1
            alphaSwitch.setOnCheckedChangeListener(DecorationCheckedListener(this@DecorationConfigFragment, 1))
            alphaSeekbar.onSeekbarChangeListener = adapter
            seekbarFour.onSeekbarChangeListener = adapter
            seekbarThree.onSeekbarChangeListener = adapter
            seekbarOne.onSeekbarChangeListener = adapter
            seekbarTwo.onSeekbarChangeListener = adapter
        }
        binding.secondList.run {
            layoutManager = LinearLayoutManager(this@DecorationConfigFragment.context, RecyclerView.HORIZONTAL, false)
            decorationAdapter = DecorationAdapter(
                this@DecorationConfigFragment,
                DecorationUpdateHandler(this@DecorationConfigFragment, 1)
            )
            decorationAdapter.submitList(decorationItems as List<Any>)
            this.adapter = decorationAdapter
        }
        binding.checkBox.isChecked = decoration.fillColor
        binding.checkBox.setOnCheckedChangeListener(DecorationCheckedListener(this, 3))
        // The preview background uses the first entry of fill.hexCode; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        binding.labelText.setBackgroundColor(Color.parseColor(decoration.fill.hexCode[0]))
        binding.labelText.setOnClickListener(DecorationClickListener(this, 1))
        binding.actionButton.setOnClickListener(DecorationClickListener(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.lib_decoration_config_bottom_container,
            container,
            false
        )
        val defaultViewModelProviderFactory = AppViewModelFactory(
            Objects.requireNonNull(
                requireActivity().application
            ),
            "decoration"
        )
        viewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[DecorationViewModel::class.java]
        // Both callbacks and the TouchCallback share this same list reference, while the adapter
        // receives its own mutable copy.
        val decorationList = decorations
        binding.listView.run {
            decorationListAdapter = DecorationAdapter2(
                this@DecorationConfigFragment,
                context!!,
                decorationList.toMutableList(),
                DecorationCallback(decorationList, this@DecorationConfigFragment, this@run),
                DecorationCallback(decorationList, this@run, this@DecorationConfigFragment)
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = decorationListAdapter
            // ItemTouchHelper adds drag and swipe handling to listView, using the shared list and
            // adapter.
            ItemTouchHelper(TouchCallback(decorationListAdapter, decorationList, this@DecorationConfigFragment)).attachToRecyclerView(
                this
            )
        }
        // initViews reads binding, so it must run after the inflate above.
        initViews()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, DecorationUpdateHandler(this, 0)::invoke)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without touching the bottom sheet when the parent is not a View.
        val parent = view.parent as? View ?: return
        BottomSheetBehavior.from(parent)
    }
}
