/*
 * Screen for choosing apps, opened through launch, which packs the preselected apps, a
 * ';'-separated package filter, the title, request code and selection limit into extras and starts
 * it for a result. onCreate snapshots the shared shortcut list, sorts it, removes apps matching
 * the filter and moves preselected apps to the front. It then stores the first list position of
 * each section in sectionPositions: "1" for the preselected block, then one per initial letter or
 * "#". It spells the same keys on the RulerView, whose callback scrolls the list to the picked
 * section. Done and cancel go to ChoseAppsClickListener.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.view.RulerView;
import unnamed.ComponentKey;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import unnamed.ChoseAppsClickListener;
import unnamed.ChoseAppsScrollListener;
import unnamed.UserHandleCompat;
import androidx.activity.EdgeToEdge;
import unnamed.LocaleStore;
import unnamed.MultiTypeAdapter;
import unnamed.OnRulerChangeListener;
import unnamed.ShortcutInfo3;
import unnamed.SortingComparator;
import unnamed.UiUtils;

public class ChoseAppsActivity extends BaseCompatActivity implements OnRulerChangeListener {
  public String activityTitle;

  public View buttonLayout;
  public RecyclerView recyclerView;
  public RulerView rulerView;

  /**
   * Maps each section key to the adapter position of its first app; rebuilt in onCreate.
   */
  public final HashMap sectionPositions = new HashMap();

  /**
   * Private sorted copy of the shared shortcuts, cleared and nulled in onDestroy.
   */
  public ArrayList appList;
  public ArrayList selectedApps;

  /**
   * Stays unlimited unless the launching intent carries extra_max_select.
   */
  public int maxSelect = Integer.MAX_VALUE;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lib_applist_activity);
    findViewById(R.id.top_app_list_view);
    UiUtils.applySystemUiFlags(getWindow().getDecorView(), true);

    Intent intent = getIntent();
    if (intent != null) {
      selectedApps = intent.getParcelableArrayListExtra("extra_selected_apps");
      activityTitle = intent.getStringExtra("extra_activity_title");
      maxSelect = intent.getIntExtra("extra_max_select", maxSelect);
    }

    recyclerView = this.findViewById(R.id.rv);
    buttonLayout = this.findViewById(R.id.button_layout);
    rulerView = this.findViewById(R.id.ruler_view);
    rulerView.setOnRulerChangeListener(this);
    if (activityTitle != null) {
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(activityTitle);
      }
    }

    buttonLayout.setVisibility(View.VISIBLE);
    this.findViewById(R.id.done).setOnClickListener(new ChoseAppsClickListener(this, 0));

    this.findViewById(R.id.cancel).setOnClickListener(new ChoseAppsClickListener(this, 1));

    final ArrayList list = new ArrayList();
    HashMap map = this.sectionPositions;
    // Cloning under the shared list's lock gives a consistent snapshot. ArrayList.clone copies
    // only the list, so sorting and removals here leave the shared list untouched, while the items
    // themselves are shared.
    if (appList == null) {
      ArrayList allShortcuts = ShortcutInfo3.sAllShortcuts;
      synchronized(allShortcuts) {
        appList = (ArrayList) allShortcuts.clone();
      }
    }

    Comparator comparator = new SortingComparator(11);
    Collections.sort(appList, comparator);

    String filterPkgs = getIntent().getStringExtra("extra_filter_pkgs");
    if (!TextUtils.isEmpty(filterPkgs)) {
      ArrayList filterList = new ArrayList();
      List<String> filters = Arrays.asList(filterPkgs.split(";"));
      for (ShortcutInfo3 shortcutInfo : (ArrayList<ShortcutInfo3>) appList) {
        ComponentName componentName = shortcutInfo.componentName;
        if (componentName == null) {
          continue;
        }
        // Exact match against each ';'-ended entry, a package or a flattened component: with
        // "com.a.app;com.b;", the package "com.a" is kept.
        if (filters.contains(componentName.getPackageName()) || filters.contains(componentName.flattenToString())) {
          Objects.toString(shortcutInfo.componentName);
          filterList.add(shortcutInfo);
        }
      }

      // Matches are collected first and removed after the loop, because removing from appList
      // while iterating it would throw ConcurrentModificationException.
      appList.removeAll(filterList);
    }

    // Apps without an intent are never treated as preselected.
    for (ShortcutInfo3 info3 : (ArrayList<ShortcutInfo3>) appList) {
      if (info3.intent != null) {
        ComponentKey compKey =
            new ComponentKey(info3.componentName, UserHandleCompat.of(info3.user));
        if (selectedApps.contains(compKey)) {
          list.add(info3);
        }
      }
    }

    appList.removeAll(list);
    // removeAll followed by addAll at index 0 moves the preselected apps to the top in their
    // sorted order. count marks where the lettered sections begin.
    appList.addAll(0, list);

    int count = list.size();

    ArrayList section = new ArrayList();
    map.clear();
    map.put("1", 0);

    String sectionLetter = null;

    // Only the first position of each key is stored. With 3 preselected apps followed by Alarm and
    // Browser, the map becomes {1=0, A=3, B=4} and the ruler text becomes 1AB.
    for (int pos = count; pos < appList.size(); pos++) {
      String title = LocaleStore.getInstance().translate(((ShortcutInfo3) appList.get(pos)).title);
      String sortKey = title.toUpperCase();
      // An empty title keys on itself and one starting with a Latin letter on its upper-cased first letter;
      // any other title shares "#". isEmpty runs first, so charAt never sees an empty string.
      if (TextUtils.isEmpty(sortKey) || (sortKey.charAt(0) >= 'A' && sortKey.charAt(0) <= 'Z') || (sortKey.charAt(0) >= 'a' && sortKey.charAt(0) <= 'z')) {
        sectionLetter = TextUtils.isEmpty(sortKey) ? sortKey : sortKey.substring(0, 1);
      } else {
        sectionLetter = "#";
      }
      if (!section.contains(sectionLetter)) {
        section.add(sectionLetter);
        map.put(sectionLetter, pos);
      }
    }

    StringBuilder sections = new StringBuilder();
    sections.append("1");
    for (int index = 0, size = section.size(); index < size; ++index) {
      sections.append(section.get(index));
    }

    // spread the section letters over the ruler's available height
    rulerView.text = sections.toString();
    // Paint alpha runs from 0 to 255, so 100 draws the letters partly transparent.
    rulerView.paint.setAlpha(100);
    // Both selection indices are reset to -1 for the new text.
    rulerView.selectedIndex = -1;
    rulerView.lastSelectedIndex = -1;
    rulerView.text = new String(new StringBuilder().append(rulerView.text));
    // Height left for the letters inside the ruler's vertical padding.
    rulerView.availableHeight = rulerView.getHeight() - rulerView.getPaddingTop() - rulerView.getPaddingBottom();
    // If the letters fit, the spare height is shared out as gaps. With 500 available and 5 letters
    // of 40, contentHeight is 200, spacing is (500 - 200) / 5 = 60, and contentHeight becomes 500.
    // Otherwise, or with no letters, the spacing is 0.
    if ((rulerView.contentHeight = rulerView.text.length() * rulerView.letterHeight) < rulerView.availableHeight
        && rulerView.text.length() > 0) {
      rulerView.letterSpacing = (rulerView.availableHeight - rulerView.contentHeight) / rulerView.text.length();
      rulerView.contentHeight = rulerView.availableHeight;
    } else {
      rulerView.letterSpacing = 0.0F;
    }
    rulerView.invalidate();
    recyclerView.setAdapter(new MultiTypeAdapter(this, 5));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addOnScrollListener(new ChoseAppsScrollListener(this));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Only the private copy is cleared, never the shared shortcut list.
    appList.clear();
    appList = null;
  }

  /** A ruler letter scrolls the list to the first app of its section. */
  @Override
  public void onRulerChanged(String letter) {
    // A key with no recorded position does nothing. A found position is scrolled to offset 0,
    // which puts that app at the top of the list.
    Object position = sectionPositions.get(letter);
    if (position != null) {
      ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset((Integer) position, 0);
    }
  }

  public static void launch(final Activity activity, final ArrayList selectedApps,
      final String filterPkgs, final String activityTitle, final int requestCode,
      final int maxSelect) {
    Intent intent = new Intent(activity, ChoseAppsActivity.class);
    // The request code travels both as an extra and as the startActivityForResult code.
    intent.putParcelableArrayListExtra("extra_selected_apps", selectedApps);
    intent.putExtra("extra_filter_pkgs", filterPkgs);
    intent.putExtra("extra_request_code", requestCode);
    intent.putExtra("extra_activity_title", activityTitle);
    intent.putExtra("extra_max_select", maxSelect);
    activity.startActivityForResult(intent, requestCode);
  }

  // --- Used by EditModePagedView's drawer scrubber ---
  /**
   * Whether a section key files under "#": a non-empty key that does not start with a Latin
   * letter, the same rule onCreate applies to the ruler sections.
   */
  public static boolean isNotLetter(String key) {
    // Null and empty keys both return false, since TextUtils.isEmpty covers both.
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    char first = key.charAt(0);
    return !((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z'));
  }
}
