/*
 * Shows one online theme passed in as the serializable extra "theme_data", lets the user download
 * it and then apply it. onCreate creates the storage folders, builds the preview list and the
 * download button, and connects the view model's downloadState LiveData to the button's progress.
 * onItemSelected is the action path: position 0 starts a download through the view model, and
 * position 2 applies the theme. Applying shows a short dialog, sends an in-package broadcast,
 * registers the bean and loads the wallpaper. The fields pendingTag, backHandled and
 * showingBackHint decide whether the back key and the finish icon close the screen. onDestroy uses
 * reflection to clear InputMethodManager fields that still point at this activity's views.
 */
package com.welrovan.lib.theme

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.r.launcher.cool.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.StoragePaths
import toast.ToastUtil
import unnamed.ImageRequestListener
import unnamed.ListUtils
import unnamed.OnItemSelectedListener
import unnamed.PreDrawListener
import unnamed.RecyclerAdapter
import unnamed.ThemeBeanRegistry
import unnamed.ThemeDownloadBinding
import unnamed.ThemeDownloadViewModel
import unnamed.ThemeEvents
import unnamed.ThemeLoadingDialog
import unnamed.UiUtils
import unnamed.WallpaperFileUtils
import unnamed.WallpaperLoadTask

/**
 * 在线主题 activity
 */
class ThemeDownloadActivity : AppCompatActivity(), View.OnClickListener, OnItemSelectedListener {
    private val defaultTag = ""
    /**
     * Reset on every onResume; while it equals defaultTag, back and the finish icon close the
     * activity at once.
     */
    private var pendingTag = ""
    /**
     * Once true, back and the finish icon always finish. It is set by the THEME_APPLY_SUC event,
     * by the apply path, or after one press has been consumed.
     */
    var backHandled = false
    /**
     * While false, back finishes immediately; when true, the next press only clears it and sets
     * backHandled.
     */
    var showingBackHint = false
    /**
     * Non-null only between showing the apply dialog and the delayed dismiss 500 ms later;
     * onBackPressed checks it.
     */
    private var applyDialog: ThemeLoadingDialog? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var dataBean: ThemeDataBeans
    private lateinit var binding: ThemeDownloadBinding
    private lateinit var themeOnlineViewModel: ThemeDownloadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The root folder and its thumb, Net and Cache subfolders are created before
        // super.onCreate, so they exist before any view or download code runs.
        val fileDir = File(StoragePaths.rootPath)
        val resultFileDir = File(StoragePaths.rootPath + "thumb/")
        val prefsFileDir = File(StoragePaths.rootPath + "Net/")
        val cacheFileDir = File(StoragePaths.rootPath + "Cache/")
        if (!fileDir.exists()) fileDir.mkdirs()
        if (!resultFileDir.exists()) resultFileDir.mkdirs()
        if (!prefsFileDir.exists()) prefsFileDir.mkdirs()
        if (!cacheFileDir.exists()) cacheFileDir.mkdirs()
        // The window flags are set before super.onCreate and setContentView so that they apply to
        // the first layout.
        enableEdgeToEdge()
        UiUtils.setFullScreenFlags(window)
        UiUtils.enableCutoutMode(window)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ThemeDownloadBinding>(
            layoutInflater,
            R.layout.theme_download_activity,
            null,
            false
        ) as ThemeDownloadBinding
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The toast only warns; the screen still loads, and onItemSelected checks the network
        // again before acting.
        if (!UiUtils.isNetworkAvailable(applicationContext)) {
            ToastUtil.makeToast(this, Toast.LENGTH_SHORT, getString(R.string.network_unavailable)).show()
        }
        themeOnlineViewModel = ViewModelProvider(this)[ThemeDownloadViewModel::class.java]
        // The download button shows each progress value; at 100 it turns to "apply".
        themeOnlineViewModel.downloadState.observe(this) {
            binding.downloadButton.setDownLoadProgress(it)
        }
        val titleView = binding.titleText
        binding.backButton.visibility = View.INVISIBLE
        binding.downloadButton.setTextSize(15f)

