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
 */
public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            default:
                return System.currentTimeMillis() ;

            case 0:
                return CharDirectionality.a() ;

            case 1:
                return Jobs.createScope() ;

            // These kinds all share a ListViewModel with default arguments.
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
                // Each call creates a new single-thread executor.
                return Executors.newSingleThreadExecutor() ;

            case 4:
                // Runnables posted through this Handler run on the main thread, whichever thread
                // created it.
                return new Handler(Looper.getMainLooper()) ;

            // Looks up the hidden SQLiteDatabase.getThreadSession by reflection. Any failure
            // yields null, so callers must handle null.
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

            // Looks up beginTransaction(int, listener, int, CancellationSignal) on the session's
            // class. Returns null when the session method or this signature is not found.
            case 6: {
                Method begin = null ;
                try {
                    String[] names = TransactionMethodHolder.names;
                    Method sessionMethod = (Method) TransactionMethodHolder.lazyMethod.getValue();
                    if (sessionMethod != null) {
                        Class sessionClass = sessionMethod.getReturnType();
                        if (sessionClass != null) {
                            begin = sessionClass.getDeclaredMethod
                                ("beginTransaction", int.class,
                                 SQLiteTransactionListener.class, int.class,
                                 CancellationSignal.class) ;
                        }
                    }
                } catch (Throwable t) { }
                return begin ;
            }

            case 7:
                return (CacheHolder) LazyHolder.lazyDefault.getValue();

            case 8:
            case 9:
                return Unit.INSTANCE ;

            case 10: {
                List sorted = CollectionsKt.sortedWith((List) SortedListHolder.items.getValue(), new SortingComparator(27)) ;
                ArrayList emptyResult = new ArrayList<>();
                Object result = null;
                // An empty sorted list yields a new empty ArrayList. Any other size goes to
                // ErrorHelper.fail.
                if (sorted.size() <= 0) {
                    result = emptyResult;
                } else {
                    ErrorHelper.fail();
                }
                return result;
            }

            case 11: {
                List sorted = CollectionsKt.sortedWith((List) SortedListHolder.extraItems.getValue(), new SortingComparator(28)) ;
                ArrayList emptyResult = new ArrayList<>();
                Object result = null;
                if (sorted.size() <= 0) {
                    result = emptyResult;
                } else {
                    ErrorHelper.fail();
                }
                return result;
            }

            case 13: {
                Iterator iterator;
                try {
                    // The provider array is empty, so the wrapped list is always empty. Failures
                    // are wrapped in ServiceConfigurationError, as ServiceLoader does.
                    iterator = Arrays.asList(new ServiceProviderB[0]).iterator();
                } catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                return IntrinsicsHelper.wrapServices(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }

            case 12: {
                Iterator providerIterator;
                try {
                    providerIterator = Arrays.asList(new ServiceProvider[0]).iterator();
                } catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                return IntrinsicsHelper.wrapServices(SequencesKt.toList(SequencesKt.asSequence(providerIterator)));
            }

            case 15: return Boolean.TRUE ;

            case 16: {
                CacheFileSystem fileSystem = DataSource.system;
                EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                RequestKey cacheDir = DataSource.directories.resolve("coil3_disk_cache");

                // 2% of the volume, kept between 10 MB and 250 MB
                long maxSize = 10485760L;

                try {
                    File file = cacheDir.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blockCount = statFs.getBlockCountLong();
                    // For example, a 5 GiB volume gives 107374182 bytes, about 102 MiB. A 64 GiB
                    // volume is capped at 262144000, and a 200 MiB volume is raised to 10485760.
                    // If StatFs throws, the cap stays at 10 MiB.
                    maxSize = RangesKt.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                }

                CacheHolder result = new CacheHolder();
                new DiskCacheStore(fileSystem, cacheDir, coroutineContext, maxSize);
                return result;
            }
        }
    }

    public ValueFactory(ValueOwner owner, int kind) {
        this.kind = kind;
    }
}
