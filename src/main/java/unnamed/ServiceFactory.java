package unnamed;

import com.google.gson.JsonObject;

public final class ServiceFactory implements ViewLifecycle {
   public final int type;

   public ServiceFactory(int type) {
      this.type = type;
   }

   /**
    * Builds a new object for the given type on each call.
    */
   @Override
   public final Object get() {
      int type = this.type;
      Object result = null;
      // Only kinds 3 and 4 are made by the app (CommonUtils2.poolTagged, AndroidUtils.cachedVector4);
      // the Google Mobile Ads SDK's other suppliers were taken out (README).
      switch(type) {
      case 3:
         result = new ads_mobile_sdk.qq2();
         break;
      case 4:
         result = new JsonObject();
         break;
      }

      return result;
   }
}
