/*
 * RecyclerView adapter that shows FolderExpandBgBean entries as preview images inside a dialog.
 * Each bind sizes the row container from the folder icon's expand layout mode. It then loads one
 * of the bean's two preview images through Request.Companion.setPreview and attaches a click
 * listener that carries the context, folder icon, bean and dialog. getItemCount reports the size
 * of the list given to the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.r.launcher.FolderExpandLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.folder.FolderExpandBgBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class FolderPreviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final FolderIcon folderIcon;
    public final ArrayList items;
    public final Dialog dialog;

    public FolderPreviewAdapter(Context context, FolderIcon folderIcon, ArrayList arrayList, androidx.appcompat.app.AlertDialog alertDialog) {
        this.context = context;
        this.folderIcon = folderIcon;
        this.items = arrayList;
        this.dialog = alertDialog;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder5 item = (ItemViewHolder5) holder;
        ItemBinding binding = item.binding;
        FolderIcon folderIcon = this.folderIcon;

        FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
        // Only a present layout in mode 0 gets the square 120 by 120 dp cell. A null layout or any
        // other mode gets 120 by 60 dp. Sizes are dp times the system density, truncated, so at
        // density 2.75 the width is 330 px.
        if (expandLayout != null && expandLayout.expandMode == 0) {
            binding.container.setLayoutParams(new ViewGroup.LayoutParams(
                    (int) (120 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (120 * Resources.getSystem().getDisplayMetrics().density)
            ));
        } else {
            binding.container.setLayoutParams(new ViewGroup.LayoutParams(
                    (int) (120 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (60 * Resources.getSystem().getDisplayMetrics().density)
            ));
        }

        // Every list element is cast to FolderExpandBgBean, so any other type in the list makes
        // binding throw ClassCastException.
        Object bean = this.items.get(position);
        FolderExpandBgBean fBean = (FolderExpandBgBean) bean;
        // The mode is read again with the same test. Mode 0 loads getPreview2, and every other
        // case, including no layout, loads getPreview1. getPreviewUrl is passed either way.
        FolderExpandLayout currentLayout = folderIcon.getExpandLayout();
        if (currentLayout != null && currentLayout.expandMode == 0) {
            HashMap hashMap = Request.previewViews;
            ImageView previewView = binding.previewView;
            Request.Companion.setPreview(this.context, previewView, fBean.getPreview2(), fBean.getPreviewUrl(), 0, null);
        } else {
            HashMap hashMap2 = Request.previewViews;
            ImageView previewView = binding.previewView;
            Request.Companion.setPreview(this.context, previewView, fBean.getPreview1(), fBean.getPreviewUrl(), 0, null);
        }

        // A new listener is set on every bind, so a recycled row never keeps the bean of the
        // position it showed before.
        binding.previewView.setOnClickListener(new MultiActionClickListener2(this.context, folderIcon, fBean, this.dialog, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The binding is inflated with no parent view, and the container's size is set later in
        // onBindViewHolder.
        return new ItemViewHolder5(ItemBinding.inflate(LayoutInflater.from(this.context)));
    }
}
