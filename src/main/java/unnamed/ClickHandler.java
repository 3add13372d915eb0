/*
 * Dispatches a click to one of four behaviours chosen by kind: editing a flip widget tile,
 * toggling an icon-back option, toggling an icon decoration option, or opening a color picker for
 * one entry of a color array. The constructors fix target, view, data and index, and onClick casts
 * target and data to the types its kind expects, so a kind that does not match its target fails
 * with ClassCastException. In the two toggle kinds, the view's selected flag stands for the
 * option's current selection and is flipped after the shared list changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.liveeffect.LiveEffectSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.r.launcher.cool.R;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 is flip widget, 1 icon back, 2 icon decoration, any other value the color picker; the
     * fourth constructor sets 3.
     */
    public final int kind;
    public final Object target;
    public final View view;
    public final Object data;
    public final int index;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        View boundView = this.view;
        int index = this.index;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FlipWidgetConfigBottomSheet sheet = ((FlipWidgetAdapter) target).sheet;
                // An index past the end of the sheet's widget id list is ignored, so a tile
                // without a bound widget does nothing.
                if (index < FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).size()) {
                    FlipWidgetConfigBottomSheet.invokeShowWidgetEditConfigPopup(sheet, ((TileHolder) data).binding.previewContainer, boundView, (Integer) FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).get(index));
                    return;
                }
                return;
            }
            case 1: {
                boolean selected = boundView.isSelected();
                // A copy of the option is stamped with this tile's index; List.remove below finds
                // the stored entry only if this copy compares equal to it.
                IconBackOption option = new IconBackOption((IconBackOption) data);
                option.index = index;
                IconBackManager manager = ((IconBackAdapter) target).host;
                if (!selected) {
                    // A limit of 1 skips the full check because single choice replaces the
                    // selection instead; with limit 3 and three selected, a fourth pick only shows
                    // a toast.
                    if (LiveEffects.getIconBackLimit(manager.appContext) != 1 && manager.selectedOptions.size() >= LiveEffects.getIconBackLimit(manager.appContext)) {
                        Context context = manager.appContext;
                        ScaleFactorUtils.makeToast(context, 0, context.getResources().getString(R.string.icon_back_max_msg, Integer.valueOf(LiveEffects.getIconBackLimit(manager.appContext)))).show();
                        return;
                    }
                    manager.selectedOption = option;
                    if (LiveEffects.getIconBackLimit(manager.appContext) == 1) {
                        // Single choice: the previous selection is dropped before the new one is
                        // added.
                        manager.selectedOptions.clear();
                    }
                    manager.selectedOptions.add(manager.selectedOption);
                } else {
                    manager.selectedOptions.remove(option);
                }
                IconBackManager.update(manager);
                boundView.setSelected(!selected);
                return;
            }
            case 2: {
                boolean selected = boundView.isSelected();
                IconDecOption option = new IconDecOption((IconDecOption) data);
                option.index = index;
                IconDecoratorPresenter presenter = ((IconDecHolder) target).presenter;
                if (!selected) {
                    // Unlike icon backs there is no replace-on-single-choice case: at the limit a
                    // new pick is refused with a toast, even when the limit is 1.
                    if (presenter.selectedIcons.size() >= LiveEffects.getIconDecLimit(presenter.context)) {
                        Context context = presenter.context;
                        ScaleFactorUtils.makeToast(context, 0, context.getResources().getString(R.string.icon_dec_max_msg, Integer.valueOf(LiveEffects.getIconDecLimit(presenter.context)))).show();
                        return;
                    }
                    presenter.selectedOption = option;
                    presenter.selectedIcons.add(option);
                } else {
                    presenter.selectedIcons.remove(option);
                }
                IconDecoratorPresenter.scheduleRefresh(presenter);
                boundView.setSelected(!selected);
                // The title shows the count against the limit, e.g. 2 of 5, only when more than
                // one decoration may be picked.
                if (presenter.titleView != null && LiveEffects.getIconDecLimit(presenter.context) > 1) {
                    presenter.titleView.setText(presenter.context.getResources().getString(R.string.icon_decorator_section_title_up_to, Integer.valueOf(presenter.selectedIcons.size()), Integer.valueOf(LiveEffects.getIconDecLimit(presenter.context))));
                }
                return;
            }
            default: {
                LiveEffectSettingActivity activity = (LiveEffectSettingActivity) target;
                int[] colors = (int[]) data;
                int color = colors[index];
                ImageView imageView = (ImageView) boundView;
                // The picker opens on the slot's current color, and its listener is given this
                // handler, the swatch view, the array and the index of that slot.
                ColorPickerLayout.showColorPicker(activity, color, false, new ColorPickListener(this, imageView, colors, index));
                return;
            }
        }
    }

    /**
     * General constructor: the caller supplies kind, and the target must match the cast that kind
     * uses in onClick.
     */
    public ClickHandler(androidx.recyclerview.widget.RecyclerView.Adapter target, View view, Object data, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.data = data;
        this.index = index;
    }
    /**
     * Fixes kind 0 for flip widget tiles.
     */
    public ClickHandler(FlipWidgetAdapter target, int index, TileHolder data, View view) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.data = data;
        this.view = view;
    }
    /**
     * Fixes kind 3, which onClick handles in its default branch.
     */
    public ClickHandler(LiveEffectSettingActivity target, int[] data, int index, ImageView view) {
        this.kind = 3;
        this.target = target;
        this.data = data;
        this.index = index;
        this.view = view;
    }
}
