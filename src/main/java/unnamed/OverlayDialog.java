/*
 * A Dialog that carries a static showing flag, a text view, a mode, a content view and a click
 * listener. Back press runs the default handling and then clears the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class OverlayDialog extends Dialog {
  public static boolean showing;
  
  public TextView textView;
  
  public int mode;
  
  public View contentView;
  
  public ActionClickListener listener = null;
  
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    this.listener = null;
  }
  
  public OverlayDialog(Context paramContext, int paramInt) {
    super(paramContext, paramInt);
  }
}
