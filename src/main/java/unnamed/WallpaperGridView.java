package unnamed;

import android.content.Context;
import android.widget.GridView;

import java.util.List;

/**
 * A grid of wallpaper pictures (ImageItem, shown by MultiViewAdapter2's image kind); a tap hands the
 * picture's url and name to the set screen (ItemClickDispatcher kind 2).
 */
public class WallpaperGridView extends GridView {
    public final MultiViewAdapter2 adapter = new MultiViewAdapter2(4);

    public WallpaperGridView(Context context, List<ImageItem> items) {
        super(context);
        adapter.data = context;
        adapter.source = items;
        setAdapter(adapter);
        setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }
}
