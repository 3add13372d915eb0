/*
 * Each call turns one Decoration into a layer bitmap. The image is first looked up as a drawable
 * resource by the decoration's name, and failing that as a file under icon_studio/decoration in
 * external storage. The image is scaled so its width is a third of the output's width times the
 * decoration's scale, then centred and rotated, and optionally tinted. It is then shifted either
 * into a free cell of a 3x3 grid laid over the mask's content, or by the decoration's own offset.
 * All layers are drawn through IconRenderer's static shared canvas, and usedIndices carries the
 * claimed grid cells from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.galnerel.edit.studio.bean.Decoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

/**
 * Renders one Decoration into a new bitmap sized like baseBitmap and appends it to output. A
 * disabled decoration, or an enabled one whose image cannot be loaded, appends null.
 */
public final class DecorationRenderer implements Function1 {

    public final Context context;
    public final Bitmap baseBitmap;
    /**
     * Analysed for grid coverage, only when the decoration's display mode is non-zero.
     */
    public final Bitmap maskBitmap;

    /**
     * Cut out of the mask's centre before coverage is measured, so the area it covers never counts
     * as covered.
     */
    public final Bitmap overlayBitmap;

    public final IconRenderer owner;

    /**
     * Gets exactly one entry per call, a bitmap or null, in call order.
     */
    public final ArrayList output;

    /**
     * Grid cell indices 0 to 8 already claimed; each grid placement appends its cell here, so
     * later decorations sharing this list pick other cells.
     */
    public final ArrayList usedIndices;

