package unnamed;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Comparator;

/**
 * Two roles under one kind. Kinds 6, 7 and 8 order the launch history's LaunchEntry records
 * (SharedStateHolder type 1): 6, the launched apps, newest last access first; 7, the favorites,
 * most launches first (ties: newest access first); 8, the install records, newest first. Kind 3
 * tells the items of IconPackFragment's image list apart (same item when equal).
 */
public final class ItemComparator extends DiffUtil.ItemCallback<Object> implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        LaunchEntry a = (LaunchEntry) obj;
        LaunchEntry b = (LaunchEntry) obj2;
        if (this.kind == 7 && a.launchCount != b.launchCount) {
            return Integer.compare(b.launchCount, a.launchCount);
        }
        return Long.compare(b.firstSeenTime, a.firstSeenTime);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
