/*
 * Builds and pushes one photo-frame home-screen widget entirely in its constructor. The frame
 * number comes from the widget name, and the theme, photo path and styling choices come from that
 * widget's own preferences. The frame number picks parallel arrays of frame and mask drawables,
 * which the theme indexes when composeFrame lays a frame over a masked photo. The photo bitmap,
 * the layout, the background, border, lamination and title each depend on the frame number, with
 * several ids handled specially. A tap on the widget opens the editor with the widget id, size and
 * frame category, and the finished views go to AppWidgetManager.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.midelor.photoframe.CropPhotoActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

public final class PhotoFrameWidget2 {
    /**
     * Used for resources, preferences, layout lookups and the editor intent; composeFrame reads it
     * as well.
     */
    public final Context context;
    /**
     * Frame number parsed from the name, 1 to 30 once the switch passes; it decides the drawables,
     * the rounding, the layout and which extra views are filled.
     */
    public final int frameId;
    public final SharedPreferences prefs;
    public final RemoteViews views;
    /**
     * Bitmap placed in iv_photo; it is only assigned on some paths, so it can still be null when
     * the views are filled.
     */
    public Bitmap frameBitmap;
    /**
     * Index into both drawable arrays picked for this frame, read once with default 0.
     */
    public final int theme;
    /**
     * The marker photo_path_def selects the shared photo; any other value is loaded directly.
     */
    public final String photoPath;
    /**
     * Set only on the photo_path_def path, to either the shared photo or the frame's default
     * image.
     */
    public Bitmap photoBitmap;

    /**
     * All work happens here and ends in updateAppWidget, so creating an instance is what refreshes
     * the widget and nothing needs calling afterwards; exceptions outside the try block below
     * reach the caller.
     */
    public PhotoFrameWidget2(Context context, int appWidgetId, String frameName) {
        this.context = context;
        IconBoundsHelper.getInstance(context);
        // Every "Frame" substring is removed before parsing, so "Frame12" gives 12; any other
        // leftover text makes parseInt throw NumberFormatException.
        this.frameId = Integer.parseInt(frameName.replace("Frame", ""));
        prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        // The default 0 selects the first entry of each array chosen below.
        theme = prefs.getInt("theme", 0);
        // A missing key gives an empty path, which is not the marker and so takes the direct-load
        // branch below.
        photoPath = prefs.getString("photo", "");
        // Every case assigns both arrays and default never completes normally, so neither is null
        // when it is indexed.
        int[] frameResIds = null;
        int[] maskResIds = null;

        // Each case selects the frame and mask arrays that theme indexes into. Ids outside 1–30
        // reach default and throw.
        switch (frameId) {
            // Frame 1 gathers the sets of frames 1 to 5 plus the heart and rectangle pair: 17
            // frames and 17 masks in matching order, so theme may run from 0 to 16, and index 2
            // pairs the heart front with the heart mask.
            case 1:
                frameResIds = new int[]{
                        R.drawable.photo_frame_1_1, R.drawable.photo_frame_1_2, R.drawable.photo_frame_heart_front, R.drawable.photo_frame_rectangle_front,
                        R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3,
                        R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1,
                        R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2,
                        R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3, R.drawable.photo_frame_5_4,
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_1_1, R.drawable.photo_frame_mask_1_2, R.drawable.photo_frame_heart_mask, R.drawable.photo_frame_rectangle_mask,
                        R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3,
                        R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1,
                        R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2,
                        R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3, R.drawable.photo_frame_mask_5_4};
                break;
            // From here on, each case lists its frame's own variants, and frame entry i goes with
            // mask entry i.
            case 2:
                frameResIds = new int[]{
                        R.drawable.photo_frame_2_2, R.drawable.photo_frame_2_1, R.drawable.photo_frame_2_4, R.drawable.photo_frame_2_3,
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_2_2, R.drawable.photo_frame_mask_2_1, R.drawable.photo_frame_mask_2_4, R.drawable.photo_frame_mask_2_3,
                };
                break;
            case 3:
                frameResIds = new int[]{
                        R.drawable.photo_frame_3_3, R.drawable.photo_frame_3_2, R.drawable.photo_frame_3_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_3_3, R.drawable.photo_frame_mask_3_2, R.drawable.photo_frame_mask_3_1
                };

                break;
            case 4:
                frameResIds = new int[]{
                        R.drawable.photo_frame_4_1, R.drawable.photo_frame_4_2
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_4_1, R.drawable.photo_frame_mask_4_2
                };
                break;
            case 5:
                frameResIds = new int[]{
                        R.drawable.photo_frame_5_1, R.drawable.photo_frame_5_2, R.drawable.photo_frame_5_3, R.drawable.photo_frame_5_4
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_5_1, R.drawable.photo_frame_mask_5_2, R.drawable.photo_frame_mask_5_3, R.drawable.photo_frame_mask_5_4
                };
                break;
            // Frame 6 combines the sets of frames 6 to 10, giving 14 frames and 14 masks, so theme
            // runs from 0 to 13.
            case 6:
                frameResIds = new int[]{
                        R.drawable.photo_frame_6_1, R.drawable.photo_frame_6_2,
                        R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2,
                        R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4,
                        R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3,
                        R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3,
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_6_1, R.drawable.photo_frame_mask_6_2,
                        R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2,
                        R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4,
                        R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3,
                        R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3
                };
                break;
            case 7:
                frameResIds = new int[]{
                        R.drawable.photo_frame_7_1, R.drawable.photo_frame_7_2, R.drawable.photo_frame_7_3
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_7_1, R.drawable.photo_frame_mask_7_2, R.drawable.photo_frame_mask_7_3
                };
                break;
            case 8:
                frameResIds = new int[]{
                        R.drawable.photo_frame_8_1, R.drawable.photo_frame_8_2, R.drawable.photo_frame_8_3, R.drawable.photo_frame_8_4
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_8_1, R.drawable.photo_frame_mask_8_2, R.drawable.photo_frame_mask_8_3, R.drawable.photo_frame_mask_8_4
                };
                break;
            case 9:
                frameResIds = new int[]{
                        R.drawable.photo_frame_9_1, R.drawable.photo_frame_9_2, R.drawable.photo_frame_9_3
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_9_1, R.drawable.photo_frame_mask_9_2, R.drawable.photo_frame_mask_9_3
                };
                break;
            case 10:
                frameResIds = new int[]{
                        R.drawable.photo_frame_10_1, R.drawable.photo_frame_10_2, R.drawable.photo_frame_10_3
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_10_1, R.drawable.photo_frame_mask_10_2, R.drawable.photo_frame_mask_10_3
                };
                break;
            case 11:
                frameResIds = new int[]{
                        R.drawable.photo_frame_11_1, R.drawable.photo_frame_11_2, R.drawable.photo_frame_11_3, R.drawable.photo_frame_11_4, R.drawable.photo_frame_11_5, R.drawable.photo_frame_11_6
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_11_1, R.drawable.photo_frame_mask_11_2, R.drawable.photo_frame_mask_11_3, R.drawable.photo_frame_mask_11_4, R.drawable.photo_frame_mask_11_5, R.drawable.photo_frame_mask_11_6
                };
                break;
            // Three frames against seven masks: only theme 0 to 2 indexes both arrays, and a
            // larger theme throws inside the try below, where it is only logged.
            case 12:
                frameResIds = new int[]{
                        R.drawable.photo_frame_12_1,
                        R.drawable.photo_frame_13_1,
                        R.drawable.photo_frame_14_1,
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_12_1, R.drawable.photo_frame_mask_12_2, R.drawable.photo_frame_mask_12_3, R.drawable.photo_frame_mask_12_4,
                        R.drawable.photo_frame_mask_13_1, R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2
                };
                break;
            case 13:
                frameResIds = new int[]{
                        R.drawable.photo_frame_13_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_13_1
                };
                break;
            case 14:
                frameResIds = new int[]{
                        R.drawable.photo_frame_14_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_14_1, R.drawable.photo_frame_mask_14_2
                };
                break;
            case 15:
                frameResIds = new int[]{
                        R.drawable.photo_frame_15_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_15_1
                };
                break;
            // Frames 16, 22 and 23 reuse photo_frame_15_1 and differ only in their mask; frame
            // 23's pair is the same as frame 15's.
            case 16:
                frameResIds = new int[]{
                        R.drawable.photo_frame_15_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_16_1
                };
                break;
            // Four frames against ten masks, so only theme 0 to 3 indexes both arrays.
            case 17:
                frameResIds = new int[]{
                        R.drawable.photo_frame_17_1, R.drawable.photo_frame_18_1, R.drawable.photo_frame_19_1, R.drawable.photo_frame_20_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1, R.drawable.photo_frame_mask_17_1,
                        R.drawable.photo_frame_mask_18_1, R.drawable.photo_frame_mask_18_2, R.drawable.photo_frame_mask_19_1,
                        R.drawable.photo_frame_mask_19_2, R.drawable.photo_frame_mask_20_1, R.drawable.photo_frame_mask_20_1,
                        R.drawable.photo_frame_mask_20_1

                };
                break;
            case 18:
                frameResIds = new int[]{
                        R.drawable.photo_frame_18_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_18_1, R.drawable.photo_frame_mask_18_2
                };
                break;
            case 19:
                frameResIds = new int[]{
                        R.drawable.photo_frame_19_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_19_1, R.drawable.photo_frame_mask_19_2
                };
                break;
            case 20:
                frameResIds = new int[]{
                        R.drawable.photo_frame_20_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_20_1
                };
                break;
            // Four frames against eight masks with mask_21_1 repeated; themes 0 to 3 index both,
            // the same four values that choose frame 21's background further down.
            case 21:
                frameResIds = new int[]{
                        R.drawable.photo_frame_21_1, R.drawable.photo_frame_21_2, R.drawable.photo_frame_21_3, R.drawable.photo_frame_21_4
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_2, R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_3,
                        R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_4, R.drawable.photo_frame_mask_21_1, R.drawable.photo_frame_mask_21_5,
                };
                break;
            case 22:
                frameResIds = new int[]{
                        R.drawable.photo_frame_15_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_22_1
                };
                break;
            case 23:
                frameResIds = new int[]{
                        R.drawable.photo_frame_15_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_15_1
                };
                break;
            case 24:
                frameResIds = new int[]{
                        R.drawable.photo_frame_24_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_24_1
                };
                break;
            case 25:
                frameResIds = new int[]{
                        R.drawable.photo_frame_25_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_25_1, R.drawable.photo_frame_mask_25_2
                };
                break;
            case 26:
                frameResIds = new int[]{
                        R.drawable.photo_frame_26_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_26_1, R.drawable.photo_frame_mask_26_2, R.drawable.photo_frame_mask_26_3
                };
                break;
            case 27:
                frameResIds = new int[]{
                        R.drawable.photo_frame_27_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_27_1
                };
                break;
            case 28:
                frameResIds = new int[]{
                        R.drawable.photo_frame_28_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_28_1
                };
                break;
            case 29:
                frameResIds = new int[]{
                        R.drawable.photo_frame_29_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_29_1
                };
                break;
            case 30:
                frameResIds = new int[]{
                        R.drawable.photo_frame_30_1
                };
                maskResIds = new int[]{
                        R.drawable.photo_frame_mask_30_1
                };
                break;
            default:
                // Any id outside 1 to 30, including 0 and negatives, ends here.
                ApiCompat2.throwIllegalState(StringUtils.concatValue(frameId, "Unexpected value: "));
                // Makes the branch end for the compiler so both arrays count as assigned below; if
                // this line runs, it raises a NullPointerException.
                throw null;
        }

        // The stored path "photo_path_def" means the photo comes from the shared selected path. If
        // that path still holds its own default marker, or its photo cannot be loaded, the photo
        // comes from defaultFramesMain[frameId - 1], so frame 1 reads element 0.
        if (TextUtils.equals(photoPath, "photo_path_def")) {
            photoBitmap = PhotoSettings.SELECTED_PHOTO_PATH_KEY.equals("selected_photo_path_def") ? null : FramePhotoView.loadBitmapFromUri(context, PhotoSettings.SELECTED_PHOTO_PATH_KEY);
            if (photoBitmap == null) {
                // Frame 1 reads DEFAULT_IMAGES[0], so frameId must be at least 1 and no larger
                // than that array.
                photoBitmap = BitmapFactory.decodeResource(context.getResources(), FramePhotoView.DEFAULT_IMAGES[this.frameId - 1]);
            }

            // Below Android Q nothing is assigned in this branch, so frameBitmap stays null and
            // iv_photo gets no bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // An exception here or in the steps below, such as a theme past either array
                    // or too few rects in composeFrame, skips the rest and is only logged;
                    // frameBitmap keeps what it held before the failing step.
                    this.frameBitmap = composeFrame(photoBitmap, frameResIds[theme], maskResIds[theme]);
                    // For ids 1 to 16 and 23 the composed bitmap is replaced by the photo itself
                    // rounded by dp_22; id 22 uses dp_75, id 24 uses dp_0 followed by a resize,
                    // and the other ids keep the composeFrame output.
                    if (this.frameId <= 16 || this.frameId == 23) {
                        this.frameBitmap = BitmapScaler.roundCorners(R.dimen.dp_22, context, photoBitmap);
                    }
                    if (this.frameId == 22) {
                        this.frameBitmap = BitmapScaler.roundCorners(R.dimen.dp_75, context, photoBitmap);
                    }
                    if (this.frameId == 24) {
                        Bitmap bb = BitmapScaler.roundCorners(R.dimen.dp_0, context, photoBitmap);
                        if (bb != null) {
                            // The width is whatever dpToPx gives for 200 and the height follows
                            // the same ratio: if that is 400 and bb is 800×600, ratio is 0.5 and
                            // the result is 400×300.
                            int desiredWidth = UiUtils.dpToPx(200f, this.context.getResources().getDisplayMetrics());
                            float ratio = (float) desiredWidth / (float) bb.getWidth();
                            int desiredHeight = (int) ((float) bb.getHeight() * ratio);
                            this.frameBitmap = Bitmap.createScaledBitmap(bb, desiredWidth, desiredHeight, true);
                        } else {
                            // If rounding yields null, the unrounded photo is shown.
                            this.frameBitmap = photoBitmap;
                        }
                    }
                } catch (Exception e) {
                    // The widget is still pushed afterwards with whatever frameBitmap holds.
                    Log.e("PhotoFrameWidget", "Error applying border to photo", e);
                }
            }
        } else {
            // Runs on every Android version; this path never uses the frame drawables or
            // composeFrame, only the loaded photo with per-id rounding.
            this.frameBitmap = LauncherHelper.loadBitmap(context, photoPath);
            // Same rounding rules as the other branch, applied to the loaded bitmap.
            if (this.frameId <= 16 || this.frameId == 23) {
                this.frameBitmap = BitmapScaler.roundCorners(R.dimen.dp_22, context, this.frameBitmap);
            }
            if (this.frameId == 22) {
                this.frameBitmap = BitmapScaler.roundCorners(R.dimen.dp_75, context, this.frameBitmap);
            }
            if (this.frameId == 24) {
                Bitmap bb = BitmapScaler.roundCorners(R.dimen.dp_0, context, this.frameBitmap);
                // When rounding yields null, frameBitmap keeps the unrounded loaded bitmap.
                if (bb != null) {
                    int desiredWidth = UiUtils.dpToPx(200f, this.context.getResources().getDisplayMetrics());
                    float ratio = (float) desiredWidth / (float) bb.getWidth();
                    int desiredHeight = (int) ((float) bb.getHeight() * ratio);
                    this.frameBitmap = Bitmap.createScaledBitmap(bb, desiredWidth, desiredHeight, true);

                }
            }
        }

        Objects.toString(this.frameBitmap);

        // Id 24 has its own layout; ids 16 to 21, 25 and 26 take the larger layout; ids 1 to 15,
        // 22, 23 and 27 to 30 take the standard one.
        if (this.frameId == 24) {
            this.views = new RemoteViews(context.getPackageName(), R.layout.frame_widget_larger_layout_24);
        } else if (this.frameId > 15 && (this.frameId != 22 && this.frameId != 23 && this.frameId != 27 && this.frameId != 28 && this.frameId != 29 && this.frameId != 30)) {
            this.views = new RemoteViews(context.getPackageName(), R.layout.frame_widget_larger_layout);
        } else {
            this.views = new RemoteViews(context.getPackageName(), R.layout.frame_widget_layout);
        }
        // A null frameBitmap is passed on as it is.
        this.views.setImageViewBitmap(R.id.iv_photo, this.frameBitmap);

        // When unset, the title, border, lamination and background values fall back to the empty
        // string.
        String title = this.prefs.getString("title", "");
        // Falls back to -1 when unset, and only reaches the view through the palette lookup below.
        int font = this.prefs.getInt("font_color", -1);
        String border = this.prefs.getString("border", "");
        String lamination = this.prefs.getString("lamination", "");
        String bg = this.prefs.getString("background", "");

        // Frames 15 and 16 get fixed backgrounds rounded by dp_18, the same radius as their
        // borders below.
        if (this.frameId == 15) {
            this.views.setImageViewBitmap(R.id.widget_bg, BitmapUtils.roundedCornerResource(context, R.drawable.frame_23_def_img, R.dimen.dp_18));
        } else if (this.frameId == 16) {
            this.views.setImageViewBitmap(R.id.widget_bg, BitmapUtils.roundedCornerResource(context, R.drawable.frame_24_def_img, R.dimen.dp_18));
        }

        // Frame 21 shows the title and a background picked by theme; a theme outside 0 to 3 leaves
        // widget_bg as the layout defines it.
        if (this.frameId == 21) {
            this.views.setTextViewText(R.id.tv_title, title);
            // Reads the same key as the theme field, so type always equals theme.
            int type = this.prefs.getInt("theme", 0);
            if (type == 0) {
                this.views.setImageViewResource(R.id.widget_bg, R.drawable.photo_frame_21_1);
            } else if (type == 1) {
                this.views.setImageViewResource(R.id.widget_bg, R.drawable.photo_frame_21_2);
            } else if (type == 2) {
                this.views.setImageViewResource(R.id.widget_bg, R.drawable.photo_frame_21_3);
            } else if (type == 3) {
                this.views.setImageViewResource(R.id.widget_bg, R.drawable.photo_frame_21_4);
            }
        }

        // Frame 22's background uses the same dp_75 radius as its photo.
        if (this.frameId == 22) {
            this.views.setImageViewBitmap(R.id.widget_bg, BitmapUtils.roundedCornerResource(context, R.drawable.frame_46_def_img, R.dimen.dp_75));
        }

        // Frame 23's title also gets a color further down, while frame 21's title keeps the
        // layout's color.
        if (this.frameId == 23) {
            this.views.setTextViewText(R.id.tv_title, title);
        }
        // Frame 24 sets its own border image here, which is why the border clearing below skips
        // it.
        if (this.frameId == 24) {
            this.views.setImageViewBitmap(R.id.widget_bg, BitmapUtils.roundedCornerResource(context, R.drawable.frame_48_def_img, R.dimen.dp_2));
            this.views.setImageViewResource(R.id.border_photo, R.drawable.photo_frame_24_1);
        }

        // Only frames 15 and 16 draw a stored border: the drawable name is the stored value with
        // "small" for 15 or "medium" for 16 appended, so a stored "x" looks up "xsmall";
        // getIdentifier returns 0 when no drawable has that name.
        if ((this.frameId == 15 || this.frameId == 16) && !border.equals("border_none")) {
            int id = -1;
            if (this.frameId == 15) {
                id = context.getResources().getIdentifier(border + "small", "drawable", context.getPackageName());
            } else {
                id = context.getResources().getIdentifier(border + "medium", "drawable", context.getPackageName());
            }
            this.views.setImageViewBitmap(R.id.border_photo, BitmapScaler.createRoundedBitmap(context, id, R.dimen.dp_18));
        } else if (this.frameId != 24) {
            // No border: the host reapplies these views to the face it shows, so the old one is cleared.
            this.views.setImageViewBitmap(R.id.border_photo, null);
        }

        // Applies to every frame: any value other than lamination_none names a drawable rounded by
        // dp_75, and lamination_none clears the view the same way the border is cleared.
        if (!lamination.equals("lamination_none")) {
            int lamId = context.getResources().getIdentifier(lamination, "drawable", context.getPackageName());
            this.views.setImageViewBitmap(R.id.lamination_photo, BitmapUtils.roundedCornerResource(context, lamId, R.dimen.dp_75));
        } else {
            this.views.setImageViewBitmap(R.id.lamination_photo, null);
        }

        // bg_def means no background and clears iv_bg; any other value names a drawable rounded by
        // dp_22.
        if (!bg.equals("bg_def")) {
            int bgId = context.getResources().getIdentifier(bg, "drawable", context.getPackageName());
            this.views.setImageViewBitmap(R.id.iv_bg, BitmapUtils.roundedCornerResource(context, bgId, R.dimen.dp_22));
        } else {
            this.views.setImageViewBitmap(R.id.iv_bg, null);
        }

        int realColor;
        // A palette result of -1 becomes -16777216, opaque black in ARGB; otherwise
        // getPaletteColor is called a second time for the kept value.
        if (LauncherHelper.getPaletteColor(font) == -1) {
            realColor = -16777216;
        } else {
            realColor = LauncherHelper.getPaletteColor(font);
        }

        // Only frame 23 applies the color.
        if (this.frameId == 23) {
            this.views.setTextColor(R.id.tv_title, realColor);
        }

        // The editor's class opens it (the action names no activity of this app). CATEGORY is
        // rebuilt as "Frame" plus the id, which is the same format the constructor parses.
        Intent clickIntent = new Intent(context, com.collection.widgetbox.edit.EditActivity.class);
        IntentUtils.putIndexedExtra("Update_action_", appWidgetId, clickIntent, "need_update_widget_id", appWidgetId);
        clickIntent.putExtra("widget_name", "Frame");
        // Empty string when this widget has no stored size.
        clickIntent.putExtra("widget_size", this.prefs.getString("widget_size", ""));
        clickIntent.putExtra("CATEGORY", "Frame" + frameId);

        // With FLAG_UPDATE_CURRENT, a matching existing PendingIntent stays the same but takes
        // these new extras, and FLAG_IMMUTABLE stops whoever fires it from changing them.
        this.views.setOnClickPendingIntent(
                R.id.rl_bg,
                PendingIntent.getActivity(
                        context, 0, clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        );

        // Sends the finished views for this widget id, and this is the last step of the
        // constructor.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, this.views);
    }

    /**
     * Returns a bitmap the size of the mask's third rect, holding the photo stretched over the
     * first rect, cut by the mask, with the frame drawn on top; getFrameRects must return at least
     * three rects because index 2 is read, and fewer throws ArrayIndexOutOfBoundsException, which
     * the constructor's try catches.
     */
    public final Bitmap composeFrame(Bitmap photo, int frameResId, int maskResId) {
        Context _context = this.context;

        Bitmap frameCorrect = BitmapFactory.decodeResource(_context.getResources(), frameResId);

        Bitmap mask = BitmapFactory.decodeResource(_context.getResources(), maskResId);
        // Only the punched copy is searched for rects; the original mask is what gets scaled and
        // applied.
        Bitmap punchedMask = UiUtils.punchOutMask(mask);

        IconBoundsHelper ibh = IconBoundsHelper.getInstance(_context);
        Rect[] rects = ibh.getFrameRects(punchedMask);
        // rects[0] is where the photo goes and rects[2] sets the output size; rects[1] is not
        // read.
        Rect firstRect = rects[0];
        Rect secondRect = rects[2];

        // For a 200×100 rect and a 400×400 photo, the scales are 0.5 and 0.25, and after the 1.02
        // factor below the photo becomes about 204×102.
        float widthScale = 1.0f * firstRect.width() / photo.getWidth();
        float heightScale = 1.0f * firstRect.height() / photo.getHeight();

        Matrix photoMatrix = new Matrix();
        // The 1.02 factor makes the photo about 2% larger than the rect on each axis.
        photoMatrix.postScale(1.02f * widthScale, 1.02f * heightScale);

        Bitmap newPhoto = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), photoMatrix, true);
        // The photo goes in at rects[0]'s left and top, and anything past the canvas edge is cut
        // off.
        Bitmap finalBitmap = Bitmap.createBitmap(secondRect.width(), secondRect.height(), Bitmap.Config.ARGB_8888);

        Canvas tempCanvas = new Canvas(finalBitmap);
        tempCanvas.drawBitmap(newPhoto, firstRect.left, firstRect.top, null);

        Matrix maskMatrix = new Matrix();
        // Both axes use the width ratio, so the mask keeps its aspect ratio: a 600-pixel-wide mask
        // for a 300-pixel rect scales by 0.5 each way, and its height follows.
        maskMatrix.postScale(1.0f * secondRect.width() / mask.getWidth(), 1.0f * secondRect.width() / mask.getWidth());

        // The source height comes from punchedMask while the pixels come from mask.
        Bitmap newMask = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), punchedMask.getHeight(), maskMatrix, true);

        Rect maskRect = new Rect(0, 0, newMask.getWidth(), newMask.getHeight());

        // The size of this result sets the size of the final canvas.
        Bitmap croppedBitmap = CropPhotoActivity.maskBitmap(finalBitmap, newMask, maskRect);

        Bitmap finalFinalBitmap = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Matrix frameMatrix = new Matrix();
        // The frame is scaled by the same width rule as the mask, so a frame and mask of equal
        // source width come out the same width.
        frameMatrix.postScale(1.0f * secondRect.width() / frameCorrect.getWidth(), 1.0f * secondRect.width() / frameCorrect.getWidth());

        Bitmap newCorrect = Bitmap.createBitmap(frameCorrect, 0, 0, frameCorrect.getWidth(), frameCorrect.getHeight(), frameMatrix, true);

        Canvas resultCanvas = new Canvas(finalFinalBitmap);
        resultCanvas.drawBitmap(croppedBitmap, new Matrix(), null);
        // Drawn second and with no paint, so the frame is composited over the masked photo
        // wherever the frame is not transparent.
        resultCanvas.drawBitmap(newCorrect, new Matrix(), null);

        return finalFinalBitmap;
    }
}
