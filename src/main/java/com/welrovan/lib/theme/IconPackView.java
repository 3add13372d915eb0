/*
 * Shows the installed icon packs as a tab and acts on taps in the list. queryIconPacks finds packs
 * by asking the package manager for activities that handle three icon-pack intent actions, then
 * appends one entry that searches the store for more. onItemClick sends that search entry to the
 * Play Store, then to a browser, then to a toast. For a real pack it opens a dialog with apply and
 * uninstall choices, which DialogClickListener3 handles. postLayout hands a refresh to a
 * background executor, and setApply records which package is in use.
 */
package com.welrovan.lib.theme;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.BackgroundExecutor;
import unnamed.BroadcastDispatcher;
import unnamed.DialogClickListener3;
import unnamed.IconPackRefresher;
import unnamed.OnThemeItemClickListener;
import unnamed.ThemeListAdapter;

public class IconPackView extends TabView implements OnThemeItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public boolean enabled = true;
    /**
     * Package of the icon pack in use; setApply replaces null with this app's own package.
     */
    public String applyPackage = "";
    public ArrayList beans;
    public ThemeListAdapter listener;
    public ThemeRecyclerView recyclerView;
    /** Package added/removed receiver that refreshes the list. */
    public BroadcastDispatcher adapter;

    public IconPackView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IconPackView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.iconpack_recyclerview_layout, this, true);
    }

    @Override
    public final void onItemClick(int position, ThemeDataBeans themeDataBeans) {
        ArrayList arrayList = this.beans;
        // Taps are ignored until beans is loaded, and for positions past its end.
        if (arrayList == null || position >= arrayList.size()) {
            return;
        }
        if (themeDataBeans.mIsSearchMore) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://search?q=IconPack"));
            // Limiting the intent to the Play Store package makes startActivity throw
            // ActivityNotFoundException when that app is absent.
            intent.setPackage("com.android.vending");
            try {
                this.context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // No store app: open the store search in any browser instead.
                intent.setData(Uri.parse("https://play.google.com/store/search?q=IconPack"));
                intent.setPackage(null);
                try {
                    this.context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e2) {
                    // Reached when neither the store app nor any browser can take the intent.
                    Toast.makeText(this.context, "No Google Play app found", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (themeDataBeans.mIsIconPack) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, R.style.LibTheme_MD_Dialog);
            String packageName = themeDataBeans.mThemePackageName;
            ArrayList options = new ArrayList();
            options.add(this.context.getString(R.string.theme_apply));
            options.add(this.context.getString(R.string.theme_uninstall));
            // setItems needs an array, so the labels are copied in order: index 0 is the apply
            // label and index 1 the uninstall label.
            String[] items = new String[options.size()];
            int index = 0;
            while (index < options.size()) {
                items[index] = (String) options.get(index);
                index++;
            }
            // The listener is given the labels, the tapped bean and its package name.
            builder.setItems(items, new DialogClickListener3(2, this, items, themeDataBeans, packageName));
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) builder.getBackground();
            // getBackground may be null, so the corner radius is set only when a shaped background
            // exists.
            if (materialShapeDrawable != null) {
                materialShapeDrawable.setCornerSize(this.getResources().getDimension(R.dimen.round_corner_28));
            }
            // The list view and window are resized after show(), once the dialog has built them.
            AlertDialog alertDialog = builder.show();
            ListView listView = alertDialog.getListView();
            if (listView != null) {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) this.getResources().getDimension(R.dimen.theme_install_choose_list_wigth);
                }
                listView.setDivider(this.getResources().getDrawable(R.drawable.list_divider_material));
            }
            Window window = alertDialog.getWindow();
            if (window != null) {
                // Width comes from the same dimension as the list; height -2 is WRAP_CONTENT.
                window.setLayout((int) this.getResources().getDimension(R.dimen.theme_install_choose_list_wigth), -2);
            }
        }
    }

    /** Intent actions by which icon-pack apps announce themselves. */
    static final String[] ICON_PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme", "com.novalauncher.THEME"};

    /**
     * The installed icon packs, one entry per package, followed by the entry that searches the
     * store for more.
     */
    public static ArrayList queryIconPacks(Context context) {
        ArrayList packs = new ArrayList();
        ArrayList<String> seen = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Actions are queried in array order and a package already seen is skipped, so a pack that
        // answers to two actions is listed once, with the label from its first match.
        for (String action : ICON_PACK_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                String pkg = info.activityInfo.packageName;
                if (seen.contains(pkg)) {
                    continue;
                }
                seen.add(pkg);
                ThemeDataBeans bean = new ThemeDataBeans();
                bean.mThemeName = info.loadLabel(pm).toString();
                bean.mThemePackageName = pkg;
                bean.mIsIconPack = true;
                packs.add(bean);
            }
        }
        // The search entry is always appended last, so the result is never empty, even with no
        // packs installed.
        ThemeDataBeans more = new ThemeDataBeans();
        more.mThemeName = context.getString(R.string.theme_more_icon_pack);
        more.mIsSearchMore = true;
        packs.add(more);
        return packs;
    }

    public final void postLayout() {
        // The refresh is handed to BackgroundExecutor instead of running in the caller.
        BackgroundExecutor.execute(new IconPackRefresher(this, 0));
    }

    @Override
    public void setApply(String packageName) {
        this.applyPackage = packageName;
        if (packageName == null) {
            this.applyPackage = this.context.getPackageName();
        }
        // The superclass still gets the argument as passed, null included, while applyPackage
        // holds the substituted name.
        super.setApply(packageName);
    }
}
