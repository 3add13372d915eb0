package com.midelor.freestyle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.r.launcher.cool.R;

import unnamed.AppListAdapter;
import unnamed.BaseGridAdapter;
import unnamed.DeviceUtils;
import unnamed.FreeStyleClickListener;
import unnamed.FreeStyleView;
import unnamed.MiscUtils;
import unnamed.Point2F;
import unnamed.SeekBarKindHandler;
import unnamed.ShapeAppAdapter;

/**
 * Settings of one free-style widget (started by FreeStyleItemClickListener with appWidgetId,
 * widget_style and extra_desktop_icon_size): a preview of the style's slots, the icon and shape
 * size bars (80% to 120%, SeekBarKindHandler kind 4), the column and row bars, the app title
 * switch and the ok / cancel / style buttons (FreeStyleClickListener kinds 0 and 1). Ok stores the
 * settings under the widget id in "free_style_share_pre", where FreeStyleView reads them.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    /** Cells one step of the column and row bars adds. */
    public static int sizeStep = 1;

    public int appWidgetId;
    public int desktopIconSize;
    /** The style shown (widget_style), stored by ok as the widget's shape option. */
    public int shapeOption;
    public BaseGridAdapter adapter;
    public SeekBar iconSizeSeekBar;
    public SeekBar shapeSizeSeekBar;
    public TextView iconSizeText;
    public TextView viewSizeText;
    public float iconScale = 1.0f;
    public float viewScale = 1.0f;
    public boolean enableAppTitle;
    public int columnCount;
    public int rowCount;
    public FrameLayout preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_style_setting);
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("appWidgetId", -1);
        desktopIconSize = intent.getIntExtra("extra_desktop_icon_size", -1);
        SharedPreferences prefs = getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS);
        shapeOption = intent.getIntExtra("widget_style", prefs.getInt(appWidgetId + "free_style_style", 0));
        adapter = (BaseGridAdapter) MiscUtils.INSTANCE.createFreestyleShape(shapeOption, this);
        if (adapter == null) {
            finish();
            return;
        }
        // A shape picked from the store brings its slot positions, which ok stores as the shape items.
        FreeStyleItemBean bean = intent.getParcelableExtra("freestyle_bean");
        if (bean != null && adapter instanceof ShapeAppAdapter) {
            ((ShapeAppAdapter) adapter).itemBean = bean;
        }
        preview = findViewById(R.id.free_style_preview);
        iconSizeText = findViewById(R.id.icon_size_text);
        viewSizeText = findViewById(R.id.view_size_text);
        iconSizeSeekBar = findViewById(R.id.icon_size);
        shapeSizeSeekBar = findViewById(R.id.view_size);
        SeekBarKindHandler seekBarHandler = new SeekBarKindHandler(this, 4);
        iconSizeSeekBar.setProgress(prefs.getInt(appWidgetId + "free_style_icon_size", 100) - 80);
        shapeSizeSeekBar.setProgress(prefs.getInt(appWidgetId + "free_style_shape_size", 100) - 80);
        iconScale = (iconSizeSeekBar.getProgress() + 80) / 100.0f;
        viewScale = (shapeSizeSeekBar.getProgress() + 80) / 100.0f;
        iconSizeText.setText((iconSizeSeekBar.getProgress() + 80) + "%");
        viewSizeText.setText((shapeSizeSeekBar.getProgress() + 80) + "%");
        iconSizeSeekBar.setOnSeekBarChangeListener(seekBarHandler);
        shapeSizeSeekBar.setOnSeekBarChangeListener(seekBarHandler);
        ((SeekBar) findViewById(R.id.column_size)).setOnSeekBarChangeListener(seekBarHandler);
        ((SeekBar) findViewById(R.id.row_size)).setOnSeekBarChangeListener(seekBarHandler);
        enableAppTitle = prefs.getBoolean(appWidgetId + "free_style_enable_app_title", false);
        CompoundButton titleSwitch = findViewById(R.id.enable_app_title);
        titleSwitch.setChecked(enableAppTitle);
        titleSwitch.setOnCheckedChangeListener((button, checked) -> {
            enableAppTitle = checked;
            ((AppListAdapter) adapter).setLoading(checked);
            updatePreview();
        });
        ((AppListAdapter) adapter).setLoading(enableAppTitle);
        ((AppListAdapter) adapter).setItems(DeviceUtils.loadFreeStyleApps(this, appWidgetId));
        FreeStyleClickListener buttons = new FreeStyleClickListener(this, 0);
        findViewById(R.id.ok).setOnClickListener(buttons);
        findViewById(R.id.cancel).setOnClickListener(buttons);
        findViewById(R.id.change_style).setOnClickListener(new FreeStyleClickListener(this, 1));
        adapter.scale = iconScale;
        updateViewSize();
        preview.post(this::updatePreview);
    }

    /**
     * The style list (FreeStyleClickListener kind 1, request 4003) answers the picked style; it shows and ok stores it.
     * The app picker (request 4001) answers the apps for the slots; they show and ok stores them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK.
        if (requestCode == 4003 && resultCode == -1 && data != null) {
            shapeOption = data.getIntExtra("extra_select_position", shapeOption);
            java.util.ArrayList apps = adapter.appInfos;
            adapter = (BaseGridAdapter) MiscUtils.INSTANCE.createFreestyleShape(shapeOption, this);
            ((AppListAdapter) adapter).setLoading(enableAppTitle);
            ((AppListAdapter) adapter).setItems(apps);
            updateIconSize();
        } else if (requestCode == 4001 && resultCode == -1 && data != null) {
            // the apps picked for the slots (ClickDispatcher kind 6 on the preview); ok keeps them
            ((AppListAdapter) adapter).setItems(FreeStyleView.pickedApps(adapter, data));
            updatePreview();
        }
    }

    public void updateIconSize() {
        adapter.scale = iconScale;
        updatePreview();
    }

    public void updateViewSize() {
        preview.setScaleX(viewScale);
        preview.setScaleY(viewScale);
    }

    public void setColumnCount(int columns) {
        columnCount = columns;
        updatePreview();
    }

    public void setRowCount(int rows) {
        rowCount = rows;
        updatePreview();
    }

    /** Lays the style's slots out in the preview as the widget does, moved from the centre by each slot's offset. */
    public void updatePreview() {
        AppListAdapter shape = (AppListAdapter) adapter;
        adapter.width = preview.getWidth();
        preview.removeAllViews();
        for (int position = 0; position < shape.getItemCount(); position++) {
            View item = shape.getItem(position);
            if (item == null) {
                continue;
            }
            Point2F offset = shape.getHolder(position);
            if (shape instanceof ShapeAppAdapter) {
                // styles 29 and up give a slot's centre in fractions 0..1 of the shape's area
                offset = new Point2F((offset.x - 0.5f) * preview.getWidth(), (offset.y - 0.5f) * preview.getHeight());
            }
            preview.addView(item, new FrameLayout.LayoutParams(-2, -2, 17));
            item.setTranslationX(offset.x);
            item.setTranslationY(offset.y);
        }
    }
}
