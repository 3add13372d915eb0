/*
 * Abstract binding base for a panel with three SeekbarContainerView sliders and a material switch.
 * The constructor passes the root and binding component to ViewDataBinding and stores the four
 * views unchanged. NONE is a static constant fixed at zero.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanelBinding2 extends ViewDataBinding {
  public static final int NONE;

  public final SeekbarContainerView seekbarFirst;

  public final SwitchMaterial switchView;

  public final SeekbarContainerView seekbarSecond;

  public final SeekbarContainerView seekbarThird;

  static {
    NONE = 0;
  }

  public SeekbarPanelBinding2(
      Object _bindingComponent,
      View _root,
      SeekbarContainerView seekbarFirst,
      SwitchMaterial switchView,
      SeekbarContainerView seekbarSecond,
      SeekbarContainerView seekbarThird) {
    super(_root, 0, _bindingComponent);
    this.seekbarFirst = seekbarFirst;
    this.switchView = switchView;
    this.seekbarSecond = seekbarSecond;
    this.seekbarThird = seekbarThird;
  }
}
