/*
 * Supplies the rows of an Android choice list, where each row pairs icons[i] with labels[i] under
 * a thin divider. The row count and the items come from labels, so icons must hold at least as
 * many entries. On first use, getView builds a vertical container with the divider above a
 * horizontal icon-and-label row. Later calls reuse that container through the holder stored as its
 * tag. The mode only changes how the icon is drawn: mode 0 rounds bitmap corners, mode 1 looks up
 * a cached icon by label, and any other mode shows the drawable unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class AppChoiceAdapter extends BaseAdapter {
   /**
    * Chooses the icon treatment and the holder class in getView. The field is final, so every
    * recycled row this adapter gets back carries the holder class of this one mode.
    */
   public final int mode;
   public final Context context;
   /**
    * Drawables kept in step with labels by index; getView casts each entry to Drawable.
    */
   public final ArrayList icons;
   /**
    * Row texts; their size is the row count. getView casts each entry to CharSequence, and mode 1
    * also casts it to String.
    */
   public final ArrayList labels;

   public AppChoiceAdapter(int mode, Context context, ArrayList icons, ArrayList labels) {
      this.mode = mode;
      this.context = context;
      this.icons = icons;
      this.labels = labels;
   }

   @Override
   public final int getCount() {
      // Every mode returns the label count, so 3 labels give 3 rows even when icons holds more
      // entries.
      switch (this.mode) {
         case 0:
            return this.labels.size();
         case 1:
            return this.labels.size();
         default:
            return this.labels.size();
      }
   }

   @Override
   public final Object getItem(int i) {
      // Every mode returns the label at position i, never the icon.
      switch (this.mode) {
         case 0:
            return this.labels.get(i);
         case 1:
            return this.labels.get(i);
         default:
            return this.labels.get(i);
      }
   }

   @Override
   public final long getItemId(int i) {
      // In every mode the id equals the position, so row 5 gets id 5.
      switch (this.mode) {
         case 0:
            return (long)i;
         case 1:
            return (long)i;
         default:
            return (long)i;
      }
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewGroup) {
      switch (this.mode) {
         case 0: {
            IconViewHolder6 holder;
            if (view == null) {
               // The inflated app_singlechoice root is cast to TextView, so the layout's root must
               // be a TextView. It becomes the label inside the row, not the row's root.
               View row = LayoutInflater.from(this.context).inflate(R.layout.app_singlechoice, viewGroup, false);
               holder = new IconViewHolder6();
               holder.icon = new ImageView(this.context);
               holder.label = (TextView) row;
               LinearLayout content = new LinearLayout(this.context);
               content.setOrientation(LinearLayout.HORIZONTAL);
               content.setGravity(Gravity.CENTER_VERTICAL);
               // setPadding takes pixels, so the row starts 30 px from the left edge whatever the
               // screen density.
               content.setPadding(30, 0, 0, 0);
               // getDimension returns pixels as a float, and the cast truncates it; 47.9 becomes
               // 47.
               int iconSize = (int) this.context.getResources().getDimension(R.dimen.app_icon_size);
               holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
               // The 16 px padding on the icon's right side keeps it apart from the label.
               holder.icon.setPadding(0, 0, 16, 0);
               content.addView(holder.icon);
               content.addView(holder.label);
               // Thin divider above each row
               View divider = new View(this.context);
               // The divider spans the full width at a height of 1 px.
               divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
               divider.setBackgroundColor(Color.parseColor("#F6F3F3"));
               LinearLayout container = new LinearLayout(this.context);
               container.setOrientation(LinearLayout.VERTICAL);
               container.addView(divider);
               container.addView(content);
               // The list recycles this outer container, so the holder has to be tagged on it
               // rather than on the label, which happens just before returning.
               view = container;
            } else {
               // A recycled row from this adapter carries an IconViewHolder6 tag; any other tag
               // makes this cast throw.
               holder = (IconViewHolder6) view.getTag();
            }
            // icons.get(i) throws when icons is shorter than labels.
            Drawable drawable = (Drawable) this.icons.get(i);
            if (drawable instanceof BitmapDrawable) {
               // Bitmap icons get their corners rounded by the dp_12 dimension; any other
               // drawable is shown as is.
               Bitmap bitmap = BitmapUtils4.roundCorners(R.dimen.dp_12, this.context, ((BitmapDrawable) drawable).getBitmap());
               holder.icon.setImageBitmap(bitmap);
            } else {
               holder.icon.setImageDrawable(drawable);
            }
            holder.label.setText((CharSequence) this.labels.get(i));
            // New rows need the tag set here; setting it again on recycled rows has no effect
            // beyond storing the same holder.
            view.setTag(holder);
            return view;
         }
         case 1: {
            ImageTextViewHolder holder;
            if (view == null) {
               View row = LayoutInflater.from(this.context).inflate(R.layout.app_singlechoice, viewGroup, false);
               holder = new ImageTextViewHolder();
               holder.icon = new ImageView(this.context);
               holder.label = (TextView) row;
               LinearLayout content = new LinearLayout(this.context);
               content.setOrientation(LinearLayout.HORIZONTAL);
               content.setGravity(Gravity.CENTER_VERTICAL);
               content.setPadding(30, 0, 0, 0);
               int iconSize = (int) this.context.getResources().getDimension(R.dimen.app_icon_size);
               holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
               holder.icon.setPadding(0, 0, 16, 0);
               content.addView(holder.icon);
               content.addView(holder.label);
               View divider = new View(this.context);
               divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
               divider.setBackgroundColor(Color.parseColor("#F6F3F3"));
               LinearLayout container = new LinearLayout(this.context);
               container.setOrientation(LinearLayout.VERTICAL);
               container.addView(divider);
               container.addView(content);
               view = container;
            } else {
               // Same recycling rule as mode 0: the tag must be a ImageTextViewHolder.
               holder = (ImageTextViewHolder) view.getTag();
            }
            Drawable drawable = (Drawable) this.icons.get(i);
            if (drawable instanceof BitmapDrawable) {
               // The key puts dialog_ in front of the label, so the label Maps gives dialog_Maps.
               // Two rows with the same label therefore share one cache key.
               String key = "dialog_" + (String) this.labels.get(i);
               Bitmap bitmap = LauncherShortcutView.getCachedIcon(((BitmapDrawable) drawable).getBitmap(), key);
               // When no icon comes back, the original drawable is shown instead.
               if (bitmap != null) {
                  holder.icon.setImageBitmap(bitmap);
               } else {
                  holder.icon.setImageDrawable(drawable);
               }
            } else {
               holder.icon.setImageDrawable(drawable);
            }
            holder.label.setText((CharSequence) this.labels.get(i));
            view.setTag(holder);
            return view;
         }
         default: {
            IconLabelHolder holder;
            if (view == null) {
               View row = LayoutInflater.from(this.context).inflate(R.layout.app_singlechoice, viewGroup, false);
               holder = new IconLabelHolder();
               holder.icon = new ImageView(this.context);
               holder.label = (TextView) row;
               LinearLayout content = new LinearLayout(this.context);
               content.setOrientation(LinearLayout.HORIZONTAL);
               content.setGravity(Gravity.CENTER_VERTICAL);
               content.setPadding(30, 0, 0, 0);
               int iconSize = (int) this.context.getResources().getDimension(R.dimen.app_icon_size);
               holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
               holder.icon.setPadding(0, 0, 16, 0);
               content.addView(holder.icon);
               content.addView(holder.label);
               View divider = new View(this.context);
               divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
               divider.setBackgroundColor(Color.parseColor("#F6F3F3"));
               LinearLayout container = new LinearLayout(this.context);
               container.setOrientation(LinearLayout.VERTICAL);
               container.addView(divider);
               container.addView(content);
               view = container;
            } else {
               // Same recycling rule: the tag must be a IconLabelHolder.
               holder = (IconLabelHolder) view.getTag();
            }
            // The default mode skips all bitmap handling and shows each drawable as it is.
            holder.icon.setImageDrawable((Drawable) this.icons.get(i));
            holder.label.setText((CharSequence) this.labels.get(i));
            view.setTag(holder);
            return view;
         }
      }
   }
}
