/*
 * Shows the island preview layout inside a WrapperFrameLayout, which it adds as a child. It meets
 * the WidgetCallback2 contract with bodies that do nothing, so configuration calls are accepted
 * but do not change the preview.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class IslandPreview extends FrameLayout implements WidgetCallback2 {
   public final WrapperFrameLayout preview;

   public IslandPreview(Context context) {
      super(context);
      WrapperFrameLayout container = new WrapperFrameLayout(context);
      // With attachToRoot true, the inflated views become children of the container instead of
      // being returned unattached.
      LayoutInflater.from(context).inflate(R.layout.island_preview, container, true);
      this.preview = container;
      this.addView(this.preview);
   }

   /**
    * Returns the same wrapper that was added in the constructor, not a copy.
    */
   public final WrapperFrameLayout getCoinToss() {
      return this.preview;
   }

   /**
    * Nothing to redraw, since no state is kept.
    */
   @Override
   public final void refresh() {
   }

   /**
    * Each setter from here down has an empty body. Any value, including null, is accepted and
    * dropped, so the widget configuration never reaches the preview.
    */
   @Override
   public void setDate(String date) {
   }

   @Override
   public void setRemainDays(int remainDays) {
   }

   @Override
   public void setWidgetCfgBean(WidgetCfgBean bean) {
   }

   @Override
   public void setEditConfig(PhotoSettings config) {
   }

   @Override
   public void setCalendar(boolean calendar) {
   }

   @Override
   public void setIcons(ArrayList<ComponentName> icons) {
   }

   @Override
   public void setIconCount(int count) {
   }

   @Override
   public final void setStyle(int style) {
   }

   @Override
   public final void setMode(int mode) {
   }

   @Override
   public void setIconCountSmall(int count) {
   }

   @Override
   public void setTitle(String title) {
   }

   @Override
   public void setDifficulty(int difficulty) {
   }

   @Override
   public void setBgItem(String item) {
   }

   @Override
   public void setPhotoPath(String path) {
   }

   @Override
   public void setSelectedPhotoPath(String path) {
   }

   @Override
   public void setLamination(String lamination) {
   }

   @Override
   public void setTransparency(int transparency) {
   }

   @Override
   public void setFontScan(int fontScan) {
   }

   @Override
   public void setFontColor(int fontColor) {
   }

   @Override
   public void setBorder(String border) {
   }

   /**
    * The keyed option is ignored as well, for every key and value.
    */
   @Override
   public final void setOption(int key, Object value) {
   }
}
