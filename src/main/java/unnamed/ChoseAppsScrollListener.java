package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

import java.util.HashMap;
import java.util.Set;

/**
 * Keeps the ruler's highlighted letter range in step with the sections of the first and last
 * visible rows.
 */
public final class ChoseAppsScrollListener extends RecyclerView.OnScrollListener {
    public final ChoseAppsActivity activity;

    public ChoseAppsScrollListener(ChoseAppsActivity choseAppsActivity) {
        this.activity = choseAppsActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i2, int i10) {
        ChoseAppsActivity choseAppsActivity = this.activity;
        HashMap hashMap = choseAppsActivity.sectionPositions;
        super.onScrolled(recyclerView, i2, i10);
        View childAt = recyclerView.getChildAt(0);
        // With no children both positions are 0, so both sections resolve the same way.
        int firstPosition = childAt != null ? recyclerView.getChildLayoutPosition(childAt) : 0;
        View childAt2 = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int lastPosition = childAt2 != null ? recyclerView.getChildLayoutPosition(childAt2) : firstPosition;
        // Section of the first visible item: walk back to the nearest section start
        String str = "1";
        while (firstPosition >= 0) {
            if (!hashMap.containsValue(Integer.valueOf(firstPosition))) {
                firstPosition--;
                continue;
            }
            // If several keys map to the same position, the last one in HashMap iteration order
            // wins, and that order is unspecified.
            for (String str4 : (Set<String>) hashMap.keySet()) {
                if (((Integer) hashMap.get(str4)).intValue() == firstPosition) {
                    str = str4;
                }
            }
            break;
        }
        // Section of the last visible item
        String str2 = "1";
        while (lastPosition >= 0) {
            if (!hashMap.containsValue(Integer.valueOf(lastPosition))) {
                lastPosition--;
                continue;
            }
            for (String str5 : (Set<String>) hashMap.keySet()) {
                if (((Integer) hashMap.get(str5)).intValue() == lastPosition) {
                    str2 = str5;
                }
            }
            break;
        }
        RulerView rulerView = choseAppsActivity.rulerView;
        int indexOf = rulerView.text.indexOf(str.toUpperCase());
        int indexOf2 = rulerView.text.indexOf(str2.toUpperCase());
        // This equality check sees the raw indexOf result. A letter missing from the ruler is only
        // mapped to index 1 afterwards, so that case still reaches invalidate.
        if (indexOf == rulerView.highlightStart && indexOf2 == rulerView.highlightEnd) {
            return;
        }
        if (indexOf == -1) {
            indexOf = 1;
        }
        rulerView.highlightStart = indexOf;
        if (indexOf2 == -1) {
            indexOf2 = 1;
        }
        rulerView.highlightEnd = indexOf2;
        rulerView.invalidate();
    }
}
