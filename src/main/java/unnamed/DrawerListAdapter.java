/*
 * The constructor chosen fixes what each field means. The sorting constructor fills all three
 * fields. The no-argument one leaves source, labels and placeholderRes empty, so a caller must
 * assign the item list, the context and the fallback image before the list asks for rows.
 * getCount, getItem and getView all branch on mode and read the same untyped fields by casting
 * them. In mode 0 each row is bound from the label array, the premium check and the checked
 * position, and gets a click listener carrying its position and this adapter. In mode 1 a holder
 * kept in the view tag caches the child views and the thumbnail size, which is computed only when
 * a row is first inflated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;

import java.io.InputStream;
import java.util.List;

/**
 * List adapter with two modes: mode 0 shows the drawer sorting options with a radio button,
 * mode 1 shows video items with a thumbnail.
 */
public final class DrawerListAdapter extends BaseAdapter {
    /**
     * Set only by the constructors, to 0 or 1; every switch treats any value other than 0 as mode
     * 1.
     */
    public final int mode;
    public Object source; // Activity in mode 0, item list in mode 1
    public Object labels; // Labels array in mode 0, context in mode 1
    public int placeholderRes; // Checked position in mode 0, fallback image resource in mode 1

    /**
     * Creates the adapter for the drawer sorting options (mode 0).
     */
    public DrawerListAdapter(DrawerSortingActivity source, CharSequence[] labels, int placeholderRes) {
        this.mode = 0;
        this.source = source;
        this.labels = labels;
        this.placeholderRes = placeholderRes;
    }

    /**
     * Creates the adapter for video items (mode 1).
     */
    public DrawerListAdapter() {
        // Until source is assigned, getCount returns 0; getItem and getView use source and labels
        // without a null check.
        this.mode = 1;
    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                // The row count is fixed at five whatever the label array's length, so labels must
                // hold at least five entries for getItem and getView to stay in bounds.
                return 5;
            case 1:
            default:
                List<VideoItem> itemList = (List<VideoItem>) source;
                return itemList != null ? itemList.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 0:
                return ((CharSequence[]) labels)[position];
            case 1:
            default:
                List<VideoItem> itemList = (List<VideoItem>) source;
                // Unlike getCount there is no null check here; the list only asks for positions
                // below the count.
                return itemList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
            case 1:
            default:
                // Both modes use the position as the id, so an id follows the row slot rather than
                // the item in it.
                return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                DrawerSortingActivity activity = (DrawerSortingActivity) source;
                View row;
                // A recycled row is reused as it is; inflating with attachToRoot false leaves it
                // to the list to attach the row.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    row = inflater.inflate(R.layout.summary_listview_row4, parent, false);
                } else {
                    row = convertView;
                }

                ImageView icon = (ImageView) row.findViewById(R.id.iconId);
                TextView title = (TextView) row.findViewById(R.id.titleId);
                TextView summary = (TextView) row.findViewById(R.id.summaryId);
                RadioButton checkbox = (RadioButton) row.findViewById(R.id.checkboxId);
                ImageView primeBadge = (ImageView) row.findViewById(R.id.list_prime);

                // Only rows that have a title view are filled, and then the icon, summary, radio
                // button and badge views must exist too; the click listener is set either way.
                if (title != null) {
                    icon.setVisibility(View.GONE);
                    title.setText(((CharSequence[]) labels)[position]);
                    summary.setVisibility(View.GONE);

                    boolean premium = ActivityUtil.isPremium(activity);
                    // Only position 3 gets the badge, and only when ActivityUtil.isPremium is
                    // false; unlike GONE, INVISIBLE keeps the badge's space in the layout.
                    if (!premium && position == 3) {
                        primeBadge.setVisibility(View.VISIBLE);
                    } else {
                        primeBadge.setVisibility(View.INVISIBLE);
                    }

                    // In this mode placeholderRes is the checked position: a value from 0 to 4
                    // checks exactly one row, and any other value checks none.
                    checkbox.setChecked(placeholderRes == position);
                }

