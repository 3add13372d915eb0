/*
 * Is the launcher's app search panel, driven by an on-screen number pad. Each digit button injects
 * a key event into inputText. Matches are loaded by an AppSearchLoader through the launcher's
 * LoaderManager and delivered into a MultiViewAdapter shown in the grid. When inflation finishes,
 * the background is set either to a blurred slice of the wallpaper behind the current page, if a
 * storage permission check passes, or to a default drawable. The loader is started before the
 * adapter exists, so both loader callbacks check for a null adapter.
 */
package com.r.launcher;

import android.app.LoaderManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Loader;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppSearchLoader;
import unnamed.AdUtils;
import unnamed.CompatHelper;
import unnamed.MultiViewAdapter;
import unnamed.ItemClickDispatcher;
import unnamed.TextChangeListener;

public class TNineAppSearch extends RelativeLayout implements View.OnClickListener, LoaderManager.LoaderCallbacks {
    public ImageButton backButton;
    public ImageButton deleteButton;
    public ImageButton eightButton;
    public ImageButton fiveButton;
    public ImageButton fourButton;
    public EditText inputText;
    public Launcher launcher;
    public LoaderManager loaderManager;
    public GridView resultGrid;
    public ImageButton sevenButton;
    public ImageButton sixButton;
    public ImageButton threeButton;
    public ImageButton twoButton;
    public ImageButton oneButton;
    public ImageButton nineButton;
    public ImageButton zeroButton;
    /**
     * Stays null until near the end of onFinishInflate. The loader callbacks skip their updates
     * while it is null.
     */
    public MultiViewAdapter adapter;
    /**
     * Starts empty and is copied into each loader that onCreateLoader creates.
     */
    public String query = "";

    public TNineAppSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TNineAppSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void sendKeyCode(int code) {
        // Action 0 is ACTION_DOWN. Calling onKeyDown directly on the EditText edits its text as if
        // a hardware key were pressed.
        KeyEvent event = new KeyEvent(0, code);
        this.inputText.onKeyDown(code, event);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Android key codes 8 to 16 are KEYCODE_1 to KEYCODE_9, 7 is KEYCODE_0, and 67 is
        // KEYCODE_DEL, which removes one character.
        if (id == R.id.tnine_one) {
            sendKeyCode(8);
        } else if (id == R.id.tnine_two) {
            sendKeyCode(9);
        } else if (id == R.id.tnine_three) {
            sendKeyCode(10);
        } else if (id == R.id.tnine_four) {
            sendKeyCode(11);
        } else if (id == R.id.tnine_five) {
            sendKeyCode(12);
        } else if (id == R.id.tnine_six) {
            sendKeyCode(13);
        } else if (id == R.id.tnine_seven) {
            sendKeyCode(14);
        } else if (id == R.id.tnine_eight) {
            sendKeyCode(15);
        } else if (id == R.id.tnine_nine) {
            sendKeyCode(16);
        } else if (id == R.id.tnine_zero) {
            sendKeyCode(7);
        } else if (id == R.id.tnine_back) {
            // Clears the typed digits before hiding the panel, so it starts empty the next time it
            // opens.
            this.inputText.setText("");
            this.launcher.hideSearchPanel();
        } else if (id == R.id.tnine_delete) {
            sendKeyCode(67);
        }
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bd) {
        // The loader gets the launcher both through its constructor and through its field.
        AppSearchLoader loader = new AppSearchLoader(this.launcher);
        loader.launcher = this.launcher;
        loader.onContentChanged();
        // Takes a snapshot of the query at creation time. Later changes to this.query are not
        // passed to this loader by this method.
        loader.query = this.query;
        return loader;
    }

