/*
 * Gives each thread its own instance of one kind of object, chosen by kind: scratch arrays,
 * graphics objects, a GMT date format, or a frame dispatcher bound to the thread's Looper.
 * initialValue creates the object once per thread. get resets the Canvas, Paint and Path kinds on
 * every call, so callers on one thread reuse a single object without seeing earlier settings.
 * Because the object is shared, a caller must finish with it before the next get on that thread.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    @Override
    public final Object initialValue() {
        switch (this.kind) {
        case 0:
        case 1: return new double[3];
        case 2: {
            Object main = FrameDispatcher.main;
            Looper myLooper = Looper.myLooper();
            if(myLooper != null) {
                Choreographer choreographer =
                    Choreographer.getInstance() ;
                Handler handler =
                    ErrorThrower.createHandler(myLooper) ;
                FrameDispatcher frameDispatcher =
                    new FrameDispatcher(choreographer,
                                        handler) ;
                return frameDispatcher.plus(frameDispatcher.defaultElement);
            }
            else {
                // On a thread without a Looper the value is null, and ThreadLocal keeps that null
                // for the thread without calling initialValue again.
                Logger3.logError("no Looper on this thread");
                return null ;
            }
        }
        case 3: {
            Locale locale = Locale.US;
            // A strict HTTP-style date pattern in GMT with US English names; SimpleDateFormat is
            // not thread-safe, so each thread holding its own copy avoids sharing one.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
            dateFormat.setLenient(false) ;
            dateFormat.setTimeZone(ThreadUtil.gmt) ;
            return dateFormat;
        }
        case 4: return new Canvas();
        case 5: return new Matrix() ;
        case 6: {
            return new Paint() ;
        }
        case 7: return new Path() ;
        case 8: return new Rect() ;
        case 9: return new PathMeasure() ;
        case 10: return new Path() ;
        case 11: return new Path() ;
        default: return new float[4] ;
        }
    }

    public Canvas getCanvas() {
        Canvas canvas = (Canvas) super.get();
        PaintFlagsDrawFilter paintFlagsDrawFilter =
            new PaintFlagsDrawFilter(0, 3) ;
        canvas.setDrawFilter(paintFlagsDrawFilter) ;
        return canvas;
    }

    public Paint getPaint() {
        Paint paint = (Paint) super.get();
        // Only these settings are reset (white, fill, anti-aliasing, bitmap filtering, no shader
        // or xfermode); others such as stroke width or text size carry over from the previous
        // user.
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(-1) ;
        paint.setShader(null) ;
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style) ;
        paint.setXfermode(null) ;
        return paint;
    }

    public Path getPath() {
        Path path = (Path) super.get();
        path.reset() ;
        return path;
    }

    public Rect getRect(int l, int t) {
        Rect rect = (Rect) super.get();
        // Sets the shared rect to (0, 0, l, t); get for kind 8 does not call this, so it returns
        // the rect as last left.
        rect.set(0, 0, l, t);
        return rect;
    }

    // Shared instances are handed out reset to their defaults
    @Override
    public Object get() {
        switch (this.kind) {
        // Kinds other than 4, 6, 7 and 8 come back exactly as the last user on this thread left
        // them.
        default: return super.get() ;
        case 4: return this.getCanvas();
        case 6: return this.getPaint() ;
        case 7: return this.getPath();
        case 8: return (Rect) super.get();
        }
    }

    public ThreadLocalFactory(int param) {
        super();
        this.kind = param;
    }
}
