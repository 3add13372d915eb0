/*
 * Widget host view that shows a panel of four switch slots and listens for update broadcasts.
 * buildSwitchViews reads the saved slot order for widgetId and inflates the switch group. It
 * creates a SwitchItem for each of the first four names, binds one to each slot, then replaces
 * whatever container held. The constructor sets neither container, widgetId nor receiver, so they
 * must be assigned before the view is built and attached. onAttachedToWindow registers receiver
 * for the switch-widget update action, and onDetachedFromWindow releases the four slots and
 * unregisters it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;
import com.r.switchwidget.SwitchViewImageView;

import java.util.ArrayList;

public final class SwitchWidgetHostView extends LauncherKKWidgetHostView {
    public int widgetId;
    public ReceiverDispatcher receiver;
    public ViewGroup container;

    @Override
    public String getTitle() {
        return null;
    }

    public final void buildSwitchViews() {
        final ViewGroup container = this.container;
        final Context context = this.getContext();
        final int widgetId = this.widgetId;
        // templateNames must hold at least four names, since indices 0 to 3 are read below.
        this.templateNames = WidgetUtils2.loadSwitchOrder(widgetId, context);
        final View inflate = inflate(context, R.layout.switchwidget_switchgroup, (ViewGroup)null);
        // The inflated group takes widgetId as its view id. onDetachedFromWindow finds the group
        // again by that id, so a build must have happened before the view is detached.
        inflate.setId(widgetId);
        final String colorMode = LauncherPrefs.getColorMode(context);
        // Only the black and dark color modes tint the background; any other mode keeps the
        // drawable's own colors.
        if (colorMode.equals("black") || colorMode.equals("dark")) {
            final LinearLayout linearLayout = inflate.findViewById(R.id.switcher_background);
            final Resources resources = this.getResources();
            final Resources.Theme theme = context.getTheme();
            final Drawable drawable = resources.getDrawable(R.drawable.switcher_widget_bg, theme);
            final int color = this.getResources().getColor(R.color.dark_mode_background);
            final boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;
            final Drawable wrap = DrawableCompat.wrap(drawable);
            // mutate gives the wrapped drawable its own state, so tinting it here does not recolor
            // other views that loaded the same resource.
            wrap.mutate();
            wrap.setTint(color);
            linearLayout.setBackground(wrap);
        }
        // The context must be an Activity, since each switch item is created from one.
        final Activity activity = (Activity)context;
        final SwitchItem switchItem = FlowCollectHelper.createSwitchItem(activity, (String)this.templateNames.get(0));
        final SwitchItem switchItem2 = FlowCollectHelper.createSwitchItem(activity, (String)this.templateNames.get(1));
        final SwitchItem switchItem3 = FlowCollectHelper.createSwitchItem(activity, (String)this.templateNames.get(2));
        final SwitchItem switchItem4 = FlowCollectHelper.createSwitchItem(activity, (String)this.templateNames.get(3));
        final SwitchViewImageView switchViewImageView = (SwitchViewImageView)inflate.findViewById(R.id.position_1);
        final SwitchViewImageView switchViewImageView2 = (SwitchViewImageView)inflate.findViewById(R.id.position_2);
        final SwitchViewImageView switchViewImageView3 = (SwitchViewImageView)inflate.findViewById(R.id.position_3);
        final SwitchViewImageView switchViewImageView4 = (SwitchViewImageView)inflate.findViewById(R.id.position_4);
        inflate.findViewById(R.id.more).setOnClickListener(new ClickListener(23, this, context));
        switchViewImageView.setTemplate(switchItem);
        switchViewImageView2.setTemplate(switchItem2);
        switchViewImageView3.setTemplate(switchItem3);
        switchViewImageView4.setTemplate(switchItem4);
        // Old children are removed first, so a rebuild swaps in a fresh group instead of stacking
        // a second one.
        container.removeAllViews();
        container.addView(inflate);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Context context = this.getContext();
        final ReceiverDispatcher receiver = this.receiver;
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.r.switchwidget.ACTION_SWITCH_WIDGET_UPDATE");
        // This registers on every attach; the matching unregister is in onDetachedFromWindow.
        ReceiverCompat.registerReceiver(context, receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getContext();
        final View viewById = this.findViewById(this.widgetId);
        final SwitchViewImageView switchViewImageView = (SwitchViewImageView)viewById.findViewById(R.id.position_1);
        final SwitchViewImageView switchViewImageView2 = (SwitchViewImageView)viewById.findViewById(R.id.position_2);
        final SwitchViewImageView switchViewImageView3 = (SwitchViewImageView)viewById.findViewById(R.id.position_3);
        final SwitchViewImageView switchViewImageView4 = (SwitchViewImageView)viewById.findViewById(R.id.position_4);
        // The slots are released whether or not a receiver is set.
        switchViewImageView.release();
        switchViewImageView2.release();
        switchViewImageView3.release();
        switchViewImageView4.release();
        if (this.receiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That is swallowed here, and the field is kept so the next attach registers it again.
            try {
                this.getContext().unregisterReceiver(this.receiver);
            } catch (Exception ex) {}
        }
    }

    /**
     * Names of the switch types in slot order, as loaded by buildSwitchViews.
     */
    public ArrayList templateNames;

    public SwitchWidgetHostView(final Context context) {
        super(context);
    }

}
