package com.android.wallpaperpicker;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.r.launcher.cool.R;

import java.io.File;
import java.util.List;

import unnamed.ThirdPartyWallpaperItem;
import unnamed.WallpaperItemBase;

/**
 * The launcher's wallpaper picker (started for SET_WALLPAPER). The master list holds one tile per
 * wallpaper item; a tap on a tile runs the item (a wallpaper previews in the crop view, another
 * app's wallpaper picker opens), and the set button applies the selected item.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity implements View.OnClickListener {
    public static final String EXTRA_WALLPAPER_OFFSET = "com.android.launcher3.WALLPAPER_OFFSET";
    public static final int REQUEST_PICK_IMAGE = 5;
    public static final int REQUEST_THIRD_PARTY = 6;
    public static final int REQUEST_CROP = 7;

    /** Read by callers only as a touch of this class; it holds no state of its own. */
    public static int M;

    /** Swatch of the colour wallpaper: the stored colour, tinted again when a colour is picked. */
    public View colorWallpaperSwatch;
    /** The horizontal scroller of the master list. */
    public HorizontalScrollView wallpaperScroller;
    /** The master list: one tile per wallpaper item. */
    public LinearLayout wallpaperList;
    public View wallpaperHeader;
    public View wallpaperFooter;
    /** The image-picker section, shown instead of the wallpaper list while pickerShown. */
    public View pickerHeader;
    public View pickerList;
    public View pickerFooter;
    public View pickerBackButton;
    public boolean pickerShown;
    public View albumList;
    public boolean albumShown;
    public ScrollView scrollContainer;
    /** The column that holds the sections; the image-picker tile goes in at its top. */
    public ViewGroup activityFrame;
    /** The info button beside the set button (the picked image's info); hidden with it while a tile is set. */
    public View extraButton;
    /** The file of the picked image shown, for the info dialog; null when its address names no file. */
    public File wallpaperFile;
    public String fileName;
    public String fileTime;
    public String fileSizeKb;
    /** The tile whose item the set button applies. */
    public View selectedTile;
    /** The launcher's wallpaper scroll offset (0 left .. 1 right) when it opened the picker. */
    public float wallpaperOffset;
    /** Width over height of the wallpaper size the launcher asks for. */
    public float wallpaperRatio;
    /** The photo picker that ImagePickerItem starts (API 33+); a picked image goes to the crop view. */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickMediaLauncher;

    /** A tap on a tile: a selectable item becomes the selected one, then the item runs. */
    @Override
    public void onClick(View v) {
        WallpaperItemBase item = (WallpaperItemBase) v.getTag();
        if (item.isSelectable() && v.getVisibility() == View.VISIBLE) {
            selectTile(v);
        }
        item.onClick(this);
    }

    @Override
    protected void init() {
        setContentView(R.layout.wallpaper_picker);
        cropView = findViewById(R.id.cropView);
        setWallpaperButton = findViewById(R.id.set_wallpaper_button);
        wallpaperScroller = findViewById(R.id.wallpaper_scroll_view);
        wallpaperList = findViewById(R.id.master_wallpaper_list);
        wallpaperHeader = findViewById(R.id.wallpaper_header);
        wallpaperFooter = findViewById(R.id.wallpaper_footer);
        pickerHeader = findViewById(R.id.picker_header);
        pickerList = findViewById(R.id.picker_list);
        pickerFooter = findViewById(R.id.picker_footer);
        pickerBackButton = findViewById(R.id.picker_back_button);
        albumList = findViewById(R.id.album_list);
        scrollContainer = findViewById(R.id.wallpaper_scroll_container);
        activityFrame = findViewById(R.id.wallpaper_activity_frame);
        colorWallpaperSwatch = findViewById(R.id.color_wallpaper_swatch);
        colorWallpaperSwatch.setBackgroundColor(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_desktop_kk_color_wallpaper", -1));
        extraButton = findViewById(R.id.wallpaper_info_button);
        // The footer opens the image-picker section (its tile on top); the back button and the
        // section's header close it. The set button sets the selected tile, the info button shows
        // the picked image's info, the colour button the colour wallpaper dialog, the store button
        // opens the wallpaper store.
        wallpaperFooter.setOnClickListener(new unnamed.WallpaperClickListener2(this, 5));
        pickerBackButton.setOnClickListener(new unnamed.WallpaperClickListener2(this, 3));
        pickerHeader.setOnClickListener(new unnamed.WallpaperClickListener2(this, 4));
        setWallpaperButton.setOnClickListener(new unnamed.WallpaperClickListener2(this, 1));
        extraButton.setOnClickListener(new unnamed.WallpaperClickListener2(this, 2));
        findViewById(R.id.color_wallpaper_button).setOnClickListener(new unnamed.WallpaperClickListener2(this, 0));
        findViewById(R.id.wallpaper_store_button).setOnClickListener(new unnamed.WallpaperClickListener2(this, 6));
        wallpaperOffset = getIntent().getFloatExtra(EXTRA_WALLPAPER_OFFSET, 0.0F);
        Point size = getDefaultWallpaperSize(getResources(), getWindowManager());
        wallpaperRatio = size.x / (float) size.y;
        setWallpaperButtonEnabled(false);
        pickMediaLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
                uri -> { if (uri != null) cropPickedImage(false, uri); });

        int thumbSize = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
        for (ResolveInfo info : apps) {
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                addItem(new ThirdPartyWallpaperItem(info, thumbSize));
            }
        }
    }

    /** Adds item's tile at the end of the master list. */
    public View addItem(WallpaperItemBase item) {
        View tile = createItemView(wallpaperList, item, false);
        wallpaperList.addView(tile);
        return tile;
    }

    /** Builds item's tile for parent: tagged with the item and run on a tap; selected now if asked. */
    public View createItemView(ViewGroup parent, WallpaperItemBase item, boolean select) {
        View tile = item.createView(this, LayoutInflater.from(this), parent);
        item.view = tile;
        tile.setTag(item);
        tile.setOnClickListener(this);
        if (select) {
            selectTile(tile);
        }
        return tile;
    }

    /** Marks tile as the selected one; the set button works when its item can be applied. */
    public void selectTile(View tile) {
        if (selectedTile != null) {
            selectedTile.setSelected(false);
        }
        selectedTile = tile;
        tile.setSelected(true);
        setWallpaperButtonEnabled(((WallpaperItemBase) tile.getTag()).canApply());
    }

    /** Takes a picked image (restored or new) to the crop screen, which crops and sets it. */
    public void cropPickedImage(boolean fromRestore, Uri uri) {
        wallpaperFile = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        // The photo picker answers content: addresses; their file is the MediaStore DATA column.
        if (wallpaperFile == null) {
            try (android.database.Cursor cursor = getContentResolver().query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    wallpaperFile = new File(cursor.getString(0));
                }
            }
        }
        Intent crop = new Intent(Intent.ACTION_ATTACH_DATA, uri, this, WallpaperCropActivity.class);
        startActivityForResult(crop, REQUEST_CROP);
    }

    /** Ends the picker; with success the launcher hears RESULT_OK. */
    public void finishSelection(boolean success) {
        if (success) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                cropPickedImage(false, data.getData());
            }
        } else if ((requestCode == REQUEST_THIRD_PARTY || requestCode == REQUEST_CROP) && resultCode == RESULT_OK) {
            finishSelection(true);
        }
    }

    // --- SavedWallpaperSaver records saved wallpapers in saved_wallpaper_images.db ---
    /** The saved-wallpaper database (a TaggedHolder of kind 13); SavedWallpaperSaver opens it on first use. */
    public Object savedImages;
}
