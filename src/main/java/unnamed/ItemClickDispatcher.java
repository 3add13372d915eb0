/*
 * Handles item clicks for several unrelated lists, with kind choosing both how target is cast and
 * what the click does. Each case reads the tapped row by position, acts on the matching screen or
 * popup, and returns. Kind 3, and any other value without a case, falls to the default branch,
 * which launches an app from the tapped view's tag. A target of the wrong class for its kind fails
 * with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;


import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.WallpaperSetActivity;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.r.launcher.ShortcutActivity;
import com.r.launcher.TNineAppSearch;
import com.r.launcher.cool.R;
import com.r.launcher.widget.SimpleSpinner;
import com.r.wallpaper.KKLiveWallpaper;

import java.io.File;
import java.util.List;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    /**
     * Selects the case in onItemClick, and must match the class of target.
     */
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                SpinnerPopup target00 = (SpinnerPopup) target;
                AdapterView adapterView00 = (AdapterView) target00.owner;
                // Forwards the pick to the owning view's own listener, only if one is set, using
                // the adapter's id for that row.
                adapterView00.setSelection(i);
                    if (adapterView00.getOnItemClickListener() != null) {
                        adapterView00.performItemClick(view, i, ((android.widget.ListAdapter) target00.adapter).getItemId(i));
                    }
                target00.dismiss(); return;
            case 1:
                // Only the first four rows act; a click on any later row does nothing.
                if (i == 0 || i == 1 || i == 2 || i == 3) {
                    Activity target10 = (KKLiveWallpaper) target;
                    LauncherUtils3.startApp(target10, "com.r.wallpaper");
                    target10.finish();
                } return;
            case 2:
                WallpaperGridView target20 = (WallpaperGridView) target;
                // The row is read from the grid adapter's backing list, so the position must index
                // into that list.
                ImageItem imageItem = (ImageItem)((List) target20.adapter.source).get(i);
                Context context = target20.getContext();
                String url = imageItem.url;
                String name = imageItem.name;
                int mode = WallpaperSetActivity.mode;
                context.startActivity(new Intent(context, WallpaperSetActivity.class)
                .putExtra("video_url", url)
                .putExtra("video_name", name)
                .putExtra("video_position", i)); return;
            case 4:
                    ShortcutActivity target40 = (ShortcutActivity)target;
                    ShortcutIntentFactory info = (ShortcutIntentFactory)target40.shortcuts.get(i);
                    // A shortcut without an intent goes straight to the toast below.
                    if (info.shortcutIntent != null) {
                        int id = info.nameResId;
                        if (id != R.string.shortcut_search) {
                            // Non-search shortcuts return their intent with result -1, which is
                            // Activity.RESULT_OK; the voice shortcut first prepares voice search.
                            if (id == R.string.shortcut_voice) {
                                SearchHelper.prepareVoiceSearch(target40);
                            }
                            target40.setResult(-1, info.shortcutIntent);
                            target40.finish(); return;
                        }
                        // The search shortcut is returned only when a search activity is found;
                        // otherwise the toast tells the user.
                        if (SearchHelper.findSearchActivity(target40) != null) {
                            target40.setResult(-1, info.shortcutIntent);
                            target40.finish(); return;
                        }
                    }
                    Toast.makeText(target40, R.string.kk_search_widget_no_search_and_voice, Toast.LENGTH_SHORT).show(); return;
            case 5:
                SpinnerDropDown dropDown = (SpinnerDropDown) target;
                SimpleSpinner simpleSpinner = dropDown.spinner;
                simpleSpinner.setSelection(i);
                ResultCallback listener = simpleSpinner.dropDownListener;
                // The listener gets the adapter item, cast to FolderEvent, only when both the
                // listener and the adapter exist; the popup closes either way.
                if (listener != null) {
                    DropDownAdapter spinnerAdapter = simpleSpinner.adapter;
                    if (spinnerAdapter != null) {
                        listener.onResult((FolderEvent)spinnerAdapter.getItem(i));
                    }
                }
                dropDown.dismiss();
                return;
            case 6:
                VideoStoreFragment target60 = (VideoStoreFragment)target;
                VideoItem videoItem = (VideoItem) ((List) target60.adapter.source).get(i);
                String videoUrl = videoItem.url;
                String videoThumbnail = videoItem.thumbnail;
                String videoName = videoItem.name;
                int videoId = videoItem.id;
                Context context00 = target60.getContext();
                WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(context00).getWallpaperInfo();
                boolean isOwnWallpaper;
                    // When the current live wallpaper belongs to this app's package, the preview
                    // opens directly without looking for a file.
                    if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(context00.getPackageName())) {
                        isOwnWallpaper = true;
                    } else {
                        isOwnWallpaper = false;
                    }
                    if (isOwnWallpaper) {
                        VideoPreviewActivity.start(target60.getContext(), i, videoUrl, videoThumbnail, videoName, videoId);
                        return;
                    }
                    Context context3 = target60.getContext();
                    if (context3 != null) {
                        // an already downloaded video is applied directly
                        target60.category = (context3.getExternalFilesDir((String) null).getPath() + '/') + "VideoWallpaper" + File.separator + videoName + ".mp4";
                        File file = new File(target60.category);
                        if (file.exists()) {
                            ScaleFactorUtils.saveVideoPath(target60.getContext(), target60.category);
                            ScaleFactorUtils.saveVideoName(target60.getContext(), videoName);
                            VideoWallpaperService.startWallpaperChooser(target60.getContext());
                            return;
                        }
                    }
                    // A missing file, or a null context, falls back to the preview screen.
                    VideoPreviewActivity.start(target60.getContext(), i, videoUrl, videoThumbnail, videoName, videoId);
                    return;

            default:
                // The view's tag must be an AppInfo; if its intent is null, the click does
                // nothing.
                if (((AppInfo)view.getTag()).intent != null) {
                    ((TNineAppSearch) target).launcher.startActivity(((AppInfo)view.getTag()).intent);
                } return;
        }
    }
}
