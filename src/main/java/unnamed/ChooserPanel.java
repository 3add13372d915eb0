/*
 * Abstract data-binding class exposing a ListView, a LinearLayout and positive and negative
 * buttons as final fields, each assigned once in the constructor after the root view and binding
 * component go to ViewDataBinding; the binding logic itself lives in subclasses.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public abstract class ChooserPanel extends ViewDataBinding {

  public static final int DEFAULT_TYPE = 0;

  public final ListView listView;
  public final LinearLayout layout;
  public final Button positiveButton;
  public final Button negativeButton;

  public ChooserPanel(DataBindingComponent component, View view, ListView listView,
      LinearLayout layout,
      Button positiveButton, Button negativeButton) {
    super(view, 0, component);
    this.listView = listView;
    this.layout = layout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
