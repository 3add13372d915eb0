/*
 * Creates view model instances for a requested class, handing an Application to the constructor of
 * any class assignable to ApplicationViewModel. An application given at construction takes
 * priority; otherwise create(cls, extras) looks for one in the extras map under APPLICATION_KEY.
 * Classes that are not ApplicationViewModel go to ReflectionHelper.instantiate or to the
 * superclass's create. Failures are reported through helper throwers, and the null returns after
 * them are reached only if a helper returns instead of throwing.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory which instantiates AndroidViewModels, passing an Application as a constructor
 * parameter.
 */
public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory instance;
    /**
     * Shared key under which create(cls, extras) looks for the Application in the extras map.
     */
    public static final Interpolator2 APPLICATION_KEY = new Interpolator2(25);
    /**
     * May be null, in which case only create(cls, extras) can supply an application.
     */
    public final Application application;

    /**
     * @param application an application to pass to created view models, or null to take it
     *     from the creation extras
     */
    public AndroidViewModelFactory(Application application) {
        super(4);
        this.application = application;
    }

    @Override
    public final BaseViewModel create(Class cls, ModelExtras extras) {
        // An application given at construction wins, so the extras are not read at all on this
        // path.
        if (this.application != null) {
            return create(cls);
        }
        Interpolator2 key = APPLICATION_KEY;
        // A missing entry yields null, which sends the call to the fallback below.
        Application application = (Application) extras.map.get(key);
        if (application != null) {
            return createWithApplication(cls, application);
        }
        // Without an application, only classes that are not ApplicationViewModel can be created.
        // Those go through ReflectionHelper.instantiate.
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return ReflectionHelper.instantiate(cls);
        }
        // Reached only for ApplicationViewModel subclasses when neither the constructor nor the
        // extras supplied an application.
        ApiCompat2.throwIllegalArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    @Override
    public final BaseViewModel create(Class cls) {
        if (this.application != null) {
            return createWithApplication(cls, this.application);
        }
        // With a null application this overload has nothing to pass, so it reports unsupported use
        // and points callers to the extras overload.
        ExceptionThrower.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    public final BaseViewModel createWithApplication(Class cls, Application application) {
        // Only ApplicationViewModel subclasses get the application, and they need a public
        // constructor taking exactly one Application, since getConstructor finds public
        // constructors only.
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            try {
                BaseViewModel newInstance = (BaseViewModel) cls.getConstructor(Application.class).newInstance(application);
                return newInstance;
            } catch (NoSuchMethodException e) {
                ErrorLogger.throwCreationError("Cannot create an instance of ", cls, e);
                return null;
            } catch (IllegalAccessException e2) {
                ErrorLogger.throwCreationError("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                ErrorLogger.throwCreationError("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                ErrorLogger.throwCreationError("Cannot create an instance of ", cls, e4);
                return null;
            }
        }
        return super.create(cls);
    }
}
