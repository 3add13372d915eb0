/*
 * Finds one wallpaper color for the UI by trying sources in a fixed order and returning the first
 * that succeeds. The order is a one-hour in-memory entry, a one-hour JSON entry in shared
 * preferences, a stored hex color used when updateWallpaperIdCache returns false, the platform
 * WallpaperColors primary color, and finally a color extracted from the wallpaper bitmap. Results
 * from the id, platform and bitmap stages are written through WallpaperCache.saveColor, and the
 * platform and bitmap results also go to the hex store. When every source fails or throws,
 * DailyColors.dailyColor is returned. The work runs synchronously on the calling thread.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 壁纸颜色提供者
 * 提供壁纸主色调获取的公共逻辑
 */
public abstract class WallpaperColorProvider {
    // 单线程执行器
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so any work posted through it runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取系统壁纸主色调
     * @param context 上下文
     * @return 壁纸主色值, 获取失败返回默认色
     */
    public static int getWallpaperColor(Context context) {
        // 日志埋点
        AppLogger.tag("WallpaperColorProvider");
        AppLogger.log();

        // 缓存键
        final String cacheKey = "system" + "_light";
        final long CACHE_EXPIRE = 3600000L; // 1小时过期

        // 1. 内存缓存查询 (最快, 无IO)
        CachedColor cached = (CachedColor) WallpaperCache.cache.get(cacheKey);
        // An entry exactly one hour old still hits; for example, one written at t is served at t +
        // 3,600,000 ms and misses a millisecond later.
        if (cached != null && (System.currentTimeMillis() - cached.timestamp) <= CACHE_EXPIRE) {
            int mem_color = cached.color;
            // 命中缓存直接返回, 避免无谓计算
            AppLogger.tag("WallpaperColorProvider");
            Integer.toHexString(mem_color);
            AppLogger.log();
            return mem_color;
        }

        // 2. SP缓存查询 (容灾, 内存失效时兜底)
        SharedPreferences sp = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE);
        // cache_data holds a JSON object keyed by cache key, and each value carries color,
        // timestamp and isDarkMode; if the key is absent, this stage is skipped.
        String sp_cache_json = sp.getString("cache_data", null);
        if (sp_cache_json != null) {
            try {
                JSONObject json = new JSONObject(sp_cache_json);
                if (json.has(cacheKey)) {
                    JSONObject item = json.getJSONObject(cacheKey);
                    int sp_color = item.getInt("color");
                    long ts = item.getLong("timestamp");
                    // A missing or mistyped field throws JSONException, which lands in the catch
                    // below.
                    boolean isDark = item.getBoolean("isDarkMode");
                    // Expired or dark-mode entries are not copied to memory; they fall through to
                    // the id stage.
                    cached = new CachedColor(ts, sp_color, isDark);
                    // SP缓存未过期且非深色模式, 返回并同步到内存
                    if (System.currentTimeMillis() - ts <= CACHE_EXPIRE && !isDark) {
                        // Copies the hit into memory, so the next call returns from the first
                        // stage.
                        WallpaperCache.cache.put(cacheKey, cached);
                        AppLogger.tag("WallpaperColorProvider");
                        Integer.toHexString(sp_color);
                        AppLogger.log();
                        return sp_color;
                    }
                }
            } catch (Exception e) {
                // SP缓存损坏, 清除避免下次重复解析
                WallpaperCache.cache.clear();
                // A parse failure wipes the whole memory cache and every key in this preferences
                // file, not only cache_data.
                sp.edit().clear().apply();
            }
        }

