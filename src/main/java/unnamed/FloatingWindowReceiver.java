/*
 * Applies settings broadcasts to a running floating window service, choosing the work by intent
 * action: switch flags, the app-cache flag, background color, shape mask, decoration rows, and
 * size and position. Each block writes fields on the service and then uses static helpers of
 * FloatingWindowService to recolor or lay out views. One Canvas, RectF and Paint from the creator
 * are reused to draw masked shape backgrounds, and one set of window layout params is used
 * whenever a view is attached. An intent has a single action, so at most one block runs per
 * broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.collection.widgetbox.widgets.FloatingWindowService;

public final class FloatingWindowReceiver extends BroadcastReceiver {
    public final FloatingWindowService service;
    /**
     * Reused on every shape draw and pointed at a fresh 200x200 bitmap each time, so earlier
     * backgrounds are never drawn over.
     */
    public final Canvas canvas;
    /**
     * Destination of both the shape draw and the color fill; it isn't sized here, and any part
     * outside the 200x200 bitmap is clipped.
     */
    public final RectF rect;
    /**
     * Shared by the shape draw and the fill, and reset after each fill so the SRC_OUT mode and
     * color don't reach the next shape draw.
     */
    public final Paint paint;
    /**
     * Used for every view this receiver adds to the window manager.
     */
    public final WindowManager.LayoutParams layoutParams;

    public FloatingWindowReceiver(FloatingWindowService service, Canvas canvas, RectF rect, Paint paint, WindowManager.LayoutParams layoutParams) {
        this.service = service;
        this.canvas = canvas;
        this.rect = rect;
        this.paint = paint;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final FloatingWindowService service = this.service;
        // Saved size and position, defaulting to 50, 50, 50 and 0; only the ShapeValue block uses
        // them, while SeekBarValues reads its values from the intent.
        SharedPreferences prefs = service.getBaseContext().getSharedPreferences("AdjustView", Context.MODE_PRIVATE);
        int widthValue = prefs.getInt("widthValue", 50);
        int heightValue = prefs.getInt("heightValue", 50);
        int xValue = prefs.getInt("xValue", 50);
        int yValue = prefs.getInt("yValue", 0);

        if(intent.getAction() != null && intent.getAction().equals("SwitchValues")){
            // Missing extras default to false, so a SwitchValues broadcast that omits a flag
            // switches that flag off.
            service.switchTwo = intent.getBooleanExtra("aSwitch2", false);
            service.switchThree = intent.getBooleanExtra("aSwitch3", false);
        }

        if(intent.getAction() != null && intent.getAction().equals("AppsChange")){
            // True only while the icon cache holds at least one entry.
            service.switchOne = !IconInfo2.iconCache.isEmpty();
        }

        if (intent.getAction() != null && intent.getAction().equals("ColorValue")) {
            // Defaults to black when the broadcast carries no color.
            service.islandColor = intent.getIntExtra("color", Color.BLACK);

            // With a custom shape, the shape is drawn into rect and the island color is filled
            // over it with SRC_OUT, which keeps the fill only where the shape is transparent: a
            // pixel with shape alpha 0 gets the full color and one with alpha 1 ends up
            // transparent, so the shape is cut out of a colored square.
            if (service.shapeBitmap != null) {
                Bitmap shapedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(shapedBitmap);
                canvas.drawBitmap(service.shapeBitmap, null, rect, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(service.islandColor);
                canvas.drawRect(rect, paint);
                paint.reset();

                BitmapDrawable shapedBg = new BitmapDrawable(shapedBitmap);
                service.shapeContainerView.setBackground(shapedBg);
            } else {
                // The plain shape's background must be a GradientDrawable or the cast throws; it
                // is recolored in place and then set again.
                GradientDrawable shape = (GradientDrawable) service.normalShape.getBackground();
                shape.setColor(service.islandColor);
                service.normalShape.setBackground(shape);
            }

            // The notification and music backgrounds are recolored the same way, so they must also
            // be GradientDrawable backgrounds.
            GradientDrawable notificationBg = (GradientDrawable) service.contentLayout.getBackground();
            notificationBg.setColor(service.islandColor);
            service.contentLayout.setBackground(notificationBg);
            FloatingWindowService.colourWords(service);

            GradientDrawable musicBg = (GradientDrawable) service.musicView.getBackground();
            musicBg.setColor(service.islandColor);
            service.musicView.setBackground(musicBg);
        }

        if (intent.getAction() != null && intent.getAction().equals("ShapeValue")) {
            // A drawable resource id: 0 restores the plain shape, while a negative id or one that
            // fails to decode leaves the current shape as it is.
            int shape = intent.getIntExtra("shape", 0);

            if(shape > 0 && BitmapFactory.decodeResource(service.getResources(), shape, null)!= null ) {

                // Same masking as in the ColorValue block, using the new shape and the current
                // island color.
                Bitmap shapedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                service.shapeBitmap = BitmapFactory.decodeResource(service.getResources(), shape, null);

                canvas.setBitmap(shapedBitmap);
                canvas.drawBitmap(service.shapeBitmap, null, rect, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(service.islandColor);
                canvas.drawRect(rect, paint);
                paint.reset();

                BitmapDrawable shapedBg = new BitmapDrawable(shapedBitmap);
                service.shapeContainerView.setBackground(shapedBg);
                // Hidden so only the masked shape shows; INVISIBLE still keeps its space in the
                // layout.
                service.normalShape.setVisibility(View.INVISIBLE);
            } else if (shape == 0) {
                GradientDrawable shape1 = (GradientDrawable) service.normalShape.getBackground();
                shape1.setColor(service.islandColor);
                service.normalShape.setBackground(shape1);
                service.normalShape.setVisibility(View.VISIBLE);
                // Nulling the bitmap sends later ColorValue broadcasts to the plain-shape branch.
                service.shapeBitmap = null;
            }

            // The view is added only if it isn't attached yet, because adding an attached view
            // makes WindowManager throw; either way it is then laid out with the saved preference
            // values.
            if(service.shapeContainerView != null){
                if(!service.shapeContainerView.isAttachedToWindow()){
                    service.windowManager.addView(service.shapeContainerView, layoutParams);
                    FloatingWindowService.layoutShapeView(service,widthValue,heightValue,xValue,yValue,service.shapeContainerView);
                } else{
                    FloatingWindowService.layoutShapeView(service,widthValue,heightValue,xValue,yValue,service.shapeContainerView);
                }
            }

        }

        if (intent.getAction() != null && intent.getAction().equals("DecorationValue")) {
            // category picks the row that shows the images, and decorationId names an array
            // resource of image ids; a decorationId of 0 clears every row.
            int category = intent.getIntExtra("decoration", 0);
            int decorationId = intent.getIntExtra("decorationId", 0);
            if(decorationId != 0) {
                // Only the length of theIds is used; the image ids themselves are read from ta.
                int[] theIds = service.getResources().getIntArray(decorationId);
                TypedArray ta = service.getResources().obtainTypedArray(decorationId);

                // Category 1 fills the top row with height 200. Categories 2, 3, 5, 6, 8, 10 and
                // 11 fill decorationBottom, 4, 7 and 12 fill decorationBottom1, and 9 fills
                // decorationBottom2, each with height 350. Any other category changes no row and
                // no height.
                if (category == 1) {
                    service.islandHeight = 200;
                    service.decorationBottom.setVisibility(View.GONE);
                    service.decorationBottom1.setVisibility(View.GONE);
                    service.decorationBottom2.setVisibility(View.GONE);
                    // Only the row being filled is emptied first, so repeated broadcasts don't
                    // stack icons; the hidden rows keep their old children.
                    service.decorationTop.removeAllViews();
                    service.decorationTop.setVisibility(View.VISIBLE);

                    for (int i = 0; i < theIds.length; i++) {
                        ImageView icon = new ImageView(service.getBaseContext());
                        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        icon.setLayoutParams(iconParams);
                        // An entry that isn't a resource reference gives the default 0.
                        int iconResourceId = ta.getResourceId(i, 0);
                        icon.setImageResource(iconResourceId);
                        service.decorationTop.addView(icon);
                    }
                } else if(category == 2 || category == 3 || category == 5 || category == 6 ||
                        category == 8 || category == 10 || category == 11){
                    service.islandHeight = 350;
                    service.decorationTop.setVisibility(View.GONE);
                    service.decorationBottom1.setVisibility(View.GONE);
                    service.decorationBottom2.setVisibility(View.GONE);
                    service.decorationBottom.removeAllViews();
                    service.decorationBottom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < theIds.length; i++) {
                        ImageView icon = new ImageView(service.getBaseContext());
                        // Icons in this row wrap their height, unlike the other rows, which match
                        // the parent.
                        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        icon.setLayoutParams(iconParams);
                        int iconResourceId = ta.getResourceId(i, 0);
                        icon.setImageResource(iconResourceId);
                        service.decorationBottom.addView(icon);
                    }
                }else if(category == 4 || category == 7 || category == 12){
                    service.islandHeight = 350;
                    service.decorationTop.setVisibility(View.GONE);
                    service.decorationBottom.setVisibility(View.GONE);
                    service.decorationBottom2.setVisibility(View.GONE);
                    service.decorationBottom1.removeAllViews();
                    service.decorationBottom1.setVisibility(View.VISIBLE);
                    for (int i = 0; i < theIds.length; i++) {
                        ImageView icon = new ImageView(service.getBaseContext());
                        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        icon.setLayoutParams(iconParams);
                        int iconResourceId = ta.getResourceId(i, 0);
                        icon.setImageResource(iconResourceId);
                        service.decorationBottom1.addView(icon);
                    }
                }else if(category == 9){
                    service.islandHeight = 350;
                    service.decorationTop.setVisibility(View.GONE);
                    service.decorationBottom.setVisibility(View.GONE);
                    service.decorationBottom1.setVisibility(View.GONE);
                    service.decorationBottom2.removeAllViews();
                    service.decorationBottom2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < theIds.length; i++) {
                        ImageView icon = new ImageView(service.getBaseContext());
                        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        icon.setLayoutParams(iconParams);
                        int iconResourceId = ta.getResourceId(i, 0);
                        icon.setImageResource(iconResourceId);
                        service.decorationBottom2.addView(icon);
                    }
                }
                // Released once after whichever branch ran, including when no category matched.
                ta.recycle();
            } else {
                // No decoration: the height goes back to 200 and all four rows are emptied and
                // hidden.
                service.islandHeight = 200;
                service.decorationTop.removeAllViews();
                service.decorationTop.setVisibility(View.GONE);
                service.decorationBottom.removeAllViews();
                service.decorationBottom.setVisibility(View.GONE);
                service.decorationBottom1.removeAllViews();
                service.decorationBottom1.setVisibility(View.GONE);
                service.decorationBottom2.removeAllViews();
                service.decorationBottom2.setVisibility(View.GONE);
            }
            // When the notification view isn't attached, it replaces the music view if that one is
            // attached, otherwise the shape view; if neither is attached nothing is added. When it
            // is already attached it is only laid out again.
            if(service.notificationView != null){
                if(!service.notificationView.isAttachedToWindow()){
                    if(service.musicView != null && service.musicView.isAttachedToWindow()){
                        service.windowManager.removeView(service.musicView);
                        service.windowManager.addView(service.notificationView, layoutParams);
                        FloatingWindowService.layoutPopupView(service,service.notificationView);
                    } else if(service.shapeContainerView != null && service.shapeContainerView.isAttachedToWindow()){
                        service.windowManager.removeView(service.shapeContainerView);
                        service.windowManager.addView(service.notificationView, layoutParams);
                        FloatingWindowService.layoutPopupView(service,service.notificationView);
                    }
                } else{
                    FloatingWindowService.layoutPopupView(service,service.notificationView);
                }
            }

        }

        if (intent.getAction() != null && intent.getAction().equals("SeekBarValues")){

            // Here size and position come from the intent, with the same defaults as the saved
            // preferences, and are not written back to them.
            int w = intent.getIntExtra("widthValue", 50);
            int h = intent.getIntExtra("heightValue", 50);
            int x = intent.getIntExtra("xValue", 50);
            int y = intent.getIntExtra("yValue", 0);

            if(service.shapeContainerView != null){
                // Same attach-then-lay-out rule as in the ShapeValue block, with the check written
                // in the opposite order.
                if(service.shapeContainerView.isAttachedToWindow()){
                    FloatingWindowService.layoutShapeView(service,w,h,x,y,service.shapeContainerView);
                } else {
                    service.windowManager.addView(service.shapeContainerView, layoutParams);
                    FloatingWindowService.layoutShapeView(service,w,h,x,y,service.shapeContainerView);
                }
            }
        }

        if (intent.getAction() != null && intent.getAction().equals("PLAYBACK_STATE_CHANGED")) {
            intent.getBooleanExtra("vIsActive", false);
        }
    }
}
