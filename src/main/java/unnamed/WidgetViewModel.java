/*
 * View model for a widget list: it holds a LauncherWidgetManager for the application and a list
 * state, and offers a static builder of widget tab items. getBuiltinWidgets converts the infos
 * from LauncherHelper.widgetSource into WidgetTabItem entries. It falls back to four built-in
 * clock entries when the source is missing, returns null or yields an empty list.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.welrovan.lib.theme.widget.BuiltinWidgetInfo;
import com.welrovan.lib.theme.widget.model.WidgetEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WidgetViewModel extends AndroidViewModel {
    public final LauncherWidgetManager repository;
    public final ListViewModel mutableWidgets;
    public final ListViewModel widgets;

    /**
     * widgets and mutableWidgets are the same object, starting from WidgetTabLoadingState.INSTANCE.
     */
    public WidgetViewModel(Application application) {
        super(application);
        this.repository = LauncherWidgetManager.getInstance(application);
        this.mutableWidgets = new ListViewModel(WidgetTabLoadingState.INSTANCE);
        this.widgets = this.mutableWidgets;
    }

    /**
     * Static and free of view-model state, so it can be called without an instance; it reads
     * LauncherHelper.widgetSource on every call.
     */
    public static ArrayList getBuiltinWidgets() {
        BuiltinWidgetSource source = LauncherHelper.widgetSource;
        List infos;
        ArrayList widgetList = null;
        if (source != null && (infos = source.getWidgetInfos()) != null) {
            Iterable infoIterable = (Iterable) infos;
            // Capacity is the list's size, or 10 if the iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(infoIterable, 10));
            Iterator listIterator = infoIterable.iterator();

            while (listIterator.hasNext()) {
                BuiltinWidgetInfo info = (BuiltinWidgetInfo) listIterator.next();
                // Only type, name, download URL, spans and category come from the info; the other
                // slots are null and the final flag is false.
                WidgetEntry widgetEntry = new WidgetEntry(
                        info.widgetType,
                        info.widgetName,
                        null, null,
                        info.downloadUrl,
                        info.spanX,
                        info.spanY,
                        null,
                        null,
                        null,
                        null,
                        null,
                        info.getCategory(),
                        false);

                WidgetTabItem widgetItem = new WidgetTabItem(widgetEntry);
                arrayList.add(widgetItem);
            }

            widgetList = arrayList;
        }

        // An empty converted list counts the same as no source, so the clock defaults are used.
        if (widgetList != null && !widgetList.isEmpty()) {
            return widgetList;
        }

        // Default widget list
        String clock4x1Key = "flow_internal_clock_widget_1";
        String clock2x1Key = "flow_internal_clock_widget_2";
        String clock4x1bKey = "flow_internal_clock_widget_3";
        String clock2x1bKey = "flow_internal_clock_widget_4";

        Iterable entries = (Iterable) CollectionsKt.listOf(new WidgetEntry[]{
                IntentUtils.createClockWidgetEntry(4, clock4x1Key),
                IntentUtils.createClockWidgetEntry(2, clock2x1Key),
                IntentUtils.createClockWidgetEntry(4, clock4x1bKey),
                IntentUtils.createClockWidgetEntry(2, clock2x1bKey)
        });

        // Copied into a new ArrayList, as in the source path, so every caller gets its own list.
        ArrayList output = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator iterator2 = entries.iterator();
        while (iterator2.hasNext()) {
            WidgetEntry entry = (WidgetEntry) iterator2.next();
            output.add(new WidgetTabItem(entry));
        }

        return output;
    }
}
