/*
 * Runs one of several deferred workspace actions, chosen by action. The actions reset flags, move
 * to a page, pass the model's pending tasks to its worker and redisplay open dialogs. Others
 * refresh the launcher, keep the extra page -201 present, and move per-second time updates from
 * the last active page's widgets to the current page's. Every value not matched by cases 0 to 8
 * reopens the colour icon editor dialog.
 */
package unnamed;

import android.view.View;

import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;

import java.util.ArrayList;
import java.util.HashMap;

public final class WorkspaceTask implements Runnable {

  public final int action;
  public final Workspace workspace;

  public WorkspaceTask(Workspace p, int what) {
    this.action = what;
    this.workspace = p;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        workspace.moveToPage(-1, true);
        break;

      case 1:
        final GestureSettingsDialog kid = workspace.launcher.gestureSettingsDialog;
        // restoring is set either way, but the dialog is rebuilt only when it is showing: it is
        // dismissed, cleared and shown again.
        kid.restoring = true;
        if (kid.dialog != null && kid.dialog.isShowing()) {
          kid.dialog.dismiss();
          kid.dialog = null;
          kid.showDialog();
        }
        break;

      case 2:
        workspace.busy = false;
        break;

      case 3:
        workspace.launcher.refreshState(true, false);
        break;

      case 4:
        LauncherModel launcherModel = workspace.launcher.model;

        // pendingTasks is static, so all LauncherModel instances share it. Each task is posted to
        // the worker with argument 1, then the list is cleared so no task is posted twice.
        ArrayList<Runnable> runs = LauncherModel.pendingTasks;
        if (!runs.isEmpty()) {
          for (Runnable task : runs) {
            launcherModel.worker.post(task, 1);
          }
          runs.clear();
        }
        break;

      case 5:
        HashMap map = workspace.pageViews;
        // Per-second updates are stopped first on the time widgets of the previously active page;
        // an activePageId below 0 means there was none.
        long pageId = workspace.activePageId; // 移除刷新
        if (pageId >= 0) {
          ArrayList views = (ArrayList) map.get(pageId);
          if (LauncherUtils3.isNotEmpty(views)) {
            for (int i = 0; i < views.size(); i++) {
              View view = (View) views.get(i);
              if (view == null || view.getParent() == null) continue;

              TimeChangeListener listener = null;
              // A listener is found in one of three ways: the view itself, the first child of a
              // WidgetContainer, or the first child of a LauncherKKWidgetHostView when that child
              // implements TimeChangeListener. BubbleTextView is excluded here but not in the
              // second loop.
              if (view instanceof TimeChangeListener && !(view instanceof BubbleTextView)) {
                listener = (TimeChangeListener) view;
              } else if (view instanceof WidgetContainer) {
                listener = (TimeChangeListener) ((WidgetContainer) view).getChildAt(0);
              } else if (view instanceof LauncherKKWidgetHostView) {
                LauncherKKWidgetHostView kk = (LauncherKKWidgetHostView) view;
                if (kk.getChildCount() > 0 && kk.getChildAt(0) instanceof TimeChangeListener) {
                  listener = (TimeChangeListener) kk.getChildAt(0);
                }
              }
              if (listener != null) listener.removeSecondUpdate();
            }
          }
        }
        // 页面变更
        pageId = workspace.getPageId(workspace.getCurrentPage());
        // The current page is recorded so the next run stops its widgets' updates. Each attached
        // time widget on it then gets onTimeTick.
        workspace.activePageId = pageId;

        if (pageId >= 0L) {
          ArrayList arrayList = (ArrayList) map.get(pageId);
          if (LauncherUtils3.isNotEmpty(arrayList)) {
            for (int i = 0, n = arrayList.size(); i < n; i++) {
              View child = (View) arrayList.get(i);
              if (child != null && child.getParent() != null) {
                TimeChangeListener listener = null;
                if (child instanceof TimeChangeListener) {
                  listener = (TimeChangeListener) child;
                } else if (child instanceof WidgetContainer) {
                  listener = (TimeChangeListener) ((WidgetContainer) child).getChildAt(0);
                } else if (child instanceof LauncherKKWidgetHostView) {
                  LauncherKKWidgetHostView kkWidget = (LauncherKKWidgetHostView) child;
                  if (kkWidget.getChildCount() > 0 && kkWidget.getChildAt(0) instanceof TimeChangeListener) {
                    listener = (TimeChangeListener) kkWidget.getChildAt(0);
                  }
                }
                if (listener != null) listener.onTimeTick();
              }
            }
          }
        }
        break;

      case 6:
        // 非概览状态下, 除非源容器是最后一页的唯一子项, 否则补上 -201 页
        if (workspace.extraPageEnabled && workspace.state != WorkspaceState.OVERVIEW) {
          boolean showEmpty = false;
          if (workspace.sourceContainer != null) {
            showEmpty = workspace.sourceContainer.getChildCount() == 1;
            // Example: a source container with one child, inside the workspace's last CellLayout,
            // sets showEmpty, so no -201 page is added. With two children, or on an earlier page,
            // the -201 page is added unless it already exists.
            showEmpty &= workspace.indexOfChild((CellLayout) workspace.sourceContainer.getParent()) == workspace.getChildCount() - 1;
          }
          if (!showEmpty && !workspace.screens.containsKey(-201L)) {
            workspace.addScreen(-201L);
          }
        }
        break;

      case 7:
        workspace.launcher.panel.update();
        break;

      case 8:
        workspace.launcher.pending = false;
        break;
      default:
        // Every action value outside 0 to 8 lands here. An open colour icon editor dialog is
        // dismissed and reopened for the same info.
        ColorIconEditor kaka = workspace.launcher.colorIconEditor;
        if (kaka != null) {
          if (kaka.dialog != null && kaka.dialog.isShowing()) {
            kaka.dialog.dismiss();
            kaka.showEditDialog(kaka.info, null);
          }
        }
        break;
    }
  }
}
