package unnamed;

import android.graphics.Bitmap;

/**
 * One picture of a wallpaper list: its name, where it is fetched from, and its thumbnail once loaded
 * (MultiViewAdapter2 shows it; ItemClickDispatcher kind 2 hands url and name to the set screen).
 */
public final class ImageItem {
    public String name;
    public String url;
    public Bitmap bitmap;
}
