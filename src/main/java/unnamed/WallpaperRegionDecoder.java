/*
 * Serves square image tiles through BitmapRegionSource. The constructor takes the decoder, sample
 * size and preview bitmap from an ArrayPool and sets up one reusable Options object on the
 * caller's temp buffer. It keeps the preview only when both sides are 2048 or less. decodeRegion
 * reads a square whose side doubles with each level and samples it back down, so each tile comes
 * out tile-size square.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.android.wallpaperpicker.WallpaperCropActivity;

public final class WallpaperRegionDecoder implements BitmapRegionSource
{
	public BitmapFactory.Options decodeOptions;
	public int regionHeight;
	public int regionWidth;
	public final int sampleSize;
	public final int screenSize;
	public final RegionDecoder sourceHolder;
	public final Rect tempRect;
	public BitmapPreview preview;
	
	public WallpaperRegionDecoder(
			final WallpaperCropActivity wallpaperCropActivity,
			final ArrayPool obj,
			final byte[] inTempStorage)
	{
		this.tempRect = new Rect();
		this.screenSize = TaskQueue.computeTileSize(wallpaperCropActivity);
		this.sampleSize = obj.sampleSize;
		this.sourceHolder = (RegionDecoder)obj.regionDecoder;
		final RegionDecoder sourceHolder = this.sourceHolder;
		// Without a decoder, the sizes stay 0 and the options and preview stay null.
		if (sourceHolder != null)
		{
			this.regionWidth = sourceHolder.getWidth();
			this.regionHeight = this.sourceHolder.getHeight();
			(this.decodeOptions = new BitmapFactory.Options()).inPreferredConfig = Bitmap.Config.ARGB_8888;
			this.decodeOptions.inPreferQualityOverSpeed = true;
			this.decodeOptions.inTempStorage = inTempStorage;
			final Bitmap bitmap = (Bitmap)obj.previewBitmap;
			if (bitmap != null && bitmap.getWidth() <= 2048 && bitmap.getHeight() <= 2048)
			{
				this.preview = new BitmapPreview(bitmap);
				return;
			}
			final Object[] args = { this.regionWidth, this.regionHeight, (bitmap == null) ? -1 : bitmap.getWidth(), (bitmap != null) ? bitmap.getHeight() : -1 };
			String.format("Failed to create preview of apropriate size!  in: %dx%d, out: %dx%d", args);
		}
	}
	
	@Override
	public final Bitmap decodeRegion(final int a, final int n, final int n2, Bitmap bitmap) {
		// At level 2 with a 256-pixel tile, a 1024-pixel square at (n, n2) is read with
		// inSampleSize 4, giving 256 pixels.
		final int n3 = this.screenSize << a;
		final Rect tempRect = this.tempRect;
		tempRect.set(n, n2, n + n3, n2 + n3);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(this.screenSize, this.screenSize, Bitmap.Config.ARGB_8888);
		}
		final BitmapFactory.Options decodeOptions = this.decodeOptions;
		decodeOptions.inSampleSize = 1 << a;
		decodeOptions.inBitmap = bitmap;
		Bitmap decoded;
		try {
			final RegionDecoder sourceHolder = this.sourceHolder;
			decoded = sourceHolder.decodeRegion2(tempRect, decodeOptions);
		} catch (Throwable e) {
			// On failure, only an inBitmap that differs from the bitmap passed in is dropped
			// before rethrowing. After success, the options drop inBitmap when the decoder
			// returned a different bitmap.
			final Bitmap inBitmap = decodeOptions.inBitmap;
			if (inBitmap != bitmap && inBitmap != null) {
				decodeOptions.inBitmap = null;
			}
			throw e;
		}
		final Bitmap inBitmap = decodeOptions.inBitmap;
		if (inBitmap != decoded && inBitmap != null) {
			decodeOptions.inBitmap = null;
		}
		return decoded;
	}
	
	@Override
	public final int getColorDepth() {
		// getColorDepth gives the image width, getOrientation the sample size, getTileHeight the
		// image height and getTileWidth the tile edge.
		return this.regionWidth;
	}
	
	@Override
	public final int getOrientation() {
		return this.sampleSize;
	}
	
	@Override
	public final BitmapPreview getFormat() {
		return this.preview;
	}
	
	@Override
	public final int getTileHeight() {
		return this.regionHeight;
	}
	
	@Override
	public final int getTileWidth() {
		return this.screenSize;
	}
	
}
