/*
 * Builds each row in code as a centred black TextView with the preset's icon above its title.
 * Selection is tracked by name, not by position, so each rebind after notifyDataSetChanged
 * restyles every row: the selected one fully opaque, the others at 0.6 alpha.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The marquee presets of the RGB light screen (IndexedRange items): icon over title; the one
 * named selectedName shows as selected. A tap selects that preset and tells the listener.
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {
    public ArrayList items;
    public String selectedName;
    public Listener listener;

    public interface Listener {
        void onPresetSelected(IndexedRange preset);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF000000);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // items is a raw list, so any element that is not an IndexedRange throws
        // ClassCastException here.
        IndexedRange preset = (IndexedRange) items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(preset.title);
        text.setCompoundDrawablesWithIntrinsicBounds(0, preset.iconRes, 0, 0);
        boolean selected = preset.name.equals(selectedName);
        text.setSelected(selected);
        text.setAlpha(selected ? 1f : 0.6f);
        // Set again on each bind to capture this row's preset; a tap records its name, rebinds all
        // rows so the old selection dims, then tells the listener, if one is set.
        text.setOnClickListener(v -> {
            selectedName = preset.name;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onPresetSelected(preset);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null items show as an empty list.
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
