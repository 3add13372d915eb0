package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.FreeStyleAdapter;
import unnamed.MultiTypeHolder;

/**
 * Grid of free-style shapes. Started for a result (from the settings screen, request 4003) it is a
 * plain picker: a tap returns the style as "extra_select_position" (FreeStyleItemClickListener).
 * Started with start/startForWidget it opens FreeStyleSettingActivity for the tapped style with the
 * widget id as request code; when the settings are saved (RESULT_OK) it announces the widget with
 * ACTION_FREE_STYLE_WIDGET_CREATE, which places (ReceiverDispatcher) or reloads (FreeStyleView) it.
 */
public class FreeStyleSelectStyleActivity extends Activity {
    /** The style last handed to this screen. */
    public static int selectedStyle;

    /**
     * Shape previews and the style index each stands for, as MiscUtils.createFreestyleShape numbers
     * them (29 is shape q, 35 to 60 are shapes a to z).
     */
    static final int[] SHAPE_IMAGES = {
            R.drawable.freestyle_shape_q_1, R.drawable.freestyle_shape_a_1, R.drawable.freestyle_shape_b_1,
            R.drawable.freestyle_shape_c_1, R.drawable.freestyle_shape_d_1, R.drawable.freestyle_shape_e_1,
            R.drawable.freestyle_shape_f_1, R.drawable.freestyle_shape_g_1, R.drawable.freestyle_shape_h_1,
            R.drawable.freestyle_shape_i_1, R.drawable.freestyle_shape_j_1, R.drawable.freestyle_shape_k_1,
            R.drawable.freestyle_shape_l_1, R.drawable.freestyle_shape_m_1, R.drawable.freestyle_shape_n_1,
            R.drawable.freestyle_shape_o_1, R.drawable.freestyle_shape_p_1, R.drawable.freestyle_shape_q2_1,
            R.drawable.freestyle_shape_r_1, R.drawable.freestyle_shape_s_1, R.drawable.freestyle_shape_t_1,
            R.drawable.freestyle_shape_u_1, R.drawable.freestyle_shape_v_1, R.drawable.freestyle_shape_w_1,
            R.drawable.freestyle_shape_x_1, R.drawable.freestyle_shape_y_1, R.drawable.freestyle_shape_z_1};

    public int appWidgetId;
    public boolean isDropWidget;

    /** Picks a style for widget appWidgetId that was just dropped on the workspace. */
    public static void start(Context context, int appWidgetId, int iconSize) {
        launch(context, appWidgetId, selectedStyle, iconSize, true);
    }

    /** Picks a style for a new widget appWidgetId, starting from style. */
    public static void startForWidget(Context context, int appWidgetId, int style) {
        launch(context, appWidgetId, style, -1, false);
    }

    static void launch(Context context, int appWidgetId, int style, int iconSize, boolean isDropWidget) {
        selectedStyle = style;
        Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("extra_is_drop_widget", isDropWidget);
        intent.putExtra("extra_desktop_icon_size", iconSize);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_style_select_style);
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", -1);
        isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);

        ArrayList<Integer> labels = new ArrayList<>();
        labels.add(29);
        for (int style = 35; style <= 60; style++) {
            labels.add(style);
        }
        FreeStyleAdapter adapter = new FreeStyleAdapter(SHAPE_IMAGES, 0, labels);
        adapter.selectedIndex = appWidgetId;
        int iconSize = intent.getIntExtra("extra_desktop_icon_size", -1);
        if (iconSize > 0) {
            adapter.itemSize = iconSize;
        }
        // Started for a result: the tap only returns the style.
        if (getCallingActivity() != null) {
            // FreeStyleItemClickListener reads only the holder's target.
            adapter.listener = new MultiTypeHolder(this, 0);
        }
        RecyclerView list = findViewById(R.id.style_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK: the settings were saved for this widget.
        if (requestCode == appWidgetId && resultCode == -1) {
            Intent created = new Intent("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
            created.setPackage(getPackageName());
            created.putExtra("appWidgetId", appWidgetId);
            created.putExtra("extra_is_drop_widget", isDropWidget);
            sendBroadcast(created);
            finish();
        }
    }
}
