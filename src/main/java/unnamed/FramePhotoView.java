/*
 * Builds the preview of a photo-frame widget as a FrameLayout, choosing its layout file and its
 * frame and mask drawables from the widget type given at construction. setPhotoPath does the
 * rendering. When frameWidgetBean is set it only starts a download. Otherwise, by widget type and
 * the style field, it either frames one photo with a frame and mask, or places two to four
 * AddImageView slots in rl_bg2 and draws them under a frame into a composite that LauncherHelper
 * saves and whose path goes to editConfig. Picked photos come back through the myPrefs
 * SharedPreferences, as Gson JSON lists of URIs plus stored slot indices, and static bitmaps keep
 * the four- and two-photo frame and composite between calls and across instances.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.lib.request.Request;
import com.midelor.photoframe.CropPhotoActivity;
import com.r.launcher.cool.R;
import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class FramePhotoView extends FrameLayout {
    /**
     * These four fields are static, so they are shared by every instance. The four- and two-photo
     * frame bitmaps are rebuilt by composeFrame on each type 12 render.
     */
    public static Bitmap fourFrameBitmap;
    public static Bitmap twoFrameBitmap;
    /**
     * Composites of the type 12 collages. The reload branch of setPhotoPath draws only the changed
     * slot onto the kept composite, which may have been left by another instance. When the
     * composite is null, the branch rebuilds it from the image saved at path.
     */
    public static Bitmap fourCompositeBitmap;
    public static Bitmap twoCompositeBitmap;
    /**
     * Single-photo defaults, read at index widgetType - 1 and, for type 12 style 1, at index 12.
     * The 30 entries cover types 1 to 30. Repeated entries share one image between types, e.g.
     * indices 17 to 21 all hold frame_46_def_img, so type 18 and type 22 show the same default.
     */
    public static final int[] DEFAULT_IMAGES = {R.drawable.frame_1_def_img, R.drawable.frame_2_def_img, R.drawable.frame_3_def_img, R.drawable.frame_4_def_img, R.drawable.frame_5_def_img, R.drawable.frame_6_def_img, R.drawable.frame_7_def_img, R.drawable.frame_8_def_img, R.drawable.frame_9_def_img, R.drawable.frame_10_def_img, R.drawable.frame_11_def_img, R.drawable.frame_17_def_img, R.drawable.frame_17_def_img, R.drawable.frame_23_def_img, R.drawable.frame_23_def_img, R.drawable.frame_24_def_img, R.drawable.frame_22_def_img, R.drawable.frame_46_def_img, R.drawable.frame_46_def_img, R.drawable.frame_46_def_img, R.drawable.frame_46_def_img, R.drawable.frame_46_def_img, R.drawable.frame_47_def_img, R.drawable.frame_48_def_img, R.drawable.frame_48_def_img, R.drawable.frame_48_def_img, R.drawable.frame_49_def_img, R.drawable.frame_50_def_img, R.drawable.frame_51_def_img, R.drawable.frame_52_def_img};
    /**
     * Per-slot defaults indexed by slot number: this array serves type 12 style 0 and
     * TWO_PHOTO_DEFAULTS serves type 12 style 2. Each array needs at least as many entries as the
     * slot count its branch loops over.
     */
    public static final int[] FOUR_PHOTO_DEFAULTS = {R.drawable.frame_12_def_img, R.drawable.frame_13_def_img, R.drawable.frame_14_def_img, R.drawable.frame_15_def_img};
    public static final int[] TWO_PHOTO_DEFAULTS = {R.drawable.frame_18_def_img, R.drawable.frame_19_def_img};
    /**
     * The _A and _B arrays serve type 17 in order: style 0 takes THREE_PHOTO_DEFAULTS_A, style 1
     * TWO_PHOTO_DEFAULTS_A, style 2 TWO_PHOTO_DEFAULTS_B and style 3 THREE_PHOTO_DEFAULTS_B.
     * TYPE25_DEFAULTS and TYPE26_DEFAULTS serve types 25 and 26.
     */
    public static final int[] THREE_PHOTO_DEFAULTS_A = {R.drawable.frame_20_def_img, R.drawable.frame_21_def_img, R.drawable.frame_22_def_img};
    public static final int[] TWO_PHOTO_DEFAULTS_A = {R.drawable.frame_25_def_img, R.drawable.frame_26_def_img};
    public static final int[] TWO_PHOTO_DEFAULTS_B = {R.drawable.frame_27_def_img, R.drawable.frame_28_def_img};
    public static final int[] THREE_PHOTO_DEFAULTS_B = {R.drawable.frame_29_def_img, R.drawable.frame_30_def_img, R.drawable.frame_31_def_img};
    public static final int[] TYPE25_DEFAULTS = {R.drawable.frame_53_def_img, R.drawable.frame_54_def_img};
    public static final int[] TYPE26_DEFAULTS = {R.drawable.frame_55_def_img, R.drawable.frame_56_def_img, R.drawable.frame_57_def_img};
    /**
     * Type 21 styles 0 to 3 pick one of these four arrays. All four share the same first-slot
     * image, and setupStyle21Photos reads exactly three entries from whichever one it gets.
     */
    public static final int[] STYLE21_DEFAULTS_1 = {R.drawable.frame_33_def_img, R.drawable.frame_34_def_img, R.drawable.frame_35_def_img};
    public static final int[] STYLE21_DEFAULTS_2 = {R.drawable.frame_33_def_img, R.drawable.frame_38_def_img, R.drawable.frame_39_def_img};
    public static final int[] STYLE21_DEFAULTS_3 = {R.drawable.frame_33_def_img, R.drawable.frame_41_def_img, R.drawable.frame_44_def_img};
    public static final int[] STYLE21_DEFAULTS_4 = {R.drawable.frame_33_def_img, R.drawable.frame_43_def_img, R.drawable.frame_45_def_img};
    /**
     * Params of the fourth slot. Only the type 12 style 0 branch builds them, so drawPhotoAt and
     * drawPhotos can draw index 3 only after that branch has run.
     */
    public RelativeLayout.LayoutParams fourthParams;
    /**
     * The decoded frameResId, decoded again on every four- or two-photo render just before
     * composeFrame.
     */
    public Bitmap frameBitmap;
    /**
     * The border_photo view. It is looked up and stored by setBorder and by the type 16 and 24
     * branches, and stays null until one of them runs.
     */
    public ImageView borderView;
    public ImageView bgView;
    /**
     * Receives the path of each saved composite in photoPath. When it is null, renders still save
     * the composite but pass the path nowhere. onDetachedFromWindow puts it back to
     * photo_path_def.
     */
    public PhotoSettings editConfig;
    /**
     * When non-null, setPhotoPath only downloads this bean's resource and returns without drawing
     * anything.
     */
    public FrameWidgetBean frameWidgetBean;
    /**
     * The DEFAULT_IMAGES resource last decoded for a default single-photo render.
     */
    public int defaultImageRes;
    /**
     * The frame and mask resources every composeFrame call in setPhotoPath uses. Nothing in this
     * class assigns them or derives them from frameIds and maskIds, so the caller must set them
     * before a render.
     */
    public int frameResId;
    public int maskResId;
    /**
     * Slot params in pixels. setPhotoPath rebuilds them in each multi-slot branch. drawPhotoAt and
     * drawPhotos read their leftMargin, topMargin, width and height to place each slot in the
     * composite, so every slot that gets drawn needs its field set.
     */
    public RelativeLayout.LayoutParams firstParams;
    public RelativeLayout.LayoutParams secondParams;
    public RelativeLayout.LayoutParams thirdParams;
    /**
     * Chooses the offset added to slot numbers handed to click listeners in setupMultiPhotos and
     * setupStyle21Photos: 1, 2 and 3 add 3, 5 and 7, and any other value adds nothing.
     */
    public int frameGroup = 0;
    /**
     * Slot views for each layout: four for type 12 style 0, two for type 12 style 2, and
     * multiPhotoViews for types 17, 21, 25 and 26. The two type 12 branches clear each other's
     * list. multiPhotoViews is never cleared, so its views and their images carry over between
     * calls.
     */
    public final ArrayList<ImageView> fourPhotoViews = new ArrayList<>();
    public final ArrayList<ImageView> twoPhotoViews = new ArrayList<>();
    public final ArrayList<ImageView> multiPhotoViews = new ArrayList<>();
    /**
     * Cache URIs of slot photos, saved as JSON under selectedPhotoList for type 12 and under
     * selectedPhotoList4 for the multi-slot setups. Default renders append new URIs to these
     * lists.
     */
    public ArrayList<String> fourPhotoUris = new ArrayList<>();
    public ArrayList<String> twoPhotoUris = new ArrayList<>();
    public final ArrayList<String> multiPhotoUris = new ArrayList<>();
    /**
     * The slot a reloaded photo goes into. This one is read from mWhichIMG and twoSelectedIndex
     * from mWhichIMG2, once, in the constructor. Default renders step them through every slot and
     * leave them at 0.
     */
    public int fourSelectedIndex = 0;
    public int twoSelectedIndex = 0;
    public int whichImage = 0;
    /**
     * Decoded defaults for the four slots. Each default render replaces them with fresh decodes,
     * and the cache files written from them seed fourPhotoUris.
     */
    public final ArrayList<Bitmap> fourDefaultBitmaps = new ArrayList<>();
    /**
     * Picked photo per slot for the type 12 layouts: four entries that start as null placeholders.
     * A null entry means the slot shows its default. mergeBitmapFromFile fills an entry only with
     * a non-null bitmap.
     */
    public final ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> twoDefaultBitmaps = new ArrayList<>();
    /**
     * Defaults and merged picks for the multi-slot setups. Defaults are decoded only into an empty
     * list, and each default render resets the list to defaults.
     */
    public final ArrayList<Bitmap> multiBitmaps = new ArrayList<>();
    /**
     * Each type 17, 21, 25 and 26 branch clears this list, fills it with the params it built, and
     * passes it to its setup method, which gives entry i to slot i.
     */
    public final ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
    /**
     * Path of the last composite saved by a default render of that layout. A later setPhotoPath
     * with this same path, or with photo_path_def, repeats the default render. Any other path is
     * handled as a reload after a photo was picked.
     */
    public String fourPhotoPath = "123";
    public String twoPhotoPath = "123";
    /**
     * multiPhotoPath is shared by all four multi-slot setups, so a default render by one of them
     * decides the branch the next one takes.
     */
    public String multiPhotoPath = "123";
    /**
     * Chooses the variant for type 12 (0 to 2), type 17 (0 to 3) and type 21 (0 to 3). Any other
     * value sends those types to the generic single-photo branch of setPhotoPath.
     */
    public int style = 0;
    /**
     * At the start of every local render setPhotoPath empties these two containers and clears
     * their backgrounds, so slot views left by a previous layout are removed.
     */
    public final int[] bgContainerIds = {R.id.rl_bg2, R.id.rl_bg3};
    public final Context mContext;
    /**
     * Fixed at construction. It selects the layout file, the frame and mask arrays, and the
     * setPhotoPath branch.
     */
    public final int widgetType;
    public final ImageView photoView;
    public final TextView titleView;
    /**
     * Frame and mask choices for this type, filled by the constructor's switch. An index is only
     * meaningful inside its own array.
     */
    public int[] frameIds;
    public int[] maskIds;

    public FramePhotoView(Context context, int widgetType) {
        super(context);
        this.mContext = context;
        // The stored slot indices are read only here. Later changes under these keys reach this
        // view only where setPhotoPath reads prefs again itself, as it does for types 17, 21, 25
        // and 26.
        SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        fourSelectedIndex = myPrefs.getInt("mWhichIMG", 0);
        this.twoSelectedIndex = myPrefs.getInt("mWhichIMG2", 0);
        myPrefs.getInt("twoWhichIMG1", 0);
        whichImage = myPrefs.getInt("twoWhichIMG2", 0);
        myPrefs.getInt("threeWhichIMG1", 0);
        myPrefs.getInt("threeWhichIMG2", 0);
        IconBoundsHelper.getInstance(context);
        this.widgetType = widgetType;
        // Types 16 to 21, 24 to 26 and anything above 30 inflate the larger preview. Types up to
        // 15 and 22, 23 and 27 to 30 use the standard one. For example type 17 gets the larger
        // layout and type 22 the standard one.
        if (widgetType > 15 && widgetType != 22 && widgetType != 23 && widgetType != 27 && widgetType != 28 && widgetType != 29 && widgetType != 30) {
            LayoutInflater.from(context).inflate(R.layout.frame_widget_larger_layout_preview, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.frame_widget_layout_preview, this, true);
        }
        // Both lookups assume the inflated layout contains iv_photo and tv_title. setPhotoPath,
        // setTitle and setFontColor use these fields directly.
        photoView = (ImageView) findViewById(R.id.iv_photo);
        titleView = (TextView) findViewById(R.id.tv_title);
        // Each type gets the frames and masks PhotoFrameWidget2 draws it with. The
        // two arrays are not always the same length: type 12 has 3 frames and 7 masks, type 17 has
        // 4 and 10, and type 21 has 4 and 6. An index valid in one array may not be valid in the
        // other.
        switch (widgetType) {
            // Type 1 gathers the frames of types 1 to 5 plus two extra shapes: 17 pairs in the
            // same order in both arrays, so frameIds[i] goes with maskIds[i].
            case 1:
                this.frameIds = new int[]{R.drawable.photo_frame_1_1, R.drawable.photo_frame_1_2, R.drawable.photo_frame_heart_front, R.drawable.photo_frame_rectangle_front, R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3, R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1, R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2, R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3, R.drawable.photo_frame_5_4};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_1_1, R.drawable.photo_frame_mask_1_2, R.drawable.photo_frame_heart_mask, R.drawable.photo_frame_rectangle_mask, R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3, R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1, R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2, R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3, R.drawable.photo_frame_mask_5_4};
                break;
            // Type 6 gathers the frames of types 6 to 10 as 14 pairs, kept parallel in both
            // arrays.
            case 6:
                this.frameIds = new int[]{R.drawable.photo_frame_6_1, R.drawable.photo_frame_6_2, R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4, R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3, R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_6_1, R.drawable.photo_frame_mask_6_2, R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2, R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4, R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3, R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3};
                break;
            case 11:
                this.frameIds = new int[]{R.drawable.photo_frame_11_1, R.drawable.photo_frame_11_2, R.drawable.photo_frame_11_3, R.drawable.photo_frame_11_4, R.drawable.photo_frame_11_5, R.drawable.photo_frame_11_6};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_11_1, R.drawable.photo_frame_mask_11_2, R.drawable.photo_frame_mask_11_3, R.drawable.photo_frame_mask_11_4, R.drawable.photo_frame_mask_11_5, R.drawable.photo_frame_mask_11_6};
                break;
            case 12:
                this.frameIds = new int[]{R.drawable.photo_frame_12_1, R.drawable.photo_frame_13_1, R.drawable.photo_frame_14_1};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_12_1, R.drawable.photo_frame_mask_12_2, R.drawable.photo_frame_mask_12_3, R.drawable.photo_frame_mask_12_4, R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2};
                break;
            case 2:
                this.frameIds = new int[]{R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3};
                break;
            case 3:
                this.frameIds = new int[]{R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1};
                break;
            case 4:
                this.frameIds = new int[]{R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2};
                break;
            case 5:
                this.frameIds = new int[]{R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3, R.drawable.photo_frame_5_4};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3, R.drawable.photo_frame_mask_5_4};
                break;
            case 7:
                this.frameIds = new int[]{R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_7_3};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2, R.drawable.photo_frame_mask_7_3};
                break;
            case 8:
                this.frameIds = new int[]{R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4};
                break;
            case 9:
                this.frameIds = new int[]{R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3};
                break;
            case 10:
                this.frameIds = new int[]{R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3};
                break;
            case 13:
                this.frameIds = new int[]{R.drawable.photo_frame_13_1};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_13_1};
                break;
            case 14:
                this.frameIds = new int[]{R.drawable.photo_frame_14_1};
                this.maskIds = new int[]{R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2};
                break;
            default:
                // The nested switches split the cases into 1 to 14, 15 to 20 and 21 to 30. A type
                // that matches none of them, such as 0 or 31, leaves both arrays null.
                switch (widgetType) {
                    case 15:
                        this.frameIds = new int[]{R.drawable.photo_frame_15_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_15_1};
                        break;
                    case 16:
                        this.frameIds = new int[]{R.drawable.photo_frame_15_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_16_1};
                        break;
                    case 17:
                        this.frameIds = new int[]{R.drawable.photo_frame_17_1, R.drawable.photo_frame_18_1, R.drawable.photo_frame_19_1, R.drawable.photo_frame_20_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_18_1, R.drawable.photo_frame_mask_18_2, R.drawable.photo_frame_mask_19_1, R.drawable.photo_frame_mask_19_2, R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1};
                        break;
                    case 18:
                        this.frameIds = new int[]{R.drawable.photo_frame_18_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_18_1, R.drawable.photo_frame_mask_18_2};
                        break;
                    case 19:
                        this.frameIds = new int[]{R.drawable.photo_frame_19_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_19_1, R.drawable.photo_frame_mask_19_2};
                        break;
                    case 20:
                        this.frameIds = new int[]{R.drawable.photo_frame_20_1};
                        this.maskIds = new int[]{R.drawable.photo_frame_mask_20_1};
                        break;
                    default:
                        switch (widgetType) {
                            case 21:
                                // All four frames and all six masks of type 21 are the type 15
                                // resources, so every index gives the same frame and mask.
                                this.frameIds = new int[]{R.drawable.photo_frame_15_1, R.drawable.photo_frame_15_1, R.drawable.photo_frame_15_1, R.drawable.photo_frame_15_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_15_1, R.drawable.photo_frame_mask_15_1, R.drawable.photo_frame_mask_15_1, R.drawable.photo_frame_mask_15_1, R.drawable.photo_frame_mask_15_1, R.drawable.photo_frame_mask_15_1};
                                break;
                            case 22:
                                this.frameIds = new int[]{R.drawable.photo_frame_15_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_22_1};
                                break;
                            case 23:
                                this.frameIds = new int[]{R.drawable.photo_frame_15_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_15_1};
                                break;
                            case 24:
                                this.frameIds = new int[]{R.drawable.photo_frame_24_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_24_1};
                                break;
                            case 25:
                                this.frameIds = new int[]{R.drawable.photo_frame_25_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_25_1, R.drawable.photo_frame_mask_25_2};
                                break;
                            case 26:
                                this.frameIds = new int[]{R.drawable.photo_frame_26_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_26_1, R.drawable.photo_frame_mask_26_2, R.drawable.photo_frame_mask_26_3};
                                break;
                            case 27:
                                this.frameIds = new int[]{R.drawable.photo_frame_27_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_27_1};
                                break;
                            case 28:
                                this.frameIds = new int[]{R.drawable.photo_frame_28_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_28_1};
                                break;
                            case 29:
                                this.frameIds = new int[]{R.drawable.photo_frame_29_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_29_1};
                                break;
                            case 30:
                                this.frameIds = new int[]{R.drawable.photo_frame_30_1};
                                this.maskIds = new int[]{R.drawable.photo_frame_mask_30_1};
                                break;
                            default:
                                break;
                        }
                        break;
                }
                break;
        }
        // Type 12 gets no listener on the main photo here. setPhotoPath gives its collage slots
        // their own listeners, and type 12 style 1 sets a listener on the photo there with
        // argument 2.
        if (widgetType != 12) {
            photoView.setOnClickListener(new PreviewClickListener3(this, 0));
        }
    }

    /**
     * Writes bitmap as a JPEG at quality 100 to four_bitmap.jpg in the app's external cache and
     * returns a file URI for it. Every call uses that one file name, so each write replaces the
     * file. On IOException the stack trace is printed and the URI is still returned.
     */
    public static Uri saveBitmapToCache(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalCacheDir(), "four_bitmap.jpg");
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Walks the tree depth first and appends each AddImageView to arrayList in child order. An
     * AddImageView is added without searching its own children. Other non-group views are skipped.
     * The list is appended to, not cleared.
     */
    public static void collectAddImageViews(ViewGroup viewGroup, ArrayList<AddImageView> arrayList) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof AddImageView) {
                arrayList.add((AddImageView) childAt);
            } else if (childAt instanceof ViewGroup) {
                collectAddImageViews((ViewGroup) childAt, arrayList);
            }
        }
    }

    /**
     * Opens the URI through the ContentResolver and decodes the stream. It returns null when the
     * resolver gives no stream, when decoding fails, or when any exception is thrown, for example
     * for a missing file or a string that does not name a readable URI.
     */
    public static Bitmap loadBitmapFromUri(Context context, String uriString) {
        try {
            Uri fileUri = Uri.parse(uriString);
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces entry index only when the index is inside the list and bitmap is non-null. For a
     * list of 4, index 3 is replaced, while index 4, index -1 or a null bitmap leave the list as
     * it was, so a failed load never erases an earlier pick.
     */
    public static void mergeBitmapFromFile(int index, Bitmap bitmap, ArrayList<Bitmap> bitmaps) {
        if (index >= 0 && index < bitmaps.size() && bitmap != null) {
            bitmaps.set(index, bitmap);
        }
    }

    /**
     * Stretches the bitmap to the fixed 768 × 368 composite size, scaling each axis separately, so
     * the aspect ratio is not kept. For example 1536 × 1104 gets factors 0.5 and 0.333 and comes
     * out about 768 × 368. A null input gives null, and true asks for filtered scaling.
     */
    public static Bitmap scaleToCanvas(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(768.0f / originalWidth, 368.0f / originalHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    /**
     * Returns a bitmap twice the size, with the source drawn at 2× and then moved 5 px up. The top
     * 5 rows of the scaled image fall outside, and the bottom 5 rows of the result stay
     * transparent. For example 100 × 80 becomes 200 × 160. The null paint means no filtering.
     */
    public static Bitmap doubleSize(Bitmap bitmap) {
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() * 2.0f), (int) (bitmap.getHeight() * 2.0f), bitmap.getConfig());
        Canvas canvas = new Canvas(scaledBitmap);

        Matrix matrix = new Matrix();
        matrix.setScale(2.0f, 2.0f);
        matrix.postTranslate(0.0f, -5.0f);

        canvas.drawBitmap(bitmap, matrix, null);
        return scaledBitmap;
    }

    /** Draws the photo of the slot at {@code index} onto {@code target}, then the frame on top. */
    public final void drawPhotoAt(Bitmap target, Bitmap frame, ArrayList<ImageView> views, int index) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        Canvas canvas = new Canvas(target);
        // Slot params are in pixels of the 150 dp tall preview, and scale maps them onto the frame
        // bitmap. At density 2 the preview is 300 px, so a 368 px frame gives scale 1.227. A slot
        // with leftMargin 20 and width 100 is then drawn at x 24.5 and 122 px wide.
        int previewHeight = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
        float scale = (float) frame.getHeight() / previewHeight;
        Drawable drawable = views.get(index).getDrawable();
        // Only a BitmapDrawable has a bitmap to copy here. A slot showing any other drawable, or
        // none, is left out of the composite, but the frame is still drawn.
        if (drawable instanceof BitmapDrawable) {
            Bitmap photo = ((BitmapDrawable) drawable).getBitmap();
            RelativeLayout.LayoutParams params;
            float left;
            float top;
            // Each index reads its own params field, so that field must already be built. Indices
            // above 3 draw no photo.
            if (index == 0) {
                params = firstParams;
                left = params.leftMargin;
                top = params.topMargin;
            } else if (index == 1) {
                params = secondParams;
                left = params.leftMargin;
                top = params.topMargin;
            } else if (index == 2) {
                params = thirdParams;
                left = params.leftMargin;
                top = params.topMargin;
            } else if (index == 3) {
                params = fourthParams;
                left = params.leftMargin;
                top = params.topMargin;
            } else {
                params = null;
                left = 0.0f;
                top = 0.0f;
            }
            if (params != null) {
                float scaledLeft = left * scale;
                float scaledTop = top * scale;
                int slotWidth = (int) (params.width * scale);
                int slotHeight = (int) (params.height * scale);
                // The photo is first stretched into a bitmap of the slot's size, ignoring its
                // aspect ratio. A slot whose scaled width or height truncates to 0 makes
                // createBitmap throw.
                Bitmap slotBitmap = Bitmap.createBitmap(slotWidth, slotHeight, Bitmap.Config.ARGB_8888);
                if (photo != null) {
                    new Canvas(slotBitmap).drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(0, 0, slotWidth, slotHeight), null);
                }
                canvas.drawBitmap(slotBitmap, scaledLeft, scaledTop, null);
            }
        }
        // width and height were taken from frame itself, so both offsets are 0 and the frame lands
        // at the origin, over every slot drawn before it.
        canvas.drawBitmap(frame, (width - frame.getWidth()) / 2, (height - frame.getHeight()) / 2, null);
    }

    /** Draws the photos of the first {@code count} slots onto {@code target}, then the frame on top. */
    public final void drawPhotos(Bitmap target, Bitmap frame, ArrayList<ImageView> views, int count) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        Canvas canvas = new Canvas(target);
        int previewHeight = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
        float scale = (float) frame.getHeight() / previewHeight;
        // Slots are drawn in index order, so a later slot covers an earlier one where they
        // overlap, and the frame drawn after the loop covers them all. count must not exceed
        // views.size(). A count of 0 draws only the frame.
        for (int index = 0; index < count; index++) {
            Drawable drawable = views.get(index).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap photo = ((BitmapDrawable) drawable).getBitmap();
                RelativeLayout.LayoutParams params;
                float left;
                float top;
                if (index == 0) {
                    params = firstParams;
                    left = params.leftMargin;
                    top = params.topMargin;
                } else if (index == 1) {
                    params = secondParams;
                    left = params.leftMargin;
                    top = params.topMargin;
                } else if (index == 2) {
                    params = thirdParams;
                    left = params.leftMargin;
                    top = params.topMargin;
                } else if (index == 3) {
                    params = fourthParams;
                    left = params.leftMargin;
                    top = params.topMargin;
                } else {
                    params = null;
                    left = 0.0f;
                    top = 0.0f;
                }
                if (params != null) {
                    float scaledLeft = left * scale;
                    float scaledTop = top * scale;
                    int slotWidth = (int) (params.width * scale);
                    int slotHeight = (int) (params.height * scale);
                    Bitmap slotBitmap = Bitmap.createBitmap(slotWidth, slotHeight, Bitmap.Config.ARGB_8888);
                    if (photo != null) {
                        new Canvas(slotBitmap).drawBitmap(photo, new Rect(0, 0, photo.getWidth(), photo.getHeight()), new Rect(0, 0, slotWidth, slotHeight), null);
                    }
                    canvas.drawBitmap(slotBitmap, scaledLeft, scaledTop, null);
                }
            }
        }
        canvas.drawBitmap(frame, (width - frame.getWidth()) / 2, (height - frame.getHeight()) / 2, null);
    }

    /**
     * Decodes the frame and mask resources at the device density and passes them to composeFrame.
     * Both ids must name decodable bitmaps, because composeFrame reads their sizes.
     */
    public final Bitmap applyFrame(Bitmap photo, int frameRes, int maskRes) {
        return composeFrame(photo, BitmapFactory.decodeResource(getResources(), frameRes),
                BitmapFactory.decodeResource(getResources(), maskRes));
    }

    /** Fits the photo into the mask area, cuts it out with the mask and lays the frame over it. */
    public final Bitmap composeFrame(Bitmap photo, Bitmap frame, Bitmap mask) {
        // maskShape comes from UiUtils.punchOutMask. It serves twice below: IconBoundsHelper finds
        // the rectangles in it, and its height bounds the region of the mask that gets scaled.
        Bitmap maskShape = UiUtils.punchOutMask(mask);
        // The code uses rects[0] as the box the photo is fitted into and placed at, and rects[2]
        // for the width and height of the photo layer, so the helper must return at least three
        // rectangles.
        Rect[] rects = IconBoundsHelper.getInstance(mContext).getFrameRects(maskShape);
        float scaleX = rects[0].width() * 1.0f / photo.getWidth();
        float scaleY = rects[0].height() * 1.0f / photo.getHeight();
        Matrix matrix = new Matrix();
        // The photo is fitted to the box on each axis and then enlarged 2%. Because it is placed
        // at the box's top-left corner, the extra reaches past the right and bottom edges. For
        // example a 200 × 100 box and a 400 × 400 photo give factors 0.51 and 0.255, so the photo
        // is scaled to 204 × 102.
        matrix.postScale(scaleX * 1.02f, scaleY * 1.02f);
        Bitmap scaledPhoto = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        int width = rects[2].width();
        int height = rects[2].height();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The photo layer has the size of rects[2]. Any part of the scaled photo outside it is
        // clipped.
        Bitmap photoLayer = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(photoLayer);
        Rect rect = rects[0];
        canvas.drawBitmap(scaledPhoto, rect.left, rect.top, null);
        Matrix maskMatrix = new Matrix();
        // The mask, and below it the frame, are scaled by the width ratio alone on both axes, so
        // they keep their proportions and line up with each other. For example a 1000 px wide mask
        // onto a 500 px rect is halved both ways. The source height comes from maskShape, so it
        // must not exceed the mask's own height.
        maskMatrix.postScale(rects[2].width() * 1.0f / mask.getWidth(), rects[2].width() * 1.0f / mask.getWidth());
        Bitmap scaledMask = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), maskShape.getHeight(), maskMatrix, true);
        int maskWidth = scaledMask.getWidth();
        int maskHeight = scaledMask.getHeight();
        // CropPhotoActivity.maskBitmap cuts the photo layer with the scaled mask over the mask's
        // full area. The size of its result sets the size of the output.
        Bitmap masked = CropPhotoActivity.maskBitmap(photoLayer, scaledMask, new Rect(0, 0, maskWidth, maskHeight));
        Bitmap result = Bitmap.createBitmap(masked.getWidth(), masked.getHeight(), config);
        Matrix frameMatrix = new Matrix();
        frameMatrix.postScale(rects[2].width() * 1.0f / frame.getWidth(), rects[2].width() * 1.0f / frame.getWidth());
        Bitmap scaledFrame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), frameMatrix, true);
        canvas.save();
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.restore();
        Canvas resultCanvas = new Canvas(result);
        // The masked photo is drawn first and the frame second, both at the origin, so the frame
        // covers the photo wherever the frame is opaque.
        resultCanvas.drawBitmap(masked, new Matrix(), null);
        resultCanvas.drawBitmap(scaledFrame, new Matrix(), null);
        return result;
    }

    /**
     * Reads the JSON list of URI strings that savePhotoList stored under key. A missing key gives
     * an empty string, for which Gson returns null, and that becomes a new empty list. Malformed
     * JSON makes Gson throw.
     */
    public final ArrayList<String> loadPhotoList(String key) {
        String string = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString(key, "");
        Type type = new PhotoListTypeToken().getType();
        ArrayList<String> arrayList = new Gson().fromJson(string, type);
        if (arrayList != null) {
            return arrayList;
        }
        return new ArrayList<>();
    }

    /**
     * Builds count slots for type 17 from paramsList and defaults, then renders them under
     * frameRes into a composite. paramsList and defaults need at least count entries, and
     * selectedIndex must be below count. prefKey is only passed to the slot listeners.
     */
    public final void setupMultiPhotos(Context context, int count, ArrayList<RelativeLayout.LayoutParams> paramsList, String path, int[] defaults, int frameRes, int selectedIndex, String prefKey) {
        ArrayList<ImageView> views = this.multiPhotoViews;
        // When fewer than count views exist, count new AddImageViews with FIT_XY scaling are
        // appended. Only the first count views are placed, so views kept from earlier calls are
        // reused together with their images.
        if (views.size() < count) {
            for (int i = 0; i < count; i++) {
                ImageView addImageView = new AddImageView(context);
                addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(addImageView);
            }
        }
        ArrayList<Bitmap> bitmaps = this.multiBitmaps;
        // Defaults are decoded only into an empty list, so picks merged in by an earlier call stay
        // in place at this point.
        if (bitmaps.isEmpty()) {
            for (int i = 0; i < count; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
        }
        ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
        // rl_bg2 is emptied, and each view is detached from any old parent before addView, because
        // addView throws for a view that still has a parent.
        relativeLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            views.get(i).setLayoutParams(paramsList.get(i));
        }
        for (int i = 0; i < views.size() && i < count; i++) {
            View imageView = views.get(i);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            relativeLayout.addView(imageView);
        }
        fitFrameToSlots();
        boolean isDefault = TextUtils.equals(path, "photo_path_def");
        ImageView photo = this.photoView;
        // Default render: every slot shows its default, the composite and the saved URI list are
        // rebuilt, and multiPhotoPath takes the new saved path, so passing that path back later
        // repeats this branch.
        if (isDefault || multiPhotoPath.equals(path)) {
            for (int i = 0; i < count; i++) {
                Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), defaults[i]);
                views.get(i).setImageBitmap(decodeResource);
            }
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            // drawPhotos runs count + 1 times, with counts 0 up to count. Each call draws the
            // first i slots and then the frame, and the final call puts all slots under the frame.
            // For example count 3 draws 0, 1, 2 and then 3 slots.
            int loopCount = count + 1;
            for (int i = 0; i < loopCount; i++) {
                if (i == 0) {
                    drawPhotos(composite, frame, views, i);
                } else {
                    drawPhotos(composite, frame, views, i);
                }
            }
            // The slots then get ARGB_8888 copies of their defaults, drawn through a Canvas into
            // new bitmaps, in place of the decoded resources set above.
            for (int i = 0; i < count; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                views.get(i).setImageBitmap(copy);
            }
            Bitmap border = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            // multiBitmaps is reset to fresh defaults, which drops earlier picks. Each default is
            // written to the cache and its URI appended to multiPhotoUris before the list is saved
            // under selectedPhotoList4, the key the reload branch reads.
            bitmaps.clear();
            for (int i = 0; i < count; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
            ArrayList<String> uris = this.multiPhotoUris;
            for (int i = 0; i < count; i++) {
                uris.add(saveBitmapToCache(context, bitmaps.get(i)).toString());
            }
            savePhotoList("selectedPhotoList4", uris);
            Bitmap preview = Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap drawn = null;
            for (int i = 0; i < loopCount; i++) {
                if (i == 0) {
                    drawPhotos(preview, border, views, i);
                    drawn = preview;
                } else {
                    drawPhotos(drawn, border, views, i);
                }
            }
            // border_photo shows the 768 × 368 frame bitmap as its background over the slots. The
            // composite, photos and frame together, is what LauncherHelper saves and editConfig
            // receives.
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(border));
            borderPhoto.setVisibility(View.VISIBLE);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            multiPhotoPath = savedPath;
            photo.setVisibility(View.GONE);
        } else {
            // Reload: the photo comes from the entry that ViewUtils.getFromEnd picks with 1 out of
            // the list saved under selectedPhotoList4. A failed load gives null.
            Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, loadPhotoList("selectedPhotoList4")));
            for (int i = 0; i < count; i++) {
                Objects.toString(views.get(i).getDrawable());
                // Slots left without a drawable, such as views newly added in this call, get their
                // default resource back before the selected slot is replaced.
                if (views.get(i).getDrawable() == null) {
                    views.get(i).setImageResource(defaults[i]);
                }
            }
            // Only the selected slot's image is replaced. mergeBitmapFromFile records the loaded
            // bitmap in multiBitmaps only when it is non-null.
            views.get(selectedIndex).setImageBitmap(loaded);
            mergeBitmapFromFile(selectedIndex, loaded, bitmaps);
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            // One pass with all count slots builds the composite. multiPhotoPath is left as it
            // was, so it still names the last default render.
            drawPhotos(composite, frame, views, count);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setVisibility(View.VISIBLE);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(frame));
            photo.setVisibility(View.GONE);
        }
        // Each listener gets the offset slot number, the position i and prefKey. For example
        // frameGroup 2 with i = 1 gives slot 6, and frameGroup 0 gives slot 1.
        for (int i = 0; i < count; i++) {
            int group = this.frameGroup;
            // slot index stored for the picker is offset by the frame group
            int slot = group != 1 ? group != 2 ? group != 3 ? i : i + 7 : i + 5 : i + 3;
            views.get(i).setOnClickListener(new ActionClickListener2(this, context, slot, i, prefKey));
        }
    }

    /**
     * The frame stands over the 312 × 150 dp preview the slots are laid out on, as drawPhotos
     * draws it over them in the composite, not over the whole page.
     */
    private void fitFrameToSlots() {
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        // At density 2 this is 624 × 300 px, with the same 150 dp height that drawPhotos divides
        // by when it scales slot params.
        findViewById(R.id.border_photo).setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(312.0f, metrics), UiUtils.dpToPx(150.0f, metrics)));
    }

    /**
     * Same flow as setupMultiPhotos, fixed at three slots for type 21. paramsList and defaults
     * need three entries, and selectedIndex must be 0 to 2. Slot 1 shows its decoded default
     * directly while slots 0 and 2 get ARGB_8888 copies. The listeners are FramePhotoClickListener
     * with last argument 2 and no preference key.
     */
    public final void setupStyle21Photos(Context context, ArrayList<RelativeLayout.LayoutParams> paramsList, String path, int[] defaults, int frameRes, int selectedIndex) {
        ArrayList<ImageView> views = this.multiPhotoViews;
        if (views.size() < 3) {
            for (int i = 0; i < 3; i++) {
                ImageView addImageView = new AddImageView(context);
                addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(addImageView);
            }
        }
        ArrayList<Bitmap> bitmaps = this.multiBitmaps;
        if (bitmaps.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
        }
        ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
        relativeLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            views.get(i).setLayoutParams(paramsList.get(i));
        }
        for (int i = 0; i < views.size() && i < 3; i++) {
            View imageView = views.get(i);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            relativeLayout.addView(imageView);
        }
        fitFrameToSlots();
        boolean isDefault = TextUtils.equals(path, "photo_path_def");
        ImageView photo = this.photoView;
        if (isDefault || multiPhotoPath.equals(path)) {
            for (int i = 0; i < 3; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                if (i != 0 && i != 2) {
                    views.get(i).setImageBitmap(source);
                } else {
                    Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                    views.get(i).setImageBitmap(copy);
                }
            }
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            // Four passes draw 0 to 3 slots. The last pass places all three slots under the frame.
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    drawPhotos(composite, frame, views, i);
                } else {
                    drawPhotos(composite, frame, views, i);
                }
            }
            for (int i = 0; i < 3; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                if (i != 0 && i != 2) {
                    views.get(i).setImageBitmap(source);
                } else {
                    Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                    views.get(i).setImageBitmap(copy);
                }
            }
            Bitmap border = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            bitmaps.clear();
            for (int i = 0; i < 3; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
            ArrayList<String> uris = this.multiPhotoUris;
            for (int i = 0; i < 3; i++) {
                uris.add(saveBitmapToCache(context, bitmaps.get(i)).toString());
            }
            savePhotoList("selectedPhotoList4", uris);
            Bitmap preview = Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap drawn = null;
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    drawPhotos(preview, border, views, i);
                    drawn = preview;
                } else {
                    drawPhotos(drawn, border, views, i);
                }
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(border));
            borderPhoto.setVisibility(View.VISIBLE);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            multiPhotoPath = savedPath;
            photo.setVisibility(View.GONE);
        } else {
            Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, loadPhotoList("selectedPhotoList4")));
            for (int i = 0; i < 3; i++) {
                Objects.toString(views.get(i).getDrawable());
                if (views.get(i).getDrawable() == null) {
                    views.get(i).setImageResource(defaults[i]);
                }
            }
            views.get(selectedIndex).setImageBitmap(loaded);
            mergeBitmapFromFile(selectedIndex, loaded, bitmaps);
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            drawPhotos(composite, frame, views, 3);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setVisibility(View.VISIBLE);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(frame));
            photo.setVisibility(View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            int group = this.frameGroup;
            // Same frameGroup offset as in setupMultiPhotos. For example frameGroup 3 gives slots
            // 7, 8 and 9.
            int slot = group != 1 ? group != 2 ? group != 3 ? i : i + 7 : i + 5 : i + 3;
            views.get(i).setOnClickListener(new FramePhotoClickListener(this, context, slot, i, 2));
        }
    }

    /**
     * Two-slot version of the setupMultiPhotos flow, used for type 25. It renders defaults when
     * path is photo_path_def or equals multiPhotoPath, and otherwise reloads the photo from
     * selectedPhotoList4 into selectedIndex, which must be 0 or 1. Every slot gets an ARGB_8888
     * copy of its default. The listeners get the plain index i, with no frameGroup offset, and
     * last argument 1.
     */
    public final void setupTwoPhotos(Context context, ArrayList<RelativeLayout.LayoutParams> paramsList, String path, int[] defaults, int frameRes, int selectedIndex) {
        ArrayList<ImageView> views = this.multiPhotoViews;
        if (views.size() < 2) {
            for (int i = 0; i < 2; i++) {
                ImageView addImageView = new AddImageView(context);
                addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(addImageView);
            }
        }
        ArrayList<Bitmap> bitmaps = this.multiBitmaps;
        if (bitmaps.isEmpty()) {
            for (int i = 0; i < 2; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
        }
        ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
        relativeLayout.removeAllViews();
        for (int i = 0; i < 2; i++) {
            views.get(i).setLayoutParams(paramsList.get(i));
        }
        for (int i = 0; i < views.size() && i < 2; i++) {
            View imageView = views.get(i);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            relativeLayout.addView(imageView);
        }
        fitFrameToSlots();
        boolean isDefault = TextUtils.equals(path, "photo_path_def");
        ImageView photo = this.photoView;
        if (isDefault || multiPhotoPath.equals(path)) {
            for (int i = 0; i < 2; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                views.get(i).setImageBitmap(copy);
            }
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            // Three passes draw 0, 1 and then 2 slots. The last pass leaves both photos under the
            // frame.
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    drawPhotos(composite, frame, views, i);
                } else {
                    drawPhotos(composite, frame, views, i);
                }
            }
            for (int i = 0; i < 2; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                views.get(i).setImageBitmap(copy);
            }
            Bitmap border = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            bitmaps.clear();
            for (int i = 0; i < 2; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
            ArrayList<String> uris = this.multiPhotoUris;
            for (int i = 0; i < 2; i++) {
                uris.add(saveBitmapToCache(context, bitmaps.get(i)).toString());
            }
            savePhotoList("selectedPhotoList4", uris);
            Bitmap preview = Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap drawn = null;
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    drawPhotos(preview, border, views, i);
                    drawn = preview;
                } else {
                    drawPhotos(drawn, border, views, i);
                }
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(border));
            borderPhoto.setVisibility(View.VISIBLE);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            multiPhotoPath = savedPath;
            photo.setVisibility(View.GONE);
        } else {
            Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, loadPhotoList("selectedPhotoList4")));
            for (int i = 0; i < 2; i++) {
                Objects.toString(views.get(i).getDrawable());
                if (views.get(i).getDrawable() == null) {
                    views.get(i).setImageResource(defaults[i]);
                }
            }
            views.get(selectedIndex).setImageBitmap(loaded);
            mergeBitmapFromFile(selectedIndex, loaded, bitmaps);
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            drawPhotos(composite, frame, views, 2);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setVisibility(View.VISIBLE);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(frame));
            photo.setVisibility(View.GONE);
        }
        for (int i = 0; i < 2; i++) {
            views.get(i).setOnClickListener(new FramePhotoClickListener(this, context, i, i, 1));
        }
    }

    /**
     * Three-slot version for type 26. selectedIndex must be 0 to 2, every slot gets an ARGB_8888
     * copy of its default, and the listeners get index i with last argument 0, with no frameGroup
     * offset.
     */
    public final void setupThreePhotos(Context context, ArrayList<RelativeLayout.LayoutParams> paramsList, String path, int[] defaults, int frameRes, int selectedIndex) {
        ArrayList<ImageView> views = this.multiPhotoViews;
        if (views.size() < 3) {
            for (int i = 0; i < 3; i++) {
                ImageView addImageView = new AddImageView(context);
                addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(addImageView);
            }
        }
        ArrayList<Bitmap> bitmaps = this.multiBitmaps;
        if (bitmaps.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
        }
        ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
        relativeLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            views.get(i).setLayoutParams(paramsList.get(i));
        }
        for (int i = 0; i < views.size() && i < 3; i++) {
            View imageView = views.get(i);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            relativeLayout.addView(imageView);
        }
        fitFrameToSlots();
        boolean isDefault = TextUtils.equals(path, "photo_path_def");
        ImageView photo = this.photoView;
        if (isDefault || multiPhotoPath.equals(path)) {
            for (int i = 0; i < 3; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                views.get(i).setImageBitmap(copy);
            }
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    drawPhotos(composite, frame, views, i);
                } else {
                    drawPhotos(composite, frame, views, i);
                }
            }
            for (int i = 0; i < 3; i++) {
                Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                views.get(i).setImageBitmap(copy);
            }
            Bitmap border = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            bitmaps.clear();
            for (int i = 0; i < 3; i++) {
                bitmaps.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
            }
            ArrayList<String> uris = this.multiPhotoUris;
            for (int i = 0; i < 3; i++) {
                uris.add(saveBitmapToCache(context, bitmaps.get(i)).toString());
            }
            savePhotoList("selectedPhotoList4", uris);
            Bitmap preview = Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap drawn = null;
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    drawPhotos(preview, border, views, i);
                    drawn = preview;
                } else {
                    drawPhotos(drawn, border, views, i);
                }
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(border));
            borderPhoto.setVisibility(View.VISIBLE);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            multiPhotoPath = savedPath;
            photo.setVisibility(View.GONE);
        } else {
            Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, loadPhotoList("selectedPhotoList4")));
            for (int i = 0; i < 3; i++) {
                Objects.toString(views.get(i).getDrawable());
                if (views.get(i).getDrawable() == null) {
                    views.get(i).setImageResource(defaults[i]);
                }
            }
            views.get(selectedIndex).setImageBitmap(loaded);
            mergeBitmapFromFile(selectedIndex, loaded, bitmaps);
            Bitmap frame = scaleToCanvas(BitmapFactory.decodeResource(getResources(), frameRes));
            Bitmap composite = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            drawPhotos(composite, frame, views, 3);
            String savedPath = LauncherHelper.saveBitmap(context, composite);
            PhotoSettings settings = editConfig;
            if (settings != null) {
                settings.photoPath = savedPath;
            }
            View borderPhoto = findViewById(R.id.border_photo);
            borderPhoto.setVisibility(View.VISIBLE);
            borderPhoto.setBackgroundDrawable(new BitmapDrawable(frame));
            photo.setVisibility(View.GONE);
        }
        for (int i = 0; i < 3; i++) {
            views.get(i).setOnClickListener(new FramePhotoClickListener(this, context, i, i, 0));
        }
    }

    /**
     * Serializes list to JSON under key in myPrefs. apply writes to disk asynchronously, but a
     * later read through getSharedPreferences sees the new value at once.
     */
    public final void savePhotoList(String key, ArrayList<String> list) {
        SharedPreferences.Editor edit = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        edit.putString(key, new Gson().toJson(list));
        edit.apply();
    }

    /**
     * Stores an int in myPrefs. The argument order is value then key, the reverse of putInt.
     */
    public final void saveIntPref(int value, String key) {
        SharedPreferences.Editor edit = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * When the view is removed, editConfig's path and the static selected-photo key go back to
     * their marker values. The next render then starts from defaults with no picked photo, and
     * because the key is static this reset applies to every instance.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PhotoSettings settings = editConfig;
        if (settings != null) {
            settings.photoPath = "photo_path_def";
        }
        PhotoSettings.SELECTED_PHOTO_PATH_KEY = "selected_photo_path_def";
    }

    /**
     * Shows bitmap in iv_bg through a ClippedBitmapDrawable with dp_22 corners. For type 23 the
     * drawable is instead given to a DispatchRunnable posted on photoView, which runs later on the
     * UI thread, and iv_bg is not touched here.
     */
    @SuppressLint("ResourceAsColor")
    public void setBgItem(Bitmap bitmap) {
        bgView = (ImageView) findViewById(R.id.iv_bg);
        ClippedBitmapDrawable clippedBitmapDrawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getContext().getResources().getDimensionPixelSize(R.dimen.dp_22))
                .build());
        clippedBitmapDrawable.bitmap = bitmap;
        if (this.widgetType == 23) {
            DispatchRunnable runnable = new DispatchRunnable(26, this, clippedBitmapDrawable);
            this.photoView.post(runnable);
            return;
        }
        // The image, the bitmap and the background resource are all cleared before the new
        // drawable is set, so nothing from earlier shows beneath it.
        bgView.setImageDrawable(null);
        bgView.setImageBitmap(null);
        bgView.setBackgroundResource(0);
        bgView.setImageDrawable(clippedBitmapDrawable);
    }

    /**
     * Sets border_photo's image to bitmap with dp_22 corners. This is the image layer, separate
     * from the background that the multi-slot setups set on the same view.
     */
    public void setBorder(Bitmap bitmap) {
        borderView = (ImageView) findViewById(R.id.border_photo);
        ClippedBitmapDrawable clippedBitmapDrawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(mContext.getResources().getDimensionPixelSize(R.dimen.dp_22)).build());
        clippedBitmapDrawable.bitmap = bitmap;
        borderView.setImageDrawable(clippedBitmapDrawable);
    }

    /**
     * editConfig is where renders report the saved composite path. Without it the path is computed
     * but passed nowhere.
     */
    public void setEditConfig(PhotoSettings photoSettings) {
        editConfig = photoSettings;
    }

    public void setFontColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Only type 22 shows a lamination layer. Other types and a null bitmap leave lamination_photo
     * unchanged.
     */
    public void setLamination(Bitmap bitmap) {
        if (bitmap != null && widgetType == 22) {
            ((ImageView) findViewById(R.id.lamination_photo)).setImageBitmap(bitmap);
        }
    }

    /**
     * Renders the preview for path, which is either photo_path_def for defaults or the path of an
     * image saved earlier. The branches are: download for frameWidgetBean; type 12 collages; types
     * 15 and 16; type 17 and type 21 through the multi-slot setups; types 22 to 26; and a generic
     * framed single photo for every other case. The setups for types 17, 21, 25 and 26 hide
     * photoView.
     */
    public void setPhotoPath(String path) {
        ArrayList<Bitmap> fourDefaults = this.fourDefaultBitmaps;
        fourDefaults.size();
        Context context = this.mContext;
        SharedPreferences myPrefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        FrameWidgetBean bean = this.frameWidgetBean;
        ImageView photo = this.photoView;
        if (bean != null) {
            photo.setClickable(false);
            String download_url = this.frameWidgetBean.getDownload_url();
            // The file name is the URL's last segment without its extension, so
            // .../frames/rose_01.png gives rose_01, kept under res/frame_widget in the external
            // files directory. The URL needs a dot after its last slash, or substring throws.
            String fileName = download_url.substring(download_url.lastIndexOf("/") + 1, download_url.lastIndexOf("."));
            File file = new File(new File(context.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + fileName);
            HashMap previewViews = Request.previewViews;
            // The download reports back through DownloadCallbackAdapter. photoView was made
            // unclickable above, and nothing is drawn here.
            Request.Companion.downloadResource(context, download_url, file, new DownloadCallbackAdapter(this));
            return;
        }
        int[] containerIds = bgContainerIds;
        // Every local render first empties both slot containers and clears the border background,
        // then shows photoView. The branches below then set up only what they need.
        for (int id : containerIds) {
            ViewGroup container = (ViewGroup) findViewById(id);
            container.removeAllViews();
            container.setBackgroundDrawable(null);
        }
        findViewById(R.id.border_photo).setBackgroundDrawable(null);
        photo.setVisibility(View.VISIBLE);
        // The add marker is turned off for every render. Only single-photo branches that call
        // setDrawAdd(true) turn it back on.
        boolean isAddImageView = photo instanceof AddImageView;
        if (isAddImageView) {
            ((AddImageView) photo).setDrawAdd(false);
        }
        int style = this.style;
        int type = this.widgetType;
        ArrayList<ImageView> twoViews = this.twoPhotoViews;
        ArrayList<Bitmap> selected = this.selectedBitmaps;
        ArrayList<ImageView> fourViews = this.fourPhotoViews;
        // Type 12 style 0: a collage of four slots in a 150 dp square.
        if (type == 12 && style == 0) {
            photo.setClickable(false);
            // Clearing the two-photo views drops that layout's slots, so switching back to style 2
            // builds new ones.
            twoViews.clear();
            if (fourViews.size() < 4) {
                for (int i = 0; i < 4; i++) {
                    ImageView addImageView = new AddImageView(context);
                    addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    fourViews.add(addImageView);
                }
            }
            // Four null placeholders, one per slot, meaning no photo has been picked yet.
            if (selected.isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    selected.add(null);
                }
            }
            boolean empty = fourDefaults.isEmpty();
            int[] defaults = FOUR_PHOTO_DEFAULTS;
            if (empty) {
                for (int i = 0; i < 4; i++) {
                    fourDefaults.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
                }
            }
            // Sizes here use the system display density rather than this context's. At density 2
            // the size is 300, giving slot 0 108 × 132 at (21, 24), slot 1 144 × 90 at (135, 33),
            // slot 2 114 × 135 at (57, 144) and slot 3 102 × 87 at (177, 144). Rules 10 and 9
            // align each slot to the parent's top and left.
            int sizePx = (int) (Resources.getSystem().getDisplayMetrics().density * 150.0f);
            double size = sizePx;
            this.firstParams = new RelativeLayout.LayoutParams((int) (size * 0.36), (int) (size * 0.44));
            this.firstParams.addRule(10);
            this.firstParams.addRule(9);
            int smallMargin = (int) (size * 0.07);
            int topMargin = (int) (size * 0.08);
            this.firstParams.setMargins(smallMargin, topMargin, 0, 0);
            int secondWidth = (int) (0.48 * size);
            this.secondParams = new RelativeLayout.LayoutParams(secondWidth, (int) (size * 0.3));
            this.secondParams.addRule(10);
            this.secondParams.addRule(9);
            int secondLeft = (int) (size * 0.45);
            this.secondParams.setMargins(secondLeft, (int) (size * 0.11), topMargin, 0);
            this.thirdParams = new RelativeLayout.LayoutParams((int) (size * 0.38), secondLeft);
            this.thirdParams.addRule(10);
            this.thirdParams.addRule(9);
            this.thirdParams.setMargins((int) (0.19 * size), secondWidth, 0, smallMargin);
            fourthParams = new RelativeLayout.LayoutParams((int) (size * 0.34), (int) (0.29 * size));
            fourthParams.addRule(10);
            fourthParams.addRule(9);
            fourthParams.setMargins((int) (0.59 * size), secondWidth, smallMargin, (int) (0.23 * size));
            fourViews.get(0).setLayoutParams(this.firstParams);
            fourViews.get(1).setLayoutParams(this.secondParams);
            fourViews.get(2).setLayoutParams(this.thirdParams);
            fourViews.get(3).setLayoutParams(fourthParams);
            ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
            for (int id : containerIds) {
                ((ViewGroup) findViewById(id)).removeAllViews();
            }
            Iterator<ImageView> iterator = fourViews.iterator();
            while (iterator.hasNext()) {
                View next = iterator.next();
                if (next.getParent() != null) {
                    ((ViewGroup) next.getParent()).removeView(next);
                }
                relativeLayout.addView(next);
            }
            // Default render, taken when path is photo_path_def or the last four-photo path saved
            // by this branch.
            if (TextUtils.equals(path, "photo_path_def") || TextUtils.equals(path, fourPhotoPath)) {
                // The loop looks for any picked photo. With none, every slot gets a copy of its
                // default. With at least one, picked slots keep their photo and the rest get
                // defaults. For example if only slot 2 was picked, slots 0, 1 and 3 show defaults.
                int index = 0;
                while (true) {
                    if (index >= 4) {
                        for (int i = 0; i < 4; i++) {
                            Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                            Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                            fourViews.get(i).setImageBitmap(copy);
                        }
                        break;
                    }
                    if (selected.get(index) == null) {
                        index++;
                        continue;
                    }
                    for (int i = 0; i < 4; i++) {
                        if (selected.get(i) == null) {
                            Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                            Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                            fourViews.get(i).setImageBitmap(copy);
                        } else {
                            fourViews.get(i).setImageBitmap(selected.get(i));
                        }
                    }
                    break;
                }
                // frameResId must be set before this point. The frame is decoded and composed
                // again on every render.
                frameBitmap = BitmapFactory.decodeResource(getResources(), this.frameResId);
                int width = frameBitmap.getWidth();
                int height = frameBitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap blank = Bitmap.createBitmap(width, height, config);
                // composeFrame gets a transparent photo and a transparent mask the frame's size.
                // The result is the bitmap the slots are drawn under, and photoView shows it after
                // the default render.
                fourFrameBitmap = composeFrame(Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), config), frameBitmap, blank);
                fourDefaults.clear();
                for (int i = 0; i < 4; i++) {
                    fourDefaults.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
                }
                // The defaults are cached and their URIs appended to fourPhotoUris, which is saved
                // under selectedPhotoList, the list the reload branch reads back.
                for (int i = 0; i < 4; i++) {
                    Uri uri = saveBitmapToCache(context, fourDefaults.get(i));
                    fourPhotoUris.add(uri.toString());
                }
                savePhotoList("selectedPhotoList", fourPhotoUris);
                Bitmap composite = Bitmap.createBitmap(fourFrameBitmap.getWidth(), fourFrameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // fourSelectedIndex follows the slot being drawn and goes back to 0 afterwards.
                // Slot 0 draws into a new composite, and slots 1 to 3 draw onto it, each pass
                // drawing the frame on top again.
                for (int i = 0; i < 4; i++) {
                    fourSelectedIndex = i;
                    if (i == 0) {
                        drawPhotoAt(composite, fourFrameBitmap, fourViews, i);
                        fourCompositeBitmap = composite;
                    } else {
                        Bitmap current = fourCompositeBitmap;
                        drawPhotoAt(current, fourFrameBitmap, fourViews, i);
                        fourCompositeBitmap = current;
                    }
                }
                fourSelectedIndex = 0;
                String savedPath = LauncherHelper.saveBitmap(context, fourCompositeBitmap);
                PhotoSettings settings = editConfig;
                if (settings != null) {
                    settings.photoPath = savedPath;
                }
                // Keeping the saved path lets a later call with the same path repeat this default
                // render. photoView shows the frame bitmap here, not the composite.
                fourPhotoPath = savedPath;
                photo.setImageBitmap(fourFrameBitmap);
            } else {
                // Reload: the URI list is read again from prefs, and the photo is loaded from the
                // entry that ViewUtils.getFromEnd picks with 1. It goes into slot
                // fourSelectedIndex, which came from mWhichIMG and must be 0 to 3.
                fourPhotoUris = loadPhotoList("selectedPhotoList");
                Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, fourPhotoUris));
                // A slot with no image (a re-opened widget's new page) gets its default back, as in setupMultiPhotos.
                for (int i = 0; i < 4; i++) {
                    if (fourViews.get(i).getDrawable() == null) {
                        fourViews.get(i).setImageResource(defaults[i]);
                    }
                }
                fourViews.get(fourSelectedIndex).setImageBitmap(loaded);
                mergeBitmapFromFile(fourSelectedIndex, loaded, selected);
                frameBitmap = BitmapFactory.decodeResource(getResources(), this.frameResId);
                int width = frameBitmap.getWidth();
                int height = frameBitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap blank = Bitmap.createBitmap(width, height, config);
                fourFrameBitmap = composeFrame(Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), config), frameBitmap, blank);
                Objects.toString(fourCompositeBitmap);
                // When a composite is kept from an earlier render, only the selected slot and the
                // frame are drawn over it.
                if (fourCompositeBitmap != null && !fourViews.isEmpty()) {
                    Bitmap current = fourCompositeBitmap;
                    drawPhotoAt(current, fourFrameBitmap, fourViews, fourSelectedIndex);
                    fourCompositeBitmap = current;
                } else {
                    // Otherwise the image saved at path is loaded and copied into a new ARGB_8888
                    // bitmap, because a Canvas needs a mutable bitmap. The loaded original is
                    // recycled after the copy.
                    Bitmap pathBitmap = LauncherHelper.loadBitmap(context, path);
                    Bitmap copy = Bitmap.createBitmap(pathBitmap.getWidth(), pathBitmap.getHeight(), config);
                    new Canvas(copy).drawBitmap(pathBitmap, 0.0f, 0.0f, null);
                    pathBitmap.recycle();
                    drawPhotoAt(copy, fourFrameBitmap, fourViews, fourSelectedIndex);
                    fourCompositeBitmap = copy;
                }
                String savedPath = LauncherHelper.saveBitmap(context, fourCompositeBitmap);
                PhotoSettings settings = editConfig;
                if (settings != null) {
                    settings.photoPath = savedPath;
                }
                photo.setImageBitmap(fourCompositeBitmap);
            }
            // Each slot's listener gets its position 0 to 3 and argument 0.
            for (int i = 0; i < 4; i++) {
                fourViews.get(i).setOnClickListener(new CollageClickListener(this, i, 0));
            }
        } else if (type == 12 && style == 2) {
            photo.setClickable(false);
            fourViews.clear();
            if (twoViews.size() < 2) {
                for (int i = 0; i < 2; i++) {
                    ImageView addImageView = new AddImageView(context);
                    addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    twoViews.add(addImageView);
                }
            }
            if (selected.isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    selected.add(null);
                }
            }
            ArrayList<Bitmap> twoDefaults = this.twoDefaultBitmaps;
            boolean empty = twoDefaults.isEmpty();
            int[] defaults = TWO_PHOTO_DEFAULTS;
            if (empty) {
                for (int i = 0; i < 2; i++) {
                    twoDefaults.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
                }
            }
            // This branch uses the context's density. At density 2 the size is 300: both slots are
            // 159 × 111, slot 0 at (21, 30) and slot 1 at (114, 162).
            int sizePx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
            double size = sizePx;
            int photoWidth = (int) (size * 0.53);
            int photoHeight = (int) (0.37 * size);
            this.firstParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
            this.firstParams.addRule(10);
            this.firstParams.addRule(9);
            int topMargin = (int) (size * 0.1);
            this.firstParams.setMargins((int) (size * 0.07), topMargin, 0, 0);
            this.secondParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
            this.secondParams.addRule(10);
            this.secondParams.addRule(9);
            this.secondParams.setMargins((int) (size * 0.38), (int) (0.54 * size), (int) (0.09 * size), topMargin);
            twoViews.get(0).setLayoutParams(this.firstParams);
            twoViews.get(1).setLayoutParams(this.secondParams);
            ViewGroup relativeLayout = (RelativeLayout) findViewById(R.id.rl_bg2);
            Iterator<ImageView> iterator = twoViews.iterator();
            while (iterator.hasNext()) {
                View next = iterator.next();
                if (next.getParent() != null) {
                    ((ViewGroup) next.getParent()).removeView(next);
                }
                relativeLayout.addView(next);
            }
            // Same default logic as style 0, but only entries 0 and 1 of selectedBitmaps are
            // checked. The URIs go into twoPhotoUris under the same selectedPhotoList key.
            if (TextUtils.equals(path, "photo_path_def") || twoPhotoPath.equals(path)) {
                int index = 0;
                while (true) {
                    if (index >= 2) {
                        for (int i = 0; i < 2; i++) {
                            Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                            Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                            twoViews.get(i).setImageBitmap(copy);
                        }
                        break;
                    }
                    if (selected.get(index) == null) {
                        index++;
                        continue;
                    }
                    for (int i = 0; i < 2; i++) {
                        if (selected.get(i) == null) {
                            Bitmap source = BitmapFactory.decodeResource(getResources(), defaults[i]);
                            Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                            new Canvas(copy).drawBitmap(source, 0.0f, 0.0f, null);
                            twoViews.get(i).setImageBitmap(copy);
                        } else {
                            twoViews.get(i).setImageBitmap(selected.get(i));
                        }
                    }
                    break;
                }
                frameBitmap = BitmapFactory.decodeResource(getResources(), this.frameResId);
                int width = frameBitmap.getWidth();
                int height = frameBitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap blank = Bitmap.createBitmap(width, height, config);
                Bitmap base = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), config);
                frameBitmap.getWidth();
                frameBitmap.getHeight();
                twoFrameBitmap = composeFrame(base, frameBitmap, blank);
                twoDefaults.clear();
                for (int i = 0; i < 2; i++) {
                    twoDefaults.add(BitmapFactory.decodeResource(getResources(), defaults[i]));
                }
                for (int i = 0; i < 2; i++) {
                    Uri uri = saveBitmapToCache(context, twoDefaults.get(i));
                    twoPhotoUris.add(uri.toString());
                }
                savePhotoList("selectedPhotoList", twoPhotoUris);
                Bitmap composite = Bitmap.createBitmap(twoFrameBitmap.getWidth(), twoFrameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                for (int i = 0; i < 2; i++) {
                    this.twoSelectedIndex = i;
                    if (i == 0) {
                        drawPhotoAt(composite, twoFrameBitmap, twoViews, i);
                        twoCompositeBitmap = composite;
                    } else {
                        Bitmap current = twoCompositeBitmap;
                        drawPhotoAt(current, twoFrameBitmap, twoViews, i);
                        twoCompositeBitmap = current;
                    }
                }
                this.twoSelectedIndex = 0;
                String savedPath = LauncherHelper.saveBitmap(context, twoCompositeBitmap);
                PhotoSettings settings = editConfig;
                if (settings != null) {
                    settings.photoPath = savedPath;
                }
                twoPhotoPath = savedPath;
                photo.setImageBitmap(twoFrameBitmap);
            } else {
                twoPhotoUris = loadPhotoList("selectedPhotoList");
                Bitmap loaded = loadBitmapFromUri(context, (String) ViewUtils.getFromEnd(1, twoPhotoUris));
                // twoSelectedIndex came from mWhichIMG2. The listeners below pass i + 5, so a
                // stored 5 or 6 maps back to slot 0 or 1 (6 - 5 = 1), while 0 and 1 pass through
                // unchanged.
                int index = this.twoSelectedIndex;
                // indices above 2 carry the +5 offset of the two-photo slots
                if (index > 2) {
                    index -= 5;
                    this.twoSelectedIndex = index;
                }
                twoViews.get(this.twoSelectedIndex).setImageBitmap(loaded);
                // The loaded photo goes into twoDefaultBitmaps as well as selectedBitmaps. Both
                // merges ignore a null load.
                mergeBitmapFromFile(this.twoSelectedIndex, loaded, twoDefaults);
                mergeBitmapFromFile(this.twoSelectedIndex, loaded, selected);
                frameBitmap = BitmapFactory.decodeResource(getResources(), this.frameResId);
                int width = frameBitmap.getWidth();
                int height = frameBitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap blank = Bitmap.createBitmap(width, height, config);
                twoFrameBitmap = composeFrame(Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), config), frameBitmap, blank);
                Objects.toString(twoCompositeBitmap);
                // Same reuse as style 0: draw the one slot over the kept composite, or rebuild the
                // composite from the image saved at path.
                if (twoCompositeBitmap != null && !twoViews.isEmpty()) {
                    Bitmap current = twoCompositeBitmap;
                    drawPhotoAt(current, twoFrameBitmap, twoViews, this.twoSelectedIndex);
                    twoCompositeBitmap = current;
                } else {
                    Bitmap pathBitmap = LauncherHelper.loadBitmap(context, path);
                    Bitmap copy = Bitmap.createBitmap(pathBitmap.getWidth(), pathBitmap.getHeight(), config);
                    new Canvas(copy).drawBitmap(pathBitmap, 0.0f, 0.0f, null);
                    pathBitmap.recycle();
                    drawPhotoAt(copy, twoFrameBitmap, twoViews, this.twoSelectedIndex);
                    twoCompositeBitmap = copy;
                }
                String savedPath = LauncherHelper.saveBitmap(context, twoCompositeBitmap);
                PhotoSettings settings = editConfig;
                if (settings != null) {
                    settings.photoPath = savedPath;
                }
                photo.setImageBitmap(twoCompositeBitmap);
            }
            for (int i = 0; i < 2; i++) {
                // i + 5 gives slots 5 and 6, the numbers the index adjustment above turns back
                // into 0 and 1.
                twoViews.get(i).setOnClickListener(new CollageClickListener(this, i + 5, 1));
            }
        } else {
            // Every remaining branch takes its single-photo defaults from DEFAULT_IMAGES.
            int[] defaults = DEFAULT_IMAGES;
            // Type 12 style 1: a single framed photo brought in front of the other children.
            if (type == 12 && style == 1) {
                if (selected.isEmpty()) {
                    for (int i = 0; i < 4; i++) {
                        selected.add(null);
                    }
                }
                photo.bringToFront();
                // With photo_path_def, a photo already picked into slot 0 is framed, and otherwise
                // DEFAULT_IMAGES[12]. Any other path shows that saved image, and the photo named
                // by SELECTED_PHOTO_PATH_KEY is recorded in slot 0 only if it loads.
                if (TextUtils.equals(path, "photo_path_def")) {
                    if (selected.get(0) != null) {
                        photo.setImageBitmap(applyFrame(selected.get(0), this.frameResId, maskResId));
                    } else {
                        defaultImageRes = defaults[12];
                        photo.setImageBitmap(applyFrame(BitmapFactory.decodeResource(getResources(), defaultImageRes), this.frameResId, maskResId));
                    }
                } else {
                    photo.setImageBitmap(LauncherHelper.loadBitmap(context, path));
                    mergeBitmapFromFile(0, loadBitmapFromUri(context, PhotoSettings.SELECTED_PHOTO_PATH_KEY), selected);
                }
                if (isAddImageView) {
                    ((AddImageView) photo).setDrawAdd(true);
                }
                photo.setOnClickListener(new PreviewClickListener3(this, 2));
                return;
            }
            // Type 15: the default is DEFAULT_IMAGES[14], framed and rounded with dp_20. A saved
            // image is rounded with dp_40 and not framed again.
            if (type == 15) {
                if (TextUtils.equals(path, "photo_path_def")) {
                    type--;
                    defaultImageRes = defaults[type];
                    photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_20, context,
                            applyFrame(BitmapFactory.decodeResource(getResources(), defaultImageRes), this.frameResId, maskResId)));
                } else {
                    photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_40, context, LauncherHelper.loadBitmap(context, path)));
                }
                if (isAddImageView) {
                    ((AddImageView) photo).setDrawAdd(true);
                    return;
                }
            } else if (type == 16) {
                borderView = (ImageView) findViewById(R.id.border_photo);
                if (TextUtils.equals(path, "photo_path_def")) {
                    defaultImageRes = defaults[type - 1];
                    photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_25, context,
                            doubleSize(BitmapFactory.decodeResource(getResources(), defaultImageRes))));
                } else {
                    photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_22, context, LauncherHelper.loadBitmap(context, path)));
                }
                if (isAddImageView) {
                    ((AddImageView) photo).setDrawAdd(true);
                    return;
                }
            } else {
                ArrayList<RelativeLayout.LayoutParams> paramsList = layoutParamsList;
                // Type 17 slots are laid out on a 312 × 150 dp preview. For style 0 at density 2
                // (624 × 300 px) there are three 131 × 222 slots with left margins 56, 247 and 439
                // and top margin 39. drawPhotos reads only the left and top margins plus the size,
                // so the right and bottom margins affect the screen only.
                if (type == 17 && style == 0) {
                    paramsList.clear();
                    photo.setClickable(false);
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    int photoWidth = (int) (0.21 * width);
                    int photoHeight = (int) (0.741 * height);
                    this.firstParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    int sideMargin = (int) (0.0899 * width);
                    int topMargin = (int) (height * 0.132);
                    int farMargin = (int) (0.704 * width);
                    this.firstParams.setMargins(sideMargin, topMargin, farMargin, topMargin);
                    this.secondParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(9);
                    int centerMargin = (int) (width * 0.397);
                    this.secondParams.setMargins(centerMargin, topMargin, centerMargin, topMargin);
                    this.thirdParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(9);
                    this.thirdParams.setMargins(farMargin, topMargin, sideMargin, topMargin);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    // The reload slot comes from threeWhichIMG1, read now rather than at
                    // construction, and the same key goes on to the slot listeners.
                    int selectedIndex = myPrefs.getInt("threeWhichIMG1", 0);
                    int frame = this.frameResId;
                    setupMultiPhotos(this.mContext, 3, paramsList, path, THREE_PHOTO_DEFAULTS_A, frame, selectedIndex, "threeWhichIMG1");
                    return;
                }
                // Style 1: two slots. Slot 1 aligns to the parent's right (rule 11), so on screen
                // its rightMargin places it, while the composite uses its leftMargin. 0.5136 +
                // 0.3859 + 0.1004 of the width adds up to about 1, so both give the same spot.
                // Keep that sum at 1 when changing these numbers.
                if (type == 17 && style == 1) {
                    paramsList.clear();
                    photo.setClickable(false);
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (0.395 * width), (int) (0.785 * height));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (0.096 * width), (int) (0.0484 * height), (int) (0.5088 * width), (int) (0.166 * height));
                    this.secondParams = new RelativeLayout.LayoutParams((int) (0.3859 * width), (int) (0.7636 * height));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(11);
                    this.secondParams.setMargins((int) (0.5136 * width), (int) (0.1438 * height), (int) (width * 0.1004), (int) (height * 0.0925));
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    int selectedIndex = myPrefs.getInt("twoWhichIMG1", 0);
                    int frame = this.frameResId;
                    setupMultiPhotos(this.mContext, 2, paramsList, path, TWO_PHOTO_DEFAULTS_A, frame, selectedIndex, "twoWhichIMG1");
                    return;
                }
                // Style 2: slot 1 is again right-aligned, with 0.58 + 0.3 + 0.12 = 1 of the width.
                // The index read from twoWhichIMG2 is also stored in whichImage.
                if (type == 17 && style == 2) {
                    paramsList.clear();
                    photo.setClickable(false);
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (width * 0.62), (int) (0.67 * height));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (0.06 * width), (int) (0.164 * height), 0, 0);
                    this.secondParams = new RelativeLayout.LayoutParams((int) (width * 0.3), (int) (0.76 * height));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(11);
                    this.secondParams.setMargins((int) (0.58 * width), 0, (int) (width * 0.12), (int) (height * 0.24));
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    int selectedIndex = this.whichImage = myPrefs.getInt("twoWhichIMG2", 0);
                    int frame = this.frameResId;
                    setupMultiPhotos(this.mContext, 2, paramsList, path, TWO_PHOTO_DEFAULTS_B, frame, selectedIndex, "twoWhichIMG2");
                    return;
                }
                // Style 3: three square slots, each 0.645 of the height, which is about 0.31 of
                // the width. At 300 px height each is 193 px. Slots 1 and 2 align right, and both
                // 0.347 + 0.31 + 0.347 and 0.606 + 0.31 + 0.087 come to about 1 of the width, so
                // screen and composite positions stay together.
                if (type == 17 && style == 3) {
                    paramsList.clear();
                    photo.setClickable(false);
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double height = heightPx;
                    int photoSize = (int) (0.645 * height);
                    this.firstParams = new RelativeLayout.LayoutParams(photoSize, photoSize);
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    double width = widthPx;
                    int sideMargin = (int) (0.087 * width);
                    int topMargin = (int) (height * 0.182);
                    int farMargin = (int) (0.606 * width);
                    this.firstParams.setMargins(sideMargin, topMargin, farMargin, topMargin);
                    this.secondParams = new RelativeLayout.LayoutParams(photoSize, photoSize);
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(11);
                    int centerMargin = (int) (width * 0.347);
                    this.secondParams.setMargins(centerMargin, topMargin, centerMargin, topMargin);
                    this.thirdParams = new RelativeLayout.LayoutParams(photoSize, photoSize);
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(11);
                    this.thirdParams.setMargins(farMargin, topMargin, sideMargin, topMargin);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    int selectedIndex = myPrefs.getInt("threeWhichIMG2", 0);
                    int frame = this.frameResId;
                    setupMultiPhotos(this.mContext, 3, paramsList, path, THREE_PHOTO_DEFAULTS_B, frame, selectedIndex, "threeWhichIMG2");
                    return;
                }
                TextView title = titleView;
                // Type 21 styles 0 to 3 share a large slot 0, 0.92 × 0.62 of 312 × 150 dp, which
                // is 574 × 186 px at (24, 33) at density 2. Two small slots change size and place
                // with the style, as do the background resource and the defaults. whichImage comes
                // from threeWhichIMG2.
                if (type == 21 && style == 0) {
                    paramsList.clear();
                    photo.setClickable(false);
                    title.setText("Light chasers become light.");
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (width * 0.92), (int) (height * 0.62));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (width * 0.04), (int) (height * 0.11), 0, 0);
                    this.secondParams = new RelativeLayout.LayoutParams((int) (0.25 * width), (int) (height * 0.45));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(9);
                    this.secondParams.setMargins((int) (0.676 * width), (int) (0.46 * height), 0, 0);
                    this.thirdParams = new RelativeLayout.LayoutParams((int) (0.195 * width), (int) (0.423 * height));
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(9);
                    this.thirdParams.setMargins((int) (width * 0.725), (int) (height * 0.47), 0, 0);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    this.whichImage = myPrefs.getInt("threeWhichIMG2", 0);
                    ((RelativeLayout) findViewById(R.id.rl_bg)).setBackgroundResource(R.drawable.photo_frame_21_1);
                    // Loading the font asset can throw, for example when the asset is missing. The
                    // title then falls back to the default typeface.
                    try {
                        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Kapakana-VariableFont_wght.ttf"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        title.setTypeface(Typeface.DEFAULT);
                    }
                    int frame = this.frameResId;
                    int selectedIndex = this.whichImage;
                    setupStyle21Photos(this.mContext, paramsList, path, STYLE21_DEFAULTS_1, frame, selectedIndex);
                } else if (type == 21 && style == 1) {
                    paramsList.clear();
                    photo.setClickable(false);
                    title.setText("Light chasers become light.");
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (width * 0.92), (int) (height * 0.62));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (width * 0.04), (int) (height * 0.11), 0, 0);
                    this.secondParams = new RelativeLayout.LayoutParams((int) (0.16 * width), (int) (height * 0.53));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(9);
                    this.secondParams.setMargins((int) (0.766 * width), (int) (0.373 * height), 0, 0);
                    this.thirdParams = new RelativeLayout.LayoutParams((int) (0.143 * width), (int) (0.42 * height));
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(9);
                    this.thirdParams.setMargins((int) (width * 0.775), (int) (height * 0.39), 0, 0);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    this.whichImage = myPrefs.getInt("threeWhichIMG2", 0);
                    ((RelativeLayout) findViewById(R.id.rl_bg)).setBackgroundResource(R.drawable.photo_frame_21_2);
                    try {
                        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Kapakana-VariableFont_wght.ttf"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        title.setTypeface(Typeface.DEFAULT);
                    }
                    int frame = this.frameResId;
                    int selectedIndex = this.whichImage;
                    setupStyle21Photos(this.mContext, paramsList, path, STYLE21_DEFAULTS_2, frame, selectedIndex);
                } else if (type == 21 && style == 2) {
                    paramsList.clear();
                    photo.setClickable(false);
                    title.setText("Light chasers become light.");
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (width * 0.92), (int) (height * 0.62));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (width * 0.04), (int) (height * 0.11), 0, 0);
                    this.secondParams = new RelativeLayout.LayoutParams((int) (width * 0.21), (int) (height * 0.44));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(9);
                    this.secondParams.setMargins((int) (0.72 * width), (int) (0.5 * height), 0, 0);
                    this.thirdParams = new RelativeLayout.LayoutParams((int) (0.192 * width), (int) (height * 0.4));
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(9);
                    this.thirdParams.setMargins((int) (width * 0.7295), (int) (height * 0.518), 0, 0);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    this.whichImage = myPrefs.getInt("threeWhichIMG2", 0);
                    ((RelativeLayout) findViewById(R.id.rl_bg)).setBackgroundResource(R.drawable.photo_frame_21_3);
                    try {
                        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Kapakana-VariableFont_wght.ttf"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        title.setTypeface(Typeface.DEFAULT);
                    }
                    int frame = this.frameResId;
                    int selectedIndex = this.whichImage;
                    setupStyle21Photos(this.mContext, paramsList, path, STYLE21_DEFAULTS_3, frame, selectedIndex);
                } else if (type == 21 && style == 3) {
                    paramsList.clear();
                    photo.setClickable(false);
                    title.setText("Light chasers become light.");
                    int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                    int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                    double width = widthPx;
                    double height = heightPx;
                    this.firstParams = new RelativeLayout.LayoutParams((int) (width * 0.92), (int) (height * 0.62));
                    this.firstParams.addRule(10);
                    this.firstParams.addRule(9);
                    this.firstParams.setMargins((int) (width * 0.04), (int) (height * 0.11), 0, 0);
                    this.secondParams = new RelativeLayout.LayoutParams((int) (0.153 * width), (int) (0.52 * height));
                    this.secondParams.addRule(10);
                    this.secondParams.addRule(9);
                    this.secondParams.setMargins((int) (0.73 * width), (int) (height * 0.4), 0, 0);
                    this.thirdParams = new RelativeLayout.LayoutParams((int) (0.138 * width), (int) (0.485 * height));
                    this.thirdParams.addRule(10);
                    this.thirdParams.addRule(9);
                    this.thirdParams.setMargins((int) (width * 0.738), (int) (height * 0.418), 0, 0);
                    paramsList.add(this.firstParams);
                    paramsList.add(this.secondParams);
                    paramsList.add(this.thirdParams);
                    this.whichImage = myPrefs.getInt("threeWhichIMG2", 0);
                    ((RelativeLayout) findViewById(R.id.rl_bg)).setBackgroundResource(R.drawable.photo_frame_21_4);
                    try {
                        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Kapakana-VariableFont_wght.ttf"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        title.setTypeface(Typeface.DEFAULT);
                    }
                    int frame = this.frameResId;
                    int selectedIndex = this.whichImage;
                    setupStyle21Photos(this.mContext, paramsList, path, STYLE21_DEFAULTS_4, frame, selectedIndex);
                } else if (type == 22) {
                    ImageView laminationView = (ImageView) findViewById(R.id.lamination_photo);
                    if (TextUtils.equals(path, "photo_path_def")) {
                        type--;
                        defaultImageRes = defaults[type];
                        photo.setImageBitmap(applyFrame(BitmapFactory.decodeResource(getResources(), defaultImageRes), this.frameResId, maskResId));
                    } else {
                        photo.setImageBitmap(LauncherHelper.loadBitmap(context, path));
                    }
                    if (isAddImageView) {
                        ((AddImageView) photo).setDrawAdd(false);
                        return;
                    }
                } else if (type == 23) {
                    title.setText("Light chasers become light.");
                    if (TextUtils.equals(path, "photo_path_def")) {
                        type--;
                        defaultImageRes = defaults[type];
                        photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_16, context,
                                applyFrame(BitmapFactory.decodeResource(getResources(), defaultImageRes), this.frameResId, maskResId)));
                    } else {
                        photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_16, context, LauncherHelper.loadBitmap(context, path)));
                    }
                    if (isAddImageView) {
                        ((AddImageView) photo).setDrawAdd(false);
                        return;
                    }
                } else {
                    // Types 25, 26 and the generic case are handled inside this block. The code
                    // after it runs only for type 24.
                    if (type != 24) {
                        if (type == 25) {
                            // Type 25: at density 2 (624 × 300) the slots are 224 × 228 at (51,
                            // 36) and 224 × 223 at (352, 33). setupTwoPhotos renders them, with
                            // the reload index from twoWhichIMG1.
                            paramsList.clear();
                            photo.setClickable(false);
                            int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                            int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                            double width = widthPx;
                            int photoWidth = (int) (0.359 * width);
                            double height = heightPx;
                            this.firstParams = new RelativeLayout.LayoutParams(photoWidth, (int) (0.762 * height));
                            this.firstParams.addRule(10);
                            this.firstParams.addRule(9);
                            this.firstParams.setMargins((int) (0.082 * width), (int) (height * 0.12), 0, 0);
                            this.secondParams = new RelativeLayout.LayoutParams(photoWidth, (int) (0.746 * height));
                            this.secondParams.addRule(10);
                            this.secondParams.addRule(9);
                            this.secondParams.setMargins((int) (width * 0.565), (int) (height * 0.11), 0, 0);
                            paramsList.add(this.firstParams);
                            paramsList.add(this.secondParams);
                            int selectedIndex = myPrefs.getInt("twoWhichIMG1", 0);
                            int[] twoDefaults = TYPE25_DEFAULTS;
                            int frame = this.frameResId;
                            setupTwoPhotos(this.mContext, paramsList, path, twoDefaults, frame, selectedIndex);
                            return;
                        }
                        if (type == 26) {
                            // Type 26: three slots across the width with left margins at 0.025,
                            // 0.32 and 0.61 of it. Slot 0 ends at 0.35 and slot 1 at 0.66, so
                            // neighbours overlap and the later slot covers the earlier one.
                            // setupThreePhotos renders them with threeWhichIMG1.
                            paramsList.clear();
                            photo.setClickable(false);
                            int heightPx = UiUtils.dpToPx(150.0f, getContext().getResources().getDisplayMetrics());
                            int widthPx = UiUtils.dpToPx(312.0f, getContext().getResources().getDisplayMetrics());
                            double width = widthPx;
                            double height = heightPx;
                            this.firstParams = new RelativeLayout.LayoutParams((int) (0.325 * width), (int) (0.685 * height));
                            this.firstParams.addRule(10);
                            this.firstParams.addRule(9);
                            int topMargin = (int) (0.14 * height);
                            this.firstParams.setMargins((int) (0.025 * width), topMargin, 0, 0);
                            this.secondParams = new RelativeLayout.LayoutParams((int) (width * 0.34), (int) (0.658 * height));
                            this.secondParams.addRule(10);
                            this.secondParams.addRule(9);
                            this.secondParams.setMargins((int) (0.32 * width), (int) (0.185 * height), 0, 0);
                            this.thirdParams = new RelativeLayout.LayoutParams((int) (0.33 * width), (int) (height * 0.697));
                            this.thirdParams.addRule(10);
                            this.thirdParams.addRule(9);
                            this.thirdParams.setMargins((int) (width * 0.61), topMargin, 0, 0);
                            paramsList.add(this.firstParams);
                            paramsList.add(this.secondParams);
                            paramsList.add(this.thirdParams);
                            int selectedIndex = myPrefs.getInt("threeWhichIMG1", 0);
                            int[] threeDefaults = TYPE26_DEFAULTS;
                            int frame = this.frameResId;
                            setupThreePhotos(this.mContext, paramsList, path, threeDefaults, frame, selectedIndex);
                            return;
                        }
                        // Generic single photo, for every other type and for types 12, 17 and 21
                        // with a style no branch above handles. The default falls back to
                        // DEFAULT_IMAGES[type - 1], so type 3 uses index 2, and only types 1 to 30
                        // stay inside the array.
                        if (TextUtils.equals(path, "photo_path_def")) {
                            // "selected_photo_path_def" is the marker for no picked photo. Any
                            // other value is used as the URI of a photo to frame instead of the
                            // default, when that photo can be loaded.
                            Bitmap picked = PhotoSettings.SELECTED_PHOTO_PATH_KEY.equals("selected_photo_path_def") ? null : loadBitmapFromUri(context, PhotoSettings.SELECTED_PHOTO_PATH_KEY);
                            if (picked != null) {
                                photo.setImageBitmap(applyFrame(picked, this.frameResId, maskResId));
                            } else {
                                type--;
                                defaultImageRes = defaults[type];
                                photo.setImageBitmap(applyFrame(BitmapFactory.decodeResource(getResources(), defaultImageRes), this.frameResId, maskResId));
                            }
                        } else {
                            photo.setImageBitmap(LauncherHelper.loadBitmap(context, path));
                        }
                        if (isAddImageView) {
                            ((AddImageView) photo).setDrawAdd(true);
                        }
                        // Here the photo listener gets argument 3. Type 12 style 1 passes 2, and
                        // the constructor passes 0.
                        photo.setOnClickListener(new PreviewClickListener3(this, 3));
                        return;
                    }
                    // Type 24: the photo is 178 dp wide and centred (rule 13), and its height is
                    // set from the image's aspect ratio. At density 2 the width is 356 px, so a
                    // 400 × 600 image gets height 356 × 1.5 = 534 px. The -2 height is
                    // WRAP_CONTENT until it is replaced below.
                    borderView = (ImageView) findViewById(R.id.border_photo);
                    borderView.setImageResource(R.drawable.photo_frame_24_1);
                    int photoWidth = UiUtils.dpToPx(178.0f, getContext().getResources().getDisplayMetrics());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoWidth, -2);
                    params.addRule(13);
                    photo.setLayoutParams(params);
                    photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (TextUtils.equals(path, "photo_path_def")) {
                        type--;
                        defaultImageRes = defaults[type];
                        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), defaultImageRes);
                        params.height = (int) (photoWidth * ((float) decodeResource.getHeight() / decodeResource.getWidth()));
                        photo.setLayoutParams(params);
                        // The default is doubled by doubleSize before rounding. The height ratio
                        // was taken from the undoubled image, which has the same proportions.
                        photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_2, context, doubleSize(decodeResource)));
                    } else {
                        Bitmap loaded = LauncherHelper.loadBitmap(context, path);
                        params.height = (int) (photoWidth * ((float) loaded.getHeight() / loaded.getWidth()));
                        photo.setLayoutParams(params);
                        photo.setImageBitmap(BitmapScaler.roundCorners(R.dimen.dp_2, context, loaded));
                    }
                    if (isAddImageView) {
                        ((AddImageView) photo).setDrawAdd(true);
                    }
                }
            }
        }
    }

    public void setStyle(int style) {}

    /**
     * Types 21 and 23 set their own title text on each setPhotoPath, which replaces text set here.
     */
    public void setTitle(String textStr) {
        titleView.setText(textStr);
    }
}
