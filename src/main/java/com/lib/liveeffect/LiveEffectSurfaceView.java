/*
 * Hosts a list of animated effects on a translucent SurfaceView and paints them from a separate
 * draw thread. setLiveEffectItems turns each config into an EffectCreator, swapping some config
 * families for an entry named in shared preferences, and shows the view when at least one effect
 * was built or hides it otherwise. The static drawFrame locks the canvas, clears it, and lets each
 * effect reset, size itself once and draw, then sleeps to pad the frame to about 25 ms. The
 * surface callbacks record the size, start a named SurfaceThread on creation and set its
 * stopRequested flag on destruction. The holder object guards swapping the list against drawing,
 * while lock guards the paused flag.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnimalsItem;
import unnamed.AnimatedView;
import unnamed.BreathLightEffect;
import unnamed.LogPrinter;
import unnamed.CarouselPreview;
import unnamed.ClockLiveEffect;
import unnamed.EffectCreator;
import unnamed.EmojiGravityConfig;
import unnamed.EffectConfig;
import unnamed.ImageEffectItem;
import unnamed.IconLocationListener;
import unnamed.IndexedRange;
import unnamed.IntArrayEntry;
import unnamed.LiveEffects;
import unnamed.MarqueeEffect;
import unnamed.NeonLightItem;
import unnamed.PaletteEntry;
import unnamed.SizedRange;
import unnamed.SizedStringItem;
import unnamed.SurfaceThread;
import unnamed.BasicViewItem;
import unnamed.CarouselHost;
import unnamed.TypedRange;
import unnamed.AppLogger;

public class LiveEffectSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Shared by all instances; it is appended to each draw thread's name and incremented after
     * start, so the first thread is named "surface_thread 1".
     */
    public static int threadCount = 1;
    public final SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; setLiveEffectItems calls pause only while
     * it is set.
     */
    public boolean surfaceReady;
    /**
     * Raw list of EffectCreator, null after releaseItems until setLiveEffectItems builds a new
     * one; that method releases and replaces it while holding the same holder monitor that
     * drawFrame holds while iterating.
     */
    public ArrayList effects;
    public SurfaceThread drawThread;
    /**
     * Last size from surfaceChanged, and 0 before the first one; drawFrame passes these to effects
     * whose ready flag is still false.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public Context context;

    /**
     * Written only under lock: pause clears it, and resume sets it and calls notifyAll on lock.
     */
    public boolean paused;
    public final Object lock = new Object();
    /**
     * True only when the last setLiveEffectItems built at least one effect; drawFrame does not
     * lock the canvas while it is false.
     */
    public boolean active;
    /**
     * Canvas currently locked by drawFrame, kept in a field so the finally block can still post it
     * if drawing threw.
     */
    public Canvas canvas;
    /**
     * Target frame time in milliseconds, about 40 frames per second.
     */
    public final int frameDelay = 25;

    public void setOnRequestIconLocationListener(IconLocationListener iconLocationListener) {
    }

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registers itself as the holder callback, so the surface lifecycle methods below start and
     * stop the draw thread; the translucent format lets cleared pixels stay transparent, and
     * media-overlay ordering puts the surface above a regular surface view but still behind the
     * window.
     */
    public LiveEffectSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.holder = getHolder();
        this.holder.addCallback(this);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        this.holder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Forwards onPause to each non-null effect, then clears paused under lock; active is left
     * alone.
     */
    public final void pause() {
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView effectItem = ((EffectCreator) it.next()).effect;
                if (effectItem != null) {
                    effectItem.onPause();
                }
            }
        }
        synchronized (this.lock) {
            this.paused = false;
        }
    }

    /**
     * Forwards onResume to each non-null effect; the flag is set and waiters on lock are woken
     * only when it was clear and the view is active. Example: right after setLiveEffectItems
     * builds one item, active is true and paused false, so this sets paused and calls notifyAll.
     */
    public final void resume() {

        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView effectItem = ((EffectCreator) it.next()).effect;
                if (effectItem != null) {
                    effectItem.onResume();
                }
            }
        }
        if (!this.paused && this.active) {
            synchronized (this.lock) {
                this.paused = true;
                this.lock.notifyAll();
            }
        }
    }

    /**
     * Releases each effect's AnimatedView and nulls the reference so drawFrame skips it, then
     * empties and drops the list; a second call does nothing because effects is then null.
     */
    public final void releaseItems() {
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                EffectCreator effect = (EffectCreator) it.next();
                if (effect.effect != null) {
                    effect.effect.release();
                    effect.effect = null;
                }
            }
            this.effects.clear();
            this.effects = null;
        }
    }


    /**
     * A null item becomes a null list, which releases all effects and hides the view.
     */
    public void setLiveEffectItem(EffectConfig item) {
        ArrayList<EffectConfig> items = null;
        if (item != null) {
            items = new ArrayList();
            items.add(item);
        }
        setLiveEffectItems(items);
    }

    /**
     * Returns the first effect that is a ClockLiveEffect, or null when the list is null or holds
     * none; effect is reassigned on every pass and the loop stops at the first match.
     */
    public ClockLiveEffect getBezierClock() {
        ClockLiveEffect effect = null;
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView ei = ((EffectCreator) it.next()).effect;
                effect = ei instanceof ClockLiveEffect ? (ClockLiveEffect) ei : null;
                if (effect != null) {
                    break;
                }
            }
        }
        return effect;
    }

    /**
     * Same first-match search as getBezierClock, for BreathLightEffect.
     */
    public BreathLightEffect getBreathLight() {
        BreathLightEffect effect = null;
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView ei = ((EffectCreator) it.next()).effect;
                effect = ei instanceof BreathLightEffect ? (BreathLightEffect) ei : null;
                if (effect != null) {
                    break;
                }
            }
        }
        return effect;
    }

    /**
     * Same first-match search as getBezierClock, for MarqueeEffect.
     */
    public MarqueeEffect getRGBLight() {
        MarqueeEffect effect = null;
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView ei = ((EffectCreator) it.next()).effect;
                effect = ei instanceof MarqueeEffect ? (MarqueeEffect) ei : null;
                if (effect != null) {
                    break;
                }
            }
        }
        return effect;
    }


    /**
     * Any exception is swallowed, so a failure part way leaves whatever list, active flag and
     * visibility were reached at that point.
     */
    public void setLiveEffectItems(ArrayList<EffectConfig> items) {
        try {
            boolean z = false;
            // Cleared first so drawFrame, which checks it both before and after taking the holder
            // monitor, draws nothing while the list is swapped.
            this.active = false;
            if (this.surfaceReady) {
                pause();
            }
            // Holding the holder monitor makes a frame in progress finish with the old list before
            // its effects are released.
            synchronized (this.holder) {
                releaseItems();
                this.effects = new ArrayList();
            }
            if (items != null) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    EffectCreator animatedView;
                    EffectConfig item = (EffectConfig) it.next();
                    AppLogger.tag("SurfaceView");
                    LogPrinter.print(item.name);
                    ArrayList effects;
                    // Family configs are replaced by the entry in that family whose name is stored
                    // in preferences, falling back to a default name; e.g. an AnimalsItem with no
                    // stored name resolves to the entry named "firefly" in animalsItems().
                    if (item instanceof AnimalsItem) {
                        effects = LiveEffects.animalsItems();
                        String curName = PreferenceManager
                                .getDefaultSharedPreferences(this.context)
                                .getString("pref_animals_live_effect_name", "firefly");
                        item = LiveEffects.findByName(curName, effects);
                    } else if (item instanceof NeonLightItem) {
                        effects = LiveEffects.neonLightItems();
                        String curName = PreferenceManager
                                .getDefaultSharedPreferences(this.context)
                                .getString("pref_neon_light_live_effect_name", "lamb1");
                        item = LiveEffects.findByName(curName, effects);
                    } else if (item instanceof TypedRange) {
                        effects = LiveEffects.footprintItems();
                        String curName = PreferenceManager
                                .getDefaultSharedPreferences(this.context)
                                .getString("pref_footprint_live_effect_name", "footprint_default");
                        item = LiveEffects.findByName(curName, effects);
                    }
                    // Maps the resolved config's type to an EffectCreator type code; the first
                    // matching check wins in this order, and a config matching none is skipped.
                    if (item instanceof IndexedRange) {
                        animatedView = new EffectCreator(this.context, 2, item);
                    } else if (item instanceof PaletteEntry) {
                        animatedView = new EffectCreator(this.context, 3, item);
                    } else if (item instanceof SizedRange) {
                        animatedView = new EffectCreator(this.context, 4, item);
                    } else if (item instanceof BasicViewItem) {
                        animatedView = new EffectCreator(this.context, 5, item);
                    } else if (item instanceof IntArrayEntry) {
                        animatedView = new EffectCreator(this.context, 6, item);
                    } else if (item instanceof ImageEffectItem) {
                        animatedView = new EffectCreator(this.context, 7, item);
                    } else if (item instanceof CarouselHost) {
                        animatedView = new EffectCreator(this.context, 8, item);
                    } else if (item instanceof SizedStringItem) {
                        animatedView = new EffectCreator(this.context, 9, item);
                    } else if (item instanceof EmojiGravityConfig) {
                        animatedView = new EffectCreator(this.context, 11, item);
                    } else {
                        animatedView = null;
                    }
                    if (animatedView != null) {
                        // If the context was cleared, as ClockSettingActivity.onDestroy does, the
                        // method returns at once, leaving active false and the visibility
                        // unchanged.
                        if (this.context != null && this.effects != null) {
                            this.effects.add(animatedView);
                        } else {
                            return;
                        }
                    }
                }
            }
            // active becomes true only when at least one effect was built.
            if (this.effects.size() > 0) {
                z = true;
            }
            this.active = z;
            if (this.active) {
                // An empty list hides the view rather than keeping a blank surface.
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                resume();
            } else if (GONE != getVisibility()) {
                setVisibility(GONE);
            }
        } catch (Exception e) {
        }
    }

 


    /**
     * Passes the screen state to each non-null effect after the superclass handling.
     */
    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                AnimatedView effectItem = ((EffectCreator) it.next()).effect;
                if (effectItem != null) {
                    effectItem.onScreenStateChanged(screenState);
                }
            }
        }
    }

    /**
     * When inactive, only the sleep below runs. A null canvas from lockCanvas means nothing is
     * drawn or posted this frame, and the CLEAR mode wipes the previous frame to transparent
     * before the effects draw.
     */
    public static void drawFrame(LiveEffectSurfaceView liveEffectView) {
        try {
            long starttime = System.currentTimeMillis();
            if (liveEffectView.active) {
                synchronized (liveEffectView.holder) {
                    liveEffectView.canvas = liveEffectView.holder.lockCanvas();
                    if (liveEffectView.canvas != null) {
                        liveEffectView.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        // active is checked again because it may have been cleared while this
                        // thread waited for the holder monitor.
                        if (liveEffectView.active && liveEffectView.effects != null) {
                            Iterator it = liveEffectView.effects.iterator();
                            while (it.hasNext()) {
                                EffectCreator effect = (EffectCreator) it.next();
                                if (effect.effect != null) {
                                    // Each effect is reset before every draw; one not yet ready
                                    // also gets a second reset and onSizeChanged with the stored
                                    // surface size, then is marked ready so the resize happens
                                    // once.
                                    effect.effect.onReset();
                                }
                                if (!effect.ready) {
                                    int width = liveEffectView.surfaceWidth;
                                    int height = liveEffectView.surfaceHeight;
                                    if (effect.effect != null) {
                                        effect.effect.onReset();
                                    }
                                    if (effect.effect != null) {
                                        effect.effect.onSizeChanged(width, height);
                                    }
                                    effect.ready = true;
                                }
                                AnimatedView animatedView2 = effect.effect;
                                if (animatedView2 instanceof CarouselPreview) {
                                    boolean imageLoaded = ((CarouselPreview) animatedView2).isImageLoaded;
                                }
                                Canvas canvas = liveEffectView.canvas;
                                if (animatedView2 != null) {
                                    animatedView2.draw(canvas);
                                }
                            }
                        }
                        // The field is nulled after posting so the finally block does not post the
                        // same canvas twice.
                        liveEffectView.holder.unlockCanvasAndPost(liveEffectView.canvas);
                        liveEffectView.canvas = null;
                    }
                }
            }
            // Pads the frame to frameDelay: a 10 ms draw sleeps 15 ms, while a draw of 25 ms or
            // more does not sleep.
            int delta = (int) (System.currentTimeMillis() - starttime);
            if (delta <= liveEffectView.frameDelay) {
                long sleepDelay = (long) Math.min(liveEffectView.frameDelay, Math.max(0, liveEffectView.frameDelay - delta));
                if (sleepDelay > 0) {
                    Thread.sleep(sleepDelay);
                }
            }
        } catch (Exception e) {
        } finally {
            // Posts a canvas left locked when an exception skipped the normal post, and always
            // clears the field; errors here, and an interrupted sleep above, are ignored.
            synchronized (liveEffectView.holder) {
                try {
                    if (!(liveEffectView.canvas == null || liveEffectView.canvas == null)) {
                        liveEffectView.holder.unlockCanvasAndPost(liveEffectView.canvas);
                    }
                } catch (Exception e2) {
                }
                liveEffectView.canvas = null;
            }
        }
    }


    /**
     * Pushes the new size to each effect and marks it ready so drawFrame does not resize it again,
     * then records the size for effects whose ready flag is still false.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                EffectCreator effect = (EffectCreator) it.next();
                if (effect.effect != null) {
                    effect.effect.onSizeChanged(w, h);

                }
                effect.ready = true;
            }
        }
        surfaceWidth = w;
        surfaceHeight = h;
    }

    /**
     * Resets the effects, marks the surface ready, and starts a new named SurfaceThread every time
     * the surface is created.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {

        if (this.effects != null) {
            Iterator it = this.effects.iterator();
            while (it.hasNext()) {
                EffectCreator effect = (EffectCreator) it.next();
                if (effect.effect != null) {
                    effect.effect.onReset();

                }
            }
        }
        this.surfaceReady = true;

        this.drawThread = new SurfaceThread(this);
        SurfaceThread drawThread = this.drawThread;
        StringBuilder sb = new StringBuilder();
        sb.append("surface_thread ");
        sb.append(threadCount);
        drawThread.setName(sb.toString());
        this.drawThread.start();
        threadCount++;
    }

    /**
     * Only sets stopRequested on the current thread under the holder monitor; it does not wait for
     * the thread or clear the drawThread field.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

        this.surfaceReady = false;
        synchronized (this.holder) {

            if (this.drawThread != null) {

                this.drawThread.stopRequested = true;
            }
        }

    }
}