        val titleLayoutParams = binding.downloadButton.layoutParams
        // The bias and margin are changed in place before the first layout pass, and only when the
        // parent is a ConstraintLayout.
        if (titleLayoutParams is ConstraintLayout.LayoutParams) {
            titleLayoutParams.horizontalBias = 0.5f
            titleLayoutParams.rightMargin =
                UiUtils.dpToPx(20f, resources.displayMetrics)
        }

        // 顶部按钮返回功能处理
        binding.backButton.setOnClickListener { finish() }

        val millis = intent.getSerializableExtra("theme_data")
        // A missing extra, or one of another type, makes this cast throw, and onCreate fails.
        dataBean = millis as ThemeDataBeans
        binding.nameView.text = dataBean.mThemeName
        binding.nameShadowView.text = dataBean.mThemeName
        val mImgFilePath = dataBean.mImgFilePath
        val file = File(mImgFilePath, dataBean.mThemeName.trim())
        // 判断是否下载过主题
        if (TextUtils.isEmpty(dataBean.mImgZipUrl) || file.exists()) {
            binding.downloadButton.setState(2)
        }
        // Previews in the 9_19 list are used first. When there are three or more, the first is
        // dropped: for example, [a, b, c] becomes [b, c] and b is loaded below.
        val imageList = if (ListUtils.isNotEmpty(dataBean.mThemePreview9_19)) {
            ArrayList(dataBean.mThemePreview9_19)
        } else {
            ArrayList(dataBean.mThemePreview)
        }

