/*
 * Handles home-screen clicks for one of two actions fixed when the listener is built. Action 0
 * opens MainActivity, and any other value sends a broadcast; host supplies the context for both.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity host;
    public final int action;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.host = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeActivity home = host;
        switch (action) {
            case 0:
                String[] strArr = HomeActivity.packNames;
                IconConfig customConfig = new IconConfig("");
                // Passes the title of a new IconConfig, built from an empty string, under the
                // "config" extra.
                Intent intent = new Intent(home, MainActivity.class);
                intent.putExtra("config", customConfig.getTitle());
                home.startActivity(intent);
                break;
            default:
                String[] strArr2 = HomeActivity.packNames;
                Intent intent2 = new Intent("apply_icon_pack");
                // Setting the package limits delivery of the broadcast to receivers in the app's
                // own package.
                intent2.setPackage(home.getApplication().getPackageName());
                home.sendBroadcast(intent2);
                break;
        }
    }
}
