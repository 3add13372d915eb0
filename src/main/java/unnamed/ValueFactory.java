/*
 * A Function0 whose invoke returns a value chosen by kind, mostly a new object on each call.
 * Several kinds share a result: 2, 14, 17, 18 and 21 each build a default ListViewModel, and 8 and
 * 9 both return Unit.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharDirectionality;

/**
 * Supplies one value per kind. Any unlisted kind returns the current time in milliseconds.
 * Kinds 0, 1, 6, 7 and 10-13 (kotlin/coroutines/sqlite/ServiceLoader internals over classes not in the
 * sources) and 16 (Coil 3's singleton disk cache, reached only through kind 7) are out: no app code makes them.
 */
public final class ValueFactory implements Function0 {
    /**
     * Fixed at construction; a kind with no case returns a Long timestamp, so callers must not
     * assume an object type.
     */
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            default:
                return System.currentTimeMillis() ;

            case 2:
            case 14:
            case 17:
            case 18:
            case 21:
                return new ListViewModel() ;

            case 19:
                return new ListViewModel(Boolean.FALSE) ;

            case 20:
                return new ListViewModel("interval_icon_pack_2") ;

            case 3:
                // Each invoke creates a new single-thread executor whose thread keeps running
                // until the caller shuts it down.
                return Executors.newSingleThreadExecutor() ;

            case 4:
                // A new Handler bound to the main looper on every call.
                return new Handler(Looper.getMainLooper()) ;

            // Looks up SQLiteDatabase's hidden no-argument getThreadSession by reflection and
            // makes it accessible; if the lookup fails, null is returned instead of an exception.
            case 5: {
                Object checkMethod = null;
                try {
                    Method getThreadSession =
                        SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null) ;
                    getThreadSession.setAccessible(true) ;
                    checkMethod = getThreadSession ;
                }
                catch (Throwable t) { }
                return checkMethod ;
            }

            case 8:
            case 9:
                return Unit.INSTANCE ;

            case 15: return Boolean.TRUE ;
        }
    }

    public ValueFactory(Object owner, int kind) {
        this.kind = kind;
    }
}
