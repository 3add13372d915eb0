package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Shared helpers of the widgets.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * The preferences of one widget: the file named prefix plus the widget id, e.g.
     * "widget_data_42" (the name that the providers clear in onDeleted).
     */
    /** The parts joined in order, a null part written as "null" (as string concatenation does). */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the two strings to sb and returns its text. */
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static SharedPreferences getWidgetPreferences(Context context, int widgetId, int mode, String prefix) {
        return context.getSharedPreferences(prefix + widgetId, mode);
    }

    /**
     * Sets the drawable resId, loaded through the owner view's context, on imageView.
     */
    public static void setImageResource(View owner, int resId, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(owner.getContext(), resId));
    }

    // ---- Member the widget views (WeatherWidgetView) call ----
    /**
     * Shows fileName from the widget's downloaded resource folder, widget_res/<category>/<type>
     * (where WidgetWrapView has the resources put before it hands the bean on), in imageView.
     */
    public static void loadWidgetImage(com.dalnorio.lib.base.bean.WidgetCfgBean cfgBean, Context context, String fileName, ImageView imageView) {
        java.io.File dir = new java.io.File(new java.io.File(com.lib.request.PrefUtils.Companion.getResFile(context, "widget_res"), cfgBean.getCategory()), cfgBean.getType());
        com.bumptech.glide.Glide.with(context).load(new java.io.File(dir, fileName)).into(imageView);
    }

    // ---- added for ThemeEditView (upA) ----
    /** Adds the four resource ids to items, in order (ThemeEditView's preview frames). */
    public static void addRange(int first, int second, int third, int fourth, java.util.ArrayList<Object> items) {
        items.add(first);
        items.add(second);
        items.add(third);
        items.add(fourth);
    }
}
