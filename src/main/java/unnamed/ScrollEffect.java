/*
 * Page transition applied while a paged view scrolls. style, fixed at construction, picks one
 * transform, and each onPageChanged call applies it to the pages. Most styles ask the paged view
 * for each page's signed scroll progress and derive scale, rotation or translation from it. Styles
 * 1 and 6 also read the shared EffectHelper instance, for a camera distance factor or for a cached
 * Matrix, Camera and point array.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;

import com.r.launcher.PagedView;

public final class ScrollEffect implements PageListener {
    public final int style;

    public ScrollEffect(int style) {
        this.style = style;
    }

    private final void noop(PagedView pagedView, int offset) {
    }

    @Override
    public final void onPageChanged(PagedView pagedView, int offset) {
        int style = this.style;
        switch (style) {
            case 0:
                // Squeeze: scaleX is 1 - |progress|, pivoting on the left edge for negative
                // progress and on the right edge otherwise. For example -0.25 gives 0.75, pinned
                // at x 0.
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        float progress = pagedView.getScrollProgress(page, offset, i);
                        page.setScaleX(1.0f - Math.abs(progress));
                        page.setPivotX(progress < 0.0f ? 0.0f : page.getMeasuredWidth());
                        page.setPivotY(page.getMeasuredHeight() / 2.0f);
                    }
                }
                return;
            case 1:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        float progress = pagedView.getScrollProgress(page, offset, i);
                        // Camera distance is screen density times the cached EffectHelper param.
                        page.setCameraDistance(pagedView.getDensity() * EffectHelper.getCacheInstance(false).param);
                        page.setPivotX(page.getMeasuredWidth() * 0.5f);
                        page.setPivotY(page.getMeasuredHeight() * 0.5f);
                        // Rotation is -180 degrees per unit of progress, so 0.5 turns the page -90
                        // degrees.
                        page.setRotationY((-180.0f) * progress);
                        // Within ±0.5 the page is translated by progress times its width, e.g. 0.5
                        // gives half a width. Beyond that it is shifted 30 widths to the left.
                        if (progress >= -0.5f && progress <= 0.5f) {
                            page.setTranslationX(progress * page.getMeasuredWidth());
                            if (page.getVisibility() != View.VISIBLE) {
                                page.setVisibility(View.VISIBLE);
                            }
                        } else {
                            page.setTranslationX(page.getMeasuredWidth() * (-30.0f));
                        }
                    }
                }
                return;
            case 2:
                int viewportWidth = pagedView.getViewportWidth();
                int scrollX = pagedView.getScrollX();
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    int pageStart = i * viewportWidth;
                    // Only pages overlapping one viewport either side of scrollX are scaled. The
                    // last page is added while scrollX is negative, and the first when scrolled
                    // past the last page. For example, width 1000 and scrollX 1500 select pages 1
                    // and 2.
                    if ((pageStart <= scrollX + viewportWidth && pageStart + viewportWidth >= scrollX) || ((scrollX < 0 && i == pagedView.getChildCount() - 1) || (scrollX > (pagedView.getChildCount() - 1) * viewportWidth && i == 0))) {
                        View page = pagedView.getPageAt(i);
                        // Both axes scale by 1 - |progress|. The outer abs keeps the scale
                        // positive past a progress of 1, e.g. 1.5 gives 0.5.
                        float scale = 1.0f - Math.abs(pagedView.getScrollProgress(page, offset, i));
                        page.setScaleX(Math.abs(scale));
                        page.setScaleY(Math.abs(scale));
                    }
                }
                return;
            // Style 3 leaves the pages untouched.
            case 3:
                break;
            case 4:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        float progress = pagedView.getScrollProgress(page, offset, i);
                        // Rotation is 180 degrees per unit of progress. When the view is taller
                        // than wide, pages also shift by half the height excess against progress:
                        // 1600 by 1000 with progress 0.5 gives 90 degrees and -150.
                        page.setRotation(180.0f * progress);
                        if (pagedView.getMeasuredHeight() > pagedView.getMeasuredWidth()) {
                            page.setTranslationX(((pagedView.getMeasuredHeight() - pagedView.getMeasuredWidth()) / 2.0f) * (-progress));
                        }
                    }
                }
                break;
            case 5:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        // Style 5 only queries the progress and sets no page property.
                        pagedView.getScrollProgress(page, offset, i);
                    }
                }
                return;
            case 6:
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    View page = pagedView.getPageAt(i);
                    if (page != null) {
                        // Rotation is 12.5 degrees per unit of progress, e.g. 1 gives 12.5.
                        float rotation = pagedView.getScrollProgress(page, offset, i) * 12.5f;
                        EffectHelper cacheInstance = EffectHelper.getCacheInstance(false);
                        int width = page.getWidth();
                        int height = page.getHeight();
                        Matrix matrix = (Matrix) cacheInstance.secondary;
                        matrix.reset();
                        Camera camera = (Camera) cacheInstance.tertiary;
                        camera.save();
                        // The cached camera rotates by the magnitude about Y, and the two
                        // translations make the matrix turn about the page centre. save and
                        // restore leave the shared camera as it was for the next page.
                        camera.rotateY(Math.abs(rotation));
                        camera.getMatrix(matrix);
                        camera.restore();
                        matrix.preTranslate((-width) * 0.5f, (-height) * 0.5f);
                        matrix.postTranslate(width * 0.5f, height * 0.5f);
                        // The bottom-right corner is mapped through that matrix. Width minus its
                        // mapped x, signed by the rotation direction, becomes the translation.
                        float[] points = (float[]) cacheInstance.extra;
                        points[0] = width;
                        points[1] = height;
                        matrix.mapPoints(points);
                        float translation = (width - points[0]) * (rotation > 0.0f ? 1.0f : -1.0f);
                        // Vertical paged views translate on Y and rotate about X with the sign
                        // flipped.
                        if (!pagedView.getVertical()) {
                            page.setTranslationX(translation);
                            page.setRotationY(rotation);
                        } else {
                            page.setTranslationY(translation);
                            page.setRotationX(-rotation);
                        }
                    }
                }
                return;
            default:
                // Default style: the same page selection as style 2, but the current page stays at
                // full scale and only the others shrink by 1 - |progress|.
                int viewportWidth2 = pagedView.getViewportWidth();
                int scrollX2 = pagedView.getScrollX();
                int currentPage = pagedView.getCurrentPage();
                for (int i = 0; i < pagedView.getChildCount(); i++) {
                    int pageStart = i * viewportWidth2;
                    if ((pageStart <= scrollX2 + viewportWidth2 && pageStart + viewportWidth2 >= scrollX2) || ((scrollX2 < 0 && i == pagedView.getChildCount() - 1) || (scrollX2 > (pagedView.getChildCount() - 1) * viewportWidth2 && i == 0))) {
                        View page = pagedView.getPageAt(i);
                        float scaleX = 1.0f;
                        float scaleY = 1.0f;
                        if (i != currentPage) {
                            scaleX = 1.0f - Math.abs(pagedView.getScrollProgress(page, offset, i));
                            scaleY = scaleX;
                        }
                        page.setScaleX(Math.abs(scaleX));
                        page.setScaleY(Math.abs(scaleY));
                    }
                }
                return;
        }
    }
}
