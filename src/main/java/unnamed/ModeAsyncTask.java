/*
 * Runs six unrelated background jobs through one AsyncTask, selected by the constructor's mode,
 * with target cast to a different type per mode. doInBackground loads data off the main thread and
 * either writes it into the target's fields or returns it; onPostExecute then applies it to the
 * target's views on the UI thread. Mode 0 builds a drawer group's app list, 1 downloads emoji
 * config, 2 gathers sidebar favorites, and 3 loads font typefaces. Mode 4 reads a saved locale
 * configuration, and any other mode parses an SVG from the first stream in args. The target passed
 * in must match the mode, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.example.emoji2.activitys.EmojiMainActivity;
import com.r.launcher.AppsDrawerGroupSelectAppsActivity;
import com.r.launcher.Launcher;
import com.r.launcher.setting.sub.FontListPreference;
import com.r.slidingmenu.FavoriteAppContainerView;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModeAsyncTask extends AsyncTask {
    /**
     * Selects the branch in every callback; values other than 0 to 4 fall to the SVG branch.
     */
    public final int mode;
    /**
     * Receives the results; its type depends on mode, e.g. FavoriteAppContainerView for 2.
     */
    public final Object target;

    public ModeAsyncTask(Object target, int mode){
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] args)
    {
        switch(this.mode){
            case 0: {
                AppsDrawerGroupSelectAppsActivity Obj = (AppsDrawerGroupSelectAppsActivity) this.target;

                // Opens the group database and loads the component names already assigned to
                // groupId.
                Obj.groupsDb = DispatchHolder.forGroupsDb(Obj);
                Obj.selectedApps = Obj.groupsDb.queryComponentNames(Obj.groupId);

                // Works on a shallow copy so the hidden, hidden-component and locked removals
                // below leave the model's list untouched.
                Obj.drawerApps = (ArrayList) ((ArrayList<AppInfo>)Obj.appState.model.apps).clone();
                Launcher.removeHiddenApps(Obj, Obj.drawerApps);
                Launcher.removeHiddenComponents(Obj, Obj.drawerApps);
                Launcher.removeLockedApps(Obj, Obj.drawerApps, Obj.groupId);

                // A second unfiltered copy lets apps already selected for the group be re-added
                // even if the filters above removed them.
                ArrayList<AppInfo> filterAppList = (ArrayList)((ArrayList<AppInfo>)Obj.appState.model.apps).clone();
                if (Obj.selectedApps != null && Obj.selectedApps.size() > 0) {
                    for (AppInfo appInfo : filterAppList) {
                        if (Obj.selectedApps.contains((Object) appInfo.componentName)) {
                            boolean contains = false;
                            Iterator<AppInfo> it2 = Obj.drawerApps.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (TextUtils.equals("" + it2.next().componentName, "" + appInfo.componentName)) {
                                    contains = true;
                                    break;
                                }
                            }

                            if (!contains) {
                                Obj.drawerApps.add(appInfo);
                            }
                        }
                    }
                }

                // Sorting happens after the re-adds so restored apps take their ordered place.
                Collections.sort(Obj.drawerApps, new AppComparator2(this, 4));
                return null;
            } case 1: {
                EmojiMainActivity Obj = (EmojiMainActivity) this.target;
                try {
                    // First request fetches a JSON document whose emoji_cfg field holds the second
                    // URL; optString yields an empty string when the field is absent.
                    String s = SlideTransition.httpGetWithBundle(new Bundle(), Obj.configUrl);
                    try {
                        JSONObject j = new JSONObject(s);
                        String emojiCfg = j.optString("emoji_cfg");

                        Obj.pagerAdapter.emojiCfg = emojiCfg;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even if the JSON parse failed, using whatever emojiCfg already held;
                    // any exception from either request skips the rest.
                    s = SlideTransition.httpGetWithBundle(new Bundle(), Obj.pagerAdapter.emojiCfg);
                    EmojiMainActivity.parseEmojiConfig(Obj, s);
                } catch (Exception  e) {
                    e.printStackTrace();
                }

                return null;
            } case 2: {
                FavoriteAppContainerView Obj = (FavoriteAppContainerView) this.target;
                int i;
                // Stored favorites string, empty by default, is parsed into the component list
                // shown by the sidebar.
                Obj.favoritePkgs = PrefsManager.getInstance(Obj.context).getString(PrefsManager.getPrefsName(Obj.context), "pref_side_bar_favorite_app_pkg", "");

                Obj.favoriteApps = ActivityUtil.parseRecentComponents(Obj.context, Obj.favoritePkgs);
                List<AppItem> favoriteApps = new ArrayList<AppItem>();

                Context context = Obj.context;
                int maxIndex = 5;

                context.getPackageManager();

                List<LaunchEntry> entries;
                try {
                    // Takes up to five favorite launch entries, skips this launcher's own package,
                    // and keeps the shortcut whose component matches the entry exactly.
                    entries = (List) SharedStateHolder.getContextInstance(context).getFavoriteItems(maxIndex);
                    for (LaunchEntry entry : entries) {
                        if (favoriteApps.size() >= maxIndex) {
                            break;
                        }

                        String packageName = entry.component.getPackageName();
                        if ("com.r.launcher.cool".equals(packageName)) {
                            continue;
                        }

                        LauncherHelper helper = LauncherHelper.getInstance(context);
                        List<AppItem> apps = helper.getShortcutsForPackage(packageName, UserHandleCompat.myUser());
                        for (i = 0; i < apps.size(); i += 1) {
                            if (entry.component.equals(apps.get(i).getComponent())) {
                                favoriteApps.add(apps.get(i));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (ActivityUtil.isNotEmpty(favoriteApps)) {
                    try {
                        for (i = 0; i < favoriteApps.size(); i++) {
                            AppItem item = favoriteApps.get(i);
                            String packageName = item.getComponent().getPackageName();
                            // String.contains is a substring test on the stored favorites string;
                            // packages not found there add their first shortcut to the sidebar
                            // list.
                            if (!Obj.favoritePkgs.contains(packageName)) {
                                List<AppItem> shortcuts = LauncherHelper.getInstance(Obj.context).getShortcutsForPackage(item.getComponent().getPackageName(), UserHandleCompat.myUser());
                                if (ActivityUtil.isNotEmpty(shortcuts)) {
                                    Obj.favoriteApps.add(shortcuts.get(0));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Always reports true; failures above are swallowed and leave the lists partly
                // filled.
                return Boolean.valueOf(true);
            } case 3: {
                FontListPreference Obj = (FontListPreference) this.target;

                if (Obj.entries != null && !Obj.entries.isEmpty()) {
                    // Reuses the existing list when present so the adapter keeps the same list
                    // instance; it is cleared first.
                    if (Obj.loadedEntries == null) {
                        Obj.loadedEntries = new ArrayList<TypefaceHolder>();
                    } else {
                        Obj.loadedEntries.clear();
                    }

                    ArrayList<TypefaceHolder> tempLoadedEntries = new ArrayList<TypefaceHolder>();
                    for (int i = 0; i < Obj.entries.size(); i += 1) {
                        Typeface createdTf = ThemeFontLoader.loadTypeface(Obj.getContext(), ((FontEntry) Obj.entries.get(i)).fontName, ((FontEntry) Obj.entries.get(i)).fontStyle, ((FontEntry) Obj.entries.get(i)).appName, ((FontEntry) Obj.entries.get(i)).packageName, ((FontEntry) Obj.entries.get(i)).path, Obj.getContext().getPackageManager());
                        // Entries whose typeface fails to load are skipped, so loadedEntries can
                        // be shorter than entries and indices need not line up.
                        if (createdTf != null) {
                            int newStyle = ThemeFontLoader.styleFromName(((FontEntry) Obj.entries.get(i)).fontStyle);
                            TypefaceHolder obj = new TypefaceHolder();
                            obj.typeface = createdTf;
                            obj.style = newStyle;
                            tempLoadedEntries.add(obj);
                        }
                    }

                    // Results go in with one addAll after the whole loop rather than per font.
                    Obj.loadedEntries.addAll(tempLoadedEntries);
                }
                // Null when entries is empty and no earlier load created the list.
                return Obj.loadedEntries;
            } case 4: {
                Launcher Obj = (Launcher) this.target;

                LocaleConfiguration layoutSpec = new LocaleConfiguration();
                // -1 marks mcc and mnc as unknown until read from the file.
                layoutSpec.mcc = -1;
                layoutSpec.mnc = -1;

                DataInputStream in = null;
                try {
                    in = new DataInputStream(Obj.openFileInput("launcher.preferences"));
                    // Read order must match the writer: UTF locale, then mcc, then mnc. A missing
                    // file or short read keeps defaults for fields not yet read; e.g. EOF before
                    // mcc leaves mcc and mnc at -1.
                    layoutSpec.locale = in.readUTF();
                    layoutSpec.mcc = in.readInt();
                    layoutSpec.mnc = in.readInt();
                } catch (FileNotFoundException e) {
                } catch (IOException e2) {
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                return layoutSpec;
            } default: {
                SVG obj = null;

                try {
                    // A parse error is logged and null is returned; the stream is closed either
                    // way.
                    obj = SVG.getFromInputStream(((InputStream[])args)[0]);
                } catch (SVGParseException ex) {
                    Log.e("SVGImageView", "Parse error loading URI: " + ex.getMessage());
                } finally {
                    try {
                        ((InputStream[])args)[0].close();
                    } catch (IOException e) {
                    }
                }

                return obj;
            }
        }
    }

    @Override
    public final void onPostExecute(Object arg)
    {
        switch(this.mode){
            case 0: {
                super.onPostExecute((Integer) arg);
                AppsDrawerGroupSelectAppsActivity Obj = (AppsDrawerGroupSelectAppsActivity) this.target;
                // Skips the update when the views are not ready; drawerApps stays filled for later
                // use.
                if (Obj.adapter == null || Obj.listView == null) {
                    return;
                }

                ArrayList<AppInfo> drawerList = Obj.drawerApps;
                MultiViewAdapter2 multiViewAdapter2 = Obj.adapter;
                // Copies drawerApps into the adapter's own list instead of sharing the reference,
                // then redraws.
                if (multiViewAdapter2.data == null) {
                    multiViewAdapter2.data = new ArrayList();
                } else {
                    ((ArrayList) multiViewAdapter2.data).clear();
                }

                ((ArrayList) multiViewAdapter2.data).addAll(drawerList);
                Obj.adapter.notifyDataSetChanged();

                break;
            } case 1: {
                super.onPostExecute((Void) arg);
                EmojiMainActivity Obj = (EmojiMainActivity) this.target;

                // Builds six pages in a fixed order; the six tab indices below assume that order
                // and count.
                Obj.allEmojis = new ArrayList();

                ArrayList emojis = Obj.catEmojis;
                Fragment fragment = new ItemListFragment();
                Bundle args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                emojis = Obj.cat2Emojis;
                fragment = new EmojiGridFragment3();
                args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                emojis = Obj.cat3Emojis;
                fragment = new EmojiGridFragment2();
                args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                emojis = Obj.duckEmojis;
                fragment = new EmojiGridFragment4();
                args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                emojis = Obj.pigEmojis;
                fragment = new EmojiGridFragment();
                args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                emojis = Obj.robotEmojis;
                fragment = new EmojiGridFragment();
                args = new Bundle();
                args.putSerializable("data", emojis);
                fragment.setArguments(args);
                Obj.allEmojis.add(fragment);

                // Offscreen limit equals the page count, so every page stays loaded once created.
                Obj.viewPager.setOffscreenPageLimit(Obj.allEmojis.size());
                Obj.viewPager.setAdapter(new TabPagerAdapter(Obj, Obj.getSupportFragmentManager()));
                Obj.tabLayout.setupWithViewPager(Obj.viewPager);

                Obj.tabLayout.getTabAt(0).setCustomView(Obj.createTabView(0));
                Obj.tabLayout.getTabAt(1).setCustomView(Obj.createTabView(1));
                Obj.tabLayout.getTabAt(2).setCustomView(Obj.createTabView(2));
                Obj.tabLayout.getTabAt(3).setCustomView(Obj.createTabView(3));
                Obj.tabLayout.getTabAt(4).setCustomView(Obj.createTabView(4));
                Obj.tabLayout.getTabAt(5).setCustomView(Obj.createTabView(5));

                break;
            } case 2: {
                Boolean result = (Boolean) arg;
                FavoriteAppContainerView Obj = (FavoriteAppContainerView) this.target;

                super.onPostExecute(result);

                // Applied only when the load succeeded, favorites exist and the view is attached;
                // e.g. 5 favorites passes true for the taller layout, 4 passes false.
                if (result.booleanValue() && Obj.favoriteApps != null) {
                    if (Obj.appView != null) {
                        FavoriteAppContainerView.updateLayoutHeight(Obj, Obj.favoriteApps.size() > 4);
                        Obj.appView.apps = Obj.favoriteApps;
                        Obj.appView.broadcastExtra = Obj.favoritePkgs;
                        Obj.appView.refreshIcons();
                    }
                }

                break;
            } case 3: {
                List<TypefaceHolder> entries = (List<TypefaceHolder>) arg;
                FontListPreference Obj = (FontListPreference) this.target;

                // The background branch filled loadedEntries in place, so notifying the adapter is
                // enough to show the fonts.
                if (Obj.adapter != null) {
                    Obj.adapter.notifyDataSetChanged();
                }

                super.onPostExecute(entries);

                break;
            } case 4: {
                // The loaded configuration is stored statically before checkLocaleChanged runs.
                Launcher.localeConfig = (LocaleConfiguration) arg;
                Launcher Obj = (Launcher) this.target;

                Obj.checkLocaleChanged();

                break;
            } default: {
                SVGImageView Obj = (SVGImageView) this.target;

                // Null here when parsing failed; then nothing is drawn.
                if (arg != null) {
                    Obj.setSVG((SVG) arg);
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Both branches only call the superclass.
        switch(this.mode){
            case 2: {
                super.onPreExecute();
                break;
            } default: {
                super.onPreExecute();
            }
        }
    }
}
