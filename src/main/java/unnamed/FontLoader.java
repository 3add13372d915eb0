/*
 * Resolves typefaces for requests and keeps the results in an LRU cache. That cache is guarded by
 * the static SharedResources2.sharedPool holder, so every loader built here shares one cache and
 * one lock. getTypeface shifts the requested weight by the configured amount. getFont then checks
 * the cache, resolves a miss through a MultiActionLambda chain outside the lock, and stores the
 * result if it is cacheable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class FontLoader implements Observer2 {
    public final DefaultHolder2 cache;
    public final AndroidCompat2 scope;
    public final FontWeightInterceptor config;
    public final TaggedHolder lock;
    public final ControllerAdapter fallback;

    public FontLoader(AndroidCompat2 scope, FontWeightInterceptor config) {
        TaggedHolder sharedFontsLock = SharedResources2.sharedPool;
        Object defaultInstance = DefaultHolder2.INSTANCE;
        DefaultHolder2 cache = new DefaultHolder2();
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;

        CoroutineContext context = DefaultHolder2.INSTANCE.plus(Defaults3.defaultValue).plus(coroutineContext);

        Job parent = (Job) coroutineContext.get(Job.Key);
        CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(parent)));

        ControllerAdapter defaultFallbackAsync = new ControllerAdapter(15);
        this.scope = scope;
        this.config = config;
        // This is a static shared holder, not a per-instance one: primary serves as the lock
        // object and secondary as the LRU cache.
        this.lock = sharedFontsLock;
        this.cache = cache;
        this.fallback = defaultFallbackAsync;
        new LambdaDispatcher(this, 11);
    }

    public final TypefaceResult getFont(TypefaceRequest request) {
        TaggedHolder lock = this.lock;
        // A hit is returned only when it is marked cacheable; a non-cacheable entry is removed so
        // the request is resolved again.
        synchronized (lock.primary) {
            TypefaceResult cached = (TypefaceResult) ((SimpleLruCache) lock.secondary).get(request);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                } else {
                    ((SimpleLruCache) lock.secondary).remove(request);
                }
            }
        }

        TypefaceResult resolved;
        // Resolution runs without holding the lock, so two threads may resolve the same request at
        // the same time.
        try {
            resolved = (TypefaceResult) new MultiActionLambda(14, this, request).invoke(new MultiActionLambda(29, lock, request));
        } catch (Exception e) {
            // Failures are passed to ExceptionThrower with this message and the cause.
            ExceptionThrower.throwIllegalState("Could not load font", e);
            return null;
        }

        synchronized (lock.primary) {
            Object cached = ((SimpleLruCache) lock.secondary).get(request);
            // The result is stored only when no other thread cached one meanwhile, so the first
            // stored value wins; the caller still gets its own result.
            if (cached == null && resolved.cacheable) {
                ((SimpleLruCache) lock.secondary).put(request, resolved);
            }
            Unit unit = Unit.INSTANCE;
        }
        return resolved;
    }

    public final TypefaceResult getTypeface(SharedResources resources, FontWeight weight, int style, int variationSettings) {
        FontWeightInterceptor config = this.config;
        config.getClass();
        // Both 0 and Integer.MAX_VALUE mean no adjustment. Otherwise the sum is clamped to
        // 1..1000, so weight 400 with +300 gives 700, and 900 with +300 gives 1000.
        int adjustment = config.fontWeightAdjustment;
        FontWeight interceptedWeight = (adjustment == 0 || adjustment == Integer.MAX_VALUE) ? weight : new FontWeight(RangesKt.coerceIn(weight.getWeight() + adjustment, 1, 1000));
        this.scope.getClass();

        return getFont(new TypefaceRequest(resources, interceptedWeight, style, variationSettings, null));
    }
}
