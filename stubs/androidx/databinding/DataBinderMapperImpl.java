// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// into each app: a merged mapper holding the app module's mapper. Here the app's mapper is looked up
// by name, as the library does for feature modules, so the stand-in builds without it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.r.launcher.DataBinderMapperImpl";

    public DataBinderMapperImpl() {
        try {
            Class<?> mapper = Class.forName(APP_MAPPER);
            addMapper((DataBinderMapper) mapper.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            // The app module's mapper is not in this build.
        }
    }
}
