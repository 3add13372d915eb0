package unnamed;

import android.view.View;

import androidx.core.util.Pools;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A holder of up to three values that many parts share (the compiled code merged several small
 * holders into this one class): the application-wide settings observer (primary = handler,
 * secondary = application context, tertiary = content observer), the all-apps transition state
 * (secondary = the running AnimatorSet), a view-model provider (store, factory, extras), an object
 * pool (pool, factory) and plain pairs. Each caller reads the fields it set.
 */
public class Dispatcher2 {
    /** The one application-wide instance, created by the application under the class lock. */
    public static Dispatcher2 instance;

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public final int kind;
    public final boolean flag;

    public Dispatcher2() {
        this.kind = 0;
        this.flag = false;
    }

    public Dispatcher2(Object primary, int kind) {
        this.primary = primary;
        this.kind = kind;
        this.flag = false;
    }

    public Dispatcher2(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.kind = 0;
        this.flag = false;
    }

    public Dispatcher2(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = 0;
        this.flag = false;
    }

    public Dispatcher2(Object primary, boolean flag, Object secondary, Object tertiary) {
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = 0;
    }

    /**
     * As a view-model provider (primary = ViewModelStore, secondary = factory, tertiary = creation
     * extras): the model of class kc stored under key, created by the factory when absent.
     */
    public Object getViewModel(KClass kc, String key) {
        if (this.primary instanceof KeyedResourceCache) {
            // The project's own store, factory and extras: the model under key, made when absent.
            KeyedResourceCache store = (KeyedResourceCache) this.primary;
            Object model = store.entries.get(key);
            if (!JvmClassMappingKt.getJavaClass(kc).isInstance(model)) {
                model = ((ModelFactory) this.secondary).createForKotlinClass(kc, (MapHolder2) this.tertiary);
                store.entries.put(key, model);
            }
            return model;
        }
        ViewModelProvider provider = new ViewModelProvider((ViewModelStore) this.primary,
                (ViewModelProvider.Factory) this.secondary, (CreationExtras) this.tertiary);
        return provider.get(key, JvmClassMappingKt.getJavaClass(kc));
    }

    /**
     * As an object pool (primary = Pools.Pool, secondary = Function0 making a new object): a pooled
     * object, or a new one when the pool is empty.
     */
    public Object acquire() {
        Object o = ((Pools.Pool) this.primary).acquire();
        if (o == null && this.secondary instanceof Function0) {
            o = ((Function0) this.secondary).invoke();
        }
        return o;
    }

    /** Gives obj back to the pool. */
    public void release(Object obj) {
        ((Pools.Pool) this.primary).release(obj);
    }

    /**
     * As the all-apps transition state: called for each view before its transition starts. The
     * views of this build take no part in the transition start, so nothing changes here.
     */
    public void hideView(View view, boolean animated) {
    }

    /** As the all-apps transition state: the view ends its transition fully shown. */
    public void showViewFully(View view) {
        if (view != null) {
            view.setAlpha(1.0f);
        }
    }
}
