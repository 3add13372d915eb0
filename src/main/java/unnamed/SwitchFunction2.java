/*
 * One Function1 whose behaviour is chosen by kind. Kinds 0 to 2 take a Context and return a new
 * weather widget of a fixed type. Kind 3 puts a fixed prefix before a String. Kind 6 reports
 * whether a WeakReference has been cleared. Any other kind throws IllegalArgumentException naming
 * the kind.
 */
package unnamed;

import android.content.Context;

import com.r.kkwidget.LiuDigitalWeatherWidget;
import com.r.kkwidget.SamsungWeatherWidget;
import com.r.kkwidget.WeatherWidget;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction2 implements Function1 {
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 only null-check the Context through getClass. Each widget is built
            // without it.
            case 0:
                ((Context) obj).getClass();
                return new WeatherWidget();
            case 1:
                ((Context) obj).getClass();
                return new LiuDigitalWeatherWidget();
            case 2:
                ((Context) obj).getClass();
                return new SamsungWeatherWidget();
            case 3:
                String str = (String) obj;
                str.getClass();
                // For example, "x" yields "JSON validation failed: x". A null string throws at
                // getClass first.
                return "JSON validation failed: ".concat(str);
            case 6:
                Reference reference = (WeakReference) obj;
                reference.getClass();
                // Returns true once the referent has been cleared or collected.
                return Boolean.valueOf(reference.get() == null);
            // Kinds 4, 5 and 7 to 20 were WorkManager's Room DAO routines; nothing creates them.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
