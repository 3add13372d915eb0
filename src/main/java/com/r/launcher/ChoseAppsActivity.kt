/*
 * Lets the user tick apps from the launcher's app list and returns the ticked components to the
 * caller as one string. Callers start it through the companion helpers with
 * startActivityForResult, passing preselected components, a title, a request code and, optionally,
 * a filter. onCreate reads those extras, wires the two buttons and starts a background load.
 * ItemClick toggles rows, and returnSelection turns the component list into the result intent. A
 * non-null selectedPackage switches isSelected and ItemClick to tracking package names instead of
 * components.
 */
package com.r.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import com.r.launcher.cool.R

import java.util.ArrayList

import unnamed.ActivityUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppInfo
import unnamed.ChooserPanel
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher3
import unnamed.DataBindingHelper
import unnamed.LambdaDispatcher2
import unnamed.LauncherAppState
import unnamed.LauncherBackgroundTask
import unnamed.UserHandleCompat

class ChoseAppsActivity : BaseCompatActivity() {

    lateinit var binding: ChooserPanel
    @JvmField
    var selectedPackage: String? = null
    @JvmField
    var requestCode = 0
    @JvmField
    val packageNames = ArrayList<String>()
    @JvmField
    var selectedApps: ArrayList<ComponentName>? = null
    @JvmField
    var filterApps: String? = null
    @JvmField
    var model: LauncherModel? = null
    @JvmField
    var apps: ArrayList<AppInfo>? = null
    @JvmField
    var activityTitle: String? = null
    @JvmField
    var defaultIcon: Drawable? = null
    @JvmField
    var isTablet = false

    companion object {

        @JvmStatic
        fun startForSelectedApps(activity: Activity, selectedApps: ArrayList<ComponentName>?, title: String?, requestCode: Int) {
            val intent = Intent(activity, ChoseAppsActivity::class.java)
            intent.putParcelableArrayListExtra("bound_selected_apps", selectedApps)
            intent.putExtra("bound_request_code", requestCode)
            intent.putExtra("bound_activity_title", title)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startWithFilter(activity: Activity, selectedApps: ArrayList<ComponentName>, packageNames: String?, title: String?, requestCode: Int) {
            val intent = Intent(activity, ChoseAppsActivity::class.java)
            intent.putParcelableArrayListExtra("bound_selected_apps", selectedApps)
            intent.putExtra("bound_filter_apps", packageNames)
            intent.putExtra("bound_request_code", requestCode)
            intent.putExtra("bound_activity_title", title)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingHelper.inflate(layoutInflater, R.layout.applist_activity, null, false) as ChooserPanel
        setContentView(binding.root)
        isTablet = resources.getBoolean(R.bool.is_tablet)
        val appState: LauncherAppState = LauncherAppState.getInstance(this)
        model = appState.model
        defaultIcon = android.graphics.drawable.BitmapDrawable(resources, appState.iconCache.getDefaultIcon(UserHandleCompat.myUser()))
        val intent = intent
        if (intent != null) {
            selectedPackage = intent.getStringExtra("bound_selected_pkg")
            selectedApps = intent.getParcelableArrayListExtra("bound_selected_apps")
            filterApps = intent.getStringExtra("bound_filter_apps")
            requestCode = intent.getIntExtra("bound_request_code", 33)
            activityTitle = intent.getStringExtra("bound_activity_title")
        }
        if (activityTitle != null) {
            supportActionBar?.setTitle(activityTitle)
        }
        binding.layout.visibility = View.VISIBLE
        binding.positiveButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.negativeButton.setOnClickListener(ClickDispatcher3(this, 4))
        // Loads the app list on the Default dispatcher. The completion handler gets the failure
        // cause, or null when the job finishes normally.
        val coStart = lifecycleScope.launch(Dispatchers.Default) { LauncherBackgroundTask(this@ChoseAppsActivity, null, 0).invoke(this) }
        coStart.invokeOnCompletion { LambdaDispatcher2(this, 3).invoke(it) }
    }

    /**
     * In package mode, membership is by package name; otherwise it is by exact ComponentName in
     * selectedApps, and false when that list is null.
     */
    fun isSelected(info: ComponentName): Boolean {
        if (selectedPackage != null) {
            return packageNames.contains(info.packageName)
        }
        return if (selectedApps != null) selectedApps!!.contains(info) else false
    }

    /**
     * Only selectedApps is reported, so names ticked in package mode never reach the result. A
     * null list cancels with no data; an empty list returns OK with an empty string.
     */
    fun returnSelection() {
        if (selectedApps == null) {
            setResult(Activity.RESULT_CANCELED)
            return
        }
        val buf = StringBuffer()
        for (info in selectedApps!!) {
            // Each component is flattened and followed by ";". For example, two apps give
            // "pkg.a/pkg.a.Main;pkg.b/pkg.b.Main;" with a trailing separator.
            buf.append(info.flattenToString())
            buf.append(";")
        }
        val result = buf.toString()
        val intent = Intent()
        intent.putExtra("intent_key_apps", result)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The row view carries its AppInfo in its tag and holds a checkbox with id mark. The tap
     * toggles the selection and mirrors the new state on the checkbox.
     */
    fun ItemClick(it: View) {
        val info = it.tag as AppInfo
        val checkBox = it.findViewById<View>(R.id.mark) as CheckBox
        val packageName = info.componentName.packageName
        if (isSelected(info.componentName)) {
            if (selectedPackage != null) {
                packageNames.remove(packageName)
            } else {
                selectedApps?.remove(info.componentName)
            }
            checkBox.isChecked = false
        } else {
            if (selectedPackage != null) {
                packageNames.add(packageName)
            } else {
                (selectedApps ?: ArrayList<ComponentName>().also { selectedApps = it }).let {
                    // With request code 51 and nine apps already chosen, a tenth tap shows a toast
                    // and returns before the checkbox is ticked, so the row stays unchecked.
                    if (it.size >= 9 && requestCode == 51) {
                        Toast.makeText(this, R.string.sidebar_favorite_app_select_limit, Toast.LENGTH_SHORT).show()
                        return
                    } else it.add(info.componentName)
                }
            }
            checkBox.isChecked = true
        }
    }
}