        if (imageList.size >= 3) {
            imageList.removeAt(0)
        }
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.previewRecycler.layoutManager = layoutManager
        // Snaps the horizontal preview list so that the item nearest the center settles there
        // after a fling.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(binding.previewRecycler)
        val recyclerAdapter = RecyclerAdapter(this, dataBean)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.previewRecycler.viewTreeObserver
                .addOnPreDrawListener(
                    PreDrawListener(this, recyclerAdapter)
                )
        }
        binding.previewRecycler.adapter = recyclerAdapter

        // Loads only the first image at 100×100 into a listener tagged 0. Without images, the
        // drawable named by mPreviewDrawableName is looked up (getIdentifier returns 0 when none
        // exists) and loaded with tag 1.
        if (ListUtils.isNotEmpty(imageList)) {
            Glide.with(this).load(imageList[0]).override(100, 100)
                .into(ImageRequestListener(this, 0))
        } else if (!TextUtils.isEmpty(dataBean.mPreviewDrawableName)) {
            val resId = resources.getIdentifier(
                dataBean.mPreviewDrawableName, "drawable",
                packageName
            )
            if (resId != 0) {
                Glide.with(this).load(resId).override(100, 100)
                    .into(ImageRequestListener(this, 1))
            }
        }
        binding.finishIcon.setOnClickListener(this)
        binding.downloadButton.setOnDownLoadButtonClickListener(this)
        UiUtils.applyViewFlag(binding.downloadButton, false)

        // 设置windowInsetsListener
        val rootLayout = binding.rootLayout
        // Returns the insets unchanged and adds no padding to the root, so the edge-to-edge
        // content keeps its own layout.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            insets
        }

        // After a successful apply, the next back press or finish-icon tap closes the screen.
        ThemeEvents.get("THEME_APPLY_SUC").observe(this) {
            backHandled = true
        }
    }

    override fun onResume() {
        super.onResume()
        pendingTag = ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish_icon -> {
                if (TextUtils.equals(pendingTag, defaultTag) || backHandled || !showingBackHint) {
                    finish()
                    return
                }
                // The first tap that passes the check above only hides the hint and marks back as
                // handled; the next tap finishes.
                showingBackHint = false
                backHandled = true
            }
        }
    }

    override fun onItemSelected(position: Int, view: View) {
        if (!UiUtils.isNetworkAvailable(applicationContext)) {
            ToastUtil.makeToast(this, Toast.LENGTH_SHORT, getString(R.string.network_unavailable)).show()
            return
        }
        when (position) {
            0 -> {
                val needPay = dataBean.primeFlag
                if (UiUtils.isNetworkAvailable(applicationContext) &&
                    !TextUtils.isEmpty(dataBean.mImgZipUrl)
                ) {
                    // A download starts only from state 0, so tapping during progress or after
                    // completion does not start a second download.
                    if (binding.downloadButton.getState() == 0) {
                        themeOnlineViewModel.downloadTheme(
                            dataBean.mImgZipUrl,
                            dataBean.mImgFilePath,
                            dataBean
                        )
                    }
                } else {
                    ToastUtil.makeToast(this, Toast.LENGTH_SHORT, getString(R.string.network_unavailable)).show()
                }
            }
            2 -> {
                dataBean.mIsApply = true
                // The dialog is cancelable by touch, but onBackPressed ignores back while
                // applyDialog is set.
                val dialog = ThemeLoadingDialog(this, R.style.ThemeApplyDialog).apply {
                    layoutResId = R.layout.theme_applying_dialog
                    setCancelable(true)
                    window?.attributes?.gravity = Gravity.CENTER
                    show()
                }
                applyDialog = dialog

                val themePackageName = dataBean.mThemePackageName
                // Keeps the characters after index 19; a package name of 19 characters or fewer
                // gives an empty file name.
                val fileName = if (themePackageName.length > 19) themePackageName.substring(19) else ""

                lifecycleScope.launch(Dispatchers.IO) {
                    KKStoreTabHostActivity.getWallpaperName()
                }

                // This call runs on the main thread, and its result names the icon pack to
                // download.
                val wallpaperName = KKStoreTabHostActivity.getWallpaperName()

                WallpaperFileUtils.downloadIconPack(this, wallpaperName, dataBean.mThemeName)

                val intent = Intent("ACTION_APPLY_THEME").apply {
                    putExtra("EXTRA_THEME_FILE_NAME", fileName)
                    putExtra("EXTRA_THEME_PKG", themePackageName)
                    putExtra("EXTRA_THEME_NAME", dataBean.mThemeName)
                }

                // setPackage limits the broadcast to receivers in this app.
                intent.setPackage(packageName)
                sendBroadcast(intent)
                ThemeBeanRegistry.applyThemeBeans(dataBean)
                // Clearing applyDialog after 500 ms lets back work again.
                binding.downloadButton.postDelayed({
                    applyDialog?.dismiss()
                    applyDialog = null
                }, 500)

                val trimmedName = dataBean.mThemeName.trim()
                // Both paths are joined by plain string concatenation, so mImgFilePath must end
                // with a separator. The jpg is tried first, then the png; if neither exists, no
                // wallpaper is loaded.
                val path1 = dataBean.mImgFilePath + trimmedName + "/wallpaper.jpg"
                val path2 = dataBean.mImgFilePath + trimmedName + "/wallpaper.png"

                if (File(path1).exists()) {
                    lifecycleScope.launch {
                        WallpaperLoadTask.load(this@ThemeDownloadActivity, path1)
                    }
                } else if (File(path2).exists()) {
                    lifecycleScope.launch {
                        WallpaperLoadTask.load(this@ThemeDownloadActivity, path2)
                    }
                }
                backHandled = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            // Each named field is read through reflection and set to null only when it holds a
            // View whose context is this activity. A missing field or denied access throws, which
            // is caught per field, so the remaining names are still tried.
            val viewArray = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
            for (view in viewArray) {
                try {
                    val field = imm.javaClass.getDeclaredField(view)
                    if (!field.isAccessible) field.isAccessible = true
                    val obj = field[imm]
                    if (obj is View && obj.context === this) field[imm] = null
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored whenever applyDialog is set; it is cleared together with the delayed
        // dismiss.
        if (applyDialog != null) {
            return
        }

        // Same gate as the finish icon in onClick: finish when pendingTag matches defaultTag, back
        // was already handled, or no hint is showing.
        if (TextUtils.equals(pendingTag, defaultTag) || backHandled || !showingBackHint) {
            super.onBackPressed()
            return
        }
        showingBackHint = false
        backHandled = true
    }
}
