/*
 * Gathers static wrappers around Android framework calls for text layout, drawables, popups,
 * permissions, app ops and system services, and several of them pick a code path by SDK level.
 * Most methods forward straight to the platform. The text helpers derive padding and line spacing
 * from font metrics, and createPrecomputedTextParams builds layout parameters from a text view's
 * settings. The storage-permission helpers use isTargetingAndroid13 to choose between
 * READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE. The class keeps no state, so its methods can be
 * called in any order.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.os.BuildCompat;
import androidx.core.util.Preconditions;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.r.launcher.cool.R;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class CompatHelper {
  
  /**
   * Sets the bottom padding so that the distance from the last baseline to the view's bottom
   * equals paddingBottom. The descent, or the bottom metric when font padding is included, already
   * covers part of that distance, so only the rest is added. For example, paddingBottom 20 with a
   * descent of 5 gives a padding of 15. A value no larger than the metric leaves the padding
   * unchanged.
   */
  public static void setBottomFontPadding(TextView textView, int paddingBottom) {
    int i;
    Preconditions.checkArgumentNonnegative(paddingBottom);
    Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
    if (textView.getIncludeFontPadding()) {
      i = fontMetricsInt.bottom;
    } else {
      i = fontMetricsInt.descent;
    }
    if (paddingBottom > Math.abs(i)) {
      textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), paddingBottom - i);
    }
  }
  
  /**
   * The platform's result reports whether the change altered the drawable's appearance and needs a
   * redraw.
   */
  public static boolean setDrawableLayoutDirection(Drawable drawable, int i) {
    return drawable.setLayoutDirection(i);
  }
  
  /**
   * Makes consecutive baselines i pixels apart by adding the gap between i and the font's natural
   * line height as extra spacing. For example, i 24 with a font spacing of 20 adds 4, and i 16
   * adds -4. Equal values leave the spacing untouched.
   */
  public static void setFontLineSpacing(TextView textView, int i) {
    Preconditions.checkArgumentNonnegative(i);
    int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
    if (i != fontMetricsInt) {
      textView.setLineSpacing(i - fontMetricsInt, 1.0f);
    }
  }
  
  public static void setPopupOverlapAnchor(PopupWindow popupWindow, boolean z) {
    popupWindow.setOverlapAnchor(z);
  }
  
  /**
   * The single-argument overload exists from API 23; earlier releases need the variant that takes
   * a Context.
   */
  public static void setTextAppearanceCompat(TextView textView, int i) {
    if (Build.VERSION.SDK_INT >= 23) {
      textView.setTextAppearance(i);
    } else {
      textView.setTextAppearance(textView.getContext(), i);
    }
  }
  
  public static void setPopupWindowLayoutType(PopupWindow popupWindow, int i) {
    popupWindow.setWindowLayoutType(i);
  }
  
  public static boolean shouldShowPermissionRationale(AppCompatActivity appCompatActivity, String str) {
    return appCompatActivity.shouldShowRequestPermissionRationale(str);
  }
  
  /**
   * Looks up shouldShowRequestPermissionRationale on PackageManager by reflection and calls it on
   * the application's manager. If the method is missing, inaccessible or throws, it falls back to
   * the activity's own check.
   */
  public static boolean shouldShowPermissionRationaleReflective(AppCompatActivity appCompatActivity, String str) {
    PackageManager packageManager;
    try {
      packageManager = appCompatActivity.getApplication().getPackageManager();
      return (Boolean)PackageManager.class.getMethod("shouldShowRequestPermissionRationale", new Class[] { String.class }).invoke(packageManager, new Object[] { str });
    } catch (NoSuchMethodException noSuchMethodException) {
      return appCompatActivity.shouldShowRequestPermissionRationale(str);
    } catch (InvocationTargetException invocationTargetException) {
      return appCompatActivity.shouldShowRequestPermissionRationale(str);
    } catch (IllegalAccessException illegalAccessException) {
      return appCompatActivity.shouldShowRequestPermissionRationale(str);
    } 
  }
  
  public static boolean shouldShowPermissionRationaleCompat(AppCompatActivity appCompatActivity, String str) {
    return appCompatActivity.shouldShowRequestPermissionRationale(str);
  }
  
  /**
   * True only when the device runs API 33 or later and the app's targetSdkVersion is 33 or higher.
   * The storage helpers below use this to pick READ_MEDIA_IMAGES over READ_EXTERNAL_STORAGE.
   */
  public static boolean isTargetingAndroid13(Context context) {
    return BuildCompat.isAtLeastT() && context.getApplicationInfo().targetSdkVersion >= 33;
  }
  
  public static Drawable loadIconDrawable(Icon icon, Context context) {
    return icon.loadDrawable(context);
  }
  
  public static ActivityOptions makeBasicActivityOptions() {
    return ActivityOptions.makeBasic();
  }
  
  /**
   * The NoThrow variant reports a denied op through the returned mode instead of throwing a
   * SecurityException.
   */
  public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
    return appOpsManager.noteProxyOpNoThrow(str, str2);
  }
  
  /**
   * Returns null when the permission has no matching app op.
   */
  public static String permissionToAppOp(String str) {
    return AppOpsManager.permissionToOp(str);
  }
  
  public static void requestPermissionsCompat(Activity paramActivity, String[] paramArrayOfString, int paramInt) {
    paramActivity.requestPermissions(paramArrayOfString, paramInt);
  }
  
  public static Object getAppOpsManager(Context paramContext) {
    return paramContext.getSystemService(AppOpsManager.class);
  }
  
  public static Object getSystemServiceCompat(Context paramContext, Class paramClass) {
    return paramContext.getSystemService(paramClass);
  }
  
  public static String getSystemServiceNameCompat(Context paramContext, Class paramClass) {
    return paramContext.getSystemServiceName(paramClass);
  }
  
  public static Icon toPlatformIcon(IconCompat paramIconCompat, Context paramContext) {
    // The served androidx IconCompat builds the platform icon by these same cases.
    return paramIconCompat.toIcon(paramContext);
  }
  
  /**
   * Copies the gravity, width, height and six insets of the layer at index paramInt from the first
   * drawable to the second. Both drawables need a layer at that index.
   */
  public static void copyLayerAttributes(LayerDrawable paramLayerDrawable1, LayerDrawable paramLayerDrawable2, int paramInt) {
    paramLayerDrawable2.setLayerGravity(paramInt, paramLayerDrawable1.getLayerGravity(paramInt));
    paramLayerDrawable2.setLayerWidth(paramInt, paramLayerDrawable1.getLayerWidth(paramInt));
    paramLayerDrawable2.setLayerHeight(paramInt, paramLayerDrawable1.getLayerHeight(paramInt));
    paramLayerDrawable2.setLayerInsetLeft(paramInt, paramLayerDrawable1.getLayerInsetLeft(paramInt));
    paramLayerDrawable2.setLayerInsetRight(paramInt, paramLayerDrawable1.getLayerInsetRight(paramInt));
    paramLayerDrawable2.setLayerInsetTop(paramInt, paramLayerDrawable1.getLayerInsetTop(paramInt));
    paramLayerDrawable2.setLayerInsetBottom(paramInt, paramLayerDrawable1.getLayerInsetBottom(paramInt));
    paramLayerDrawable2.setLayerInsetStart(paramInt, paramLayerDrawable1.getLayerInsetStart(paramInt));
    paramLayerDrawable2.setLayerInsetEnd(paramInt, paramLayerDrawable1.getLayerInsetEnd(paramInt));
  }
  
  /**
   * Reports whether this process is not in the user's foreground. It returns false only when the
   * screen is interactive, the keyguard is unlocked and this process has IMPORTANCE_FOREGROUND. A
   * missing system service or process list also gives false, while a list that lacks this process
   * gives true.
   */
  public static boolean isAppInBackground(Context paramContext) {
    // Throws NullPointerException on a null context before any service is looked up.
    paramContext.getClass();
    KeyguardManager keyguardManager = paramContext.getSystemService(KeyguardManager.class);
    if (keyguardManager == null)
      return false; 
    PowerManager powerManager = paramContext.getSystemService(PowerManager.class);
    if (powerManager == null)
      return false; 
    ActivityManager activityManager = paramContext.getSystemService(ActivityManager.class);
    if (activityManager == null)
      return false; 
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
    if (runningAppProcesses == null)
      return false; 
    // Only the entry whose pid matches this process decides the result, and the loop returns at
    // the first match.
    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
      if (android.os.Process.myPid() == runningAppProcessInfo.pid) {
        boolean foreground = powerManager.isInteractive() && !keyguardManager.isKeyguardLocked()
            && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (!foreground)
          return true; 
        return false;
      } 
    } 
    return true;
  }
  
  public static Drawable getButtonDrawable(CompoundButton paramCompoundButton) {
    return paramCompoundButton.getButtonDrawable();
  }
  
  public static int getColorCompat(Context paramContext, int paramInt) {
    return paramContext.getColor(paramInt);
  }
  
  /**
   * The theme resolves any theme attributes the windowBackground color refers to.
   */
  public static int getWindowBackgroundColor(Resources paramResources, Resources.Theme paramTheme) {
    return paramResources.getColor(R.color.windowBackground, paramTheme);
  }
  
  public static ColorStateList getColorStateListCompat(Resources paramResources, int paramInt, Resources.Theme paramTheme) {
    return paramResources.getColorStateList(paramInt, paramTheme);
  }
  
  public static int getLayoutDirectionCompat(Drawable paramDrawable) {
    return paramDrawable.getLayoutDirection();
  }
  
  /**
   * From API 28 the platform's own text metrics parameters are wrapped. Below that, a copy of the
   * paint is paired with a break strategy, a hyphenation frequency and a text direction heuristic
   * derived from the view. Break strategy and hyphenation stay 0 below API 23 and take the view's
   * values from API 23 on.
   */
  public static TextLayoutParams createPrecomputedTextParams(AppCompatTextView paramAppCompatTextView) {
    int value;
    if (Build.VERSION.SDK_INT >= 28)
      return new TextLayoutParams(PlatformCompat.getTextMetricsParams(paramAppCompatTextView)); 
    // A copy, so later changes to the view's paint do not alter these parameters.
    TextPaint textPaint = new TextPaint(paramAppCompatTextView.getPaint());
    if (Build.VERSION.SDK_INT >= 23) {
      value = 1;
    } else {
      value = 0;
    } 
    int breakStrategy = value;
    int hyphenationFrequency = value;
    TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    if (Build.VERSION.SDK_INT >= 23) {
      breakStrategy = paramAppCompatTextView.getBreakStrategy();
      hyphenationFrequency = paramAppCompatTextView.getHyphenationFrequency();
    } 
    // Password fields always lay out left to right, whatever their direction setting.
    if (paramAppCompatTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
      textDirectionHeuristic = TextDirectionHeuristics.LTR;
    } else if (Build.VERSION.SDK_INT >= 28 && (paramAppCompatTextView.getInputType() & 0xF) == 3) {
      // Phone input: follow the direction of the locale's digits
      value = Character.getDirectionality(PlatformCompat.getDigitStrings(android.icu.text.DecimalFormatSymbols.getInstance(paramAppCompatTextView.getTextLocale()))[0].codePointAt(0));
      // Character.getDirectionality returns 1 for RIGHT_TO_LEFT and 2 for RIGHT_TO_LEFT_ARABIC, so
      // either value makes the text RTL.
      if (value == 1 || value == 2) {
        textDirectionHeuristic = TextDirectionHeuristics.RTL;
      } else {
        textDirectionHeuristic = TextDirectionHeuristics.LTR;
      } 
    } else {
      boolean rtlLayout;
      if (paramAppCompatTextView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        rtlLayout = true;
      } else {
        rtlLayout = false;
      } 
      // Maps View text-direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6 first-strong LTR,
      // 7 first-strong RTL. Any other value, including inherit and plain first-strong, uses
      // first-strong, and the view's layout direction picks the LTR or RTL fallback.
      switch (paramAppCompatTextView.getTextDirection()) {
        default:
          if (rtlLayout)
            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL; 
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 7:
          textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 6:
          textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 5:
          textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 4:
          textDirectionHeuristic = TextDirectionHeuristics.RTL;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 3:
          textDirectionHeuristic = TextDirectionHeuristics.LTR;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        case 2:
          textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
          return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
      } 
    } 
    return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
  }
  
  /**
   * Below API 23 permissions are granted at install, so the result is true. From API 23 it checks
   * READ_MEDIA_IMAGES when isTargetingAndroid13 holds and READ_EXTERNAL_STORAGE otherwise; 0 is
   * PERMISSION_GRANTED.
   */
  public static boolean hasStoragePermission(Context paramContext) {
    boolean granted;
    if (Build.VERSION.SDK_INT >= 23) {
      if (isTargetingAndroid13(paramContext)) {
        if (paramContext.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0) {
          granted = true;
        } else {
          granted = false;
        } 
        return granted;
      } 
      if (paramContext.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
        granted = true;
      } else {
        granted = false;
      } 
      return granted;
    } 
    return true;
  }
  
  public static boolean hasGlyph(TextPaint paramTextPaint, String paramString) {
    return paramTextPaint.hasGlyph(paramString);
  }
  
  /**
   * Always false from API 28. From API 23 to 27 it reflects the READ_EXTERNAL_STORAGE grant, and
   * below API 23 it is true.
   */
  public static boolean hasLegacyStoragePermission(Context paramContext) {
    boolean granted;
    int i = Build.VERSION.SDK_INT;
    if (i >= 28)
      return false; 
    boolean result = true;
    if (i >= 23) {
      if (paramContext.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
        granted = true;
      } else {
        granted = false;
      } 
      return granted;
    } 
    return result;
  }
  
  /**
   * False when isTargetingAndroid13 holds. Otherwise it checks READ_EXTERNAL_STORAGE from API 23
   * and returns true below that.
   */
  public static boolean hasLegacyReadPermission(Context paramContext) {
    if (Build.VERSION.SDK_INT >= 23) {
      if (isTargetingAndroid13(paramContext))
        return false; 
      return paramContext.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
    } 
    return true;
  }
  
  /**
   * On API 23 and later, when hasStoragePermission fails, requests the same permission that method
   * checks, using request code 111. The answer arrives in the activity's
   * onRequestPermissionsResult under that code.
   */
  public static void requestStoragePermission(LiveEffectSettingActivity paramLiveEffectSettingActivity) {
    if (Build.VERSION.SDK_INT >= 23 && !hasStoragePermission(paramLiveEffectSettingActivity)) {
      String[] legacyPermissions = new String[1];
      String[] permissions = legacyPermissions;
      legacyPermissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
      // Replacing the READ_EXTERNAL_STORAGE array with READ_MEDIA_IMAGES keeps the request in step
      // with hasStoragePermission.
      if (isTargetingAndroid13(paramLiveEffectSettingActivity))
        permissions = new String[] { "android.permission.READ_MEDIA_IMAGES" }; 
      paramLiveEffectSettingActivity.requestPermissions(permissions, 111);
    } 
  }
  
  
  public static void setTextBreakStrategy(AppCompatTextView paramAppCompatTextView, int paramInt) {
    paramAppCompatTextView.setBreakStrategy(paramInt);
  }
  
  public static void setCompoundDrawableTint(TextView paramTextView, ColorStateList paramColorStateList) {
    paramTextView.setCompoundDrawableTintList(paramColorStateList);
  }
  
  public static void setCompoundDrawableTintMode(TextView paramTextView, PorterDuff.Mode paramMode) {
    paramTextView.setCompoundDrawableTintMode(paramMode);
  }
  
  public static void setHyphenationFrequency(AppCompatTextView paramAppCompatTextView, int paramInt) {
    paramAppCompatTextView.setHyphenationFrequency(paramInt);
  }
  
  public static void setRetrieverDataSource(MediaMetadataRetriever paramMediaMetadataRetriever, MediaDataSource paramDataSource) {
    paramMediaMetadataRetriever.setDataSource(paramDataSource);
  }
  
  /**
   * Sets the distance from the view's top to the first baseline to paramInt, and from API 28 the
   * platform does this itself. Earlier, the ascent (or the top metric when font padding is
   * included) is negative, so paramInt + i subtracts its size. For example, 30 with an ascent of
   * -22 gives a top padding of 8. Values no larger than the metric's size leave the padding as is.
   */
  public static void setTextTopPadding(TextView paramTextView, int paramInt) {
    int i;
    Preconditions.checkArgumentNonnegative(paramInt);
    if (Build.VERSION.SDK_INT >= 28) {
      PlatformCompat.setFirstBaselineToTopHeight(paramTextView, paramInt);
      return;
    } 
    Paint.FontMetricsInt fontMetricsInt = paramTextView.getPaint().getFontMetricsInt();
    if (paramTextView.getIncludeFontPadding()) {
      i = fontMetricsInt.top;
    } else {
      i = fontMetricsInt.ascent;
    } 
    if (paramInt > Math.abs(i))
      paramTextView.setPadding(paramTextView.getPaddingLeft(), paramInt + i, paramTextView.getPaddingRight(), paramTextView.getPaddingBottom()); 
  }
}
