/*
 * Shows a shortcut widget's background image with corners sized by the dp_20 dimension, optionally
 * cut by one of six theme masks, and records the apps chosen for its slots. setTheme chooses a
 * background from the theme and variant and routes it through applyMask or setBgItem. applyMask
 * builds a shaped 312-pixel square bitmap and sets it on iconView. saveShortcut stores a slot's
 * icon as Base64 PNG and its component in shared preferences, mirrors the component into
 * componentNames and rebuilds the selected-app set from that list. The static context must be
 * assigned before getCachedIcon, saveShortcut or setIcons run, and iconView and theme must be set
 * before the drawing methods run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Base64;
import android.util.LruCache;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LauncherShortcutView extends FrameLayout {
   /**
    * LruCache's default sizing counts entries, so at most 50 rounded bitmaps are kept, keyed by
    * string.
    */
   public static final LruCache bitmapCache = new LruCache(50);
   /**
    * Static, so it is shared by every instance; the static getCachedIcon reads it, and it must be
    * assigned before use.
    */
   public static Context context;
   /**
    * Holds flattened component names by slot index; entries may be null, and saveShortcut needs
    * the list already sized past the slot it sets.
    */
   public ArrayList componentNames;
   public ImageView iconView;
   public ImageView[] iconViews;
   /**
    * Selects the mask and the background mapping in setTheme and setBgItem.
    */
   public int theme;

   static {
      new ConcurrentHashMap<>();
   }

   public LauncherShortcutView(Context context) {
      super(context);
   }

   public static Bitmap getCachedIcon(Bitmap source, String key) {
      LruCache cache = bitmapCache;
      Bitmap cached = (Bitmap)cache.get(key);
      Bitmap result;
      // A recycled bitmap found in the cache is treated as a miss and replaced.
      if (cached != null && !cached.isRecycled()) {
         result = cached;
      } else {
         // On a miss, the bitmap is rebuilt from source using the static context. A null result is
         // not cached, so the next call retries, and this method can return null.
         Bitmap scaled = BitmapUtils4.createRoundedBitmap(R.dimen.dp_30, context, source);
         result = scaled;
         if (scaled != null) {
            cache.put(key, scaled);
            result = scaled;
         }
      }

      return result;
   }

   /**
    * Example: buildKey(3, "icon") gives "icon_3".
    */
   public static String buildKey(int index, String prefix) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append("_");
      builder.append(index);
      return builder.toString();
   }

   public final void saveShortcut(int index, IconInfo2 info) {
      ArrayList names = this.componentNames;
      SharedPreferences.Editor iconEditor = context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE).edit();
      Bitmap icon = info.icon;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // info.icon must be non-null here. PNG is lossless, so the quality of 100 has no effect, and
      // flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded string.
      icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
      String encoded = Base64.encodeToString(stream.toByteArray(), 0);
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append("app_icon_");
      // Keys are one-based: slot index 0 is stored as app_icon_1.
      int position = index + 1;
      keyBuilder.append(position);
      iconEditor.putString(keyBuilder.toString(), encoded);
      // Without a component, the stored component key and the list entry keep their old values,
      // while the icon is still overwritten.
      if (info.component != null) {
         iconEditor.putString(StringUtils.concat(position, "app_component_"), info.component.flattenToString());
         // List.set needs an index below the list size, otherwise it throws
         // IndexOutOfBoundsException.
         names.set(index, info.component.flattenToString());
      }

      // apply writes asynchronously, and each of the two preference files is applied by its own
      // editor.
      iconEditor.apply();
      SharedPreferences.Editor appsEditor = context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit();
      // Rebuilt from the whole list each time, so a replaced component drops out of the set and
      // duplicate names collapse to one entry.
      HashSet selected = new HashSet();
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         if (name != null) {
            selected.add(name);
         }
      }

      appsEditor.putStringSet("selected_apps_set", selected);
      appsEditor.apply();
   }

   // Cuts the background to the mask's shape and shows it with rounded corners.
   public final void applyMask(Bitmap background, Bitmap mask) {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      // The output is 312 by 312 pixels; the background and the mask are stretched to it whatever
      // their sizes.
      Bitmap result = Bitmap.createBitmap(312, 312, config);
      Canvas resultCanvas = new Canvas(result);
      Bitmap inverted = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), config);
      Canvas invertedCanvas = new Canvas(inverted);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.WHITE);
      // Inverts the mask: a white sheet with the mask drawn over it in DST_OUT is opaque where the
      // mask is transparent and clear where the mask is opaque.
      invertedCanvas.drawRect(0.0F, 0.0F, (float)mask.getWidth(), (float)mask.getHeight(), paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      invertedCanvas.drawBitmap(mask, 0.0F, 0.0F, paint);
      Rect sourceRect = new Rect(0, 0, background.getWidth(), background.getHeight());
      Rect targetRect = new Rect(0, 0, 312, 312);
      resultCanvas.drawBitmap(background, sourceRect, targetRect, (Paint)null);
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // DST_IN keeps the background only where the inverted mask is opaque, which is where the
      // original mask is transparent.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      resultCanvas.drawBitmap(inverted, new Rect(0, 0, inverted.getWidth(), inverted.getHeight()), targetRect, paint);
      // Only the temporary inverted bitmap is recycled; result stays in use by the drawable.
      inverted.recycle();
      // All four corners get the same dp_20 size, matching setBgItem's default branch.
      ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder().setTopLeftCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setTopRightCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomRightCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomLeftCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
      drawable.bitmap = result;
      this.iconView.setImageDrawable(drawable);
      // Clearing the tint keeps the bitmap's own colours.
      this.iconView.setImageTintList(null);
   }

   public void setBgItem(Bitmap background) {
      // Themes 1, 3, 4, 7, 8 and 9 map to masks 1 to 6 in that order; any other theme shows the
      // background unmasked with rounded corners.
      switch(this.theme) {
      case 1:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_1));
         break;
      case 3:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_2));
         break;
      case 4:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_3));
         break;
      case 7:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_4));
         break;
      case 8:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_5));
         break;
      case 9:
         this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_6));
         break;
      default:
         ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder().setTopLeftCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setTopRightCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomRightCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomLeftCornerSize((float)this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
         drawable.bitmap = background;
         this.iconView.setImageDrawable(drawable);
         this.iconView.setImageTintList(null);
      }

   }

   public void setIcons(ArrayList<ComponentName> components) {
      // A null or empty list does nothing. When IconInfo2.pendingIcons is not empty, the task runs
      // at once on the calling thread; otherwise it is passed to IconInfo2.submitLoad wrapped in a
      // ListenerAdapter.
      if (components != null) {
         if (components.isEmpty()) {
            return;
         }

         MultiTaskRunnable3 task = new MultiTaskRunnable3(10, this, components);
         if (ActivityUtil.isNotEmpty(IconInfo2.pendingIcons)) {
            task.run();
         } else {
            IconInfo2.submitLoad(context, new ListenerAdapter(task, 28));
         }
      }

   }

   public void setTheme(int variant) {
      Bitmap background;
      // Switches on the theme field, not on variant. variant only picks between bg_shortcut_1_1
      // (for 0) and bg_shortcut_2_1 (for anything else), and themes outside 1 to 12 change
      // nothing.
      switch(this.theme) {
      case 1:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_1));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_1));
         }
         break;
      case 2:
      case 5:
      case 6:
      case 10:
      case 11:
      case 12:
         // These themes swap the mapping, so variant 0 gives bg_shortcut_2_1. They go through
         // setBgItem, whose default branch applies no mask for them.
         if (variant == 0) {
            this.setBgItem(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1));
         } else {
            this.setBgItem(BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1));
         }
         break;
      case 3:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_2));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_2));
         }
         break;
      case 4:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_3));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_3));
         }
         break;
      case 7:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_4));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_4));
         }
         break;
      case 8:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_5));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_5));
         }
         break;
      case 9:
         if (variant == 0) {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_1_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_6));
         } else {
            background = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.bg_shortcut_2_1);
            this.applyMask(background, BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.shortcut_mask_6));
         }
      }

   }

   public void setTransparency(int percent) {
      ImageView view = this.iconView;
      if (view != null) {
         // Maps a percentage to view alpha, so 40 gives 0.4; no clamping is done here, and nothing
         // happens before iconView is set.
         view.setAlpha((float)percent / 100.0F);
      }

   }
}
