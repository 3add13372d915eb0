package com.r.launcher.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.WidgetPreviewHolder;

/**
 * One widget or shortcut shown with its preview and label (the add-item confirmation screen; the
 * drag-in placement callback reads the item from its tag). renderPreview draws the item's preview
 * image, or its icon, scaled to previewWidth; subclasses may supply their own bitmap through
 * applyPreview.
 */
public class WidgetCell extends LinearLayout {
    public final Activity activity;
    public WidgetPreviewHolder item;
    /** A preview load still running; renderPreview in subclasses waits while it is set. */
    public Object activeRequest;
    public int previewWidth;
    protected final ImageView widgetImage;
    protected final TextView widgetName;

    public WidgetCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = context instanceof Activity ? (Activity) context : null;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A preview as wide as three quarters of the screen.
        previewWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        widgetImage = new ImageView(context);
        widgetImage.setAdjustViewBounds(true);
        widgetName = new TextView(context);
        widgetName.setGravity(Gravity.CENTER);
        addView(widgetImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(widgetName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getWidgetView() {
        return widgetImage;
    }

    /** Shows item's label; the preview follows with renderPreview. The loader is not needed here. */
    public void applyFromItem(WidgetPreviewHolder item, Object previewLoader) {
        this.item = item;
        setTag(item);
        widgetName.setText(item.label);
    }

    public void renderPreview() {
        if (item == null) {
            return;
        }
        Drawable drawable = null;
        if (item.widgetInfo != null) {
            drawable = item.widgetInfo.loadPreviewImage(getContext(), 0);
            if (drawable == null) {
                drawable = item.widgetInfo.loadIcon(getContext(), 0);
            }
        } else if (item.pinItem != null) {
            drawable = item.pinItem.getIcon();
        } else if (item.activityInfo != null) {
            drawable = item.activityInfo.loadIcon(getContext().getPackageManager());
        }
        if (drawable == null) {
            return;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        float scale = width > previewWidth ? (float) previewWidth / width : 1f;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        canvas.setBitmap(null);
        applyPreview(bitmap);
    }

    public void applyPreview(Bitmap bitmap) {
        widgetImage.setImageBitmap(bitmap);
    }
}
