/*
 * Hosts the weather widget in a launcher widget host view. It recolors the widget's background
 * when a color list arrives and refreshes the widget when the window becomes visible. Both paths
 * go through widgetWrap to a single WeatherWidgetView2 child. For colors, the path continues to
 * its WeatherWidgetView3, whose style number decides whether the bitmap or the vector background
 * view is filtered. Only the first color of the list is ever applied.
 */
package com.r.kkwidget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.r.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

import unnamed.ClippedBitmapDrawable;
import unnamed.WeatherWidgetView2;
import unnamed.WeatherWidgetView3;

public class NiceWeatherWidgetView extends LauncherKKWidgetHostView {
    /**
     * Must be assigned from outside. Until it holds exactly one WeatherWidgetView2, both color
     * updates and visibility refreshes do nothing.
     */
    public WidgetWrapView widgetWrap;

    public NiceWeatherWidgetView(Context context) {
        super(context);
    }

    public NiceWeatherWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean shouldHandleWidget(String appWidgetId) {
        // A null id never matches, because the literal is non-null.
        return TextUtils.equals(appWidgetId, "weather");
    }

    // A three-color list tints the background of the current style; any other list clears the tint.
    @Override
    public final void onItemsLoaded(ArrayList colors) {
        ViewGroup wrap = widgetWrap;
        // Checking the child type first means a wrapper holding other content is skipped rather
        // than cast.
        if (wrap == null || wrap.getChildCount() != 1 || !(wrap.getChildAt(0) instanceof WeatherWidgetView2)) {
            return;
        }
        WeatherWidgetView2 wwv = (WeatherWidgetView2) wrap.getChildAt(0);
        WeatherWidgetView3 www = wwv.getWeather();
        ImageView backgroundBg = www.bgImageView;
        ImageView backgroundSvgBg = www.bgSvgView;
        // Only a list of exactly three colors applies a tint. An empty list or any other size
        // takes the clearing branch, which resets both background views whatever the style.
        if (colors.size() == 3) {
            // Styles 2 and 9 filter the vector background view; the other listed styles filter the
            // bitmap one. An unlisted style leaves both views untouched.
            switch (www.style) {
                case 2:
                case 9: {
                    if (backgroundSvgBg != null) {
                        Drawable background = backgroundSvgBg.getDrawable();
                        if (background != null) {
                            // A ClippedBitmapDrawable gets the filter on its own paint rather than
                            // through setColorFilter.
                            if (background instanceof ClippedBitmapDrawable) {
                                ClippedBitmapDrawable rbb = (ClippedBitmapDrawable) background;
                                // SRC_IN keeps the drawable's alpha and replaces its color. With
                                // colors [blue, x, y], the background is drawn as a blue
                                // silhouette of its original shape.
                                rbb.paint.setColorFilter(new PorterDuffColorFilter((Integer) colors.get(0), PorterDuff.Mode.SRC_IN));
                            } else {
                                background.setColorFilter(new PorterDuffColorFilter((Integer) colors.get(0), PorterDuff.Mode.SRC_IN));
                            }
                            // invalidateSelf requests a redraw; changing a Paint's filter alone
                            // does not schedule one.
                            background.invalidateSelf();
                        }
                    }
                    break;
                }
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10: {
                    if (backgroundBg != null) {
                        Drawable background = backgroundBg.getDrawable();
                        if (background != null) {
                            if (background instanceof ClippedBitmapDrawable) {
                                ClippedBitmapDrawable rbb = (ClippedBitmapDrawable) background;
                                rbb.paint.setColorFilter(new PorterDuffColorFilter((Integer) colors.get(0), PorterDuff.Mode.SRC_IN));
                            } else {
                                background.setColorFilter(new PorterDuffColorFilter((Integer) colors.get(0), PorterDuff.Mode.SRC_IN));
                            }
                            background.invalidateSelf();
                        }
                    }
                    break;
                }
            }
        } else {
            // Clearing mirrors the tinting path, resetting the filter on the same object the tint
            // was placed on.
            if (backgroundBg != null) {
                Drawable background = backgroundBg.getDrawable();
                if (background != null) {
                    if (background instanceof ClippedBitmapDrawable) {
                        ClippedBitmapDrawable rbb = (ClippedBitmapDrawable) background;
                        rbb.paint.setColorFilter(null);
                    } else {
                        background.setColorFilter(null);
                    }
                    background.invalidateSelf();
                }
            }
            if (backgroundSvgBg != null) {
                Drawable background = backgroundSvgBg.getDrawable();
                if (background != null) {
                    if (background instanceof ClippedBitmapDrawable) {
                        ClippedBitmapDrawable rbb = (ClippedBitmapDrawable) background;
                        rbb.paint.setColorFilter(null);
                    } else {
                        background.setColorFilter(null);
                    }
                    background.invalidateSelf();
                }
            }
        }
    }

    // Refresh the weather view whenever the window becomes visible.
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        ViewGroup wrap = widgetWrap;
        super.onWindowVisibilityChanged(visibility);
        // Each change to VISIBLE triggers a refresh; other visibility values are only passed to
        // the super implementation.
        if (visibility == View.VISIBLE && wrap != null && wrap.getChildCount() == 1 && wrap.getChildAt(0) instanceof WeatherWidgetView2) {
            ((WeatherWidgetView2) wrap.getChildAt(0)).refresh();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }
}
