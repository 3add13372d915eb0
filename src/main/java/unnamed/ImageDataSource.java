package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Provides the orientation and type of some image data and decodes it as a {@link android.graphics.Bitmap}.
 */
public interface ImageDataSource {
  /**
   * Reading orientation and type may throw IOException, while decodeBitmap and close declare no
   * checked exceptions.
   */
  int getImageOrientation() throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  Bitmap decodeBitmap(BitmapFactory.Options options);

  void close();
}
