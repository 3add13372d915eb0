/*
 * One listener class serves three callback interfaces; kind chooses the behaviour and target is
 * cast to the type that behaviour expects. onColorSelected pushes a picked color into one of three
 * live-effect settings screens: bezier clock, picture-effect stroke or RGB light. onResult ignores
 * kind and handles three folder menu options: gesture settings, sorting and cover toggling.
 * setVisibility forwards to a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.r.launcher.CellLayout;
import com.r.launcher.Folder;
import com.r.launcher.Launcher;
import com.r.launcher.setting.pref.SettingsActivity;

import java.lang.reflect.Method;
import java.util.Set;

public final class DispatchListener implements OnColorSelectedListener, ResultCallback, GhostTarget {

  public static Class sTargetClass;
  public static boolean sTargetClassFetched;
  public static Method sFirstMethod;
  public static boolean sFirstMethodFetched;
  public static Method sSecondMethod;
  public static boolean sSecondMethodFetched;

  public final int kind;
  public final Object target;

  /**
   * The target's runtime type must match what the kind's branch casts it to. A mismatch shows up
   * as ClassCastException only when the callback fires, not here.
   */
  public DispatchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onColorSelected(int color) {
    // Kind 0 expects a ClickDispatcher wrapping a ClockSettingActivity and kind 3 a
    // PictureEffectHolder; every other kind expects an ItemClickListener2 from the RGB light
    // screen.
    switch (kind) {
      case 0: {
        ClockSettingActivity clockSettingActivity =
            (ClockSettingActivity) ((ClickDispatcher) target).target;
        clockSettingActivity.clockColor = color;
        ClockLiveEffect getBezierClock = clockSettingActivity.liveEffectView.getBezierClock();
        // The color is copied to both the activity and the clock effect, then set on the paint so
        // the next draw uses it.
        int clockColor = getBezierClock.clockColor = clockSettingActivity.clockColor;
        getBezierClock.paint.setColor(clockColor);
        return;
      }

      case 3: {
        PictureEffectHolder pictureEffectHolder = (PictureEffectHolder) target;
        PictureEffectSettingActivity pesa =
            (PictureEffectSettingActivity) pictureEffectHolder.host.getOwner();
        // Replaces the stroke with a single-color GradientParams and re-exports, so the effect
        // shows the new color.
        pesa.currentStroke = new GradientParams(0, new int[] { color });
        pesa.exportEffect();
        return;
      }

      default: {
        ItemClickListener2 itemClickListener2 = (ItemClickListener2) target;
        ((ImageView) itemClickListener2.item).setImageDrawable(new ColorDrawable(color));
        RGBLightSettingActivity rGBLightSettingActivity = (RGBLightSettingActivity) itemClickListener2.owner;
        int[] colors = rGBLightSettingActivity.colors;

        int position = itemClickListener2.position;
        // position must be a valid index into colors. The array is changed in place, so setColors
        // below receives the very array the activity holds.
        colors[position] = color;
        // 首个颜色同时写入末位
        if (position == 0) {
          // For a five-entry array, a pick at position 0 sets both colors[0] and colors[4].
          colors[colors.length - 1] = color;
        }

        rGBLightSettingActivity.liveEffectView.getRGBLight().setColors(rGBLightSettingActivity.colors);
        return;
      }
    }

  }

  @Override
  public void onResult(FolderEvent event) {
    // The target must be a Folder, and nothing happens unless its launcher is a Launcher. event.id
    // picks the option: 0 for gesture settings, 1 for sort, 2 for the cover toggle; any other
    // value is ignored.
    Folder folder = (Folder) target;
    LauncherViews launcherViews = folder.launcher;
    if (launcherViews instanceof Launcher) {
      Launcher launcher = (Launcher) launcherViews;
      int type = event.id;
      if (type == 0) {
        // Option 0 does nothing while the workspace is locked. When the desktop-lock preference is
        // on and the temporary flag is not set, it shows the lock dialog instead of the gesture
        // dialog.
        if (launcher.isWorkspaceLocked()) {
          return;
        }
        if (LauncherPrefs.isDesktopLocked(folder.getContext())) {
          folder.getContext();
          if (!LauncherPrefs.isTemporaryFlagSet()) {
            WidgetUtils2.showDesktopLockDialog(folder.getContext(), launcher.enabledFlags);
            folder.getContext();
            int defaultIndex3 = SettingsActivity.DEFAULT_INDEX;
            return;
          }
        }
        folder.getContext();
        int defaultIndex2 = SettingsActivity.DEFAULT_INDEX;
        // Option 0 edits the folder's swipe-up/down gestures; the dialog is kept on the launcher
        // while open (AppChooserActivity and WorkspaceTask read it from there).
        GestureSettingsDialog gestureDialog = new GestureSettingsDialog();
        gestureDialog.launcher = launcher;
        gestureDialog.item = folder.info;
        launcher.gestureSettingsDialog = gestureDialog;
        gestureDialog.showDialog();
        return;
      } else if (type == 1) {
        // Stores the folder id as a string in the sorted-folder set, writing the preference only
        // when the id is new, then sorts by the folder's own sortType.
        Set sortFolderSet = LauncherPrefs.getSortFolderSet(folder.getContext());
        if (!sortFolderSet.contains("" + folder.info.id)) {
          sortFolderSet.add("" + folder.info.id);
          LauncherPrefs.setSortFolderSet(folder.getContext(), sortFolderSet);
        }
        folder.sortContents(folder.info.sortType);
        CellLayout cellLayout = folder.content;
        if (cellLayout != null) {
          // Marking placement dirty makes the check below true. Every child is then realigned to
          // the cell stored in its ShortcutInfo2 and animated there, after which the placement is
          // committed and the flag cleared.
          cellLayout.setItemPlacementDirty(true);
          if (cellLayout.itemPlacementDirty) {
            int childCount = cellLayout.getShortcutsAndWidgets().getChildCount();
            for (int i = 0; i < childCount; i++) {
              View childAt = cellLayout.getShortcutsAndWidgets().getChildAt(i);
              CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) childAt.getLayoutParams();
              ShortcutInfo2 shortcutInfo = (ShortcutInfo2) childAt.getTag();
              int s = layoutParams.cellX;
              int cellX = shortcutInfo.cellX;
              // 布局位置与条目记录的位置不一致时先同步
              if (s != cellX || layoutParams.cellY != shortcutInfo.cellY) {
                layoutParams.cellX = cellX;
                layoutParams.tmpCellX = cellX;
                layoutParams.tmpCellY = layoutParams.cellY = shortcutInfo.cellY;
              }
              cellLayout.animateChildToPosition(childAt, cellX, shortcutInfo.cellY, 150, 0, true, true);
            }
            cellLayout.commitPlacement();
            cellLayout.setItemPlacementDirty(false);
          }
          // Set whenever content exists, even when no child actually moved.
          folder.layoutChanged = true;
        }
        folder.refreshLayout();
        return;
      } else if (type != 2) {
        return;
      } else {
        FolderInfo folderInfo = folder.info;
        // When info.visible is true, it is cleared and the folder id is added to the cover-key
        // preference. Otherwise it is set, the stored cover is removed and the preview background
        // is restored.
        if (folderInfo.visible) {
          // While the workspace is locked the toggle is refused, and an open options popup is
          // dismissed.
          if (launcher.isWorkspaceLocked()) {
            ListPopupWindow popupWindow = folder.optionsMenu.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
              popupWindow.dismiss();
              return;
            }
            return;
          }
          folder.getContext();
          int defaultIndex4 = SettingsActivity.DEFAULT_INDEX;
          folder.info.visible = false;
          Context context = folder.getContext();
          long folderId = folder.info.id;
          int[] defaultValues = LauncherPrefs.intValues;
          // Appends ":<id>;" to the stored string: with ":12;" stored and folder id 40, the new
          // value is ":12;:40;". An absent preference starts from "".
          LauncherPrefs.setFolderMakeCoverKey(
              context,
              PreferenceManager.getDefaultSharedPreferences(context)
                  .getString("pref_folder_make_cover_key", "")
                  + ":"
                  + folderId
                  + ";");
        } else {
          folderInfo.visible = true;
          FolderInfo.removeCover(folder.getContext(), folder.info.id);
          folder.folderIcon.setPreviewBackground(folder.info);
        }
        // Runs after either branch and drops any cached cover drawable.
        folder.folderIcon.coverDrawable = null;
        return;
      }
    }
  }

  @Override
  public void setOriginal(ViewGroup viewGroup, View view) {
  }

  @Override
  public void setVisibility(int visibility) {
    // Every kind, 0 included, casts target to View and forwards the visibility.
    switch (kind) {
      case 0:
      default:
        ((View) target).setVisibility(visibility);
        return;
    }
  }
}
