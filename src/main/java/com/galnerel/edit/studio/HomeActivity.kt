/*
 * Builds a screen whose layout is inflated through a data-binding helper and whose main view is
 * padded by the system bar insets. It obtains a CacheRefresher view model, puts an adapter that
 * starts empty into a three-column grid, and observes the model's itemsLiveData for as long as
 * this activity's lifecycle allows. A background task is then started in the model's
 * viewModelScope. Two click listeners are attached to the dialog-style buttons, told apart only by
 * the indices 0 and 1.
 */
package com.galnerel.edit.studio

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.r.launcher.cool.R
import unnamed.BaseSelectionBinding
import unnamed.CacheRefresher
import unnamed.CoroutineLauncher
import unnamed.DataBindingHelper
import unnamed.EdgeToEdgeHelper
import unnamed.HomeClickListener
import unnamed.IconConfigAdapter
import unnamed.InsetsListener
import unnamed.LambdaDispatcher2
import unnamed.LauncherBackgroundTask
import unnamed.ObserverWrapper
import unnamed.ViewCompatUtils

class HomeActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseSelectionBinding

    lateinit var viewModel: CacheRefresher


    companion object {
        @JvmField
        val packNames = arrayOf(

            "MyIconPack 1",
            "MyIconPack 2",
            "MyIconPack 3"
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null parent with attach false returns an unattached root, which setContentView then
        // installs.
        binding = DataBindingHelper.inflate(
            layoutInflater,
            R.layout.lib_home_activity_layout,
            null,
            false
        ) as BaseSelectionBinding
        // This must run before findViewById(R.id.main) below, or that lookup finds no view.
        setContentView(binding.root)

        EdgeToEdgeHelper.applyEdgeToEdge(this)

        ViewCompatUtils.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main),
            // System bar insets become the padding of the main view.
            InsetsListener { v, insets ->
                val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        )

        // Resolves the view model from the activity's store, factory and creation extras
        val viewModelResolver = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        // The key built from the qualified name matches the default key ViewModelProvider uses, so
        // this returns the same instance a plain get(Class) would.
        val modelClass = CacheRefresher::class
        val qualifiedName = modelClass.qualifiedName
        // Local and anonymous classes have no qualified name, so no key can be formed.
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        viewModel = viewModelResolver.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass.java
        )

        // The list starts empty, so the grid shows nothing until other code supplies items.
        val adapter = IconConfigAdapter(this, listOf<Any?>())

        val gridLayoutManager = GridLayoutManager(this, 3)

        binding.optionsList.apply {
            layoutManager = gridLayoutManager
            this.adapter = adapter
        }
        // Passing this as the owner ties the observer to the activity lifecycle, so it is removed
        // when the activity is destroyed.
        viewModel.itemsLiveData.observe(
            this,
            ObserverWrapper(1, LambdaDispatcher2(this, 6))
        )

        // viewModelScope is cancelled when the view model is cleared, so work in it outlives
        // configuration changes but not the model.
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            null,
            LauncherBackgroundTask(viewModel, null, 4) as Function2<Any?, Any?, Any?>,
            3
        )

        binding.negativeButton.setOnClickListener(HomeClickListener(this, 0))
        binding.positiveButton.setOnClickListener(HomeClickListener(this, 1))

    }
}
