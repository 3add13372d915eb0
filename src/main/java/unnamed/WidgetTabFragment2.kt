/*
 * Fragment that shows widgets in a grid. setupViews binds the RecyclerView, gets WidgetViewModel
 * from this fragment's ViewModelStore, wires the adapter, grid layout and spacing, and observes
 * vm.widgets to drive the loading bar and the adapter. startLoading relies on setupViews having
 * run first, since viewModel stays null until then and the call returns early. It skips loading
 * when content is already present; otherwise it sets the loading state and launches the load
 * coroutine in the view model's scope.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R
import kotlinx.coroutines.launch

class WidgetTabFragment2 : TabHostFragment() {

    lateinit var rv: RecyclerView
    lateinit var adapter: WidgetListAdapter
    var viewModel: WidgetViewModel? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        AppLogger.tag("WidgetTab.Fragment")
        AppLogger.log()
        return inflater.inflate(R.layout.fragment_widget_tab, parent, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        AppLogger.tag("WidgetTab.Fragment")
        AppLogger.log()
        rv = view.findViewById(R.id.widget_rv)
        val loadingBar = view.findViewById<ProgressBar>(R.id.widget_tab_loading)

        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )
        val kotlinClass = WidgetViewModel::class
        val qualifiedName = kotlinClass.qualifiedName
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The key uses the same prefix as ViewModelProvider's default key, so any code that asks
        // the same store for WidgetViewModel by class gets this instance.
        val vm = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
            WidgetViewModel::class.java,
        )
        viewModel = vm

        val columnCount = resources.getInteger(R.integer.widget_grid_column)

        adapter = WidgetListAdapter(LambdaDispatcher2(view, 26))
        rv.adapter = adapter

        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this, 2)
        rv.layoutManager = layoutManager

        // The same pixel value is used for both spacing arguments, the second halved; if dpToPx
        // returns 20, the decoration gets 20 and 10.
        val paddingPx = UiUtils.dpToPx(10f, resources.displayMetrics)
        rv.addItemDecoration(SpanGridSpacingDecoration(layoutManager, columnCount, paddingPx, paddingPx / 2))

        // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, so a
        // recreated view registers a fresh one.
        vm.widgets.observe(viewLifecycleOwner, ObserverWrapper(8, ViewStateHandler(loadingBar, 1, this, adapter)))
        AppLogger.tag("WidgetTab.Fragment")
        AppLogger.log()
    }

    override fun initData() {
    }

    override fun startLoading() {
        AppLogger.tag("WidgetTab.Fragment")
        AppLogger.log()

        val vm = viewModel ?: return
        AppLogger.tag("WidgetTab.VM")
        AppLogger.log()
        // A ContentBundle means the data is already loaded, so neither the loading state nor a new
        // coroutine is issued.
        if (vm.mutableWidgets.value is ContentBundle) {
            AppLogger.tag("WidgetTab.VM")
            AppLogger.log()
            return
        }
        // The loading state is set before the coroutine is launched.
        vm.mutableWidgets.setItems(WidgetTabLoadingState)
        vm.viewModelScope.launch { WidgetTabLoadCoroutine(14, vm).invoke() }
    }

    override fun refreshData() {
    }

    override fun releaseResources() {
    }
}
