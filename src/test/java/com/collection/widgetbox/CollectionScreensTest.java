package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.CollectionView;
import com.collection.dalnorio.customview.FunctionView;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.IconInfo2;
import unnamed.WallpaperLists;

/**
 * The island settings' rows: the collection section's history row opens the collection pager, whose
 * star collects the page's text; the function section's app row opens the app list, whose switch
 * picks the app, saved when the list closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionScreensTest {

    @Test
    public void historyPagerCollectsPage() {
        Activity host = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        new CollectionView(host, null).findViewById(R.id.history).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), history.getComponent().getClassName());
        // Nothing in the lists yet: the pager opens with no page.
        CollectionActivity empty = Robolectric.buildActivity(CollectionActivity.class, history).setup().get();
        assertEquals(0, ((RecyclerView) empty.viewPager.getChildAt(0)).getChildCount());

        for (int i = 0; i < 10; i++) {
            WallpaperLists.instanceList.add("2026-12-" + (10 + i));
            WallpaperLists.pendingList.add("Text " + i);
        }
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, history).setup().get();
        assertEquals("History", activity.titleView.getText().toString());
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        com.r.launcher.HideAppsTest.touch(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect));
        assertTrue(WallpaperLists.resultList.contains("Text 0"));
        WallpaperLists.instanceList.clear();
        WallpaperLists.pendingList.clear();
        WallpaperLists.resultList.clear();
    }

    @Test
    public void appListPicksAndSavesApps() throws Exception {
        Activity host = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The app lists are static: an island started by an earlier test leaves the installed apps in them.
        IconInfo2.pendingIcons.clear();
        IconInfo2.iconCache.clear();
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(host.getPackageManager()).installPackage(chat);
        new FunctionView(host, null).findViewById(R.id.ll_date).performClick();
        Intent apps = shadowOf(host).getNextStartedActivity();
        assertEquals(AppNotificationActivity.class.getName(), apps.getComponent().getClassName());

        // Without the island having run, the screen reads the installed apps itself.
        org.robolectric.android.controller.ActivityController<AppNotificationActivity> controller =
                Robolectric.buildActivity(AppNotificationActivity.class, apps).setup();
        RecyclerView list = controller.get().findViewById(R.id.apps_view);
        WidgetBoxScreensTest.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Chat".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_app)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.checkbox).performClick();
        // The back arrow leaves the screen under a finger; leaving saves the picks.
        // (the window lays the list out again, in the room left under the arrow)
        list.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.r.launcher.HideAppsTest.touch(controller.get().findViewById(R.id.iv_back));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals("com.example.chat;", host.getSharedPreferences("app_notification", 0).getString("select_apps", ""));
        IconInfo2.pendingIcons.clear();
        IconInfo2.iconCache.clear();
    }
}