    public DecorationRenderer(IconRenderer iconRenderer, Context context, ArrayList arrayList, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, ArrayList arrayList2) {
        this.owner = iconRenderer;
        this.context = context;
        this.output = arrayList;
        this.baseBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.overlayBitmap = bitmap3;
        this.usedIndices = arrayList2;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap;
        Decoration decoration = (Decoration) obj;
        // A static canvas shared with other code; it is rebound to each new output bitmap before
        // drawing.
        Canvas canvas = IconRenderer.sharedCanvas;
        decoration.getClass();
        boolean enabled = decoration.getEnabled();
        ArrayList arrayList = this.output;
        if (enabled) {
            Context context = this.context;
            Resources resources = context.getResources();
            resources.getClass();
            String packageName = context.getPackageName();
            packageName.getClass();
            IconRenderer iconRenderer = this.owner;
            String name = decoration.getName();
            Drawable loadDrawable = iconRenderer.loadDrawable(resources, packageName, name, null);
            if (loadDrawable != null) {
                bitmap = BitmapUtils3.toBitmap(loadDrawable, 0, 0, 7);
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                // Fall back to a decoration file stored in external storage
                String name2 = decoration.getName();
                name2.getClass();
                File externalFilesDir = context.getExternalFilesDir(null);
                File file = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/icon_studio/decoration/" + name2);
                if (file.exists()) {
                    // decodeFile yields null for an unreadable file, which gives this decoration
                    // a null entry in output.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            }
            if (bitmap != null) {
                Bitmap bitmap3 = this.baseBitmap;
                // The layer matches the base bitmap's size, and ARGB_8888 leaves everything
                // outside the decoration transparent.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap3.getWidth(), bitmap3.getHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(createBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Matrix matrix = new Matrix();
                // Makes the decoration one third of the output's width before the decoration's own
                // scale: a 300 px decoration on a 200 px output gives 0.33 / 1.5 = 0.22, so about
                // 66 px; a decoration scale of 1.5 then gives about 99 px.
                float width = 0.33f / ((float) bitmap.getWidth() / createBitmap.getWidth());
                float scale = decoration.getScale() * width;
                // The scale pivots on the decoration's centre, so the translate that follows lands
                // that centre on the output's centre, and the rotation then turns it about that
                // same point; changing the order shifts the decoration off centre.
                matrix.setScale(scale, scale, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                matrix.postTranslate((createBitmap.getWidth() - bitmap.getWidth()) / 2.0f, (createBitmap.getHeight() - bitmap.getHeight()) / 2.0f);
                matrix.postRotate(decoration.getRotation(), createBitmap.getWidth() / 2.0f, createBitmap.getHeight() / 2.0f);
                Object obj2 = decoration.getFill().getHexCode().get(0);
                obj2.getClass();
                // Only the first fill hex code is used. It is parsed before the fillColor flag is
                // tested, so it must parse whenever an image loads. SRC_IN keeps the decoration's
                // alpha shape and replaces its colours with the fill colour.
                if (Color.alpha(Color.parseColor((String) obj2)) > 30 && decoration.getFillColor()) {
                    Object obj3 = decoration.getFill().getHexCode().get(0);
                    obj3.getClass();
                    paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor((String) obj3), PorterDuff.Mode.SRC_IN));
                }
                // Paint alpha takes 0 to 255, so the opacity is expected in that range; the cast
                // drops any fraction.
                paint.setAlpha((int) decoration.getOpacity());
                // A non-zero display mode snaps the decoration to a grid cell; zero uses the
                // decoration's offset instead.
                if (decoration.getDisplaymode() != 0) {
                    IconAnalyzer fromContext = IconAnalyzer.getInstance(context);
                    Bitmap bitmap4 = this.maskBitmap;
                    // Only the first returned rect is used; it is the content region the grid is
                    // laid over.
                    Rect[] rects = fromContext.getBounds(bitmap4);
                    Rect rect = rects[0];
                    rect.getClass();
                    Bitmap bitmap5 = this.overlayBitmap;
                    bitmap5.getClass();
                    // Mask with the overlay cut out of its centre
                    Bitmap cutout = Bitmap.createBitmap(bitmap4.getWidth(), bitmap4.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(cutout);
                    canvas2.drawBitmap(bitmap4, 0.0f, 0.0f, null);
                    Paint paint2 = new Paint();
                    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas2.drawBitmap(bitmap5, (bitmap4.getWidth() - bitmap5.getWidth()) / 2, (bitmap4.getHeight() - bitmap5.getHeight()) / 2, paint2);
                    // Cells are a third of the rect in each direction, and width3 and height2 are
                    // the margins between the mask's edges and the centred rect. For a 120 px mask
                    // with a 90 px rect, cells are 30 wide and the margin is 15, so the column
                    // spans start at x 0, 30 and 75. Only pixels inside the rect are counted.
                    int width2 = rect.width() / 3;
                    int height = rect.height() / 3;
                    int width3 = (bitmap4.getWidth() - rect.width()) / 2;
                    int height2 = (bitmap4.getHeight() - rect.height()) / 2;
                    int[] pixels = new int[bitmap4.getHeight() * bitmap4.getWidth()];
                    cutout.getPixels(pixels, 0, bitmap4.getWidth(), 0, 0, bitmap4.getWidth(), bitmap4.getHeight());
                    // A cell of the 3x3 grid counts as covered when over 85% of its pixels inside the rect are non-transparent
                    boolean[] coveredCells = new boolean[9];
                    for (int row = 0; row < 3; row++) {
                        for (int column = 0; column < 3; column++) {
                            int columnMargin = RangesKt.coerceAtLeast(column - 1, 0) * width3;
                            int cellLeft = (column * width2) + columnMargin;
                            int cellTop = RangesKt.coerceAtLeast(row - 1, 0) * height2 + (row * height);
                            int cellBottom = cellTop + height;
                            int insideCount = 0;
                            int opaqueCount = 0;
                            for (int y = cellTop; y < cellBottom; y++) {
                                for (int x = cellLeft; x < cellLeft + width2; x++) {
                                    if (rect.contains(x, y)) {
                                        // The 0xFF000000 bits are the alpha channel; any non-zero
                                        // alpha counts as opaque.
                                        if ((pixels[(bitmap4.getWidth() * y) + x] & (-16777216)) != 0) {
                                            opaqueCount++;
                                        }
                                        insideCount++;
                                    }
                                }
                            }
                            // A cell with no pixel inside the rect divides 0 by 0, giving NaN; NaN
                            // compares false, so that cell is uncovered.
                            coveredCells[(row * 3) + column] = (double) opaqueCount / insideCount > 0.85d;
                        }
                    }
                    // The resulting list's elements are read below as Numbers and matched against
                    // the claimed indices.
                    Iterable iterable = (Iterable) SequencesKt.toList(SequencesKt.filter(SequencesKt.mapIndexed(ArraysKt.asSequence(coveredCells), new MultiLambda(12)), new SwitchFunction(12)));
                    ArrayList arrayList2 = this.usedIndices;
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Cells claimed by earlier decorations are dropped, so two decorations
                        // never share a cell while free ones remain.
                        if (!arrayList2.contains(((Number) next).intValue())) {
                            arrayList3.add(next);
                        }
                    }
                    arrayList3.toString();
                    // If no covered cell is free, no grid translation is applied.
                    if (!arrayList3.isEmpty()) {
                        int intValue = ((Number) CollectionsKt.random(arrayList3, Random.Default)).intValue();
                        // Index to cell: the column is index % 3 and the row is index / 3, each
                        // shifted to -1, 0 or 1 and multiplied by a third of the rect's width.
                        // Index 5 gives column 2, row 1, so a translation of (+0.33 * width, 0).
                        // Both axes use the rect's width, not its height.
                        float width4 = (intValue % 3) - 1;
                        float width5 = rects[0].width();
                        float width6 = rects[0].width();
                        float width7 = ((intValue / 3) - 1) * width5 * 0.33f;
                        arrayList2.add(Integer.valueOf(intValue));
                        canvas.translate((width6 * width4) * 0.33f, width7);
                    }
                } else {
                    // Offsets are fractions of the output width, and dy is negated so a positive
                    // dy moves up. For a 200 px output with dx 0.1 and dy 0.25, the translation is
                    // (20, -50).
                    canvas.translate(createBitmap.getWidth() * decoration.getOffset().getDx(), decoration.getOffset().getDy() * (-createBitmap.getWidth()));
                }
                // The matrix is applied on top of the canvas translation chosen above.
                canvas.drawBitmap(bitmap, matrix, paint);
                arrayList.add(createBitmap);
            } else {
                // Neither the resource nor the file gave a usable image.
                arrayList.add(null);
            }
        } else {
            arrayList.add(null);
        }
        return Unit.INSTANCE;
    }
}
