/*
 * Routes broadcasts to many unrelated views, activities and services through one
 * BroadcastReceiver. The constructor fixes an owner object and an integer kind, and onReceive
 * switches on that kind, casts owner to the class that kind expects, then updates it from the
 * intent's action and extras. Most branches only write fields or call methods on the owner; the
 * wallpaper preview branch lives in its own method. Two branches feed each other: the edit
 * activity's photo branch re-sends a package-restricted "roll_photos_changed" broadcast, which the
 * default branch consumes. Any kind missing from the switch falls to that default branch and casts
 * owner to PhotoBackgroundView.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.edit.EditDynamicFragment;
import com.collection.widgetbox.widgets.EffectFloatingWindowService;
import com.collection.widgetbox.widgets.QuoteWidget;
import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.lib.theme.IconPackView;
import com.r.kkwidget.GoogleDigitalClockWidgetView;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.EditModePagedView;
import com.r.launcher.cool.R;
import com.r.launcher.dragndrop.BaseActivity;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.HomeReset;
import com.r.prime.PrimeCloseAdActivity;
import com.r.switchwidget.util.RingtoneSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

/**
 * One receiver class serves every kind, so each instance must be built with an owner whose class
 * matches the cast in its kind's branch; a mismatch throws ClassCastException on the first
 * broadcast.
 */
public final class BroadcastDispatcher extends BroadcastReceiver {
   /**
    * Selects the onReceive branch; it is final, so an instance keeps one behaviour for its
    * lifetime.
    */
   public final int type;
   /**
    * The object the branch acts on, kept as Object and cast per kind inside onReceive.
    */
   public final Object owner;
   // Kinds 2 (a ViewRefresher's refresh), 4 (BatteryClockWeather4x2's battery) and 9 (the wallpaper picker's
   // network listeners) are out: nothing creates them, and those owner classes are not in the sources.

   public BroadcastDispatcher(Object owner, int type) {
      super();
      this.type = type;
      this.owner = owner;
   }

