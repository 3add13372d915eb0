/*
 * Lets the user pick one app from the launcher's app list, starting from a selection passed in a
 * string extra. launch stores the extra's name in the static extraKey, and onCreate reads the
 * extra back under that name, so launch must run first. onCreate parses the saved entries into
 * keys in selectedItems and lists a sorted copy of the model's apps, without hidden ones.
 * ItemClick replaces the selection with the tapped app.
 */
package com.r.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppComparator2;
import unnamed.UserHandleCompat;
import unnamed.AppInfo;
import unnamed.LauncherAppState;
import unnamed.ListItemAdapter;
import unnamed.SaveClickListener;

public class ChoseNotificationAppActivity extends BaseCompatActivity {

    /**
     * Static, so it carries the extra's name from launch to onCreate; a later launch with another
     * key replaces it.
     */
    public static String extraKey;
    public LauncherModel launcherModel;
    public ListView appList;
    public LinearLayout buttonLayout;
    public ArrayList sortedApps;
    public ListItemAdapter adapter;
    public String savedApps;
    public String lastValue = null;
    public final ArrayList selectedItems = new ArrayList();
    public Drawable icon;

    // Builds the "package;class;" key of an app
    public static String componentKey(AppInfo info){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(info.componentName.getPackageName());
        stringBuffer.append(";"+info.componentName.getClassName()+";");
        // For package a and class a.M the result is "a;a.M;", the same form onCreate builds from
        // saved entries, so keys from both sources compare equal.
        return stringBuffer.toString();
    }

    public static void launch(Activity from, String componentString, String componentKey){
        Intent intent = new Intent(from, ChoseNotificationAppActivity.class);
         extraKey = componentKey;
        intent.putExtra(componentKey, componentString);
        try{
            from.startActivity(intent);
        } catch(Exception e){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
    }

    public void ItemClick(View view){
        // The tapped view's tag must be an AppInfo. At most one key is kept, and tapping the item
        // titled with the set_default string leaves the selection empty.
        AppInfo it = (AppInfo)view.getTag();
        ArrayList selectedItems = this.selectedItems;
        selectedItems.clear();
        if (!isDefaultItem(it.title))
            selectedItems.add(componentKey(it));
        ListItemAdapter listitemadapter = this.adapter;
        if (listitemadapter != null)
            listitemadapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist_activity);
        LauncherAppState app = LauncherAppState.getInstance(this);
        this.launcherModel = app.model;
        this.icon = new BitmapDrawable(getResources(), app.iconCache.getDefaultIcon(UserHandleCompat.myUser()));
        this.savedApps = getIntent().getStringExtra(extraKey);
        this.appList = findViewById(R.id.appList);
        this.buttonLayout = findViewById(R.id.button_layout);
        ArrayList selectedItems = this.selectedItems;
        selectedItems.clear();
        // A null or empty extra starts with nothing selected. Each saved entry is
        // "package;class;label;", and its package and class form the selected key.
        if (!(savedApps == null || savedApps.isEmpty())){
            String[] s = this.savedApps.split(";");
            int length = s.length;
            // Entries have three fields, so the loop steps by three, and the check on i + 1 skips
            // a trailing field with no class after it. For "a;a.M;A;b;b.N;B;" the keys are
            // "a;a.M;" and "b;b.N;".
            for(int i= 0; i + 1 < length; i+=3){
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(s[i]);
                stringBuffer.append(";"+s[i+1]+";");
                selectedItems.add(stringBuffer.toString());
            }
        }
        this.buttonLayout.setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.done)).setOnClickListener(new SaveClickListener(this, 0));
        ((Button) findViewById(R.id.cancel)).setOnClickListener(new SaveClickListener(this, 1));
        // Removing hidden apps and sorting act on this clone, not on the model's own list.
        this.sortedApps = (ArrayList)this.launcherModel.apps.clone();
        Launcher.removeHiddenComponents(this, this.sortedApps);
        Collections.sort(this.sortedApps, new AppComparator2(this, 7));
        this.adapter = new ListItemAdapter(this, 2);
        this.appList.setAdapter(this.adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.savedApps = null;
        this.sortedApps.clear();
        this.sortedApps = null;
        this.icon = null;
        this.lastValue = null;
    }

    public final boolean isDefaultItem(CharSequence cs){
        return cs.equals(this.getString(R.string.set_default));
    }
}
