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
            // a frame widget's frame ("Frame13") is found by its number, theme and photo slot; other names in photo_frame_value;
            // frames past those tables' rows (Frame19 on) by the mask of the slot (else the first) their page draws with
            int which = data.getIntExtra("which_photo", 0);
            int[] masks = themeFrame > -1 && frameType > 18 ? new unnamed.FramePhotoView(this, frameType).maskIds : null;
            int[] ids = masks != null ? new int[]{0, masks[which < masks.length ? which : 0]}
                    : themeFrame > -1 ? NewCropPhotoActivity.getThemeFrameResIds(typeFrame, themeFrame, which) : getFrameResIds(this, typeFrame);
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
     * Cuts source into mask's shape: a bitmap of rect's size holding source from its top left, kept only
     * where the mask (drawn into rect) is transparent, as NewCropPhotoActivity's cut reads a frame mask.
     */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask, Rect rect) {
        Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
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
