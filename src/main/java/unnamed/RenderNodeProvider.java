/*
 * Creates and releases ox1 drawing layers for a c9 host view, choosing the layer implementation by
 * API level. From API 29 it uses ux1. On 23 to 28 it tries tx1, and after that constructor throws
 * once, it uses wx1 inside an overlay container added to the host. Creation and release both lock
 * on lock.
 */
package unnamed;

import android.os.Build;

import com.r.launcher.cool.R;

import kotlin.Unit;

public final class RenderNodeProvider implements nx1 {
    public final Object lock = new Object();
    /**
     * Because this flag is static, one failure turns off the tx1 path for every provider instance
     * for the rest of the process.
     */
    public static boolean sFallbackEnabled = true;
    public final c9 owner;
    public gk5 overlayLayer;

    public RenderNodeProvider(c9 view) {
        this.owner = view;
    }

    /**
     * On first use, adds one gk5 container at the end of the host's children, with clipping off
     * and a tag that hides it in the inspector. Later calls reuse the same container.
     */
    public final p51 getOrCreateLayer(c9 androidComposeView) {
        gk5 viewLayerContainer = this.overlayLayer;
        if (viewLayerContainer == null) {
            gk5 viewLayerContainer2 = new gk5(androidComposeView.getContext());
            viewLayerContainer2.setClipChildren(false);
            viewLayerContainer2.setClipToPadding(false);
            viewLayerContainer2.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            androidComposeView.addView(viewLayerContainer2, -1);
            this.overlayLayer = viewLayerContainer2;
            viewLayerContainer = viewLayerContainer2;
        }
        return viewLayerContainer;
    }

    @Override
    public final void a(ox1 drawingCanvas) {
        synchronized (this.lock) {
            // The r flag makes drawingCanvas.b() run at most once per canvas, however many times
            // a() is called with it.
            if (!drawingCanvas.r) {
                drawingCanvas.r = true;
                drawingCanvas.b();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final ox1 b() {
        ox1 drawingCanvas;
        synchronized (this.lock) {
            c9 androidComposeView = this.owner;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                ib.a(androidComposeView);
            }
            qx1 graphicsLayerImpl;
            if (sdkInt >= 29) {
                graphicsLayerImpl = new ux1();
            } else if (sFallbackEnabled && sdkInt >= 23) {
                try {
                    graphicsLayerImpl = new tx1(this.owner, new r20(), new q20());
                } catch (Throwable e) {
                    // Fall back to view-based layers from now on
                    sFallbackEnabled = false;
                    graphicsLayerImpl = new wx1(getOrCreateLayer(this.owner));
                }
            } else {
                // Below API 23, or once the tx1 path has failed, view-based wx1 layers are used.
                graphicsLayerImpl = new wx1(getOrCreateLayer(this.owner));
            }

            drawingCanvas = new ox1(graphicsLayerImpl);
        }
        return drawingCanvas;
    }
}
