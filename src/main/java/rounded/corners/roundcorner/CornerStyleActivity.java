/*
 * Reads the stored style once in onCreate, shows it on the preview image and gives it to the grid
 * adapter as the first selection. Each grid cell draws the same round-corner drawable at an image
 * level equal to its position. A tap moves the selection, redraws the old and new cells and
 * updates the shared preview at once, before anything is stored.
 */
package rounded.corners.roundcorner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import unnamed.ClickDispatcher;

/**
 * Picks the corner style. The list marks the stored "pref_style_selected"; the done button
 * (ClickDispatcher action 16) stores the chosen style, shows it on the preview and finishes.
 */
public class CornerStyleActivity extends AppCompatActivity {
    /** Number of corner styles offered (guess: one per level of the preview's image). */
    static final int STYLE_COUNT = 4;

    public StyleAdapter styleAdapter;
    public CornerPreview cornerPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corner_style);
        cornerPreview = new CornerPreview((ImageView) findViewById(R.id.corner_style_preview));
        // Falls back to 0, the first cell, when nothing was stored yet. The same value seeds both
        // the preview and the adapter, so the two start out in agreement.
        int stored = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_style_selected", 0);
        cornerPreview.setStyle(stored);
        styleAdapter = new StyleAdapter(stored);
        RecyclerView list = findViewById(R.id.corner_style_list);
        // The span equals the item count, so all styles sit in a single row.
        list.setLayoutManager(new GridLayoutManager(this, STYLE_COUNT));
        list.setAdapter(styleAdapter);
        findViewById(R.id.corner_style_done).setOnClickListener(new ClickDispatcher(this, 16));
    }

    /** Shows a style as the level of the preview image. */
    public static final class CornerPreview {
        final ImageView view;

        CornerPreview(ImageView view) {
            this.view = view;
        }

        public void setStyle(int style) {
            // The drawable's level picks its look. Style 2, for example, draws level 2, the same
            // level as grid cell 2.
            view.setImageLevel(style);
        }
    }

    /** One cell a style; a tap selects it. */
    public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter holds the selection rather than the preview, so a recycled cell gets its
         * highlight back when it is rebound.
         */
        public int selectedStyle;

        StyleAdapter(int selectedStyle) {
            this.selectedStyle = selectedStyle;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView cell = new ImageView(parent.getContext());
            // Each cell fills its column's width and is as tall as the system app icon size. The
            // image starts as round_corner_28 and gets its level at bind time.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size)));
            cell.setImageResource(R.drawable.round_corner_28);
            return new RecyclerView.ViewHolder(cell) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView cell = (ImageView) holder.itemView;
            // The position serves as both the image level and the style index.
            cell.setImageLevel(position);
            cell.setSelected(position == selectedStyle);
            // Unselected cells are dimmed to half opacity on top of losing the selected state.
            cell.setAlpha(position == selectedStyle ? 1f : 0.5f);
            cell.setOnClickListener(v -> {
                int old = selectedStyle;
                // The adapter position is read at tap time rather than the position captured at
                // bind, which can be stale by then.
                selectedStyle = holder.getAdapterPosition();
                // Both the old and the new cell are rebound so that only one shows as selected.
                // Moving from 1 to 3, for example, redraws cells 1 and 3.
                notifyItemChanged(old);
                notifyItemChanged(selectedStyle);
                cornerPreview.setStyle(selectedStyle);
            });
        }

        @Override
        public int getItemCount() {
            return STYLE_COUNT;
        }
    }
}
