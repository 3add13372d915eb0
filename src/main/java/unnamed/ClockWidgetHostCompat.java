/*
 * Contract that a clock-widget host implements so free-style clock layouts can reach the host's
 * context, views, resources and services. One group of methods looks up host state: the context,
 * root view, widget id and type, container, coroutine scope, asset cache and role colors. Another
 * creates and binds views for photos, Lottie animations, digit images and letter carousels. The
 * rest are hooks for music, gallery, shortcuts, calendar state, weather resources and image
 * selection. Methods that take a Continuation and return Object have the calling form of Kotlin
 * suspend functions, so Kotlin implementations can suspend inside them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean;
import com.welrovan.cmnwidgetsdk.bean.ViewInfo;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface ClockWidgetHostCompat {
    void addTodayCellInfoCompat(TextView textView, Drawable drawable, String title, String content, GridLayout gridLayout, int position);

    /**
     * Like the photo binder, the battery and weather parsers and the shortcut icon resolver, this
     * method gets a local File to read resources from.
     */
    Object bindLottieViewCompat(LottieAnimationView lottieAnimationView, ViewInfo viewInfo, File file, Continuation continuation);

    Object bindPhotoViewInfoCompat(ViewInfo viewInfo, View view, File file, Continuation continuation);

    void configGalleryCompat(ImageView imageView, Drawable drawable, String title, String content);

    void configMusicCompat();

    View createPhotoViewCompat();

    int desktopTextColorValue();

    ClockResourceCache getAssetLoader();

    int getColorByRole(String role, int defaultColor);

    FreeStyleView getFreeStyleWidgetViewCompat();

    ClockFreeStyleBean getHostBean();

    Context getHostContext();

    View getHostView();

    int getHostWidgetId();

    String getHostWidgetType();

    CoroutineScope getSlotScope();

    ViewInfoBinder getViewInfoBinder();

    FrameLayout getWidgetContainer();

    boolean isPhotoViewCompat(View view);

    void launchShortcutAppCompat(String shortcut);

    void onBgUrlResourceCompat(ImageView imageView, ViewInfo viewInfo);

    void onImageSelectorResultCompat(Uri uri);

    void onPhotoViewFocusedCompat(View view);

    Object parseBatteryWidgetCompat(ClockFreeStyleLayerBean clockFreeStyleLayerBean, File file, Continuation continuation);

    Object parseWeatherWidgetCompat(ClockFreeStyleLayerBean clockFreeStyleLayerBean, File file, Continuation continuation);

    void registerChild(View view);

    void registerDigitImageViewCompat(ViewInfo viewInfo, ImageView imageView);

    void registerLetterCircleCarouselCompat(View view, List<String> list, int i, int j, Typeface typeface);

    Object resolveShortcutIconsCompat(File file, List<String> list, Continuation continuation);

    void setFreeStyleWidgetViewCompat(FreeStyleView freeStyleView);

    /**
     * Receives the cover image and the two text views together, so an implementation can update
     * all three in one call.
     */
    void setMusicViewsCompat(ImageView imageView, TextView titleView, TextView artistView);

    void setSimpleCalendar1StateCompat(SimpleCalendarBinding simpleCalendarBinding, ViewInfo viewInfo, List<TextView> list);

    void setTextViewTextCompat(String text, TextView textView);

    void setWeatherWidgetResFileCompat(boolean flag, File file);

    void updateLetterCircleTypefaceCompat(View view, Typeface typeface);
}
