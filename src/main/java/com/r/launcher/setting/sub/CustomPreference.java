/*
 * A preference that keeps the last view it was bound to. When a theme holder is attached, it draws
 * the current theme's icon into the widget frame of the fragment's icon theme preference on each
 * getView.
 */
package com.r.launcher.setting.sub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.ThemePreFragment;

import unnamed.CallbackHolder;
import unnamed.LauncherPrefs;

public class CustomPreference extends Preference{

    public CallbackHolder themeHolder;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public CustomPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set on every bind and null until the first one; while it is null, the icon step in getView
     * is skipped.
     */
    public View rootView;
    @Override
    public final View getView(View convertView, ViewGroup parent) {
        View v = super.getView(convertView, parent);
        CallbackHolder holder = this.themeHolder;
        if(holder != null) {
            // Show the current theme's icon in the theme preference's widget frame
            ThemePreFragment t = (ThemePreFragment) holder.callback;
            ImageView icon = new ImageView(t.mContext);
            String themePkg = LauncherPrefs.getThemePackageName(t.mContext);
            try {
                // The listed built-in theme names use this app's own icon. Any other value is
                // treated as an installed package; if it is not installed, the exception is caught
                // and the icon stays empty.
                if (!TextUtils.equals(themePkg, "com.r.launcher.androidL") && !TextUtils.equals(themePkg, "com.r.launcher.androidN_1")
                        && !TextUtils.equals(themePkg, "com.r.launcher.androidS8")
                        && !TextUtils.equals(themePkg, "com.r.launcher.androidS8.unity") && !TextUtils.equals(themePkg, "native")
                        && !TextUtils.equals(themePkg, "com.r.launcher.colortheme") && !TextUtils.equals(themePkg, "com.r.launcher")) {
                    icon.setImageDrawable(t.mContext.getPackageManager().getApplicationIcon(themePkg));
                } else {
                    icon.setImageResource(R.mipmap.ic_launcher_home);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The icon goes into the view of the fragment's iconThemePref, which need not be this
            // preference.
            CustomPreference themePref = t.iconThemePref;
            View prefView = themePref.rootView;
            if(prefView != null) {
                ViewGroup widgetFrame = (ViewGroup) prefView.findViewById(android.R.id.widget_frame);
                if(widgetFrame != null) {
                    widgetFrame.setVisibility(View.VISIBLE);
                    // The icon is square, with both sides taken from one dimension resource.
                    int size = themePref.getContext().getResources()
                            .getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
                    int childCount = widgetFrame.getChildCount();
                    // Old children are removed first, so repeated getView calls leave exactly one
                    // icon in the frame.
                    if(childCount > 0) {
                        widgetFrame.removeViews(0, childCount);
                    }
                    widgetFrame.addView(icon, params);
                }
            }
        }
        return v;
    }

    @Override
    public final void onBindView(View v) {
        // Preference.getView calls onBindView, so for this preference rootView is already set by
        // the time getView reaches the icon step.
        rootView = v;
        super.onBindView(v);
    }
}
