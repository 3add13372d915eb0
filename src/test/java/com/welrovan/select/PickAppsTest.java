package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.DrawerToWorkspaceTest;
import com.r.launcher.EditModeTabHost;
import com.r.launcher.EditModeWidgetsTest;
import com.r.launcher.HideAppsTest;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.cool.R;
import com.r.prime.PrimePurchaseTest;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.ComponentKey;
import unnamed.FolderInfo;
import unnamed.ShortcutInfo2;

/** Edit mode's folder entries: the picker lists the home screen's installed apps (but the hidden ones); the picks make the folder on the current page. */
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

    /** Edit mode over page 1 of the desktop, on its apps (the built-in entries first). */
    private static EditModeTabHost appsPanel(Launcher launcher) {
        EditModeTabHost host = EditModeWidgetsTest.openWidgetsPanel(launcher);
        launcher.findViewById(R.id.overview_panel).findViewWithTag("APP").performClick(); // the bar's apps entry
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return host;
    }

    /** The select picker started with started: the apps at the positions ticked, done pressed; its answer as it crosses to the caller (a parcel, as on a device). */
    public static Intent pick(Intent started, int... positions) {
        assertEquals(ChoseAppsActivity.class.getName(), started.getComponent().getClassName());
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int position : positions) { // by finger: the list and Done show and take a touch on their middle
            HideAppsTest.touch(chooser.recyclerView.findViewHolderForAdapterPosition(position).itemView);
        }
        HideAppsTest.touch(chooser.findViewById(R.id.done));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        result.setExtrasClassLoader(ComponentKey.class.getClassLoader());
        return result;
    }

    @Test
    public void folderEntryListsTheInstalledAppsAndMakesAFolderOfThePicks() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = appsPanel(launcher);
        // A hidden app is not offered.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_hide_apps", "com.example.books;").commit();
        HideAppsTest.touch(find(host.pagedView, 256)); // the folder entry

        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        assertEquals(launcher.model.apps.size() - 1, chooser.recyclerView.getAdapter().getItemCount());
        Intent result = pick(started, 0, 1);
        ArrayList<?> picked = result.getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, picked.size());
        assertEquals("com.example.browser", ((ComponentKey) picked.get(0)).componentName.getPackageName());
        assertEquals(35, result.getIntExtra("extra_request_code", 0));

        // back on home: a folder of the two apps on the current page, there again after a restart
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, result);
        long page = launcher.workspace.getCurrentDropLayout().screenId;
        assertEquals(java.util.Arrays.asList("Browser", "Calendar"), folderApps(launcher, page, 2));
        launcher.model.flush();
        assertEquals(java.util.Arrays.asList("Browser", "Calendar"), folderApps(LauncherStartTest.startHome(), page, 2));
    }

    /** A hidden app whose package extends an installed app's package (com.example.maps.go) leaves that app offered. */
    @Test
    public void hiddenAppLeavesTheAppItsPackageExtendsOffered() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = appsPanel(launcher);
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_hide_apps", "com.example.maps.go;").commit();
        HideAppsTest.touch(find(host.pagedView, 256)); // the folder entry
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        assertEquals(launcher.model.apps.size(), chooser.recyclerView.getAdapter().getItemCount());
    }

    /** Done with nothing ticked makes no folder. */
    @Test
    public void doneWithNothingTickedMakesNoFolder() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        HideAppsTest.touch(find(appsPanel(launcher).pagedView, 256)); // the folder entry
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, pick(started));
        assertNull(folder(launcher, launcher.workspace.getCurrentDropLayout().screenId, 2));
    }

    /** The picker's ruler holds the apps' first letters; a finger on its middle letter turns the list to that letter's apps. */
    @Test
    public void rulerLetterTurnsThePickerToItsApps() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        HideAppsTest.touch(find(appsPanel(launcher).pagedView, 256)); // the folder entry
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1BCFGHMNPRSTVW", chooser.rulerView.text); // "1" is the chosen apps' place

        HideAppsTest.touch(chooser.rulerView);
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) chooser.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @After
    public void unpaid() {
        unnamed.ns.clearPaidForTest();
        unnamed.PurchaseSecurity.publicKey = null;
    }

    /** The super folder entry: its intro first, then the prime screen; once prime is owned, a super folder of the picks. */
    @Test
    public void superFolderEntryNeedsPrimeThenMakesASuperFolder() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = appsPanel(launcher);
        find(host.pagedView, 257).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(host.pagedView, 257).performClick();
        Intent prime = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(com.r.prime.PrimeActivity.class.getName(), prime.getComponent().getClassName()); // no picker yet

        PrimePurchaseTest.ownPurchase();
        PrimePurchaseTest.openPrime(prime); // restores the purchase Play holds
        find(host.pagedView, 257).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, pick(started, 0, 1));
        long page = launcher.workspace.getCurrentDropLayout().screenId;
        assertEquals(java.util.Arrays.asList("Books", "Browser"), folderApps(launcher, page, -2));
        // its cell shows the apps' pictures: a finger on the first starts Books
        launcher.getOnBackPressedDispatcher().onBackPressed(); // edit mode closes
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View first = launcher.workspace.getScreenWithId(page).findViewById(R.id.preview_image_1);
        shadowOf(launcher).clearNextStartedActivities();
        HideAppsTest.touch(first);
        assertEquals("com.example.books", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        launcher.model.flush();
        assertEquals(java.util.Arrays.asList("Books", "Browser"), folderApps(LauncherStartTest.startHome(), page, -2));
    }

    /** The private folder entry, once turned on in the settings: a private folder of the picks, whose apps leave the drawer; there is only one. */
    @Test
    public void privateFolderEntryMakesTheOnePrivateFolder() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_common_enable_private_folder", true).commit();
        launcher.showAppsView(false, true); // the drawer was open once
        launcher.getOnBackPressedDispatcher().onBackPressed();
        EditModeTabHost host = appsPanel(launcher);
        find(host.pagedView, 258).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        com.r.launcher.ChoseAppsActivity picker = DrawerToWorkspaceTest.pickApps(started, "Books", "Browser");
        shadowOf(launcher).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        long page = launcher.workspace.getCurrentDropLayout().screenId;
        assertEquals(java.util.Arrays.asList("Books", "Browser"), folderApps(launcher, page, -4));
        assertEquals("com.example.books/com.example.books.Main;com.example.browser/com.example.browser.Main;",
                unnamed.LauncherPrefs.getPrivateFolderApps(launcher));
        for (Object app : ((com.r.launcher.AppsCustomizePagedView) launcher.appsCustomizePane).appList) {
            assertFalse(String.valueOf(((AppInfo) app).title).startsWith("B"));
        }
        // a second private folder is refused with a notice
        find(host.pagedView, 258).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        launcher.model.flush();
        assertEquals(java.util.Arrays.asList("Books", "Browser"), folderApps(LauncherStartTest.startHome(), page, -4));
    }

    /** The most-used folder entry needs no picker: the folder lands on the current page and stays after a restart. */
    @Test
    public void mostUsedFolderEntryPutsTheFolderOnThePage() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EditModeTabHost host = appsPanel(launcher);
        find(host.pagedView, 259).performClick();
        long page = launcher.workspace.getCurrentDropLayout().screenId;
        launcher.model.flush();
        assertEquals(launcher.getString(R.string.mostuse_folder_title), folder(LauncherStartTest.startHome(), page, 2).title.toString());
    }

    /** The folder of that item type on the desktop page screenId (null when there is none). */
    static FolderInfo folder(Launcher launcher, long screenId, int itemType) {
        android.view.ViewGroup cells = launcher.workspace.getScreenWithId(screenId).getShortcutsAndWidgets();
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i).getTag() instanceof FolderInfo && ((FolderInfo) cells.getChildAt(i).getTag()).itemType == itemType) {
                return (FolderInfo) cells.getChildAt(i).getTag();
            }
        }
        return null;
    }

    /** The titles of the apps in the folder of that item type on the desktop page screenId. */
    static java.util.List<String> folderApps(Launcher launcher, long screenId, int itemType) {
        java.util.List<String> titles = new ArrayList<>();
        for (Object item : folder(launcher, screenId, itemType).items) {
            titles.add(((ShortcutInfo2) item).title.toString());
        }
        return titles;
    }
}
