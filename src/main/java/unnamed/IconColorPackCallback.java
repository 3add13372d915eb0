package unnamed;

import com.lib.request.Request;

import java.io.File;

/**
 * The download of a theme's colour-adapting icon pack (WallpaperFileUtils.downloadIconPack) into
 * packFile inside packDir, where the theme screens look the pack up by name. A failed download
 * leaves no partial file behind; progress is ignored.
 */
public final class IconColorPackCallback implements Request.DownloadCallback {
    public final File packDir;
    public final File packFile;

    public IconColorPackCallback(File packDir, File packFile) {
        this.packDir = packDir;
        this.packFile = packFile;
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onAlreadyDownloaded() {
        AppLogger.tag("IconPackComposeUtils");
        AppLogger.log();
    }

    @Override
    public void onFailure() {
        packFile.delete();
    }
}
