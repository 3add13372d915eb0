/*
 * Expanded folder view that lies over a folder icon on the workspace grid and lists the folder's
 * items in a RecyclerView grid. onFinishInflate binds the background layers into previewViews.
 * setupLayout then takes the icon, reads the mode from the folder's spanIndex, applies any saved
 * color and JSON background, and installs a 3- or 4-column grid with its adapter. onMeasure
 * derives the view size and per-item cell size from the parent CellLayout, so it relies on
 * setupLayout having set folderIcon. The color and background setters all work through
 * previewViews.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.r.launcher.folder.FolderExpandBgBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

import unnamed.FolderExpandBinding;
import unnamed.ApiCompat2;
import unnamed.ContextUtils;
import unnamed.FolderHolder;
import unnamed.FolderLongClickListener;
import unnamed.IconCache;
import unnamed.LauncherAppState;
import unnamed.LauncherViews;
import unnamed.PrefsManager;
import unnamed.ThrowHelper;
import unnamed.Utilities;
import unnamed.LauncherPrefs;
import unnamed.FolderInfo;

/**
 * Reached only when no host context is found, so the constructor never completes without activity
 * and model.
 */
public class FolderExpandLayout extends FrameLayout {

    public int cellHeight;
    public int cellWidth;
    public FolderIcon folderIcon;
    public FolderInfo folderInfo;
    public int expandMode = 0;
    public final IconCache model;
    public final LauncherViews activity;
    public RecyclerView recyclerView;
    public FolderExpandBinding previewViews;

