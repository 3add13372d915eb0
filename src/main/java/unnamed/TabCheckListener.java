package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.search.SearchActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.r.launcher.cool.R;

/**
 * tabType picks the screen this listener serves: 0 is the store tabs, 1 is the search engine
 * choice, anything else is the wallpaper cropper. The activity must be of the matching class or
 * the cast fails.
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
            case 0:
                KKStoreTabHostActivity storeActivity = (KKStoreTabHostActivity) this.activity;
                String tabTag = null;
                if (checkedId == R.id.theme_tab) {
                    tabTag = "THEME";
                } else if (checkedId == R.id.wallpaper_tab) {
                    tabTag = "WALLPAPER";
                } else if (checkedId == R.id.iconpack_tab) {
                    tabTag = "ICONPACK";
                } else if (checkedId == R.id.widget_tab) {
                    tabTag = "WIDGET";
                }
                if (tabTag != null) {
                    // A tag missing from tabTags gives -1, so no page change happens, but the
                    // press animation below still runs.
                    int position = storeActivity.tabTags.indexOf(tabTag);
                    if (position >= 0) {
                        ViewPager2 viewPager = storeActivity.viewPager;
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            StorePagerAdapter storeAdapter = (StorePagerAdapter) viewPager.getAdapter();
                            if (position >= 0) {
                                // Keeps the tag position within the adapter's pages, since tabTags
                                // and pages are separate lists.
                                if (position < storeAdapter.pages.size()) {
                                    viewPager.setCurrentItem(position, true);
                                }
                            } else {
                                storeAdapter.getClass();
                            }
                        }
                    }
                }
                // Runs whether or not a page was selected.
                View targetView = group.findViewById(checkedId);
                if (targetView != null) {
                    // Pulses the tapped tab from full size to 80% and back over 500 ms.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 1f, 0.8f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 1f, 0.8f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(500L).start();
                    return;
                }
                return;
            case 1:
                SearchActivity searchActivity = (SearchActivity) this.activity;
                // The preferences are opened again on every change and kept on the activity.
                searchActivity.enginePrefs = searchActivity.getSharedPreferences("engine_style", 0);
                SharedPreferences.Editor editor = searchActivity.enginePrefs.edit();
                if (checkedId == R.id.rb_1) {
                    editor.putString("engine_style", "google");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_google);
                } else if (checkedId == R.id.rb_2) {
                    editor.putString("engine_style", "bing");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_bing);
                } else if (checkedId == R.id.rb_3) {
                    editor.putString("engine_style", "yahoo");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_yahoo);
                } else if (checkedId == R.id.rb_4) {
                    editor.putString("engine_style", "yadex");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_yandex);
                } else if (checkedId == R.id.rb_5) {
                    editor.putString("engine_style", "duckduckgo");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_duckduckgo);
                } else if (checkedId == R.id.rb_6) {
                    editor.putString("engine_style", "baidu");
                    searchActivity.engineIcon.setImageResource(R.drawable.search_big_baidu);
                }
                // commit writes synchronously. An unmatched id still commits an empty edit and
                // leaves the engine icon as it was.
                editor.commit();
                return;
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
