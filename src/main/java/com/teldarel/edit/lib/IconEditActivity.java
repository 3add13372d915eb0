package com.teldarel.edit.lib;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.CatalogAdapter;
import unnamed.ClickDispatcher3;
import unnamed.IconEditThemeHolder;
import unnamed.IconShape;
import unnamed.IndexedItem2;
import unnamed.LauncherHelper2;

/**
 * Edits one desktop icon's shape. Opened by IconEditTask (request 116) with extras "componentName",
 * "origin", "id" and "full_all_space"; the icon to edit comes in {@link #sharedIcon}. The done
 * button (ClickDispatcher3 action 14) hands the preview back through {@link #iconBitmap} and the
 * "icon_edit_response_action" broadcast.
 */
public class IconEditActivity extends AppCompatActivity {
    /** Fill colours of the shape cells: three for the first twelve, three after. */
    public static final long[] shapeColors = {0xFF4A90E2L, 0xFF50C878L, 0xFFF5A623L, 0xFF9B59B6L, 0xFFE74C3CL, 0xFF1ABC9CL};
    public static LauncherHelper2 helper;
    public static Bitmap sharedIcon;
    public static Bitmap iconBitmap;
    /** Kotlin callers name the class's static side "Companion". */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The views the screen's helpers reach. */
    public static final class Binding {
        public final ImageView previewImage;
        public final RecyclerView iconList;
        public final View loadingView;

        Binding(ImageView previewImage, RecyclerView iconList, View loadingView) {
            this.previewImage = previewImage;
            this.iconList = iconList;
            this.loadingView = loadingView;
        }
    }

    public Binding binding;
    public int iconId;
    public ComponentName iconComponent;
    /** Cell size of the icon: 1 (1x1) unless "full_all_space" asks for the whole space, 8 (guess). */
    public final MutableLiveData<Integer> iconSize = new MutableLiveData<>();
    public final ArrayList<Object> shapes = new ArrayList<>();
    public Object selectedShape;
    public final ArrayList<Object> icons = new ArrayList<>();
    public final ArrayList<Object> newIcons = new ArrayList<>();
    public final ArrayList<Object> allThemes = new ArrayList<>();
    public final ArrayList<IconEditThemeHolder> loadedThemes = new ArrayList<>();
    public RecyclerView.Adapter iconAdapter;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_edit);
        binding = new Binding(findViewById(R.id.icon_edit_preview), findViewById(R.id.icon_edit_list), findViewById(R.id.icon_edit_loading));
        iconId = getIntent().getIntExtra("id", 0);
        iconComponent = getIntent().getParcelableExtra("componentName");
        iconSize.setValue(getIntent().getBooleanExtra("full_all_space", false) ? 8 : 1);
        Bitmap icon = sharedIcon != null ? sharedIcon : (Bitmap) getIntent().getParcelableExtra("origin");
        binding.previewImage.setImageBitmap(icon);

        // Index 1 is a 1x1 shape (CatalogAdapter labels 2, 4 and 8 as 1x2, 2x1 and 2x2).
        IconShape[] offered = {IconShape.SQUARE, IconShape.CIRCLE, IconShape.SQUIRCLE, IconShape.ROUND_SQUARE,
                IconShape.TEARDROP, IconShape.HEXAGON, IconShape.OCTAGON, IconShape.STAR, IconShape.HEART,
                IconShape.FOUR_LEAF, IconShape.CLOUD, IconShape.STAMP};
        for (IconShape shape : offered) {
            shapes.add(new IndexedItem2(1, shape));
        }
        selectedShape = shapes.get(0);
        iconAdapter = new CatalogAdapter(this, this);
        binding.iconList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.iconList.setAdapter(iconAdapter);
        findViewById(R.id.icon_edit_done).setOnClickListener(new ClickDispatcher3(this, 14));
        finishLoading(this);
    }

    /** Side of a shape cell in px: 48dp (guess). */
    public int shapeIconSize() {
        return (int) (getResources().getDisplayMetrics().density * 48);
    }

    public static void finishLoading(IconEditActivity activity) {
        activity.binding.loadingView.setVisibility(View.GONE);
    }
}
