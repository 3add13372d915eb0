/*
 * Renders a stack of image layers as a parallax live wallpaper with OpenGL ES 2.0. Paths in
 * imagePaths are turned into ImageWaveAnimator layers on the GL thread whenever reloadPending is
 * set. A config text file among them supplies per-layer arrays, sticker files are appended on top,
 * and the layer list is handed to the view and, if present, to the preview activity. Each frame
 * eases currentOffset toward pivot times scale, builds a view matrix per layer and draws it with
 * one of two programs linked in onSurfaceCreated. startAnimation schedules frameTicker every 16
 * ms, and onDrawFrame sleeps to keep frames about 16 ms apart.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.r.launcher.cool.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GLSurfaceView calls onSurfaceCreated, then onSurfaceChanged, then onDrawFrame repeatedly, all on
 * its GL thread, so all texture and program work stays in those three methods.
 */
public final class LiveWallpaperRenderer implements GLSurfaceView.Renderer {

    public final Context context;
    public final WallpaperView view;
    /**
     * Built from the base vertex and ring ripple fragment sources in the constructor; its GL
     * program is only created later in onSurfaceCreated.
     */
    public final ShaderProgram shaderState;
    /**
     * Per-layer arrays from the config file, indexed by position in layers; each is null when its
     * key is missing or empty. offsetX and offsetY feed the layer tilt, angleX and angleY the
     * orbit angles, pixelX the sensitivity and pixelY the damping.
     */
    public boolean[] enableScale;
    public boolean[] scaleUp;
    public float[] offsetX;
    public float[] offsetY;
    public float[] pixelX;
    public float[] pixelY;
    public float[] angleX;
    public float[] angleY;
    /**
     * Surface width divided by height, set in onSurfaceChanged and used to limit horizontal layer
     * shift.
     */
    public float aspectRatio;
    /**
     * Holds ImageWaveAnimator instances drawn in list order, so index 0 is drawn first and later
     * layers are blended over it.
     */
    public final ArrayList layers;

    /**
     * Combined projection times view matrix, recomputed for every layer in onDrawFrame.
     */
    public final float[] mvpMatrix = new float[16];

    public final float[] projectionMatrix = new float[16];

    /**
     * Reused as scratch for each layer's view matrix; it is fully reset by setLookAtM before any
     * use.
     */
    public final float[] viewMatrix = new float[16];

    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * Handle of the repeating frameTicker task; startAnimation cancels the old one first, so at
     * most one ticker runs from this field.
     */
    public ScheduledFuture theta;
    public final ActionRunnable5 frameTicker;

    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    /**
     * Starts true, is cleared at the start of each reload and set again only when a mask image
     * loads. It selects between the orbiting camera with scale animation and the plain look-at
     * camera.
     */
    public boolean texturesReady;
    /**
     * When true, the next onDrawFrame rebuilds every layer and then clears it.
     */
    public boolean reloadPending;
    public long lastFrameTime;
    /**
     * Seconds between the last two frames, measured after the pacing sleep; used as the easing
     * factor when texturesReady is false.
     */
    public float frameTime;
    public boolean lightPoint;
    public String lightPath;

    /**
     * Scratch orbit state reused for every layer each frame; nothing in it survives between
     * layers.
     */
    public final TransformState2 tiltState;
    public float tiltX;
    public float tiltY;
    /**
     * Eased camera offset that chases targetOffset (pivot times scale) by linear interpolation
     * each frame.
     */
    public final float[] currentOffset;
    public final float[] targetOffset;

    public ArrayList imagePaths;
    public ArrayList stickerPaths;
    public MultiTypeHolder2 previewHost;

    /**
     * Only reads shader text here; no GL call is made because the GL context exists only on the GL
     * thread once the surface is created.
     */
    public LiveWallpaperRenderer(Context ctx, WallpaperView viewIn) {
        this.texturesReady = true;
        this.layers = new ArrayList<>();
        this.lightPoint = false;
        this.lightPath = "";
        this.frameTicker = new ActionRunnable5(this, 15);
        this.tiltState = new TransformState2();
        this.currentOffset = new float[2];
        this.targetOffset = new float[2];
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.imagePaths = new ArrayList();
        this.stickerPaths = new ArrayList();
        this.context = ctx;
        this.view = viewIn;
        String vertexSource = GlUtil.readRawText(R.raw.vertex_shader_base, ctx);
        String fragmentSource = GlUtil.readRawText(R.raw.fragment_shader_ring_ripple, ctx);
        this.shaderState = new ShaderProgram(vertexSource, fragmentSource);
    }

