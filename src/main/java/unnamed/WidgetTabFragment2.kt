package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R

class WidgetTabFragment2 : TabHostFragment() {

    lateinit var rv: RecyclerView
    lateinit var adapter: WidgetListAdapter
    var viewModel: WidgetViewModel? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        Logger4.logger.setAll("WidgetTab.Fragment")
        Logger2.log()
        return inflater.inflate(R.layout.fragment_widget_tab, parent, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val logger = Logger4.logger
        logger.setAll("WidgetTab.Fragment")
        Logger2.log()
        rv = view.findViewById(R.id.widget_rv)
        val loadingBar = view.findViewById<ProgressBar>(R.id.widget_tab_loading)

        // Uses the same default key as ViewModelProvider.get, so this is the instance any plain
        // lookup of WidgetViewModel in this store returns.
        val provider = ContextHolder(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )
        val kotlinClass = WidgetViewModel::class
        val qualifiedName = kotlinClass.qualifiedName
        // Local and anonymous classes have no qualified name, so no key can be built and setup
        // stops.
        if (qualifiedName == null) {
            Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
            return
        }
        val vm = provider.obtain(
            kotlinClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
        ) as WidgetViewModel
        viewModel = vm

        // The column count comes from resources, so it can differ between configurations.
        val columnCount = resources.getInteger(R.integer.widget_grid_column)

        adapter = WidgetListAdapter(SelectListener(view, 26))
        rv.adapter = adapter

        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this, 2)
        rv.layoutManager = layoutManager

        // 10dp in pixels, with half of it as the second spacing value; at density 3 that is 30px
        // and 15px.
        val paddingPx = UiUtils.dpToPx(10f, resources.displayMetrics)
        rv.addItemDecoration(GridSpacingDecoration(layoutManager, columnCount, paddingPx, paddingPx / 2))

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        vm.widgets.observe(viewLifecycleOwner, ObserverWrapper(8, ViewStateHandler(loadingBar, 1, this, adapter)))
        logger.setAll("WidgetTab.Fragment")
        Logger2.log()
    }

    override fun initData() {
    }

    override fun startLoading() {
        val logger = Logger4.logger
        logger.setAll("WidgetTab.Fragment")
        Logger2.log()

        // Nothing is loaded before setupViews has created the view model.
        val vm = viewModel ?: return
        logger.setAll("WidgetTab.VM")
        val currentResult = vm.mutableWidgets.value
        Logger2.log(if (currentResult is ContentBundle) {
            currentResult.javaClass.simpleName
        } else {
            if (currentResult != null) currentResult.javaClass.simpleName else null
        })
        // Content that is already loaded is kept and no new load starts.
        if (vm.mutableWidgets.value is ContentBundle) {
            logger.setAll("WidgetTab.VM")
            Logger2.logEnd()
            return
        }
        // The state becomes loading before the load is launched in a scope taken from the view
        // model.
        vm.mutableWidgets.update(WidgetTabLoadingState)
        BitmapUtils3.launch(AnimatedEffectView.scopeOf(vm), null, null, WidgetTabLoadCoroutine(vm, null, 14), 3)
    }

    override fun refreshData() {
    }

    override fun releaseResources() {
    }
}
