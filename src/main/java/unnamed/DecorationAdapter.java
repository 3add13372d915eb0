/*
 * Binds DecorationItem names to thumbnail ImageViews for two pickers. Each name is first looked up
 * as a drawable bundled in the app package. If none matches, an image file with that name is read
 * from a folder under the app's external files directory, and if that file is absent the view is
 * left empty. Both types inflate the same item layout into a TextureViewHolder. Each bind attaches
 * a ClickListener2 that carries this adapter and the bound item, with kind 1 for decorations and
 * 11 for textures.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * One adapter serves two lists. Type 0 shows decorations for a DecorationConfigFragment and type 1
 * shows textures for a TextureBottomSheetFragment. The type decides the host cast and the holder class, so host
 * and type must come from the same constructor.
 */
public final class DecorationAdapter extends ListAdapter {
    /**
     * 0 for the decoration list and 1 for the texture list, fixed by whichever constructor ran.
     */
    public final int type;
    /**
     * Cast to DecorationConfigFragment or TextureBottomSheetFragment, according to type, at both
     * create and bind time.
     */
    public final DimmedBottomSheetFragment host;
    public final Function1 callback;

    /**
     * Builds the decoration variant; ItemDiffCallback(0) is the item differ ListAdapter uses to
     * compare submitted lists.
     */
    public DecorationAdapter(DecorationConfigFragment fragment, DecorationUpdateHandler handler) {
        super(new ItemDiffCallback(0));
        this.type = 0;
        this.host = fragment;
        this.callback = handler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = this.type;
        final DimmedBottomSheetFragment dimmedBottomSheetFragment = this.host;
        switch (i2) {
            case 0:
                TextureViewHolder decorationViewHolder = (TextureViewHolder) viewHolder;
                // getClass() here and below only forces a NullPointerException when the value is
                // null.
                decorationViewHolder.getClass();
                ImageView imageView = decorationViewHolder.imageView;
                final DecorationItem decorationItem = (DecorationItem) getItem(i);
                final DecorationConfigFragment decorationConfigFragment = (DecorationConfigFragment) dimmedBottomSheetFragment;
                Context context = decorationConfigFragment.getContext();
                context.getClass();
                // getIdentifier returns 0 when the app has no drawable of that name, which sends
                // the item to the file lookup.
                int identifier = context.getResources().getIdentifier(decorationItem.name, "drawable", decorationConfigFragment.requireContext().getPackageName());
                if (identifier != 0) {
                    imageView.setImageResource(identifier);
                } else {
                    Context contextRequireContext = decorationConfigFragment.requireContext();
                    contextRequireContext.getClass();
                    String name = decorationItem.name;
                    name.getClass();
                    // getExternalFilesDir returns null when shared storage is unavailable, and
                    // null is then passed to concat as the directory part.
                    File externalFilesDir = contextRequireContext.getExternalFilesDir(null);
                    String path = StringUtils2.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/decoration/", name);
                    File file = new File(path);
                    // If the file is missing, the view is cleared.
                    if (file.exists()) {
                        // decodeFile returns null for an unreadable file, which also leaves the
                        // view empty.
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    } else {
                        imageView.setImageDrawable(null);
                    }
                }
                // The listener is rebuilt on every bind, so a recycled view acts on the item it
                // now shows.
                imageView.setOnClickListener(new ClickListener2(1, this, decorationItem));
                break;
            default:
                TextureViewHolder textureViewHolder = (TextureViewHolder) viewHolder;
                textureViewHolder.getClass();
                DecorationItem decorationItem2 = (DecorationItem) getItem(i);
                final TextureBottomSheetFragment themeFragment = (TextureBottomSheetFragment) dimmedBottomSheetFragment;
                Context context2 = themeFragment.getContext();
                context2.getClass();
                int identifier2 = context2.getResources().getIdentifier(decorationItem2.name, "drawable", themeFragment.requireContext().getPackageName());
                final ImageView imageView2 = textureViewHolder.imageView;
                if (identifier2 != 0) {
                    imageView2.setImageResource(identifier2);
                    // -1 is the colour int 0xFFFFFFFF, so bundled texture drawables are tinted
                    // opaque white.
                    imageView2.setColorFilter(-1);
                } else {
                    // The filter is cleared because the holder may be reused from a bundled item
                    // that set it, and file images must show their own colours.
                    imageView2.clearColorFilter();
                    Context contextRequireContext2 = themeFragment.requireContext();
                    contextRequireContext2.getClass();
                    String name2 = decorationItem2.name;
                    name2.getClass();
                    File externalFilesDir2 = contextRequireContext2.getExternalFilesDir(null);
                    String str = externalFilesDir2 != null ? externalFilesDir2.getAbsolutePath() : null;
                    String path2 = StringUtils2.concat(str, "/icon_studio/texture/", name2);
                    File file2 = new File(path2);
                    if (file2.exists()) {
                        imageView2.setImageBitmap(BitmapFactory.decodeFile(file2.getAbsolutePath()));
                    } else {
                        imageView2.setImageDrawable(null);
                    }
                }
                imageView2.setOnClickListener(new ClickListener2(11, this, decorationItem2));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = this.type;
        DimmedBottomSheetFragment dimmedBottomSheetFragment = this.host;
        switch (i2) {
            case 0:
                viewGroup.getClass();
                // Both types inflate the same layout with attachToRoot false, since RecyclerView
                // attaches the item itself; the cast assumes the layout's root is an ImageView.
                View viewInflate = LayoutInflater.from(((DecorationConfigFragment) dimmedBottomSheetFragment).getContext()).inflate(R.layout.lib_texture_config_bottom_item, viewGroup, false);
                viewInflate.getClass();
                return new TextureViewHolder((ImageView) viewInflate);
            default:
                viewGroup.getClass();
                View viewInflate2 = LayoutInflater.from(((TextureBottomSheetFragment) dimmedBottomSheetFragment).getContext()).inflate(R.layout.lib_texture_config_bottom_item, viewGroup, false);
                viewInflate2.getClass();
                return new TextureViewHolder((ImageView) viewInflate2);
        }
    }

    /**
     * Builds the texture variant with its own differ and handler.
     */
    public DecorationAdapter(TextureBottomSheetFragment fragment, TextureUpdateHandler handler) {
        super(new ItemDiffCallback(4));
        this.type = 1;
        this.host = fragment;
        this.callback = handler;
    }
}
