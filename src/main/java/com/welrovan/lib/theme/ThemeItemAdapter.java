/*
 * Binds each theme of a caller's list to a theme_list_item row and reports row clicks through
 * OnThemeClick. The list is held by reference, so its owner edits it and calls
 * notifyDataSetChanged.
 */
package com.welrovan.lib.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.List;

/** Shows a list of themes (layout theme_list_item): preview, name and a mark on the applied one. */
final class ThemeItemAdapter extends RecyclerView.Adapter<ThemeItemAdapter.Holder> {
    interface OnThemeClick {
        void onThemeClick(ThemeDataBeans theme);
    }

    private final List<ThemeDataBeans> themes;
    private final OnThemeClick onClick;

    ThemeItemAdapter(List<ThemeDataBeans> themes, OnThemeClick onClick) {
        this.themes = themes;
        this.onClick = onClick;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView preview;
        final ImageView applied;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.theme_name);
            preview = view.findViewById(R.id.image_view);
            applied = view.findViewById(R.id.apply_icon);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeDataBeans theme = themes.get(position);
        holder.name.setText(theme.mThemeName);
        holder.applied.setVisibility(theme.mIsApply ? View.VISIBLE : View.GONE);
        // The web preview wins over a local file when a theme has both.
        if (theme.mImgUrl != null) {
            Glide.with(holder.preview).load(theme.mImgUrl).into(holder.preview);
        } else if (theme.mImgFilePath != null) {
            Glide.with(holder.preview).load(theme.mImgFilePath).into(holder.preview);
        }
        // Set on every bind because a holder is reused for other themes; the lambda captures this
        // row's theme, and a null callback clears any earlier listener.
        holder.itemView.setOnClickListener(onClick == null ? null : v -> onClick.onThemeClick(theme));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
