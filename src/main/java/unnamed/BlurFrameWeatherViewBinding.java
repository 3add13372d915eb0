/*
 * Keeps the eight view references of the blurred-frame weather layout and a single dirty flag.
 * invalidateAll sets the flag and asks the data-binding library for a rebind, executeBindings
 * clears it without changing any view, and hasPendingBindings reports whether it is still set. All
 * three guard the flag with the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of blur_frame_weather_view (BlurFrameWeatherView): the frame image, the weather icon and
 * the texts and clocks that take the widget's text colour. The mapper builds it from the 12 slots
 * of sViewsWithIds (slot 0 the root).
 */
public final class BlurFrameWeatherViewBinding extends ViewDataBinding {
    /**
     * Static and filled once when the class loads; the guide line's slot has no matching field
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView primaryTextView;
    public final TextClock titleView;
    public final TextView secondaryTextView;
    public final TextClock tertiaryTextView;
    public final ImageView iconView;
    public final TextClock subtitleView;
    public final ImageView frameView;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public BlurFrameWeatherViewBinding(DataBindingComponent bindingComponent, View root, TextView primaryTextView,
            TextClock titleView, TextView secondaryTextView, TextClock tertiaryTextView, ImageView iconView,
            TextClock subtitleView, ImageView frameView, ConstraintLayout rootLayout) {
        // A local field count of 0 leaves no observable fields for the library to watch.
        super(bindingComponent, root, 0);
        this.primaryTextView = primaryTextView;
        this.titleView = titleView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.frameView = frameView;
        this.rootLayout = rootLayout;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        // The rebind is requested only after the lock is released; the library later ends up in
        // executeBindings.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is all a rebind does here, because the layout binds no values.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_bg, 1);
        sViewsWithIds.put(R.id.frame_view, 2);
        sViewsWithIds.put(R.id.guide_line, 3);
        sViewsWithIds.put(R.id.digital_clock, 4);
        sViewsWithIds.put(R.id.tertiary_clock, 5);
        sViewsWithIds.put(R.id.secondary_text, 6);
        sViewsWithIds.put(R.id.primary_text, 7);
        sViewsWithIds.put(R.id.weather_icon, 8);
        sViewsWithIds.put(R.id.location_icon, 9);
        sViewsWithIds.put(R.id.subtitle_clock, 10);
        sViewsWithIds.put(R.id.title_clock, 11);
    }
}
