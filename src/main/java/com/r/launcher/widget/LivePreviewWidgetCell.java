/*
 * A widget-list cell that can show a live preview: it inflates the supplied RemoteViews at the
 * widget's full cell size, draws them into a bitmap, and scales the bitmap down to fit the preview
 * width. If there are no RemoteViews, a request is already active, the activity is not a
 * BaseActivity, or inflating fails, it falls back to the normal preview rendering.
 */
package com.r.launcher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherAppWidgetProviderInfo;
import com.r.slidingmenu.BaseActivity;

import unnamed.DeviceProfile2;
import unnamed.LauncherAppState;

public class LivePreviewWidgetCell extends WidgetCell {
    public RemoteViews remoteViews;

    public LivePreviewWidgetCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePreviewWidgetCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPreview(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    @Override
    public final void renderPreview() {
        if (null != remoteViews && null == activeRequest) {
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                LauncherAppWidgetProviderInfo info = item.widgetInfo;
                DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(baseActivity).profileHolder.profile;
                // The full size is the cell size times the span, so an icon cell of 200 pixels
                // with spanX 4 gives a width of 800.
                int width = profile.iconCellSize * info.spanX;
                int height = profile.cellHeight * info.spanY;

                // Inflate the remote views at full cell size, then draw them scaled down to the preview width
                Bitmap bitmap = null;
                View view;
                int measuredWidth = 0;
                int measuredHeight = 0;
                try {
                    view = remoteViews.apply(baseActivity, new FrameLayout(baseActivity));
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    measuredWidth = view.getMeasuredWidth();
                    measuredHeight = view.getMeasuredHeight();
                    view.layout(0, 0, measuredWidth, measuredHeight);
                } catch (Exception e) {
                    view = null;
                }

                if (null != view) {
                    float scale = 1f;
                    // Previews are only scaled down: 800 by 400 with a preview width of 400 gives
                    // a scale of 0.5 and a bitmap of 400 by 200.
                    if (measuredWidth > previewWidth) {
                        scale = (float) previewWidth / measuredWidth;
                        measuredHeight = (int) (measuredHeight * scale);
                        measuredWidth = previewWidth;
                    }
                    bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.scale(scale, scale);
                    view.draw(canvas);
                    // Detaches the bitmap from the canvas once drawing is finished.
                    canvas.setBitmap(null);
                }

                if (null != bitmap) {
                    applyPreview(bitmap);
                    return;
                }
            }
        }

        super.renderPreview();
    }
}
