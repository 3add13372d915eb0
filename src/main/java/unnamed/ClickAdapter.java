/*
 * Routes clicks from several search bar controls, chosen by action. Action 0 gives haptic feedback
 * and then starts voice search. Action 1 opens the launcher menu, action 2 starts launcher search,
 * and any other value starts voice search without feedback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.r.launcher.Launcher;

public final class ClickAdapter implements View.OnClickListener {
   public final int action;
   public final SearchBarWidgetView owner;

   public ClickAdapter(SearchBarWidgetView owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SearchBarWidgetView owner = this.owner;
      switch(action) {
      case 0:
         view.performHapticFeedback(1);
         owner.startVoiceSearch();
         break;
      case 1:
         Context context = owner.context;
         // If the context is not a Launcher, the click does nothing.
         if (context instanceof Launcher) {
            ((Launcher)context).openMenu(true, true);
         }
         break;
      case 2:
         SearchBarWidgetView.startLauncherSearch(owner, owner.context);
         break;
      default:
         owner.startVoiceSearch();
      }

   }
}
