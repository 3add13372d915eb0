/*
 * Consumer with two behaviors selected by kind, each bound to a target and an argument given at
 * construction. Kind 0 is applied to each BottomTab of a BottomActionBar. It shows the tab's
 * action view if the tab is in the argument set, and otherwise hides it and collapses its sheet
 * when that tab is the selected one with an expanded sheet. Any other kind applies an Integer
 * orientation to an Activity and clears the LauncherWidgetManager's pending orientation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Optional;
import java.util.function.Consumer$_CC;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.function.Consumer;

public final class SwitchingConsumer implements Consumer {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingConsumer(int index, Object target, Object argument) {
        this.kind = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0: {
                BottomActionBar bar = (BottomActionBar) target;
                HashSet visibleTabs = (HashSet) argument;
                BottomTab tab = (BottomTab) obj;
                int defaultValue = BottomActionBar.DEFAULT_VALUE;
                EnumMap sheetContents = bar.sheetContents;
                // actionViews must hold a view for every tab passed in, because a missing entry
                // throws NullPointerException on the visibility call.
                boolean visible = visibleTabs.contains(tab);
                EnumMap actionViews = bar.actionViews;
                if (visible) {
                    ((View) actionViews.get(tab)).setVisibility(View.VISIBLE);
                } else {
                    ((View) actionViews.get(tab)).setVisibility(View.GONE);
                    // Only tabs that have sheet content can have an open sheet to close.
                    if (tab != null && sheetContents.containsKey(tab)) {
                        BottomTab selected = bar.selectedTab;
                        if (selected == tab) {
                            BottomSheetBehavior behavior = bar.bottomSheetBehavior;
                            // Collapse the open sheet of a tab that is being hidden.
                            if (selected != null && sheetContents.containsKey(selected)
                                    && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                // Called before selectedTab is cleared, because it is passed the
                                // field's current value; swapping the two lines would pass null.
                                bar.updateSelectedState(bar.selectedTab, false);
                                bar.selectedTab = null;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                LauncherWidgetManager manager = (LauncherWidgetManager) target;
                Activity activity = (Activity) argument;
                Integer orientation = (Integer) obj;
                // setRequestedOrientation is skipped when the activity already requests this
                // orientation.
                if (activity.getRequestedOrientation() != orientation.intValue()) {
                    activity.setRequestedOrientation(orientation.intValue());
                }
                // Cleared whether or not the orientation changed, which marks the pending request
                // as handled.
                manager.pendingOrientation = Optional.empty();
                break;
            }
        }
    }

    @Override
    public Consumer andThen(Consumer after) {
        int i = kind;
        return Consumer$_CC.$default$andThen(this, after);
    }
}
