package com.midelor.photoframe;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.gallery.imageselector.view.MaskView;
import com.midelor.photoframe.util.MySurfaceView;
import com.r.launcher.cool.R;
import java.util.ArrayList;
import java.util.List;
import unnamed.ClickDispatcher;
import unnamed.ContentListener;
import unnamed.ControllerAdapter;
import unnamed.EffectHelper;
import unnamed.IconBoundsHelper;
import unnamed.ImagePickCallback;
import unnamed.PickResultListener;
import unnamed.ViewUtils;

/**
 * Crops a photo for a photo-frame widget. The caller names the frame ("type_frame", e.g. "Frame14",
 * with "theme_frame" and "which_photo"), or gives a mask drawable ("mask_res_id"), and passes the photos in
 * "is_select_images_uri". The mask is shown centred over the photo; the action button (ClickDispatcher
 * type 17) cuts the centred, mask-sized region in the mask's shape, saves it and sends the rahmen update
 * broadcast; change_photo picks another photo.
 */
public class CropPhotoActivity extends AppCompatActivity implements ContentListener {
    /** Request code of the change-photo pick (guess: the picker runs through ViewUtils' launchers). */
    public static int pickRequestCode = 1001;

    public MySurfaceView cropView;
    public MaskView maskView;
    public Bitmap croppedBitmap;
    public Bitmap maskBitmap;
    public Bitmap frameBitmap;
    public Bitmap resultBitmap;
    public int frameResId;
    public String framePath;
    /** The frame's number, e.g. 14 for "Frame14"; 0 when the caller names none. */
    public int frameType;
    public String typeFrame;
    public int widgetId;
    public EffectHelper frameData;
    public ControllerAdapter photoStore;
    public IconBoundsHelper shapeHelper;
    public ArrayList<Uri> cropUris = new ArrayList<>();
    public ArrayList<Uri> photoUris = new ArrayList<>();
    /** Shows the photo picked last, after {@link #addImages} took it in. */
    public final PickController pickController = () -> {
        if (cropView != null && !photoUris.isEmpty()) {
            cropView.setImageUri(photoUris.get(photoUris.size() - 1));
        }
    };

