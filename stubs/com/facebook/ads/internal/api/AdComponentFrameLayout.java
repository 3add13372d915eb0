/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A frame whose accessors reach the FrameLayout behaviour itself (the super calls). */
public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context) { super(context); }

    public static void access$001(AdComponentFrameLayout f, ViewGroup.LayoutParams p) { f.superSetLayoutParams(p); }
    public static void access$101(AdComponentFrameLayout f, int w, int h) { f.superOnMeasure(w, h); }
    public static void access$201(AdComponentFrameLayout f) { f.superOnAttachedToWindow(); }
    public static void access$301(AdComponentFrameLayout f) { f.superOnDetachedFromWindow(); }
    public static void access$401(AdComponentFrameLayout f, int w, int h) { f.setMeasuredDimension(w, h); }
    public static void access$501(AdComponentFrameLayout f, View v) { f.superBringChildToFront(v); }
    public static void access$601(AdComponentFrameLayout f, boolean focus) { f.superOnWindowFocusChanged(focus); }
    public static void access$701(AdComponentFrameLayout f, View v, int vis) { f.onVisibilityChanged(v, vis); }
    public static void access$801(AdComponentFrameLayout f, View v, int i, ViewGroup.LayoutParams p) { f.superAddView(v, i, p); }
    /**
     * This stub always gives the added view fresh default layout params, here and in access$1001,
     * while ViewGroup.addView(View) and addView(View, int) keep any params the view already has
     * and build defaults only when it has none.
     */
    public static void access$901(AdComponentFrameLayout f, View v) { f.superAddView(v, -1, f.generateDefaultLayoutParams()); }
    public static void access$1001(AdComponentFrameLayout f, View v, int i) { f.superAddView(v, i, f.generateDefaultLayoutParams()); }
    public static void access$1101(AdComponentFrameLayout f, View v, ViewGroup.LayoutParams p) { f.superAddView(v, -1, p); }
    public static void access$1201(AdComponentFrameLayout f, View v, int w, int h) { f.superAddView(v, -1, new LayoutParams(w, h)); }

    private void superSetLayoutParams(ViewGroup.LayoutParams p) { super.setLayoutParams(p); }
    private void superOnMeasure(int w, int h) { super.onMeasure(w, h); }
    private void superOnAttachedToWindow() { super.onAttachedToWindow(); }
    private void superOnDetachedFromWindow() { super.onDetachedFromWindow(); }
    private void superBringChildToFront(View v) { super.bringChildToFront(v); }
    private void superOnWindowFocusChanged(boolean focus) { super.onWindowFocusChanged(focus); }
    private void superAddView(View v, int i, ViewGroup.LayoutParams p) { super.addView(v, i, p); }
}