        try {
            // 3. 壁纸ID缓存 (壁纸没变颜色一定没变)
            boolean id_cache_update = LauncherUtils2.updateWallpaperIdCache(context);
            // The stored hex color is read only when updateWallpaperIdCache returns false; a true
            // result goes straight to the platform query.
            if (!id_cache_update) {
                SharedPreferences id_sp = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
                String id_color_str = id_sp.getString("color_" + cacheKey, null);
                Integer id_color = null;
                if (id_color_str != null) {
                    try {
                        // The value is parsed as a long and then narrowed, because eight-digit hex
                        // such as ffff0000 overflows parseInt but narrows to the intended negative
                        // int; unparseable text leaves id_color null.
                        id_color = (int) Long.parseLong(id_color_str, 16);
                    } catch (Exception ignored) {}
                }
                if (id_color != null) {
                    AppLogger.tag("WallpaperColorProvider");
                    AppLogger.log();
                    // ID缓存命中, 更新缓存后返回
                    WallpaperCache.saveColor(context, id_color, "system");
                    return id_color;
                }
            }

            // 4. Android10+ 原生API 获取壁纸色 (系统提供标准主色)
            WallpaperColors wallpaper_colors = null;
            // Queried only when UiUtils.canTransparent is set and the SDK is Q or later; a failing
            // call is logged and leaves wallpaper_colors null.
            if (UiUtils.canTransparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    WallpaperManager wm = WallpaperManager.getInstance(context);
                    // 适配不同SDK获取 系统壁纸色 (Q=1, S=1)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        wallpaper_colors = wm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                    } else {
                        wallpaper_colors = wm.getWallpaperColors(1);
                    }
                } catch (Exception e) {
                    AppLogger.tag("WallpaperLoader");
                    AppLogger.e();
                }
            }

            // API获取成功, 解析主色并保存, 直接返回
            if (wallpaper_colors != null) {
                int result = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // toArgb packs the primary color into a single ARGB int.
                    result = wallpaper_colors.getPrimaryColor().toArgb();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    result = wallpaper_colors.getPrimaryColor().toArgb();
                } else {
                    result = DailyColors.dailyColor();
                }
                AppLogger.tag("WallpaperColorProvider");
                Integer.toHexString(result);
                AppLogger.log();
                // 同步缓存
                WallpaperCache.saveColor(context, result, "system");
                SharedPreferences id_sp = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
                // toHexString writes the unsigned form, for example -65536 as ffff0000, which the
                // long parse above reads back.
                id_sp.edit().putString("color_" + cacheKey, Integer.toHexString(result)).apply();
                return result;
            }

            // 5. 兜底方案: 从壁纸位图提取主色
            // 加载壁纸位图
            Bitmap wallpaper_bitmap = WallpaperUtils.loadWallpaperBitmap(context);
            // A null or already recycled bitmap skips extraction and ends in the daily color.
            if (wallpaper_bitmap != null && !wallpaper_bitmap.isRecycled()) {
                AppLogger.tag("WallpaperColorProvider");
                AppLogger.log();
                // 从位图中提取主色
                ExtractedColor extract_result = ArraySetUtils.extractColor(wallpaper_bitmap);
                // Recycled immediately after extraction, so the bitmap must not be touched after
                // this line.
                wallpaper_bitmap.recycle(); // 回收位图, 避免内存泄漏
                // An extracted color of 0 or 0xFFFFFFFF counts as no result and falls through to
                // the daily color.
                if (extract_result.color != 0 && extract_result.color != 0xFFFFFFFF) {
                    // 提取成功, 同步缓存
                    WallpaperCache.saveColor(context, extract_result.color, "system");
                    SharedPreferences id_sp = context.getSharedPreferences("wallpaper_color_cache_v2", Context.MODE_PRIVATE);
                    id_sp.edit().putString("color_" + cacheKey, Integer.toHexString(extract_result.color)).apply();
                    AppLogger.tag("WallpaperColorProvider");
                    Integer.toHexString(extract_result.color);
                    AppLogger.log();
                    return extract_result.color;
                }
            }
        } catch (Exception e) {
            // Any exception in the id, platform or bitmap stages, including from cache or
            // preference writes, is logged and ends in the daily color.
            AppLogger.tag("WallpaperColorProvider");
            AppLogger.e();
        }

        // 6. 彻底兜底: 无法获取壁纸色, 返回每日主题色 (保证UI始终有可用颜色)
        int final_color = DailyColors.dailyColor();
        // The daily color is not written to any cache, so the next call tries every stage again.
        AppLogger.tag("WallpaperColorProvider");
        Integer.toHexString(final_color);
        AppLogger.log();
        return final_color;
    }

}
