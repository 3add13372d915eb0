/*
 * Stores the objects passed to the constructor in final fields on a ContextWrapper built over the
 * application context, and builds one shared RequestOptions at class load.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class AppContext extends ContextWrapper {
  public final ArrayPool arrayPool;
  public final MemoryCache memoryCache;
  public final LauncherHelper2 bitmapPool;
  public final Builder engine;
  public final List registries;
  public final HashContainer decodeFormat;
  public final CacheHolder targetFactory;
  public final int logLevel;
  /**
   * Built once in the static block with its strategy taken from DefaultSettings and shared by
   * every instance.
   */
  public static final RequestOptions DEFAULT_OPTIONS;
  /**
   * The only field the constructor leaves unset, so it stays null until something assigns it.
   */
  public Callbacks setup;

  static {
    RequestOptions options = new RequestOptions();
    options.strategy = DefaultSettings.DEFAULT_STRATEGY;
    DEFAULT_OPTIONS = options;
  }

  public AppContext(final Context context, ArrayPool arrayPool, MemoryCache memoryCache, LauncherHelper2 bitmapPool, Builder engine, HashContainer decodeFormat, List registries, CacheHolder targetFactory) {
    // Wraps the application context, not the given one, so this object never holds the passed
    // context itself.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.memoryCache = memoryCache;
    this.bitmapPool = bitmapPool;
    this.engine = engine;
    this.registries = registries;
    this.decodeFormat = decodeFormat;
    this.targetFactory = targetFactory;
    // Fixed at 4 whatever arguments are passed.
    this.logLevel = 4;
  }
}
