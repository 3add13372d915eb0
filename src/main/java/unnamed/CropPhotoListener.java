/*
 * Turns a picked image into a request to the crop screen. onUriPicked wraps the uri in a one-item
 * list and starts CropPhotoActivity with a frame name chosen by frameType, the FramePhotoView's
 * current style and the photo index. A null uri starts nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midelor.photoframe.CropPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public final class CropPhotoListener implements PickResultListener {
    /**
     * Chooses the type_frame name. Values 0, 1 and 2 have their own names, and any other value
     * uses the default branch.
     */
    public final int frameType;
    public final FramePhotoView settings;
    public final Context context;
    /**
     * Sent unchanged as the which_photo extra.
     */
    public final int photoIndex;

    /**
     * Argument order differs from field order: i becomes photoIndex and i2 becomes frameType.
     */
    public CropPhotoListener(FramePhotoView framePhotoView, Context context, int i, int i2) {
        this.frameType = i2;
        this.settings = framePhotoView;
        this.context = context;
        this.photoIndex = i;
    }

    private final void handleListA(List list) {
    }

    private final void handleListF(List list) {
    }

    private final void handleListD(List list) {
    }

    private final void handleListE(List list) {
    }

    @Override
    public final void onUriPicked(Uri uri) {
        // The four branches differ only in type_frame. frameType 0 sends Frame21, 1 sends Frame25,
        // 2 sends Frame26, and any other value, such as 3 or -1, sends Frame17.
        switch (this.frameType) {
            case 0:
                int i = photoIndex;
                FramePhotoView framePhotoView = settings;
                Context context = this.context;
                // A null uri returns without starting anything.
                if (uri != null) {
                    // The uri goes in a one-element ArrayList, which is Serializable, so putExtra
                    // stores it under is_select_images_uri as a list.
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(uri);
                    Intent intent = new Intent(context, CropPhotoActivity.class);
                    intent.putExtra("type_frame", "Frame21");
                    // style is read when the photo is picked, not when the listener is
                    // built.
                    intent.putExtra("theme_frame", framePhotoView.style);
                    intent.putExtra("which_photo", i);
                    int defaultMode = RahmenWidgetView.DEFAULT_MODE;
                    intent.putExtra("is_select_images_uri", arrayList2);

                    // The activity starts from the context given to the constructor, after all
                    // four extras are set.
                    context.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 1:
                int i2 = photoIndex;
                FramePhotoView framePhotoView2 = settings;
                Context context2 = this.context;
                if (uri != null) {
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add(uri);
                    Intent intent2 = new Intent(context2, CropPhotoActivity.class);
                    intent2.putExtra("type_frame", "Frame25");
                    intent2.putExtra("theme_frame", framePhotoView2.style);
                    intent2.putExtra("which_photo", i2);
                    int defaultMode2 = RahmenWidgetView.DEFAULT_MODE;
                    intent2.putExtra("is_select_images_uri", arrayList3);

                    context2.startActivity(intent2);
                    return;
                } else {
                    return;
                }
            case 2:
                int i3 = photoIndex;
                FramePhotoView framePhotoView3 = settings;
                Context context3 = this.context;
                if (uri != null) {
                    ArrayList arrayList4 = new ArrayList();
                    arrayList4.add(uri);
                    Intent intent3 = new Intent(context3, CropPhotoActivity.class);
                    intent3.putExtra("type_frame", "Frame26");
                    intent3.putExtra("theme_frame", framePhotoView3.style);
                    intent3.putExtra("which_photo", i3);
                    int defaultMode3 = RahmenWidgetView.DEFAULT_MODE;
                    intent3.putExtra("is_select_images_uri", arrayList4);

                    context3.startActivity(intent3);
                    return;
                } else {
                    return;
                }
            default:
                int i4 = photoIndex;
                FramePhotoView framePhotoView4 = settings;
                Context context4 = this.context;
                if (uri != null) {
                    // This branch builds its list before the intent. The extras it sends match the
                    // other branches except for the frame name.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(uri);
                    Intent intent4 = new Intent(context4, CropPhotoActivity.class);
                    intent4.putExtra("type_frame", "Frame17");
                    intent4.putExtra("theme_frame", framePhotoView4.style);
                    intent4.putExtra("which_photo", i4);
                    int defaultMode4 = RahmenWidgetView.DEFAULT_MODE;
                    intent4.putExtra("is_select_images_uri", arrayList);
                    context4.startActivity(intent4);
                    return;
                } else {
                    return;
                }

        }
    }

    @Override
    public final void onFilesPicked(List list) {
        int frameType = this.frameType;
    }
}
