package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.r.launcher.cool.R;

/**
 * tabType picks the screen this listener serves: anything but 0 and 1 is the wallpaper cropper. The
 * activity must be of the matching class or the cast fails. Types 0 (KKStoreTabHostActivity's store
 * tabs over a StorePagerAdapter) and 1 (SearchActivity's engine choice) are out: nothing creates them,
 * and those screens have neither the radio groups nor the fields they set.
 */
public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int tabType;
    public final AppCompatActivity activity;

    public TabCheckListener(AppCompatActivity activity, int tabType) {
        this.tabType = tabType;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.tabType) {
            default:
                WallpaperCropperActivity cropperActivity = (WallpaperCropperActivity) this.activity;
                // Screen metrics are filled in lazily. If they are still unknown after init, no
                // target size is set.
                if (WallpaperUtils.screenWidth <= 0 || WallpaperUtils.screenHeight <= 0) {
                    WallpaperUtils.initScreenMetrics(cropperActivity);
                    if (WallpaperUtils.screenWidth <= 0 || WallpaperUtils.screenHeight <= 0) {
                        return;
                    }
                }
                if (checkedId == R.id.static_type) {
                    cropperActivity.cropImageView.setTargetSize(WallpaperUtils.screenWidth, WallpaperUtils.screenHeight);
                    return;
                } else if (checkedId == R.id.static_scroll_type) {
                    // Width is 1.1 times the screen width, truncated by the cast. For example,
                    // 1080 gives 1188.
                    cropperActivity.cropImageView.setTargetSize((int) (WallpaperUtils.screenWidth * 1.1f), WallpaperUtils.screenHeight);
                    return;
                } else {
                    if (checkedId == R.id.scroll_type) {
                        // Width is twice the screen width, for example 1080 gives 2160. The height
                        // always stays the screen height.
                        cropperActivity.cropImageView.setTargetSize(WallpaperUtils.screenWidth * 2, WallpaperUtils.screenHeight);
                        return;
                    }
                    return;
                }
        }
    }
}
