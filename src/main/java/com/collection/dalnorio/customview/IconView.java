/*
 * Section view for picking apps to show as icons. The constructor restores a saved set of
 * flattened ComponentName strings and a maximum count from the "selected_apps" preferences. A tap
 * on the icon area goes to a ClickListener of kind 14, and setIcons replaces the list in memory
 * without saving it.
 */
package com.collection.dalnorio.customview;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.ClickListener;
import unnamed.IconReplaceListener;
import unnamed.IconSetListener;

public class IconView extends SectionView {
    public final RelativeLayout iconLayout;
    public String placeholderText = "选择应用";
    public IconSetListener iconSetListener;
    /**
     * Stays at 3 unless a non-empty saved set is found, in which case the saved maximum replaces
     * it.
     */
    public int maxIcons = 3;
    public ArrayList icons = new ArrayList();
    public String pendingText = "";

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_icon, this, true);
        this.iconLayout = this.findViewById(R.id.rl_icon);
        SharedPreferences sharedPreferences = context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE);
        Set storedApps = sharedPreferences.getStringSet("selected_apps_set", new HashSet());
        int maxIconsCount = sharedPreferences.getInt("selected_apps_max_length", 3);
        // When the saved set is empty or missing, nothing is restored, so icons stays empty and
        // maxIcons stays at 3.
        if (!storedApps.isEmpty()) {
            this.icons.clear();
            ArrayList newIcons = new ArrayList();
            // Icons follow the set's iteration order, which a string set does not fix, so their
            // order is not guaranteed from one load to the next.
            Iterator iterator = storedApps.iterator();
            while (iterator.hasNext()) {
                String appComponentString = (String) iterator.next();
                // A string that throws while being parsed is skipped, and the remaining entries
                // still load.
                try {
                    ComponentName componentName = ComponentName.unflattenFromString(appComponentString);
                    newIcons.add(componentName);
                } catch (Exception e) {
                }
            }
            this.icons.addAll(newIcons);
            this.maxIcons = maxIconsCount;
        }
        this.iconLayout.setOnClickListener(new ClickListener(14, this, context));
    }

    public void setIconReplaceListener(IconReplaceListener iconReplaceListener) {
    }

    public void setIconSetListener(IconSetListener iconSetListener) {
        this.iconSetListener = iconSetListener;
    }

    public void setIcons(ArrayList<ComponentName> icons) {
        // The caller's list object itself becomes the icons list.
        this.icons = icons;
    }
}
