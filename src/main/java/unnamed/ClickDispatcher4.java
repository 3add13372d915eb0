/*
 * Turns a click into one of ten UI actions, chosen by type (0 to 9) in a single switch inside
 * onClick. position picks the list entry, color, page or slot that the action uses, and target is
 * cast to whatever object that branch works on. The type given at construction must therefore
 * match the kind of target, or the cast in onClick throws ClassCastException. Case 3 reads and
 * changes the static lists in WallpaperLists, so every listener of that type shares one collection
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.shape.IconShapeOption;
import com.collection.widgetbox.CollectionActivity;
import com.collection.dalnorio.customview.BackgroundSectionView;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.r.launcher.EditModePagedView;
import com.r.launcher.FolderExpandLayout;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

public final class ClickDispatcher4 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick, and with it the class that target is cast to.
     */
    public final int type;
    public final int position;
    public final Object target;

    /**
     * Parameters come in the order position, type, target, which differs from the order of the
     * fields.
     */
    public ClickDispatcher4(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    /**
     * Builds the collect-toggle listener: type is fixed to 3, so target must be the CollectHolder
     * whose icon gets swapped.
     */
    public ClickDispatcher4(int position, CollectHolder target) {
        type = 3;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        int position = this.position;
        Object target = this.target;
        switch (type) {
            case 0:
                // Case 0 moves the background selection to position and tells the listener about
                // the chosen background.
                BackgroundSectionView h = (BackgroundSectionView) ((CatalogAdapter) target).data;
                int lastIndex = h.selectedIndex;
                h.selectedIndex = position;
                // Both the old and the new row are refreshed, so the old one redraws unselected
                // and the new one selected; if they are the same index, that row is refreshed
                // twice.
                h.backgroundAdapter.notifyItemChanged(lastIndex);
                h.backgroundAdapter.notifyItemChanged(h.selectedIndex);
                EditListenerBridge listener = (EditListenerBridge) h.backgroundListener;
                if (listener != null) {
                    String name = (String) h.backgroundNames.get(position);
                    SectionBinder binder = (SectionBinder) listener.binder;
                    WidgetEditConfig config = (WidgetEditConfig) listener.config;
                    // Choosing the entry named "bg_photo" only moves the highlight; any other name
                    // is written into the config, and the config is pushed through the
                    // controller's data event with setValue.
                    if (!TextUtils.equals(name, "bg_photo")) {
                        config.background = name;
                        binder.controller.getDataEvent().setValue(config);
                    }
                }
                return;
            case 1:
                // Case 1: position indexes presetColors directly, so a position past the end of
                // the array throws ArrayIndexOutOfBoundsException. The color is stored on the
                // activity, on the clock and on its paint, so the clock's next draw uses it.
                int[] colors = ClockSettingActivity.presetColors;
                ClockSettingActivity clseac = (ClockSettingActivity) target;
                clseac.clockColor = colors[position];
                ClockLiveEffect clock = clseac.liveEffectView.getBezierClock();
                int color = clock.clockColor = clseac.clockColor;
                clock.paint.setColor(color);
                return;
            case 2:
                CollectionActivity ca1 = ((CollectionAdapter) target).activity;
                // Passing false jumps to the page without a smooth scroll; the page adapter is
                // dismissed afterwards.
                ca1.viewPager.setCurrentItem(position, false);
                ca1.pageAdapter.dismiss();
                return;
            case 3:
                // Toggles membership of the pending entry at position: if resultList already holds
                // it, it is removed and the icon shows ic_collect; otherwise it is added and the
                // icon shows ic_collected. contains and remove both compare with equals.
                if (WallpaperLists.resultList.contains(WallpaperLists.pendingList.get(position))) {
                    ((CollectHolder) target).icon.setImageResource(R.drawable.ic_collect);
                    WallpaperLists.resultList.remove(WallpaperLists.pendingList.get(position));
                } else {
                    ((CollectHolder) target).icon.setImageResource(R.drawable.ic_collected);
                    WallpaperLists.resultList.add(WallpaperLists.pendingList.get(position));
                }
                return;
            case 4:
                EditPagerAdapter adapter = (EditPagerAdapter) target;
                // currentPosition is set before setPage, then notifyDataSetChanged rebinds every
                // page so the selection shown follows the new position.
                adapter.activity.currentPosition = position;
                adapter.activity.setPage(position);
                adapter.notifyDataSetChanged();
                return;
            case 5:
                ModeAdapter adapter1 = (ModeAdapter) target;
                // The selection highlight is updated before the layout is applied, so it changes
                // even when applying fails; any exception from the casts, the array lookup or
                // applyLayoutMode is caught and only printed.
                adapter1.selected = position;
                adapter1.notifyDataSetChanged();
                try {
                    Workspace w = ((EditModePagedView) adapter1.host).launcher.workspace;
                    int[][] mode = (int[][]) adapter1.data;
                    // Each row of data is a pair whose two values are passed to applyLayoutMode in
                    // order.
                    int[] mode2 = mode[position];
                    w.applyLayoutMode(mode2[0], mode2[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                FolderExpandLayout target1 = ((FolderHolder) target).expandLayout;
                LauncherViews obj1 = target1.activity;
                if (obj1 instanceof Launcher) {
                    int m = target1.expandMode;
                    // In expand mode 1 at position 3, or mode 0 at position 8, the launcher gets
                    // the folder icon as the clicked view; every other position forwards the
                    // clicked view v itself. Nothing happens when the activity is not a Launcher.
                    if ((m == 1 && position == 3) || (m == 0 && position == 8)) {
                        ((Launcher) obj1).onClick(target1.folderIcon);
                        return;
                    }
                    ((Launcher) obj1).onClick(v);
                }
                return;
            case 7:
                FramePhotoView view = (FramePhotoView) target;
                Context context2 = view.mContext;
                if (context2 instanceof ContentListener) {
                    ((ContentListener) context2).onAction(new DispatchHolder(this, 29));
                }
                view.frameWidgetBean.getFrame_item_crop().put(position, Uri.EMPTY);
                return;
            case 8:
                ModeAdapter holder = (ModeAdapter) target;
                Context context = holder.context;
                BannerGrid grid = holder.banner;
                // With themed icons off and the shape options either empty or only a single one
                // titled "Default", the click is ignored and no stroke setting changes.
                if (!LauncherWidgetManager.getThemedInstance(context).isThemedIconEnabled()) {
                    if (grid.shapeOptions.size() == 0 || (grid.shapeOptions.size() == 1 && "Default".equals(((IconShapeOption) grid.shapeOptions.get(0)).title))) {
                        return;
                    }
                }
                // Defaults for every position: the stroke is drawn and auto-fit color is off; the
                // branches below override them.
                grid.selectedStroke = position;
                grid.strokeOption.strokeShape = true;
                grid.strokeOption.autoFitColor = false;
                holder.notifyDataSetChanged();
                // The two tables map positions differently. For this package name, position 1
                // turns on auto-fit and positions 2 to 6 set fixed colors; otherwise positions 1
                // to 5 set colors and position 6 turns on auto-fit. Position 0 turns the stroke
                // off in both tables.
                if (context.getPackageName().equals("com.newdroid.launcher")) {
                    if (position == 0) {
                        grid.strokeOption.strokeColor = 0;
                        grid.strokeOption.strokeShape = false;
                    } else if (position == 1) {
                        grid.strokeOption.autoFitColor = true;
                    } else if (position == 2) {
                        grid.strokeOption.strokeColor = -1996488705;
                    } else if (position == 3) {
                        grid.strokeOption.strokeColor = -1;
                    } else if (position == 4) {
                        grid.strokeOption.strokeColor = -15494146;
                    } else if (position == 5) {
                        grid.strokeOption.strokeColor = -6233050;
                    } else if (position == 6) {
                        grid.strokeOption.strokeColor = -1027922;
                    } else if (position == 7) {
                        grid.strokeOption.strokeColor = -1;
                        ColorPickerPreference pick = new ColorPickerPreference(context);
                        // Position 7 opens a color picker and returns before applyStrokeOption, so
                        // this click does not apply the stroke. The picker's listener gets code 0
                        // here and code 1 in the other table. Positions above 7 keep the defaults
                        // and apply them.
                        pick.setOnPreferenceChangeListener(new PreferenceColorListener(0, this));
                        pick.showDialog();
                        return;
                    }
                } else if (position == 0) {
                    grid.strokeOption.strokeColor = 0;
                    grid.strokeOption.strokeShape = false;
                } else if (position == 1) {
                    grid.strokeOption.strokeColor = -1996488705;
                } else if (position == 2) {
                    grid.strokeOption.strokeColor = -1;
                } else if (position == 3) {
                    grid.strokeOption.strokeColor = -15494146;
                } else if (position == 4) {
                    grid.strokeOption.strokeColor = -6233050;
                } else if (position == 5) {
                    grid.strokeOption.strokeColor = -1027922;
                } else if (position == 6) {
                    grid.strokeOption.autoFitColor = true;
                } else if (position == 7) {
                    grid.strokeOption.strokeColor = -1;
                    ColorPickerPreference pick = new ColorPickerPreference(context);
                    pick.setOnPreferenceChangeListener(new PreferenceColorListener(1, this));
                    pick.showDialog();
                    return;
                }
                // Reached for positions 0 to 6 and for any position above 7, after the options
                // have been set.
                BannerGrid.applyStrokeOption(grid);
                return;

            case 9:
                // Case 9: the broadcast carries click_position and is limited by setPackage to the
                // host's own package.
                Intent it = new Intent("Roll_Photo_Display_Action");
                it.putExtra("click_position", position);
                Context host = (Context) ((CatalogAdapter) target).host;
                it.setPackage(host.getPackageName());
                host.sendBroadcast(it);
                return;
            default:
                // Any type outside 0 to 9: no constructor makes one.
                return;
        }
    }
}