                // A new listener is set on every bind, so a recycled row carries its current
                // position and not the one it had before.
                row.setOnClickListener(new ThemeClickListener2(position, 3, this));

                return row;
            }
            case 1:
            default: {
                Context context = (Context) labels;
                VideoItemHolder holder;
                View view;

                // The holder, its child views and the thumbnail size are set up only when a row is
                // inflated; recycled rows take them back from the view tag.
                if (convertView == null) {
                    holder = new VideoItemHolder();
                    // The row is inflated without a parent, so its root view gets no layout params
                    // from a parent.
                    view = LayoutInflater.from(context).inflate(R.layout.shore_view_item, null);

                    holder.imageView = (ShapeableImageView) view.findViewById(R.id.image_view);
                    holder.viewsView = (TextView) view.findViewById(R.id.tv_views);
                    holder.nameView = (TextView) view.findViewById(R.id.video_name);
                    holder.primeTag = (ImageView) view.findViewById(R.id.prime_tag);
                    // Raises the prime tag above its siblings in drawing order, so it stays on top
                    // of the thumbnail.
                    holder.primeTag.bringToFront();

                    Context dispContext = view.getContext();
                    Activity activity = null;

                    // Walks the ContextWrapper chain until it reaches an Activity. The row must
                    // come from a context that is or wraps an Activity, because activity is used
                    // below without a null check.
                    while (dispContext instanceof ContextWrapper) {
                        if (dispContext instanceof Activity) {
                            activity = (Activity) dispContext;
                            break;
                        }
                        dispContext = ((ContextWrapper) dispContext).getBaseContext();
                    }

                    int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                    float density = context.getResources().getDisplayMetrics().density;
                    float borderSize = CommonUtils.solveLinear(density, 48.0f, screenWidth, 2.0f);
                    int width = (int) borderSize;
                    // Height is the width times 1.77, truncated; for example a width of 300 gives
                    // 531.
                    int height = (int) (width * 1.77);

                    ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    holder.imageView.setLayoutParams(layoutParams);

                    // Storing the holder in the tag is what lets the recycled-row branch find it
                    // again.
                    view.setTag(holder);
                } else {
                    holder = (VideoItemHolder) convertView.getTag();
                    view = convertView;
                }

                List<VideoItem> itemList = (List<VideoItem>) source;
                VideoItem item = itemList.get(position);

                holder.nameView.setText(item.name);
                holder.viewsView.setText(String.valueOf(item.views));

                int primeVisibility = item.prime;
                ImageView primeImg = holder.primeTag;
                // Only prime == 1 shows the tag; any other value hides it with GONE, which removes
                // it from the layout.
                if (primeVisibility == 1) {
                    primeImg.setVisibility(View.VISIBLE);
                } else {
                    primeImg.setVisibility(View.GONE);
                }

                // With an image, Glide loads it into the view and shows placeholderRes while it
                // loads. Without one, placeholderRes is decoded directly and set as the view's
                // background.
                if (item.image != null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(item.image).placeholder(placeholderRes)
                            .into(holder.imageView);
                } else {
                    AppCompatImageView iconView = holder.imageView;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // RGB_565 stores two bytes per pixel and no alpha, half the memory of
                    // ARGB_8888.
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmapOptions.inPurgeable = true;
                    bitmapOptions.inInputShareable = true;

                    Resources resources = context.getResources();
                    // placeholderRes must name a resource that openRawResource can read, such as a
                    // drawable image file.
                    InputStream inputStream = resources.openRawResource(placeholderRes);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
                    } finally {
                        // The finally block closes the stream whether decoding succeeds or throws.
                        IoHelper.closeQuietly(inputStream);
                    }
                    iconView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
                }

                return view;
            }
        }
    }
}
