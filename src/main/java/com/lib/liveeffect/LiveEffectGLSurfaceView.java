/*
 * GL surface that renders the chosen live effects over other content, owning one
 * LiveEffectRenderer that holds both the config list and the created effect objects.
 * setLiveEffectItems resolves category placeholders through saved preferences and keeps only the
 * renderable types. It hands the result to the renderer and shows or hides the view. Visibility
 * changes drive the pause and resume calls, which fan out to every created effect before the GL
 * thread itself is paused or resumed. release tears the renderer down, and afterwards every
 * renderer-dependent method silently does nothing.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.AnimalsItem;
import unnamed.AppLogger;
import unnamed.EffectConfig;
import unnamed.EffectCreator;
import unnamed.EmojiGravityConfig;
import unnamed.LauncherItemSpan;
import unnamed.LeavesEffectItem;
import unnamed.LiveEffectRenderer;
import unnamed.LiveEffects;
import unnamed.LogPrinter;
import unnamed.SimpleTextEntry;
import unnamed.SizedTextSpec;
import unnamed.TextureEffectConfig;
import unnamed.ThemeConfig;
import unnamed.WaveEffectItem;

public class LiveEffectGLSurfaceView extends GLSurfaceView {
    /**
     * Reused buffer for getLocationOnScreen. The setting screen fills it on each touch so effects
     * can convert raw coordinates into view-local ones.
     */
    public final int[] location = new int[2];
    /**
     * True only while the last setLiveEffectItems call kept at least one item. onResume refuses to
     * start the GL thread without it.
     */
    public boolean hasItems;
    /**
     * Makes onResume idempotent. Both setVisibility(VISIBLE) and the host activity call onResume,
     * and only the first call after a pause reaches the effects and GLSurfaceView.
     */
    public boolean resumed;
    public LiveEffectRenderer renderer;

    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OpenGL ES 2 context with an 8-bit RGBA color buffer, a 16-bit depth buffer and no
        // stencil. The alpha channel together with the translucent format lets content behind the
        // surface show through.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        // Keeps textures and programs alive across onPause, so effects need not reload their GL
        // resources on each resume.
        setPreserveEGLContextOnPause(true);
        renderer = new LiveEffectRenderer();
        // Marks the item list as changed so the renderer builds effects on its first frame.
        // lastFrameTime starts at -1 before any frame has been drawn.
        renderer.itemsChanged = true;
        renderer.lastFrameTime = -1L;
        renderer.context = context;
        setRenderer(renderer);
    }

    /**
     * The context is dropped first, then the config list, then each effect's resources. Because
     * renderer ends up null, later pause, resume, touch and item updates skip their work.
     */
    public final void release() {
        if (renderer != null) {
            renderer.context = null;
            if (renderer.items != null) {
                renderer.items.clear();
                renderer.items = null;
            }
            if (renderer.effects != null) {
                for (EffectCreator item : (ArrayList<EffectCreator>) renderer.effects) {
                    if (item.effect != null) {
                        item.effect.release();
                        item.effect = null;
                    }
                }
                renderer.effects.clear();
                renderer.effects = null;
            }
            renderer = null;
        }
    }

    public LiveEffectRenderer getRender() {
        return renderer;
    }

    @Override
    public final void onPause() {
        if (renderer != null && renderer.effects != null) {
            for (EffectCreator item : (ArrayList<EffectCreator>) renderer.effects) {
                if (item.effect != null) {
                    // Effects are paused before super.onPause stops the GL thread, so they can
                    // react while the renderer still exists.
                    item.effect.onPause();
                }
            }
        }
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        // With nothing to draw, the GL thread stays paused even when the view or activity resumes.
        if (!hasItems) {
            return;
        }
        if (!resumed) {
            if (renderer != null && renderer.effects != null) {
                for (EffectCreator item : (ArrayList<EffectCreator>) renderer.effects) {
                    if (item.effect != null) {
                        item.effect.onResume();
                    }
                }
            }
            // Effects resume before the GL thread restarts, the reverse of the pause order.
            super.onResume();
            resumed = true;
        }
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (renderer != null && renderer.effects != null) {
            for (EffectCreator item : (ArrayList<EffectCreator>) renderer.effects) {
                if (item.effect != null) {
                    item.effect.onScreenStateChanged(screenState);
                }
            }
        }
    }

    /**
     * Convenience wrapper for a single config. A null item becomes a null list, which ends with an
     * empty result and a hidden view.
     */
    public void setLiveEffectItem(EffectConfig item) {
        ArrayList<EffectConfig> itemList;
        if (item != null) {
            itemList = new ArrayList<>();
            itemList.add(item);
        } else {
            itemList = null;
        }
        setLiveEffectItems(itemList);
    }

    public void setLiveEffectItems(ArrayList<EffectConfig> items) {
        ArrayList<EffectConfig> filteredItems = new ArrayList<>();
        if (items != null) {
            for (EffectConfig item : items) {
                AppLogger.tag("GLSurfaceView");
                LogPrinter.print(item.name);
                // Category entries resolve to the effect stored in preferences for that category.
                if (item instanceof SimpleTextEntry) {
                    ArrayList animated = LiveEffects.weatherItems();
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                    String defaultName = sharedPref.getString("pref_weather_live_effect_name", "rain");
                    item = LiveEffects.findByName(defaultName, animated);
                } else if (item instanceof LauncherItemSpan) {
                    ArrayList animList = LiveEffects.flowerItems();
                    Context ctx = getContext();
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
                    String defaultName = sharedPref.getString("pref_flower_live_effect_name",
                            ctx.getResources().getString(R.string.live_effect_flower_effect_default));
                    item = LiveEffects.findByName(defaultName, animList);
                } else if (item instanceof LeavesEffectItem) {
                    ArrayList animList = LiveEffects.leavesItems();
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                    String defaultName = sharedPref.getString("pref_leaves_live_effect_name", "leaves0");
                    item = LiveEffects.findByName(defaultName, animList);
                } else if (item instanceof AnimalsItem) {
                    ArrayList animList = LiveEffects.animalsItems();
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                    String defaultName = sharedPref.getString("pref_animals_live_effect_name", "firefly");
                    item = LiveEffects.findByName(defaultName, animList);
                }
                // Keep only the effect types this view renders.
                if (item instanceof TextureEffectConfig || item instanceof WaveEffectItem
                        || item instanceof SizedTextSpec || item instanceof ThemeConfig
                        || item instanceof EmojiGravityConfig) {
                    filteredItems.add(item);
                }
            }
        }
        if (renderer != null) {
            // Replaces the renderer's list wholesale instead of mutating it. The itemsChanged flag
            // tells the renderer to rebuild its effects from the new list.
            renderer.items = filteredItems;
            AppLogger.tag("LiveEffectRender");
            LogPrinter.print();
            renderer.itemsChanged = true;
        }
        // hasItems must be updated before setVisibility, because the overridden setVisibility
        // calls onResume and that method checks this flag.
        if (filteredItems.size() > 0) {
            hasItems = true;
            setVisibility(VISIBLE);
        } else {
            hasItems = false;
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE and GONE drive the GL lifecycle. INVISIBLE changes visibility without
        // pausing or resuming.
        if (visibility == VISIBLE) {
            onResume();
        } else if (visibility == GONE) {
            onPause();
        }
    }
}
