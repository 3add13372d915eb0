package com.extra.iconshape.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.IconShape;
import unnamed.PrefsManager;
import unnamed.ShortcutInfo3;

/**
 * The icon shape screen of the main settings ("pref_enable_icon_shape"): up to four app icons
 * (previewIcons, handed over by MainSettingsClickHandler) shown in the chosen shape above a grid of
 * the shapes. A tap stores the shape as the launcher's "internal_icon_shape" and turns icon shapes
 * on. Extras: "extra_iconsize" the preview icon size in px, "extra_show_flower" whether the
 * flower shapes are offered ("extra_color_mode" is not used by this screen).
 */
public class IconShapeSettingActivity extends Activity {
    /** The apps whose icons the preview shows; set by the caller before it starts the screen. */
    public static List previewIcons = new ArrayList();

    private final ArrayList<ImageView> previewViews = new ArrayList<>();
    private int iconSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        iconSize = getIntent().getIntExtra("extra_iconsize", (int) (48 * density));
        boolean showFlower = getIntent().getBooleanExtra("extra_show_flower", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout preview = new LinearLayout(this);
        preview.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        preview.setPadding(pad, pad, pad, pad);
        for (Object info : previewIcons) {
            if (info instanceof ShortcutInfo3 && ((ShortcutInfo3) info).icon != null) {
                ImageView view = new ImageView(this);
                view.setTag(((ShortcutInfo3) info).icon);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
                lp.setMargins(pad / 2, 0, pad / 2, 0);
                preview.addView(view, lp);
                previewViews.add(view);
            }
        }
        root.addView(preview);

        // Each shape once, by name (two constants share "round_square"); flowers only when asked.
        LinkedHashMap<String, IconShape> shapes = new LinkedHashMap<>();
        for (Field field : IconShape.class.getFields()) {
            // Only the constants: the instance fields (name, shape) need an instance.
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(null);
                if (value instanceof IconShape && (showFlower || !((IconShape) value).name.startsWith("flower"))) {
                    shapes.putIfAbsent(((IconShape) value).name, (IconShape) value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        final ArrayList<IconShape> shapeList = new ArrayList<>(shapes.values());
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setVerticalSpacing(pad);
        grid.setPadding(pad, pad, pad, pad);
        final int tile = (int) (56 * density);
        grid.setAdapter(new android.widget.BaseAdapter() {
            public int getCount() {
                return shapeList.size();
            }

            public Object getItem(int position) {
                return shapeList.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(IconShapeSettingActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(tile, tile));
                ShapeDrawable drawable = new ShapeDrawable(new PathShape(shapeList.get(position).getPath(), 100, 100));
                drawable.getPaint().setColor(Color.GRAY);
                view.setImageDrawable(drawable);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            IconShape shape = shapeList.get(position);
            PrefsManager prefs = PrefsManager.getInstance(this);
            prefs.putString(PrefsManager.getPrefsName(this), "internal_icon_shape", shape.name);
            prefs.putBoolean(PrefsManager.getPrefsName(this), "use_icon_shape", true);
            showPreview(shape);
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String current = PrefsManager.getInstance(this).getIconShape(PrefsManager.getPrefsName(this));
        showPreview(shapes.containsKey(current) ? shapes.get(current) : IconShape.DEFAULT_SHAPE);
    }

    /** Draws every preview icon clipped to shape. */
    private void showPreview(IconShape shape) {
        Matrix scale = new Matrix();
        scale.setScale(iconSize / 100f, iconSize / 100f);
        Path clip = new Path();
        shape.getPath().transform(scale, clip);
        for (ImageView view : previewViews) {
            Bitmap icon = (Bitmap) view.getTag();
            Bitmap shaped = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shaped);
            canvas.clipPath(clip);
            canvas.drawBitmap(icon, null, new Rect(0, 0, iconSize, iconSize), null);
            view.setImageBitmap(shaped);
        }
    }
}
