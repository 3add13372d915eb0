/*
 * Runs one of several deferred jobs, picked by taskType, on whichever thread calls run(). The jobs
 * are product queries to a billing client, starting a launcher or dispatcher animation, hiding a
 * cling, rewriting screen order and item rows in the launcher provider, and deleting a folder with
 * its contents. The four untyped slots context, arg1, arg2 and arg3 carry each job's inputs, and
 * each case casts them to the types it expects, so a task must be built with the slot layout its
 * type reads. Cases that change both the provider and the in-memory model make the model change
 * under LauncherModel.sLock.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.r.launcher.Cling;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class BatchTask implements Runnable {
    /**
     * Selects the case in run(); 2 has no case and, like any other unmatched value, falls to
     * default and does nothing.
     */
    public final int taskType;
    public final Object context;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override // java.lang.Runnable
    public final void run() {
        // Loop index used only by case 5.
        int i2 = 0;
        switch (this.taskType) {
            case 0: {
                ArrayList list = (ArrayList) this.arg2;
                BillingManager billingManager = (BillingManager) this.context;
                ArrayList list2 = (ArrayList) this.arg1;
                // Each id in arg1 becomes an "inapp" product entry, and all of them go out in one
                // query whose callback is tagged 0; an empty list sends no query.
                if (!list2.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (int i3 = 0; i3 < list2.size(); i3++) {
                        ProductParams productParams = new ProductParams(1);
                        productParams.productType = "inapp";
                        productParams.productId = (String) list2.get(i3);
                        arrayList.add(productParams.build());
                    }
                    MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(17, false);
                    multiTypeHolder2.setProductList(arrayList);
                    Object buildProductList = multiTypeHolder2.build();
                    ((ns) billingManager.billingClient).Y(buildProductList, new ProductQueryCallback(this, 0));
                }
                // Ids in arg2 go out as "subs" in a second request with callback tag 1, sent only
                // when the list is non-empty and the client's W() result has a equal to 0; the two
                // requests are independent, so either may run alone.
                if (!list.isEmpty() && ((ns) billingManager.billingClient).W().a == 0) {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        ProductParams productParams2 = new ProductParams(1);
                        productParams2.productType = "subs";
                        productParams2.productId = (String) list.get(i4);
                        arrayList2.add(productParams2.build());
                    }
                    MultiTypeHolder2 multiTypeHolder22 = new MultiTypeHolder2(17, false);
                    multiTypeHolder22.setProductList(arrayList2);
                    Object buildProductList2 = multiTypeHolder22.build();
                    ((ns) billingManager.billingClient).Y(buildProductList2, new ProductQueryCallback(this, 1));
                }
                return;
            }
            case 1: {
                // Same two queries as case 0 with the slots swapped: arg2 is sent as "inapp" and
                // arg1 as "subs", and results go to ProductDetailsCallback instead of
                // ProductQueryCallback.
                ArrayList subsIds = (ArrayList) this.arg1;
                ns client = (ns) ((BillingManager) this.context).billingClient;
                List inAppIds = (List) this.arg2;
                if (!inAppIds.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (int i3 = 0; i3 < inAppIds.size(); i3++) {
                        ProductParams productParams = new ProductParams(1);
                        productParams.productType = "inapp";
                        productParams.productId = (String) inAppIds.get(i3);
                        arrayList.add(productParams.build());
                    }
                    MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(17, false);
                    multiTypeHolder2.setProductList(arrayList);
                    client.Y(multiTypeHolder2.build(), new ProductDetailsCallback(this, 0));
                }
                if (!subsIds.isEmpty() && client.W().a == 0) {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i4 = 0; i4 < subsIds.size(); i4++) {
                        ProductParams productParams2 = new ProductParams(1);
                        productParams2.productType = "subs";
                        productParams2.productId = (String) subsIds.get(i4);
                        arrayList2.add(productParams2.build());
                    }
                    MultiTypeHolder2 multiTypeHolder22 = new MultiTypeHolder2(17, false);
                    multiTypeHolder22.setProductList(arrayList2);
                    client.Y(multiTypeHolder22.build(), new ProductDetailsCallback(this, 1));
                }
                return;
            }
            case 3: {
                View view = (View) this.arg3;
                Launcher launcher = (Launcher) this.context;
                AnimatorSet animatorSet = (AnimatorSet) this.arg1;
                // Proceeds only while this set is still the launcher's stateAnimator; if another
                // set has replaced it, this one is never started.
                if (launcher.stateAnimator == animatorSet) {
                    // Both views are told the transition is starting before focus moves to arg3's
                    // view and the set starts.
                    launcher.dispatchTransitionStart((View) this.arg2, true, false);
                    launcher.dispatchTransitionStart(view, true, false);
                    view.requestFocus();
                    animatorSet.start();
                }
                return;
            }
            case 4: {
                // arg1 is the cling to mark hidden, and arg3 is an optional callback run on the
                // calling thread after TaskThread has been started; a null callback is skipped.
                Cling cling = (Cling) this.arg1;
                cling.background = null;
                cling.showing = false;
                new TaskThread(this).start();
                Runnable runnable = (Runnable) this.arg3;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // Deletes at the arg3 uri with no selection, then inserts one row per id in arg1 with
            // screenRank equal to its list index; for example, ids [12, 7] give (12, 0) and (7,
            // 1).
            case 5: {
                ((ContentResolver) this.arg2).delete((Uri) this.arg3, null, null);
                int size = ((ArrayList) this.arg1).size();
                ContentValues[] contentValuesArr = new ContentValues[size];
                while (i2 < size) {
                    ContentValues contentValues = new ContentValues();
                    Long l = (Long) ((ArrayList) this.arg1).get(i2);
                    contentValues.put("_id", l);
                    contentValues.put("screenRank", Integer.valueOf(i2));
                    contentValuesArr[i2] = contentValues;
                    i2++;
                }
                ((ContentResolver) this.arg2).bulkInsert((Uri) this.arg3, contentValuesArr);
                // The in-memory screen list is replaced under sLock only after the provider write,
                // so it holds the same order as the inserted ranks.
                synchronized (LauncherModel.sLock) {
                    ((ArrayList) ((LauncherModel) this.context).dataModel.workspaceScreens).clear();
                    ((ArrayList) ((LauncherModel) this.context).dataModel.workspaceScreens).addAll((ArrayList) this.arg1);
                }
                return;
            }
            // Reads arg1 as the ContentResolver, arg2 as the FolderInfo, arg3 as a Context and
            // context as the LauncherModel.
            case 6:
                removeItemFromDatabase();
                return;
            case 7: {
                // arg1 items and arg2 ContentValues are paired by index, so arg2 needs at least as
                // many entries as arg1; each pair becomes one update on that item's row, and
                // arg3's stack trace goes to checkItemInfo with each item.
                ArrayList<ContentProviderOperation> arrayList3 = new ArrayList<>();
                ArrayList arrayList4 = (ArrayList) this.arg1;
                int size2 = arrayList4.size();
                for (int i5 = 0; i5 < size2; i5++) {
                    ItemInfo2 itemInfo2 = (ItemInfo2) arrayList4.get(i5);
                    long longValue = itemInfo2.id;
                    Uri contentUri = FavoritesContract.getContentUri(longValue);
                    ContentValues contentValues2 = (ContentValues) ((ArrayList) this.arg2).get(i5);
                    arrayList3.add(ContentProviderOperation.newUpdate(contentUri).withValues(contentValues2).build());
                    LauncherModel.checkItemInfo(longValue, itemInfo2, (StackTraceElement[]) this.arg3);
                }
                // All updates are applied as one batch against the settings authority; any failure
                // is printed and swallowed, so the caller gets no signal.
                try {
                    ((ContentResolver) this.context).applyBatch("com.r.launcher.settings", arrayList3);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 8: {
                HashMap hashMap = (HashMap) this.arg3;
                Dispatcher2 dispatcher2 = (Dispatcher2) this.context;
                AnimatorSet animatorSet = (AnimatorSet) this.arg1;
                // Same staleness guard as case 3, checked against Dispatcher2.secondary.
                if (dispatcher2.secondary == animatorSet) {
                    dispatcher2.hideView((View) this.arg2, true);
                    for (View view2 : (Set<View>) hashMap.keySet()) {
                        if (((Integer) hashMap.get(view2)).intValue() == 1) {
                            // LAYER_TYPE_HARDWARE is set only for views
                            // mapped to 1.
                            view2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                        // View.buildLayer throws when the view isn't attached to a window, hence
                        // the isAttachedToWindow check; layers are prebuilt only while
                        // Utilities.enableIconCache is on.
                        if (Utilities.enableIconCache && view2.isAttachedToWindow()) {
                            view2.buildLayer();
                        }
                    }
                    animatorSet.start();
                }
                return;
            }
            default:
                // No app code creates the kind that started androidx.core's insets animation here
                // (taken out; README "Library code that the shrinker had merged into app classes").
                return;
        }
    }

    /**
     * Parameter order differs from slot order: obj becomes context, obj2 becomes arg2, obj3
     * becomes arg3 and the list becomes arg1.
     */
    public BatchTask(Object obj, Object obj2, Object obj3, ArrayList arrayList, int i) {
        this.taskType = i;
        this.context = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg1 = arrayList;
    }

    /**
     * Deletes the folder's row, reports it through notifyItemRemoved and onFolderDeleted, and
     * drops it from itemsById, folders, workspaceItems and items under sLock. It then deletes
     * every row whose container is the folder id, in one call through the no-notify uri, and drops
     * the folder's children from itemsById and workspaceItems under a second hold of the lock.
     * Between the two locked blocks the folder is already gone from memory while its children are
     * still in itemsById.
     */
    private final void removeItemFromDatabase() {
        ((ContentResolver) this.arg1).delete(FavoritesContract.getContentUri(((FolderInfo) this.arg2).id), null, null);
        LauncherModel.notifyItemRemoved((Context) this.arg3, ((FolderInfo) this.arg2).id);
        LauncherModel.onFolderDeleted((Context) this.arg3, (FolderInfo) this.arg2);
        Object obj = LauncherModel.sLock;
        synchronized (obj) {
            ((LongArrayMap) ((LauncherModel) this.context).dataModel.itemsById).remove(((FolderInfo) this.arg2).id);
            ((LongArrayMap) ((LauncherModel) this.context).dataModel.folders).remove(((FolderInfo) this.arg2).id);
            ((LauncherModel) this.context).workspaceItems.remove((FolderInfo) this.arg2);
            ((ArrayList) ((LauncherModel) this.context).dataModel.items).remove((FolderInfo) this.arg2);
        }
        ((ContentResolver) this.arg1).delete(FavoritesContract.CONTENT_URI_NO_NOTIFY, "container=" + ((FolderInfo) this.arg2).id, null);
        synchronized (obj) {
            for (ItemInfo2 itemInfo2 : (ArrayList<ItemInfo2>) ((FolderInfo) this.arg2).items) {
                ((LongArrayMap) ((LauncherModel) this.context).dataModel.itemsById).remove(itemInfo2.id);
                ((LauncherModel) this.context).workspaceItems.remove(itemInfo2);
            }
        }
    }

    /**
     * Fixes taskType to 0; arg1 holds the ids queried as "inapp", arg2 the ids queried as "subs",
     * and arg3 stores the listener.
     */
    public BatchTask(BillingManager billingManager, ArrayList inAppIds, ResultListener resultListener, ArrayList subsIds) {
        this.taskType = 0;
        this.context = billingManager;
        this.arg1 = inAppIds;
        this.arg3 = resultListener;
        this.arg2 = subsIds;
    }

    /**
     * Straight mapping: obj to context, then obj2, obj3 and obj4 to arg1, arg2 and arg3.
     */
    public BatchTask(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.taskType = i;
        this.context = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    /**
     * Here the owner comes fourth: obj, obj2 and obj3 fill arg1 to arg3, and obj4 becomes context.
     */
    public BatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i, boolean z) {
        this.taskType = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.context = obj4;
    }
}
