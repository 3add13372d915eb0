/*
 * Binds a list of ThemeDataBeans into grid tiles whose width comes from the screen width and
 * spanCount. A tile's image is, in order of preference, a preview URL loaded by Glide, a preview
 * drawable read from the theme package's resources, or that package's app icon on a coloured
 * rounded background. When the package is not installed, the bean's image URL is used instead.
 * Bitmaps are cached per package in bitmapCache and background colours per position in colorCache.
 * onCreateViewHolder and onBindViewHolder both read recyclerView, which onAttachedToRecyclerView
 * sets, so the adapter must be attached first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ThemeListAdapter extends RecyclerView.Adapter {
    public OnThemeItemClickListener clickListener;
    /**
     * Holds the colour most recently picked for a tile background, and each pick during a bind
     * overwrites it.
     */
    public String currentColor;
    public List themes;
    public RecyclerView recyclerView;

    public final LayoutInflater inflater;
    public final Context context;
    public final PackageManager packageManager;
    /**
     * Maps a package name to a one-element Bitmap array. The entry is added before decoding, so a
     * package whose lookup found nothing keeps an array that holds null.
     */
    public final HashMap bitmapCache;
    /**
     * Maps an adapter position, boxed as an Integer, to a colour string from bgColors. The key is
     * the position, not the theme.
     */
    public final HashMap colorCache;
    /**
     * Lists the packages whose cached bitmap is a rendered app icon rather than a preview. Later
     * binds of such a package use CENTER_INSIDE and a coloured background.
     */
    public final ArrayList loadedPackages;

    public final String[] bgColors = new String[]{"#74cdff", "#eaf48d", "#fec44b", "#eaa3ff"};

    /**
     * ONLINE selects the online item layout in onCreateViewHolder, and every other mode uses the
     * standard one.
     */
    public ThemeSource displayMode = ThemeSource.INSTALLED;

    /**
     * Next slot in bgColors, which advances modulo its length of 4.
     */
    public int colorIndex = 0;
    public int spanCount = 3;
    /**
     * This is pixels (12 times density), and both width calculations pass it to applyDimension as
     * px. At density 3 that gives 36 px.
     */
    public int itemGap = (int) (12 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * Drawable names tried in this order when the theme_preview1 string does not resolve.
     */
    public static final String[] previewNames = {"theme_preview1", "theme_preview", "preview1", "themepreview"};

    public ThemeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
        themes = new ArrayList();
        bitmapCache = new HashMap();
        colorCache = new HashMap();
        loadedPackages = new ArrayList();
    }

    public int findPreviewResId(ThemeDataBeans beans) {
        return findPreviewResId(beans, this.context);
    }

    /**
     * Reads the string resource theme_preview1 from ctx's package and treats its value as a
     * drawable name. If that finds nothing, the first name in previewNames that exists as a
     * drawable wins, and 0 means neither step found one.
     */
    private int findPreviewResId(ThemeDataBeans beans, Context ctx) {
        Resources resources = ctx.getResources();
        int resId = resources.getIdentifier("theme_preview1", "string", ctx.getPackageName());

        int previewResId = 0;
        int i;
        if (resId > 0) {
            String resolvedName = resources.getString(resId);
            previewResId = resources.getIdentifier(resolvedName, "drawable", ctx.getPackageName());
        }

        if (previewResId == 0) {
            // The bound 4 equals the length of previewNames.
            for (i = 0; i < 4; i++) {
                int id = resources.getIdentifier(previewNames[i], "drawable", ctx.getPackageName());
                if (id > 0) {
                    return id;
                }
            }
        }

        return previewResId;
    }

    /**
     * Empties the three caches but leaves colorIndex alone, so the colour cycle resumes where it
     * stopped. It requests no redraw.
     */
    public final void clearCaches() {
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
        if (colorCache != null) {
            colorCache.clear();
        }
        if (loadedPackages != null) {
            loadedPackages.clear();
        }
    }

    /**
     * Sets mIsApply on exactly the beans whose package name equals the argument and clears it on
     * all others. TextUtils.equals counts two nulls as equal.
     */
    public final void markApplied(String themePackageName) {
        if (themes != null) {
            Iterator itr = themes.iterator();
            while (itr.hasNext()) {
                ThemeDataBeans beans = (ThemeDataBeans) itr.next();
                beans.mIsApply = TextUtils.equals(beans.mThemePackageName, themePackageName);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A null list becomes empty. Every call triggers a refresh, including a switch to an empty
     * list.
     */
    public final void setThemes(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.themes = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (themes != null) {
            return themes.size();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        super.onAttachedToRecyclerView(recyclerView2);
        recyclerView = recyclerView2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder9 vh = (ItemViewHolder9) holder;

        // Skips a position that is no longer in the list rather than letting get throw.
        if (position >= themes.size()) {
            return;
        }

        ThemeDataBeans beans = (ThemeDataBeans) themes.get(position);

        TextView titleView = vh.titleView;
        ImageView previewImage = vh.previewView;
        ImageView iconView = vh.iconView;

        titleView.setText(beans.mThemeName);

        // placeholder
        iconView.setImageDrawable(new PlaceholderDrawable(context));

        // spacing
        float gap = itemGap;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Canvas sharedCanvas = IconFactory.sCanvas;
        // With COMPLEX_UNIT_PX, applyDimension returns its value unchanged, so margin is itemGap
        // rounded.
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, gap, metrics));

        // compute item size
        int paddingLeft = ((int) ((Resources.getSystem().getDisplayMetrics()).widthPixels * 1.0f))
                - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight()
                - margin;
        // Screen width minus recycler padding and one margin, split across spanCount. Example:
        // 1080 px, no padding, margin 36 and 3 spans gives 348.
        int width = paddingLeft / spanCount;

        // The non-short-circuit | evaluates both sides. Either a non-empty 9:19 preview list or
        // the internalTheme9_19 flag picks the 19.5:9 ratio.
        boolean useWideRatio = ActivityUtil.isNotEmpty(beans.mThemePreview9_19) | beans.internalTheme9_19;

        View imageZone = vh.itemView.findViewById(R.id.image_zone);
        if (imageZone != null && imageZone.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageZone.getLayoutParams();
            // -1 is MATCH_PARENT; further down, -2 is WRAP_CONTENT for the item height.
            layoutParams.width = -1;
            if (useWideRatio) {
                layoutParams.dimensionRatio = "W,19.5:9";
            } else {
                layoutParams.dimensionRatio = "W,16:9";
            }
            imageZone.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams itemLp = vh.itemView.getLayoutParams();
        if (itemLp != null) {
            itemLp.height = -2;
            itemLp.width = width;
            vh.itemView.setLayoutParams(itemLp);
        }

        String imageUrl;
        // Prefers the first 9:19 preview, then the first regular preview. Both lists are called
        // with isEmpty directly, so they must be non-null here.
        if (!beans.mThemePreview9_19.isEmpty()) {
            imageUrl = beans.mThemePreview9_19.get(0);
        } else {
            if (!beans.mThemePreview.isEmpty()) {
                imageUrl = beans.mThemePreview.get(0);
            } else {
                imageUrl = null;
            }
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            iconView.setBackgroundDrawable(null);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(imageUrl)
                    .placeholder(new PlaceholderDrawable(context)).into(iconView);
        } else {
            // fallback
            iconView.setBackgroundDrawable(null);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);

            Bitmap bmp = null;
            String pkg = beans.mThemePackageName;
            HashMap bitmapMap = bitmapCache;
            Bitmap[] cachedBitmap = (Bitmap[]) bitmapMap.get(pkg);

            Context targetCtx = null;

            // A cache hit needs both an entry and a bitmap inside it. On a miss, the theme
            // package's context is created with flag 2 (CONTEXT_IGNORE_SECURITY). If the package
            // is not found, the adapter's own context is used, so the lookup then searches this
            // app's resources. A fresh empty array replaces any existing entry, so decoding is
            // retried on every bind while the entry stays empty.
            if (cachedBitmap == null || cachedBitmap[0] == null) {
                if (themes != null) {
                    try {
                        targetCtx = context.createPackageContext(beans.mThemePackageName, 2);
                    } catch (PackageManager.NameNotFoundException e) {
                        targetCtx = context;
                    }
                    if (targetCtx != null) {
                        cachedBitmap = new Bitmap[1];
                        bitmapMap.put(beans.mThemePackageName, cachedBitmap);
                    }
                }
            }

            if (cachedBitmap != null && cachedBitmap[0] == null && targetCtx != null) {
                Resources res = targetCtx.getResources();
                int resId = findPreviewResId(beans, targetCtx);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first decode reads only the dimensions.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(res, resId, opts);
                int height = opts.outHeight;
                int widthOpt = opts.outWidth;
                float scale = 1.0f;
                // Only an image taller than 640 or wider than 360 is reduced. The divisor grows by
                // 1.1 while both half dimensions still exceed those bounds, and inSampleSize takes
                // its integer part. Example: 1440 wide by 2560 high gives halves 720 and 1280, and
                // the divisor stops near 2.14, so inSampleSize is 2. Example: 400 wide by 700 high
                // gives halves 200 and 350, the loop never runs, and inSampleSize stays 1.
                if (height > 640 || widthOpt > 360) {
                    int halfH = height / 2;
                    int halfW = widthOpt / 2;
                    float divisor = 1.0f;
                    while (halfH / divisor > 640.0f && halfW / divisor > 360.0f) {
                        divisor = (float) (divisor * 1.1);
                        scale = divisor;
                    }
                } else {
                    scale = 1.0f;
                }
                opts.inSampleSize = (int) scale;
                opts.inJustDecodeBounds = false;
                Bitmap decoded = BitmapFactory.decodeResource(res, resId, opts);
                // Stored in the package's shared array, so later binds of any position showing
                // this package reuse it.
                cachedBitmap[0] = decoded;
                bmp = decoded;
            } else if (cachedBitmap != null) {
                bmp = cachedBitmap[0];
            }

            if (bmp != null) {
                // A package in loadedPackages holds the app icon in its cache entry, so it gets
                // the same coloured rounded background as the branch that first rendered it.
                boolean loaded = loadedPackages.contains(beans.mThemePackageName);
                if (loaded) {
                    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Each position takes the next colour the first time it needs one and keeps
                    // that colour afterwards. Example: positions 0 to 4 bound in order get 74cdff,
                    // eaf48d, fec44b, eaa3ff, then 74cdff again.
                    if (colorCache.get(position) == null) {
                        currentColor = bgColors[colorIndex];
                        colorCache.put(position, currentColor);
                        colorIndex = (colorIndex + 1) % bgColors.length;
                    } else {
                        currentColor = (String) colorCache.get(position);
                    }
                    PlaceholderDrawable drawable = new PlaceholderDrawable(context);
                    int color = Color.parseColor(currentColor);
                    drawable.paint.setColor(color);
                    drawable.image = null;
                    // 16 dp corner radius, converted to pixels with the system density.
                    drawable.cornerRadius = (int) (16.0f * Resources.getSystem().getDisplayMetrics().density);
                    iconView.setBackgroundDrawable(drawable);
                }
                iconView.setImageBitmap(bmp);
            } else {
                // fallback to app icon
                if (packageManager != null) {
                    try {
                        PackageInfo info = packageManager.getPackageInfo(beans.mThemePackageName, 0);
                        if (info.applicationInfo != null) {
                            Drawable appIcon = info.applicationInfo.loadIcon(packageManager);
                            if (appIcon != null) {
                                int size = (int) (Resources.getSystem().getDisplayMetrics().density * 64.0f);
                                Bitmap targetBmp = Bitmap.createBitmap(size,
                                        (int) (64.0f * Resources.getSystem().getDisplayMetrics().density),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(targetBmp);
                                appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                appIcon.draw(canvas);
                                BitmapDrawable bd = new BitmapDrawable(context.getResources(),
                                        BitmapUtils2.createIconBitmap(context, targetBmp));

                                if (colorCache.get(position) == null) {
                                    currentColor = bgColors[colorIndex];
                                    colorCache.put(position, currentColor);
                                    colorIndex = (colorIndex + 1) % bgColors.length;
                                } else {
                                    currentColor = (String) colorCache.get(position);
                                }

                                PlaceholderDrawable phBg = new PlaceholderDrawable(context);
                                int bgColor = Color.parseColor(currentColor);
                                phBg.paint.setColor(bgColor);
                                phBg.image = null;
                                phBg.cornerRadius = (int) (Resources.getSystem().getDisplayMetrics().density * 16.0f);
                                iconView.setBackgroundDrawable(phBg);
                                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                iconView.setImageDrawable(bd);
                                // Replaces the package's cache entry with the rendered icon and
                                // adds the package to loadedPackages, so later binds take the
                                // cached-bitmap branch above.
                                bitmapMap.put(beans.mThemePackageName, new Bitmap[]{bd.getBitmap()});
                                loadedPackages.add(beans.mThemePackageName);
                            } else {
                                iconView.setImageDrawable(new PlaceholderDrawable(context));
                            }
                        }
                    } catch (PackageManager.NameNotFoundException notFound) {
                        if (!TextUtils.isEmpty(beans.mImgUrl)) {
                            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(context).load(beans.mImgUrl)
                    .placeholder(new PlaceholderDrawable(context)).into(iconView);
                        }
                    }
                }
            }
        }

        ImageView actionView = vh.actionView;
        if (actionView != null) {
            // The prime badge shows only when primeFlag is set, and previewImage serves as the
            // applied marker for the bean with mIsApply.
            actionView.setVisibility(beans.primeFlag ? View.VISIBLE : View.GONE);
        }
        if (beans.mIsApply) {
            previewImage.setImageResource(R.drawable.theme_apply_icon);
            previewImage.setVisibility(View.VISIBLE);
        } else {
            previewImage.setVisibility(View.GONE);
        }
        // The tag carries the package name. The kind 10 click listener receives this adapter, the
        // bound position and the bean.
        vh.itemView.setTag(beans.mThemePackageName);
        vh.itemView.setOnClickListener(new MultiClickListener(this, position, beans, 10));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeSource mode = this.displayMode;
        LayoutInflater li = this.inflater;
        View view;
        if (mode == ThemeSource.ONLINE) {
            int layoutId = R.layout.theme_list_themeonline_item;
            view = li.inflate(layoutId, parent, false);
        } else {
            view = li.inflate(R.layout.theme_list_item, parent, false);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        float gap = itemGap;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Canvas sharedCanvas = IconFactory.sCanvas;
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, gap, metrics));

        // Screen width from the system metrics, minus the RecyclerView's horizontal padding.
        int itemWidth = (int) ((1.0f * Resources.getSystem().getDisplayMetrics().widthPixels))
                - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight();

        // Leaves spanCount + 1 gaps. 1080 px, margin 36 and 3 spans gives 312, before
        // onBindViewHolder overrides it.
        int widthAvail = itemWidth - (spanCount + 1) * margin;
        lp.width = widthAvail / spanCount;

        Objects.toString(this.displayMode);

        // apply_icon fills previewView, which onBindViewHolder uses as the applied marker, while
        // image_view fills iconView, which shows the preview.
        ItemViewHolder9 holder = new ItemViewHolder9(view);
        holder.titleView = (TextView) view.findViewById(R.id.theme_name);
        holder.iconView = (ImageView) view.findViewById(R.id.image_view);
        holder.previewView = (ImageView) view.findViewById(R.id.apply_icon);
        holder.actionView = (ImageView) view.findViewById(R.id.prime_icon);
        return holder;
    }
}
