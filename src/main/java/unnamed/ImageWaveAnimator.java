/*
 * Prepares a bitmap for OpenGL drawing and a path for motion across the screen. The constructor
 * reads the bitmap's size and builds a quad widened by the aspect ratio and stretch. It uploads
 * the bitmap as a texture through GlUtil.loadTexture, recycles it, and measures a default path
 * made of two half circles. buildMesh can then build a 7×7 vertex grid with a brightness value per
 * vertex from a second, still-live bitmap, and it depends on the size fields the constructor set.
 * setPath can replace the default path with an SVG path scaled to the screen.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Random;

/**
 * 使用 PathMeasure 的动画器
 */
public final class ImageWaveAnimator {
    public static int sCounter;
    public static int sCounterB;

    /**
     * Path the animation follows: the default path after a constructor given a bitmap, or the one
     * from setPath.
     */
    public PathMeasure pathMeasure = null;
    /**
     * Width over height of the bitmap, which widens the quad and the grid so the image keeps its
     * proportions.
     */
    public float aspectRatio;
    /**
     * Becomes true only when the constructor receives a non-null bitmap.
     */
    public boolean ready = false;
    public int[] textureIds;
    public int bitmapWidth = 0;
    public int bitmapHeight = 0;
    /**
     * Extra scale on both axes: 0.3 makes the quad 1.3 times its base size. buildMesh lowers it to
     * 0.2 before placing vertices.
     */
    public float stretch = 0.3f;
    public float tiltX = 1f;
    public float tiltY = 1f;

    public boolean usePath;

    /**
     * Three floats per grid vertex: x, y and brightness.
     */
    public float[] vertexAttrs;
    public short[] indices;
    public float[] texCoords;
    public FloatBuffer vertexBuffer;   // buffer holding the vertices
    public ShortBuffer indexBuffer;    // buffer holding the indices
    public FloatBuffer texCoordBuffer;

    /**
     * The order top-left, bottom-left, top-right, bottom-right matches quadCoords and lets the
     * four corners be drawn as a two-triangle strip.
     */
    public static final float[] TEXTURE_COORDS = { // Texture coordinates of the quad corners
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f
    };
    public FloatBuffer texBuffer;

    public String svgPath;

    public final float[] matrix = new float[16];
    public final FloatBuffer quadBuffer = GlUtil.createFloatBuffer(new float[] {
            +0.0f, +0.0f, +1.0f,
            +0.0f, +0.0f, +1.0f,
            +0.0f, +0.0f, +1.0f,
            +0.0f, +0.0f, +1.0f
    });
    /**
     * Four corners with x, y and z each, filled by the constructor.
     */
    public final float[] quadCoords = new float[12];

    public FloatBuffer quadVertexBuffer;
    /**
     * Holds the constructor bitmap's texture; textureIds holds the one from buildMesh.
     */
    public int[] bitmapTextureIds;
    public boolean meshEnabled;
    public final float[] positionArr;
    public float position;
    public boolean finished;
    public int frame = 0;
    public float sensitivity = 0.5f;
    public float damping = 0.2f;
    public float offsetX = -20;
    public float offsetY = 15;

    public final int durationMs = 3000;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public long startTime;
    /** The mask's offset, following the camera. */
    public final float[] maskOffset = new float[2];
    /** Fraction of durationMs passed in the current scale swing, and the swing's direction. */
    public float rotation;
    public boolean running;
    public boolean paused = false;

    public final ArrayList queue = new ArrayList();

