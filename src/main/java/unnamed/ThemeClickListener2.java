/*
 * One click listener class serves many screens. kind is fixed at construction and picks how target
 * is cast and which action runs. index is the clicked position or slot handed to that action.
 * Actions include: setting the icon shape on a theme background; passing an icon editor item to
 * its listener; moving the selection in two single-choice adapters; storing a drawer sort order;
 * counting up the number shown in a TextView; opening an app-choice dialog for a folder widget or
 * a shortcut view; and picking or cropping a local wallpaper. A target of the wrong type for its
 * kind throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Background;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.WallpaperTabActivity;
import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;
import com.r.prime.PrimeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 8 each have their own branch, and any other value
     * takes the wallpaper branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Position in the target's list or array. The branches use it without range checks, so it must
     * be valid for that list.
     */
    public final int index;

    public ThemeClickListener2(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            default: {
                // The target is a MultiTypeAdapter whose owner is the WallpaperLocalView. Position
                // 0 is the picker entry, and later positions are saved wallpapers.
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView)((MultiTypeAdapter)target).getOwner();
                Activity activity = wallpaperLocalView.activity;
                if (index == 0) {
                    // The activity's photo picker; its PickedWallpaperCallback keeps the picked
                    // image among the local wallpapers and lists it. With no activity, the click
                    // does nothing.
                    if (activity instanceof WallpaperTabActivity) {
                        ((WallpaperTabActivity) activity).pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                    }
                    return;
                }
                // Positions after 0 read wallpaperPaths[index - 1], because the picker entry takes
                // position 0.
                Intent intent = new Intent(activity, WallpaperCropperActivity.class);
                // The full image path is derived from the thumbnail path: every "thumb/" is
                // removed and every ".png" becomes ".jpg". For example, wall/thumb/sky.png becomes
                // wall/sky.jpg.
                String path = ((String)wallpaperLocalView.wallpaperPaths.get(index - 1)).replace("thumb/", "").replace(".png", ".jpg");
                intent.setData(Uri.fromFile(new File(path)));
                // The cropper is started from the view's activity for a result, with request code
                // 1 and the file Uri as its data.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 8: {
                TextView[] textViewArray = (TextView[])target;
                // The text must be a plain int, or Integer.parseInt throws NumberFormatException.
                // For example, "4" becomes "5".
                int count = Integer.parseInt(textViewArray[index].getText().toString());
                TextView textView = textViewArray[index];
                textView.setText(String.valueOf(count + 1));
                return;
            }
            case 7: {
                SuperFolderWidget2 superFolderWidget2 = (SuperFolderWidget2)target;
                // The choices come from the shared static IconInfo2.pendingIcons list. When it is
                // empty, a toast is shown and no dialog opens.
                ArrayList pendingIcons = IconInfo2.pendingIcons;
                Context context = superFolderWidget2.context;
                if (pendingIcons.isEmpty()) {
                    Toast.makeText(context, "No useful app", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDialog simpleDialog = new SimpleDialog(context);
                simpleDialog.setTitle("SELECT APP");
                ArrayList drawables = new ArrayList();
                ArrayList labels = new ArrayList();
                // drawables and labels are filled in the same order, so dialog row i stands for
                // pendingIcons entry i.
                Iterator iterator = pendingIcons.iterator();
                while (iterator.hasNext()) {
                    IconInfo2 iconInfo2 = (IconInfo2)iterator.next();
                    Bitmap icon = iconInfo2.icon;
                    // Icons are scaled to a square of the dp_30 size only when they differ from
                    // it. For example, if dp_30 resolves to 90 px, a 192×192 icon is scaled to
                    // 90×90 with filtering, while a 90×90 icon is used as is.
                    int size = (int)context.getResources().getDimension(R.dimen.dp_30);
                    if (icon.getWidth() != size || icon.getHeight() != size) {
                        icon = Bitmap.createScaledBitmap(icon, size, size, true);
                    }
                    // roundCorners receives the dp_8 dimension id, not a pixel value, along with
                    // the context.
                    Bitmap rounded = BitmapUtils4.roundCorners(R.dimen.dp_8, context, icon);
                    drawables.add(new BitmapDrawable(context.getResources(), rounded));
                    labels.add(iconInfo2.label);
                }
                // This branch uses adapter type 2 and handler role 3. The handler is built with
                // this listener's index and the widget.
                AppChoiceAdapter appChoiceAdapter = new AppChoiceAdapter(2, context, drawables, labels);
                AppChoiceClickHandler itemClickHandler = new AppChoiceClickHandler(index, 3, superFolderWidget2);
                simpleDialog.setAdapter(appChoiceAdapter, itemClickHandler);
                // The Cancel button has no listener of its own.
                simpleDialog.setNegativeButton("Cancel", null);
                simpleDialog.show();
                return;
            }
            case 6: {
                LauncherShortcutView launcherShortcutView = (LauncherShortcutView)target;
                ArrayList pendingIcons = IconInfo2.pendingIcons;
                if (pendingIcons.isEmpty()) {
                    // The context here is the static LauncherShortcutView.context field, not the
                    // clicked view's context.
                    Toast.makeText(LauncherShortcutView.context, "No useful app", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDialog simpleDialog = new SimpleDialog(LauncherShortcutView.context);
                simpleDialog.setTitle("SELECT APP");
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                Iterator iterator = pendingIcons.iterator();
                while (iterator.hasNext()) {
                    IconInfo2 iconInfo2 = (IconInfo2)iterator.next();
                    // Each icon is wrapped in a ClippedBitmapDrawable whose shape rounds every
                    // corner by dp_12, resolved through the view's own context. Unlike kind 7, the
                    // bitmap is not scaled here.
                    ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(launcherShortcutView.getContext().getResources().getDimension(R.dimen.dp_12)).build();
                    ClippedBitmapDrawable roundedIconDrawable = new ClippedBitmapDrawable(shapeAppearanceModel);
                    roundedIconDrawable.bitmap = iconInfo2.icon;
                    arrayList.add(roundedIconDrawable);
                    arrayList3.add(iconInfo2.label);
                }
                // Adapter type 1 and handler role 2, compared with 2 and 3 in kind 7. The handler
                // again gets this listener's index.
                AppChoiceAdapter appChoiceAdapter = new AppChoiceAdapter(1, LauncherShortcutView.context, arrayList, arrayList3);
                AppChoiceClickHandler itemClickHandler = new AppChoiceClickHandler(index, 2, launcherShortcutView);
                simpleDialog.setAdapter(appChoiceAdapter, itemClickHandler);
                simpleDialog.setNegativeButton("Cancel", null);
                simpleDialog.show();
                return;
            }
            case 5: {
                QuoteAdapter quoteAdapter = (QuoteAdapter)target;
                // The old position is saved before selectedPosition changes, so both rows can be
                // refreshed afterwards.
                int previousPosition = quoteAdapter.selectedPosition;
                quoteAdapter.selectedPosition = index;
                // The adapter's radioButton field is unchecked before the listener runs.
                quoteAdapter.radioButton.setChecked(false);
                quoteAdapter.listener.invoke(index);
                // Both the old and the new row are notified. selectedPosition is already updated,
                // so rebinding sees the new selection. Clicking the selected row again notifies
                // the same row twice.
                quoteAdapter.notifyItemChanged(previousPosition);
                quoteAdapter.notifyItemChanged(quoteAdapter.selectedPosition);
                return;
            }
            case 4: {
                SelectionAdapter selectionAdapter = (SelectionAdapter)target;
                int previousPosition = selectionAdapter.selectedPosition;
                // Same selection update as kind 5, but without the radio button step.
                selectionAdapter.selectedPosition = index;
                ((LambdaDispatcher2)selectionAdapter.listener).invoke(index);
                selectionAdapter.notifyItemChanged(previousPosition);
                selectionAdapter.notifyItemChanged(selectionAdapter.selectedPosition);
                return;
            }
            case 3: {
                DrawerSortingActivity drawerSortingActivity = (DrawerSortingActivity)((DrawerListAdapter)target).source;
                // Position 3 does not set a sort type. It opens DraggableGridViewPagerTestActivity
                // with request code 301 when ActivityUtil.isPremium or
                // Utilities.enableHardwareIcon holds, and PrimeActivity otherwise.
                if (index == 3) {
                    if (ActivityUtil.isPremium(drawerSortingActivity) || Utilities.enableHardwareIcon) {
                        Intent intent = new Intent(drawerSortingActivity, DraggableGridViewPagerTestActivity.class);
                        drawerSortingActivity.startActivityForResult(intent, 301);
                        return;
                    }
                    PrimeActivity.launch(drawerSortingActivity);
                    return;
                }
                // Any other position stores sortOrder[index] as the second apps sort type and then
                // finishes the activity, so sortOrder needs an entry at that index.
                LauncherPrefs.setAppsSortTypeSecond(drawerSortingActivity.sortOrder[index], drawerSortingActivity);
                drawerSortingActivity.finish();
                return;
            }
            case 2: {
                DecorationAdapter2 decorationAdapter2 = (DecorationAdapter2)target;
                // The position is boxed to an Integer and passed to onItemLongClick.
                decorationAdapter2.onItemLongClick.invoke((Integer)index);
                return;
            }
            case 1: {
                IconEditorFragment iconEditorFragment = (IconEditorFragment)target;
                ResultCallback3 listener = iconEditorFragment.listener;
                // With no listener set, the click does nothing. Otherwise the item at index must
                // be non-null, since getClass() throws on null, and must be a NameCount.
                if (listener != null) {
                    Object item = iconEditorFragment.items.get(index);
                    item.getClass();
                    listener.onResult((NameCount)item);
                    return;
                }
                return;
            }
            case 0: 
        }
        // Kind 0 falls out of the switch to here. The shape at index in the fragment's shapes list
        // is turned into its name and stored on the background.
        ThemeFragment2 themeFragment2 = (ThemeFragment2)target;
        Background background = themeFragment2.getBackground();
        IconShape iconShape = (IconShape)themeFragment2.shapes.get(index);
        // null and NONE give "none". ROUND_SQUARE and ROUNDED_SQUARE both give "round_square". Any
        // shape not named in the chain gives "customize". For example, CIRCLE gives "circle".
        String shape = iconShape != null && iconShape != IconShape.NONE
                ? iconShape == IconShape.SQUARE ? "square"
                : iconShape == IconShape.SQUARE_SMALL_CORNER ? "square_small_corner"
                : iconShape == IconShape.CIRCLE ? "circle"
                : iconShape == IconShape.SQUIRCLE ? "squircle"
                : iconShape != IconShape.ROUND_SQUARE && iconShape != IconShape.ROUNDED_SQUARE
                ? iconShape == IconShape.TEARDROP ? "teardrop"
                : iconShape == IconShape.HEXAGON ? "hexagon"
                : iconShape == IconShape.AMBER ? "amber"
                : iconShape == IconShape.STAMP ? "stamp"
                : iconShape == IconShape.OCTAGON ? "octagon"
                : iconShape == IconShape.LEMON ? "lemon"
                : iconShape == IconShape.HIVE ? "hive"
                : iconShape == IconShape.ROUND_PENTAGON ? "round_pentagon"
                : iconShape == IconShape.ROUND_RECTANGLE ? "round_rectangle"
                : iconShape == IconShape.HEART ? "heart"
                : iconShape == IconShape.STAR ? "star"
                : iconShape == IconShape.SHAPE1 ? "shape1"
                : iconShape == IconShape.SHAPE2 ? "shape2"
                : iconShape == IconShape.SHAPE3 ? "shape3"
                : iconShape == IconShape.SHAPE4 ? "shape4"
                : iconShape == IconShape.SHAPE5 ? "shape5"
                : iconShape == IconShape.SHAPE6 ? "shape6"
                : iconShape == IconShape.SHAPE7 ? "shape7"
                : iconShape == IconShape.SHAPE8 ? "shape8"
                : iconShape == IconShape.SHAPE9 ? "shape9"
                : iconShape == IconShape.SHAPE10 ? "shape10"
                : iconShape == IconShape.SHAPE11 ? "shape11"
                : iconShape == IconShape.SHAPE12 ? "shape12"
                : iconShape == IconShape.SHAPE13 ? "shape13"
                : iconShape == IconShape.SHAPE14 ? "shape14"
                : iconShape == IconShape.SHAPE15 ? "shape15"
                : iconShape == IconShape.BUTTERFLY ? "butterfly"
                : iconShape == IconShape.CLOUD ? "cloud"
                : iconShape == IconShape.FIRE ? "fire"
                : iconShape == IconShape.FRIED_EGG ? "fried_egg"
                : iconShape == IconShape.MILK ? "milk"
                : iconShape == IconShape.MANGO ? "mango"
                : iconShape == IconShape.SUGAR ? "sugar"
                : iconShape == IconShape.TOAST ? "toast"
                : iconShape == IconShape.STAR_12 ? "star_12"
                : iconShape == IconShape.FOUR_LEAF ? "four_leaf"
                : iconShape == IconShape.FLOWER_1 ? "flower_1"
                : iconShape == IconShape.FLOWER_2 ? "flower_2"
                : iconShape == IconShape.FLOWER_3 ? "flower_3"
                : iconShape == IconShape.FLOWER_4 ? "flower_4"
                : iconShape == IconShape.FLOWER_5 ? "flower_5"
                : iconShape == IconShape.FLOWER_6 ? "flower_6"
                : iconShape == IconShape.FLOWER_7 ? "flower_7"
                : iconShape == IconShape.FLOWER_8 ? "flower_8"
                : iconShape == IconShape.FLOWER_9 ? "flower_9"
                : iconShape == IconShape.FLOWER_10 ? "flower_10"
                : iconShape == IconShape.FLOWER_11 ? "flower_11"
                : iconShape == IconShape.FLOWER_12 ? "flower_12"
                : iconShape == IconShape.APPLE ? "apple" : "customize"
                : "round_square"
                : "none";
        background.setShape(shape);
        // requireContext throws IllegalStateException when the fragment is not attached.
        // getClass() then rejects null before the refresh.
        Context context = themeFragment2.requireContext();
        context.getClass();
        com.galnerel.edit.studio.MainActivity.refresh(context);
        return;
    }
}