    public interface PickController {
        void onPicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_rahmen_crop_photo);
        Intent data = getIntent();
        shapeHelper = IconBoundsHelper.getInstance(this);
        photoStore = new ControllerAdapter(this);
        ArrayList<Uri> uris = data.getParcelableArrayListExtra("is_select_images_uri");
        if (uris != null) {
            photoUris.addAll(uris);
        }
        typeFrame = data.getStringExtra("type_frame");
        if (typeFrame != null && typeFrame.startsWith("Frame")) {
            try {
                frameType = Integer.parseInt(typeFrame.substring("Frame".length()));
            } catch (NumberFormatException e) {
                frameType = 0;
            }
        }
        widgetId = data.getIntExtra("widget_id", 0);
        if (widgetId != 0) {
            frameData = photoStore.loadSavedConfig(widgetId);
        }
        framePath = data.getStringExtra("frame_file");
        int maskResId = data.getIntExtra("mask_res_id", 0);
        int themeFrame = data.getIntExtra("theme_frame", -1);
        if (maskResId == 0 && typeFrame != null) {
            // a frame widget's frame ("Frame13") is found by its number, theme and photo slot; other names in photo_frame_value
            int[] ids = themeFrame > -1 ? getFrameResIds(typeFrame, themeFrame, data.getIntExtra("which_photo", 0))
                    : getFrameResIds(this, typeFrame);
            frameResId = ids[0];
            maskResId = ids[1];
        }
        if (maskResId != 0) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
        }
        // Without a mask there is nothing to crop against.
        if (maskBitmap == null) {
            finish();
            return;
        }
        ImageView frameView = findViewById(R.id.rahmen);
        if (frameResId > 0) {
            frameView.setImageResource(frameResId);
        }
        maskView = findViewById(R.id.mask_view);
        maskView.setMaskBitmap(maskBitmap);
        maskView.invalidate();
        cropView = findViewById(R.id.rahmen_panel);
        cropView.setDrawingCacheEnabled(true);
        ClickDispatcher clicks = new ClickDispatcher(this, 17);
        findViewById(R.id.action).setOnClickListener(clicks);
        findViewById(R.id.cancel).setOnClickListener(clicks);
        findViewById(R.id.change_photo).setOnClickListener(clicks);
        ViewUtils.registerPickers(this, this);
        pickController.onPicked();
    }

    /** Takes in picked photos: paths are not kept, the uris join {@link #photoUris}. */
    public void addImages(ArrayList paths, ArrayList uris) {
        for (Object uri : uris) {
            photoUris.add((Uri) uri);
        }
    }

    /**
     * The background and mask drawables of a frame name, looked up in the parallel arrays photo_frame_value,
     * photo_frame_bg and photo_frame_mask; {0, 0} for an unknown name.
     */
    public static int[] getFrameResIds(Context context, String frameName) {
        int[] ids = new int[]{0, 0};
        String[] names = context.getResources().getStringArray(R.array.photo_frame_value);
        for (int i = 0; i < names.length; i++) {
            if (TextUtils.equals(frameName, names[i])) {
                TypedArray bg = context.getResources().obtainTypedArray(R.array.photo_frame_bg);
                TypedArray mask = context.getResources().obtainTypedArray(R.array.photo_frame_mask);
                ids[0] = bg.getResourceId(i, 0);
                ids[1] = mask.getResourceId(i, 0);
                bg.recycle();
                mask.recycle();
                break;
            }
        }
        return ids;
    }

    /**
     * The backgrounds of the frame widgets' frames, a row per frame number from 1 (frames 12 to 14 share row
     * 11), a column per theme; 0 names none. The same tables as NewCropPhotoActivity's.
     */
    static final int[][] THEME_FRAME_BACKS = {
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
    /** The masks, parallel to THEME_FRAME_BACKS by row; the column is the theme or, in some rows, the photo slot. */
    static final int[][] THEME_FRAME_MASKS = {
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

    /**
     * The background and mask of frame frameName ("Frame13"; "X_Panel4" takes the last row, other names row 14)
     * in theme and photo slot whichPhoto, as NewCropPhotoActivity picks them.
     */
    public static int[] getFrameResIds(String frameName, int theme, int whichPhoto) {
        int row = 15;
        try {
            row = Integer.parseInt(frameName.replace("Frame", ""));
        } catch (NumberFormatException e) {
            // not a numbered frame
        }
        if (frameName.equals("X_Panel4")) {
            row = 18;
        }
        row--;
        if (row == 11 || row == 12 || row == 13) {
            return new int[]{THEME_FRAME_BACKS[11][theme], THEME_FRAME_MASKS[11][whichPhoto]};
        } else if (row == 14) {
            return new int[]{THEME_FRAME_BACKS[14][0], THEME_FRAME_MASKS[14][0]};
        } else if (row == 16) {
            return new int[]{THEME_FRAME_BACKS[16][theme], THEME_FRAME_MASKS[16][whichPhoto]};
        }
        return new int[]{THEME_FRAME_BACKS[row][theme], THEME_FRAME_MASKS[row][theme]};
    }

    /**
     * Cuts source into mask's shape: a bitmap of rect's size holding source from its top left, kept only
     * where the mask (drawn into rect) is opaque.
     */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask, Rect rect) {
        Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, rect, paint);
        return result;
    }

    public static Bitmap applyMask(Bitmap source, Bitmap mask, Rect rect) {
        return maskBitmap(source, mask, rect);
    }

    @Override
    public void onAction(PickResultListener listener) {
        ViewUtils.launchImagePicker(this, listener);
    }

    @Override
    public void onItemsLoaded(List items) {
    }

    @Override
    public void onMessage(ImagePickCallback callback) {
    }

    @Override
    public void onUriChanged(Uri uri) {
    }
}
