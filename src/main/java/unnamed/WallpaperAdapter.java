/*
 * Grid adapter for wallpaper thumbnails, where items holds PhotoInfo entries. Each row's height is
 * fixed at construction from the screen width and the grid's column count. getView loads the
 * entry's name with Glide into the row's image and sets the PhotoInfo as the row's tag. While an
 * image loads, the row shows a flat colour picked from the palette by position, so neighbouring
 * rows get different placeholders.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WallpaperAdapter extends BaseAdapter {

    // 预设一组柔和且好看的颜色
    public final ArrayList colorPalette = new ArrayList();
    public final int itemHeight;
    public List items;
    public LayoutInflater inflater;

    public WallpaperAdapter(Context context, ArrayList wallpapers) {
        new HashMap();
        items = wallpapers;

        int wallNumCol = context.getResources().getInteger(R.integer.theme_grid_wallpaper_column
        );
        // Width per column after a 10-dp gap on each side of every column. Example: 1080 px wide,
        // density 3 and 3 columns give (1080 - 10*4*3)/3 = 320 px.
        int a1 = (int) ((WallpaperUtils.screenWidth - 10 * (wallNumCol + 1) * WallpaperUtils.density) / wallNumCol);

        // Rows are 80% as tall as they are wide: 256 px in the example.
        itemHeight = (int) (a1 * 0.80f);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 预设一组柔和且好看的颜色
        colorPalette.add(Color.parseColor("#FFCDD2")); // 淡红色 (Red 100)
        colorPalette.add(Color.parseColor("#B2EBF2")); // 淡青色 (Cyan 100)
        colorPalette.add(Color.parseColor("#C8E6C9")); // 淡绿色 (Green 100)
        colorPalette.add(Color.parseColor("#FFF9C4")); // 淡黄色 (Yellow 100)
        colorPalette.add(Color.parseColor("#D1C4E9")); // 淡紫色 (Deep Purple 100)
        colorPalette.add(Color.parseColor("#FFCBC4")); // 淡橙色
        colorPalette.add(Color.parseColor("#B2DFDB")); // 淡蓝绿色 (Teal 100)
    }

    @Override
    public final int getCount() {
        // A null items list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return (PhotoInfo) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View v = view;
        if (v == null) {
            v = inflater.inflate(R.layout.play_wallpaper_item, parent, false);
            // The height is set only when a row is inflated; recycled rows keep theirs.
            v.getLayoutParams().height = itemHeight;
        }

        PhotoInfo photoInfo = (PhotoInfo) items.get(position);
        ImageView image = (ImageView) v.findViewById(R.id.wallpaperitem);

        // position modulo the 7 colours picks the placeholder, so position 9 gets index 2, the
        // green entry.
        Glide.with(image)
                .load(photoInfo.name)
                .placeholder(new ColorDrawable(((Integer) colorPalette.get(position % colorPalette.size())).intValue()))
                .into(image);
        // The tag lets click handlers read the row's PhotoInfo.
        v.setTag(photoInfo);
        return v;
    }
}
