/*
 * Builds a folder-style widget view that shows app icons in a GridLayout. The constructor parses a
 * numeric layout type from the name, inflates one of twelve preview layouts through a themed
 * inflater, and wires either a 40-slot or a 16-slot icon grid. setIconCount and setIconCountSmall
 * then size the grid for their group and store the sizing in preferences. saveIcon stores an icon
 * and its component per slot and rebuilds the shared set of selected components, and setTheme
 * swaps the background and forward images for the group.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatViewInflater;

import com.r.launcher.cool.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class SuperFolderWidget2 extends FrameLayout {
    public final ImageView background;
    public final Context context;
    public final ImageView[] iconViews;
    public final GridLayout iconGrid;
    public final ImageView forwardButton;
    public final int layoutType;
    /**
     * Component strings indexed by slot, using the same index that saveIcon writes. Null entries
     * are left out of the selected-apps set.
     */
    public final ArrayList<String> appComponents = new ArrayList<>();

    /**
     * Number of grid cells currently shown; both sizing methods set it.
     */
    public int visibleIconCount;

    public SuperFolderWidget2(Context context, String layoutName) {
        super(context);
        this.context = context;

        // "SuperFolder7" becomes 7. Any other text left after removing "SuperFolder" makes
        // parseInt throw NumberFormatException.
        this.layoutType = Integer.parseInt(layoutName.replace("SuperFolder", ""));

        AppCompatViewInflater state = new AppCompatViewInflater();
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light);
        LayoutInflater inflater = (LayoutInflater) wrapper.getSystemService("layout_inflater");
        // The factory is installed before inflate so that it takes part in creating the inflated
        // views.
        inflater.setFactory2(new LayoutFactory(state, 7));

        int[] layoutIds = {
            R.layout.superfolder_widget_layout_1_preview, R.layout.superfolder_widget_layout_2_preview,
            R.layout.superfolder_widget_layout_3_preview, R.layout.superfolder_widget_layout_4_preview,
            R.layout.superfolder_widget_layout_5_preview, R.layout.superfolder_widget_layout_6_preview,
            R.layout.superfolder_widget_layout_7_preview, R.layout.superfolder_widget_layout_8_preview,
            R.layout.superfolder_widget_layout_9_preview, R.layout.superfolder_widget_layout_10_preview,
            R.layout.superfolder_widget_layout_11_preview, R.layout.superfolder_widget_layout_12_preview
        };

        // layoutType must be 1-12, because it indexes the array as layoutType - 1; a value of 0 or
        // 13 throws ArrayIndexOutOfBoundsException.
        inflater.inflate(layoutIds[this.layoutType - 1], this, true);

        switch (this.layoutType) {
            // Large group: 40 icon slots, forward listener code 12 and background listener mode 0.
            case 1: case 2: case 3: case 4: case 9: case 11: {
                this.background = (ImageView) findViewById(R.id.tv_bg);
                this.iconGrid = (GridLayout) findViewById(R.id.grid_icon);
                this.forwardButton = findViewById(R.id.tv_forward);

                forwardButton.setOnClickListener(new ForwardClickListener(12));
                background.setOnClickListener(new ClickVisibilityListener(this, 0));

                iconViews = new ImageView[40];
                for (int i = 0; i < iconViews.length; i++) {
                    // Each icon_N id is resolved by name, and the view found is used without a
                    // null check, so every id from icon_1 up must exist in this grid.
                    int resId = getResources().getIdentifier("icon_" + (i + 1), "id", context.getPackageName());
                    iconViews[i] = (ImageView) iconGrid.findViewById(resId);
                    iconViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                break;
            }
            // Small group: 16 icon slots, forward code 13 and background mode 1.
            case 5: case 6: case 7: case 8: case 10: case 12: {
                this.background = (ImageView) findViewById(R.id.tv_bg);
                this.iconGrid = (GridLayout) findViewById(R.id.grid_icon);
                this.forwardButton = findViewById(R.id.tv_forward);

                forwardButton.setOnClickListener(new ForwardClickListener(13));
                background.setOnClickListener(new ClickVisibilityListener(this, 1));

                iconViews = new ImageView[16];
                for (int i = 0; i < iconViews.length; i++) {
                    int resId = getResources().getIdentifier("icon_" + (i + 1), "id", context.getPackageName());
                    iconViews[i] = (ImageView) iconGrid.findViewById(resId);
                    iconViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                break;
            }
            default: {
                this.background = null;
                this.iconGrid = null;
                this.forwardButton = null;
                this.iconViews = null;
                break;
            }
        }

        // Initial sizing: types 1-4, 9 and 11 start as a 7 x 3 grid (21 icons), and the rest start
        // as 3 x 3 (9 icons).
        if (this.layoutType < 5 || this.layoutType == 9 || this.layoutType == 11) {
            setIconCount(7);
        } else {
            setIconCountSmall(3);
        }

        // The icon load is submitted with a holder built on this widget, after all of the views
        // exist.
        SearchHolder holder = new SearchHolder(this);
        IconInfo2.submitLoad(context, holder);
    }

    /**
     * index is 0-based, while preference keys are 1-based, so index 0 writes app_icon_1. The icon
     * is stored as a Base64 string of a full-quality PNG.
     */
    public final void saveIcon(int index, IconInfo2 app) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE).edit();

        Bitmap bitmap = app.icon;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        // Flag 0 is Base64.DEFAULT, which wraps the encoded text with newlines.
        String iconBase64 = Base64.encodeToString(outStream.toByteArray(), 0);
        editor.putString("app_icon_" + (index + 1), iconBase64);

        ComponentName component = app.component;
        if (component != null) {
            // appComponents.set needs index to be below the list's current size, otherwise it
            // throws IndexOutOfBoundsException. In that case the pending icon and component edits
            // are never applied.
            editor.putString(PrefKeyUtils.appendIndex(index + 1, "app_component_"), component.flattenToString());
            appComponents.set(index, component.flattenToString());
        }
        editor.apply();

        SharedPreferences.Editor appsEditor = context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit();
        // The selected set is rebuilt from every non-null slot on each call, so a component placed
        // in two slots appears once.
        HashSet<String> selectedApps = new HashSet<>();
        for (int j = 0; j < appComponents.size(); j++) {
            if (appComponents.get(j) != null) selectedApps.add(appComponents.get(j));
        }
        appsEditor.putStringSet("selected_apps_set", selectedApps);
        appsEditor.apply();
    }

    /**
     * Callers in this class pass a dimension resource id as margin, not a pixel size.
     */
    public final void saveLayoutParams(int columns, int rows, int totalIcons, int margin) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SuperFolderWidget_Params", Context.MODE_PRIVATE).edit();
        editor.putInt("column_count", columns);
        editor.putInt("row_count", rows);
        editor.putInt("icon_total", totalIcons);
        editor.putInt("margin_dp", margin);
        editor.apply();
    }

    public void setIconCount(int count) {
        if (iconGrid == null) return;

        int spec1 = GridLayout.UNDEFINED;
        int columns;
        int rows;
        int totalIcons;
        int marginResId;

        // Only the large layouts are sized here; for any other type the method changes nothing.
        if (layoutType == 1 || layoutType == 2 || layoutType == 3 || layoutType == 4 || layoutType == 9 || layoutType == 11) {
            // Counts 4-10 set the column count, and rows, total and margin follow the table; for
            // example, 9 gives 9 x 4 = 36 icons with dp_3 margins. Any other count falls back to 7
            // x 3.
            switch (count) {
                case 4:
                    columns = 4; rows = 1; totalIcons = 4; marginResId = R.dimen.dp_6; break;
                case 5:
                    columns = 5; rows = 2; totalIcons = 10; marginResId = R.dimen.dp_6; break;
                case 6:
                    columns = 6; rows = 2; totalIcons = 12; marginResId = R.dimen.dp_6; break;
                case 7:
                    columns = 7; rows = 3; totalIcons = 21; marginResId = R.dimen.dp_6; break;
                case 8:
                    columns = 8; rows = 3; totalIcons = 24; marginResId = R.dimen.dp_4; break;
                case 9:
                    columns = 9; rows = 4; totalIcons = 36; marginResId = R.dimen.dp_3; break;
                case 10:
                    columns = 10; rows = 4; totalIcons = 40; marginResId = R.dimen.dp_2; break;
                default:
                    columns = 7; rows = 3; totalIcons = 21; marginResId = R.dimen.dp_6; break;
            }
            saveLayoutParams(columns, rows, totalIcons, marginResId);
            visibleIconCount = totalIcons;

            for (int i = 0; i < iconViews.length; i++) {
                // Zero size with weight 1 in both specs makes the grid share its space equally
                // among cells. Slots past totalIcons are set to GONE, so they take no cell.
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = 0;
                layoutParams.height = 0;
                layoutParams.columnSpec = GridLayout.spec(spec1, 1.0f);
                layoutParams.rowSpec = GridLayout.spec(spec1, 1.0f);
                // getDimension returns pixels, which are truncated here to an int.
                int margin = (int) context.getResources().getDimension(marginResId);
                layoutParams.setMargins(margin, margin, margin, margin);

                iconViews[i].setLayoutParams(layoutParams);
                iconViews[i].setVisibility(i < totalIcons ? View.VISIBLE : View.GONE);
            }
            iconGrid.setRowCount(rows);
            iconGrid.setColumnCount(columns);

            // Resizing hides the forward button and setTheme shows it again, so calling this after
            // setTheme leaves the button hidden.
            if (forwardButton != null) forwardButton.setVisibility(View.GONE);
        }
    }

    public void setIconCountSmall(int count) {
        if (iconGrid == null) return;

        int spec1 = GridLayout.UNDEFINED;
        int columns;
        int rows;
        int totalIcons;
        int marginResId;

        // Small layouts only: counts 2, 3 and 4 give square grids of 4, 9 and 16 icons, and 4 x 4
        // fills all 16 slots. Any other count falls back to 3 x 3.
        if (layoutType == 5 || layoutType == 6 || layoutType == 7 || layoutType == 8 || layoutType == 10 || layoutType == 12) {
            switch (count) {
                case 2:
                    columns = 2; rows = 2; totalIcons = 4; marginResId = R.dimen.dp_6; break;
                case 3:
                    columns = 3; rows = 3; totalIcons = 9; marginResId = R.dimen.dp_4; break;
                case 4:
                    columns = 4; rows = 4; totalIcons = 16; marginResId = R.dimen.dp_2; break;
                default:
                    columns = 3; rows = 3; totalIcons = 9; marginResId = R.dimen.dp_4; break;
            }
            saveLayoutParams(columns, rows, totalIcons, marginResId);
            visibleIconCount = totalIcons;

            for (int i = 0; i < iconViews.length; i++) {
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = 0;
                layoutParams.height = 0;
                layoutParams.columnSpec = GridLayout.spec(spec1, 1.0f);
                layoutParams.rowSpec = GridLayout.spec(spec1, 1.0f);
                int margin = (int) context.getResources().getDimension(marginResId);
                layoutParams.setMargins(margin, margin, margin, margin);

                iconViews[i].setLayoutParams(layoutParams);
                iconViews[i].setVisibility(i < totalIcons ? View.VISIBLE : View.GONE);
            }
            iconGrid.setRowCount(rows);
            iconGrid.setColumnCount(columns);

            if (forwardButton != null) forwardButton.setVisibility(View.GONE);
        }
    }

    public void setIcons(ArrayList<ComponentName> componentNames) {
        // A null or empty list leaves the current icons as they are.
        if (componentNames == null || componentNames.isEmpty()) return;

        IconLoadTask2 loadTask = new IconLoadTask2(14, this, componentNames);
        // When IconInfo2.pendingIcons passes isNotEmpty, the task runs now on this thread.
        // Otherwise it is wrapped and submitted through submitLoad.
        if (ActivityUtil.isNotEmpty(IconInfo2.pendingIcons)) {
            loadTask.run();
        } else {
            ObserverHandle observer = new ObserverHandle(loadTask, 2);
            IconInfo2.submitLoad(context, observer);
        }
    }

    public void setTheme(int themeIndex) {
        // themeIndex 0-5 picks a background and its matching forward image within the layout's
        // group; for example, a small layout with index 2 gets bg_superfolder_7. Other indices
        // change nothing. The views are used without null checks, so this needs one of the twelve
        // layout types.
        switch (layoutType) {
            case 1: case 2: case 3: case 4: case 9: case 11: {
                switch (themeIndex) {
                    case 0:
                        background.setImageResource(R.drawable.bg_superfolder_1);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_1_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        background.setImageResource(R.drawable.bg_superfolder_2);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_2_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        background.setImageResource(R.drawable.bg_superfolder_3);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_3_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        background.setImageResource(R.drawable.bg_superfolder_4);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_4_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        background.setImageResource(R.drawable.bg_superfolder_9);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_9_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        background.setImageResource(R.drawable.bg_superfolder_11);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_11_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            }
            case 5: case 6: case 7: case 8: case 10: case 12: {
                switch (themeIndex) {
                    case 0:
                        background.setImageResource(R.drawable.bg_superfolder_5);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_5_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        background.setImageResource(R.drawable.bg_superfolder_6);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_6_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        background.setImageResource(R.drawable.bg_superfolder_7);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_7_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        background.setImageResource(R.drawable.bg_superfolder_8);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_8_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        background.setImageResource(R.drawable.bg_superfolder_10);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_10_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        background.setImageResource(R.drawable.bg_superfolder_12);
                        forwardButton.setImageResource(R.drawable.bg_superfolder_12_1);
                        forwardButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            }
        }
    }
}
