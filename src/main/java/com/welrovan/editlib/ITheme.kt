/*
 * Finds installed icon packs by querying five launcher theme intents, then lets the user pick one
 * in a Material dialog. queryThemePacks collects matches through addThemePacks, which drops
 * packages already listed. showLauncherListTheme shows them with QueryLauncherThemeAdapter. A tap
 * dismisses the dialog and reports the chosen pack to an EventListener.
 */
package com.welrovan.editlib

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.r.launcher.cool.R

class ITheme {
    /**
     * Only TYPE_EDIT_ICON produces packs; the default 0, TYPE_THEME_SELECT, makes queryThemePacks
     * return an empty list.
     */
    var type: Int = 0

    fun queryThemePacks(context: Context): ArrayList<ThemeData> {
        if (type != TYPE_EDIT_ICON) {
            return ArrayList()
        }
        val pm = context.packageManager
        val themes = ArrayList<ThemeData>(5)
        // Queries run in this order, so a package found by several of them keeps the label and
        // icon from its first match.
        addThemePacks(pm, this, themes, pm.queryIntentActivities(Intent(GO_THEME_ACTION), 0))
        addThemePacks(pm, this, themes, pm.queryIntentActivities(Intent(ADW_LAUNCHER_THEME_ACTION), 0))
        addThemePacks(pm, this, themes, pm.queryIntentActivities(Intent(KK_LAUNCHER_THEME_ACTION), 0))
        addThemePacks(pm, this, themes, pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(N_LAUNCHER_THEME_CATEGORY), 0))
        addThemePacks(pm, this, themes, pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(M_LAUNCHER_THEME_CATEGORY), 0))
        return themes
    }

    /**
     * Linear scan that matches on package name only.
     */
    private fun contains(datas: ArrayList<ThemeData>, data: ThemeData): Boolean {
        for (d in datas) {
            if (d.packageName == data.packageName) {
                return true
            }
        }
        return false
    }

    class ThemeData(val appIcon: Drawable, val appName: String, val packageName: String)

    fun showLauncherListTheme(context: Context, listener: EventListener) {
        val themes = queryThemePacks(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adapter = QueryLauncherThemeAdapter(context, themes, inflater)
        val builder = MaterialAlertDialogBuilder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
        builder.setTitle(R.string.pref_icon_theme_title)
        /**
         * With no packs a message replaces the list, so the dialog has no list view and the click
         * listener below is not set.
         */
        if (themes.isEmpty()) {
            builder.setMessage("You don't have any icon pack now")
        } else {
            // The null listener means taps are handled by the list view listener that is attached
            // after create.
            builder.setAdapter(adapter, null)
        }

        if (builder.background is MaterialShapeDrawable) {
            (builder.background as MaterialShapeDrawable).setCornerSize(context.resources.getDimension(R.dimen.material_dialog_corner))
        }

        val dialog = builder.create()
        val lv = dialog.listView
        if (lv != null) {
            lv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                dialog.dismiss()
                // The position indexes themes directly, since the adapter shows that same list in
                // the same order.
                listener.event(EVENT_CHANGE_TO_GO, -1, -1, themes[position])
            }
        }
        dialog.show()
    }

    class QueryLauncherThemeAdapter(
        context: Context,
        objects: List<ThemeData>,
        private val inflater: LayoutInflater
    ) : ArrayAdapter<ThemeData>(context, R.layout.icon_text_item, objects) {

        /**
         * Reuses convertView when given. The icon is cleared first so a recycled row never keeps a
         * previous icon. Only a BitmapDrawable whose bitmap is not recycled is shown; any other
         * icon leaves the row blank.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.icon_text_item, null, false)
            }
            // A null item returns the row unchanged.
            val data = getItem(position) ?: return view!!

            val labelView = view!!.findViewById<TextView>(R.id.text)
            labelView.text = data.appName

            val iconView = view.findViewById<ImageView>(R.id.icon)
            iconView.setImageDrawable(null)
            try {
                if (data.appIcon is BitmapDrawable && !(data.appIcon as BitmapDrawable).bitmap.isRecycled) {
                    iconView.setImageDrawable(data.appIcon)
                }
            } catch (e: Exception) {}

            return view
        }
    }

    /**
     * Receives dialog results; showLauncherListTheme passes -1 for both ints and the chosen
     * ThemeData as obj.
     */
    interface EventListener {
        fun event(eventId: Int, arg1: Int, arg2: Int, obj: Any?)
    }

    companion object {
        const val TYPE_THEME_SELECT = 0
        const val TYPE_EDIT_ICON = 1
        /**
         * 3 shl 16 is 196608, so this value is 196609.
         */
        const val EVENT_CHANGE_TO_GO = (3 shl 16) + 1

        /**
         * Loads each resolved activity's icon and label and appends it unless its package is
         * already in result.
         */
        private fun addThemePacks(pm: PackageManager, theme: ITheme, result: ArrayList<ThemeData>, intentList: List<ResolveInfo>) {
            for (info in intentList) {
                val themeData = ThemeData(info.loadIcon(pm), info.loadLabel(pm).toString(), info.activityInfo.packageName)
                if (!theme.contains(result, themeData)) {
                    result.add(themeData)
                }
            }
        }

        const val GO_THEME_ACTION = "com.gau.go.launcherex.theme"
        const val ADW_LAUNCHER_THEME_ACTION = "org.adw.launcher.THEMES"
        const val KK_LAUNCHER_THEME_ACTION = "com.oplus.launcher.themes"
        const val N_LAUNCHER_THEME_CATEGORY = "com.fede.launcher.THEME_ICONPACK"
        const val M_LAUNCHER_THEME_CATEGORY = "com.anddoes.launcher.THEME"
    }
}
