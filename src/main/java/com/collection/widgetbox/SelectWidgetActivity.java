/*
 * Lists the widget configs a user can pick for one widget size, given by the widget_size and
 * widget_id extras. The size picks a table of allowed type names, the page title and the column
 * count. The list comes from WidgetTabFragment.pendingWidgets when that cache holds items, or else
 * from a network request. cacheWidgets turns fetched nodes into configs, refreshes the shared
 * cache and redraws on the UI thread, while showWidgets filters the configs and installs a
 * WidgetGridAdapter. Pressing back sends an app-local finish broadcast.
 */
package com.collection.widgetbox;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import unnamed.LauncherUtils3;
import unnamed.MultiTaskRunnable3;
import unnamed.ReceiverCompat;
import unnamed.ReceiverDispatcher;
import unnamed.SwitchClickListener;
import unnamed.WidgetEditConfig;
import unnamed.WidgetGridAdapter;
import unnamed.WidgetListCallback;
import unnamed.WidgetTabFragment;

public class SelectWidgetActivity extends BaseActivity {
    public TextView titleView;
    public ImageView backView;
    public RecyclerView recyclerView;
    public View loadingView;
    public String widgetSize;
    public int widgetId;
    public String[] allowedTypes;
    /**
     * Configs shown in the grid; each showWidgets call clears and refills it.
     */
    public final ArrayList<WidgetCfgBean> widgetList = new ArrayList<>();
    public static final int requestCode = 0;
    public ReceiverDispatcher widgetDeletedReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_widget);

        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        loadingView = findViewById(R.id.loading);

        widgetSize = this.getIntent().getStringExtra("widget_size");
        widgetId = this.getIntent().getIntExtra("widget_id", 0);

        backView.setOnClickListener(new SwitchClickListener(this, 14));

        GridLayoutManager layoutManager;
        String pageTitle = "";
        // Each known size maps to a type-name table and a title. A null size skips this and gets
        // one column with no table.
        if (widgetSize != null) {
            switch (widgetSize) {
                case "4x1": {
                    allowedTypes = WidgetEditConfig.timeNames;
                    pageTitle = "Lite Horizontal";
                } break;

                case "4x2": {
                    allowedTypes = WidgetEditConfig.extraNames;
                    pageTitle = "Large";
                } break;

                case "4x3": {
                    allowedTypes = WidgetEditConfig.clockAndPhotoNames;
                    pageTitle = "Extremely Large";
                } break;

                case "2x2": {
                    allowedTypes = WidgetEditConfig.batteryAndClockNames;
                    pageTitle = "Small";
                } break;

                case "3x3": {
                    allowedTypes = WidgetEditConfig.huaRongNames;
                    pageTitle = "Medium";
                } break;

                case "4x4": {
                    allowedTypes = WidgetEditConfig.shortcutNames;
                    pageTitle = "Extra Large";
                } break;

                case "4x6": {
                    allowedTypes = WidgetEditConfig.widgetSetNames;
                    pageTitle = "Super";
                } break;

                // No name table holds 1x2 styles: the list keeps the configs whose span is 1x2.
                case "1x2": {
                    allowedTypes = new String[0];
                    pageTitle = "Lite Vertical";
                } break;

                default:
                    break;
            }

            // An unknown size leaves allowedTypes null and ends here, before the receiver, the
            // adapter and the data load, so the screen stays on its loading view.
            if (allowedTypes == null) return;
            this.titleView.setText(pageTitle);

            // The title sets the columns: one for Large, Extremely Large and Lite Horizontal, two
            // for Super, Medium and Extra Large, and three for the rest, Small and Lite Vertical.
            if (TextUtils.equals(pageTitle, "Large") || TextUtils.equals(pageTitle, "Extremely Large")
                    || TextUtils.equals(pageTitle, "Lite Horizontal")) {//一行一个
                layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else if (TextUtils.equals(pageTitle, "Super") || TextUtils.equals(pageTitle, "Medium")
                    || TextUtils.equals(pageTitle, "Extra Large")) {
                layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }

        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        }

        // The receiver is not exported, so only broadcasts from this app reach the widget_deleted
        // receiver.
        final int i = RECEIVER_NOT_EXPORTED;

        widgetDeletedReceiver = new ReceiverDispatcher(this, 2);

        ReceiverCompat.registerReceiver(this, widgetDeletedReceiver,
                new IntentFilter("widget_deleted"), i);

        if(LauncherUtils3.isNotEmpty(WidgetTabFragment.pendingWidgets)){
            // A copy is shown, so later changes to the shared cache do not reach the list being
            // filtered.
            ArrayList copyList = new ArrayList<>(WidgetTabFragment.pendingWidgets);
            showWidgets(copyList);
        } else{
            WidgetListCallback listCallback = new WidgetListCallback(this);

            Type resultType = TypeToken.get(WidgetCfgBean.class).getType();

            // The base address comes from the launcher.config.server system property, with a
            // built-in default, and the reply is parsed as WidgetCfgBean items for
            // WidgetListCallback.
            Request.Companion.newRetrofitReqData(
				this,
				System.getProperty("launcher.config.server", "https://res.example") + "/widget-res/",
				"widget_cfg",
				"a",
				listCallback,
				resultType
			);
        }


    }

    @Override
    public final void onBackPressed() {
        // The finish broadcast is limited to this package, where MainActivity registers a receiver
        // for it; isFromDeskTop is false for a back press.
        Intent intent = new Intent("finish");
        intent.putExtra("isFromDeskTop", false);
        intent.setPackage(this.getPackageName());
        this.sendBroadcast(intent);
        this.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is not registered when onCreate returned early, so the exception from
        // unregisterReceiver is absorbed.
        try {
            unregisterReceiver(widgetDeletedReceiver);
        } catch (Exception ignored) {

        }
    }

    public final void showWidgets(ArrayList widgets) {
        loadingView.setVisibility(View.GONE);
        widgetList.clear();

        for (int position = 0; position < widgets.size(); ++position) {
            WidgetCfgBean cfgBean = (WidgetCfgBean) widgets.get(position);
            if (cfgBean == null || TextUtils.isEmpty(cfgBean.getType())) continue;
            String cfgType = cfgBean.getType();
            // A config is kept when its type is in allowedTypes or its span equals widgetSize. For
            // 2x2, a type listed in batteryAndClockNames passes, and so does an unlisted type
            // whose span is 2x2. For 1x2 the empty table leaves only the span test.
            if (!(allowedTypes != null && ArraysKt.contains(allowedTypes, cfgType)) &&
                    !TextUtils.equals(widgetSize, cfgBean.getSpan())) continue;
            widgetList.add(cfgBean);
        }
        WidgetGridAdapter adapter = new WidgetGridAdapter(widgetList, this, widgetId, widgetSize);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns fetched nodes into configs, copying each node's name and preview onto its resources
     * object. A config is kept when compat_version is at most 3, or otherwise when version is at
     * most 1. For example, compat 5 with version 1 is kept, and compat 5 with version 2 is
     * dropped.
     */
    public static void cacheWidgets(SelectWidgetActivity activity, ArrayList widgets) {
        ArrayList<WidgetCfgBean> validWidgets = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            NodeBean bean = (NodeBean) widgets.get(i);
            WidgetCfgBean config = (WidgetCfgBean) bean.getResources();
            config.setName(bean.getName());
            config.setPreview(bean.getPreview());
            if (config.getCompat_version() <= 3) {//版本差异化
                validWidgets.add(config);
            } else if (config.getVersion() <= 1) {//旧版本差异化
                validWidgets.add(config);
            }
        }
        // The cache is replaced and the screen redrawn when the count changes or the list is
        // empty; a non-empty list of the same size leaves both as they are.
        if(validWidgets.isEmpty() || validWidgets.size() != WidgetTabFragment.pendingWidgets.size()) {
            // The shared cache is refilled in place, so every holder of that same list sees the
            // new contents.
            WidgetTabFragment.pendingWidgets.clear();
            WidgetTabFragment.pendingWidgets.addAll(validWidgets);
            ArrayList showData = new ArrayList<>(WidgetTabFragment.pendingWidgets);
            // The redraw is posted with runOnUiThread, so this can be called from a worker thread,
            // and it gets its own copy of the cache.
            activity.runOnUiThread(new MultiTaskRunnable3(9, activity, showData));
        }
    }
}
