/*
 * Shows the theme passed in the intent and switches between downloading it and applying it.
 * onCreate reads the theme, binds the views and wires the buttons. It then calls refreshThemeInfo
 * before refreshActions, because refreshActions reads the canApply flag that refreshThemeInfo sets
 * from whether themeFile() exists. IconAdapter draws appItems. The work started at the end of
 * onCreate is handed this activity, whose MainScope onDestroy cancels.
 */
package com.welrovan.theme.store

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R
import com.welrovan.lib.theme.KKStoreTabHostActivity
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.welrovan.lib.theme.view.DownLoadButton
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.BitmapUtils3
import unnamed.IconPackInfo
import unnamed.IconPackManager
import unnamed.ThemeAppItem
import unnamed.ThemeBeanRegistry
import unnamed.ThemeDownloadCallback
import unnamed.ThemeDownloadViewModel
import unnamed.ThemePreviewActionListener
import unnamed.PreviewClickListener2
import unnamed.ThemePreviewTask

/**
 * Preview of one store theme (passed as the [EXTRA_THEME] ThemeDataBeans): the sample apps drawn with the
 * theme's icon pack, a download button while the theme is not on the device, and apply / uninstall actions.
 */
class ThemePreviewActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /** The views the callbacks reach. */
    class Binding(activity: ThemePreviewActivity) {
        @JvmField val downloadButton: DownLoadButton = activity.findViewById(R.id.downloadButton)
        @JvmField val downloadProgress: ProgressBar = activity.findViewById(R.id.downloadProgress)
        @JvmField val applyButton: Button = activity.findViewById(R.id.applyButton)
        @JvmField val actionButton: Button = activity.findViewById(R.id.actionButton)
        @JvmField val iconList: RecyclerView = activity.findViewById(R.id.iconList)
    }

    /** Icon-pack choice that goes with the theme: with adapting on, [iconPack] is recoloured to the theme. */
    class PreviewViewModel : ViewModel() {
        @JvmField var iconAdapterEnabled = false
        @JvmField var iconPack: IconPackInfo? = null
    }

    /**
     * Only refreshThemeInfo sets this. refreshActions shows the apply button when it is true and
     * the download button otherwise.
     */
    @JvmField var canApply = false
    @JvmField val appItems = ArrayList<ThemeAppItem>()
    /**
     * onCreate replaces this with the resources' display metrics, so the empty instance is only
     * seen before onCreate.
     */
    @JvmField var dm = DisplayMetrics()
    @JvmField val adapter = IconAdapter()
    val themeOnlineViewModel: ThemeDownloadViewModel by viewModels()
    private val previewViewModel: PreviewViewModel by viewModels()
    private lateinit var binding: Binding
    private lateinit var theme: ThemeDataBeans
    private val iconPackManager = IconPackManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, finishes the screen and returns before
        // setContentView, so binding and the rest of onCreate are never set up.
        theme = intent.getSerializableExtra(EXTRA_THEME) as? ThemeDataBeans ?: run { finish(); return }
        setContentView(R.layout.activity_theme_preview)
        binding = Binding(this)
        dm = resources.displayMetrics
        // Four icons per row.
        binding.iconList.layoutManager = GridLayoutManager(this, 4)
        binding.iconList.adapter = adapter
        // Both buttons go through ThemePreviewActionListener with a different first argument: 0
        // for download and 2 for apply.
        binding.downloadButton.setOnClickListener { ThemePreviewActionListener(this).onItemSelected(0, it) }
        binding.applyButton.setOnClickListener { ThemePreviewActionListener(this).onItemSelected(2, it) }
        binding.actionButton.setOnClickListener(PreviewClickListener2(this, 0))
        themeOnlineViewModel.events.observe(this) { ThemeDownloadCallback(this, 0).invoke(it) }
        refreshThemeInfo()
        refreshActions()
        BitmapUtils3.launch(this, Dispatchers.Default, null, { ThemePreviewTask(1, this@ThemePreviewActivity).run() }, 2)
    }

    override fun onDestroy() {
        // Cancels the MainScope this activity delegates to, stopping coroutines started in it
        // before the activity is torn down.
        cancel()
        super.onDestroy()
    }

    fun getBinding(): Binding = binding
    fun getViewModel(): PreviewViewModel = previewViewModel
    /**
     * Both accessors return the same theme read in onCreate.
     */
    fun currentTheme(): ThemeDataBeans = theme
    fun getThemeData(): ThemeDataBeans = theme
    fun iconPackManager(): IconPackManager = iconPackManager

    /** The theme's folder under the theme path; it exists once the theme is downloaded and unpacked. */
    fun themeFile(): File = File(KKStoreTabHostActivity.getThemePath(), theme.mThemeName.trim())

    /**
     * The screen closes right after the theme is applied.
     */
    fun applyTheme() {
        ThemeBeanRegistry.applyThemeBeans(theme)
        finish()
    }

    /** Applies a theme that is on the device, else starts its download. */
    fun onPrimaryClick() {
        // The folder is checked at click time, so a download that finished after refreshThemeInfo
        // still leads to applyTheme here.
        if (themeFile().exists()) applyTheme() else ThemePreviewActionListener(this).onItemSelected(0, binding.downloadButton)
    }

    fun refreshThemeInfo() {
        title = theme.mThemeName
        // The folder's existence is the only test of a downloaded theme; a theme named " Neon " is
        // looked for as the folder Neon.
        canApply = themeFile().exists()
    }

    fun refreshActions() {
        // Exactly one of the two buttons is visible at a time.
        binding.downloadButton.visibility = if (canApply) View.GONE else View.VISIBLE
        binding.applyButton.visibility = if (canApply) View.VISIBLE else View.GONE
    }

    /** The sample apps with their themed icons (the plain icon until step 2 of [ThemePreviewTask] ran). */
    inner class IconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = appItems[position]
            (holder.itemView as ImageView).setImageBitmap(item.themedIcon ?: item.icon)
        }

        override fun getItemCount(): Int = appItems.size
    }

    companion object {
        const val EXTRA_THEME = "theme_data"
        @JvmField var sState = 0
    }
}
