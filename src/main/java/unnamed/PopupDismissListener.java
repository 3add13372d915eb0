/*
 * Forwards a PopupWindow dismissal to its PopupHost through onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener
  implements PopupWindow.OnDismissListener
{

  public final PopupHost owner;

  public PopupDismissListener(PopupHost popuphost)
  {
    owner = popuphost;
  }

  @Override
  public final void onDismiss()
  {
    owner.onPopupDismissed();
  }
}