    /**
     * Returns null for both a missing and an empty array, so callers treat them alike; a
     * non-boolean element throws JSONException, which parseConfig catches.
     */
    public static boolean[] parseBooleanArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        boolean[] result = new boolean[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            result[i] = jsonArray.getBoolean(i);
        }
        return result;
    }

    /**
     * Same contract as parseBooleanArray, with each element read as a double and narrowed to
     * float.
     */
    public static float[] parseFloatArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        float[] result = new float[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            result[i] = (float) jsonArray.getDouble(i);
        }
        return result;
    }

    /**
     * Moves current a fraction t of the way to target in place, per axis. For t = 0.08, current 0
     * and target 10, the result is 0.8, then 1.536 on the next call.
     */
    public static void lerpInto(float t, float[] current, float[] target) {
        current[0] = (current[0] * (1.0f - t)) + (target[0] * t);
        current[1] = (current[1] * (1.0f - t)) + (target[1] * t);
    }

    /**
     * Sizes the buffer from available() and fills it with one read call; on an IOException it
     * returns null, which parseConfig skips through TextUtils.isEmpty.
     */
    public static String readAsset(Context ctx, String fileName) {
        String result = null;
        InputStream in = null;
        try {
            in = ctx.getAssets().open(fileName);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            result = new String(buffer, 0, size, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns an empty string when the file does not exist. Every line read gets a trailing
     * newline, which does not disturb JSON parsing.
     */
    public static String readFile(String filePath) {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        File file = new File(filePath);

        if (file.exists()) {
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line).append("\n");
                }
                reader.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        return content.toString();
    }

    /**
     * Every call overwrites all ten fields, so a key missing from a later config resets its field:
     * optBoolean gives false, optString an empty string and a missing array null. If a
     * JSONException is thrown partway, fields already assigned keep their new values and later
     * ones keep their old values.
     */
    public final void parseConfig(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            this.lightPoint = json.optBoolean("light_point");
            this.lightPath = json.optString("light_path");
            this.enableScale = parseBooleanArray(json.optJSONArray("enableScale"));
            this.scaleUp = parseBooleanArray(json.optJSONArray("scaleUp"));
            this.offsetX = parseFloatArray(json.optJSONArray("offsetX"));
            this.offsetY = parseFloatArray(json.optJSONArray("offsetY"));
            this.pixelX = parseFloatArray(json.optJSONArray("pixelX"));
            this.pixelY = parseFloatArray(json.optJSONArray("pixelY"));
            this.angleX = parseFloatArray(json.optJSONArray("angleX"));
            this.angleY = parseFloatArray(json.optJSONArray("angleY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides by 9.8, standard gravity in m/s², and clamps to [-1, 1]. For example, x = 4.9 gives
     * 0.5, and x = 20 gives 1.
     */
    public final void setTilt(float x, float y) {
        this.tiltX = Math.max(Math.min(x / 9.8f, 1.0f), -1.0f);
        this.tiltY = Math.max(Math.min(y / 9.8f, 1.0f), -1.0f);
    }

    /**
     * Resetting lastFrameTime first makes the first frameTime measure from now. Clearing paused
     * restarts each layer's light path after it finished a pass.
     */
    public final void startAnimation() {
        this.lastFrameTime = System.currentTimeMillis();
        if (this.theta != null) {
            this.theta.cancel(true);
        }
        this.theta = this.executor.scheduleAtFixedRate(this.frameTicker, 0L, 16L, TimeUnit.MILLISECONDS);
        for (int i = 0; i < this.layers.size(); i++) {
            ((ImageWaveAnimator) this.layers.get(i)).paused = false;
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        InputStream in;
        String svgName;
        boolean valid;
        String[] svgParts;
        Bitmap bmp;
        // The reload runs here on the GL thread because it deletes and creates textures, which
        // needs the current GL context.
        if (this.reloadPending) {
            Context ctx = this.context;
            Iterator iter = this.layers.iterator();
            while (iter.hasNext()) {
                ImageWaveAnimator layer = (ImageWaveAnimator) iter.next();
                int[] textureIDs = layer.bitmapTextureIds;
                if (textureIDs != null) {
                    // Both texture sets are deleted before the list is cleared; once the layers
                    // are dropped, nothing else holds these ids to free them.
                    GLES20.glDeleteTextures(textureIDs.length, textureIDs, 0);
                    layer.bitmapTextureIds = null;
                }

                int[] maskTextures = layer.textureIds;
                if (maskTextures != null) {
                    GLES20.glDeleteTextures(maskTextures.length, maskTextures, 0);
                    layer.textureIds = null;
                }
            }

            this.layers.clear();
            // Stays false unless at least one mask loads below. This single flag then decides the
            // camera path for every layer, not just the masked one.
            this.texturesReady = false;

            try {
                AssetManager assets = ctx.getAssets();
                for (int i = 0; i < this.imagePaths.size(); i++) {
                    try {
                    String path = (String) this.imagePaths.get(i);
                    // Paths starting with "data" are asset-relative and read through AssetManager;
                    // any other path is read from the file system.
                    if (path.endsWith("cfg.txt")) {
                        if (path.startsWith("data")) {
                            this.parseConfig(readAsset(ctx, path));
                        } else {
                            this.parseConfig(readFile(path));
                        }
                    } else if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".webp") || path.endsWith(".jpeg")) {
                        // ext keeps the dot, so "/d/l_back_1.png" gives ".png". Mask images such
                        // as "l_mask.png" or "lMsk.png" are skipped here because they are loaded
                        // only alongside their base image.
                        String ext = path.substring(path.lastIndexOf("."));
                        if (!path.endsWith("_mask" + ext) && !path.endsWith("Msk" + ext)) {
                            String fileNameWithoutExt = "";
                            // Takes the last path segment without its extension, for example
                            // "/d/a_b_c_0.5_-0.3.png" gives "a_b_c_0.5_-0.3", which is later
                            // parsed for tilt.
                            String[] pathParts = path.split(File.separator);
                            if (pathParts.length > 0) {
                                String fileName = pathParts[pathParts.length - 1];
                                fileNameWithoutExt = fileName.substring(0, fileName.lastIndexOf("."));
                            }

                            String suffix = "";
                            // Splits the whole path, not just the file name, so underscores in
                            // directory names shift the tokens. "/d/l_back_1.png" gives tokens
                            // "/d/l", "back" and "1.png", so suffix is "back"; with two or fewer
                            // tokens it stays empty.
                            String[] svgTags = path.split("_");
                            if (svgTags.length > 2) {
                                suffix = svgTags[1];
                            }

                            // For "/d/l.png", maskPath is "/d/l_mask.png" and mskPath is
                            // "/d/lMsk.png".
                            String maskPath = path.substring(0, path.lastIndexOf(".")) + "_mask" + ext;
                            String mskPath = path.substring(0, path.lastIndexOf(".")) + "Msk" + ext;
                            ImageWaveAnimator layer;

                            if (path.startsWith("data")) {
                                in = assets.open((String) this.imagePaths.get(i));
                                bmp = BitmapFactory.decodeStream(in);
                                in.close();
                                layer = new ImageWaveAnimator(bmp);

                                // Asset masks use either the "_mask" or the "Msk" suffix
                                try (InputStream maskIn = assets.open(maskPath)) {
                                    // buildMesh receives the decoded mask; a failure on the
                                    // "_mask" name falls through to the "Msk" name, and if both
                                    // fail the layer is kept without a mesh.
                                    layer.buildMesh(BitmapFactory.decodeStream(maskIn));
                                    this.texturesReady = true;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    try (InputStream mskIn = assets.open(mskPath)) {
                                        layer.buildMesh(BitmapFactory.decodeStream(mskIn));
                                        this.texturesReady = true;
                                    } catch (Exception ex2) {
                                        ex2.printStackTrace();
                                    }
                                }

                                // Asset layers are always appended, so the "back" suffix only
                                // reorders file-system layers.
                                layers.add(layer);
                            } else {
                                in = new FileInputStream((String) this.imagePaths.get(i));
                                bmp = BitmapFactory.decodeStream(in);
                                in.close();
                                layer = new ImageWaveAnimator(bmp);
                                // File-system layers only try the "_mask" name, and only when that
                                // file exists.
                                if ((new File(maskPath)).exists()) {
                                    try {
                                        layer.buildMesh(BitmapFactory.decodeFile(maskPath));
                                        this.texturesReady = true;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (TextUtils.equals("back", suffix)) {
                                    // "back" layers go to the front of the list so they are drawn
                                    // first, behind the others.
                                    layers.add(0, layer);
                                } else {
                                    layers.add(layer);
                                }
                            }

                            layer.svgPath = fileNameWithoutExt;
                        }
                    }
                    } catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }

                // Second pass: every layer gets its light path, scale range, tilt and per-index
                // config values.
                for (int i = 0; i < this.layers.size(); i++) {
                    ImageWaveAnimator layer = (ImageWaveAnimator) this.layers.get(i);
                    layer.setPath(this.lightPath, this.lightPoint);
                    if (this.texturesReady) {
                        // Scales are assigned only when texturesReady is true, and config scales
                        // only when enableScale has one entry per layer. With scaleUp true, scaleX
                        // is 1.0 and scaleY 1.1, and the draw loop animates between the two.
                        if (this.enableScale != null && this.scaleUp != null && this.enableScale.length == this.layers.size()) {
                            if (this.enableScale[i]) {
                                if (this.scaleUp[i]) {
                                    layer.scaleX = 1.0f;
                                    layer.scaleY = 1.1f;
                                } else {
                                    layer.scaleX = 1.1f;
                                    layer.scaleY = 1.0f;
                                }
                            } else {
                                layer.scaleX = 1.0f;
                                layer.scaleY = 1.0f;
                            }
                        } else {
                            layer.scaleX = 1.0f;
                            layer.scaleY = 1.0f;
                        }
                    }

                    // A name of the form a_b_c_x_y carries the layer's tilt in its last two parts
                    float pixelXValue = 0.0f;
                    float pixelYValue = 0.0f;
                    valid = false;
                    svgName = layer.svgPath;
                    if (!TextUtils.isEmpty(svgName)) {
                        svgParts = svgName.split("_");
                        // Needs exactly five tokens. "a_b_c_0.5_-2" gives tilt 0.5 and -2, and -2
                        // is clamped to -1 below; a name that fails to parse falls back to the
                        // position rule.
                        if (svgParts.length == 5) {
                            try {
                                pixelXValue = Float.parseFloat(svgParts[3]);
                                pixelYValue = Float.parseFloat(svgParts[4]);
                                valid = true;
                            } catch (Exception ex) {
                                valid = false;
                            }
                        }
                    }

                    if (valid) {
                        layer.setTiltX(Math.min(1.0f, Math.max(-1.0f, pixelXValue)));
                        layer.setTiltY(Math.min(1.0f, Math.max(-1.0f, pixelYValue)));
                    } else {
                        // Fallback tilt falls with position. With 4 entries in imagePaths, index 0
                        // gets 1.0 and index 1 gets 0.75. The count includes config and mask
                        // entries, not just layers.
                        layer.setTiltX((float) (this.imagePaths.size() - i) * 1.0f / (float) this.imagePaths.size());
                        layer.setTiltY((float) (this.imagePaths.size() - i) * 1.0f / (float) this.imagePaths.size());
                    }

                    // Config values override per index only when the index is inside the array;
                    // offsetX and offsetY replace the tilt set just above.
                    if (this.angleX != null && i < this.angleX.length) {
                        layer.offsetX = this.angleX[i];
                    }

                    if (this.angleY != null && i < this.angleY.length) {
                        layer.offsetY = this.angleY[i];
                    }

                    if (this.offsetX != null && i < this.offsetX.length) {
                       layer.setTiltX(this.offsetX[i]);
                    }
                    if (this.offsetY != null && i < this.offsetY.length) {
                       layer.setTiltY(this.offsetY[i]);
                    }

                    if (this.pixelX != null && i < this.pixelX.length) {
                        layer.sensitivity = this.pixelX[i];
                    }
                    if (this.pixelY != null && i < this.pixelY.length) {
                        layer.damping = this.pixelY[i];
                    }
                }
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (this.view != null) {
                // Reports whether any image layers loaded; stickers added below are not counted.
                this.view.setHasLayers(this.layers.size() > 0);
            }

            MultiTypeHolder2 host = this.previewHost;
            // The layer list is posted to the preview activity's UI thread through
            // DispatchRunnable.
            if (host != null) {
                ((ParallaxPreviewActivity) host.source).runOnUiThread(new DispatchRunnable(5, host, this.layers));
            }

            // Stickers are appended after the image layers, so they draw on top. With tilt 0 their
            // posX and posY are 0, so they do not shift with the parallax.
            if (LauncherUtils3.isNotEmpty(this.stickerPaths)) {
                try {
                    Iterator it = this.stickerPaths.iterator();

                    while (it.hasNext()) {
                        String stickerPath = (String) it.next();
                        if (!TextUtils.isEmpty(stickerPath) && (new File(stickerPath)).exists()) {
                            bmp = BitmapFactory.decodeFile(stickerPath);
                            if (bmp != null) {
                                ImageWaveAnimator sticker = new ImageWaveAnimator(bmp);
                                sticker.scaleX = 1.0f;
                                sticker.scaleY = 1.0f;
                                sticker.setTiltX(0.0f);
                                sticker.setTiltY(0.0f);
                                this.layers.add(sticker);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("LiveWallpaperRender", "Error loading stickers", e);
                }
            }

            // Requests a collection after the bitmaps decoded during the reload become
            // unreachable.
            Runtime.getRuntime().gc();
            this.reloadPending = false;
        }

        // The buffers are cleared and blending is set up once per frame; the capability enabled
        // here is disabled again after the layer loop.
        GLES20.glClear(16640);
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 771);
        float factor1;
        // When texturesReady is true, the offset is eased once per frame with factor 0.08.
        // Otherwise it is eased inside the loop once per layer with frameTime, so with 3 layers it
        // moves three steps per frame and later layers see a more converged offset.
        if (this.texturesReady) {
            this.targetOffset[0] = this.pivotX * this.scaleX;
            this.targetOffset[1] = this.pivotY * this.scaleY;
            factor1 = texturesReady ? 0.08f : this.frameTime;
            lerpInto(factor1, this.currentOffset, this.targetOffset);
        }
        Iterator iterator = layers.iterator();

        while (iterator.hasNext()) {
            ImageWaveAnimator layer = (ImageWaveAnimator) iterator.next();
            if (!texturesReady) {
               this.targetOffset[0] = pivotX * scaleX;
               this.targetOffset[1] = pivotY * scaleY;
                factor1 = texturesReady ? 0.08f : this.frameTime;
                lerpInto(factor1, this.currentOffset, this.targetOffset);
            }

             float camOffX = this.currentOffset[0];
             float camOffY = this.currentOffset[1];
             // Horizontal shift is limited to how much wider the stretched layer is than the
             // screen. For stretch 0.1, layer aspect 1.2 and screen aspect 0.5, the factor is 1.1
             // * 1.2 - 0.5 = 0.82; a narrower layer gets 0 and never moves sideways.
             float posX = Math.max(0.0f, (layer.stretch + 1.0f) * layer.aspectRatio - aspectRatio) * camOffX * layer.tiltX;
            float posY = layer.stretch * camOffY * layer.tiltY;
            boolean validPivotSystem = this.texturesReady;
            float[] viewMatrix = this.viewMatrix;
            if (validPivotSystem) {
                if (layer.meshEnabled) {
                    // The mask shader receives this through the uOffset uniform, scaled by the
                    // layer's sensitivity and damping.
                    layer.maskOffset[0] = this.currentOffset[0] * layer.sensitivity;
                    layer.maskOffset[1] = camOffY * layer.damping;
                }

                // Orbit the camera around the origin by the layer's pitch and yaw
              float rot = this.currentOffset[1] * layer.offsetY;
                float yaw = this.currentOffset[0] * layer.offsetX;
                TransformState2 orbit = this.tiltState;
                orbit.pitch = rot;
                orbit.yaw = yaw;
                orbit.radius = 2.0f;
                // Pitch and yaw are in degrees, and the eye sits on a sphere of radius 2 around
                // the origin. At 0 and 0 it is at (0, 0, 2), like the plain camera; yaw 90 with
                // pitch 0 puts it at (2, 0, 0).
                orbit.eyeY = (float) Math.sin(rot * Math.PI / 180.0D) * orbit.radius;
                orbit.eyeX = (float) (Math.sin(orbit.yaw * Math.PI / 180.0D) * (Math.cos(orbit.pitch * Math.PI / 180.0D) * orbit.radius));
                float eyeZ = (float) (Math.cos(orbit.yaw * Math.PI / 180.0D) * (Math.cos(orbit.pitch * Math.PI / 180.0D) * orbit.radius));
                Matrix.setLookAtM(viewMatrix, 0, orbit.eyeX, orbit.eyeY, eyeZ, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
                // Shifts the scene opposite to the layer's parallax position after the orbit.
                Matrix.translateM(viewMatrix, 0, -posX, -posY, 0.0F);
                // A startTime of 0 marks the start of a new scale cycle.
                if (layer.startTime == 0L) {
                    layer.startTime = System.currentTimeMillis();
                }

                // rotation is the elapsed fraction of durationMs. Once it passes 1 it restarts at
                // 0 and running flips, so successive cycles run the interpolator in opposite
                // directions.
                layer.rotation = (float) (System.currentTimeMillis() - layer.startTime) / layer.durationMs;
                if (layer.rotation > 1.0F) {
                    layer.rotation = 0.0F;
                    layer.startTime = 0L;
                    layer.running = !layer.running;
                }

                factor1 = layer.scaleX;
                if (factor1 != layer.scaleY) {
                    // When scaleX and scaleY differ, the uniform scale moves between them. With
                    // scaleX 1.0, scaleY 1.1 and an interpolation of 0.5, factor1 is 1.05; when
                    // they are equal, the scale stays fixed.
                    float interpolation = layer.running ? layer.interpolator.getInterpolation(1.0F - layer.rotation) : layer.interpolator.getInterpolation(layer.rotation);
                    factor1 = layer.scaleY * interpolation + (1.0F - interpolation) * layer.scaleX;
                }

                Matrix.scaleM(viewMatrix, 0, factor1, factor1, factor1);
            } else {
                // Plain camera: looks straight down -z from (posX, posY, 2) at (posX, posY, 0), so
                // the layer only slides, with no rotation or scale.
                Matrix.setLookAtM(viewMatrix, 0, posX, posY, 2.0F, posX, posY, 0.0F, 0.0F, 1.0F, 0.0F);
            }

            float[] mvp = this.mvpMatrix;
            // The model matrix is identity, so the MVP is projection times view.
            Matrix.multiplyMM(mvp, 0, this.projectionMatrix, 0, viewMatrix, 0);
            float[] modelView = layer.matrix;
            ArrayList lights = layer.queue;
            // Layers that are not ready are skipped entirely, including the light update.
            if (layer.ready) {
                int program;
                if (layer.meshEnabled) {
                    // Layers with a mask mesh use the program built from the vertex and fragment
                    // resources; all others use the parallax wallpaper program.
                    program = ImageWaveAnimator.sCounterB;
                } else {
                    program = ImageWaveAnimator.sCounter;
                }

                GLES20.glUseProgram(program);
                // uniform/attribute
                int uMVP = GLES20.glGetUniformLocation(program, "u_MVPMatrix");
                 int uMV = GLES20.glGetUniformLocation(program, "u_MVMatrix");
                    int uTex = GLES20.glGetUniformLocation(program, "u_Texture");
                     int aPos = GLES20.glGetAttribLocation(program, "a_Position");
                     int aNormal = GLES20.glGetAttribLocation(program, "a_Normal");
                     int aTexCoord = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
                     int uLightPos = GLES20.glGetUniformLocation(program, "u_LightPos");
                     int uLightColor = GLES20.glGetUniformLocation(program, "u_LightColor");
                     int uLightInt = GLES20.glGetUniformLocation(program, "u_LightIntensity");
                     int uNumLights = GLES20.glGetUniformLocation(program, "u_NumLights");
                     int uLightMode = GLES20.glGetUniformLocation(program, "u_light_mode");

                // set uniform
                GLES20.glUniformMatrix4fv(uMVP, 1, false, mvp, 0);
                // A location of -1 means the program does not declare the uniform, so it is
                // skipped.
                if (uMV >= 0) {
                    Matrix.setIdentityM(modelView, 0);
                    GLES20.glUniformMatrix4fv(uMV, 1, false, modelView, 0);
                }

                // When the light path is paused, no new light uniforms are sent this frame, but
                // light mode stays 1.
                if (layer.usePath && layer.pathMeasure != null) {
                    if (!layer.paused) {
                        // Move the light once along the path, in 500 steps
                        float[] pos = new float[2];
                        float w = (float) Resources.getSystem().getDisplayMetrics().widthPixels * 1.0F;
                        float h = (float) Resources.getSystem().getDisplayMetrics().heightPixels * 1.0F;
                        // Each frame moves t2 forward 0.002. At frame 499, t2 is 0.998, within
                        // 0.004 of 1, so the light pauses and frame resets; startAnimation clears
                        // paused to run another pass.
                        float t2 = ++layer.frame % 500 * 0.002F;
                        if (Math.abs(t2 - 1.0F) < 0.004F) {
                            layer.paused = true;
                            layer.frame = 0;
                        }

                        layer.pathMeasure.getPosTan(layer.pathMeasure.getLength() * t2, pos, null);
                        // Converts screen pixels to centered units. x = (px - w/2) / w spans -0.5
                        // to 0.5, and y = (h/2 - py) / (h/2) spans -1 to 1 with up positive. On a
                        // 1080-wide screen, px 1080 gives 0.5.
                        pos[0] = (pos[0] - w / 2.0F) / w;
                        pos[1] = (h / 2.0F - pos[1]) / (h / 2.0F);
                        // Only the first light follows the path; any later entries in the list are
                        // left as they are.
                        if (lights.isEmpty()) {
                            lights.add(new float[]{pos[0], pos[1], 0.0F});
                        } else {
                            lights.set(0, new float[]{pos[0], pos[1], 0.0F});
                        }

                        // Each light is packed as xyz, colored white and given intensity 0.5; the
                        // count sent stays 0 when the list is empty.
                        int lightCount = 0;
                        if (LauncherUtils3.isNotEmpty(lights)) {
                            lightCount = lights.size();
                            float[] lightPositions = new float[lightCount * 3];
                            float[] lightColors = new float[lightCount * 3];
                            float[] lightIntensities = new float[lightCount];

                            for (int index = 0; index < lightCount; ++index) {
                                lightPositions[index * 3] = ((float[]) lights.get(index))[0];
                                lightPositions[index * 3 + 1] = ((float[]) lights.get(index))[1];
                                lightPositions[index * 3 + 2] = ((float[]) lights.get(index))[2];
                                lightColors[index * 3] = 1.0F;
                                lightColors[index * 3 + 1] = 1.0F;
                                lightColors[index * 3 + 2] = 1.0F;
                                lightIntensities[index] = 0.5F;
                            }

                            GLES20.glUniform3fv(uLightPos, lightCount, lightPositions, 0);
                            GLES20.glUniform3fv(uLightColor, lightCount, lightColors, 0);
                            GLES20.glUniform1fv(uLightInt, lightCount, lightIntensities, 0);
                        }

                        if (uNumLights >= 0) {
                            GLES20.glUniform1i(uNumLights, lightCount);
                        }
                    }

                    GLES20.glUniform1i(uLightMode, 1);
                } else {
                    GLES20.glUniform1i(uLightMode, 0);
                }

                if (aNormal >= 0) {
                    GLES20.glEnableVertexAttribArray(aNormal);
                    // Normals are read from quadBuffer for both mesh and quad layers.
                    GLES20.glVertexAttribPointer(aNormal, 3, 5126, false, 0, layer.quadBuffer);
                }

                // Looks up the same location as aPos, so the disable below undoes this enable.
                int positionHandle = GLES20.glGetAttribLocation(program, "a_Position");
                GLES20.glEnableVertexAttribArray(aPos);
                if (layer.meshEnabled) {
                    GLES20.glVertexAttribPointer(aPos, 3, 5126, false, 0, layer.vertexBuffer);
                } else {
                    GLES20.glVertexAttribPointer(aPos, 3, 5126, false, 0, layer.quadVertexBuffer);
                }

                GLES20.glEnableVertexAttribArray(aTexCoord);
                if (layer.meshEnabled) {
                    GLES20.glVertexAttribPointer(aTexCoord, 2, 5126, false, 0, layer.texCoordBuffer);
                } else {
                    GLES20.glVertexAttribPointer(aTexCoord, 2, 5126, false, 0, layer.texBuffer);
                }

                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, layer.bitmapTextureIds[0]);
                // uTex is bound to sampler unit 0 and uMask to unit 1, matching the two
                // glActiveTexture calls.
                GLES20.glUniform1i(uTex, 0);
                if (layer.meshEnabled) {
                    GLES20.glActiveTexture(33985);
                    GLES20.glBindTexture(3553, layer.textureIds[0]);
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uMask"), 1);
                    GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uOffset"), layer.maskOffset[0], layer.maskOffset[1]);
                    // Mesh layers draw indexed with all of layer.indices; quads draw
                    // quadCoords.length / 3 vertices, so 12 floats give 4 vertices.
                    GLES20.glDrawElements(4, layer.indices.length, 5123, layer.indexBuffer);
                } else {
                    GLES20.glDrawArrays(5, 0, layer.quadCoords.length / 3);
                }

                // Only the position and texture coordinate arrays are disabled; the normal array
                // stays enabled.
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(aTexCoord);
            }
        }

        GLES20.glDisable(3042);
        // Frame pacing: elapsed 5 ms sleeps 11 ms and gives a frameTime near 0.016, while elapsed
        // 30 ms skips the sleep and gives 0.03. Before startAnimation, lastFrameTime is 0, so
        // frameTime stays 0 on the first frame.
        if (this.lastFrameTime != 0L) {
            long elapsed = System.currentTimeMillis() - this.lastFrameTime;
            if (16L > elapsed) {
                try {
                    Thread.sleep(16L - elapsed);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                elapsed = System.currentTimeMillis() - this.lastFrameTime;
            }

            this.frameTime = elapsed / 1000.0F;
        }

        this.lastFrameTime = System.currentTimeMillis();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        int height1 = height;
        if (height == 0) {
            height1 = 1;
        }

        float surfaceWidth = (float) width;
        float surfaceHeight = (float) height1;
        this.aspectRatio = surfaceWidth / surfaceHeight;
        GLES20.glViewport(0, 0, width, height1);
        Matrix.frustumM(this.projectionMatrix, 0, -this.aspectRatio / 2.0F, this.aspectRatio / 2.0F, -0.5F, 0.5F, 1.0F, 15.0F);
        this.view.requestRender();
        if (shaderState != null) {
            ShaderProgram program = this.shaderState;
            // The surface size is passed into shaderState's mouseX and mouseY fields.
            program.mouseX = surfaceWidth;
            program.mouseY = surfaceHeight;
            GLES20.glViewport(0, 0, (int) surfaceWidth, (int) surfaceHeight);
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        String vertexSource = GlUtil.readRawText(R.raw.vertex_parallax_wallpaper, this.context);
        String fragmentSource = GlUtil.readRawText(R.raw.fragment_parallax_wallpaper, this.context);
        ImageWaveAnimator.sCounter = GlUtil.linkProgram(
                GlUtil.loadShader(35633, vertexSource),
                GlUtil.loadShader(35632, fragmentSource)
        );

        vertexSource = GlUtil.readRawText(R.raw.vertex, this.context);
        fragmentSource = GlUtil.readRawText(R.raw.fragment, this.context);
        ImageWaveAnimator.sCounterB = GlUtil.linkProgram(
                GlUtil.loadShader(35633, vertexSource),
                GlUtil.loadShader(35632, fragmentSource)
        );

        if (this.shaderState != null) {
           ShaderProgram program = this.shaderState;
           String fragmentSrc = program.fragmentSource;
            // startTime is reset on every surface creation. The program object is built only when
            // both sources are non-empty.
            program.startTime = System.currentTimeMillis();
           String vertexSrc = program.vertexSource;
            if (vertexSrc.length() > 0 && fragmentSrc.length() > 0) {
              int vertexShader = GlUtil.loadShader(35633, vertexSrc);
              int fragmentShader = GlUtil.loadShader(35632, fragmentSrc);
                program.resolution = new GlProgram(vertexShader, fragmentShader);
            }
        }
    }
}
