/*
 * Offers a wallpaper picker item backed by a content Uri. It is always selectable and can always
 * be applied. A click disables the set button and gives the activity a UriBitmapSource for the
 * Uri, with a MultiTaskRunnable2 of kind 12 as the last argument. Saving runs the crop through
 * SavedWallpaperSaver.
 */
package unnamed;

import android.net.Uri;

import com.android.wallpaperpicker.WallpaperPickerActivity;

public final class WallpaperUriItem extends WallpaperPreviewItem {
   public final Uri uri;

   public WallpaperUriItem(Uri uri) {
      super(null);
      this.uri = uri;
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }

   @Override
   public final boolean canApply() {
      return true;
   }

   @Override
   public final void onClick(WallpaperPickerActivity activity) {
      // The button is disabled before the source starts loading.
      activity.setWallpaperButtonEnabled(false);
      UriBitmapSource source = new UriBitmapSource(activity, this.uri);
      activity.setWallpaperSource(source, true, false, null, new MultiTaskRunnable2(this, 12, source, activity));
   }

   @Override
   public final void onSave(WallpaperPickerActivity activity) {
      SavedWallpaperSaver handler = new SavedWallpaperSaver(activity);
      // The crop view holds this uri's image since onClick; its crop is set as the wallpaper.
      activity.cropImageAndSetWallpaper(activity.cropView.getTileSource(), activity.cropView.getCrop(), handler);
   }
}
