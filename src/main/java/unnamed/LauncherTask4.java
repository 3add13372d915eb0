/*
 * Runs one launcher-model job picked by taskType, reusing five untyped Object fields whose roles
 * change from job to job: 0 hands four lists to Launcher.onPackagesUpdated, 1 places a batch of
 * new shortcuts on screens, 2 inserts an item row and registers it in the in-memory data model, 3
 * deletes an item with its stored widget settings, and any other value starts a prepared
 * AnimatorSet. Jobs 1 to 3 change the shared data model only while holding LauncherModel.sLock.
 * Each job casts the fields it reads, so a caller must fill them in the order that job expects or
 * run fails with ClassCastException.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;

import com.r.launcher.BaseContainerView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.LauncherProvider;
import com.r.launcher.widget.FlipWidgetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

public final class LauncherTask4 implements Runnable {
   public final int taskType;
   /**
    * The meaning of items, values, itemInfo, model and context depends on taskType; the
    * constructor comments give the mapping for each job.
    */
   public final Object items;
   public final Object values;
   public final Object itemInfo;
   public final Object model;
   public final Object context;

   /**
    * Fits job 0 (context the Launcher, the other four ArrayLists) and the animation job (items the
    * AnimatorSet, values a BaseContainerView, itemInfo a View, model the view-to-flag HashMap,
    * context the dispatcher).
    */
   public LauncherTask4(Object context, Cloneable items, Object values, Object itemInfo, Object model, int taskType) {
      this.taskType = taskType;
      this.context = context;
      this.items = items;
      this.values = values;
      this.itemInfo = itemInfo;
      this.model = model;
   }

   /**
    * Always job 1: items holds the infos to add, itemInfo the Context, context the LauncherModel,
    * and values is only checked for emptiness when deciding whether to notify; run does not read
    * model for this job.
    */
   public LauncherTask4(LauncherModel context, Context itemInfo, ArrayList items, ArrayList values, ItemClickHandler model) {
      this.taskType = 1;
      this.context = context;
      this.itemInfo = itemInfo;
      this.items = items;
      this.values = values;
      this.model = model;
   }

   /**
    * Fits jobs 2 and 3; for insert, items is the ContentResolver, values the ContentValues,
    * itemInfo the ItemInfo2, model the LauncherModel and context the Context.
    */
   public LauncherTask4(ContentResolver items, Parcelable values, Object itemInfo, Object model, Object context, int taskType) {
      this.taskType = taskType;
      this.items = items;
      this.values = values;
      this.itemInfo = itemInfo;
      this.model = model;
      this.context = context;
   }

   /**
    * Writes the row through FavoritesContract.CONTENT_URI_NO_NOTIFY before taking sLock, then
    * passes the info to LauncherModel.checkItemInfo, indexes it in itemsById and files it by
    * itemType.
    */
   private void insertItem() {
      ((ContentResolver) this.items).insert(FavoritesContract.CONTENT_URI_NO_NOTIFY, (ContentValues) this.values);
      synchronized (LauncherModel.sLock) {
         LauncherModel.checkItemInfo(((ItemInfo2) this.itemInfo).id, (ItemInfo2) this.itemInfo, null);
         LongSparseArray itemsById = (LongArrayMap) ((LauncherModel) this.model).dataModel.itemsById;
         itemsById.put(((ItemInfo2) this.itemInfo).id, (ItemInfo2) this.itemInfo);
         ItemInfo2 info = (ItemInfo2) this.itemInfo;
         // Folder types (-4, 2) and types 0, 1 and 6 leave the switch normally and reach the
         // container check; types 4, 5 and unknown types break out of the labeled block, so
         // widgets never land in the items list.
         label79: {
            switch (info.itemType) {
               case -4:
               case 2:
                  ((LongArrayMap) ((LauncherModel) this.model).dataModel.folders).put(info.id, (FolderInfo) info);
                  break;
               case 0:
               case 1:
               case 6:
                  break;
               case 4:
                  ((ArrayList) ((LauncherModel) this.model).dataModel.appWidgets).add((AppWidgetItem) info);
                  ComponentName componentName = ((AppWidgetItem) this.itemInfo).componentName;
                  break label79;
               case 5:
                  ((ArrayList) ((LauncherModel) this.model).dataModel.appWidgets).add((AppWidgetItem) info);
                  break label79;
               default:
                  break label79;
            }

            ItemInfo2 info2 = (ItemInfo2) this.itemInfo;
            long container = info2.container;
            // Containers -100 and -101 add the item to the top-level items list; any other
            // container must be a known folder key, and if it is not, only an error is logged
            // while the item stays in itemsById.
            if (container == -100L || container == -101L) {
               ((ArrayList) ((LauncherModel) this.model).dataModel.items).add(info2);
               if (this.itemInfo instanceof ShortcutInfo2) {
                  // Only shortcut infos trigger this broadcast; the extra joins package and class
                  // as "package;class", e.g. package a.b and class a.b.C give "a.b;a.b.C".
                  Intent intent = new Intent("com.r.launcher.ACTION_UNREAD_UPDATE_APP");
                  StringBuilder component = new StringBuilder();
                  component.append(((ShortcutInfo2) this.itemInfo).getPackageName());
                  component.append(";");
                  component.append(((ShortcutInfo2) this.itemInfo).getClassName());
                  intent.putExtra("extra_app_componentname", component.toString());
                  intent.setPackage("com.r.launcher.cool");
                  ((Context) this.context).sendBroadcast(intent);
               }
            } else {
               if (((LongArrayMap) ((LauncherModel) this.model).dataModel.folders).indexOfKey(container) < 0) {
                  Log.e("Launcher.Model", "adding item: " + this.itemInfo + " to a folder that  doesn't exist");
               }
            }
         }
      }
   }

   /**
    * Task type 3. Here items is the ContentResolver, values the row Uri, itemInfo the Context,
    * model the ItemInfo2 and context the LauncherModel. The row and the cache entry are removed
    * before sLock is taken.
    */
   private void deleteItem() {
      ((ContentResolver) this.items).delete((Uri) this.values, null, null);
      LauncherModel.notifyItemRemoved((Context) this.itemInfo, ((ItemInfo2) this.model).id);
      synchronized (LauncherModel.sLock) {
         ItemInfo2 info = (ItemInfo2) this.model;
         switch (info.itemType) {
            case -4:
            case 2: {
               LauncherModel.onFolderDeleted((Context) this.itemInfo, (FolderInfo) info);
               ((LongArrayMap) ((LauncherModel) this.context).dataModel.folders).remove(((ItemInfo2) this.model).id);
               LongSparseArray itemsById = (LongArrayMap) ((LauncherModel) this.context).dataModel.itemsById;
               // Children still pointing at the folder id are only logged, never removed, so they
               // remain in itemsById and the items list after the folder is gone.
               for (int i = 0; i < itemsById.size(); i++) {
                  ItemInfo2 item = (ItemInfo2) itemsById.valueAt(i);
                  if (item.container == ((ItemInfo2) this.model).id) {
                     Log.e("Launcher.Model", "deleting a folder (" + this.model + ") which still contains items (" + item + ")");
                  }
               }
               ((ArrayList) ((LauncherModel) this.context).dataModel.items).remove((ItemInfo2) this.model);
               break;
            }
            case 0:
            case 1:
               ((ArrayList) ((LauncherModel) this.context).dataModel.items).remove(info);
               break;
            case 4:
               ((ArrayList) ((LauncherModel) this.context).dataModel.appWidgets).remove((AppWidgetItem) info);
               break;
            case 5:
               // A few fixed appWidgetId values choose which stored per-widget preferences get
               // cleared, with keys built from the item id rather than appWidgetId; any other id
               // clears nothing before the removal from appWidgets.
               if (((AppWidgetItem) info).appWidgetId == 8087) {
                  ControllerAdapter adapter = new ControllerAdapter((Context) this.itemInfo);
                  Context appContext = (Context) this.itemInfo;
                  adapter.deleteProfile((int) ((ItemInfo2) this.model).id, appContext);
               } else if (((AppWidgetItem) info).appWidgetId == 8091) {
                  Context appContext = (Context) this.itemInfo;
                  DeviceUtils.clearSwitchConfig((int) info.id, appContext);
               } else if (((AppWidgetItem) info).appWidgetId == 8089) {
                  Context appContext = (Context) this.itemInfo;
                  // Narrowing the long id to int keeps only its low 32 bits.
                  int widgetId = (int) info.id;
                  StringBuilder key = new StringBuilder();
                  key.append("");
                  key.append(widgetId);
                  // commit() writes synchronously, so the entry is gone before the widget leaves
                  // the model.
                  appContext.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS).edit().remove(key.toString()).commit();
               } else if (((AppWidgetItem) info).appWidgetId != 8099 && ((AppWidgetItem) info).appWidgetId != 8100 && ((AppWidgetItem) info).appWidgetId != 8101) {
                  if (((AppWidgetItem) info).appWidgetId != 8090 && ((AppWidgetItem) info).appWidgetId != 8093) {
                     if (((AppWidgetItem) info).appWidgetId == 8083 || ((AppWidgetItem) info).appWidgetId == 8094 || ((AppWidgetItem) info).appWidgetId == 8095 || ((AppWidgetItem) info).appWidgetId == 8106) {
                        ArrayList entries = WeatherCache.entries;
                        Context appContext = (Context) this.itemInfo;
                        int widgetId = (int) info.id;
                        StringBuilder key = new StringBuilder();
                        key.append("pref_weather_widget_theme_key");
                        key.append(widgetId);
                        appContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove(key.toString()).commit();
                        Context widgetContext = (Context) this.itemInfo;
                        FlowCollectHelper.removeWidgetColor((int) ((ItemInfo2) this.model).id, widgetContext);
                     }
                  } else {
                     ArrayList entries = WeatherCache.entries;
                     Context appContext = (Context) this.itemInfo;
                     int widgetId = (int) info.id;
                     StringBuilder key = new StringBuilder();
                     key.append("pref_widget_clock_theme_key");
                     key.append(widgetId);
                     appContext.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().remove(key.toString()).commit();
                     Context widgetContext = (Context) this.itemInfo;
                     FlowCollectHelper.removeWidgetColor((int) ((ItemInfo2) this.model).id, widgetContext);
                  }
               } else {
                  Context appContext = (Context) this.itemInfo;
                  int widgetId = (int) info.id;
                  int defaultValue = FlipWidgetView.DEFAULT_VALUE;
                  StringBuilder key = new StringBuilder();
                  key.append("flip_widget_cfg_widget_key_");
                  key.append(widgetId);
                  appContext.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE).edit().remove(key.toString()).commit();
               }

               ((ArrayList) ((LauncherModel) this.context).dataModel.appWidgets).remove((AppWidgetItem) this.model);
               break;
            case 6:
               ((ArrayList) ((LauncherModel) this.context).dataModel.items).remove(info);
               break;
            default:
               break;
         }

         ((LongArrayMap) ((LauncherModel) this.context).dataModel.itemsById).remove(((ItemInfo2) this.model).id);
         // Together with the itemsById removal just above, every item type, unknown ones included,
         // leaves both indexes here while still under sLock.
         LauncherModel.allItems.remove((ItemInfo2) this.model);
      }
   }

   @Override
   public final void run() {
      int type = this.taskType;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  // Animation job: the HashMap maps each view to an Integer flag.
                  HashMap layerTypes = (HashMap) this.model;
                  Dispatcher2 dispatcher = (Dispatcher2) this.context;
                  AnimatorSet current = (AnimatorSet) dispatcher.secondary;
                  AnimatorSet animator = (AnimatorSet) this.items;
                  // Identity check: if the dispatcher's secondary animator has since been
                  // replaced, this job hides nothing and starts nothing.
                  if (current == animator) {
                     dispatcher.hideView((BaseContainerView) this.values, false);
                     dispatcher.hideView((View) this.itemInfo, false);
                     for (View view : (Set<View>) layerTypes.keySet()) {
                        if ((Integer) layerTypes.get(view) == 1) {
                           // Only views flagged 1 get a hardware layer.
                           view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                        // This runs for every view in the map, not just the flagged ones, and only
                        // when Utilities.enableIconCache is set and the view is attached.
                        if (Utilities.enableIconCache && view.isAttachedToWindow()) {
                           view.buildLayer();
                        }
                     }
                     // Starts only after both views are hidden and the layers are prepared.
                     animator.start();
                  }
               } else {
                  this.deleteItem();
               }
            } else {
               this.insertItem();
            }
         } else {
            ArrayList addedShortcuts = new ArrayList();
            ArrayList newScreenIds = new ArrayList();
            ArrayList screenIds = new ArrayList();
            // Iterating the TreeMap's keys in ascending order keeps screenIds in rank order.
            TreeMap screens = LauncherModel.getAvailableIds((Context) this.itemInfo);
            for (Integer rank : (Set<Integer>) screens.keySet()) {
               Long screenId = (Long) screens.get(rank);
               screenIds.add(screenId);
            }

            synchronized (LauncherModel.sLock) {
               for (ItemInfo2 item : (ArrayList<ItemInfo2>) this.items) {
                  // Null or untitled entries, and those already present by title and intent, are
                  // skipped and do not count toward the notification.
                  if (item == null || item.title == null) {
                     continue;
                  }

                  String title = item.title.toString();
                  Intent intent = item.getIntent();
                  if (LauncherModel.isAlreadyAdded((Context) this.itemInfo, title, intent)) {
                     continue;
                  }

                  int emptyFlag;
                  try {
                     emptyFlag = screenIds.isEmpty() ? 1 : 0;
                  } catch (Exception e) {
                     emptyFlag = 1;
                  }
                  // startScreen is 1 when any screen id exists and 0 otherwise; e.g. three screens
                  // give emptyFlag 0 and startScreen 1.
                  int startScreen = emptyFlag ^ 1;

                  Pair space = LauncherModel.findSpace((Context) this.itemInfo, startScreen, screenIds);
                  if (space == null) {
                     LauncherProvider provider = (LauncherProvider) LauncherAppState.provider;
                     // At least one screen id is appended: with no screens, max(1, 0 + 1 - 0) = 1;
                     // with three screens, max(1, 1 + 1 - 3) = 1. New ids join both lists, so
                     // later items can use them and the notifier receives them.
                     int missing = Math.max(1, startScreen + 1 - screenIds.size());
                     // With no provider nothing is appended, and the retry searches the same
                     // screens again.
                     if (provider != null) {
                        while (missing > 0) {
                           long newId = provider.nextScreenId();
                           screenIds.add(newId);
                           newScreenIds.add(newId);
                           --missing;
                        }
                     }

                     space = LauncherModel.findSpace((Context) this.itemInfo, startScreen, screenIds);
                  }

                  if (space == null) {
                     // A second miss returns from run: sLock is released, shortcuts already
                     // written stay in the database, and both updateFavorites and the notification
                     // are skipped.
                     return;
                  }

                  ShortcutInfo2 shortcut;
                  if (item instanceof ShortcutInfo2) {
                     shortcut = (ShortcutInfo2) item;
                  } else {
                     if (!(item instanceof AppInfo)) {
                        // Any other type throws and, like the return above, abandons the remaining
                        // items.
                        throw new RuntimeException("Unexpected info type");
                     }

                     AppInfo appInfo = (AppInfo) item;
                     shortcut = new ShortcutInfo2(appInfo);
                  }

                  Context appContext = (Context) this.itemInfo;
                  long screen = (Long) space.first;
                  // Each shortcut goes into container -100 on the found screen, with the two ints
                  // from space.second as its position.
                  LauncherModel.addItemToDatabase(appContext, shortcut, -100L, screen, ((int[]) space.second)[0], ((int[]) space.second)[1]);
                  addedShortcuts.add(shortcut);
               }
            }

            LauncherModel launcherModel = (LauncherModel) this.context;
            Context appContext = (Context) this.itemInfo;
            // Runs after sLock is released, with screenIds including any screens created above.
            launcherModel.updateFavorites(appContext, screenIds);

            boolean hasAdded;
            try {
               hasAdded = !addedShortcuts.isEmpty();
            } catch (Exception e) {
               hasAdded = false;
            }

            boolean valuesEmpty;
            try {
               valuesEmpty = ((ArrayList) this.values).isEmpty();
            } catch (Exception e) {
               valuesEmpty = false;
            }

            // A null or non-list values makes isEmpty throw, which counts as not empty, so the
            // notification is sent even if nothing was added.
            if (hasAdded || !valuesEmpty) {
               LauncherModel targetModel = (LauncherModel) this.context;
               MultiTaskRunnable2 notifyTask = new MultiTaskRunnable2(this, 5, addedShortcuts, newScreenIds);
               // On the worker thread the notification is posted to the main handler; on any other
               // thread it runs inline.
               if (LauncherModel.workerThread.getThreadId() == android.os.Process.myTid()) {
                  targetModel.mainHandler.post(notifyTask);
               } else {
                  notifyTask.run();
               }
            }
         }
      } else {
         ((Launcher) this.context).onPackagesUpdated((ArrayList) this.items, (ArrayList) this.values, (ArrayList) this.itemInfo, (ArrayList) this.model);
      }
   }
}
