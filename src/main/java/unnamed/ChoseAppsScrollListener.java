/*
 * Keeps the ruler of ChoseAppsActivity in step with its app list as it scrolls. On each scroll it
 * finds the first and last visible rows and maps each to the section containing it, using the
 * activity's sectionPositions map from section name to starting row. It then highlights the
 * matching range of the ruler's text, redrawing only when that range changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

import java.util.HashMap;
import java.util.Set;

public final class ChoseAppsScrollListener extends RecyclerView.OnScrollListener {
    public final ChoseAppsActivity activity;

    public ChoseAppsScrollListener(ChoseAppsActivity choseAppsActivity) {
        this.activity = choseAppsActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ChoseAppsActivity choseAppsActivity = this.activity;
        HashMap sectionPositions = choseAppsActivity.sectionPositions;
        super.onScrolled(recyclerView, dx, dy);
        View firstChild = recyclerView.getChildAt(0);
        // With no children, both positions fall back to 0, as with an empty list.
        int firstPosition = firstChild != null ? recyclerView.getChildLayoutPosition(firstChild) : 0;
        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int lastPosition = lastChild != null ? recyclerView.getChildLayoutPosition(lastChild) : firstPosition;
        // Section of the first visible item: walk back to the nearest section start
        String firstSection = "1";
        while (firstPosition >= 0) {
            if (!sectionPositions.containsValue(Integer.valueOf(firstPosition))) {
                firstPosition--;
                continue;
            }
            for (String section : (Set<String>) sectionPositions.keySet()) {
                if (((Integer) sectionPositions.get(section)).intValue() == firstPosition) {
                    firstSection = section;
                }
            }
            break;
        }
        // Section of the last visible item
        String lastSection = "1";
        while (lastPosition >= 0) {
            if (!sectionPositions.containsValue(Integer.valueOf(lastPosition))) {
                lastPosition--;
                continue;
            }
            for (String section : (Set<String>) sectionPositions.keySet()) {
                if (((Integer) sectionPositions.get(section)).intValue() == lastPosition) {
                    lastSection = section;
                }
            }
            break;
        }
        RulerView rulerView = choseAppsActivity.rulerView;
        int startIndex = rulerView.text.indexOf(firstSection.toUpperCase());
        int endIndex = rulerView.text.indexOf(lastSection.toUpperCase());
        // Nothing changes when both indices match the current highlight, which avoids a redraw on
        // every scroll event. A name missing from the ruler text (-1) becomes index 1.
        if (startIndex == rulerView.highlightStart && endIndex == rulerView.highlightEnd) {
            return;
        }
        if (startIndex == -1) {
            startIndex = 1;
        }
        rulerView.highlightStart = startIndex;
        if (endIndex == -1) {
            endIndex = 1;
        }
        rulerView.highlightEnd = endIndex;
        rulerView.invalidate();
    }
}
