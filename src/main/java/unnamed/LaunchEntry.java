package unnamed;

import android.content.ComponentName;

public final class LaunchEntry {
    public int launchCount;
    public ComponentName component;
    public String title;
    public long lastLaunchTime;
    public int rank;
    public long totalUsageTime;

    public LaunchEntry(ComponentName component) {
        this.component = component;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses component alone; counts, times and rank are ignored. A null component
        // makes this throw.
        if (!(obj instanceof LaunchEntry)) return false;
        LaunchEntry other = (LaunchEntry) obj;
        return this.component.equals(other.component);
    }

    // Added for DispatchRunnable kind 19: when the component was last launched (ms), the lastAccess column.
    public long firstSeenTime;
}
