package unnamed;

import android.graphics.ImageDecoder;

/**
 * Decodes the photos of the photo widgets into software bitmaps: kind 1 for PhotoWidgetUpdater, whose bitmaps go
 * into RemoteViews, kind 0 for PhotoBackgroundView, which draws them into a software canvas to round their
 * corners. Neither can take a hardware bitmap.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int kind;

    public HeaderDecodedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
