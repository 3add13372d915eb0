/*
 * One class serves many unrelated roles, chosen by the constructor that built it and recorded in
 * kind, with the two untyped slots primary and secondary holding whatever that role needs. Each
 * method casts those slots to its own expected types, so calling it on an instance built for
 * another role can throw ClassCastException. Kind 25 turns the pair into a grouped linked map: a
 * sentinel head in primary links entries in recency order while a HashMap in secondary finds them
 * by key, and the list methods and toString share that structure. Other roles cover view-to-window
 * matrix mapping, lock files, cubic Bezier points, label lookup, folder scroll alarms, billing and
 * icon-pack HTTP callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;

import com.collection.widgetbox.BaseActivity;
import com.google.android.gms.internal.play_billing.zzbl;
import com.midelor.photoframe.CropPhotoActivity;
import com.r.launcher.Folder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.text.Collator;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class SwitchableHolder implements BillingClientStateListener, ResultListener, ViewMatrixMapper, BitmapCallback, AlarmListener, okhttp3.Callback, LockableFile, PickResultListener, CurveEvaluator, Callback2, DifficultySelectedListener, SmallCountSetListener, IconSetListener {
    /**
     * Only toString branches on kind (for 25); onAlarm copies it into the next listener. Every
     * other method relies on how the constructor filled primary and secondary.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the role; each method casts it.
     */
    public Object primary;
    public Object secondary;

    /**
     * Leaves both slots null. onResult builds one with kind 7 and fills it through
     * setProductDetails and setOfferToken before buildParams.
     */
    public SwitchableHolder(int kind, boolean flag) {
        super();
        this.kind = kind;
    }

    public SwitchableHolder(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Takes second before kind; onAlarm uses this form to reschedule itself with the Folder as
     * secondary.
     */
    public SwitchableHolder(Object second, int kind, Object first, boolean flag) {
        super();
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Kind 11: primary is the scratch matrix reused at every recursion level of
     * mapPointRecursively, and secondary is the int[2] that receives getLocationInWindow.
     */
    public SwitchableHolder(float[] array) {
        super();
        this.kind = 11;
        this.primary = array;
        this.secondary = new int[2];
    }

    /**
     * Kind 29 keeps the context and a GridControlResolver. Any other kind gets the default-locale
     * Collator plus a LabelComparator built on it.
     */
    public SwitchableHolder(Context context, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 29: {
                new ArrayList();
                this.secondary = new GridControlResolver(context);
                this.primary = context;
                break;
            }
            default: {
                this.primary = Collator.getInstance();
                this.secondary = new LabelComparator((Collator) this.primary, 0);
            }
        }
    }

    /**
     * Kind 22 holds either the Animation in primary or, in the next constructor, an AnimatorSet
     * that plays the Animator in secondary.
     */
    public SwitchableHolder(Animation anim) {
        super();
        this.kind = 22;
        this.primary = anim;
        this.secondary = null;
    }

    public SwitchableHolder(Animator anim) {
        super();
        this.kind = 22;
        this.primary = null;
        this.secondary = new AnimatorSet();
        ((AnimatorSet) this.secondary).play(anim);
    }

    /**
     * Kind 19: primary is the lock file path with ".lck" appended, so "/data/x" becomes
     * "/data/x.lck"; secondary stays null until lockFile opens the channel.
     */
    public SwitchableHolder(String path) {
        super();
        this.kind = 19;
        this.primary = path.concat(".lck");
    }

    /**
     * Kind 0: secondary is computed on the first getInputMethodManager call.
     * LazyThreadSafetyMode.NONE does no locking, so that first call should come from one thread.
     */
    public SwitchableHolder(View view) {
        super();
        this.kind = 0;
        this.primary = view;
        this.secondary = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda3(this, 16));
    }

    /**
     * Kind 25 uses a sentinel list head plus a key-to-entry map. All other kinds get a lock and an
     * insertion-ordered map.
     */
    public SwitchableHolder(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 25: {
                // putValue, removeLastValue and evictOne dereference the head's prev and next, so
                // the sentinel must start with valid links (itself while the list is empty).
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap();
                return;
            }
        }

        this.primary = new ReentrantLock();
        this.secondary = new LinkedHashMap();
    }

    /**
     * Starts array2d from MatrixOps.reset and then accumulates the transforms of view and all its
     * ancestors into it.
     */
    @Override
    public void applyViewMatrix(View view, float[] array2d) {
        MatrixOps.reset(array2d);
        this.mapPointRecursively(view, array2d);
    }

    // Walks from the back of the list and drops keys that have no values left
    public Object evictOne() {
        // Starts at head.prev, the back of the list, where removeLastValue never puts entries, so
        // the least recently taken keys are drained first. It returns null only after every entry
        // has been unlinked.
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry entry = head.prev;
        while (true) {
            boolean atHead = entry.equals(head);
            Object key = entry.key;
            Object value = null;
            if (atHead) {
                return null;
            }

            ArrayList values = entry.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }

            // Values come off the end of the list, so each key behaves like a stack; a popped null
            // counts the same as an empty entry.
            if (size > 0) {
                value = entry.values.remove(size - 1);
            }

            if (value != null) {
                return value;
            }

            // An empty entry is unlinked from both neighbours, removed from the key map, and its
            // key released before moving on.
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((HashMap) this.secondary).remove(key);
            ((Releasable) key).release();
            // Still valid after unlinking, because only the neighbours' links were changed, not
            // the removed entry's own prev.
            entry = entry.prev;
        }
    }

    /**
     * Needs primary to be a LabelList with target in range. For a non-fixed label it returns the
     * far edge in the direction of travel: current 2, target 5, with entry 5 spanning 10 to 14,
     * yields 14. Moving backwards yields 10.
     */
    public int mapIndex(int current, int target) {
        LabelList labels = (LabelList) this.primary;
        if (labels != null && this.size() != 0 && !((LabelEntry) labels.get(target)).info.fixed) {
            if (current < target) {
                return ((LabelEntry) labels.get(target)).endIndex;
            }

            return ((LabelEntry) labels.get(target)).startIndex;
        }

        return target;
    }

    // Appends a new entry at the back of the list
    public void putValue(Releasable key, Object value) {
        // A known key reuses its entry and releases the passed key, so the stored key object stays
        // the one from the first insert.
        LinkedEntry entry = (LinkedEntry) ((HashMap) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // Overwritten on the next line; the new entry is linked just before head, which puts
            // it at the back of the list.
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((HashMap) this.secondary).put(key, entry);
        }
        else {
            key.release();
        }

        if (entry.values == null) {
            entry.values = new ArrayList();
        }

        // New values go to the end of the list, where removeLastValue and evictOne take them
        // first.
        entry.values.add(value);
    }

    /**
     * Does nothing once secondary holds a channel, so repeat calls are harmless. The lock lasts
     * until that channel is closed.
     */
    public void lockFile() throws IOException {
        String path = (String) this.primary;
        if ((FileChannel) this.secondary == null) {
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                // FileOutputStream creates or truncates the file. The channel is stored before
                // locking so the catch block can close it.
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    // FileChannel.lock blocks until this process holds an exclusive lock on the
                    // whole file.
                    channel.lock();
                }

                return;
            }
            catch (Throwable error) {
                // Any failure closes the channel and clears secondary, so a later call retries
                // from scratch. If close itself throws, that IOException propagates instead of the
                // wrapped error.
                AbstractInterruptibleChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.close();
                }

                this.secondary = null;
                ExceptionThrower.throwIllegalState("Unable to lock file: '" + path + "'.", error);
            }
        }
    }

    /**
     * Recurses into the parent before touching temp, so ancestors' transforms enter array2d first.
     * Because the recursion finishes before this level uses temp, all levels can share one scratch
     * array.
     */
    public void mapPointRecursively(View view, float[] array2d) {
        float[] temp = (float[]) this.primary;
        ViewParent parent = view.getParent();
        // A view inside another View is offset by minus its scroll and then by its left and top.
        // The topmost view uses its window location instead, so a scrollX of 30 contributes a
        // translation of -30.
        if (parent instanceof View) {
            this.mapPointRecursively((View) parent, array2d);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            androidx.compose.ui.graphics.Matrix.Companion identity = MatrixUtils.identityMatrix;
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            MatrixUtils.multiplyMatrices(array2d, temp);
            float left = (float) view.getLeft();
            float top = (float) view.getTop();
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, left, top);
            MatrixUtils.multiplyMatrices(array2d, temp);
        }
        else {
            int[] location = (int[]) this.secondary;
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            androidx.compose.ui.graphics.Matrix.Companion identity = MatrixUtils.identityMatrix;
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, scrollX, scrollY);
            MatrixUtils.multiplyMatrices(array2d, temp);
            float left = (float) location[0];
            float top = (float) location[1];
            MatrixOps.reset(temp);
            MatrixOps.translate(temp, left, top);
            MatrixUtils.multiplyMatrices(array2d, temp);
        }

        // The view's own transform (rotation, scale, translation) is multiplied in last, and only
        // when it is not the identity.
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            ArraySetUtils.writeMatrix(matrix, temp);
            MatrixUtils.multiplyMatrices(array2d, temp);
        }
    }

    /**
     * Cubic Bezier with primary and secondary as control points: (1-t)^3 start + 3(1-t)^2 t P1 +
     * 3(1-t) t^2 P2 + t^3 end. At t = 0.5 the weights are 0.125, 0.375, 0.375, 0.125. t is not
     * clamped, so values outside 0 to 1 extrapolate.
     */
    public PointF cubicBezierPoint(float t, PointF start, PointF end) {
        float inverse = 1.0F - t;
        PointF result = new PointF();
        float startWeight = inverse * inverse * inverse;
        float startX = start.x * startWeight;
        float threeInverse = 3.0F * inverse;
        float firstWeight = inverse * threeInverse * t;
        PointF first = (PointF) this.primary;
        float sumX = first.x * firstWeight + startX;
        float secondWeight = threeInverse * t * t;
        PointF second = (PointF) this.secondary;
        float sumX2 = second.x * secondWeight + sumX;
        float endWeight = t * t * t;
        result.x = end.x * endWeight + sumX2;
        float startY = startWeight * start.y;
        float sumY = firstWeight * first.y + startY;
        float sumY2 = secondWeight * second.y + sumY;
        result.y = endWeight * end.y + sumY2;
        return result;
    }

    /**
     * Only for the kind 0 constructor; the first call evaluates the lazy, later calls return the
     * same manager.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.secondary).getValue();
    }

    /**
     * Returns null when size() is 0. Otherwise it reads the LabelList in primary, or the String[]
     * in secondary when primary is null; index must be in range.
     */
    public String getLabel(int index) {
        if (this.size() == 0) {
            return null;
        }

        ArrayList labels = (LabelList) this.primary;
        if (labels != null) {
            return ((LabelEntry) labels.get(index)).info.label;
        }

        return ((String[]) this.secondary)[index];
    }

    /**
     * Direction 0 scrolls left and 1 scrolls right; any other value returns without scrolling or
     * rescheduling.
     */
    @Override
    public void onAlarm() {
        Folder folder = (Folder) this.secondary;
        int direction = folder.scrollDirection;
        if (direction == 0) {
            folder.pagedView.scrollLeft();
            folder.scrollHintDirection = -1;
        } else {
            if (direction != 1) {
                return;
            }

            folder.pagedView.scrollRight();
            folder.scrollHintDirection = -1;
        }

        // scrollDirection is set to -1 before the new listener is scheduled, so its next firing
        // returns early unless something sets a direction again.
        folder.scrollDirection = -1;
        DelayedAlarm alarm = folder.scrollAlarm;
        // The replacement listener keeps this kind and primary, with the Folder as secondary.
        alarm.listener = new SwitchableHolder(folder, this.kind, this.primary, false);
        alarm.schedule(900L);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        BitmapCallback2 scaler = (BitmapCallback2) this.primary;
        // A null bitmap is reported through onError. Otherwise the bitmap and the rect in
        // secondary go to a task on the BackgroundExecutor.
        if (bitmap == null) {
            scaler.onError(null);
        }
        else {
            BackgroundExecutor.execute(new TaskRunnable(bitmap, 6, (Rect) this.secondary, scaler));
        }
    }

    /**
     * Network failure takes the same handleFailure path as an unsuccessful response in onResponse.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException error) {
        Log.e("IconPackManager", "Fallback request failed", error);
        ((IconPackOptionState) this.secondary).handleFailure((ControllerAdapter) this.primary);
    }

    /**
     * Multi-file results are ignored by this listener.
     */
    @Override
    public void onFilesPicked(List items) {
    }

    @Override
    public void onUriPicked(Uri uri) {
        FramePhotoView photoView = ((PreviewClickListener3) this.secondary).photoView;
        // A null uri does nothing. photoView.mContext must be an Activity, because it is cast to
        // start the crop screen.
        if (uri != null) {
            ArrayList uris = new ArrayList();
            uris.add(uri);
            // The frame type comes from primary. The single uri is wrapped in a one-element
            // ArrayList for the "is_select_images_uri" extra.
            Intent intent = new Intent(photoView.mContext, CropPhotoActivity.class);
            intent.putExtra("type_frame", (String) this.primary);
            intent.putExtra("theme_frame", photoView.style);
            intent.putExtra("which_photo", photoView.whichImage);
            intent.putExtra("is_select_images_uri", uris);
            ((Activity) photoView.mContext).startActivity(intent);
        }
    }

    @Override
    public void onBillingSetupFinished(bt billingResult) {
        Runnable callback = (Runnable) this.primary;
        BillingManager manager = (BillingManager) this.secondary;
        Context activity = (BaseActivity) manager.context;
        int code = billingResult.a;
        // Only response code 0 marks the manager ready and runs the pending callback; any other
        // code leaves isReady as it was.
        if (code == 0) {
            manager.isReady = (code == 0);
            callback.run();
        }

        if (callback instanceof PurchaseRunnable && (activity != null)) {
            Intent intent = new Intent("com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Clears isReady so the manager no longer reports a live connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
        ((BillingManager) this.secondary).isReady = false;
    }

    /**
     * primary must be a FlowParamsBuilder and secondary a PurchaseRunnable. An empty details list
     * does nothing.
     */
    @Override
    public void onResult(BillingResult billingResult, MultiRoleHandler multiRoleHandler) {
        FlowParamsBuilder flowParams = (FlowParamsBuilder) this.primary;
        BillingManager manager = ((PurchaseRunnable) this.secondary).manager;
        int responseCode = billingResult.responseCode;
        List details = (List) multiRoleHandler.holder;
        if (!details.isEmpty()) {
            PurchaseRecord product = (PurchaseRecord) details.get(0);
            ArrayList paramsList = new ArrayList();
            // A kind 7 holder acts as the product-details params builder; only the first product
            // is used.
            SwitchableHolder builder = new SwitchableHolder(7, false);
            builder.setProductDetails(product);
            // For subscriptions, the first offer's token replaces any one-time token that
            // setProductDetails set.
            if (TextUtils.equals("subs", product.type)) {
                List offers = product.offers;
                if (LauncherUtils3.isNotEmpty(offers)) {
                    builder.setOfferToken(((PurchaseDetail) offers.get(0)).offerToken);
                }
            }

            paramsList.add(builder.buildParams());
            flowParams.setParamsList(paramsList);
            // Launches the billing flow; a nonzero result code sends the purchase-fail broadcast,
            // limited to this app's package by setPackage.
            if (((ns) manager.billingClient).X((BaseActivity) manager.context, flowParams.build()).a != 0) {
                Intent intent = new Intent("com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT")
                        .setPackage(((BaseActivity) manager.context).getPackageName());
                ((BaseActivity) manager.context).sendBroadcast(intent);
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" go to throwIllegalArgument.
     */
    public void setOfferToken(String offerToken) {
        if (!TextUtils.isEmpty(offerToken)) {
            this.secondary = offerToken;
            return;
        }

        ApiCompat2.throwIllegalArgument("offerToken can not be empty");
    }

    /**
     * secondary may still be null when neither setter supplied a token; it is passed on unchanged.
     */
    public PurchaseParams buildParams() {
        zzbl.zzc((PurchaseRecord) this.primary, "ProductDetails is required for constructing ProductDetailsParams.");
        return new PurchaseParams((PurchaseRecord) this.primary, (String) this.secondary);
    }

    /**
     * primary is always replaced. secondary changes only when a one-time offer with a non-null
     * token exists, so an earlier token otherwise survives.
     */
    public void setProductDetails(PurchaseRecord productDetails) {
        this.primary = productDetails;
        if (productDetails.getOneTimeOffer() != null) {
            productDetails.getOneTimeOffer().getClass();
            String offerToken = productDetails.getOneTimeOffer().offerToken;
            if (offerToken != null) {
                this.secondary = offerToken;
            }
        }
    }

    /**
     * Prefers the LabelList in primary. When primary is null, secondary must be a String[],
     * because its length is read directly.
     */
    public int size() {
        AbstractCollection labels = (LabelList) this.primary;
        if (labels != null) {
            return labels.size();
        }

        return ((String[]) this.secondary).length;
    }

    // Moves the entry to the front of the list and takes its last value
    public Object removeLastValue(Releasable key) {
        // A key not in the map gets a new entry. The unlink step below reads that entry's own prev
        // and next, so a fresh LinkedEntry must start linked to itself. A known key is released
        // and its stored entry reused.
        HashMap entries = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        }
        else {
            key.release();
        }

        // Unlinks the entry and reinserts it right after head, the front of the list, which
        // evictOne reaches last.
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        entry.prev = (LinkedEntry) this.primary;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }

        // Unlike evictOne, an entry left empty stays linked and mapped.
        if (size > 0) {
            return entry.values.remove(size - 1);
        }

        return null;
    }

    /**
     * Kind 25 lists entries front to back with their value counts, so keys a with 2 values and b
     * with none give "GroupedLinkedMap( {a:2}, {b:0} )". An empty map gives "GroupedLinkedMap(
     * )". Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 25: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry entry = head.next;
                int hasEntries = 0;
                while (true) {
                    if (entry.equals(head)) {
                        break;
                    }
                    else {
                        builder.append('{');
                        builder.append(entry.key);
                        builder.append(':');
                        builder.append((entry.values == null ? 0 : entry.values.size()));
                        builder.append("}, ");
                        entry = entry.next;
                        hasEntries = 1;
                    }
                }

                if (hasEntries != 0) {
                    // Drops the ", " left after the last entry.
                    builder.delete(builder.length() - 2, builder.length());
                }

                builder.append(" )");
                return builder.toString();
            }
        }
    }

    /**
     * primary is the ControllerAdapter and secondary the IconPackOptionState. An unsuccessful
     * response is closed and sent to handleFailure.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ControllerAdapter target = (ControllerAdapter) this.primary;
        IconPackOptionState state = (IconPackOptionState) this.secondary;
        if (!response.isSuccessful()) {
            AppLogger.tag("IconPackManager");
            AppLogger.e();
            response.close();
            state.handleFailure(target);
            return;
        }

        try {
            // OkHttp's ResponseBody.string reads the whole body and closes it. Any exception from
            // reading or from handleJson falls through to handleFailure.
            String json = response.body().string();
            AppLogger.tag("IconPackManager");
            AppLogger.log();
            IconPackOptionStates.handleJson(state, json, target);
        }
        catch (Exception error) {
            Log.e("IconPackManager", "Error parsing fallback JSON", error);
            state.handleFailure(target);
        }
    }
}
