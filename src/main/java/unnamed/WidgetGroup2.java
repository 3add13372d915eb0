/*
 * A widget that keeps child widgets in a growable array and adds them to a cluster and to the
 * solver groups. When copied, it rebuilds its children by mapping each source child to its copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup2 extends Widget {
    public Widget[] widgets = new Widget[4];
    public int widgetCount = 0;

    public final void addWidget(Widget widget) {
        // Skips null and the group itself, so a group never contains itself. The same child can be
        // added twice.
        if (widget != this && widget != null) {
            int i = this.widgetCount + 1;
            Widget[] widgetArr = this.widgets;
            // The array doubles when full. For example, the fifth add grows capacity from 4 to 8.
            if (i > widgetArr.length) {
                this.widgets = (Widget[]) Arrays.copyOf(widgetArr, widgetArr.length * 2);
            }
            // The array is re-read because the copy above may have replaced it.
            widgetArr = this.widgets;
            i = this.widgetCount;
            widgetArr[i] = widget;
            this.widgetCount = i + 1;
        }
    }

    public final void addChildrenToSolver(int i, WidgetCluster cluster, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.widgetCount; i2++) {
            Widget widget = this.widgets[i2];
            // The contains check keeps each child in the cluster only once.
            if (!cluster.widgets.contains(widget)) {
                cluster.widgets.add(widget);
            }
        }
        for (int i3 = 0; i3 < this.widgetCount; i3++) {
            // Runs as a second pass, so every child is already in the cluster before any is
            // grouped.
            LauncherHelper.findOrCreateWidgetGroup(this.widgets[i3], i, arrayList, cluster);
        }
    }

    public void resetGroup() {
    }

    @Override
    public void copy(Widget widget, HashMap hashMap) {
        super.copy(widget, hashMap);
        WidgetGroup2 widgetGroup2 = (WidgetGroup2) widget;
        // The count is reset before re-adding. Old array entries beyond the count remain but are
        // never read.
        this.widgetCount = 0;
        int i = widgetGroup2.widgetCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Each source child is mapped through hashMap to its copy. A child missing from the
            // map yields null, which addWidget skips.
            addWidget((Widget) hashMap.get(widgetGroup2.widgets[i2]));
        }
    }
}
