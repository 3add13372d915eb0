/*
 * Posts refreshTask on the widget's host view after the delay. The scheduled flag keeps
 * scheduleRefresh from posting again while a post is pending. cancelRefresh clears the flag and
 * removes the post.
 */
package unnamed;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.ArrayList;

// Compose 小组件的定时刷新：只要有一项含 2 个及以上元素，就延迟 1 小时执行 refreshTask
public final class WidgetRefreshScheduler {
    public final TaskRunnable3 refreshTask;

    public final ArrayList<LetterCircleCarouselState> items;
    public final ComposeWidgetView widgetView;
    public final long delayMillis;
    public boolean scheduled;

    public WidgetRefreshScheduler(ComposeWidgetView widgetView) {
        this.widgetView = widgetView;
        this.items = new ArrayList<>();
        this.delayMillis = 3_600_000L; // 1h
        this.refreshTask = new TaskRunnable3(this, 11);

    }

    // 找到第一项含 2 个及以上元素时挂起一次刷新；已挂起则不重复挂起
    public void scheduleRefresh() {
        if (items == null || items.isEmpty()) return;
        for (LetterCircleCarouselState slide : items) {
            if (slide.getWords().size() < 2) {
                continue;
            }

            // Example: with items of 1 and 3 words, the first is skipped and the second posts
            // once, then the method returns. If every item has fewer than 2 words, nothing is
            // posted.
            if (scheduled) return;
            scheduled = true;
            items.size();

            widgetView.getHostView().postDelayed(refreshTask, delayMillis);
            return;
        }
    }

    // 取消挂起的刷新
    public void cancelRefresh() {
        if (scheduled) {
            AppLogger.tag("ComposeWidgetView");
            AppLogger.log();
        }
        // The flag is reset and the callback removed even when nothing was scheduled. Removing a
        // runnable that is not queued has no effect.
        scheduled = false;
        widgetView.getHostView().removeCallbacks(refreshTask);
    }
}
