/*
 * Makes a span of text in the loading terms view clickable. A click opens HelpActivity from that
 * view's context, with extras chosen by the type given at construction.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.r.launcher.LauncherLoadingTermsView;
import com.r.launcher.util.HelpActivity;

public final class HelpLinkSpan extends ClickableSpan
{

    public final int helpType;
    public final LauncherLoadingTermsView view;

    public HelpLinkSpan(LauncherLoadingTermsView launcherloadingtermsview, int i)
    {
        super();
        helpType = i;
        view = launcherloadingtermsview;
    }

    @Override
    public final void onClick(View view1)
    {
        // Type 0 passes 205 as the selector extra and any other type passes 206; both pass 101 for
        // the title extra.
        switch (helpType)
        {
        case 0: // '\0'
            {
                Intent intent = new Intent(view.getContext(), HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 205);
                view.getContext().startActivity(intent);
                return;
            }

        default:
            {
                Intent intent = new Intent(view.getContext(), HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 206);
                view.getContext().startActivity(intent);
                return;
            }
        }
    }
}
