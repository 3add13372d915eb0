package unnamed;

import android.widget.TextView;

import android.widget.SeekBar;

import com.lib.liveeffect.LiveEffectSettingActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int mode;
   public final LiveEffectSettingActivity activity;
   /** The label that shows the bar as a percent, for the settings dialogs' bars. */
   public final TextView label;
   /** The RGB light screen whose border the bar sets (modes 0-8), else null. */
   public final BorderValueListener rgbActivity;

   /** Takes a border bar's value: RGBLightSettingActivity. */
   public interface BorderValueListener {
      void onBorderValue(int mode, int progress);
   }

   /**
    * Mode 0 sets the light width, and any other mode sets the length as a fraction. Progress of 10
    * or less is ignored. For example, progress 45 gives a length of 0.45, and the clamp keeps the
    * applied length within 0.1..1.0.
    */
   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (label != null) {
         // Text size bars (modes 9 and 11) show the progress itself, the alpha bar (12) its share
         // of 255; the scale bars start at 50%.
         int percent = mode == 9 || mode == 11 ? progress : mode == 12 ? progress * 100 / 255 : progress + 50;
         label.setText(percent + "%");
         return;
      }
      if (rgbActivity != null) {
         rgbActivity.onBorderValue(mode, progress);
         return;
      }
      switch(mode) {
      case 0:
         if(progress > 10) {
            activity.lightWidth = progress;
            activity.surfaceView.getBreathLight().width = activity.lightWidth;
         }
         return;
      default:
         if(progress > 10) {
            activity.lightLength = (float)progress / 100.0F;
            BreathLightEffect breathLight = activity.surfaceView.getBreathLight();
            breathLight.length = Math.max(0.1F, Math.min(1.0F, activity.lightLength));
         }
         return;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      int mode = this.mode;
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      int mode = this.mode;
   }

   public SeekBarListener(LiveEffectSettingActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.label = null;
      this.rgbActivity = null;
   }

   public SeekBarListener(BorderValueListener activity, int mode) {
      this.mode = mode;
      this.activity = null;
      this.label = null;
      this.rgbActivity = activity;
   }

   public SeekBarListener(TextView label, int mode) {
      this.mode = mode;
      this.activity = null;
      this.label = label;
      this.rgbActivity = null;
   }
}
