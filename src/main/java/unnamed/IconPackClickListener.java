/*
 * One click-handler class serves several MainActivity buttons, and the int action fixed at
 * construction picks which one. The actions are zooming the icon preview out or in, stepping to
 * the next item with an available icon, opening the icon studio dialog, calling performAction with
 * false or true, showing the create dialog, or broadcasting the current icon pack title. Each
 * click reads and writes the activity's state directly: its binding views, selectedItems,
 * currentItem, itemList, stepCount, iconPackMissing and iconConfig. The stepping branch keeps its
 * counter in activity.stepCount, so every listener attached to the same activity shares that
 * counter across clicks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class IconPackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 6 have their own cases and any other value falls
     * through to the apply-broadcast default.
     */
    public final int action;
    public final MainActivity activity;

    public IconPackClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        float coerceAtLeast;
        float coerceAtMost;
        Object nextItem;
        Object firstItem;
        switch (this.action) {
            case 0:
                // Zooms out by 0.1 per click, floored at 0.5; for example, scale 0.55 gives 0.45,
                // which is coerced to 0.5 and shown as 50%.
                coerceAtLeast = RangesKt.coerceAtLeast(activity.getBinding().iconPreview.getScaleX() - 0.1f, 0.5f);
                int zoomOutPercent = MathKt.roundToInt(100 * coerceAtLeast);
                activity.getBinding().zoomText.setText(zoomOutPercent + "%");
                // Both axes take the value computed from scaleX alone, so X and Y stay equal after
                // each click.
                activity.getBinding().iconPreview.animate().scaleX(coerceAtLeast).scaleY(coerceAtLeast).setDuration(200L).start();
                return;
            case 1:
                // Zooms in by 0.1 per click, capped at 2.0; for example, 1.95 gives 2.05, which is
                // coerced to 2.0 and shown as 200%.
                coerceAtMost = RangesKt.coerceAtMost(activity.getBinding().iconPreview.getScaleX() + 0.1f, 2.0f);
                int zoomInPercent = MathKt.roundToInt(100 * coerceAtMost);
                activity.getBinding().zoomText.setText(zoomInPercent + "%");
                activity.getBinding().iconPreview.animate().scaleX(coerceAtMost).scaleY(coerceAtMost).setDuration(200L).start();
                return;
            case 2:
                MutableValue selectedItems = activity.selectedItems;
                MutableValue currentItem = activity.currentItem;
                ItemListState itemList = activity.itemList;
                // A step happens only when something is selected and stepCount is below both the
                // list size and 5; otherwise the click does nothing.
                if (!((Collection) selectedItems.getValue()).isEmpty() && activity.stepCount < ((List) itemList.items.getValue()).size() && activity.stepCount < 5) {
                    // indexOf returns -1 when currentItem is null or not in the list, so subList
                    // then starts at 0 and the search covers the whole list.
                    int indexOf = CollectionsKt.indexOf((List) itemList.items.getValue(), currentItem.getValue());
                    List subList = ((List) itemList.items.getValue()).subList(indexOf + 1, ((List) itemList.items.getValue()).size());
                    Iterator iterator = subList.iterator();
                    // Find the next item after the current one that has an icon available
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            ShortcutInfo3 shortcutInfo = (ShortcutInfo3) next;
                            // An item qualifies if its source drawable is a LayeredDrawable or the
                            // renderer's drawable map has a key equal to its component name
                            // string.
                            if (shortcutInfo.sourceDrawable instanceof LayeredDrawable || ((IconRenderer) activity.getRendererHolder().getValue()).getDrawableMap().containsKey(shortcutInfo.componentName.toString())) {
                                nextItem = next;
                                break;
                            }
                        } else {
                            nextItem = null;
                            break;
                        }
                    }
                    currentItem.setValue(nextItem);
                    // No later item qualified, so the counter resets and the search restarts from
                    // the start of the list; if no item qualifies at all, currentItem ends up
                    // null.
                    if (currentItem.getValue() == null) {
                        // Wrap around to the first item that has an icon available
                        activity.stepCount = 0;
                        Iterator allIterator = ((List) itemList.items.getValue()).iterator();
                        while (true) {
                            if (allIterator.hasNext()) {
                                Object candidate = allIterator.next();
                                ShortcutInfo3 candidateInfo = (ShortcutInfo3) candidate;
                                if (candidateInfo.sourceDrawable instanceof LayeredDrawable) {
                                    firstItem = candidate;
                                    break;
                                } else if (((IconRenderer) activity.getRendererHolder().getValue()).getDrawableMap().containsKey(candidateInfo.componentName.toString())) {
                                    firstItem = candidate;
                                    break;
                                }
                            } else {
                                firstItem = null;
                                break;
                            }
                        }
                        currentItem.setValue(firstItem);
                        return;
                    }
                    // A successful step increments stepCount, and reaching 5 resets it to 0, so
                    // together with the guard above the counter stays within 0 to 4 after each
                    // click.
                    int count = activity.stepCount + 1;
                    activity.stepCount = count;
                    if (count >= 5) {
                        activity.stepCount = 0;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // Two callbacks built with indexes 0 and 1 are attached as primary and secondary
                // before the fragment is shown under the tag icon_preview.
                PreviewDialogCallback firstCallback = new PreviewDialogCallback(activity, 0);
                PreviewDialogCallback secondCallback = new PreviewDialogCallback(activity, 1);
                IconStudioFragment iconStudioFragment = new IconStudioFragment();
                iconStudioFragment.primaryCallback = firstCallback;
                iconStudioFragment.secondaryCallback = secondCallback;
                iconStudioFragment.show(supportFragmentManager, "icon_preview");
                return;
            case 4:
                activity.performAction(false);
                return;
            case 5:
                activity.performAction(true);
                return;
            case 6:
                activity.showCreateDialog("新建 IconPack");
                return;
            default:
                // Applying needs an icon pack, so without one only a toast is shown and no
                // broadcast is sent.
                if (activity.iconPackMissing) {
                    ErrorLog.makeToast(activity, 1, "需要先新建IconPack").show();
                    return;
                }
                Intent intent = new Intent("apply_icon_pack");
                // setPackage limits the broadcast to receivers in this application's own package.
                intent.setPackage(activity.getApplication().getPackageName());
                IconConfig iconConfig = (IconConfig) activity.iconConfig.getValue();
                // A null iconConfig still sends the broadcast, with a null title extra.
                if (iconConfig != null) {
                    str = iconConfig.getTitle();
                } else {
                    str = null;
                }
                intent.putExtra("extra_icon_pack", str);
                activity.sendBroadcast(intent);
                return;
        }
    }
}
