package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public final class ServiceFactory implements ViewLifecycle {
   public final int type;

   public ServiceFactory(int type) {
      this.type = type;
   }

   /**
    * Builds a new object for the given type on each call. Types outside 0..13 fall to the default
    * branch.
    */
   @Override
   public final Object get() {
      int type = this.type;
      Object result = null;
      switch(type) {
      case 0:
         result = new SdkStateHolder();
         break;
      case 1:
         GsonBuilder builder = new GsonBuilder();
         // The Gson instance has AndroidBundleTypeAdapterFactory registered.
         result = builder.registerTypeAdapterFactory(new AndroidBundleTypeAdapterFactory()).create();
         break;
      case 2:
         result = new SdkEventDispatcher();
         break;
      case 3:
         result = new ads_mobile_sdk.qq2();
         break;
      case 4:
         result = new JsonObject();
         break;
      case 5:
         result = new SdkCache();
         break;
      case 6:
         result = new ads_mobile_sdk.sn2();
         break;
      case 7:
         result = new ads_mobile_sdk.t3();
         break;
      case 8:
         result = new SdkTaskQueue();
         break;
      // Cases 9 and 12 return boxed constants, an Integer and a String, not service objects.
      // Callers must cast the result to match the type they asked for.
      case 9:
         ads_mobile_sdk.fq config = ads_mobile_sdk.eq.a;
         result = 300000000;
         break;
      case 10:
         result = new ads_mobile_sdk.ub2();
         break;
      case 11:
         result = new ads_mobile_sdk.o43();
         break;
      case 12:
         config = ads_mobile_sdk.eq.a;
         result = "1.2.1";
         break;
      case 13:
         result = new ads_mobile_sdk.rk();
         break;
      default:
         result = new ads_mobile_sdk.xx1();
      }

      return result;
   }
}
