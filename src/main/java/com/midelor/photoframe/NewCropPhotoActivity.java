/*
 * Builds a crop screen that places a chosen photo under a frame mask. onCreate picks the mask and
 * background from one of three intent sources, tried in order: decoded files (mask_file,
 * back_file), resource ids (mask_res_id, back_res_id), or a frame name. The frame name comes from
 * type_frame, or from the saved config's store for an existing widget, and is looked up either in
 * the fixed tables of getThemeFrameResIds or in the photo_frame_* resource arrays. When the mask
 * bitmap is null the activity finishes before any view is wired. The mask goes to maskView and the
 * background to the rahmen ImageView. applyImageSelection then hands the first picked uri to
 * cropView and, when a saved config was loaded, records it there. The picker launcher is
 * registered last in onCreate, so launchChangePhoto can run only after that point.
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.view.MaskView;
import com.midelor.photoframe.util.MySurfaceView;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.ControllerAdapter;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.RahmenWidgetView;
import unnamed.EffectHelper;
import unnamed.LauncherHelper2;
import unnamed.ListenerAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.IconBoundsHelper;
import unnamed.LauncherUtils3;
import unnamed.PickImageContract;
import unnamed.ScaleFactorUtils;
import unnamed.SwitchClickListener;

public class NewCropPhotoActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public IconBoundsHelper frameHelper;
    public MySurfaceView cropView;
    public Uri imageUri;
    public MaskView maskView;
    /**
     * Uris of the picked images from the is_select_images_uri extra, or null when that extra is
     * absent; applyImageSelection shows only the first one.
     */
    public ArrayList imageUris;
    /**
     * File paths from the is_select_images extra; the first one is written to frameInfo as its
     * paint value.
     */
    public ArrayList selectedImagePaths;
    /**
     * Mask bitmap. onCreate finishes while it is null, and applyImageSelection reads its size, so
     * it must be set before that call.
     */
    public Bitmap frameBitmap;
    /**
     * Read from widget_id only in the resource-id and frame-name branches; it stays 0 in the file
     * branch.
     */
    public int widgetId;
    /**
     * Saved config for widgetId, loaded through frameManager. It is null in the file branch or
     * when nothing is stored, and then applyImageSelection records nothing.
     */
    public EffectHelper frameInfo;
    public Bitmap cachedBitmap;

    /**
     * Both paths start empty but are replaced by getStringExtra, which yields null for a missing
     * extra; TextUtils.isEmpty treats null and empty alike.
     */
    public String backFilePath = "";
    public String maskFilePath = "";
    public int backResId = 0;
    public int maskResId = 0;
    /**
     * Number after the Frame prefix of type_frame, e.g. Frame7 gives 7; it stays 0 for other
     * names.
     */
    public int frameNumber = 0;
    /**
     * Photo slot from which_photo; getThemeFrameResIds uses it as the mask column for frames 12 to
     * 14 and 17.
     */
    public int whichPhoto = 0;
    /**
     * Mask resource id chosen in the frame-name branch; the other branches leave it unset.
     */
    public int frameMaskResId;
    public Bitmap backBitmap;
    public ControllerAdapter frameManager;
    /**
     * Null until the end of onCreate, when registerForActivityResult sets it.
     */
    public ActivityResultLauncher<Object> pickImageLauncher;
    public Bitmap previewBitmap;
    public Bitmap tempBitmap;

    public final SwitchClickListener clickListener = new SwitchClickListener(this, 6);

    @Override
    /* 此部分為開啟到圖片挑框編輯頁面 */
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_rahmen_crop_photo);

        frameHelper = IconBoundsHelper.getInstance(this);

        Intent data = getIntent();
        int widgetIdKey = RahmenWidgetView.DEFAULT_MODE;
        // A missing string extra gives null here and a missing int extra gives the default 0.
        this.selectedImagePaths = data.getStringArrayListExtra("is_select_images");
        this.imageUris = data.getParcelableArrayListExtra("is_select_images_uri");
        this.backFilePath = data.getStringExtra("back_file");
        this.maskFilePath = data.getStringExtra("mask_file");
        this.backResId = data.getIntExtra("back_res_id", 0);
        this.maskResId = data.getIntExtra("mask_res_id", 0);
        ArrayList<Uri> imageUris1 = new ArrayList();

        ImageView currentFrame = (ImageView)findViewById(R.id.rahmen);
        Objects.toString(this.imageUris);

        // The mask source is chosen in this order: a mask file path, then a mask resource id, then
        // a frame name. Example: with mask_file empty and mask_res_id nonzero, the second branch
        // runs even if type_frame is set.
        if (!TextUtils.isEmpty(this.maskFilePath)) {
            try {
                // If decoding throws, frameBitmap keeps its earlier value, which is null on a
                // fresh activity, so the check below ends the activity.
                frameBitmap = BitmapFactory.decodeFile(this.maskFilePath);
            } catch (Exception ignored) {
            }

            // Returning here skips all view setup; maskView and applyImageSelection both need a
            // non-null mask.
            if (frameBitmap == null) {
                finish();
                return;
            }

            // The background is optional here; without back_file the ImageView keeps whatever the
            // layout gave it.
            if (!TextUtils.isEmpty(backFilePath)) {
                try {
                    backBitmap = BitmapFactory.decodeFile(this.backFilePath);
                    currentFrame.setImageBitmap(backBitmap);
                } catch (Exception ignored) {
                }
            }
        } else if (this.maskResId != 0) {

            frameBitmap = BitmapFactory.decodeResource(getResources(), this.maskResId);
            if (frameBitmap == null) {
                finish();
                return;
            }

            // With back_res_id 0, backBitmap stays null, and setImageBitmap below clears the frame
            // image.
            if (backResId != 0) {
                backBitmap = BitmapFactory.decodeResource(getResources(), this.backResId);
            }
            currentFrame.setImageBitmap(backBitmap);

            // Only this branch and the frame-name branch load widget_id and the saved config, so
            // only they let applyImageSelection store the picked image.
            widgetId = data.getIntExtra("widget_id", 0);

            frameManager = new ControllerAdapter(this);

            frameInfo = frameManager.loadSavedConfig(widgetId);
        } else {
            // In this branch, type_frame names the frame, as in Frame13 or X_Panel4.
            String frameValue = data.getStringExtra("type_frame");

            if (!TextUtils.isEmpty(frameValue) && frameValue.startsWith("Frame")) {
                frameNumber = Integer.parseInt(frameValue.replace("Frame", ""));
            }

            data.getStringExtra("f2_photo");
            whichPhoto = data.getIntExtra("which_photo", 0);

            // A theme_frame of -1 (the default) selects the resource-array lookup below instead of
            // the fixed tables.
            int themeFrame = data.getIntExtra("theme_frame", -1);
            widgetId = data.getIntExtra("widget_id", 0);

            frameManager = new ControllerAdapter(this);

            frameInfo = frameManager.loadSavedConfig(widgetId);

            // With no saved config and no type_frame there is nothing to look up, so the screen
            // closes.
            if (frameInfo == null && TextUtils.isEmpty(frameValue)) {
                finish();
                return;
            }

            // For an existing widget the stored frame name replaces type_frame.
            if (widgetId != 0 && frameInfo != null) {
                frameValue = (String) frameInfo.store;
            }

            int[] backArray;

            // A themeFrame of 0 or more picks the fixed tables; getThemeFrameResIds dereferences
            // frameValue, so it must be non-null here.
            if (themeFrame > -1) {
                backArray = getThemeFrameResIds(frameValue, themeFrame, whichPhoto);
            } else {

                // The bg and mask arrays are copied into parallel id arrays whose indexes match
                // photo_frame_value; recycle releases each TypedArray after the copy.
                TypedArray from1 = getResources().obtainTypedArray(R.array.photo_frame_bg);
                int[] numArray = new int[from1.length()];
                for (int m = 0; m < numArray.length; m++) {
                    numArray[m] = from1.getResourceId(m, 0);
                }
                from1.recycle();

                TypedArray from2 = getResources().obtainTypedArray(R.array.photo_frame_mask);
                int[] numArray2 = new int[from2.length()];
                for (int m = 0; m < numArray2.length; m++) {
                    numArray2[m] = from2.getResourceId(m, 0);
                }
                from2.recycle();

                String[] strings = getResources().getStringArray(R.array.photo_frame_value);
                // A name with no match leaves both ids at 0. The first match wins, e.g. a name at
                // index 4 takes the background and the mask at index 4.
                backArray = new int[]{0, 0};
                for (int m = 0; m < strings.length; m++) {
                    if (TextUtils.equals(frameValue, strings[m])) {
                        backArray[0] = numArray[m];
                        backArray[1] = numArray2[m];
                        break;
                    }
                }
            }

            int backRes = backArray[0];
            this.frameMaskResId = backArray[1];
            // The mask is decoded first, so a null mask ends the activity before the background is
            // decoded.
            this.frameBitmap = BitmapFactory.decodeResource(getResources(), this.frameMaskResId);
            if (frameBitmap == null) {
                finish();
                return;
            }
            backBitmap = BitmapFactory.decodeResource(getResources(), backArray[0]);
            currentFrame.setImageBitmap(backBitmap);
        }

        // All three branches reach this point with frameBitmap set; the mask view receives it and
        // is asked to measure and draw again.
        maskView = findViewById(R.id.mask_view);
        cropView = findViewById(R.id.rahmen_panel);
        currentFrame.getTop();
        maskView.setMaskBitmap(frameBitmap);
        maskView.requestLayout();
        maskView.invalidate();

        // Complete, cancel and change-photo all share the one clickListener instance.
        TextView complete = findViewById(R.id.action);
        complete.setOnClickListener(this.clickListener);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this.clickListener);

        View changePhoto = findViewById(R.id.change_photo);
        changePhoto.setOnClickListener(this.clickListener);

        // This call needs cropView to be found and frameBitmap to be set, both of which happen
        // above.
        applyImageSelection(this.selectedImagePaths, this.imageUris);
        cropView.setDrawingCacheEnabled(true);
        cropView.setModifyMySurfaceViewListener(new LauncherHelper2(25));
        // registerForActivityResult has to be called before the activity is started, so it sits in
        // onCreate.
        this.pickImageLauncher = this.registerForActivityResult(new PickImageContract(0), new ListenerAdapter(this, 21));

        // The picker opens straight away on request, and only once pickImageLauncher exists.
        if (data.getBooleanExtra("extra_change_photo", false)) {
            this.launchChangePhoto();
        }
    }


    /**
     * Opens the image picker through the launcher registered in onCreate (PickImageContract takes
     * the mime type). It must not run before onCreate has set pickImageLauncher.
     */
    public final void launchChangePhoto() {
        ActivityResultLauncher<Object> launcher = this.pickImageLauncher;
        // the picker only offers images
        launcher.launch("image/*");
    }

    /**
     * Shows the first picked uri in cropView and, when a saved config exists, stores the first
     * path and that uri in it. An empty uri list leaves imageUri at its previous value, which is
     * null on the first call. frameBitmap must be non-null because its size is read.
     */
    public final void applyImageSelection(ArrayList paths, ArrayList uris) {
        if (LauncherUtils3.isNotEmpty(uris)) {
            imageUri = (Uri)uris.get(0);
        }

        Objects.toString(imageUri);
        frameBitmap.getWidth();
        frameBitmap.getHeight();

        try {
            // When setImageUri throws, a toast is shown and finish is called, but the method goes
            // on, so frameInfo is still updated.
            cropView.setImageUri(imageUri);
        } catch (Exception ex) {
            ex.printStackTrace();
            ScaleFactorUtils.makeText(this, 0, "Something error happen").show();
            this.finish();
        }

        if (frameInfo != null) {
            // The uri (maskPaint) is written even when paths is empty, so the uri can change while
            // the source path (paint) keeps its old value.
            if (LauncherUtils3.isNotEmpty(paths)) {
                frameInfo.setPaint((String)paths.get(0));
            }

            frameInfo.setMaskPaint(imageUri);
        }
    }

    /**
     * The background and mask of frame frameValue ("Frame13"; "X_Panel4" takes the last row) in theme
     * themeFrame and photo slot whichPhoto, from the fixed tables (CropPhotoActivity reads them too).
     */
    public static int[] getThemeFrameResIds(String frameValue, int themeFrame, int whichPhoto) {
        int[] backArray;

        // 15 is the fallback for a name with no number after Frame, where parseInt fails; after
        // the decrement it selects row 14, column 0.
        int temp = 15;
        int tempPhotowhale = whichPhoto;

        try {
            temp = Integer.parseInt(frameValue.replace("Frame", ""));
        } catch (NumberFormatException e) {
        }

        // X_Panel4 fails to parse, keeps 15, and is then set to 18. After the decrement that is
        // row 17, the last row of both tables, which the final else reads with themeFrame as
        // column, so themeFrame must be 0.
        if (frameValue.equals("X_Panel4")) {
            temp = 18;
        }

        backArray = new int[2];

        // Background ids, one row per frame, with theme indexes as columns. After the decrement,
        // rows line up with frame numbers, e.g. Frame3 uses row 2.
        int[][] frontArray = new int[][]{
                new int[]{R.drawable.photo_frame_1_1, R.drawable.photo_frame_1_2, R.drawable.photo_frame_heart_front, R.drawable.photo_frame_rectangle_front, R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3, R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1, R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2, R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3, R.drawable.photo_frame_5_4},
                new int[]{R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3},
                new int[]{R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1},
                new int[]{R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2},
                new int[]{R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3},
                new int[]{R.drawable.photo_frame_6_1, R.drawable.photo_frame_6_2, R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4, R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3, R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3},
                new int[]{R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_7_3},
                new int[]{R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4},
                new int[]{R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3},
                new int[]{R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3},
                new int[]{R.drawable.photo_frame_11_1, R.drawable.photo_frame_11_2, R.drawable.photo_frame_11_3, R.drawable.photo_frame_11_4, R.drawable.photo_frame_11_5, R.drawable.photo_frame_11_6},
                new int[]{0, R.drawable.photo_frame_13_1, 0},
                new int[]{R.drawable.photo_frame_13_1, R.drawable.photo_frame_13_1},
                new int[]{0, 0},
                new int[]{R.drawable.photo_frame_mask_15_1},
                new int[]{0},
                new int[]{0, 0, 0, 0},
                new int[]{0}
        };

        // Mask ids in the same row order as frontArray. A row can be longer than its frontArray
        // row, e.g. row 16 holds 10 masks against 4 backgrounds, because some rows take their mask
        // column from whichPhoto instead of themeFrame.
        int[][] maskArray = new int[][]{
                new int[]{R.drawable.photo_frame_mask_1_1, R.drawable.photo_frame_mask_1_2, R.drawable.photo_frame_heart_mask, R.drawable.photo_frame_rectangle_mask, R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3, R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1, R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2, R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3, R.drawable.photo_frame_mask_5_4, R.drawable.photo_frame_mask_6_1, R.drawable.photo_frame_mask_6_2},
                new int[]{R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3},
                new int[]{R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1},
                new int[]{R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2},
                new int[]{R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3},
                new int[]{R.drawable.photo_frame_mask_6_1, R.drawable.photo_frame_mask_6_2, R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2, R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4, R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3, R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3},
                new int[]{R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2, R.drawable.photo_frame_mask_7_3},
                new int[]{R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4},
                new int[]{R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3},
                new int[]{R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3},
                new int[]{R.drawable.photo_frame_mask_11_1, R.drawable.photo_frame_mask_11_2, R.drawable.photo_frame_mask_11_3, R.drawable.photo_frame_mask_11_4, R.drawable.photo_frame_mask_11_5, R.drawable.photo_frame_mask_11_6},
                new int[]{R.drawable.photo_frame_mask_12_1, R.drawable.photo_frame_mask_12_2, R.drawable.photo_frame_mask_12_3, R.drawable.photo_frame_mask_12_4, R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2},
                new int[]{R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_13_1},
                new int[]{R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2},
                new int[]{R.drawable.photo_frame_mask_15_1},
                new int[]{R.drawable.photo_frame_mask_16_1},
                new int[]{R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_18_1, R.drawable.photo_frame_mask_18_2, R.drawable.photo_frame_mask_19_1, R.drawable.photo_frame_mask_19_2, R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1},
                new int[]{R.drawable.xpanel_photo_mask}
        };
        // frame numbers are 1-based; frames 12 to 14 share one table row
        temp--;

        // Frame12 (row 11) takes its background by themeFrame and its mask by whichPhoto.
        if (temp == 11) {

            backArray[0] = frontArray[temp][themeFrame];
            backArray[1] = maskArray[temp][tempPhotowhale];

        } else if (temp == 12) {

            // Frame13 reads row 11 in the same way as Frame12.
            backArray[0] = frontArray[11][themeFrame];
            backArray[1] = maskArray[11][tempPhotowhale];

        } else if (temp == 13) {

            // Frame14 also reads row 11.
            backArray[0] = frontArray[11][themeFrame];
            backArray[1] = maskArray[11][tempPhotowhale];

        } else if (temp == 14) {

            // Row 14 (Frame15 or any unparsable name) has one entry, so column 0 is used whatever
            // the theme and photo.
            backArray[0] = frontArray[temp][0];
            backArray[1] = maskArray[temp][0];

        } else if (temp == 16) {

            // Frame17 (row 16) takes its background by themeFrame (0 to 3) and its mask by
            // whichPhoto (0 to 9).
            backArray[0] = frontArray[16][themeFrame];
            backArray[1] = maskArray[16][tempPhotowhale];

        } else {
            // Every other row takes both ids at column themeFrame, e.g. Frame3 with theme 1 gives
            // row 2, column 1 of each table. A column past the end of the row throws
            // ArrayIndexOutOfBoundsException.
            backArray[0] = frontArray[temp][themeFrame];
            backArray[1] = maskArray[temp][themeFrame];
        }
        return backArray;
    }
}
