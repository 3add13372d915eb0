package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The drawer menu's entries (hide apps, style, sorting, new folder, drawer settings).
 */
public class DrawerMenuAdapter extends DropDownAdapter {
    public DrawerMenuAdapter(Context context, ArrayList items) {
        super(context, items);
    }
}
