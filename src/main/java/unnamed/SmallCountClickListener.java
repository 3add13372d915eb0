package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.IconCountSmallView;

/**
 * The delete (kind 0) and add (kind 1) buttons of IconCountSmallView: the count goes down (not below 1) or up by
 * one, and the listener SectionBinder gave the view (SwitchableHolder kind 27: the binder, then the edit config)
 * gets it into the widget's edit config (iconCountSmall), which is then published through the binder's controller.
 */
public final class SmallCountClickListener implements View.OnClickListener {
    public final IconCountSmallView view;
    public final int kind;

    public SmallCountClickListener(IconCountSmallView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        IconCountSmallView view = this.view;
        int count = this.kind == 0 ? Math.max(1, view.count - 1) : view.count + 1;
        if (count == view.count) {
            return;
        }
        view.setIconCount(count);
        if (view.countListener instanceof SwitchableHolder) {
            SwitchableHolder holder = (SwitchableHolder) view.countListener;
            WidgetEditConfig config = (WidgetEditConfig) holder.primary;
            config.iconCountSmall = count;
            ((SectionBinder) holder.secondary).controller.getDataEvent().setValue(config);
        }
    }
}
