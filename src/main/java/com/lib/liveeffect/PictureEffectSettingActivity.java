/*
 * Lets the user configure a picture-based live effect, chosen by the "extra_picture_effect_name"
 * intent extra, and previews the result on both a plain surface view and a GL surface view.
 * onCreate reads the saved choices from default SharedPreferences and LiveEffectPrefs, builds
 * option lists (pick, screens, sizes, edges, shapes and, for cube_photo only, stroke colours),
 * wires each list to an EffectAdapter, and starts a background PictureLoadTask for the stored
 * source pictures. updateLiveEffect turns the current fields into a fresh preview item for both
 * views. The static helpers crop, mask, frame and save bitmaps. Saving and exporting run on
 * BackgroundExecutor behind a non-cancelable loading dialog.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.r.launcher.cool.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BackgroundExecutor;
import unnamed.EffectAdapter;
import unnamed.ThemeConfig;
import unnamed.ImageEffectItem;
import unnamed.PickPictureCallback;
import unnamed.PictureEffectTask;
import unnamed.PictureEffectInputListener;
import unnamed.ScaleFactorUtils;
import unnamed.ScreenSelectListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.GradientParams;
import unnamed.PictureLoadTask;
import unnamed.ItemEntry;
import unnamed.LiveEffects;
import unnamed.UiUtils;
import unnamed.FileUtils;
import unnamed.LiveEffectPrefs;
import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.SizedTextSpec;
import unnamed.ViewUtils4;
import unnamed.LauncherUtils3;
import unnamed.ControllerAdapter;
import unnamed.EffectConfig;

/**
 * The activity is its own click listener, so the done and cancel buttons are both handled in
 * onClick.
 */
