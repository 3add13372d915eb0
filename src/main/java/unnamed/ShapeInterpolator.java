package unnamed;

import android.view.View;

import com.r.launcher.PagedView;

/**
 * The page transitions that turn or scale each page with its scroll progress (EffectHelper ids 4099 to
 * 4105 and 4112): shape 3 zoom, 2 rotate, 1 cylinder, 0 cube; in picks ZoomIn, RotateUp, CylinderIn
 * and CubeIn, and its opposite ZoomOut, RotateDown, CylinderOut and CubeOut.
 */
public final class ShapeInterpolator implements PageListener {
    /** Degrees that one page of progress turns the rotate and cylinder effects. */
    public static final float SCREEN_ROTATION = 12.5f;

    public final boolean in;
    public final int shape;

    public ShapeInterpolator(boolean in, int shape) {
        this.in = in;
        this.shape = shape;
    }

    @Override
    public final void onPageChanged(PagedView pagedView, int offset) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getPageAt(i);
            if (page == null) {
                continue;
            }
            float progress = pagedView.getScrollProgress(page, offset, i);
            int width = page.getMeasuredWidth();
            int height = page.getMeasuredHeight();
            switch (shape) {
                case 3: {
                    // Zoom in shrinks the pages beside the current one by up to a fifth; zoom out
                    // grows them by a tenth and pulls them in by a tenth of the width.
                    float scale = 1.0f + (in ? -0.2f : 0.1f) * Math.abs(progress);
                    if (!in) {
                        page.setTranslationX(width * 0.1f * -progress);
                    }
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    break;
                }
                case 2: {
                    // The pages swing about a point far above (up) or below (down) the screen, so
                    // that neighbours meet edge to edge.
                    float rotation = (in ? SCREEN_ROTATION : -SCREEN_ROTATION) * progress;
                    float rotatePoint = (width * 0.5f) / (float) Math.tan(Math.toRadians(SCREEN_ROTATION * 0.5f));
                    page.setPivotX(width * 0.5f);
                    page.setPivotY(in ? -rotatePoint : height + rotatePoint);
                    page.setRotation(rotation);
                    page.setTranslationX(width * progress);
                    break;
                }
                case 1: {
                    // Turned about a vertical axis that moves across the page with the progress.
                    float rotation = (in ? SCREEN_ROTATION : -SCREEN_ROTATION) * progress;
                    page.setPivotX((progress + 1.0f) * width * 0.5f);
                    page.setPivotY(height * 0.5f);
                    page.setRotationY(rotation);
                    break;
                }
                default: {
                    // A quarter turn per page about the edge shared with the neighbour.
                    float rotation = (in ? 90.0f : -90.0f) * progress;
                    if (in) {
                        page.setCameraDistance(pagedView.getDensity() * EffectHelper.getCacheInstance(false).param);
                    }
                    page.setPivotX(progress < 0.0f ? 0.0f : width);
                    page.setPivotY(height * 0.5f);
                    page.setRotationY(rotation);
                    break;
                }
            }
        }
    }
}
