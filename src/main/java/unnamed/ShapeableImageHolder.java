package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

/** Holder for a ShapeableImageView */
public final class ShapeableImageHolder {

  /**
   * Null until the owner assigns a view.
   */
  public ShapeableImageView imageView;

}