    public ImageWaveAnimator(Bitmap bitmap) {
        positionArr = new float[2];
        pathMeasure = null;
        usePath = false;

        // A null bitmap leaves ready false, the sizes and aspect ratio at 0, and no buffers,
        // textures or path.
        if (bitmap == null) {
            return;
        }

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // Both sizes are cast to float first, so 200×100 gives 2.0.
        aspectRatio = (float) bitmapWidth / (float) bitmapHeight;
        ready = true;

        // 根据顶点坐标创建坐标缓存 buffers 在创建的时候需要根据单个 Flot 的字节数来做分配
        texBuffer = GlUtil.createFloatBuffer(ImageWaveAnimator.TEXTURE_COORDS);
        // 4 vertices × 3 floats × 4 bytes gives 48 bytes. Direct storage in native byte order is
        // the form OpenGL reads from.
        ByteBuffer bufferOfVerticesBytes = ByteBuffer.allocateDirect(4 * 4 * 3);
        ByteOrder byteOrder = ByteOrder.nativeOrder(); //创建顶点缓存 buffer
        bufferOfVerticesBytes.order(byteOrder);
        quadVertexBuffer = bufferOfVerticesBytes.asFloatBuffer();
        quadVertexBuffer.position(0);

        // For a 200×100 bitmap the quad runs from -1.3 to 1.3 in y and from -2.6 to 2.6 in x.
        final float wideness = 1.0f + stretch;
        final float highness = 1.0f + stretch;
        final float top = highness;
        final float left = -aspectRatio * wideness;
        final float bottom = -highness;
        final float right = aspectRatio * wideness;

        quadCoords[0] = left;   quadCoords[1] = top;    quadCoords[2] = 0.0f; // top left (V1)
        quadCoords[3] = left;   quadCoords[4] = bottom; quadCoords[5] = 0.0f; // bottom left (V2)
        quadCoords[6] = right;  quadCoords[7] = top;    quadCoords[8] = 0.0f; // top right (V3)
        quadCoords[9] = right;  quadCoords[10] = bottom; quadCoords[11] = 0.0f; // bottom right (V4)

        quadVertexBuffer.put(quadCoords);              // 添加坐标数据
        // Rewinds after the put so reading starts at the first vertex.
        quadVertexBuffer.position(0);

        bitmapTextureIds = new int[1];                 //创建纹理
        bitmapTextureIds[0] = GlUtil.loadTexture(bitmap, null);
        // The bitmap is recycled after upload, so the caller's bitmap can't be drawn after
        // construction.
        bitmap.recycle();

        float w = Resources.getSystem().getDisplayMetrics().widthPixels * 1f;
        float h = Resources.getSystem().getDisplayMetrics().heightPixels * 1f;

        // Default path: two half circles stacked around the screen centre.
        Path ovalA = new Path();
        // Each half circle's diameter equals the screen width. On a 1080×1920 screen the first
        // square spans y -120 to 960 and the second 960 to 2040. This arcTo form joins the second
        // arc to the first with a straight line.
        ovalA.arcTo(new RectF(0, (h / 2) - w, w,(h / 2)),0, 180);
        ovalA.arcTo(new RectF(0, (h / 2), w,(h / 2) + w),180, 180);

        // forceClosed is false, so the length is measured along the open path.
        pathMeasure = new PathMeasure(ovalA, false);
    }

