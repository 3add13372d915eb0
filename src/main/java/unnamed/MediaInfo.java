package unnamed;

import android.graphics.Bitmap;

/**
 * What NotificationMonitorService publishes for a posted notification: its title and text, the
 * posting package, the album art, whether it is a media notification and the PlaybackState state.
 * The floating island reads the same values as its IslandInfo.
 */
public final class MediaInfo extends IslandInfo {
    public final String title;
    public final String text;
    public final String packageName;
    public final Bitmap albumArt;
    public final boolean isMedia;
    public final int playbackState;

    public MediaInfo(String title, String text, String packageName, Bitmap albumArt, boolean isMedia, int playbackState) {
        super(title, text, packageName, albumArt, isMedia, playbackState);
        this.title = title;
        this.text = text;
        this.packageName = packageName;
        this.albumArt = albumArt;
        this.isMedia = isMedia;
        this.playbackState = playbackState;
    }
}
