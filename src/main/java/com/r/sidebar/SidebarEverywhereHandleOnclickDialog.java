/*
 * A deprecated Activity that shows one layout and gives its got-it text view a
 * SwitchClickListener. The static shown flag becomes true in onCreate and false on pause or
 * destroy. Because onPause also calls finish, leaving the screen in any way dismisses it.
 */
package com.r.sidebar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.SwitchClickListener;

@Deprecated
public class SidebarEverywhereHandleOnclickDialog extends Activity {

    public static boolean shown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_sidebar_everywhere_handle_onclick);

        TextView clickListener = (TextView)this.findViewById(R.id.everywhere_handle_onclick_got_it);
        clickListener.setOnClickListener(new SwitchClickListener(this, 17));

        shown = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        shown = false;
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        shown = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
