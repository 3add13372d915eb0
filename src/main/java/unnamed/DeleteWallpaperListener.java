package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.android.colorpicker.ColorPickerLayout;
import com.collection.dalnorio.customview.EventRepeatView;
import com.welrovan.lib.theme.WallpaperLocalView;

import java.io.File;
import java.util.ArrayList;

/**
 * The positive button of several confirm dialogs; kind says which:
 * 1, the advanced colour picker's "done" (ClickDispatcher): the layout's colour becomes the
 * picker fragment's choice;
 * 3, "ok" of an event's repeat picker (ClickListener kind 9): the picked value (0 no repeat, 1
 * weekly, 2 monthly, 3 yearly) is shown on the EventRepeatView and handed to the view's
 * repeatListener (EventRepeatPresenter's SettingsSaveListener), which puts it into the edited config;
 * 5, "Delete" of a saved wallpaper (ListItemLongClickListener): the image file named by the
 * tile's tag (its file name without ".png") is deleted and the list reloaded.
 * 4, an item of a photo frame widget's options (ClickListener kind 11, R.array.frame_items; target
 * that ClickListener, extra the widget's saved EffectHelper). Guess from the frame screens, as the
 * item titles are not known: 0 picks another photo (SelectPhotoHideActivity), 1 another frame
 * (SelectRahmenActivity), 2 crops the saved photo again in its frame (NewCropPhotoActivity).
 */
public final class DeleteWallpaperListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DeleteWallpaperListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((ColorPickerDialogFragment2) target).onColorSelected(((ColorPickerLayout) extra).getColor());
                break;
            case 3:
                ((EventRepeatView) target).setRepeatEvent(((NumberPicker) extra).getValue());
                ((SettingsSaveListener) ((EventRepeatView) target).repeatListener).onRepeatPicked(((NumberPicker) extra).getValue());
                break;
            case 4: {
                RahmenWidgetView view = (RahmenWidgetView) ((ClickListener) target).target;
                EffectHelper saved = (EffectHelper) extra;
                android.content.Context context = view.getContext();
                if (which == 1) {
                    RahmenWidgetView.launchRahmenSelector(view.frameIndex, context);
                    break;
                }
                android.content.Intent intent = new android.content.Intent(context, which == 0
                        ? com.midelor.photoframe.SelectPhotoHideActivity.class : com.midelor.photoframe.NewCropPhotoActivity.class);
                intent.putExtra("widget_id", view.frameIndex);
                if (which != 0) {
                    ArrayList<android.net.Uri> photos = new ArrayList<>();
                    photos.add((android.net.Uri) saved.maskPaint);
                    intent.putParcelableArrayListExtra("is_select_images_uri", photos);
                    intent.putExtra("type_frame", (String) saved.store);
                }
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 5: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                WallpaperLocalView owner = (WallpaperLocalView) adapter.getOwner();
                Object name = ((ImageView) extra).getTag();
                for (String path : new ArrayList<>(owner.wallpaperPaths)) {
                    File file = new File(path);
                    if (file.getName().replace(".png", "").equals(name)) {
                        file.delete();
                    }
                }
                owner.refresh();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