    /**
     * Builds a grid of 6×6 cells from 7×7 vertices, each carrying the brightness of the pixel it
     * samples. It uploads the given bitmap as a texture and recycles that bitmap.
     */
    public final void buildMesh(Bitmap bitmap) {
        int grossColumns = 6; // "columns" here refers to a grid of pixels that share a colour
        int grossRows = 6;
        // 49 vertices with 2 texture floats each give 98, and with 3 vertex floats each give 147.
        // 36 cells with 6 indices each give 216.
        int numTexCoords = 14 * 7;
        int numPositions = 21 * 7;
        int numIndices = 36 * 6;

        this.offsetX = 0f;
        this.offsetY = 0f;
        // Set before the loop because the vertex positions below read stretch.
        this.stretch = 0.2f;
        this.meshEnabled = true;

        textureIds = new int[1];
        textureIds[0] = GlUtil.loadTexture(bitmap, null);

        texCoords = new float[numTexCoords];
        vertexAttrs = new float[numPositions];
        indices = new short[numIndices];

        // Integer steps: a width of 100 gives 16, so column 6 samples x 96.
        final int stepX = bitmapWidth / grossColumns;
        final int stepY = bitmapHeight / grossRows;

        int e = 0;
        int c = 0;
        // The outer index walks u and the inner walks v, so vertex (i, j) sits at array index
        // i*7+j.
        for (int i = 0; i <= 6; i++) {
            for (int j = 0; j <= 6; j++) {
                final float u = (float) i * 1 / (float) grossColumns, v = (float) j * 1 / (float) grossRows;
                texCoords[e++] = u;
                texCoords[e++] = v;

                // u from 0 to 1 maps to -1 to 1, then is widened by aspect and stretch: aspect 2
                // gives x from -2.4 to 2.4. y is 1.2 at v 0 and -1.2 at v 1.
                vertexAttrs[c++] = (1f + this.stretch) * this.aspectRatio * ((u * 2f) - 1f);
                vertexAttrs[c++] = (1f - (v * 2f))                         * (1f + this.stretch);

                // min keeps the last sample inside the image when 6 steps reach the edge: a width
                // of 96 gives step 16, and 96 becomes 95.
                final int x = Math.min(i * stepX, bitmap.getWidth() - 1);
                final int y = Math.min(j * stepY, bitmap.getHeight() - 1);
                final int color = bitmap.getPixel(x, y);
                final int red = Color.red(color);
                final int green = Color.green(color);
                final int blue = Color.blue(color);
                // Brightness from 0 to 1: the colour (255, 128, 0) gives 383/255/3, about 0.50.
                final float average = (red + green + blue) / 255f / 3f;

                vertexAttrs[c++] = (average);
            }
        }

        // 创建顶点绘制顺序

        c = 0;
        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 6; i++) {
                // A cell's corners are k, k+1, k+7 and k+8, the neighbours one step along each
                // grid direction. k = 0 gives the triangles (0,1,7) and (7,1,8).
                final short indice = (short) ((j * (grossRows + 1)) + i);

                // 两个三角形组成一个正方形
                indices[c++] = indice;
                indices[c++] = (short) (indice + 1);
                indices[c++] = (short) (indice + 7);
                indices[c++] = (short) (indice + 7);
                indices[c++] = (short) (indice + 1);
                indices[c++] = (short) (indice + 8);
            }
        }

        vertexBuffer = GlUtil.createFloatBuffer(vertexAttrs);         //根据顶点坐标创建顶点坐标 buffers
        texCoordBuffer = GlUtil.createFloatBuffer(texCoords);

        // 216 shorts × 2 bytes gives 432 bytes.
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * Short.SIZE / 8).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.position(0);
        indexBuffer.put(indices);
        indexBuffer.position(0);
        this.indexBuffer = indexBuffer;

        // Recycled only after all the getPixel sampling and the texture upload.
        bitmap.recycle();
    }

    /**
     * Returns 0 to max inclusive; a negative max gives 0, and randomUpTo(1) gives 0 or 1.
     */
    public static int randomUpTo(final int max) {
        final Random random = new Random();
        return Math.abs(0) + random.nextInt(1 + (max < 0 ? 0 : max));
    }

    /**
     * Uses the given SVG path, scaled to the screen, as the animation path.
     * @param svgPath    a path string from a SVG, in a 0...100 x 0...100 relative scale
     * @param usePath   设置用为走路径的坐标
     */
    public final void setPath(String svgPath, boolean usePath) {
        this.usePath = usePath;
        // With path use off or an empty string, the current pathMeasure stays. If usePath is true
        // and the string is empty, the flag stays on over the existing path.
        if (!usePath || TextUtils.isEmpty(svgPath)) {
            return;
        }

        Path p = androidx.core.graphics.PathParser.createPathFromPathData(svgPath);

        // A null result turns path use off and keeps the previous pathMeasure.
        if (p == null) {
            this.usePath = false;
            return;
        }

        float w = Resources.getSystem().getDisplayMetrics().widthPixels * 1f;
        float h = Resources.getSystem().getDisplayMetrics().heightPixels * 1f;

        Matrix matrix = new Matrix();
        // On 1080×1920 the scale is min(10.8, 19.2) × 1.3 = 14.04. Scaling comes before
        // translation, which moves the path's origin to the screen centre, so (50, 50) lands at
        // (1242, 1662).
        float scaleW = w / 100;
        float scaleH = h / 100;
        float scale = Math.min(scaleW, scaleH) * 1.3f;

        matrix.setScale(scale, scale);
        matrix.postTranslate(w / 2, h / 2);

        Path scaledPath = new Path();
        p.transform(matrix, scaledPath);
        this.pathMeasure = new PathMeasure(scaledPath, false);

        this.usePath = true;
    }

    /**
     * The argument is replaced at once by a random tilt from -1.2 to 1.2 in steps of 0.1, with the
     * sign set by randomUpTo(1).
     */
    public final void setTiltX(final float tiltX) {
        this.tiltX = tiltX;
        this.tiltX = randomUpTo(12) * 0.1f * ((randomUpTo(1) == 1) ? 1 : -1);
    }

    /**
     * Same random replacement as setTiltX, for the y tilt.
     */
    public final void setTiltY(final float tiltY) {
        this.tiltY = tiltY;
        this.tiltY = randomUpTo(12) * 0.1f * ((randomUpTo(1) == 1) ? 1 : -1);
    }
}
