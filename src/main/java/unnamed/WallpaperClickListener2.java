/*
 * One click listener class serves several wallpaper picker buttons, and the action code fixed at
 * construction picks what onClick does. Code 0 opens a colour picker for a solid wallpaper colour,
 * 1 saves the selected tile, and 2 shows an info dialog about the current wallpaper file. Codes 3
 * and 4 close the image picker panel, 5 switches between the wallpaper list and the album or
 * picker views, and any other code opens the store's wallpaper tab by intent. Every branch reads
 * and changes fields of the given activity, so pickerShown and albumShown must match which views
 * are showing.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.r.launcher.cool.R;

import java.io.File;
import java.text.SimpleDateFormat;

public final class WallpaperClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch of onClick: codes 0 to 5 have their own cases, and any other value opens
     * the store tab.
     */
    public final int action;
    public final WallpaperPickerActivity activity;

    public WallpaperClickListener2(WallpaperPickerActivity activity_, int action) {
        this.action = action;
        this.activity = activity_;
    }

    @Override
    public final void onClick(View v) {
        int currentAction = this.action;
        WallpaperPickerActivity wallpaperPickerActivity = this.activity;
        switch(currentAction) {
            case 0: {
                // A preference built in code only so that its colour dialog can be shown.
                ColorPickerPreference preference = new ColorPickerPreference(wallpaperPickerActivity);
                preference.setKey("pref_desktop_kk_color_wallpaper");
                // Created in code, outside any preference screen, so nothing is persisted under the
                // key; the change listener stores the colour. No transparency slider.
                preference.alphaSliderEnabled = false;
                // The initial colour is the stored one, or -1 (opaque white as an ARGB int) when
                // nothing is saved.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(wallpaperPickerActivity.getApplicationContext());
                int defaultColor = -1;
                preference.setColor(prefs.getInt("pref_desktop_kk_color_wallpaper", defaultColor));
                preference.showDialog();
                // The change listener is attached after the dialog is shown.
                preference.setOnPreferenceChangeListener(new PreferenceColorListener(2, wallpaperPickerActivity));
                return;
            }

            case 1: {
                // Acts only when a tile is selected and the crop view has a tile source; otherwise
                // the click does nothing.
                if(wallpaperPickerActivity.selectedTile != null && wallpaperPickerActivity.cropView.getTileSource() != null) {
                    // Hides the set button, and the extra button when present, then calls onSave
                    // on the selected tile's tag, which must be a WallpaperItemBase.
                    wallpaperPickerActivity.setWallpaperButton.setVisibility(View.GONE);
                    if(wallpaperPickerActivity.extraButton != null) {
                        wallpaperPickerActivity.extraButton.setVisibility(View.GONE);
                    }

                    ((WallpaperItemBase)wallpaperPickerActivity.selectedTile.getTag()).onSave(wallpaperPickerActivity);
                    return;
                }

                return;
            }

            case 2: {
                int pickerMode = WallpaperPickerActivity.M;
                // The dialog is themed by DialogThemeHelper, and the info layout is inflated
                // through the builder.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(wallpaperPickerActivity, DialogThemeHelper.getDialogTheme(wallpaperPickerActivity));
                View dialogView = CommonUtils.inflateLayout(builder, R.layout.wallpaper_picker_info_dialog, null);
                TextView titleView = (TextView) dialogView.findViewById(R.id.info_pic_title);
                TextView timeView = (TextView) dialogView.findViewById(R.id.info_pic_time);
                TextView widthView = (TextView) dialogView.findViewById(R.id.info_pic_width);
                TextView heightView = (TextView) dialogView.findViewById(R.id.info_pic_height);
                TextView sizeView = (TextView) dialogView.findViewById(R.id.info_pic_size);
                TextView pathView = (TextView) dialogView.findViewById(R.id.info_pic_path);
                File file = wallpaperPickerActivity.wallpaperFile;
                // With a file, its name, time and size are cached on the activity and shown;
                // without one, every field reads "null".
                if(file != null) {
                    wallpaperPickerActivity.fileName = file.getName();
                    // The last-modified time is formatted as year-month-day with 24-hour time in
                    // the default locale.
                    wallpaperPickerActivity.fileTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(wallpaperPickerActivity.wallpaperFile.lastModified()));
                    try {
                        // Size in whole KB by integer division; e.g. 1536000 bytes gives 1500.
                        wallpaperPickerActivity.fileSizeKb = String.valueOf(wallpaperPickerActivity.wallpaperFile.length() / 1024L);
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }

                    // decode only the bounds to read the image size
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(wallpaperPickerActivity.wallpaperFile.getAbsolutePath(), options);
                    // These stay -1 if the file cannot be decoded.
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    titleView.setText(wallpaperPickerActivity.fileName);
                    timeView.setText(wallpaperPickerActivity.fileTime);
                    widthView.setText("" + outWidth);
                    heightView.setText("" + outHeight);
                    sizeView.setText(wallpaperPickerActivity.fileSizeKb + "kb");
                    pathView.setText(wallpaperPickerActivity.wallpaperFile.getPath());
                }
                else {
                    titleView.setText("null");
                    timeView.setText("null");
                    widthView.setText("null");
                    heightView.setText("null");
                    sizeView.setText("null");
                    pathView.setText("null");
                }

                builder.setTitle(R.string.info_title);
                builder.setView(dialogView);
                builder.setPositiveButton("OK", new DialogButtonListener(3));
                // The dialog is shown only when a file exists; otherwise a short toast appears
                // instead.
                if(wallpaperPickerActivity.wallpaperFile != null) {
                    builder.show();
                    Drawable drawable = builder.getBackground();
                    // After show, the dialog's Material background gets 24 dp corners converted
                    // with the system density; e.g. a density of 2.75 gives 66 px.
                    if(drawable instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) drawable).setCornerSize(((int) (24.0F * Resources.getSystem().getDisplayMetrics().density)));
                    }
                }
                else {
                    Toast.makeText(wallpaperPickerActivity, wallpaperPickerActivity.getString(R.string.info_pic_null).toString(), Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 3: {
                // Only when the picker is open: hides its list and header, scrolls back to the
                // top, removes the view that case 5 inserted at index 0, restores the wallpaper
                // list and footer, and clears pickerShown.
                if(wallpaperPickerActivity.pickerShown) {
                    wallpaperPickerActivity.pickerList.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerHeader.setVisibility(View.GONE);
                    wallpaperPickerActivity.scrollContainer.scrollTo(0, 0);
                    wallpaperPickerActivity.activityFrame.removeViewAt(0);
                    wallpaperPickerActivity.wallpaperList.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.wallpaperFooter.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerFooter.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerBackButton.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerShown = false;
                }

                return;
            }

            case 4: {
                // Works like case 3, but restores the wallpaper header instead of the wallpaper
                // footer.
                if(wallpaperPickerActivity.pickerShown) {
                    wallpaperPickerActivity.pickerList.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerHeader.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerFooter.setVisibility(View.GONE);
                    wallpaperPickerActivity.scrollContainer.scrollTo(0, 0);
                    wallpaperPickerActivity.activityFrame.removeViewAt(0);
                    wallpaperPickerActivity.wallpaperList.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.wallpaperHeader.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerBackButton.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerShown = false;
                }

                return;
            }

            case 5: {
                // With the album open, this hides the picker views and the album list, restores
                // the wallpaper list and header, and clears albumShown. It leaves the frame's
                // children and pickerShown as they are.
                if(wallpaperPickerActivity.albumShown) {
                    wallpaperPickerActivity.pickerList.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerHeader.setVisibility(View.GONE);
                    wallpaperPickerActivity.pickerFooter.setVisibility(View.GONE);
                    wallpaperPickerActivity.albumList.setVisibility(View.GONE);
                    wallpaperPickerActivity.scrollContainer.scrollTo(0, 0);
                    wallpaperPickerActivity.wallpaperList.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.wallpaperHeader.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerBackButton.setVisibility(View.GONE);
                    wallpaperPickerActivity.albumShown = false;
                }
                else {
                    // Otherwise hides the wallpaper views, inserts a new image picker item view at
                    // index 0 of the frame, shows the picker views and back button, and sets
                    // pickerShown so that cases 3 and 4 can undo it.
                    wallpaperPickerActivity.wallpaperList.setVisibility(View.GONE);
                    wallpaperPickerActivity.wallpaperHeader.setVisibility(View.GONE);
                    wallpaperPickerActivity.wallpaperFooter.setVisibility(View.GONE);
                    ViewGroup frame = wallpaperPickerActivity.activityFrame;
                    frame.addView(wallpaperPickerActivity.createItemView(frame, new ImagePickerItem(), false), 0);
                    wallpaperPickerActivity.pickerList.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerHeader.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerFooter.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerBackButton.setVisibility(View.VISIBLE);
                    wallpaperPickerActivity.pickerShown = true;
                }

                return;
            }

            default: {
                // An implicit intent with the store action, limited to this app's own package and
                // asking for the wallpaper tab.
                Intent intent = new Intent("Theme_Store_ACTION");
                intent.setPackage(wallpaperPickerActivity.getPackageName());
                intent.putExtra("EXTRA_TAB_STRING", "WALLPAPER");
                // A failed start, such as no matching activity, is only logged.
                try {
                    wallpaperPickerActivity.startActivity(intent);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }
}
