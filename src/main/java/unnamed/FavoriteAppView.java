/*
 * Shows up to ten favorite-app slots inflated from a layout, each a clickable row with an icon.
 * refreshIcons clears every slot and fills the slots in order from the apps list, using at most
 * nine items. It places an add icon in slot 5 or slot 10 depending on the count and the static
 * showExtraRows flag. Each row's tag holds the app for its slot, and onClick reads that tag to
 * launch the app. An empty tag instead opens a dialog or chooser, or sends a broadcast, depending
 * on the context type. loadIcon draws add and default icons from bitmaps cached in fields and app
 * icons from the shared IconCache.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.cool.R;
import com.r.slidingmenu.FavoriteAppContainerView;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteAppView extends LinearLayout implements View.OnClickListener {
    /**
     * Shared by every instance; when true, the second row is shown and slots past four are filled
     * even with four or fewer apps.
     */
    public static boolean showExtraRows;
    
    public final Context context;
    /**
     * Built on first use by loadIcon and then reused by this view for every later add slot.
     */
    public Bitmap addIcon;
    /**
     * Same lazy caching as addIcon, used for slots with no app.
     */
    public Bitmap defaultIcon;
    /**
     * Items are cast to LauncherActivityInfo2; list order is slot order.
     */
    public ArrayList apps;
    /**
     * Sent as the extra of the broadcast that onClick issues outside an Activity.
     */
    public String broadcastExtra;
    
    // 控件引用
    public final View rootView;
    public final LinearLayout secondRow;
    public final LinearLayout favoriteRow1;
    public final LinearLayout favoriteRow2;
    public final LinearLayout favoriteRow3;
    public final LinearLayout favoriteRow4;
    public final LinearLayout favoriteRow5;
    public final LinearLayout favoriteRow6;
    public final LinearLayout favoriteRow7;
    public final LinearLayout favoriteRow8;
    public final LinearLayout favoriteRow9;
    public final LinearLayout favoriteRow10;
    public final ImageView favoriteIcon1;
    public final ImageView favoriteIcon2;
    public final ImageView favoriteIcon3;
    public final ImageView favoriteIcon4;
    public final ImageView favoriteIcon5;
    public final ImageView favoriteIcon6;
    public final ImageView favoriteIcon7;
    public final ImageView favoriteIcon8;
    public final ImageView favoriteIcon9;
    public final ImageView favoriteIcon10;
    public IconCache iconCache;

    public FavoriteAppView(Context context, ArrayList arrayList, String str) {
        super(context);
        this.context = context;
        this.apps = arrayList;
        this.broadcastExtra = str;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search them.
        rootView = inflater.inflate(R.layout.siding_bar_favoriteapps_childview_first, this);
        
        secondRow = (LinearLayout) rootView.findViewById(R.id.favorite_app_second_row);
        favoriteRow1 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout1);
        favoriteRow2 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout2);
        favoriteRow3 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout3);
        favoriteRow4 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout4);
        favoriteRow5 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout5);
        favoriteRow6 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout6);
        favoriteRow7 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout7);
        favoriteRow8 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout8);
        favoriteRow9 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout9);
        favoriteRow10 = (LinearLayout) rootView.findViewById(R.id.favorite_app_layout10);
        favoriteIcon1 = (ImageView) rootView.findViewById(R.id.favorite_app_img1);
        favoriteIcon2 = (ImageView) rootView.findViewById(R.id.favorite_app_img2);
        favoriteIcon3 = (ImageView) rootView.findViewById(R.id.favorite_app_img3);
        favoriteIcon4 = (ImageView) rootView.findViewById(R.id.favorite_app_img4);
        favoriteIcon5 = (ImageView) rootView.findViewById(R.id.favorite_app_img5);
        favoriteIcon6 = (ImageView) rootView.findViewById(R.id.favorite_app_img6);
        favoriteIcon7 = (ImageView) rootView.findViewById(R.id.favorite_app_img7);
        favoriteIcon8 = (ImageView) rootView.findViewById(R.id.favorite_app_img8);
        favoriteIcon9 = (ImageView) rootView.findViewById(R.id.favorite_app_img9);
        favoriteIcon10 = (ImageView) rootView.findViewById(R.id.favorite_app_img10);

        // All ten rows share one listener; onClick tells them apart only by their tag.
        favoriteRow10.setOnClickListener(this);
        favoriteRow9.setOnClickListener(this);
        favoriteRow8.setOnClickListener(this);
        favoriteRow7.setOnClickListener(this);
        favoriteRow6.setOnClickListener(this);
        favoriteRow5.setOnClickListener(this);
        favoriteRow4.setOnClickListener(this);
        favoriteRow3.setOnClickListener(this);
        favoriteRow2.setOnClickListener(this);
        favoriteRow1.setOnClickListener(this);

        // Fetched before refreshIcons because loadIcon reads it; loadIcon fetches it again if it
        // is null.
        iconCache = LauncherAppState.getInstance(getContext()).iconCache;
        refreshIcons();
    }

    /**
     * Removes the image and sets a color filter with a fully transparent color, so no tint from an
     * earlier state remains visible.
     */
    public static void clearIcon(ImageView imageView) {
        imageView.setImageDrawable(null);
        imageView.setColorFilter(Color.TRANSPARENT);
    }

    public final void refreshIcons() {
        clearIcon(favoriteIcon10);
        clearIcon(favoriteIcon9);
        clearIcon(favoriteIcon8);
        clearIcon(favoriteIcon7);
        clearIcon(favoriteIcon6);
        clearIcon(favoriteIcon5);
        clearIcon(favoriteIcon4);
        clearIcon(favoriteIcon3);
        clearIcon(favoriteIcon2);
        clearIcon(favoriteIcon1);
        
        // Tags are reset first so a slot that gets no app in this pass cannot launch an app from a
        // previous pass.
        favoriteRow1.setTag(null);
        favoriteRow2.setTag(null);
        favoriteRow3.setTag(null);
        favoriteRow4.setTag(null);
        favoriteRow5.setTag(null);
        favoriteRow6.setTag(null);
        favoriteRow7.setTag(null);
        favoriteRow8.setTag(null);
        favoriteRow9.setTag(null);
        favoriteRow10.setTag(null);

        // At most nine apps are shown.
        int size = apps.size();
        if (size > 9) {
            size = 9;
        }
        
        // Compact mode applies with four or fewer apps and the flag off. Example: 3 apps puts the
        // add icon in slot 5, hides the second row and fills slots 1 to 4, with slot 4 getting the
        // default icon. With 6 apps the second row shows, slot 10 gets the add icon and slots 7 to
        // 9 get default icons.
        if (size <= 4 && !showExtraRows) {
            loadIcon(favoriteIcon5, null, true);
            secondRow.setVisibility(View.GONE);
        } else {
            secondRow.setVisibility(View.VISIBLE);
            loadIcon(favoriteIcon10, null, true);
        }

        // appItem is null once i passes the end of the list, which makes loadIcon draw the default
        // icon and leaves the tag null. Index 9 has no branch, so slot 10 keeps the add icon and
        // its null tag.
        for (int i = 0; i < 10; i++) {
            LauncherActivityInfo2 appItem = i < apps.size() ? (LauncherActivityInfo2) apps.get(i) : null;
            
            // Stopping at index 4 in compact mode keeps the add icon already placed in slot 5 from
            // being overwritten.
            if ((size <= 4 && i >= 4 && !showExtraRows)) {
                break;
            }

            if (i == 0) {
                loadIcon(favoriteIcon1, appItem, false);
                favoriteRow1.setTag(appItem);
            } else if (i == 1) {
                loadIcon(favoriteIcon2, appItem, false);
                favoriteRow2.setTag(appItem);
            } else if (i == 2) {
                loadIcon(favoriteIcon3, appItem, false);
                favoriteRow3.setTag(appItem);
            } else if (i == 3) {
                loadIcon(favoriteIcon4, appItem, false);
                favoriteRow4.setTag(appItem);
            } else if (i == 4) {
                loadIcon(favoriteIcon5, appItem, false);
                favoriteRow5.setTag(appItem);
            } else if (i == 5) {
                loadIcon(favoriteIcon6, appItem, false);
                favoriteRow6.setTag(appItem);
            } else if (i == 6) {
                loadIcon(favoriteIcon7, appItem, false);
                favoriteRow7.setTag(appItem);
            } else if (i == 7) {
                loadIcon(favoriteIcon8, appItem, false);
                favoriteRow8.setTag(appItem);
            } else if (i == 8) {
                loadIcon(favoriteIcon9, appItem, false);
                favoriteRow9.setTag(appItem);
            }
        }
    }

    /**
     * Picks one of three sources: the add icon when isAddIcon is true, the default icon when
     * appItem is null, otherwise the app's own icon. drawables[0] stays null on any failed
     * conversion, so the ImageView ends up cleared.
     */
    public final void loadIcon(ImageView imageView, LauncherActivityInfo2 appItem, boolean isAddIcon) {
        Bitmap bitmap;
        if (iconCache == null) {
            iconCache = LauncherAppState.getInstance(getContext()).iconCache;
        }

        Drawable[] drawables = new Drawable[1];

        // 处理添加图标模式
        if (isAddIcon) {
            Drawable addDrawable = getResources().getDrawable(R.drawable.favorite_app_add);
            if (addIcon == null) {
                // The card-style tint is applied only while the bitmap is first built; later calls
                // reuse the cached bitmap and do not check the flag again.
                if (FavoriteAppContainerView.cardStyle) {
                    addDrawable.setColorFilter(new PorterDuffColorFilter(862348902, PorterDuff.Mode.SRC_IN));
                }
                bitmap = Utilities.drawableToBitmap(addDrawable, context);
                // A null conversion leaves addIcon unset, so the next call tries to build it
                // again.
                if (bitmap != null) {
                    addIcon = bitmap;
                }
                if (addIcon != null) {
                    drawables[0] = new FastBitmapDrawable(addIcon);
                }
                imageView.setImageDrawable(drawables[0]);
            } else {
                drawables[0] = new FastBitmapDrawable(addIcon);
                imageView.setImageDrawable(drawables[0]);
            }
            return;
        }

        // 处理空应用模式
        if (appItem == null) {
            Drawable defaultDrawable = getResources().getDrawable(R.drawable.favorite_app_default);
            if (defaultIcon == null) {
                // Same build-once pattern as the add icon, using the default drawable.
                if (FavoriteAppContainerView.cardStyle) {
                    defaultDrawable.setColorFilter(new PorterDuffColorFilter(862348902, PorterDuff.Mode.SRC_IN));
                }
                bitmap = Utilities.drawableToBitmap(defaultDrawable, context);
                if (bitmap != null) {
                    defaultIcon = bitmap;
                }
                if (defaultIcon != null) {
                    drawables[0] = new FastBitmapDrawable(defaultIcon);
                }
                imageView.setImageDrawable(drawables[0]);
            } else {
                drawables[0] = new FastBitmapDrawable(defaultIcon);
                imageView.setImageDrawable(drawables[0]);
            }
            return;
        }

        // 处理正常应用图标
        ComponentName componentName = appItem.getComponentName();
        Bitmap iconBitmap = null;
        
        if (componentName != null) {
            IconCache cache = iconCache;
            HashMap iconMap = null;
            
            // Copies the non-null cache entries while holding the entries map's lock, so the
            // lookup below runs on a private copy outside the lock.
            synchronized (cache.entries) {
                iconMap = new HashMap();
                ArrayList keys = new ArrayList();
                keys.addAll(cache.entries.keySet());
                
                for (int i = 0; i < keys.size(); i++) {
                    Bitmap entryBitmap = cache.entries.get(keys.get(i));
                    if (entryBitmap != null) {
                        iconMap.put(keys.get(i), entryBitmap);
                    }
                }
            }
            
            iconBitmap = (Bitmap) iconMap.get(componentName);
        }

        // Falls back to the app's own icon at the cache's density when the cache has no bitmap for
        // this component.
        if (iconBitmap == null) {
            iconBitmap = Utilities.drawableToBitmap(appItem.getIcon(iconCache.density, context), context);
        }

        // The tinted result is what gets shown; if it is null the ImageView is cleared.
        Bitmap tintedBitmap = Utilities.createTintedIcon(-1, context, iconBitmap);
        if (tintedBitmap != null) {
            drawables[0] = new FastBitmapDrawable(tintedBitmap);
        }
        imageView.setImageDrawable(drawables[0]);
    }

    /**
     * Builds a ComponentKey from each current app's component and user, then starts
     * ChoseAppsActivity with those keys, the hidden-apps preference and the sidebar title. The
     * Activity cast fails unless context is an Activity; onClick calls this method directly only
     * after checking that.
     */
    public final void openFavoriteChooser() {
        ArrayList apps = this.apps;
        ArrayList keys = new ArrayList();
        
        for (int i = 0; i < apps.size(); i++) {
            LauncherActivityInfo2 appItem = (LauncherActivityInfo2) apps.get(i);
            keys.add(new ComponentKey(appItem.getComponentName(), appItem.getUser()));
        }

        Context activity = context;
        String hiddenApps = LauncherPrefs.getHiddenApps(context);
        Context activityContext = activity;

        ChoseAppsActivity.launch(
            (Activity) activityContext,
            keys,
            hiddenApps,
            activityContext.getString(R.string.sidebar_favorite_app_title),
            51,
            9
        );
    }

    @Override
    public final void onClick(View view) {
        // The tag is the app that refreshIcons stored for this row, or null for an empty or add
        // slot.
        Object tag = view.getTag();
        
        if (tag instanceof LauncherActivityInfo2) {
            ActivityUtil.launchComponent(context, ((LauncherActivityInfo2) tag).getComponentName());
            return;
        }

        if (context instanceof Activity) {
            // Reads the tips flag with true as the default, so the dialog appears when the
            // preference has never been written.
            boolean showTips = PrefsManager.getInstance(context).getBoolean(
                PrefsManager.getPrefsName(context),
                "show_add_favorite_tips",
                true
            );

            if (showTips) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                    context, 
                    DialogThemeHelper.getDialogTheme(context)
                ).setTitle(R.string.add_favorite_app_title)
                 .setMessage(R.string.add_favorite_app_content)
                 .setPositiveButton(R.string.add_favorite_app_positive, new DialogClickHandler(this, 4))
                 .setNegativeButton(R.string.add_favorite_app_cancel, new DialogButtonListener(0));

                Drawable background = builder.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    // Converts 16 dp to pixels using the system display density, truncated to an
                    // int, and uses that as the dialog's corner size.
                    float densityFactor = Resources.getSystem().getDisplayMetrics().density * 16;
                    ((MaterialShapeDrawable) background).setCornerSize((int) densityFactor);
                }
                builder.show();
            } else {
                openFavoriteChooser();
            }
        } else {
            // Outside an Activity, the chooser is not started from here. Instead the package is
            // launched and a broadcast is sent, limited by setPackage to that one package and
            // carrying broadcastExtra.
            ActivityUtil.launchPackage(context, "com.r.launcher.cool");
            Intent intent = new Intent("com.r.launcher.ACTION_TOUCHER_ADD_FAVORITE_APPS");
            intent.putExtra("extra_toucher_add_favorite_apps_strings", broadcastExtra);
            intent.setPackage("com.r.launcher.cool");
            context.sendBroadcast(intent);
        }
    }
}