public class PictureEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preview item size in pixels, set in onCreate as a fraction of screen width for five effect
     * names; any other effect leaves it at 0.
     */
    public int itemSize;
    /**
     * Launcher for the multi-picture picker; its pick limit matches the key of the single style
     * entry.
     */
    public ActivityResultLauncher pictureLauncher;

    public LiveEffectSurfaceView surfaceView;
    public LiveEffectGLSurfaceView glSurfaceView;

    public View sizeContainer;
    public View edgeContainer;
    public View shapeContainer;
    public View shapeStrokeView;
    public RecyclerView styleRecycler;
    public RecyclerView screenRecycler;
    public RecyclerView edgeRecycler;
    public RecyclerView sizeRecycler;
    public RecyclerView shapeRecycler;
    public RecyclerView shapeStrokeRecycler;
    public View doneButton;
    public View cancelButton;

    /**
     * Holds one "more" entry whose key is the pick limit (3, 5 or 12), not an index.
     */
    public ArrayList styleItems;
    public ArrayList screenItems;
    public ArrayList sizeItems;
    /**
     * Static cache shared by every instance and by the static edge helpers; loadEdgeOptions fills
     * it once per process.
     */
    public static ArrayList edgeOptions;
    public ArrayList shapeItems;

    /**
     * Number of launcher screens from the intent, defaulting to 1; one screen entry is built per
     * screen.
     */
    public int screenCount;
    /**
     * Position among the screens that gets the home icon and the key "-1" instead of its own
     * index.
     */
    public int homeScreenIndex;

    public int gridColumns;

    /**
     * Effect looked up by name before the storage check, so the preview views get it even when the
     * rest of setup is skipped.
     */
    public EffectConfig liveEffectItem;
    public String effectName;
    /**
     * Per-effect folder under the app's external files directory; stays null when that directory
     * is unavailable.
     */
    public String picturePath;
    public String[] picturePaths;
    /**
     * Saved picture count; the value -1 makes updateLiveEffect pass edgeIndex to a SizedTextSpec
     * preview.
     */
    public int pictureNumber;
    public int screenWidth;

    public EffectAdapter styleAdapter;
    public EffectAdapter screenAdapter;
    /**
     * Saved screen choice from LiveEffectPrefs.getLoadState, handed to screenAdapter as a string.
     */
    public int selectedScreen;
    public EffectAdapter edgeAdapter;
    public int edgeIndex;
    public EffectAdapter sizeAdapter;
    public EffectAdapter shapeAdapter;
    /**
     * Selected shape ids parsed from a ";"-separated preference; the same list object is given to
     * shapeAdapter.extra, so changes made through either reference are seen by both.
     */
    public ArrayList shapeIds;
    public int sizeIndex;

    public final ArrayList pendingList = new ArrayList();
    /**
     * Stroke choices for cube_photo only; left empty for every other effect.
     */
    public final ArrayList shapeStrokeItems = new ArrayList();
    public GradientParams currentStroke = null;

    /**
     * Builds the 14 edge entries, keyed "0" to "13", on first call and returns the cached list
     * after that. Titles are resolved with the resources of the first context passed in; later
     * calls with another context get the same list. applyEffectEdge relies on these keys to find
     * the frame drawable for an edge value.
     */
    public static ArrayList loadEdgeOptions(Context context) {
        if (edgeOptions != null) {
            // 已经加载
            return edgeOptions;
        }
        // The field is assigned before it is filled, so a call made while filling would see a
        // partial list; the method itself makes no such call.
        edgeOptions = new ArrayList();
        Resources resources = context.getResources();
        int blurText = R.string.picture_effect_edge_blurry;
        int imageResID = R.drawable.ic_edge_blurry;
        int effect0DrawableID = R.drawable.ic_edge_default;
        ItemEntry effect0Icon = new ItemEntry(effect0DrawableID, resources.getString(R.string.picture_effect_edge_default), "0");
        edgeOptions.add(effect0Icon);
        ItemEntry effect1Icon = new ItemEntry(imageResID, resources.getString(blurText), "1");
        edgeOptions.add(effect1Icon);
        ItemEntry effect2Icon = new ItemEntry(R.drawable.ic_picture_edge1, resources.getString(R.string.picture_effect_edge1), "2");
        edgeOptions.add(effect2Icon);
        ItemEntry effect3Icon = new ItemEntry(R.drawable.ic_picture_edge2, resources.getString(R.string.picture_effect_edge2), "3");
        edgeOptions.add(effect3Icon);
        ItemEntry effect4Icon = new ItemEntry(R.drawable.ic_picture_edge_dolphin, resources.getString(R.string.picture_effect_edge_dolphin), "4");
        edgeOptions.add(effect4Icon);
        ItemEntry effect5Icon = new ItemEntry(R.drawable.ic_picture_edge_ink_lotus, resources.getString(R.string.picture_effect_edge_ink_lotus), "5");
        edgeOptions.add(effect5Icon);
        ItemEntry effect6Icon = new ItemEntry(R.drawable.ic_picture_edge_old_manor, resources.getString(R.string.picture_effect_edge_old_manor), "6");
        edgeOptions.add(effect6Icon);
        ItemEntry effect7Icon = new ItemEntry(R.drawable.ic_picture_edge_charming, resources.getString(R.string.picture_effect_edge_charming), "7");
        edgeOptions.add(effect7Icon);
        ItemEntry effect8Icon = new ItemEntry(R.drawable.ic_picture_edge7, resources.getString(R.string.picture_effect_edge_7), "8");
        edgeOptions.add(effect8Icon);
        ItemEntry effect9Icon = new ItemEntry(R.drawable.ic_picture_edge8, resources.getString(R.string.picture_effect_edge_8), "9");
        edgeOptions.add(effect9Icon);
        ItemEntry effect10Icon = new ItemEntry(R.drawable.ic_picture_edge9, resources.getString(R.string.picture_effect_edge_9), "10");
        edgeOptions.add(effect10Icon);
        ItemEntry effect11Icon = new ItemEntry(R.drawable.ic_picture_edge10, resources.getString(R.string.picture_effect_edge_10), "11");
        edgeOptions.add(effect11Icon);
        ItemEntry effect12Icon = new ItemEntry(R.drawable.ic_picture_edge11, resources.getString(R.string.picture_effect_edge_11), "12");
        edgeOptions.add(effect12Icon);
        ItemEntry effect13Icon = new ItemEntry(R.drawable.ic_picture_edge12, resources.getString(R.string.picture_effect_edge_12), "13");
        edgeOptions.add(effect13Icon);
        return edgeOptions;
    }
    /**
     * Lists handed to PictureLoadTask for the stored source pictures; they start empty and are
     * filled off the main thread.
     */
    public ArrayList pictureItems;
    public ArrayList croppedItems;
    public ArrayList loadedItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge setup comes before setContentView so the window flags are in place when the
        // layout is inflated.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        setContentView(R.layout.activity_picture_effect_setting);
        UiUtils.applyViewFlag(getWindow().getDecorView(), true);
        // Width in pixels at creation time; itemSize scales from it and does not follow later
        // rotation.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // 获取设置项
        Intent intent = getIntent();
        // The effect name selects the preference keys, the storage folder, the size fraction, the
        // pick limit and which option panels are shown.
        effectName = intent.getStringExtra("extra_picture_effect_name");
        gridColumns = 2;
        int repeatBegin = 1;
        // repeatBegin is both the default screen count and the offset that turns a 0-based index
        // into the 1-based screen number shown to the user.
        screenCount = intent.getIntExtra("extra_screen_number", repeatBegin);
        homeScreenIndex = intent.getIntExtra("extra_home_page_index", 0);
        liveEffectItem = LiveEffects.findByName(effectName);
        File sdcard = getExternalFilesDir(null);
        // Without external storage the whole block below is skipped: adapters, item lists and
        // picturePaths stay null, and only the preview views and buttons are set up.
        if (sdcard == null) {
            ScaleFactorUtils.makeText(this, 0, "SD card not ready").show();
        } else {
            picturePath = sdcard.getPath() + File.separator + effectName;
            File path = new File(picturePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Each setting is stored per effect by appending the effect name to the key, so
            // effects never share values.
            pictureNumber = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_picture_number_" + effectName, 0);
            selectedScreen = LiveEffectPrefs.getLoadState(this, effectName);
            edgeIndex = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_picture_effect_edge_" + effectName, 0);
            sizeIndex = LiveEffectPrefs.getImageMode(this, effectName);

            ArrayList shapeList = new ArrayList();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // getString throws when the key holds an int, which the outer catch treats as a single
            // stored shape id.
            try {
                String defaultShapes = TextUtils.equals(effectName, "cube_photo") ? "11;0;1" : "0";
                // Default is "11;0;1" for cube_photo and "0" otherwise; each token becomes one
                // shape id.
                String[] shapeStrings = prefs.getString("pref_picture_effect_shape_" + effectName, defaultShapes).split(";");
                for (int i = 0; i < shapeStrings.length; i++) {
                    try {
                        // Bad tokens are skipped one by one; for example "2;x;5" yields [2, 5],
                        // and an empty stored string yields an empty list.
                        shapeList.add(Integer.parseInt(shapeStrings[i]));
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                // The preference may hold a single int instead of a list
                try {
                    // If the key holds neither a string nor an int, the fallback adds shape 0, so
                    // this path always ends with one id.
                    shapeList.add(prefs.getInt("pref_picture_effect_shape_" + effectName, 0));
                } catch (Exception e1) {
                    shapeList.add(0);
                }
            }
            shapeIds = shapeList;
            // With a 1080 px wide screen: picture_disc 540, picture_paper and picture_bubbles 270,
            // pendulums 216, cube_photo 712 (0.66 × 1080 = 712.8, truncated).
            if (TextUtils.equals(effectName, "picture_disc")) {
                itemSize = (int) (screenWidth * 0.5f);
            } else if (TextUtils.equals(effectName, "picture_paper")) {
                itemSize = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(effectName, "picture_bubbles")) {
                itemSize = (int) (screenWidth * 0.25f);
            } else if (TextUtils.equals(effectName, "pendulums")) {
                itemSize = (int) (screenWidth * 0.2f);
            } else if (TextUtils.equals(effectName, "cube_photo")) {
                itemSize = (int) (screenWidth * 0.66f);
                // cube_photo must have at least one shape, so an empty parsed list gets the square
                // shape id 11.
                if (LauncherUtils3.isNullOrEmpty(shapeIds)) {
                    shapeIds.add(11);
                }
            }
            styleItems = new ArrayList();
            // PickMultipleVisualMedia takes this as the maximum number of items: 3 by default, 12
            // for cube_photo, 5 for pendulums.
            int pickKey = 3;
            if (TextUtils.equals(effectName, "cube_photo")) {
                pickKey = 12;
            }
            if (TextUtils.equals(effectName, "pendulums")) {
                pickKey = 5;
            }
            String moreTitle = getResources().getString(R.string.more_string);
            ItemEntry style1 = new ItemEntry(R.drawable.ic_picture_cube_select, moreTitle, String.valueOf(pickKey));
            styleItems.add(style1);
            // registerForActivityResult must be called during creation, before the activity is
            // started, which is why it sits in onCreate.
            pictureLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(pickKey), new PickPictureCallback(this, pickKey));

            // 初始化选择显示的屏幕数
            screenItems = new ArrayList();
            String screenTitle = getResources().getString(R.string.picture_effect_all_screen);
            // The first entry stands for all screens with key "-2", kept apart from real indices
            // 0..screenCount-1 and the home key "-1".
            ItemEntry screen1 = new ItemEntry(R.drawable.ic_screen_all, screenTitle, String.valueOf(-2));
            screenItems.add(screen1);
            for (int i = 0; i < screenCount; i++) {
                ItemEntry screen;
                // For 3 screens with the home at index 1 the keys are "-2", "0", "-1", "2"; the
                // two plain screens are labelled "1" and "3".
                if (i == homeScreenIndex) {
                    String homeTitle = getResources().getString(R.string.picture_effect_home_screen);
                    screen = new ItemEntry(R.drawable.ic_screen_home, homeTitle, String.valueOf(-1));
                } else {
                    // Plain screens use the no-argument constructor so they can also carry a
                    // visible 1-based number label.
                    String nTitle = getResources().getString(R.string.picture_effect_screen, i + repeatBegin);
                    screen = new ItemEntry();
                    screen.iconRes = R.drawable.ic_screen_n;
                    screen.title = nTitle;
                    screen.key = String.valueOf(i);
                    screen.showLabel = true;
                    screen.label = String.valueOf(i + repeatBegin);
                }
                screenItems.add(screen);
            }

            // 初始化缩放比例
            sizeItems = new ArrayList();
            String size1Title = getResources().getString(R.string.picture_effect_size_small);
            // Size keys "0", "1", "2" match the sizeIndex values that updateLiveEffect maps to
            // scales 0.8, 1.0 and 1.2.
            ItemEntry size1 = new ItemEntry(R.drawable.ic_size_small, size1Title, "0");
            sizeItems.add(size1);
            String size2Title = getResources().getString(R.string.picture_effect_size_medium);
            ItemEntry size2 = new ItemEntry(R.drawable.ic_size_medium, size2Title, "1");
            sizeItems.add(size2);
            String size3Title = getResources().getString(R.string.picture_effect_size_large);
            ItemEntry size3 = new ItemEntry(R.drawable.ic_size_large, size3Title, "2");
            sizeItems.add(size3);

            // 初始化边缘效果
            edgeOptions = loadEdgeOptions(this);

            // 初始化的形状效果
            shapeItems = new ArrayList();
            // Only cube_photo offers the square shape, with key "11", placed first so it precedes
            // the shapes shared by all effects.
            if (TextUtils.equals(effectName, "cube_photo")) {
                String squareTitle = getResources().getString(R.string.picture_effect_shape_square);
                ItemEntry shape10 = new ItemEntry(R.drawable.ic_picture_mask_square, squareTitle, "11");
                shapeItems.add(shape10);
            }
            String roundTitle = getResources().getString(R.string.picture_effect_shape_round);
            ItemEntry effect0Shape = new ItemEntry(R.drawable.ic_picture_mask_round, roundTitle, "0");
            shapeItems.add(effect0Shape);
            String loveTitle = getResources().getString(R.string.picture_effect_shape_heart);
            ItemEntry effect1Shape = new ItemEntry(R.drawable.ic_picture_mask_heart, loveTitle, "1");
            shapeItems.add(effect1Shape);
            String starTitle = getResources().getString(R.string.picture_effect_shape_star);
            ItemEntry effect2Shape = new ItemEntry(R.drawable.ic_picture_mask_star, starTitle, "2");
            shapeItems.add(effect2Shape);
            String rectTitle = getResources().getString(R.string.picture_effect_shape_quadrilateral);
            ItemEntry effect3Shape = new ItemEntry(R.drawable.ic_picture_mask_quadrilateral, rectTitle, "3");
            shapeItems.add(effect3Shape);
            String eggTitle = getResources().getString(R.string.picture_effect_shape_egg);
            ItemEntry effect4Shape = new ItemEntry(R.drawable.ic_picture_mask_egg, eggTitle, "4");
            shapeItems.add(effect4Shape);
            String appleTitle = getResources().getString(R.string.picture_effect_shape_apple);
            ItemEntry effect5Shape = new ItemEntry(R.drawable.ic_picture_mask_apple, appleTitle, "5");
            shapeItems.add(effect5Shape);
            // Shapes 6 to 10 have empty titles and are shown by icon alone.
            ItemEntry effect6Shape = new ItemEntry(R.drawable.ic_picture_mask_6, "", "6");
            shapeItems.add(effect6Shape);
            ItemEntry effect7Shape = new ItemEntry(R.drawable.ic_picture_mask_7, "", "7");
            shapeItems.add(effect7Shape);
            ItemEntry effect8Shape = new ItemEntry(R.drawable.ic_picture_mask_8, "", "8");
            shapeItems.add(effect8Shape);
            ItemEntry effect9Shape = new ItemEntry(R.drawable.ic_picture_mask_9, "", "9");
            shapeItems.add(effect9Shape);
            ItemEntry effect10Shape = new ItemEntry(R.drawable.ic_picture_mask_10, "", "10");
            shapeItems.add(effect10Shape);

            // Each adapter receives the saved choice as a string together with its item list; the
            // listener's second argument distinguishes the two uses of each listener class.
            styleAdapter = new EffectAdapter(pictureNumber + "", styleItems);
            styleAdapter.listener = new PictureEffectInputListener(this, 0);
            screenAdapter = new EffectAdapter(selectedScreen + "", screenItems);
            screenAdapter.listener = new ScreenSelectListener(this, 0);
            edgeAdapter = new EffectAdapter(edgeIndex + "", edgeOptions);
            edgeAdapter.listener = new ControllerAdapter(this, 14);
            sizeAdapter = new EffectAdapter(sizeIndex + "", sizeItems);
            sizeAdapter.listener = new PictureEffectInputListener(this, 1);
            // The shape adapter is built differently because it takes a list of selected ids
            // through extra instead of a single selected key.
            shapeAdapter = new EffectAdapter(1);
            shapeAdapter.items = shapeItems;
            shapeAdapter.extra = shapeIds;
            shapeAdapter.listener = new ScreenSelectListener(this, 1);

            /** 初始化主要变量*/
            pictureItems = new ArrayList();
            croppedItems = new ArrayList();
            String originStr = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_picture_effect_picture_path_origin_" + effectName, "");
            // An empty preference gives a null array rather than [""], so PictureLoadTask gets
            // null when no source picture was stored.
            String[] oristrings = TextUtils.isEmpty(originStr) ? null : originStr.trim().split(";");
            ArrayList selectedPicList = pictureItems == null ? new ArrayList() : pictureItems;
            selectedPicList.clear();
            loadedItems = new ArrayList();
            // The dialog is created and shown here and passed to the task; it is null if the
            // activity is already finishing.
            AlertDialog dialog = createLoadingDialog();
            BackgroundExecutor.execute(new PictureLoadTask(5, this, oristrings, selectedPicList, dialog));
            // Saved paths for the preview; the loading task runs in the background, so this line
            // may finish before the task does.
            picturePaths = LiveEffectPrefs.getImagePaths(this, effectName);
        }

        // 动态背景效果
        glSurfaceView = findViewById(R.id.glsurface_view);
        surfaceView = findViewById(R.id.surface_view);
        // Both views get the raw effect first; updateLiveEffect then replaces it with a preview
        // built from the saved paths and size.
        glSurfaceView.setLiveEffectItem(liveEffectItem);
        surfaceView.setLiveEffectItem(liveEffectItem);
        updateLiveEffect();

        // 选项
        sizeContainer = findViewById(R.id.size_container);
        edgeContainer = findViewById(R.id.edge_container);
        shapeContainer = findViewById(R.id.shape_container);
        shapeStrokeView = findViewById(R.id.display_shape_stroke);
        styleRecycler = findViewById(R.id.recyclerview_style);
        screenRecycler = findViewById(R.id.recyclerview_screen);
        edgeRecycler = findViewById(R.id.recyclerview_edge);
        sizeRecycler = findViewById(R.id.recyclerview_size);
        shapeRecycler = findViewById(R.id.recyclerview_shape);
        shapeStrokeRecycler = findViewById(R.id.recyclerview_shape_stroke);
        // Four columns in a vertical grid (orientation 1 is RecyclerView.VERTICAL), used by every
        // option list except the stroke list.
        styleRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        styleRecycler.setAdapter(styleAdapter);
        screenRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        screenRecycler.setAdapter(screenAdapter);

        // picture_disc only offers edges; the four sized effects get size and shape panels and
        // hide edges. Any other effect shows neither grid filled in.
        if (TextUtils.equals(effectName, "picture_disc")) {
            sizeContainer.setVisibility(View.GONE);
            shapeContainer.setVisibility(View.GONE);
            edgeRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
            edgeRecycler.setAdapter(edgeAdapter);
        } else if (TextUtils.equals(effectName, "picture_paper") || TextUtils.equals(effectName, "picture_bubbles") || TextUtils.equals(effectName, "pendulums") || TextUtils.equals(effectName, "cube_photo")) {
            edgeContainer.setVisibility(View.GONE);
            sizeRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
            sizeRecycler.setAdapter(sizeAdapter);
            shapeRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
            shapeRecycler.setAdapter(shapeAdapter);

            if (TextUtils.equals(effectName, "cube_photo")) {
                shapeStrokeView.setVisibility(View.VISIBLE);
                // Moves the shape panel and the stroke panel to child positions 3 and 4 of their
                // shared parent; after the two removals the parent must still hold at least three
                // children or addView throws.
                ViewGroup parent = (ViewGroup) shapeStrokeView.getParent();
                parent.removeView(shapeContainer);
                parent.removeView(shapeStrokeView);
                parent.addView(shapeContainer, 3);
                parent.addView(shapeStrokeView, 4);
                // Thirteen entries built with the first argument 0 and one colour each come first.
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff000000}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xffff76bd}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff4449e1}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff7378ff}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff6ee144}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff73b9ff}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xfff6e73a}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xffff6f6f}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xffe14343}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff6808c1}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xff00d6e4}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xffc5c5c5}));
                shapeStrokeItems.add(new GradientParams(0, new int[]{0xffdfe0ff}));

                // One entry with the first argument 3 sits between the single colours and the
                // two-colour entries.
                shapeStrokeItems.add(new GradientParams(3, new int[]{0xffdfe0ff}));

                // Thirteen two-colour entries with stops at 0 and 1 follow.
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffff626e, 0xffffbe71}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffeec9a3, 0xffef629f}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffbb5571, 0xfff0c6b5}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffbc95c6, 0xff7dc4cc}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffb2b9be, 0xff2f4052}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xff6190e8, 0xffa7bfe8}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xff4da2c8, 0xff67b26f}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffd9beb6, 0xff028ea1}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xff67f9d4, 0xffff9554}));

                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xff0dcda4, 0xffc2fcd4}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xff18545a, 0xfff1f2b5}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xfff902ff, 0xff00dbde}));
                shapeStrokeItems.add(new GradientParams(new float[]{0.0f, 1.0f}, new int[]{0xffff9a9e, 0xfff6e745}));

                // An entry with the first argument 4 closes the list, making 28 entries in all.
                shapeStrokeItems.add(new GradientParams(4, new int[]{0xffdfe0ff}));
                // Seven columns; the spacing decoration is built with the same count.
                shapeStrokeRecycler.setLayoutManager(new GridLayoutManager(this, 7, 1, false));
                shapeStrokeRecycler.setAdapter(new MultiTypeAdapter(this, 13));
                shapeStrokeRecycler.addItemDecoration(new SpacingItemDecoration(this, 7));

            }
        }

        // 底栏
        doneButton = findViewById(R.id.done);
        cancelButton = findViewById(R.id.cancel);
        // Both buttons route to onClick, which tells them apart by view id.
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Fits the mask to the picture's height, crops the picture's horizontal centre to the scaled
     * mask width, then keeps only the picture pixels under the mask's opaque pixels. Example:
     * picture 1000×800 and mask 400×400 give scale 2, an 800×800 result, and source columns 100 to
     * 900.
     */
    public static Bitmap maskBitmap(Bitmap bitmap, Bitmap maskBitmap) {
        float scaleH = bitmap.getHeight() / (float) maskBitmap.getHeight();
        int maskBitmapScaleWidth = (int) (maskBitmap.getWidth() * scaleH);
        int maskBitmapScaleHeight = bitmap.getHeight();
        Bitmap temary = Bitmap.createBitmap(maskBitmapScaleWidth, maskBitmapScaleHeight, bitmap.getConfig());
        Canvas tempCanvas = new Canvas(temary);

        Rect src = new Rect();
        Rect dst = new Rect();
        // Half the width difference on each side gives the centred crop; the result is only
        // centred when the picture is at least as wide as the scaled mask.
        int bxWidth = (bitmap.getWidth() - maskBitmapScaleWidth) / 2;
        src.set(bxWidth, 0, bxWidth + maskBitmapScaleWidth, bitmap.getHeight());
        dst.set(0, 0, maskBitmapScaleWidth, maskBitmapScaleHeight);
        tempCanvas.drawBitmap(bitmap, src, dst, null);

        Paint finalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps what is already drawn, scaled by the mask's alpha, so transparent mask
        // areas become transparent in the result.
        finalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        src.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        dst.set(0, 0, maskBitmapScaleWidth, maskBitmapScaleHeight);
        tempCanvas.drawBitmap(maskBitmap, src, dst, finalPaint);
        // Detaching the bitmap ends drawing into it before it is returned.
        tempCanvas.setBitmap(null);
        return temary;
    }

    /**
     * Makes a larger canvas, shrinks the picture into its centre, then stretches the frame over
     * the whole canvas on top of it. scaleParam is clamped to at least 0 and padScale to 0..0.5.
     * Example: a 1000×800 picture with 0.04 and 0.04 gives a 1040×832 canvas, content 960×768,
     * placed at left 40 and top 32.
     */
    public static Bitmap applyEdgeFrame(Bitmap bitmap, Bitmap edgeFrame, float scaleParam, float padScale) {
        float safeScale = Math.max(0f, scaleParam);
        float frameScale = 1f + safeScale;

        int expandedWidth = (int) (bitmap.getWidth() * frameScale);
        int expandedHeight = (int) (bitmap.getHeight() * frameScale);

        Bitmap result = Bitmap.createBitmap(expandedWidth, expandedHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(result);

        float padRatio = Math.max(0f, padScale);
        padRatio = Math.min(padRatio, 0.5f);

        float contentScale = 1f - padRatio;

        int contentWidth = (int) (bitmap.getWidth() * contentScale);
        int contentHeight = (int) (bitmap.getHeight() * contentScale);
        int left = (expandedWidth - contentWidth) / 2;
        int top = (expandedHeight - contentHeight) / 2;

        Rect src = new Rect();
        Rect dst = new Rect();

        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dst.set(left, top, left + contentWidth, top + contentHeight);
        canvas.drawBitmap(bitmap, src, dst, null);

        // The frame is drawn last so it overlaps the picture's borders.
        src.set(0, 0, edgeFrame.getWidth(), edgeFrame.getHeight());
        dst.set(0, 0, expandedWidth, expandedHeight);
        canvas.drawBitmap(edgeFrame, src, dst, null);

        canvas.setBitmap(null);
        return result;
    }

    /**
     * Returns a new bitmap with the chosen edge: 0 is a mutable ARGB_8888 copy, 1 goes to
     * LauncherUtils3.circleBitmap, and other values frame the picture with the drawable of the
     * edge entry whose key matches. Values 2, 6, 9, 11, 12 and 13 have their own frame sizes; 3,
     * 4, 5, 7, 8 and 10 use the default 0.01 growth with no padding.
     */
    public static Bitmap applyEffectEdge(int effectValue, Context context, Bitmap srcBitmap) {
        if (effectValue == 0) {
            return srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (effectValue == 1) {
            return LauncherUtils3.circleBitmap(srcBitmap, true);
        }
        // Loading the static list here lets the helper run without the activity having been
        // created.
        ArrayList edgeList = loadEdgeOptions(context);
        String edgeValueStr = ViewUtils4.concatIntString(effectValue, "");
        ItemEntry matchedEntry = null;
        for (Object edgeObject : edgeList) {
            ItemEntry edgeItem = (ItemEntry) edgeObject;
            if (TextUtils.equals(edgeValueStr, edgeItem.key)) {
                matchedEntry = edgeItem;
                break;
            }
        }
        if (matchedEntry != null) {
            // The decoded frame is copied to ARGB_8888 so it is drawn with alpha in that format.
            Bitmap edgeBitmap = BitmapFactory.decodeResource(context.getResources(), matchedEntry.iconRes).copy(Bitmap.Config.ARGB_8888, true);
            if (effectValue == 2) {
                return applyEdgeFrame(srcBitmap, edgeBitmap, 0.04f, 0.04f);
            }
            if (effectValue == 6) {
                return applyEdgeFrame(srcBitmap, edgeBitmap, 0.05f, 0.04f);
            }
            if (effectValue == 9) {
                return applyEdgeFrame(srcBitmap, edgeBitmap, 0.10f, 0.06f);
            }
            if (effectValue == 11 || effectValue == 12) {
                return applyEdgeFrame(srcBitmap, edgeBitmap, 0.02f, 0.01f);
            }
            if (effectValue == 13) {
                return applyEdgeFrame(srcBitmap, edgeBitmap, 0.04f, 0.01f);
            }
            return applyEdgeFrame(srcBitmap, edgeBitmap, 0.01f, 0.0f);
        }
        // A value with no matching key, for example 14 or a negative number, yields null, so
        // callers must handle a missing bitmap.
        return null;
    }

    /**
     * Replaces any file at the path with the bitmap compressed at quality 100. Errors are printed,
     * not thrown, so the caller gets no signal that the write failed. The path must have a parent
     * directory, since getParentFile is used without a check.
     */
    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        File f = new File(path);
        if (f.exists()) {
            FileUtils.deleteFile(f);
        }
        try {
            f.getParentFile().mkdirs();
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OutputStream fOut = null;
        try {
            fOut = new BufferedOutputStream(new FileOutputStream(f));
            // Quality 100 is the highest setting for lossy formats; PNG ignores it.
            bitmap.compress(format, 100, fOut);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Back presses do nothing, so leaving goes through the cancel button or whatever the done task
     * does.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Done starts PictureEffectTask with mode 0 behind the loading dialog; exportEffect uses
        // mode 2 with the same task class.
        if (id == R.id.done) {
            AlertDialog dialog = createLoadingDialog();
            BackgroundExecutor.execute(new PictureEffectTask(this, dialog, 0));
        } else if (id == R.id.cancel) {
            finish();
        }
    }

    /**
     * Releases both preview views after the superclass call; null checks cover views that were
     * never found.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (surfaceView != null) {
            surfaceView.releaseItems();
            surfaceView.setLiveEffectItem(null);
        }
        if (glSurfaceView != null) {
            glSurfaceView.release();
        }
    }

    /**
     * Rendering stops before the superclass pause and resumes after the superclass resume, so the
     * views only run while the activity is active.
     */
    @Override
    public final void onPause() {
        surfaceView.pause();
        glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceView.resume();
        glSurfaceView.onResume();
    }

    /**
     * Same flow as the done button but with task mode 2; no caller appears in this class.
     */
    public final void exportEffect() {
        AlertDialog dialog = createLoadingDialog();
        BackgroundExecutor.execute(new PictureEffectTask(this, dialog, 2));
    }

    /**
     * Builds a fresh preview item matching the effect's type from picturePaths and sizeIndex and
     * gives it to both views. sizeIndex 0, 1 and 2 map to scales 0.8, 1.0 and 1.2, and any other
     * value to 1.0, so the starting 1.2 is always replaced. An effect of none of the three types
     * leaves the views on what they had.
     */
    public final void updateLiveEffect() {
        EffectConfig item = liveEffectItem;
        if (item instanceof SizedTextSpec) {
            SizedTextSpec textItem = new SizedTextSpec(0, 0, ((SizedTextSpec) item).maxLines, item.name, true);
            textItem.tags = picturePaths;
            float radio = 1.2f;
            if (sizeIndex == 0) {
                radio = 0.8f;
            } else if (sizeIndex == 1) {
                radio = 1.0f;
            } else if (sizeIndex == 2) {
                radio = 1.2f;
            } else {
                radio = 1.0f;
            }
            textItem.weight = radio;

            // Only the SizedTextSpec preview uses the edge: it is turned on, with edgeIndex, when
            // pictureNumber is -1.
            if (pictureNumber == -1) {
                textItem.visible = true;
                textItem.index = edgeIndex;
            }
            surfaceView.setLiveEffectItem(textItem);
            glSurfaceView.setLiveEffectItem(textItem);
        } else if (item instanceof ImageEffectItem) {
            ImageEffectItem pictureItem = new ImageEffectItem(item.name, 0, 0, true);
            pictureItem.imagePaths = picturePaths;
            float radio = 1.2f;
            if (sizeIndex == 0) {
                radio = 0.8f;
            } else if (sizeIndex == 1) {
                radio = 1.0f;
            } else if (sizeIndex == 2) {
                radio = 1.2f;
            } else {
                radio = 1.0f;
            }
            pictureItem.scale = radio;
            surfaceView.setLiveEffectItem(pictureItem);
            glSurfaceView.setLiveEffectItem(pictureItem);
        } else if (item instanceof ThemeConfig) {
            // The theme preview starts from a fixed drawable and switches to custom pictures only
            // when saved paths exist.
            ThemeConfig themeItem = new ThemeConfig(R.drawable.ic_wave);
            themeItem.preview = true;
            // The item's image list is cleared and refilled with the saved paths in the same
            // order.
            if (picturePaths != null) {
                List pathList = Arrays.asList(picturePaths);
                ArrayList pictureList = themeItem.images;
                pictureList.clear();
                pictureList.addAll(pathList);
                themeItem.custom = true;
            }

            float radio = 1.2f;
            if (sizeIndex == 0) {
                radio = 0.8f;
            } else if (sizeIndex == 1) {
                radio = 1.0f;
            } else if (sizeIndex == 2) {
                radio = 1.2f;
            } else {
                radio = 1.0f;
            }
            themeItem.scale = radio;
            surfaceView.setLiveEffectItem(themeItem);
            glSurfaceView.setLiveEffectItem(themeItem);
        }
    }

    /**
     * Shows a non-cancelable loading dialog and returns it to the caller, which hands it to a
     * background task. Returns null when the activity is finishing or destroyed, so every receiver
     * must accept a null dialog.
     */
    public final AlertDialog createLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return null;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.LiveEffectLoadingDialog);
        builder.setView(R.layout.live_loading_layout);
        AlertDialog dialog = builder.setCancelable(false).create();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Width is half the shorter display side; a 1080×2400 display gives a 540 px dialog
            // with wrapped height.
            int diameter = (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.5);
            lp.width = diameter;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Failures of show are ignored, so the dialog may come back without being on screen.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        // The corner size is applied to the builder's background drawable after show, using the
        // shared card corner dimension.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getResources().getDimension(R.dimen.card_round_corner));
        }
        return dialog;
    }
}
