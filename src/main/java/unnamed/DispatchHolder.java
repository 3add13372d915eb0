/*
 * One callback class that serves many unrelated listener interfaces. Each interface method casts
 * the Object in `target` to the type it expects, and some methods switch on `type` to choose
 * between two targets, so a holder built with the wrong pair throws ClassCastException. Two lazily
 * created static instances cache the change-icon preferences and the groups database helper. Other
 * helpers write byte and float values to a Parcel target and read and write component lists in
 * that database.
 */
package unnamed;

import androidx.compose.runtime.State;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Folder;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;

public final class DispatchHolder implements OnUserEarnedRewardListener, ListUpdateCallback, PickResultListener,
        ScaleCallback, StringFilter, FloatSetter, AlarmListener,
        ResultHandler, ChangeListener, java.util.function.Function, ApplyCallback,
        ViewPager.OnPageChangeListener, com.yanzhenjie.recyclerview.touch.OnItemMoveListener {
    /**
     * Set by the first forIconPrefs call; later calls return it whatever context they pass.
     */
    public static DispatchHolder changeIconInstance;
    public static DispatchHolder groupsInstance;
    /**
     * Type 1 with a null target, so any method that casts `target` fails on it.
     */
    public static final DispatchHolder DEFAULT = new DispatchHolder(1);
    /**
     * Selects the branch in onReceive-style switches such as handle and onSuccess; the page, list
     * and item-move methods ignore it.
     */
    public final int type;
    public Object target;

    public DispatchHolder(EditText editText) {
        this.type = 23;
        // The emoji text watcher and the shared editable factory are attached by the library helper.
        this.target = new EmojiEditTextHelper(editText);
    }

    private final void ignoreLoadError(Throwable error) {
    }

    private final void ignoreSaveError(Throwable error) {
    }

    /**
     * Example: ("pkg", "icon") gives "pkg_icon", and ("pkg", null) gives "pkg" unchanged.
     */
    public static String joinWithUnderscore(String str, String suffix) {
        if (suffix == null) {
            return str;
        }
        return StringUtils2.concat(str, "_", suffix);
    }

    /**
     * Returns null only when str is null. Otherwise it creates the .changeicon folder under the
     * launcher directory if needed and names a file in it; that file may not exist yet.
     */
    public static File getChangeIconFile(String str, String fileName) {
        if (str == null) {
            return null;
        }
        File file = new File(LauncherFileUtils.getLauncherDirPath().concat("/.changeicon"));
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    /**
     * Type 12 holder whose target is the private "change_icon" preferences of the first context
     * passed.
     */
    public static DispatchHolder forIconPrefs(Context context) {
        if (changeIconInstance == null) {
            DispatchHolder holder = new DispatchHolder(12);
            holder.target = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
            changeIconInstance = holder;
        }
        return changeIconInstance;
    }

    /**
     * Type 20 holder over "groups.db" at version 1, built on the application context so the cached
     * helper keeps no reference to the caller's context.
     */
    public static DispatchHolder forGroupsDb(Context context) {
        if (groupsInstance == null) {
            DispatchHolder holder = new DispatchHolder(20);
            Context applicationContext = context.getApplicationContext();
            holder.target = new WidgetDatabaseHelper(applicationContext, "groups.db", null, 1, 0);
            groupsInstance = holder;
        }
        return groupsInstance;
    }

    /**
     * The preference key and the icon file name are the same joined string. commit() writes the
     * removal synchronously before the file is deleted.
     */
    public void removeChangeIcon(String str, String suffix) {
        ((SharedPreferences) this.target).edit().remove(joinWithUnderscore(str, suffix)).commit();
        File file = getChangeIconFile(str, joinWithUnderscore(str, suffix));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Replaces every row of the group: it deletes the old rows, then inserts one row per
     * ComponentName in short flattened form. If the delete fails, nothing is inserted. A failed
     * insert skips only that component, so the stored list can be partial, and a component listed
     * twice gets two rows.
     */
    public void saveGroupComponents(String str, ArrayList arrayList) {
        SQLiteOpenHelper dbHelper = (WidgetDatabaseHelper) this.target;
        try {
            dbHelper.getWritableDatabase().delete("groups_coms", "_groupId = ?", new String[]{str});
        } catch (Exception unused) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentName componentName = (ComponentName) it.next();
            String shortString = componentName.flattenToShortString();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_groupId", str);
                contentValues.put("_componentname", shortString);
                dbHelper.getWritableDatabase().insert("groups_coms", null, contentValues);
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * onInserted, onRemoved, onChanged and onMoved forward the same range to the
     * RecyclerView.Adapter held in target.
     */
    @Override
    public void onInserted(int position, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public Object apply(Object obj) {
        // The argument is ignored; every call yields the same target.
        return (PendingResult) this.target;
    }

    @Override
    public void onUriPicked(Uri uri) {
        // target is a ClickDispatcher4 whose own target is the frame editor; a null uri starts
        // nothing.
        FramePhotoView editor = (FramePhotoView) ((ClickDispatcher4) this.target).target;
        if (uri != null) {
            ArrayList list = new ArrayList<>();
            list.add(uri);
            Intent intent = new Intent(editor.mContext, NewCropPhotoActivity.class);
            intent.putExtra("type_frame", "Frame14");
            intent.putExtra("theme_frame", editor.style);
            intent.putExtra("which_photo", editor.whichImage);
            int selectedIndex = RahmenWidgetView.DEFAULT_MODE;
            intent.putExtra("is_select_images_uri", list);
            String downloadUrl = editor.frameWidgetBean.getDownload_url();
            // Example: a download URL ending in "/frames/heart.zip" gives the folder name "heart".
            String name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."));
            File file = new File(new File(editor.mContext.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + name);
            // Defaults to the first mask, which the loop below may replace.
            String absolutePath = new File(file,
                    StringUtils2.concat(new StringBuilder(), (String) editor.frameWidgetBean.getFrame_mask().get(0), ".png")).getAbsolutePath();
            HashMap frameItemCrop = editor.frameWidgetBean.getFrame_item_crop();
            // the mask of the slot still waiting for a photo wins
            for (Integer integer : (Set<Integer>) frameItemCrop.keySet()) {
                // The comparison is by identity with Uri.EMPTY. With several such slots, the last
                // one in HashMap iteration order decides the mask.
                if (frameItemCrop.get(integer) == Uri.EMPTY) {
                    absolutePath = new File(file,
                            StringUtils2.concat(new StringBuilder(), (String) editor.frameWidgetBean.getFrame_mask().get(integer.intValue()), ".png"))
                            .getAbsolutePath();
                }
            }
            intent.putExtra("mask_file", absolutePath);
            // A back image is sent only when the size list has zero or one entry.
            if (editor.frameWidgetBean.getSize().size() <= 1) {
                intent.putExtra("back_file", new File(file, editor.frameWidgetBean.getFrame_back() + ".png").getAbsolutePath());
            }
            ((Activity) editor.mContext).startActivityForResult(intent, 24317);
        }
    }

    @Override
    public void onFilesPicked(List list) {
    }

    @Override
    public void onRemoved(int position, int count) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void handle(String value) {
        // Type 7 posts a TaskRunnable5 to the apps view. Other types reschedule each tab host's
        // scroll runnable. Example: two calls 100 ms apart cancel the first posting, so the
        // runnable runs once, 300 ms after the second call.
        switch (this.type) {
            case 7:
                ((AppsCustomizePagedView) this.target).post(new TaskRunnable5(this, 11));
                return;
            default:
                for (AppsCustomizeTabHost host : (ArrayList<AppsCustomizeTabHost>) ((SharedStateHolder) this.target).state) {
                    TabHostRunnable refreshRunnable = host.scrollRunnable;
                    host.removeCallbacks(refreshRunnable);
                    host.postDelayed(refreshRunnable, 300L);
                }
                return;
        }
    }

    @Override
    public void onListChanged(bt result, List list) {
        // Hands the billing result and purchase list to the BillingManager in target.
        BillingManager.handlePurchase((BillingManager) this.target, result, list);
    }

    @Override
    public boolean accept(String str) {
        ClockSettingActivity clockSettingActivity = (ClockSettingActivity) this.target;
        // A non-integer string throws NumberFormatException before the clock is touched. Otherwise
        // the new size becomes the bezier clock's scale and its matrix is rebuilt.
        clockSettingActivity.clockSize = Integer.parseInt(str);
        ClockLiveEffect bezierClock = clockSettingActivity.liveEffectView.getBezierClock();
        bezierClock.scale = clockSettingActivity.clockSize;
        bezierClock.updateMatrix();
        return true;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * target must be the Parcel being written; writeEncodedNumber relies on this and
     * writeFloatValue.
     */
    public void writeByteValue(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    @Override
    public void onAlarm() {
        ((Folder) this.target).onAlarmTriggered();
    }

    @Override
    public void onError(Throwable error) {
        int currentType = this.type;
    }

    /**
     * Type 14 posts only when colorView.selectedOption is set. Otherwise the hosting activity is finished; a
     * detached fragment (null activity) and any exception are ignored.
     */
    @Override
    public void onSuccess() {
        switch (this.type) {
            case 14:
                com.android.customization.model.color.ColorSectionController colorView = (com.android.customization.model.color.ColorSectionController) ((PermissionCheckListener) this.target).fragment;
                if (colorView.selectedOption != null) {
                    // The enabled flag is read now, from the section view's context, and passed
                    // with the option to the posted runnable.
                    boolean enabled = ThemeSettings.getInstance().forContext(colorView.sectionView.getContext()).isEnabled();
                    colorView.optionsView.post(new ColorApplyRunnable(0, colorView, enabled));
                }
                return;
            default:
                try {
                    Activity activity = ((IconThemePickerFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception unused) {
                }
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Nothing happens when the ad manager has no callback set.
        AdRewardListener rewardListener = ((AppAdManager) this.target).callback;
        if (rewardListener != null) {
            rewardListener.onRewarded();
        }
    }

    public void writeFloatValue(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    @Override
    public void setFloat(String key, float value) {
        ThemeFragment2 fragment = (ThemeFragment2) this.target;
        // Slider values map to item fields. Example: vertical_dist 70 gives dy (70 − 50) / 100 =
        // 0.2, and angle 90 gives rotation −90. An unknown key changes nothing.
        switch (key) {
            case "vertical_dist":
                fragment.getEditingItem().getOffset().setDy((value - 50.0f) / 100.0f);
                break;
            case "angle":
                fragment.getEditingItem().setRotation(value - 180.0f);
                break;
            case "scale":
                // Example: scale 5 gives 0.05, which is raised to the floor of 0.1.
                fragment.getEditingItem().setSize(RangesKt.coerceAtLeast(value / 100.0f, 0.1f));
                break;
            case "horizon_dist":
                fragment.getEditingItem().getOffset().setDx((value - 50.0f) / 100.0f);
                break;
            default:
                break;
        }
        Objects.toString(fragment.getEditingItem());
    }

    public void writeEncodedNumber(long packed) {
        // one byte for the unit type, followed by the value unless the unit type is 0
        long unitType = TextUnit.getUnitType(packed);
        boolean isZeroType = UnitUtils.equalsRaw(unitType, 0L);
        // Unit type 4294967296 writes code 1 and 8589934592 writes code 2. Any other nonzero unit
        // type writes code 0 but is still followed by the float, so a reader cannot tell it from a
        // real unit type 0 by the code alone.
        int code = 0;
        if (!isZeroType) {
            if (UnitUtils.equalsRaw(unitType, 4294967296L)) {
                code = 1;
            } else if (UnitUtils.equalsRaw(unitType, 8589934592L)) {
                code = 2;
            }
        }
        writeByteValue((byte) code);
        if (!UnitUtils.equalsRaw(TextUnit.getUnitType(packed), 0L)) {
            writeFloatValue(TextUnit.getValueAsFloat(packed));
        }
    }

    /**
     * When EmojiCompat's load state is 1, it returns a fixed true value at once. Otherwise it
     * returns a false snapshot state and registers an EmojiLoadCallback holding that state and
     * this holder with EmojiCompat.
     */
    public State createMutableState() {
        EmojiCompat support = EmojiCompat.get();
        if (support.getLoadState() == 1) {
            return new BooleanValue(true);
        }
        ParcelableSnapshotMutableState state = (ParcelableSnapshotMutableState) WidgetUtils.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        support.registerInitCallback(new EmojiLoadCallback(state, this));
        return state;
    }

    public ArrayList queryComponentNames(String str) {
        ArrayList arrayList = new ArrayList();
        // Rows come back in the order the database returns them, which is not guaranteed to be the
        // order saveGroupComponents inserted them.
        Cursor query = ((WidgetDatabaseHelper) this.target).getReadableDatabase().query("groups_coms", new String[]{"_componentname"}, "_groupId = ?", new String[]{str}, null, null, null);
        try {
            int columnIndex = query.getColumnIndex("_componentname");
            if (query.moveToFirst()) {
                do {
                    // A stored string without a '/' unflattens to null, and that null is still
                    // added to the list.
                    arrayList.add(ComponentName.unflattenFromString(query.getString(columnIndex)));
                } while (query.moveToNext());
            }
        } catch (Exception unused) {
            // A read error ends the loop and returns the components gathered so far. The cursor is
            // closed on every path, and close failures are ignored.
            try {
                query.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        } catch (Throwable th) {
            try {
                query.close();
            } catch (Exception unused3) {
            }
            throw th;
        }
        try {
            query.close();
        } catch (Exception unused4) {
        }
        return arrayList;
    }

    /**
     * The general constructor pairs any target with the type that the callback methods switch on.
     */
    public DispatchHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 15 holder wrapping a class loader.
     */
    public DispatchHolder(ClassLoader classLoader) {
        this.type = 15;
        this.target = classLoader;
    }

    /**
     * Leaves target null until a factory such as forIconPrefs or forGroupsDb assigns it.
     */
    public DispatchHolder(int type) {
        this.type = type;
    }

    /** Type 19: page changes go on to the page indicator held as `target`. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((ViewPager.OnPageChangeListener) target).onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        ((ViewPager.OnPageChangeListener) target).onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ((ViewPager.OnPageChangeListener) target).onPageScrollStateChanged(state);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Type 26: flip widget list (target: the FlipWidgetConfigBottomSheet). A drag moves the item in
     * every parallel list of the sheet and saves the new order; the trailing "add" row (view type 0)
     * takes no item. A swipe removes the item as the sheet's own remove does.
     */
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Drag steps arrive one slot at a time, so swapping fromPos and toPos works as a move.
        // Example: dragging item 1 to 2 swaps entries 1 and 2 in each list.
        com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet sheet = (com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet) target;
        if (to.getItemViewType() == 0) {
            return false;
        }
        int fromPos = from.getAdapterPosition();
        int toPos = to.getAdapterPosition();
        for (List<?> list : new List<?>[] {com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getWidgetItemList(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getViews(sheet)}) {
            // A list too short for either position is left as is, while longer lists are still
            // swapped.
            if (fromPos < list.size() && toPos < list.size()) {
                java.util.Collections.swap(list, fromPos, toPos);
            }
        }
        com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getFlipWidgetAdapter(sheet).notifyItemMoved(fromPos, toPos);
        // The order is saved on every move step, not only when the drag ends.
        com.r.launcher.widget.FlipWidgetView.saveConfig(com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getFlipWidgetId(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getLauncher(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet),
                com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet));
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
        // The holder's current adapter position selects the widget the sheet removes.
        com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet.invokeRemoveWidget((com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet) target, holder.getAdapterPosition());
    }
}
