package unnamed;

import android.media.session.PlaybackState;

import com.collection.widgetbox.widgets.MusicWidget;

/**
 * Follows what NotificationMonitorService publishes (a MediaInfo) for a music widget: kind 1 a
 * MusicWidget (its play button follows the playback state and the widget is pushed again), kind 2
 * a MusicWidgetView (song and singer texts).
 */
public final class ThemeObserver implements ValueObserver {
    public final Object target;
    public final int kind;

    public ThemeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (!(value instanceof MediaInfo)) {
            return;
        }
        MediaInfo info = (MediaInfo) value;
        if (!info.isMedia) {
            return;
        }
        boolean playing = info.playbackState == PlaybackState.STATE_PLAYING;
        if (kind == 1) {
            MusicWidget widget = (MusicWidget) target;
            widget.playing = playing;
            widget.updatePlayButton(playing);
            widget.appWidgetManager.updateAppWidget(widget.appWidgetId, widget.views);
        } else {
            MusicWidgetView view = (MusicWidgetView) target;
            if (view.songText != null && info.title != null) {
                view.songText.setText(info.title);
            }
            if (view.singerText != null && info.text != null) {
                view.singerText.setText(info.text);
            }
        }
    }
}
