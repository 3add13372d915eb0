package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * What the free-style widget adapters share: the apps placed in the slots (FreeStyleAppInfo), the
 * installed shortcuts they are looked up in, the display mode (0 edit: cells of width / 8; 1 show:
 * app-icon size), and the click listener (ClickDispatcher kind 6) that opens the app picker in edit
 * mode and starts the tapped app in show mode.
 */
public abstract class BaseGridAdapter {
    public final Context context;
    public float scale = 1.0f;
    public int mode;
    public int width;
    public int defaultViewType;
    public int clickedId;
    public ArrayList appInfos = new ArrayList();
    public ArrayList<ShortcutInfo3> shortcuts = new ArrayList<>(ShortcutInfo3.sAllShortcuts);
    public final View.OnClickListener clickListener = new ClickDispatcher(this, 6);
    public View.OnTouchListener touchListener;
    public FreeStyleView freeStyleView;

    public BaseGridAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemCount();
}
