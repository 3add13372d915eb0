package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.EditModeTabHost;
import com.r.launcher.EditModeWidgetsTest;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.cool.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.ComponentKey;

/** Edit mode's folder entry asks for apps: the picker lists the home screen's installed apps but the hidden ones; picks go back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PickAppsTest {

    private static PagedViewIcon find(View v, int actionId) {
        if (v instanceof PagedViewIcon && ((AppInfo) v.getTag()).actionId == actionId) {
            return (PagedViewIcon) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            PagedViewIcon found = find(((ViewGroup) v).getChildAt(i), actionId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void folderEntryListsTheInstalledAppsAndReturnsThePicks() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // Edit mode's entry from the home screen is not joined yet: the panel is opened as its test does.
        EditModeTabHost host = EditModeWidgetsTest.openWidgetsPanel(launcher);
        host.pagedView.setApps(new ArrayList<>(launcher.model.apps));
        host.setContentType(unnamed.ViewKind.APP);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // A hidden app is not offered.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_hide_apps", "com.example.books;").commit();
        find(host.pagedView, 256).performClick(); // the folder entry

        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAppsActivity.class.getName(), started.getComponent().getClassName());
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        RecyclerView list = chooser.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(launcher.model.apps.size() - 1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        chooser.findViewById(R.id.done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result crosses to the caller as a parcel, as on a device.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        result.setExtrasClassLoader(ComponentKey.class.getClassLoader());
        ArrayList<?> picked = result.getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, picked.size());
        assertEquals("com.example.browser", ((ComponentKey) picked.get(0)).componentName.getPackageName());
        assertEquals(35, result.getIntExtra("extra_request_code", 0));
    }
}
