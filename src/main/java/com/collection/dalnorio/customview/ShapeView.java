package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.MultiTypeAdapter;
import unnamed.TaskRunner;

/**
 * The floating window's shape picker: "none" first, then one tile a mask shape (MultiTypeAdapter
 * mode 15). A pick (OptionClickListener kind 8) is kept in the "ShapeView" preferences ("shape" is
 * the mask's drawable id, 0 for none) and broadcast as "ShapeValue" to FloatingWindowService. The
 * tiles are the masks cut out of a filled square (TaskRunner case 13), built once off the main thread.
 */
public class ShapeView extends SectionView {
    public static final int[] shapeResIds = {
            R.drawable.shape_mask_1, R.drawable.shape_mask_2, R.drawable.shape_mask_3, R.drawable.shape_mask_4,
            R.drawable.shape_mask_5, R.drawable.shape_mask_6, R.drawable.shape_mask_7, R.drawable.shape_mask_8};
    /** The value stored and broadcast for each shape: its mask. */
    public static final int[] shapeValues = shapeResIds;
    public static final ArrayList shapes = new ArrayList();
    /** The tiles, in shapeResIds order. */
    public static final ArrayList shapeBitmaps = new ArrayList();

    static {
        for (int id : shapeResIds) {
            shapes.add(id);
        }
    }

    public final Binding binding;
    public final SharedPreferences.Editor editor;
    /** Adapter position of the pick (0 is none). */
    public int selectedPosition;

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences preferences = context.getSharedPreferences("ShapeView", Context.MODE_PRIVATE);
        editor = preferences.edit();
        selectedPosition = preferences.getInt("selected_position", 0);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new MultiTypeAdapter(this, 15));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = new Binding(recyclerView);
        if (shapeBitmaps.isEmpty()) {
            new Thread(() -> new TaskRunner(this, 13).invoke()).start();
        }
    }

    /** The view's parts as the shape tasks reach them. */
    public static final class Binding {
        public final RecyclerView recyclerView;

        Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }
}
