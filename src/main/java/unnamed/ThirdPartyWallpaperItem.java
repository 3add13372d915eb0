/*
 * Wallpaper picker tile for a resolved third-party activity. createView inflates the tile, labels
 * it with the activity's label and places its icon above the text, scaled to a square of
 * thumbnailSize pixels. onClick launches that exact activity with a set-wallpaper intent carrying
 * the picker's current wallpaper offset.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.r.launcher.cool.R;

public final class ThirdPartyWallpaperItem extends WallpaperItemBase {
    public final ResolveInfo resolveInfo;
    public final int thumbnailSize;

    public ThirdPartyWallpaperItem(ResolveInfo resolveInfo, int thumbnailSize) {
        this.resolveInfo = resolveInfo;
        this.thumbnailSize = thumbnailSize;
    }

    @Override
    public final View createView(WallpaperPickerActivity activity, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the container only supplies layout params; the view
        // is kept in the inherited view field as well as returned.
        this.view = inflater.inflate(R.layout.wallpaper_picker_third_party_item, container, false);
        TextView textView = (TextView) this.view.findViewById(R.id.wallpaper_item_label);
        textView.setText(this.resolveInfo.loadLabel(activity.getPackageManager()));
        Drawable thirdPartyIcon = this.resolveInfo.loadIcon(activity.getPackageManager());
        // setCompoundDrawables uses the drawable's bounds as given, so they are set first, and the
        // icon is drawn as a thumbnailSize square whatever its own size.
        thirdPartyIcon.setBounds(new Rect(0, 0, this.thumbnailSize, this.thumbnailSize));
        textView.setCompoundDrawables(null, thirdPartyIcon, null, null);
        return this.view;
    }

    @Override
    public final void onClick(WallpaperPickerActivity wallpaperPickerActivity) {
        ActivityInfo activityInfo = this.resolveInfo.activityInfo;
        // Names the resolved activity by package and class, so the system does not pick a
        // different handler.
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER).setComponent(new ComponentName(activityInfo.packageName, activityInfo.name)).putExtra("com.android.launcher3.WALLPAPER_OFFSET", wallpaperPickerActivity.wallpaperOffset);
        try {
            // The result comes back to the picker under request code 6; any exception while
            // starting, such as a missing activity, only shows a short toast.
            wallpaperPickerActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            Toast.makeText(wallpaperPickerActivity, "Sorry, can not start", Toast.LENGTH_SHORT).show();
        }
    }
}