    public FolderExpandLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context hostContext = ContextUtils.findHostContext(context);
        if (hostContext != null) {
            this.activity = (LauncherViews) hostContext;
            this.model = LauncherAppState.getInstance(getContext()).iconCache;
            return;
        }
        ApiCompat2.throwIllegalArgument("Cannot find ActivityContext in parent tree");
        throw null;
    }

    /**
     * Shows the cached corner image for the given name and preview, or hides the view when none is cached.
     */
    public final void loadPreview(String str, String str2, ImageView imageView) {
        // Shows the file that Request.Companion.findPreviewFile returns for this name and preview,
        // decoded from disk. With no file the view turns INVISIBLE, keeping its space; an
        // exception leaves its visibility unchanged.
        try {
            HashMap cacheMap = Request.previewViews;
            File file = Request.Companion.findPreviewFile(getContext(), str, str2);
            if (file != null && file.exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            imageView.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int i;
        // Assigned before the required-view checks below, so recyclerView is set even when a later
        // view is missing.
        RecyclerView recyclerView2 = findViewById(R.id.folder_expand_rv);
        this.recyclerView = recyclerView2;
        ImageView imageView = (ImageView) findViewById(R.id.expand_folder_bg);
        // Each required view is checked in turn, and the first one missing supplies the ID named
        // in the failure. previewViews is built only when all six views and the list are found.
        if (imageView == null) {
            i = R.id.expand_folder_bg;
        } else {
            ImageView imageView2 = (ImageView) findViewById(R.id.expand_folder_bg_lb);
            if (imageView2 == null) {
                i = R.id.expand_folder_bg_lb;
            } else {
                ImageView imageView3 = (ImageView) findViewById(R.id.expand_folder_bg_lt);
                if (imageView3 == null) {
                    i = R.id.expand_folder_bg_lt;
                } else {
                    ImageView imageView4 = (ImageView) findViewById(R.id.expand_folder_bg_rb);
                    if (imageView4 == null) {
                        i = R.id.expand_folder_bg_rb;
                    } else {
                        ImageView imageView5 = (ImageView) findViewById(R.id.expand_folder_bg_rt);
                        if (imageView5 == null) {
                            i = R.id.expand_folder_bg_rt;
                        } else {
                            CardView cardView = (CardView) findViewById(R.id.expand_folder_card_view);
                            if (cardView == null) {
                                i = R.id.expand_folder_card_view;
                            } else {
                                RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.folder_expand_rv);
                                if (recyclerView3 != null) {
                                    this.previewViews = new FolderExpandBinding(imageView, imageView2, imageView3, imageView4, imageView5, cardView);
                                    return;
                                }
                                i = R.id.folder_expand_rv;
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.failException("Missing required view with ID: " + getResources().getResourceName(i));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FolderIcon folderIcon2 = this.folderIcon;
        if (folderIcon2 == null) {
            return;
        }

        int expandMode2 = this.expandMode;
        // Mode 0 spans two cells wide and one cell plus an icon box tall, split into a 3x3 item
        // grid. Example: cell 200x220, icon padding 10+10, iconBoxHeight 140 gives w = 400-20 =
        // 380 and h = 360, so items are 126x120.
        if (expandMode2 == 0) {
            // Expects the icon to sit in a container whose own parent is the CellLayout.
            CellLayout cellLayout = (CellLayout) folderIcon2.getParent().getParent();
            int access = cellLayout.cellWidth;
            int cellLayoutLayout = cellLayout.cellHeight;
            int w = (access * 2) - folderIcon2.getPaddingLeft() - folderIcon2.getPaddingRight();
            int h = cellLayoutLayout + Utilities.iconBoxHeight;
            this.cellWidth = w / 3;
            this.cellHeight = h / 3;
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            setMeasuredDimension(w, h);
            return;
        } else if (expandMode2 == 1) {
            CellLayout cellLayout2 = (CellLayout) folderIcon2.getParent().getParent();
            int access2 = cellLayout2.cellWidth * 3;
            int integer = access2 - folderIcon2.getPaddingLeft() - folderIcon2.getPaddingRight();
            int iconBoxHeight = Utilities.iconBoxWidth;
            this.cellWidth = integer / 4;
            this.cellHeight = iconBoxHeight;
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(integer, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iconBoxHeight, View.MeasureSpec.EXACTLY));
            setMeasuredDimension(integer, iconBoxHeight);
            return;
        }
        // Other modes fall back to the specs the parent passed in.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Hides all five image layers so only the card's solid color shows.
     */
    public void setCustomColor(int color) {
        ((ImageView) previewViews.expandFolderBgLt).setVisibility(View.INVISIBLE);
        ((ImageView) previewViews.expandFolderBgLb).setVisibility(View.INVISIBLE);
        ((ImageView) previewViews.expandFolderBgRt).setVisibility(View.INVISIBLE);
        ((ImageView) previewViews.expandFolderBgRb).setVisibility(View.INVISIBLE);
        ((ImageView) previewViews.expandFolderBg).setVisibility(View.INVISIBLE);
        ((CardView) this.previewViews.expandFolderCardView).setCardBackgroundColor(color);
    }

    /**
     * A null bean changes nothing. Otherwise the card goes transparent so the image layers show
     * through it.
     */
    public void setFolderBg(FolderExpandBgBean bgBean) {
        if (bgBean != null) {
            ((CardView) previewViews.expandFolderCardView).setCardBackgroundColor(Color.TRANSPARENT);
            Drawable background = ((ImageView) previewViews.expandFolderBg).getBackground();
            // Draws a 1dp outline in the bean's color, only when the layer's background is a
            // GradientDrawable and Utilities.enableIconCache is set.
            if ((background instanceof GradientDrawable) && Utilities.enableIconCache) {
                ((GradientDrawable) background).setStroke((int) (Resources.getSystem().getDisplayMetrics().density * 1.0F), ColorStateList.valueOf(bgBean.getBg_color()));
            }
            ((ImageView) previewViews.expandFolderBg).setVisibility(View.VISIBLE);
            // All four corners use the same preview URL and differ only in their corner name.
            loadPreview(bgBean.getLt(), bgBean.getPreviewUrl(), (ImageView) previewViews.expandFolderBgLt);
            loadPreview(bgBean.getLb(), bgBean.getPreviewUrl(), (ImageView) previewViews.expandFolderBgLb);
            loadPreview(bgBean.getRt(), bgBean.getPreviewUrl(), (ImageView) previewViews.expandFolderBgRt);
            loadPreview(bgBean.getRb(), bgBean.getPreviewUrl(), (ImageView) previewViews.expandFolderBgRb);
        }
    }

    public void setupLayout(FolderIcon folderIcon2) {
        this.folderIcon = folderIcon2;
        this.folderInfo = folderIcon2.getFolderInfo();
        // spanIndex picks the expand mode that onMeasure and the column count below depend on.
        this.expandMode = this.folderInfo.spanIndex;
        Context activityContext = (Context) this.activity;
        int[] prefValues = LauncherPrefs.intValues;
        // The key is built from the folder id cast to int; 0 means no saved color.
        int color = PreferenceManager.getDefaultSharedPreferences(activityContext).getInt("folder_expand_bg_color_" + ((int) this.folderInfo.id), 0);
        if (color != 0) {
            ((CardView) this.previewViews.expandFolderCardView).setCardBackgroundColor(color);
            ((ImageView) this.previewViews.expandFolderBg).setVisibility(View.INVISIBLE);
        }

        // Read after the color, so a saved JSON background wins: setFolderBg makes the card
        // transparent and shows the image layer again.
        String string = PrefsManager.getInstance(activityContext).getString(
                "folder_expand_pref",
                "folder_bg_" + this.folderInfo.id, "");
        // Malformed JSON is swallowed, leaving the color or default look in place.
        try {
            if (!TextUtils.isEmpty(string)) {
                Type type = new FolderExpandBgType().getType();
                FolderExpandBgBean bgBean = new Gson().fromJson(string, type);
                setFolderBg(bgBean);
            }
        } catch (Exception ex) {
        }

        int expandMode2 = this.expandMode;
        // Column counts match onMeasure: 3 for mode 0, 4 for any other mode, the same divisor mode
        // 1 uses for cellWidth.
        if (expandMode2 == 0) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        }
        this.recyclerView.setAdapter(new FolderHolder(this, this.folderInfo.items));
        this.recyclerView.setOnLongClickListener(
                new FolderLongClickListener(this, folderIcon2)
        );
    }
}
