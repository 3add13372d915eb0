/*
 * Keeps the widget entry in a ViewModel, builds a vertical layout in code (the preview, a hidden
 * spinner and an OK button) and loads the preview URL into it with Glide; the button's clicks go
 * to ClickDispatcher3 kind 27 with this activity.
 */
package com.welrovan.lib.theme.widget.preview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welrovan.lib.theme.widget.model.WidgetEntry
import unnamed.ClickDispatcher3

/**
 * Shows one widget of the store (the WidgetEntry JSON in "extra_widget_entry", put by
 * LambdaDispatcher2 kind 26) with its preview picture; Apply (ClickDispatcher3 kind 27) applies it.
 */
class WidgetPreviewActivity : AppCompatActivity() {
    class PreviewViewModel : ViewModel() {
        var currentEntry: WidgetEntry? = null
    }

    lateinit var viewModel: PreviewViewModel
    lateinit var loading: ProgressBar
    lateinit var applyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PreviewViewModel::class.java]
        // Parsed only when the ViewModel holds nothing, so a recreated activity reuses the entry;
        // a missing extra leaves it null.
        if (viewModel.currentEntry == null) {
            viewModel.currentEntry = intent.getStringExtra("extra_widget_entry")?.let { Gson().fromJson(it, WidgetEntry::class.java) }
        }
        val preview = ImageView(this)
        loading = ProgressBar(this)
        loading.visibility = View.GONE
        applyButton = Button(this)
        applyButton.setText(android.R.string.ok)
        applyButton.setOnClickListener(ClickDispatcher3(this, 27))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1 gives the preview all the height the spinner and button leave.
        root.addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(loading)
        root.addView(applyButton)
        setContentView(root)
        // With no entry or no preview URL nothing loads and the image stays empty.
        viewModel.currentEntry?.previewUrl?.let { Glide.with(this).load(it).into(preview) }
    }
}
