/*
 * Builds one AnimatedView for a numeric effect type and configures it from the given EffectConfig,
 * saved default shared preferences and bundled, cached or user-chosen images. The constructor
 * switches on the type, creates the concrete effect, stores it in the effect field and then fills
 * that object's fields directly. Types 2, 3, 4, 6, 7 and 8 cast the config to the subtype they
 * need, so a config of another subtype throws ClassCastException. Types 10 and 11 test the subtype
 * first and skip config setup when it does not match. Types outside 0 to 11 leave effect null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.ArraysKt;

/**
 * Creates the animated effect for an effect type and applies its saved settings.
 */
final public class EffectCreator {
    /**
     * The value of i picks the effect; after the constructor returns, effect holds the created
     * view and ready is still false. Types 5 and 9 never read effectConfig.
     */
    public EffectCreator(Context context, int i, EffectConfig effectConfig) {
        Object[] args = {Integer.valueOf(i)};
        AppLogger.log();
        LogPrinter.print(args);
        // Default scale of 1.0 that case 7 overwrites and case 10 keeps for image modes other than
        // 0 and 2.
        float f = 1.0f;
        switch (i) {
            case 0:
                ParticleEffectRenderer particleEffectRenderer = new ParticleEffectRenderer(context);
                this.effect = particleEffectRenderer;
                particleEffectRenderer.effectConfig = effectConfig;
                return;
            case 1:
                WaveWallpaperRenderer waveWallpaperRenderer = new WaveWallpaperRenderer();
                // The renderer is default-constructed and its fields are set one by one here; it
                // starts with textureReady false and needsReload true, and the config is attached
                // last.
                waveWallpaperRenderer.waveShaders = new int[2];
                waveWallpaperRenderer.testShaders = new int[2];
                waveWallpaperRenderer.renderShaders = new int[2];
                waveWallpaperRenderer.touchPoint = new float[3];
                waveWallpaperRenderer.touching = false;
                waveWallpaperRenderer.elapsedTime = 0.0f;
                waveWallpaperRenderer.startTime = 0L;
                waveWallpaperRenderer.textureReady = false;
                waveWallpaperRenderer.needsReload = true;
                waveWallpaperRenderer.context = context;
                waveWallpaperRenderer.maskTexture = -1;
                this.effect = waveWallpaperRenderer;
                waveWallpaperRenderer.wallpaperSource = effectConfig;
                return;
            case 2:
                MarqueeEffect marqueeEffect = new MarqueeEffect(context);
                this.effect = marqueeEffect;
                // A config that is not an IndexedRange throws ClassCastException here.
                marqueeEffect.range = (IndexedRange) effectConfig;
                // The screen size is applied first; updateLayout at the end of this case
                // recomputes the layout once every preference value below is in place.
                marqueeEffect.applyScreenSize(LiveEffectPrefs.getScreenSize(marqueeEffect.context));
                // Calling getClass on range throws NullPointerException when the cast config was
                // null; the result itself is discarded, and the same check comes before each
                // preference read.
                marqueeEffect.range.getClass();
                // Defaults when nothing is saved: border width 10, border type 0, cycle time 2500,
                // top and bottom radius 30.
                int borderWidth = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_border_width", 10);
                marqueeEffect.range.getClass();
                marqueeEffect.setBorder(borderWidth, PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_border_type", 0));
                marqueeEffect.range.getClass();
                marqueeEffect.setCycleTime(PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_cycle_time", 2500));
                marqueeEffect.range.getClass();
                marqueeEffect.topRadius = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_top_radius", 30);
                marqueeEffect.range.getClass();
                marqueeEffect.bottomRadius = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_bottom_radius", 30);
                marqueeEffect.range.getClass();
                boolean notchEnabled = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getBoolean("pref_marquee_notch_enable", false);
                // Assigns only on a change, which has the same result as a plain assignment; the
                // notch settings below follow the same pattern.
                if (marqueeEffect.notchEnabled != notchEnabled) {
                    marqueeEffect.notchEnabled = notchEnabled;
                }
                marqueeEffect.range.getClass();
                // Notch defaults: top and bottom width 300, height 100, top and bottom radius 50.
                int notchTopWidth = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_notch_top_width", 300);
                if (marqueeEffect.notchTopWidth != notchTopWidth) {
                    marqueeEffect.notchTopWidth = notchTopWidth;
                }
                marqueeEffect.range.getClass();
                int notchBottomWidth = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_notch_bottom_width", 300);
                if (marqueeEffect.notchBottomWidth != notchBottomWidth) {
                    marqueeEffect.notchBottomWidth = notchBottomWidth;
                }
                marqueeEffect.range.getClass();
                int notchHeight = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_notch_height", 100);
                if (marqueeEffect.notchHeight != notchHeight) {
                    marqueeEffect.notchHeight = notchHeight;
                }
                marqueeEffect.range.getClass();
                int notchTopRadius = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_notch_top_radius", 50);
                if (marqueeEffect.notchTopRadius != notchTopRadius) {
                    marqueeEffect.notchTopRadius = notchTopRadius;
                }
                marqueeEffect.range.getClass();
                int notchBottomRadius = PreferenceManager.getDefaultSharedPreferences(marqueeEffect.context).getInt("pref_marquee_notch_bottom_radius", 50);
                if (marqueeEffect.notchBottomRadius != notchBottomRadius) {
                    marqueeEffect.notchBottomRadius = notchBottomRadius;
                }
                // Runs after all border, radius and notch values are set, so the layout uses the
                // full set of saved values.
                marqueeEffect.updateLayout();
                return;
            case 3:
                BreathLightEffect breathLightEffect = new BreathLightEffect();
                // Starting values; cycleDuration is replaced by 4000, and width and length are
                // replaced by the saved preferences further down.
                breathLightEffect.cycleDuration = 10000;
                breathLightEffect.width = 32;
                breathLightEffect.length = 0.8f;
                breathLightEffect.context = context;
                Paint glowPaint = breathLightEffect.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // A NORMAL blur with radius 65 spreads the drawn path into a soft glow.
                glowPaint.setMaskFilter(new BlurMaskFilter(65.0f, BlurMaskFilter.Blur.NORMAL));
                breathLightEffect.path = new Path();
                // gradient color pairs of the light
                int[][] colors = new int[4][];
                breathLightEffect.colorPairs = colors;
                // Each pair holds two packed ARGB colors written as signed ints.
                colors[0] = new int[]{-1859932, -833961};
                colors[1] = new int[]{-7764505, -10133506};
                colors[2] = new int[]{-4726470, -6900170};
                colors[3] = new int[]{-4077871, -7431773};
                breathLightEffect.fadeRange = new FloatPair(0.5f, 0.6f);
                this.effect = breathLightEffect;
                breathLightEffect.palette = (PaletteEntry) effectConfig;
                // A config that is not a PaletteEntry throws ClassCastException before the screen
                // size is applied.
                breathLightEffect.setSize(LiveEffectPrefs.getScreenSize(breathLightEffect.context));
                breathLightEffect.palette.getClass();
                breathLightEffect.cycleDuration = 4000;
                // Back-dates startTime by the elapsed share of one cycle so the animation keeps
                // its current progress. For example, progress 0.25 with cycleDuration 4000 gives
                // startTime = now - 1000.
                breathLightEffect.startTime = System.currentTimeMillis() - ((long) (breathLightEffect.progress * breathLightEffect.cycleDuration));
                breathLightEffect.palette.getClass();
                breathLightEffect.width = PreferenceManager.getDefaultSharedPreferences(breathLightEffect.context).getInt("pref_breath_light_width", 32);
                breathLightEffect.palette.getClass();
                // Clamps the saved length to the range 0.1 to 1.0. For example, a saved 1.5
                // becomes 1.0 and 0.05 becomes 0.1.
                breathLightEffect.length = Math.max(0.1f, Math.min(1.0f, PreferenceManager.getDefaultSharedPreferences(breathLightEffect.context).getFloat("pref_breath_light_length", 0.8f)));
                return;
            case 4:
                SoftBodyView softBodyView = new SoftBodyView(context);
                this.effect = softBodyView;
                softBodyView.listener = (SizedRange) effectConfig;
                // Decodes the icon named by the config's drawableId; decodeResource returns null
                // when the resource cannot be decoded.
                Bitmap iconBitmap = BitmapFactory.decodeResource(softBodyView.context.getResources(), softBodyView.listener.drawableId);
                IconHolder iconHolder = new IconHolder();
                iconHolder.bitmap = iconBitmap;
                softBodyView.resources = iconHolder;
                SizedRange sizedRange = softBodyView.listener;
                // The config's count sets the point count and the size of all four coordinate
                // arrays; a negative count throws NegativeArraySizeException.
                softBodyView.pointCount = sizedRange.count;
                softBodyView.stiffness = 0.9f;
                softBodyView.iterations = 4;
                softBodyView.xs = new double[sizedRange.count];
                softBodyView.ys = new double[sizedRange.count];
                softBodyView.prevXs = new double[sizedRange.count];
                softBodyView.prevYs = new double[sizedRange.count];
                // Called after the coordinate arrays exist.
                softBodyView.startSensor();
                return;
            case 5:
                this.effect = new ClockLiveEffect(context);
                return;
            case 6:
                ParticleEffect2 particleEffect2 = new ParticleEffect2();
                particleEffect2.startPoint = new PointF();
                particleEffect2.endPoint = new PointF();
                particleEffect2.context = context;
                particleEffect2.random = new Random();
                particleEffect2.paint = new Paint();
                particleEffect2.matrix = new Matrix();
                particleEffect2.groups = new ArrayList<>();
                // Adds two particle groups, one built with 15 and 10000 and one with 10 and 6000.
                particleEffect2.groups.add(new ParticleGroup(particleEffect2, 15, 10000));
                particleEffect2.groups.add(new ParticleGroup(particleEffect2, 10, 6000));
                this.effect = particleEffect2;
                int[] resIds = ((IntArrayEntry) effectConfig).resIds;
                // One resource id uses the same bitmap for fill and stroke, and two ids give
                // separate bitmaps. Any other length leaves both bitmaps unset.
                if (resIds.length == 1) {
                    Bitmap bitmap = BitmapFactory.decodeResource(particleEffect2.context.getResources(), resIds[0]);
                    particleEffect2.fillBitmap = bitmap;
                    particleEffect2.strokeBitmap = bitmap;
                    return;
                } else if (resIds.length == 2) {
                    particleEffect2.fillBitmap = BitmapFactory.decodeResource(particleEffect2.context.getResources(), resIds[0]);
                    particleEffect2.strokeBitmap = BitmapFactory.decodeResource(particleEffect2.context.getResources(), resIds[1]);
                    return;
                } else {
                    return;
                }
            case 7:
                NewtonCradleView newtonCradleView = new NewtonCradleView(context);
                this.effect = newtonCradleView;
                ImageEffectItem imageEffectItem = (ImageEffectItem) effectConfig;
                String key = imageEffectItem.key;
                newtonCradleView.config = imageEffectItem;
                int found = 0;
                // Custom items carry their own image paths; otherwise the paths saved for the
                // item's key are read from preferences.
                String[] imagePaths = imageEffectItem.custom ? imageEffectItem.imagePaths : LiveEffectPrefs.getImagePaths(newtonCradleView.context, key);
                // Cleared first so a reload does not keep old bitmaps.
                newtonCradleView.ballBitmaps.clear();
                if (imagePaths != null) {
                    for (int index = 0; index < imagePaths.length; index++) {
                        String path = imagePaths[index];
                        // Paths whose file does not exist are skipped.
                        if (new File(path).exists()) {
                            newtonCradleView.ballBitmaps.add(BitmapFactory.decodeFile(imagePaths[index]));
                        }
                    }
                }
                // Stays true unless the bundled fallback images are used below.
                newtonCradleView.imagesLoaded = true;
                // When no chosen image loaded, the three cradle image names are tried in the
                // external cache directory, and found becomes 1 if any of them decodes.
                if (newtonCradleView.ballBitmaps.isEmpty()) {
                    File externalCacheDir = newtonCradleView.context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        Bitmap firstImage = BitmapFactory.decodeFile(externalCacheDir + "/" + NewtonCradleView.cradleImageNames[0]);
                        if (firstImage != null) {
                            newtonCradleView.ballBitmaps.add(firstImage);
                            found = 1;
                        }
                        Bitmap secondImage = BitmapFactory.decodeFile(externalCacheDir + "/" + NewtonCradleView.cradleImageNames[1]);
                        if (secondImage != null) {
                            newtonCradleView.ballBitmaps.add(secondImage);
                            found = 1;
                        }
                        Bitmap thirdImage = BitmapFactory.decodeFile(externalCacheDir + "/" + NewtonCradleView.cradleImageNames[2]);
                        if (thirdImage != null) {
                            newtonCradleView.ballBitmaps.add(thirdImage);
                            found = 1;
                        }
                    }
                    // fall back to the bundled images and cache them in the background
                    if (found == 0) {
                        // Adds the three bundled drawables, marks the images as not loaded, and
                        // queues a CradleCacheTask built with 27, this view and the cache
                        // directory.
                        newtonCradleView.ballBitmaps.add(BitmapFactory.decodeResource(newtonCradleView.context.getResources(), R.drawable.newton_cradle_1));
                        newtonCradleView.ballBitmaps.add(BitmapFactory.decodeResource(newtonCradleView.context.getResources(), R.drawable.newton_cradle_2));
                        newtonCradleView.ballBitmaps.add(BitmapFactory.decodeResource(newtonCradleView.context.getResources(), R.drawable.newton_cradle_3));
                        newtonCradleView.imagesLoaded = false;
                        BackgroundExecutor.execute(new CradleCacheTask(27, newtonCradleView, externalCacheDir));
                    }
                }
                // The ball count follows the number of bitmaps actually loaded, for example 3 when
                // the bundled fallback is used.
                newtonCradleView.ballCount = newtonCradleView.ballBitmaps.size();
                newtonCradleView.rebuildBalls();
                EffectConfig config = newtonCradleView.config;
                int loadState = LiveEffectPrefs.getLoadState(newtonCradleView.context, config.key);
                // For non-custom items, a saved load state other than -2 and -1 sets fadeAlpha to
                // 0.
                if (!newtonCradleView.config.custom && loadState != -2 && loadState != -1) {
                    newtonCradleView.fadeAlpha = 0.0f;
                }
                // Custom items use their own scale. Otherwise image mode 0 gives 0.9, mode 2 gives
                // 1.5 and any other mode gives 1.1.
                if (imageEffectItem.custom) {
                    f = imageEffectItem.scale;
                } else {
                    int imageMode = LiveEffectPrefs.getImageMode(newtonCradleView.context, key);
                    if (imageMode != 0) {
                        f = imageMode == 2 ? 1.5f : 1.1f;
                    } else {
                        f = 0.9f;
                    }
                }
                // The balls are rebuilt a second time only when the chosen scale differs from the
                // current scaleFactor.
                if (newtonCradleView.scaleFactor != f) {
                    newtonCradleView.scaleFactor = f;
                    newtonCradleView.rebuildBalls();
                    return;
                }
                return;
            case 8:
                CarouselPreview carouselPreview = new CarouselPreview();
                carouselPreview.context = context;
                carouselPreview.frames = new ArrayList<>();
                carouselPreview.dotRect = new RectF();
                carouselPreview.bitmapBounds = new Rect();
                carouselPreview.positions = new ArrayList<>();
                this.effect = carouselPreview;
                // A config that is not a CarouselHost throws ClassCastException here.
                carouselPreview.host = (CarouselHost) effectConfig;
                // GIF hosts read frames and timing from one GIF resource, while other hosts decode
                // one drawable per frame with its own duration.
                if (carouselPreview.host.isGif) {
                    int gifRes = carouselPreview.host.gifRes;
                    carouselPreview.frames.clear();
                    try {
                        pl.droidsonroids.gif.GifDrawable gif = new pl.droidsonroids.gif.GifDrawable(carouselPreview.context.getResources(), gifRes);
                        int frameCount = gif.getNumberOfFrames();
                        carouselPreview.durationMs = gif.getDuration();
                        // Holds cumulative frame start times, with one extra slot for the end. For
                        // example, frame durations 100 and 150 give 0, 100, 250.
                        carouselPreview.frameTimes = new int[frameCount + 1];
                        for (int frame = 0; frame < frameCount; frame++) {
                            // Index 0 is already 0 in a new int array, so this keeps the first
                            // start time at 0.
                            if (frame == 0) {
                                carouselPreview.frameTimes[frame] = 0;
                            }
                            int[] starts = carouselPreview.frameTimes;
                            int next = frame + 1;
                            starts[next] = starts[frame] + gif.getFrameDuration(frame);
                            carouselPreview.frames.add(gif.seekToFrameAndGet(frame));
                        }
                        // The GIF is recycled once all frames have been extracted.
                        gif.recycle();
                    } catch (IOException e) {
                        // On IOException the trace is printed and the frames added so far are
                        // kept. Any Error, such as OutOfMemoryError, is swallowed.
                        e.printStackTrace();
                    } catch (Error ignored) {
                    }
                } else {
                    int[] frameRes = carouselPreview.host.frameRes;
                    int[] frameDurations = carouselPreview.host.frameDurations;
                    carouselPreview.frames.clear();
                    carouselPreview.frameTimes = new int[frameRes.length + 1];
                    for (int frame = 0; frame < frameRes.length; frame++) {
                        if (frame == 0) {
                            carouselPreview.frameTimes[frame] = 0;
                        }
                        int[] starts = carouselPreview.frameTimes;
                        int next = frame + 1;
                        starts[next] = starts[frame] + frameDurations[frame];
                        Bitmap frameBitmap = BitmapFactory.decodeResource(carouselPreview.context.getResources(), frameRes[frame]);
                        // Stores a mutable ARGB_8888 copy of each decoded frame.
                        carouselPreview.frames.add(frameBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    }
                    // The total duration is the last cumulative entry, while the GIF branch takes
                    // it from getDuration.
                    carouselPreview.durationMs = carouselPreview.frameTimes[frameRes.length];
                }
                int pointCount = carouselPreview.host.pointCount;
                carouselPreview.positions.clear();
                int point = 0;
                // Creates one PointF for each point the host requests; a count of 0 or less leaves
                // the list empty.
                while (point < pointCount) {
                    carouselPreview.positions.add(new PointF());
                    point++;
                }
                carouselPreview.speed = carouselPreview.host.speed;
                carouselPreview.itemSize = carouselPreview.host.itemSize;
                return;
            case 9:
                this.effect = new PathSparkleView(context);
                return;
            case 10:
                ThemeEffect themeEffect = new ThemeEffect(context);
                this.effect = themeEffect;
                if (effectConfig instanceof ThemeConfig) {
                    ThemeConfig themeConfig = (ThemeConfig) effectConfig;
                    String themeKey = themeConfig.key;
                    themeEffect.config = themeConfig;
                    if (!themeConfig.custom) {
                        String[] themePaths = LiveEffectPrefs.getImagePaths(themeEffect.context, themeKey);
                        int themeMode = LiveEffectPrefs.getImageMode(themeEffect.context, themeKey);
                        // The nested conditional maps image mode 0 to 0.8, mode 2 to 1.2, and any
                        // other mode to f, which is still 1.0 here.
                        themeConfig.scale = themeMode != 0 ? themeMode != 2 ? f : 1.2f : 0.8f;
                        if (themePaths != null) {
                            // Replaces the config's image list with the saved paths and sets
                            // imagesChanged.
                            List<String> pathList = ArraysKt.asList(themePaths);
                            ArrayList images = themeConfig.images;
                            images.clear();
                            images.addAll(pathList);
                            themeConfig.imagesChanged = true;
                        }
                        int state = LiveEffectPrefs.getLoadState(themeEffect.context, themeKey);
                        // A saved load state other than -2 and -1 sets baseScale to 0.
                        if (state != -2 && state != -1) {
                            themeEffect.baseScale = 0.0f;
                        }
                    }
                    return;
                }
                return;
            case 11:
                EmojiGravityView emojiGravityView = new EmojiGravityView(context);
                this.effect = emojiGravityView;
                AppLogger.tag("EmojiGravity");
                Object[] eventArgs = {effectConfig};
                LogPrinter.print(eventArgs);
                // The config is stored only when it is an EmojiGravityConfig; otherwise the view
                // keeps its own config.
                if (effectConfig instanceof EmojiGravityConfig) {
                    emojiGravityView.config = (EmojiGravityConfig) effectConfig;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The constructor never sets this flag.
     */
    public boolean ready = false;
    /**
     * Set in every handled case and null for any other type value.
     */
    public AnimatedView effect;
}
