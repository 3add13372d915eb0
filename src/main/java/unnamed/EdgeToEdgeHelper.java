package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

public abstract class EdgeToEdgeHelper {
    public static BaseSystemBarStyler styler;

    /**
     * Light scrim has alpha 230 of 255, dark scrim alpha 128, over near-black grey.
     */
    public static final int scrimLightColor = Color.argb(230, 255, 255, 255);
    public static final int scrimDarkColor = Color.argb(128, 27, 27, 27);

    public static void applyEdgeToEdge(ComponentActivity componentActivity) {
        Function1 isDarkMode = SystemBarDefaults.IS_DARK_MODE;
        isDarkMode.getClass();
        // First color set is fully transparent (0, 0), the second uses the scrims. Both share one
        // dark-mode predicate.
        SystemBarColors systemBarColors = new SystemBarColors(0, 0, isDarkMode);
        isDarkMode.getClass();
        SystemBarColors systemBarColors2 = new SystemBarColors(scrimLightColor, scrimDarkColor, isDarkMode);
        componentActivity.getClass();
        View decorView = componentActivity.getWindow().getDecorView();
        decorView.getClass();
        Resources resources = decorView.getResources();
        resources.getClass();
        // Both flags come from the same predicate applied to the decor view's resources.
        boolean booleanValue = ((Boolean) isDarkMode.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        resources2.getClass();
        boolean booleanValue2 = ((Boolean) isDarkMode.invoke(resources2)).booleanValue();
        SystemBarStyler impl = styler;
        // A preset static styler wins. Otherwise the choice goes by SDK level, newest first, and
        // levels 23 and up get a new instance on every call.
        if (impl == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                impl = new SystemBarStyler30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                impl = new SystemBarStyler29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                impl = new SystemBarStyler28();
            } else if (Build.VERSION.SDK_INT >= 26) {
                impl = new SystemBarStyler26();
            } else if (Build.VERSION.SDK_INT >= 23) {
                impl = new SystemBarStyler23();
            } else {
                // Only the base styler is cached
                BaseSystemBarStyler base = new BaseSystemBarStyler();
                impl = base;
                styler = base;
            }
        }
        Window window = componentActivity.getWindow();
        window.getClass();
        // setUp runs before configureWindow, and both use this activity's window.
        impl.setUp(systemBarColors, systemBarColors2, window, decorView, booleanValue, booleanValue2);
        Window window2 = componentActivity.getWindow();
        window2.getClass();
        impl.configureWindow(window2);
    }
}
