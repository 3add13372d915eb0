/*
 * Decodes one rectangle of an image asset at reduced resolution and gives the bitmap, or null on
 * failure, to a callback through RegionDecoder.deliverResult. The region and requested size are in
 * displayed orientation. They are mapped into the stored image's coordinates using the EXIF
 * orientation, with optional horizontal mirroring. A power-of-two sample size is chosen next. The
 * region is then decoded with a BitmapRegionDecoder, which is created lazily and cached on the
 * source. Last, the result is rotated back upright.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class RegionDecodeTask implements Runnable {
  public final StreamableAsset source;

  public final int reqWidth;

  public final int reqHeight;

  public final Rect region;

  public final boolean mirror;

  public final BitmapCallback callback;

  public RegionDecodeTask(
      StreamableAsset source,
      int reqWidth,
      int reqHeight,
      Rect region,
      boolean mirror,
      BitmapCallback callback) {
    this.source = source;
    this.reqWidth = reqWidth;
    this.reqHeight = reqHeight;
    this.region = region;
    this.mirror = mirror;
    this.callback = callback;
  }

  @Override
  public final void run() {
    final StreamableAsset source = this.source;
    final int exifOrientation = source.getExifOrientation();
    int reqWidth = this.reqWidth;
    int reqHeight = this.reqHeight;
    // Sideways orientations swap the requested width and height
    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
        || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
      int n = reqHeight;
      reqHeight = reqWidth;
      reqWidth = n;
    }
    // These are the stored image's unrotated dimensions, so x and y are raw width and height.
    final Point dimensions = source.getRawDimensions();
    Rect rect;
    // Map the requested region into the coordinates of the stored, unrotated image
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_NORMAL:
        rect = new Rect(region);
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rect = new Rect(
            dimensions.x - region.right,
            dimensions.y - region.bottom,
            dimensions.x - region.left,
            dimensions.y - region.top);
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        // Example: raw 400x300, region left 10, top 20, right 110, bottom 220. This maps to (20,
        // 190, 220, 290): the displayed x becomes raw y measured from the bottom.
        rect = new Rect(region.top, dimensions.y - region.right, region.bottom, dimensions.y - region.left);
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        rect = new Rect(dimensions.x - region.bottom, region.left, dimensions.x - region.top, region.right);
        break;
      default:
        rect = new Rect(region);
        break;
    }

    if (mirror) {
      // The flip is done in raw coordinates. Example: width 400 and rect 20..220 gives 180..380.
      int x = dimensions.x;
      rect.set(x - rect.right, rect.top, x - rect.left, rect.bottom);
    }

    final BitmapFactory.Options o = new BitmapFactory.Options();

    // Both region sides are halved before the loop. Each step doubles the sample size while the
    // halved, shifted sides still meet the request. Example: region 2000x1000 and request 400x200
    // give halves 1000x500. Shifts 0 and 1 pass and shift 2 fails, so inSampleSize is 4 and the
    // decoded size is 500x250. A region under twice the request keeps inSampleSize 1.
    int regionWidth = rect.width();
    int regionHeight = rect.height() / 2;
    regionWidth /= 2;
    int inSampleSize = 0;
    while (regionHeight >> inSampleSize >= reqHeight && regionWidth >> inSampleSize >= reqWidth) {
      inSampleSize++;
    }
    o.inSampleSize = 1 << inSampleSize;
    // If the stream is null or throws IOException, null is stored, and the next run tries to build
    // the decoder again.
    if (source.regionDecoder == null) {
      InputStream inputStream = null;
      BitmapRegionDecoder regionDecoder = null;
      try {
        inputStream = source.openInputStream();
        if (inputStream != null) {
          regionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
        }
      } catch (IOException e) {
        regionDecoder = null;
      } finally {
        StreamableAsset.closeQuietly(
            inputStream, "Unable to close input stream used to create BitmapRegionDecoder");
      }
      source.regionDecoder = regionDecoder;
    }
    final BitmapRegionDecoder regionDecoder = source.regionDecoder;
    if (regionDecoder != null) {
      try {
        Bitmap rotatedBitmap = regionDecoder.decodeRegion(rect, o);
        int n2;
        // The decoded bitmap is in raw orientation. The EXIF angle turns it upright again; normal
        // and unknown orientations need no turn.
        switch (exifOrientation) {
          case ExifInterface.ORIENTATION_ROTATE_180:
            n2 = 180;
            break;
          case ExifInterface.ORIENTATION_ROTATE_90:
            n2 = 90;
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            n2 = 270;
            break;
          default:
            n2 = 0;
            break;
        }
        if (n2 > 0) {
          Matrix matrix = new Matrix();
          matrix.setRotate(n2);
          rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, false);
        }
        // The return skips the null delivery below.
        RegionDecoder.deliverResult(callback, rotatedBitmap);
        return;
      } catch (OutOfMemoryError e) {
        Log.e("StreamableAsset", "Out of memory and unable to decode bitmap region", e);
      } catch (IllegalArgumentException e) {
        Log.e("StreamableAsset", "Illegal argument for decoding bitmap region", e);
      }
    }
    RegionDecoder.deliverResult(callback, null);
  }
}
