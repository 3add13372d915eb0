package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.IconCountView;

/**
 * The delete (kind 0) and add (kind 1) buttons of IconCountView: the count goes down (not below 1) or up by one,
 * and the listener SectionBinder gave the view (a CalendarTogglePressListener) gets it into the widget's edit
 * config (iconCount), which is then published through the binder's controller.
 */
public final class CountClickListener implements View.OnClickListener {
    public final IconCountView view;
    public final int kind;

    public CountClickListener(IconCountView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconCountView view = this.view;
        int count = this.kind == 0 ? Math.max(1, view.count - 1) : view.count + 1;
        if (count == view.count) {
            return;
        }
        view.setIconCount(count);
        if (view.countListener instanceof CalendarTogglePressListener) {
            CalendarTogglePressListener listener = (CalendarTogglePressListener) view.countListener;
            listener.editConfig.iconCount = count;
            listener.binder.controller.getDataEvent().setValue(listener.editConfig);
        }
    }
}
