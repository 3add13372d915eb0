/*
 * Runnable that performs one of four launcher background jobs, chosen by type. Type 0 builds the
 * app component list from the rank and social package lists and publishes it to
 * LauncherModel.sharedList under that list's lock. Type 1 reads stored preference values and posts
 * a UI action when they name this package and hold an http link. Type 2 only schedules a type 3
 * task through TaskRunner. Type 3, or any other value, sets up the ad managers and starts loading
 * ads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LauncherTask5 implements Runnable {
    public final int type;
    public final Launcher launcher;

    public LauncherTask5(Launcher launcher, int i) {
        this.type = i;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Launcher launcher1 = this.launcher;
                ArrayList<String> loadRankList = LauncherFileUtils.loadRankList(launcher1);
                // fall back to a default list of popular apps
                if (loadRankList.size() == 0) {
                    loadRankList.add("com.facebook.katana");
                    loadRankList.add("com.twitter.android");
                    loadRankList.add("com.whatsapp");
                    loadRankList.add("com.tencent.mm");
                    loadRankList.add("com.tencent.mobileqq");
                    loadRankList.add("jp.naver.line.android");
                    loadRankList.add("com.skype.rover");
                    loadRankList.add("com.kakao.talk");
                    loadRankList.add("com.instagram.android");
                    loadRankList.add("com.android.vending");
                    loadRankList.add("com.google.android.gm");
                    loadRankList.add("com.evernote");
                }
                ArrayList<String> loadSocialList = LauncherFileUtils.loadSocialList(launcher1);
                // Removing the rank entries first stops a package that appears in both lists from
                // being resolved and added twice.
                loadSocialList.removeAll(loadRankList);
                ArrayList components = new ArrayList();
                Iterator<String> it = loadRankList.iterator();
                // The rank pass stops once it has 12 components. Packages that resolve to nothing,
                // or whose lookup throws, are skipped.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (components.size() >= 12) {
                        break;
                    } else {
                        try {
                            // Only the first ResolveInfo of each package is kept, as a
                            // package/activity ComponentName.
                            List<ResolveInfo> queryResolveInfo = PrefsManager.queryResolveInfo(launcher1, it.next());
                            if (queryResolveInfo.size() > 0 && components.size() < 12) {
                                components.add(new ComponentName(queryResolveInfo.get(0).activityInfo.packageName, queryResolveInfo.get(0).activityInfo.name));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Social packages are appended after the ranked ones with no cap, so the final
                // list can hold more than 12 entries.
                Iterator<String> it2 = loadSocialList.iterator();
                while (it2.hasNext()) {
                    try {
                        List<ResolveInfo> queryResolveInfo2 = PrefsManager.queryResolveInfo(launcher1, it2.next());
                        if (queryResolveInfo2.size() > 0) {
                            components.add(new ComponentName(queryResolveInfo2.get(0).activityInfo.packageName, queryResolveInfo2.get(0).activityInfo.name));
                        }
                    } catch (Exception ignored) {
                    }
                }
                ArrayList shared = LauncherModel.sharedList;
                // The list is built locally and then swapped in under the shared list's lock, so
                // readers that also synchronize never see a half-filled list.
                synchronized (shared) {
                    shared.clear();
                    shared.addAll(components);
                }
                return;
            case 1:
                Launcher launcher2 = this.launcher;
                // The stored package name must equal this app's own package before the link is
                // read.
                String string = launcher2.getSharedPreferences("damixgg_pref", 0).getString("trans_s_pkgn", "");
                if (!TextUtils.isEmpty(string) && TextUtils.equals(string, launcher2.getPackageName())) {
                    String string2 = launcher2.getSharedPreferences("damixgg_pref", 0).getString("trans_t_link", "");
                    // A null link, or one that does not start with an http prefix, ends the task
                    // without posting anything.
                    if (string2 != null && (string2.startsWith("https") || string2.startsWith("http"))) {
                        String string3 = launcher2.getSharedPreferences("damixgg_pref", 0).getString("trans_msg", "");
                        // Posts code 18, the stored message and the link to the UI thread.
                        launcher2.runOnUiThread(new UiRunnable(launcher2, 18, string3, string2));
                    }
                }
                return;
            case 2:
                Launcher launcher3 = this.launcher;
                // The ad setup is queued on TaskRunner instead of running on the current thread.
                TaskRunner.execute(new LauncherTask5(launcher3, 3));
                return;
            default:
                Launcher launcher4 = this.launcher;
                // The manager is created only once. If its constructor throws, instance stays null
                // and managerInitialized is recorded as false.
                if (AdManager.instance == null) {
                    try {
                        AdManager.instance = new AdManager(launcher4);
                        AdManager.managerInitialized = true;
                    } catch (Exception e) {
                        AdManager.managerInitialized = false;
                        e.printStackTrace();
                    }
                }
                // getInstance is called even when creation failed above, and the interstitial load
                // follows it.
                AdManager.getInstance(launcher4).loadAtStartup(launcher4);
                LevelPlayAdsManager.getInstance();
                LevelPlayAdsManager.loadInterstitial();
                return;
        }
    }
}