   /**
    * Handles two actions independently, so one intent can pass through both checks. "setWallpaper"
    * is honoured only when the intent targets this app's package, while "switchShader" is checked
    * without a package test and only acts in shader mode.
    */
   private final void handleWallpaperBroadcast(Context context, Intent intent) {
      AnimatedPreviewView previewView = (AnimatedPreviewView)this.owner;
      String packageName = intent.getPackage();
      String action = intent.getAction();
      // TextUtils.equals is null-safe, so an intent with no package or action simply fails the
      // test instead of throwing.
      if(TextUtils.equals(packageName, context.getPackageName()) && TextUtils.equals(action, "setWallpaper")) {
         if(previewView.shaderMode && previewView.shaderRenderer != null) {
            // The shader name is re-read from the "parallax_pref_name" preferences on each
            // broadcast, falling back to "fluid1.frag" when none was saved.
            String shader = previewView.context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE).getString("selected_shader", "fluid1.frag");
            previewView.shaderRenderer.setFragmentShaderName(shader);
            RenderThread renderThread = previewView.renderThread;
            // The flag is set and notifyAll is called while holding the render thread's lock, so a
            // thread waiting on that lock wakes and sees the request; setting it outside the lock
            // could race with the thread's own check.
            synchronized(renderThread.lock) {
               renderThread.renderRequested = true;
               renderThread.lock.notifyAll();
            }
         } else {
            LiveWallpaperRenderer renderer = previewView.wallpaperRenderer;
            if(renderer != null) {
               // Marks the renderer for a reload before its image and sticker lists are replaced,
               // so it knows the new lists must be picked up.
               renderer.reloadPending = true;
               ArrayList imagePaths = new ArrayList();
               // Each list is rebuilt into a fresh ArrayList from the preference keys "picURL" and
               // "stickerPaths" and assigned whole, rather than changing the renderer's existing
               // lists in place.
               LiveEffects.readList(imagePaths, previewView.context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), "picURL");
               previewView.wallpaperRenderer.imagePaths = imagePaths;
               ArrayList stickerPaths = new ArrayList();
               LiveEffects.readList(stickerPaths, previewView.context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), "stickerPaths");
               previewView.wallpaperRenderer.stickerPaths = stickerPaths;
            }
         }
      }

      if(TextUtils.equals(action, "switchShader") && previewView.shaderMode) {
         if(previewView.shaderRenderer != null) {
            String shader = previewView.context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE).getString("selected_shader", "fluid1.frag");
            previewView.shaderRenderer.setFragmentShaderName(shader);
            // Here the render is requested through the preview view itself, unlike the
            // "setWallpaper" path, which signals the render thread's lock directly.
            previewView.requestRender();
         }
      }
   }

   /**
    * Every branch returns right after its work, so exactly one kind's handling runs per broadcast;
    * the intent is null-checked only in kinds 3, 11, 14 and 27.
    */
   @Override
   public final void onReceive(Context context, Intent intent) {
      switch(this.type) {
      case 0: {
         SettingsToggleSwitch toggle = (SettingsToggleSwitch)this.owner;
         int state = 0;
         try {
            // Network type 0 is the platform's mobile type, and the connected result becomes the
            // icon index, 1 for connected and 0 otherwise. If the lookup throws, for example on a
            // null NetworkInfo, state stays 0 and the off icon is shown.
            state = ((ConnectivityManager)toggle.manager).getNetworkInfo(0).isConnected() ? 1 : 0;
         } catch (Exception e) {
            e.printStackTrace();
         }

         toggle.iconView.setImageResource(toggle.iconResIds[state]);
         return;
      }
      case 1: {
         SystemSettingToggle toggle = (SystemSettingToggle)this.owner;
         int[] icons = toggle.levels;
         // Only states 0 and 1 change the icon; any other value from getCurrentState leaves the
         // current image in place.
         int state = toggle.getCurrentState();
         if(state != 0) {
            if(state == 1) {
               toggle.imageView.setImageResource(icons[1]);
            }
         } else {
            toggle.imageView.setImageResource(icons[0]);
         }
         return;
      }
      case 3:
         if(intent != null) {
            // While this app is the default launcher, the HomeReset component is set to disabled
            // (state 2) with the don't-kill-app flag (1), so the running process survives the
            // change.
            if(Utilities.isDefaultLauncher(context)) {
               PackageManager packageManager = context.getPackageManager();
               if(packageManager != null) {
                  packageManager.setComponentEnabledSetting(new ComponentName(context, HomeReset.class), 2, 1);
               }
            }

            // Finishes the owning activity only for this one action; other intents reaching this
            // kind just apply the component check above.
            if(TextUtils.equals(intent.getAction(), "com.r.launcher.cool.broadcast.action_b_launcher")) {
               ((BaseActivity)this.owner).finish();
            }
         }
         return;
      case 5: {
         BatteryMonitor monitor = (BatteryMonitor)this.owner;
         ArrayList listeners = (ArrayList)monitor.value;
         if(TextUtils.equals(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
            // Level and status default to 0 when the extras are missing, and both are stored on
            // the monitor before any listener is told.
            monitor.level = intent.getIntExtra("level", 0);
            monitor.status = intent.getIntExtra("status", 0);

            // Listeners are walked from the last index down, so a listener that removes itself
            // from the list during its callback does not make the loop skip the next one.
            for(int i = listeners.size() - 1; i >= 0; --i) {
               ((BatteryListener)listeners.get(i)).updateBatteryLevel(monitor.level);
            }
         }
         return;
      }
      case 6: {
         SystemSettingToggle toggle = (SystemSettingToggle)this.owner;
         // The Bluetooth icon index is 1 only when a default adapter exists and is enabled.
         // Devices without Bluetooth get a null adapter and show the off icon.
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         int state = 0;
         if(adapter != null && adapter.isEnabled()) {
            state = 1;
         }

         toggle.imageView.setImageResource(toggle.levels[state]);
         return;
      }
      case 7: {
         ClockView clockView = (ClockView)this.owner;
         Runnable updateRunnable = clockView.tickTask;
         Handler handler = clockView.handler;
         if(handler != null) {
            // Removing any queued tick before posting keeps repeated broadcasts from stacking
            // several copies of the same runnable on the handler.
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
         }

         Runnable refreshRunnable = clockView.secondTickTask;
         if(refreshRunnable != null) {
            // The second-tick task is posted on the view with a 2000 ms delay, independent of the
            // handler path above, so it still runs when the handler is null.
            clockView.postDelayed(refreshRunnable, 2000L);
         }
         return;
      }
      case 10: {
         EditActivity editActivity = (EditActivity)this.owner;
         String action = intent.getAction();
         if(TextUtils.equals(action, "REQUEST_PIN_WIDGET_ACTION")) {
            // A missing extra gives -1 and is stored as the activity's widget id either way. Only
            // an id above 0 counts as a successful pin and saves the widget; otherwise the save
            // tip is shown.
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            editActivity.appWidgetId = appWidgetId;
            if(appWidgetId > 0) {
               // When no widget is being edited yet, the dynamic fragment's widget is taken so
               // saveWidget has something to persist.
               if(editActivity.editedWidget == null) {
                  EditDynamicFragment fragment = editActivity.dynamicFragment;
                  if(fragment != null) {
                     editActivity.editedWidget = fragment.widget;
                  }
               }

               editActivity.saveWidget();
               android.widget.Toast.makeText(editActivity, R.string.save_widget_suc, android.widget.Toast.LENGTH_SHORT).show();
               editActivity.finish();
            } else {
               android.widget.Toast.makeText(editActivity, R.string.save_tip, android.widget.Toast.LENGTH_LONG).show();
               editActivity.finish();
            }

            // cleanUp runs after both outcomes, so the activity's state is released whether or not
            // the pin succeeded.
            editActivity.cleanUp();
            editActivity.finish();
         } else if(TextUtils.equals(action, "past_year_today_photos")) {
            ArrayList<String> photos = intent.getStringArrayListExtra("past_year_today_photos");
            StringBuilder builder = new StringBuilder();
            if(photos != null) {
               // Paths are joined with a trailing ";", so ["a", "b"] becomes "a;b;". A null list
               // stores an empty string while the null list is still forwarded in the broadcast
               // below.
               for(String photo : photos) {
                  builder.append(photo).append(";");
               }
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(editActivity);
            prefs.edit().putString("past_year_today_photos", builder.toString()).apply();
            // Re-sends the photos as "roll_photos_changed", limited to this package, together with
            // the currently selected photos and the isSelectPhotos flag. These are the extras the
            // default branch reads.
            Intent changedIntent = new Intent("roll_photos_changed");
            changedIntent.setPackage(editActivity.getPackageName());
            changedIntent.putStringArrayListExtra("roll_photos_past_year", photos);
            changedIntent.putStringArrayListExtra("roll_photos_selected", LauncherUtils2.getSelectedPhotos(editActivity));
            changedIntent.putExtra("isSelectPhotos", intent.getBooleanExtra("isSelectPhotos", false));
            editActivity.sendBroadcast(changedIntent);
         } else if(TextUtils.equals(action, "EffectWidgetServiceStopped")) {
            editActivity.effectServiceRunning = false;
            // Only the flag and the button text change here; no attempt is made to restart the
            // effect service.
            editActivity.binding.effectToggleButton.setText("Turn on");
         } else if(TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
            editActivity.onPhotoCropped(intent);
         }
         return;
      }
      case 11: {
         EditModePagedView pagedView = (EditModePagedView)this.owner;
         if(intent != null) {
            String action = intent.getAction();
            // The widget id carried by the intent must equal the current value of the launcher's
            // widget id generator. Otherwise the broadcast belongs to another placement request
            // and is ignored.
            int mode = RahmenWidgetView.DEFAULT_MODE;
            if(TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
               int widgetId = intent.getIntExtra("widget_id", -1);
               boolean isDropWidget = intent.getBooleanExtra("is_drop_widget", false);
               if(widgetId == (int)LauncherAppState.sWidgetIdGenerator.getValue()) {
                  ItemTag itemTag = pagedView.lastClickedWidget;
                  if(itemTag != null) {
                     int[] dropCell = null;
                     // For a drop, the workspace's current cell coordinates are used as the
                     // target; otherwise null lets placeWidgetOnScreen choose the cell.
                     if(isDropWidget) {
                        dropCell = pagedView.launcher3.workspace.cellCoords;
                     }

                     if(pagedView.placeWidgetOnScreen(itemTag.widgetItem, itemTag, dropCell)) {
                        // The frame selector opens only after the widget is actually placed, so a
                        // failed placement launches nothing.
                        RahmenWidgetView.launchRahmenSelector(widgetId, pagedView.launcher3);
                     }

                     // Clearing the last clicked widget stops a later broadcast from placing the
                     // same item a second time.
                     pagedView.lastClickedWidget = null;
                  }
               }
            } else if(TextUtils.equals(action, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
               int widgetId = intent.getIntExtra("appWidgetId", -1);
               boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
               if(widgetId == (int)LauncherAppState.sWidgetIdGenerator.getValue()) {
                  ItemTag itemTag = pagedView.lastClickedWidget;
                  if(itemTag != null) {
                     int[] dropCell = null;
                     if(isDropWidget) {
                        dropCell = pagedView.launcher3.workspace.cellCoords;
                     }

                     pagedView.placeWidgetOnScreen(itemTag.widgetItem, itemTag, dropCell);
                     pagedView.lastClickedWidget = null;
                  }
               }
            } else if(TextUtils.equals(action, "action_clock_view_update")) {
               // Unlike the two actions above, the clock update has no widget id to check, so any
               // such broadcast places the pending clicked widget.
               boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
               ItemTag itemTag = pagedView.lastClickedWidget;
               if(itemTag != null) {
                  int[] dropCell = null;
                  if(isDropWidget) {
                     dropCell = pagedView.launcher3.workspace.cellCoords;
                  }

                  pagedView.placeWidgetOnScreen(itemTag.widgetItem, itemTag, dropCell);
                  pagedView.lastClickedWidget = null;
               }
            }
         }
         return;
      }
      case 12: {
         EffectFloatingWindowService service = (EffectFloatingWindowService)this.owner;
         // Both adjust actions share one path that reads size (default 50) and rotation (default
         // 0); every other action is tested for "DecorationValue".
         if(!"EffectAdjustValues".equals(intent.getAction()) && !"EDIT_EFFECT_ADJUST".equals(intent.getAction())) {
            if("DecorationValue".equals(intent.getAction())) {
               int decoration = intent.getIntExtra("decoration", 0);
               int decorationId = intent.getIntExtra("decorationId", 0);
               // A decoration id of 0 with a value that is not a custom animation means there is
               // nothing to show, so the service stops itself and returns.
               if(decorationId == 0) {
                  ArrayList decorations = DecorationSectionView.decorationArrays;
                  if(!AndroidUtils.isCustomLottie(decoration)) {
                     service.stopSelf();
                     return;
                  }
               }

               ArrayList decorations = DecorationSectionView.decorationArrays;
               // Custom animations are played from a cached file in a full-size view (-1 is
               // match-parent), starting from the progress saved in the "DecorationView"
               // preferences. A missing cache path shows nothing.
               if(AndroidUtils.isCustomLottie(decoration)) {
                  String lottiePath = AndroidUtils.getLottieCachePath(decoration, service);
                  if(lottiePath != null) {
                     LottieAnimationView lottieView = new LottieAnimationView(service);
                     lottieView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                     EffectFloatingWindowService.playLottie(lottieView, lottiePath, service.getSharedPreferences("DecorationView", Context.MODE_PRIVATE).getFloat("lottie_progress", 0.0F));
                     service.showDecorationView(lottieView);
                  }
               } else {
                  int effectState = EffectFloatingWindowService.effectState;
                  // Non-animation decorations are shown through a flipper built for the decoration
                  // id; a null flipper leaves the current view unchanged.
                  ViewFlipper flipper = service.createFlipper(decorationId);
                  if(flipper != null) {
                     service.showDecorationView(flipper);
                  }
               }
            }
         } else {
            int size = intent.getIntExtra("sizeValue", 50);
            int rotation = intent.getIntExtra("rotateValue", 0);
            service.adjustEffect(service.effectView, size, rotation);
         }
         return;
      }
      case 13: {
         EffectWidget overlay = (EffectWidget)this.owner;
         // Both actions require an existing decoration view; broadcasts that arrive before it
         // exists are dropped.
         if("SeekBarValues".equals(intent.getAction()) && overlay.decorationView != null) {
            int widthValue = intent.getIntExtra("widthValue", 50);
            int heightValue = intent.getIntExtra("heightValue", 50);
            int xValue = intent.getIntExtra("xValue", 50);
            int yValue = intent.getIntExtra("yValue", 0);
            // Width and height arrive in dp and are scaled by display density, so 50 at density
            // 2.0 becomes 100 px.
            int width = (int)((float)widthValue * overlay.context.getResources().getDisplayMetrics().density);
            int height = (int)((float)heightValue * overlay.context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)overlay.decorationView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            overlay.decorationView.setLayoutParams(layoutParams);
            float containerWidth = (float)overlay.container.getWidth();
            float containerHeight = (float)overlay.container.getHeight();
            // x and y are percentages of the free space left after the view's own size. In a 400
            // px wide container, a 100 px view at xValue 50 is shifted (400 - 100) * 0.5 = 150 px,
            // which centres it; 0 keeps it at the left and 100 puts it flush right.
            overlay.decorationView.setTranslationX((containerWidth - (float)width) * ((float)xValue / 100.0F));
            overlay.decorationView.setTranslationY((containerHeight - (float)height) * ((float)yValue / 100.0F));
         } else if("EffectAdjustValues".equals(intent.getAction()) && overlay.decorationView != null) {
            int size = intent.getIntExtra("sizeValue", 50);
            int rotation = intent.getIntExtra("rotateValue", 0);
            overlay.applyAdjust(size, rotation);
         }
         return;
      }
      case 14: {
         RahmenWidgetView rahmenView = (RahmenWidgetView)this.owner;
         if(intent != null) {
            String action = intent.getAction();
            int mode = RahmenWidgetView.DEFAULT_MODE;
            if(TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
               // Reloads the saved configuration for this view's frame index and rebinds it; a
               // null result keeps the frame already shown.
               EffectHelper frame = rahmenView.frameData.loadSavedConfig(rahmenView.frameIndex);
               if(frame != null) {
                  rahmenView.bindFrame(frame);
               }
            }
         }
         return;
      }
      case 15: {
         FreeStyleView freeStyleView = (FreeStyleView)this.owner;
         if(TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
            // The default for the missing extra is the view's own id, so an intent without
            // "appWidgetId" counts as a match and re-applies the current id.
            int appWidgetId = intent.getIntExtra("appWidgetId", freeStyleView.widgetId);
            int widgetId = freeStyleView.widgetId;
            if(appWidgetId == widgetId) {
               freeStyleView.setWidgetId(widgetId);
            }
         }
         return;
      }
      case 16: {
         GoogleDigitalClockWidgetView clockWidgetView = (GoogleDigitalClockWidgetView)this.owner;
         int style = GoogleDigitalClockWidgetView.DEFAULT_STYLE;
         // The date is refreshed for any intent this receiver gets, with no action check.
         clockWidgetView.updateDate();
         return;
      }
      case 17: {
         String typeName = intent.getStringExtra("type");
         WidgetTabFragment fragment = (WidgetTabFragment)this.owner;
         // Tab 18 is kept for "Todo"
         int tab = 18;
         if(typeName != null) {
            if(typeName.contains("WidgetSet")) {
               tab = 1;
            } else if(typeName.contains("Time")) {
               tab = 2;
            } else if(typeName.contains("Clock")) {
               tab = 3;
            } else if(typeName.contains("Date")) {
               tab = 4;
            } else if(typeName.contains("CountDown")) {
               tab = 5;
            } else if(typeName.contains("Weather")) {
               tab = 6;
            } else if(!typeName.contains("Frame") && !typeName.contains("RollPhoto")) {
               if(typeName.contains("X_Panel")) {
                  tab = 8;
               } else if(typeName.contains("Battery")) {
                  tab = 9;
               } else if(typeName.contains("HuaRongRoad")) {
                  tab = 10;
               } else if(typeName.contains("Island")) {
                  tab = 11;
               } else if(typeName.contains("quote")) {
                  tab = 12;
               } else if(typeName.contains("shortcut")) {
                  tab = 13;
               } else if(typeName.contains("SuperFolder")) {
                  tab = 14;
               } else if(typeName.contains("GIF")) {
                  tab = 15;
               } else if(typeName.contains("Usage")) {
                  tab = 16;
               } else if(typeName.contains("Music")) {
                  tab = 17;
               } else if(!typeName.contains("Todo")) {
                  if(typeName.contains("Effect")) {
                     tab = 19;
                  } else {
                     tab = -1;
                  }
               }
            } else {
               tab = 7;
            }
         } else {
            tab = -1;
         }

         // A negative tab leaves the fragment alone. Otherwise the tab is kept as pending, saved
         // under "current_tab" in the "home_fragment_current_tab" preferences, and then selected
         // after a delay.
         if(tab >= 0) {
            fragment.pendingTab = tab;
            Context activity = fragment.getActivity();
            if(activity != null) {
               SharedPreferences prefs = activity.getSharedPreferences("home_fragment_current_tab", Context.MODE_PRIVATE);
               prefs.edit().putInt("current_tab", tab).apply();
            }

            fragment.selectTabDelayed(tab);
         }
         return;
      }
      case 18: {
         String action = intent.getAction();
         // Any package install or removal re-runs the icon pack view's layout, since the list of
         // available packs may have changed.
         if("android.intent.action.PACKAGE_ADDED".equals(action) || "android.intent.action.PACKAGE_REMOVED".equals(action)) {
            ((IconPackView)this.owner).postLayout();
         }
         return;
      }
      case 21:
         this.handleWallpaperBroadcast(context, intent);
         return;
      case 22: {
         MainActivity feedbackActivity = (MainActivity)this.owner;
         if(TextUtils.equals(intent.getAction(), GetFeedBackService.UPDATE_ACTION)) {
            // Empty or missing data leaves the list and adapter untouched. New items are inserted
            // at index 0, ahead of the ones already shown.
            String data = intent.getStringExtra("data");
            if(!TextUtils.isEmpty(data)) {
               feedbackActivity.feedbackList.addAll(0, DeviceUtils.parseFeedback(data));
               if(!feedbackActivity.feedbackList.isEmpty()) {
                  // Scans the whole list for its largest time and saves it under "time" with
                  // commit, which writes synchronously. For items with times 5, 9 and 7, the saved
                  // value is 9.
                  long latestTime = 0L;
                  for(FeedbackItem item : (ArrayList<FeedbackItem>)feedbackActivity.feedbackList) {
                     long time = item.time;
                     if(latestTime < time) {
                        latestTime = time;
                     }
                  }

                  feedbackActivity.editor.putLong("time", latestTime).commit();
               }

               feedbackActivity.adapter.notifyDataSetChanged();
            }
         }
         return;
      }
      case 23: {
         rounded.corners.roundcorner.MainActivity cornerActivity = (rounded.corners.roundcorner.MainActivity)this.owner;
         // The expected action is this app's package name followed by ".action_enable_corner"; the
         // switch is then set from "pref_enable_corner", which defaults to false.
         if(intent.getAction() != null && intent.getAction().equals(cornerActivity.getPackageName() + ".action_enable_corner")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            boolean enabled = prefs.getBoolean("pref_enable_corner", false);
            cornerActivity.enableSwitch.setChecked(enabled);
         }
         return;
      }
      case 24: {
         // goAsync lets the broadcast stay active after onReceive returns until its PendingResult
         // is finished. Here the result is handed, with the context, to a task on the shared
         // thread pool.
         BroadcastReceiver.PendingResult result = this.goAsync();
         TaskExecutor.threadPool.submit(new CallableTask(this, 1, context, result));
         return;
      }
      case 25: {
         PrimeCloseAdActivity activity = (PrimeCloseAdActivity)this.owner;
         BillingManager billingManager = activity.billingManager;
         if(billingManager != null) {
            int purchaseType;
            // A pending remove-ad request takes priority over a pending one-time payment. Each
            // flag is cleared before the query so a later broadcast does not start the same
            // purchase again, and with neither pending nothing is queried.
            if(activity.removeAdPending) {
               activity.removeAdPending = false;
               purchaseType = 18;
            } else {
               if(!activity.oneTimePayPending) {
                  return;
               }

               activity.oneTimePayPending = false;
               purchaseType = 1;
            }

            // Type 18 is the remove-ad product and type 1 the one-time premium; the purchase is
            // launched again through the activity's billing manager.
            billingManager.queryPurchase(purchaseType == 18 ? "cool_s20_remove_ad" : "cool_r_prime_one_time_pay", "inapp");
         }
         return;
      }
      case 26:
         if("com.collection.widgetbox.REFRESH_QUOTE".equals(intent.getAction())) {
            WidgetQuoteView quoteView = (WidgetQuoteView)this.owner;
            Context quoteContext = quoteView.context;
            // Style 3 quotes do not take part in the daily refresh.
            if(quoteView.style != 3) {
               SharedPreferences prefs = quoteContext.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
               Calendar calendar = Calendar.getInstance();
               // Day key as year * 10000 + zero-based month * 100 + day of month
               int dayKey = calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
               // The daily index is updated from the day key first, then every placed quote widget
               // instance is redrawn through WidgetUpdater.
               quoteView.updateDailyIndex(prefs, dayKey);
               int[] appWidgetIds = AppWidgetManager.getInstance(quoteContext).getAppWidgetIds(new ComponentName(quoteContext, QuoteWidget.class));
               int count = appWidgetIds.length;

               for(int i = 0; i < count; ++i) {
                  WidgetUpdater.update(appWidgetIds[i], quoteContext);
               }
            }
         }
         return;
      case 27: {
         RingtoneSeekBar seekBar = (RingtoneSeekBar)this.owner;
         if(intent != null) {
            int ringerMode = seekBar.audioManager.getRingerMode();
            // Ringer modes 0, 1 and 2 are the platform's silent, vibrate and normal modes. In each
            // of them the bar is synced to stream 2, the ring volume, so outside volume changes
            // show on the bar.
            if(ringerMode == 1 || ringerMode == 0) {
               seekBar.seekBar.setProgress(seekBar.audioManager.getStreamVolume(2));
            } else if(ringerMode == 2) {
               seekBar.seekBar.setProgress(seekBar.audioManager.getStreamVolume(2));
            }
         }
         return;
      }
      case 28:
         if(TextUtils.equals(intent.getAction(), "com.r.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA")) {
            ((MemoryCleanWidget)this.owner).recordMemoryUsage();
         }
         return;
      default: {
         // Reached for every kind not listed above, including the "roll_photos_changed" broadcast
         // re-sent by kind 10's photo handling.
         PhotoBackgroundView photoView = (PhotoBackgroundView)this.owner;
         String action = intent.getAction();
         // The shared image cache is cleared on every intent this branch receives, before the
         // action is checked.
         ImageUtils.cache.clear();
         if(TextUtils.equals(action, "roll_photos_changed")) {
            photoView.pendingPaths = intent.getStringArrayListExtra("roll_photos_past_year");
            photoView.items = intent.getStringArrayListExtra("roll_photos_selected");
            photoView.enabled = intent.getBooleanExtra("isSelectPhotos", false);
            // The rolling flag changes only when the extra is present, so an intent without
            // "past_year_enable" keeps the previous value.
            if(intent.getExtras().containsKey("past_year_enable")) {
               photoView.rolling = intent.getBooleanExtra("past_year_enable", false);
            }

            photoView.refreshPhotos();
            // The theme applies only when the extra is 0 or more; a missing value gives -1 and
            // keeps the current theme.
            int theme = intent.getIntExtra("theme", -1);
            if(theme >= 0) {
               photoView.setTheme(theme);
            }
         } else if(TextUtils.equals(action, "switch_change")) {
            // Unlike "roll_photos_changed", this action updates only the flags and leaves the
            // photo lists as they were before refreshing.
            photoView.enabled = intent.getBooleanExtra("isSelectPhotos", false);
            if(intent.getExtras().containsKey("past_year_enable")) {
               photoView.rolling = intent.getBooleanExtra("past_year_enable", false);
            }

            photoView.refreshPhotos();
         }
         return;
      }
      }
   }
}
