/*
 * Wraps one deferred call in a Runnable: kind selects the target's type and the method run calls,
 * and argument is the single int passed along. Any kind not listed in the switch, such as 7, does
 * nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.edit.EditDynamicFragment;
import com.collection.widgetbox.widgets.DigitalwheelWidget;
import androidx.core.content.res.ResourcesCompat;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.weather.widget.LiuDigtalClock;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public final class DispatchRunnable2 implements java.lang.Runnable {
	
	public final int kind;
	public final Object target;
	public final int argument;

	/**
	 * Takes argument first and kind second, unlike the field order.
	 */
	public DispatchRunnable2(int argument, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0:
				((IntConsumer) this.target).accept(argument);
				return;
			case 1:
				((ComposeWidgetView) this.target).setAdapterWallpaperColor(argument);
				return;
			case 2:
				Context context = (Context) target;
				int defaultValue = DigitalwheelWidget.defaultValue;
				Intent intent = new Intent(context, DigitalwheelWidget.class);
				intent.setAction("com.collection.widgetbox.ACTION_ANIMATION_END");
				intent.putExtra("appWidgetId", argument);
				// Request code argument + 1000 gives each widget id its own PendingIntent, and
				// FLAG_UPDATE_CURRENT refreshes the extras of one that already exists. A cancelled
				// intent is only logged.
				PendingIntent broadcast = PendingIntent.getBroadcast(context, argument + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				try {
					broadcast.send();
					return;
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
					return;
				}
			case 3:
				EditActivity activity = (EditActivity) target;
				ArrayList arrayList = activity.configs;
				// An index past the end of configs is ignored. Otherwise the chosen config is
				// published to the event source, and an existing dynamic fragment receives the
				// same config and event source before refresh.
				if (argument < arrayList.size()) {
					activity.eventSource.getDataEvent().setValue((WidgetEditConfig) arrayList.get(argument));
					EditDynamicFragment editDynamicFragment = activity.dynamicFragment;
					if (editDynamicFragment != null) {
						WidgetEditConfig no_style_config = (WidgetEditConfig) arrayList.get(argument);
						WidgetEventSource clickEventSender = activity.eventSource;
						editDynamicFragment.config = no_style_config;
						editDynamicFragment.eventSource = clickEventSender;
						editDynamicFragment.refresh();
						return;
					}
					return;
				}
				return;
			case 4:
				((StatusListener) target).onStatus(argument);
				return;
			case 5:
				LiuDigtalClock.update((LiuDigtalClock) target, argument);
				return;
			case 6:
				((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(argument);
				return;
			case 8:
				((NetworkWallpaperSection) target).retryLoad(argument + 1);
				return;
		}
	}
}
