package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.PreferenceUtils;

import com.r.kkwidget.LiuDigitalWeatherWidget;
import com.r.kkwidget.SamsungWeatherWidget;
import com.r.kkwidget.WeatherWidget;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour depends on kind. The argument type depends on kind, and a
 * mismatch throws ClassCastException.
 */
public final class SwitchFunction2 implements Function1 {
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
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
                // Throws NullPointerException on null before concatenating.
                str.getClass();
                return "JSON validation failed: ".concat(str);
            case 4:
                return PreferenceUtils.a((Long) obj);
            case 5:
                return SystemIdInfoDao_Impl.c((Continuation3) obj);
            case 6:
                Reference reference = (WeakReference) obj;
                reference.getClass();
                // True once the referent has been cleared.
                return Boolean.valueOf(reference.get() == null);
            case 7:
                SqliteStatement sqliteStatement = (SqliteStatement) obj;
                sqliteStatement.getClass();
                // Returns the statement's isDone() result as a Boolean.
                return Boolean.valueOf(sqliteStatement.isDone());
            case 8:
                SqliteStatement setStatement = (SqliteStatement) obj;
                setStatement.getClass();
                Set set = SetsKt.createSetBuilder();
                // Collects column 0 as an int for as long as isDone() returns true. The set drops
                // duplicate values.
                while (setStatement.isDone()) {
                    set.add((int) setStatement.getLong(0));
                }
                return SetsKt.build(set);
            case 9:
                return WorkConstraintsTracker.a((ConstraintController) obj);
            case 10:
                return WorkProgressDao_Impl.c((Continuation3) obj);
            case 11:
                return WorkSpecDao_Impl.x((Continuation3) obj);
            case 12:
                return WorkSpecDao_Impl.c((Continuation3) obj);
            case 13:
                return WorkSpecDao_Impl.H((Continuation3) obj);
            case 14:
                return WorkSpecDao_Impl.E((Continuation3) obj);
            case 15:
                return WorkSpecDao_Impl.a((Continuation3) obj);
            case 16:
                return WorkSpecDao_Impl.z((Continuation3) obj);
            case 17:
                return WorkSpecDao_Impl.l((Continuation3) obj);
            case 18:
                return WorkSpecDao_Impl.B((Continuation3) obj);
            case 19:
                return WorkSpecDao_Impl.i((Continuation3) obj);
            // Covers kind 20 and any value not matched above.
            default:
                return WorkSpecDao_Impl.v((Continuation3) obj);
        }
    }
}
