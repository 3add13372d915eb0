package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image source that can be decoded and whose header tells its type and orientation.
 */
public interface ImageSourceReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);
    int getImageOrientation() throws IOException;
    ImageHeaderParser.ImageType getImageType() throws IOException;
    void close();
}
