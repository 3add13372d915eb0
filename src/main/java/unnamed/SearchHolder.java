/*
 * Implements several unrelated callbacks over one untyped host, and each method casts host to the
 * type it needs. Those types are a widget entry updater, a File, a theme view, a folder widget, a
 * video selector, a View and an app chooser. So the host passed in decides which methods can run,
 * and a call whose cast does not match throws ClassCastException. The Context constructor stores
 * the user service as host.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;


public class SearchHolder implements EventCallback, TodoSyncListener, ChannelOpener, ApplyListener, IconLoadListener, IconApplyListener {
    public Object host;

    public SearchHolder(Context context) {
        host = (UserManager) context.getSystemService("user");
    }

    @Override
    public void onApplyStart(WidgetApplyInfo widgetApplyInfo) {
        AppLogger.tag("WidgetPreview.VM");
        AppLogger.log();
        ((WidgetEntryUpdater) host).state.setValue(ApplySuccess.INSTANCE);
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // Each call opens a new stream on the host file, and a missing file throws
        // FileNotFoundException.
        return new FileInputStream((File) host).getChannel();
    }

    @Override
    public void onApplyFailed(WidgetApplyInfo widgetApplyInfo, Exception exc) {
        AppLogger.tag("WidgetPreview.VM");
        AppLogger.e();
        String message = exc.getMessage();
        // An exception without a message falls back to a fixed text, so ApplyError always gets
        // non-null text.
        if (message == null) {
            message = "download failed";
        }
        ((WidgetEntryUpdater) host).state.setValue(new ApplyError(message));
    }

    @Override
    public void onThemeChanged(String str) {
        ((ThemeInstalledView) host).post(new ActionRunnable2(this, 10));
    }

    @Override
    public void applyAppIconsToWidget() {
        ((SuperFolderWidget2) host).post(new TaskRunner3(this, 12));
    }

    public void updateSelection(Image image, boolean isSelected, int i) {
        VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) host;
        ArrayList arrayList = VideoSelectorActivity.selectedCache;
        ArrayList arrayList2 = videoSelectorActivity.selectedImages;
        // The activity's list and the static selectedCache change together: both gain the image or
        // both lose it.
        if (isSelected) {
            arrayList2.add(image);
            VideoSelectorActivity.selectedCache.add(image);
        } else {
            arrayList2.remove(image);
            VideoSelectorActivity.selectedCache.remove(image);
        }
        videoSelectorActivity.updateSelectCount();
        videoSelectorActivity.adapter.notifyDataSetChanged();
        videoSelectorActivity.recyclerView.setNestedScrollingEnabled(false);
        // After the count and the list refresh, message 1 is sent to the activity's handler with a
        // 100 ms delay.
        videoSelectorActivity.handler.sendEmptyMessageDelayed(1, 100L);
    }

    public void hideKeyboard() {
        View view = (View) host;
        // A null host, as left by the no-argument constructor, makes this do nothing.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void updateSelectionCount() {
        ChoseAppsActivity selectAppsActivity = (ChoseAppsActivity) host;
        // With no list or an empty title, the title is left as it is.
        if (selectAppsActivity.appList == null || TextUtils.isEmpty(selectAppsActivity.activityTitle)) {
            return;
        }
        int selectedCount = 0;
        // Counts entries whose selected flag is set, and each entry must be a ShortcutInfo3.
        for (int index = 0; index < selectAppsActivity.appList.size(); index++) {
            if (((ShortcutInfo3) selectAppsActivity.appList.get(index)).selected) {
                selectedCount++;
            }
        }
        // The screen's title is its action bar's title.
        StringBuilder s = new StringBuilder();
        // For example, with the title Apps and 3 of 10 selected, the title becomes Apps (3/10).
        CommonUtils.appendAll(s, selectAppsActivity.activityTitle, " (", selectedCount, "/");
        selectAppsActivity.setTitle(s.append(selectAppsActivity.appList.size()).append(")").toString());
    }

    /**
     * Used when the host is not a Context, and the caller must pass the type that the later casts
     * expect.
     */
    public SearchHolder(Object host) {
        this.host = host;
    }

    /**
     * host stays null here. Only hideKeyboard tolerates that.
     */
    public SearchHolder() {

    }
}
