/*
 * Click handler for a music widget's buttons, with the button chosen by action. Action 0 toggles
 * play and pause: it flips the widget's initialized flag, swaps the play button image for the
 * current layout, and asks NotificationMonitorService to pause or play. Action 1 sends
 * ACTION_PREVIOUS and every other value sends ACTION_NEXT, each through startService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.r.launcher.cool.R;

public final class MusicControlClickListener implements View.OnClickListener {
    public final MusicWidgetView widgetView;
    public final int action;

    @Override
    public final void onClick(View view) {
        MusicWidgetView musicWidgetView = this.widgetView;
        switch (this.action) {
            case 0:
                Context context = musicWidgetView.context;
                // The value before the flip decides both the image and the intent. Starting from
                // false, the flag becomes true, the pause drawable is shown and ACTION_PLAY is
                // sent; starting from true, the play drawable is shown and ACTION_PAUSE is sent.
                boolean wasInitialized = musicWidgetView.initialized;
                musicWidgetView.initialized = !wasInitialized;

                ImageView imageView = musicWidgetView.playButton;
                if (imageView != null) {
                    // Layout indexes not listed, such as 2, leave the image unchanged. Indexes 5
                    // and 6 always show music_5_play whatever the state.
                    switch (musicWidgetView.layoutIndex) {
                        case 1:
                            imageView.setImageResource(((wasInitialized) ? R.drawable.music_1_play : R.drawable.music_1_pause));
                            break;
                        case 3:
                        case 4:
                            imageView.setImageResource(((wasInitialized) ? R.drawable.music_3_play : R.drawable.music_3_pause));
                            break;
                        case 5:
                        case 6:
                            imageView.setImageResource(R.drawable.music_5_play);
                            break;
                        case 7:
                        case 8:
                            imageView.setImageResource(((wasInitialized) ? R.drawable.music_7_play : R.drawable.music_7_pause));
                            break;
                    }
                }

                // A new intent starts the service on each tap; the service is not bound or stopped
                // here.
                Intent intent = new Intent(context, NotificationMonitorService.class);
                intent.setAction(((wasInitialized) ? "ACTION_PAUSE" : "ACTION_PLAY"));
                context.startService(intent);

                break;
            case 1:
                Context context2 = musicWidgetView.context;
                Intent intent2 = new Intent(context2, NotificationMonitorService.class);
                intent2.setAction("ACTION_PREVIOUS");
                context2.startService(intent2);
                break;
            default:
                Context context3 = musicWidgetView.context;
                Intent intent3 = new Intent(context3, NotificationMonitorService.class);
                intent3.setAction("ACTION_NEXT");
                context3.startService(intent3);
                break;
        }
    }

    public MusicControlClickListener(MusicWidgetView widgetView, int action) {
        this.action = action;
        this.widgetView = widgetView;
    }
}
