package unnamed;

import android.graphics.Bitmap;

/**
 * What the floating island shows for a notification: title, artist (or text), posting package, icon,
 * whether it is music, and its type (the playback state for music).
 */
public class IslandInfo {
    public final String title;
    public final String artist;
    public final String packageName;
    public final Bitmap icon;
    public final boolean isMusic;
    public final int type;

    public IslandInfo(String title, String artist, String packageName, Bitmap icon, boolean isMusic, int type) {
        this.title = title;
        this.artist = artist;
        this.packageName = packageName;
        this.icon = icon;
        this.isMusic = isMusic;
        this.type = type;
    }
}
