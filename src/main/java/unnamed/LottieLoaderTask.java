/*
 * Runnable with two roles chosen by mode. Mode 0 downloads the text at the source URL and posts a
 * new mode 1 task to the main thread. Any other mode parses source as Lottie JSON and passes the
 * result to the view through a listener. Mode 0 does network I/O, so it has to run off the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class LottieLoaderTask implements Runnable {
  public final int mode;
  public final String source;
  public final LottieAnimationView view;


  public LottieLoaderTask(String animUrl, LottieAnimationView lottieView, int i) {
    this.mode = i;
    this.source = animUrl;
    this.view = lottieView;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        try (InputStream inputStream = new URL(source).openStream();
             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
          byte[] byteArray = new byte[1024];
          while (true) {
            // Reads in 1 KB chunks until read returns -1. Only each chunk's actual length is
            // copied, so a partial read adds no stale bytes.
            int bytesRead = bufferedInputStream.read(byteArray);
            if (bytesRead == -1) {
              break;
            }
            byteArrayOutputStream.write(byteArray, 0, bytesRead);
          }
          byteArrayOutputStream.close();
          bufferedInputStream.close();
          // The bytes are decoded with the platform default charset.
          String lottieJson = byteArrayOutputStream.toString();
          new Handler(Looper.getMainLooper()).post(new LottieLoaderTask(lottieJson, view, 1));
        } catch (Exception e) {
          Log.e("CountDownWidgetViewCountDow","loadLottieFromUrl error: " + e.getMessage());
        }
        break;
      default:
        LottieCompositionFactory.fromJsonString(source, null).addListener(new LottieViewCallback(view, 0));
        break;
    }
  }
}
