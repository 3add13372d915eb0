/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. */
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

/** The view-parent calls an ad component forwards to its frame. */
public interface AdComponentViewParentApi {
    void addView(View view, int index, ViewGroup.LayoutParams params);

    void addView(View view, int width, int height);

    void addView(View view, ViewGroup.LayoutParams params);

    void addView(View view, int index);

    void addView(View view);

    void bringChildToFront(View view);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setMeasuredDimension(int width, int height);

    void onMeasure(int widthSpec, int heightSpec);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onVisibilityChanged(View view, int visibility);

    void onWindowFocusChanged(boolean hasFocus);
}
