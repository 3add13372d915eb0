/*
 * Contract for configuring Glide: one hook adjusts GlideBuilder options, and the other registers
 * components into Glide's Registry.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public interface GlideConfigModule {
    void applyOptions(Context context, GlideBuilder builder);
    void registerComponents(Context context, Glide glide, Registry registry);
}
