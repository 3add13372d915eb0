package unnamed;

import android.content.Context;

/**
 * Glide setup hook: applyOptions adjusts the builder options, and registerComponents adds
 * components to the registry.
 */
public interface GlideConfigModule {
    void applyOptions(Context context, ModuleOptionsBuilder builder);
    void registerComponents(Context context, com.bumptech.glide.a glide, ComponentRegistry registry);
}
