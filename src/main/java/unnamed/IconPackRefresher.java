/*
 * Runnable that queries icon packs on whichever thread runs it and posts an IconPackRefreshTask
 * back to the IconPackView. Kind 0 passes mode 0 to the task; every other kind passes mode 1.
 */
package unnamed;

import com.welrovan.lib.theme.IconPackView;

import java.util.ArrayList;

// 这是一个最终的公共类，包含一个 IconPackView 实例
public final class IconPackRefresher implements Runnable {

    public final int kind;

    public final IconPackView view;

    // 构造函数，接收一个 IconPackView 实例
    public IconPackRefresher(IconPackView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    // 重写的 run 方法
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The query runs on the calling thread. Only the refresh is handed to the view's
                // message queue through post.
                ArrayList packs = IconPackView.queryIconPacks(this.view.context);
                // 将 IconPackRefreshTask 提交到 IconPackView 的事件队列
                this.view.post(new IconPackRefreshTask(this.view, packs, 0));
                return;
            }
        }

        IconPackView iconPackView = this.view;
        ArrayList packs = IconPackView.queryIconPacks(iconPackView.context);
        iconPackView.post(new IconPackRefreshTask(iconPackView, packs, 1));
    }

}
