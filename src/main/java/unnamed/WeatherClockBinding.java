/*
 * Abstract data binding base for a weather-and-clock layout. It holds direct references to the
 * layout's clocks, text views, icons and two constraint layouts. Subclasses pass the views they
 * found to the constructor, which stores them in final fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.widget.CustomInspectLiuDigitalClock;

public abstract class WeatherClockBinding
extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView cityView;
    public final TextView conditionView;
    public final TextView dateView;
    public final TextView dayView;
    public final CustomInspectLiuDigitalClock digitalClock;
    public final ImageView highTempIcon;
    public final TextView highTempView;
    public final ImageView humidityIcon;
    public final ImageView iconView;
    public final TextClock hourMinuteClock;
    public final ImageView leftIcon;
    public final TextView lowTempView;
    public final ConstraintLayout rootLayout;
    /**
     * rightIcon is a TextView, not an ImageView, so it shows text rather than a drawable.
     */
    public final TextView rightIcon;
    public final TextClock secondClock;
    public final TextView temperatureView;
    public final ImageView weatherIcon;

    /**
     * Parameter order differs from field declaration order. imageView becomes iconView, textView
     * becomes dateView and textView2 dayView, and the first and second TextClock become
     * hourMinuteClock and secondClock. The first ConstraintLayout is contentLayout and the last is
     * rootLayout. Callers must pass views in this parameter order, because several share a type
     * and a swap would compile without complaint.
     */
    public WeatherClockBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextClock textClock, TextClock textClock2, TextView textView3, TextView textView4, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView5, TextView textView6, ImageView imageView3, ImageView imageView4, TextView textView7, TextView textView8, ImageView imageView5, CustomInspectLiuDigitalClock customInspectLiuDigitalClock, ConstraintLayout constraintLayout2) {
        super(view, 0, dataBindingComponent);
        this.iconView = imageView;
        this.dateView = textView;
        this.dayView = textView2;
        this.hourMinuteClock = textClock;
        this.secondClock = textClock2;
        this.temperatureView = textView3;
        this.conditionView = textView4;
        this.weatherIcon = imageView2;
        this.contentLayout = constraintLayout;
        this.cityView = textView5;
        this.highTempView = textView6;
        this.highTempIcon = imageView3;
        this.leftIcon = imageView4;
        this.rightIcon = textView7;
        this.lowTempView = textView8;
        this.humidityIcon = imageView5;
        this.digitalClock = customInspectLiuDigitalClock;
        this.rootLayout = constraintLayout2;
    }
}
