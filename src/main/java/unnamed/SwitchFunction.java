/*
 * Kotlin one-argument function whose behaviour is chosen by selector. Low selectors format values
 * as text, 12 to 14 give Boolean or Unit results, and 21 to 28 build widget objects. Any selector
 * without a case, such as 8, 10, 15 to 20 or above 28, builds a FreeStyleWidget. The argument is
 * cast to the type each case needs, so a wrong type throws ClassCastException, and a null Integer
 * fails when unboxed.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.r.kkwidget.DigitalClockWidget;
import com.r.kkwidget.GoogleDigitalClockWidget;
import com.r.kkwidget.NiceClockWidget;
import com.r.kkwidget.NiceWeatherWidget;
import com.r.kkwidget.clock.AnalogClockWidget;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final int selector;

    public SwitchFunction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        switch (selector) {
            case 0:
                // Example: abc becomes "abc" with the quotes included.
                return "\"" + (String) p + "\"";
            case 1:
                // Alpha is masked off and six upper-case hex digits are kept. For example,
                // 0xFF336699 becomes "#336699" with the quotes.
                return String.format("\"#%06X\"", 0xFFFFFF & (Integer) p);
            case 2:
                String it = (String) p;
                return it;
            case 3:
                // Cases 3 to 7 write one colour of ColorSubScheme's five arrays as decimal text.
                return String.valueOf((Integer) p);
            case 4:
                return String.valueOf((Integer) p);
            case 5:
                return String.valueOf((Integer) p);
            case 6:
                return String.valueOf((Integer) p);
            case 7:
                return String.valueOf((Integer) p);
            case 9:
                // Formats an entry as key : value, with arrays shown element by element. For
                // example, key a with a String array of x and y gives a : [x, y].
                Map.Entry entry = (Map.Entry) p;
                String component1 = (String) entry.getKey();
                Object component2 = entry.getValue();
                StringBuilder builder = ViewUtils2.concatToBuilder(component1, " : ");
                if ((component2 instanceof Object[])) {
                    component2 = Arrays.toString((Object[]) component2);
                }
                builder.append(component2);
                return builder.toString();
            case 11:
                ColorCustomOption.ColorCustomInfo it4 = (ColorCustomOption.ColorCustomInfo) p;
                return String.valueOf(it4.hashCode());
            case 12:
                // Any nonzero integer, negative ones included, gives true.
                return Boolean.valueOf(((Integer) p).intValue() != 0);
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 21:
                return new DigitalClockWidget();
            case 22:
                // Selectors 22, 26 and 28 build widgets from the argument cast to Context. The
                // other widget selectors ignore the argument.
                Context context = (Context) p;
                return new NiceWeatherWidget(context);
            case 23:
                // Guessed: the class here was unnamed; SearchWidget is one of the no-argument widgets
                // (with SwitchWidget and BoostWidget) that no other kind builds.
                return new com.r.kkwidget.SearchWidget();
            case 24:
                DigitalClockWidget2 digit2 = new DigitalClockWidget2();
                // The info is attached to the widget only after all four span fields are set.
                AppWidgetItem digitInfo = new AppWidgetItem(8104, 5);
                // A 2 by 3 span, with the same minimum span, set before the info is attached.
                digitInfo.spanX = 2;
                digitInfo.spanY = 3;
                digitInfo.minSpanX = 2;
                digitInfo.minSpanY = 3;
                digit2.info = digitInfo;
                return digit2;
            case 25:
                return new PhotoFrameWidget();
            case 26:
                return new GoogleDigitalClockWidget((Context) p);
            case 27:
                return new AnalogClockWidget();
            case 28:
                return new NiceClockWidget((Context) p);
            default:
                return new FreeStyleWidget();
        }
    }
}
