package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.r.launcher.cool.R;

/**
 * Shows a super-folder widget's apps once the app icons are loaded (TaskRunner3 kind 12). Kind 0:
 * each visible slot shows, rounded as IconLoadTask2 kind 14 shows it, the icon of the app saved for
 * it ("app_component_<n>"); a slot with no saved app, or whose app has no loaded icon, shows the
 * add placeholder. Kind 1 (no icons loaded): every visible slot shows the placeholder.
 */
public final class SearchRunnable implements Runnable {
    public final SuperFolderWidget2 widget;
    public final int kind;

    public SearchRunnable(SuperFolderWidget2 widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = widget.context;
        SharedPreferences prefs = context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);
        for (int i = 0; i < widget.visibleIconCount && i < widget.iconViews.length; i++) {
            ImageView view = widget.iconViews[i];
            if (view == null) {
                continue;
            }
            IconInfo2 info = null;
            String saved = kind == 0 ? prefs.getString("app_component_" + (i + 1), null) : null;
            ComponentName component = saved == null ? null : ComponentName.unflattenFromString(saved);
            if (component != null) {
                for (Object candidate : IconInfo2.pendingIcons) {
                    if (component.equals(((IconInfo2) candidate).component)) {
                        info = (IconInfo2) candidate;
                        break;
                    }
                }
            }
            if (info != null) {
                view.setImageBitmap(BitmapUtils4.createRoundedBitmap(R.dimen.dp_12, context, info.icon));
            } else {
                view.setImageResource(R.drawable.shortcut_round);
            }
        }
    }
}
