/*
 * Wraps a TypedArray obtained from a Context and resolves color state lists and drawables given by
 * resource id through compat helpers. When no resource id is present, it falls back to the
 * TypedArray's own inline values. Obtain it through one of the static factories or the
 * constructor, read attributes by index, then call recycle once. After recycle the wrapped array
 * must not be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

/**
 * Theming wrapper for {@link TypedArray}.
 */
public final class ThemedAttributes {
  public final Context context;
  public final TypedArray typedArray;

  /**
   * Created on the first getFont call that has a font id, then reused as scratch space for later
   * lookups.
   */
  public TypedValue tempValue;

  public static ThemedAttributes obtainStyled(
      Context context, AttributeSet set, int[] attributeSet) {
    return new ThemedAttributes(
        context, context.obtainStyledAttributes(set, attributeSet));
  }

  public static ThemedAttributes obtainStyledWithDefaults(Context context,
      AttributeSet set, int[] attributeSet, int defStyleAttr, int defStyleRes) {
    return new ThemedAttributes(
        context, context.obtainStyledAttributes(
            set, attributeSet, defStyleAttr, defStyleRes));
  }

  public ThemedAttributes(Context context, TypedArray typedArray) {
    this.context = context;
    this.typedArray = typedArray;
  }

  /**
   * Uses {@link ReceiverCompat} before falling back to
   * {@link TypedArray#getColorStateList(int)}.
   */
  public ColorStateList getColorStateList(int index) {
    // An inline value such as a literal color has resource id 0 and skips the helper, and a null
    // helper result also falls back to the TypedArray.
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList colorStateList = ReceiverCompat.getColorStateList(context, resourceId);
        if (colorStateList != null) {
          return colorStateList;
        }
      }
    }
    return typedArray.getColorStateList(index);
  }

  /**
   * Uses {@link ActivityUtils2} instead of
   * {@link TypedArray#getDrawable(int)} when a resource id is set.
   */
  public Drawable getDrawable(int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        // Once a resource id is set, the helper's result is returned as is, even null, with no
        // TypedArray fallback.
        return (ActivityUtils2.getDrawable(context, resourceId));
      }
    }
    return typedArray.getDrawable(index);
  }

  /**
   * Uses the shared {@link AppCompatDrawableManager} to obtain the drawable.
   */
  public Drawable getCachedDrawable(int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        // The manager's lookup holds its own lock.
        return AppCompatDrawableManager.get().getDrawable(context, resourceId);
      }
    }
    // Unlike getDrawable there is no inline fallback, so a missing or non-resource attribute
    // yields null.
    return null;
  }

  public Typeface getFont(int index, int style, ResourcesCompat.FontCallback fontCallback) {
    // Only a font resource id counts, since inline values give id 0 and return null.
    final int resId = typedArray.getResourceId(index, 0);
    if (resId != 0) {
      if (tempValue == null) {
        tempValue = new TypedValue();
      }
      // A restricted context loads no font and gets null, the same as when no id is set.
      if (!context.isRestricted()) {
        return ResourcesCompat.getFont(context, resId, tempValue, style, fontCallback);
      }
    }
    return null;
  }

  public void recycle() {
    typedArray.recycle();
  }
}