    @Override
    public final void onFinishInflate() {
        Bitmap wall;
        super.onFinishInflate();
        // Requires that the view is inflated with a Launcher as its context, or the cast throws.
        this.launcher = (Launcher) getContext();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.launcher);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        boolean forgetWallpaper = true;
        // Without the permission, the background falls back to the default drawable and no
        // wallpaper bitmap is read.
        if (!CompatHelper.hasLegacyStoragePermission(this.launcher)) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.wallpaper_default));
        } else {
            // Use the wallpaper part behind the current page, downscaled by 16 and blurred, as background
            Bitmap bitmap = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap();
            // This is how much wider the wallpaper is than the screen, which is the span it can
            // scroll across pages.
            int maxScroll = bitmap.getWidth() - metrics.widthPixels;
            PagedView workspace = this.launcher.workspace;
            // The offset per page is computed with integer division and never goes below 0. With
            // no workspace or no pages, the divisor is 1. For example, a 2160 px bitmap, a 1080 px
            // screen and 5 pages give 1080 / 5 = 216.
            float xOffset = Math.max(0.0f, maxScroll / (workspace != null && workspace.getChildCount() != 0 ? this.launcher.workspace.getChildCount() : 1));
            workspace = this.launcher.workspace;
            // The crop's left edge is the current page times the per-page offset, so page 2 gives
            // 432, and page 0 or no workspace gives 0.
            int i = (int) (workspace != null && workspace.getCurrentPage() != 0 ? this.launcher.workspace.getCurrentPage() * xOffset : 0.0f);
            // Narrows the crop so it stays inside the bitmap. 1080 + 432 = 1512 fits in 2160, so
            // the width stays 1080. The height is clamped to the bitmap in the same way.
            int newWidth = metrics.widthPixels + i <= bitmap.getWidth() ? metrics.widthPixels : bitmap.getWidth() - i;
            int newHeight = metrics.heightPixels <= bitmap.getHeight() ? metrics.heightPixels : bitmap.getHeight();
            // If the bitmap is recycled, nothing is drawn and forgetWallpaper is cleared, so the
            // manager keeps its loaded wallpaper.
            if (bitmap.isRecycled()) {
                forgetWallpaper = false;
            } else {
                Bitmap scaledWallpaper = Bitmap.createBitmap(bitmap, i, 0, newWidth, newHeight);
                if (scaledWallpaper != null) {
                    // Creates a bitmap at 1/16 of the crop's size, so 1080 x 1920 becomes 67 x
                    // 120.
                    wall = Bitmap.createBitmap((int) (((float) scaledWallpaper.getWidth()) / 16.0f), (int) (((float) scaledWallpaper.getHeight()) / 16.0f), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(wall);
                    // Shifts by the view's left and top scaled by 1/16, then scales by 0.0625
                    // (1/16), so the crop lands in the small bitmap offset by the view's position.
                    canvas.translate(-(((float) getLeft()) / 16.0f), -(((float) getTop()) / 16.0f));
                    canvas.scale(0.0625f, 0.0625f);
                    Paint paint = new Paint();
                    // Bitmap filtering smooths the downscale.
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(scaledWallpaper, 0.0f, 0.0f, paint);
                    // Blurs the small bitmap. As a background drawable, it is stretched back to
                    // the view's bounds.
                    Bitmap blurBitmap = AdUtils.fastBlur(wall, 2, true);
                    Resources res = getResources();
                    setBackgroundDrawable(new BitmapDrawable(res, blurBitmap));
                }
            }
        }
        // Releases the wallpaper the manager loaded once the slice has been taken. Any exception
        // is swallowed so inflation still completes.
        if (forgetWallpaper) {
            try {
                wallpaperManager.forgetLoadedWallpaper();
            } catch (Exception e) {
            }
        }
        this.loaderManager = this.launcher.getLoaderManager();
        // Loader id 0 reports to this view, and forceLoad starts loading immediately. This happens
        // before the adapter is built below, which is why the callbacks check for null.
        this.loaderManager.initLoader(0, null, this).forceLoad();
        this.oneButton = (ImageButton) findViewById(R.id.tnine_one);
        this.twoButton = (ImageButton) findViewById(R.id.tnine_two);
        this.threeButton = (ImageButton) findViewById(R.id.tnine_three);
        this.fourButton = (ImageButton) findViewById(R.id.tnine_four);
        this.fiveButton = (ImageButton) findViewById(R.id.tnine_five);
        this.sixButton = (ImageButton) findViewById(R.id.tnine_six);
        this.sevenButton = (ImageButton) findViewById(R.id.tnine_seven);
        this.eightButton = (ImageButton) findViewById(R.id.tnine_eight);
        this.nineButton = (ImageButton) findViewById(R.id.tnine_nine);
        this.zeroButton = (ImageButton) findViewById(R.id.tnine_zero);
        this.backButton = (ImageButton) findViewById(R.id.tnine_back);
        this.deleteButton = (ImageButton) findViewById(R.id.tnine_delete);
        this.backButton = (ImageButton) findViewById(R.id.tnine_back);
        this.deleteButton = (ImageButton) findViewById(R.id.tnine_delete);
        this.inputText = (EditText) findViewById(R.id.tnine_input_text);
        this.resultGrid = (GridView) findViewById(R.id.tnine_gridview);
        this.oneButton.setOnClickListener(this);
        this.twoButton.setOnClickListener(this);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
        this.fiveButton.setOnClickListener(this);
        this.sixButton.setOnClickListener(this);
        this.sevenButton.setOnClickListener(this);
        this.eightButton.setOnClickListener(this);
        this.nineButton.setOnClickListener(this);
        this.zeroButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        // Text edits are handled by a TextChangeListener built with this view and code 4.
        this.inputText.addTextChangedListener(new TextChangeListener(this, 4));
        ArrayList newItems = this.launcher.allAppsItems;
        // The adapter starts with an empty list until onLoadFinished replaces it.
        this.adapter = new MultiViewAdapter(2);
        this.adapter.items = new ArrayList();
        this.adapter.inflater = LayoutInflater.from(getContext());
        this.adapter.owner = new HashMap();
        this.resultGrid.setAdapter(this.adapter);
        // Grid taps go to an ItemClickDispatcher with code 7, a different code from the one
        // ShortcutActivity uses.
        this.resultGrid.setOnItemClickListener(new ItemClickDispatcher(this, 7));
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The loaded data must be an ArrayList. It is stored by reference, not copied.
        ArrayList list = (ArrayList) data;
        if (this.adapter != null) {
            this.adapter.items = list;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Clears the grid, since the loader's data is no longer valid.
        if (this.adapter != null) {
            this.adapter.items = new ArrayList();
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setInsets(Rect insets) {
        // Only the bottom inset is applied. The left, top and right padding keep their current
        // values.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), insets.bottom);
    }
}
