package unnamed;

import android.view.View;

public class NativeLayoutHelper extends Interpolator2 {
   public static boolean useSystemApi = true;

   public NativeLayoutHelper(int mode) {
      super(mode);
   }

   // Stops calling the platform method for good once it turns out to be missing.
   @Override
   public void applyLayout(View view, int left, int top, int right, int bottom) {
      if (useSystemApi) {
         try {
            ViewBoundsUtil.setBounds(view, left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            // The flag is static, so one missing method turns the call off for every instance.
            useSystemApi = false;
         }
      }

   }
}
