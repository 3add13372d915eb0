package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.collection.widgetbox.CollectionActivity;

/** Shows the date of the collection page in view in the toolbar's date selector. */
public final class CollectionPageCallback extends ViewPager2.OnPageChangeCallback {
    public final CollectionActivity activity;
    public final int kind;

    public CollectionPageCallback(CollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position >= 0 && position < WallpaperLists.instanceList.size()) {
            activity.dateSelectorView.setText(String.valueOf(WallpaperLists.instanceList.get(position)));
        }
    }
}
