/*
 * Packs many small, unrelated helpers into one class: each constructor fixes the kind and fills
 * primary and secondary for one role. Examples are a loading dialog with its ring view, a string
 * with bind arguments, a name-to-list registry, a style-aware attribute reader, cached screen-size
 * Points, or a client info with a transport for billing logs. Methods cast the two fields to the
 * types their role expects, so each is meant only for holders built by the matching constructor;
 * among the methods, only handle reads kind. The billing log methods share one stored client info,
 * which logEventWithCode and logEventWithCount rewrite, and they catch every Throwable so logging
 * never fails the caller.
 */
package unnamed;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.utilities.Hct;
import androidx.compose.runtime.collection.MutableVector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.view.RippleView;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzka;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.welrovan.videowallpaper.view.CircleRing;
import com.r.launcher.cool.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.xml.sax.Attributes;

// Multi-purpose holder; the meaning of primary and secondary depends on kind.
public class TaggedHolder implements ResultHandler, HolderCallback, RippleListener, KeyedVersion, ImageLoadCallback, TargetSelectedListener, TitleSetListener, ComponentMatcher, ResetListener, BillingConstants {
    /**
     * Filled lazily by getInstance with a kind 14 holder whose fields stay null.
     */
    public static TaggedHolder instance;

    /**
     * Fixed at construction; handle switches on it to decide how to cast primary and secondary.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public TaggedHolder(Object secondaryValue, int kind, Object primaryValue, boolean flag) {
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    public TaggedHolder(int kind, Object primaryValue, Object secondaryValue) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    /**
     * Kind 26 pairs the handler in primary with a new SwitchableHolder(12) in secondary.
     */
    public TaggedHolder(ContextWrapperHandler contextWrapperHandler) {
        this.kind = 26;
        SwitchableHolder switchableHolder = new SwitchableHolder(12);
        this.primary = contextWrapperHandler;
        this.secondary = switchableHolder;
    }

    /**
     * Kind 10, with both fields left at their default null.
     */
    public TaggedHolder(boolean flag) {
        this.kind = 10;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kinds 10 and 14 leave both fields null. Kind 11 sets up the list and map that
        // getOrAddList and findMatching use. Kind 23 starts with a MutableVector of 16 empty
        // reference slots and size 0, plus a ReferenceQueue. Every other kind gets a fresh
        // TransformState in primary.
        switch (kind) {
            case 10:
                this.primary = null;
                this.secondary = null;
                return;
            case 11:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            case 14:
                return;
            case 23:
                this.primary = new MutableVector(new Reference[16], 0);
                this.secondary = new ReferenceQueue();
                return;
            default:
                this.primary = new TransformState();
                this.secondary = null;
                return;
        }
    }

    public TaggedHolder(String str, Object[] args) {
        this.kind = 16;
        // Throws NullPointerException for a null string before anything is stored.
        str.getClass();
        this.primary = str;
        this.secondary = args;
    }

    public TaggedHolder(Context context) {
        this.kind = 4;
        // Inflated without a parent; only its dialog_view layout becomes the dialog content,
        // filling the dialog in both directions.
        View inflate = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dialog_view);
        this.primary = (CircleRing) inflate.findViewById(R.id.lv_circularring);
        ((TextView) inflate.findViewById(R.id.loading_text)).setText("Loading...");
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        this.secondary = dialog;
        // Touches outside the dialog do not close it; dismissLoadingDialog is what closes it.
        dialog.setCanceledOnTouchOutside(false);
        ((Dialog) this.secondary).setContentView(linearLayout, new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * Kind 5: buildColorFilter writes into the TransformState in primary and returns the filter
     * held in secondary.
     */
    public TaggedHolder(PorterDuffColorFilter porterDuffColorFilter) {
        this.kind = 5;
        this.primary = new TransformState();
        this.secondary = porterDuffColorFilter;
    }

    public static TaggedHolder getInstance() {
        if (instance == null) {
            instance = new TaggedHolder(14);
        }
        return instance;
    }

    // Quotes and escapes each string as JSON and reads it back as a snapshot.
    public static TaggedHolder escapeJsonStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Each string becomes a JSON string literal between 34 ('"') bytes. Characters below
            // 128 take their table entry, where null means copy as-is. U+2028 and U+2029 are
            // escaped as well. Runs of unchanged characters are written in one range call, so
            // "abc" with nothing to escape costs a single ranged writeUtf8.
            okio.ByteString[] snapshots = new okio.ByteString[strings.length];
            okio.Buffer buffer = new okio.Buffer();
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                String[] replacements = JsonEscapeTable.replacements;
                buffer.writeByte(34);
                int length = str.length();
                int start = 0;
                for (int pos = 0; pos < length; pos++) {
                    char charAt = str.charAt(pos);
                    String replacement = charAt < 128 ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        if (start < pos) {
                            buffer.writeUtf8(str, start, pos);
                        }
                        buffer.writeUtf8(replacement);
                        start = pos + 1;
                    }
                }
                if (start < length) {
                    buffer.writeUtf8(str, start, length);
                }
                buffer.writeByte(34);
                // Drops the leading quote byte, so each snapshot holds the escaped text followed
                // by the closing quote. Reading the full size then empties the buffer for the next
                // string. For the one-character string U+2028, the snapshot is its six-character
                // escape plus the closing quote, seven bytes in all.
                buffer.readByte();
                snapshots[i] = buffer.readByteString(buffer.size());
            }
            // The caller's array is cloned, so later stores into that array do not change primary.
            String[] clone = (String[]) strings.clone();
            // Kind 1: primary keeps the plain strings and secondary the okio Options built from
            // their escaped snapshots, in the same order.
            return new TaggedHolder(1, clone, okio.Options.of(snapshots));
        } catch (IOException e) {
            ApiCompat2.throwAssertionError(e);
            return null;
        }
    }

    public TaggedHolder(WallpaperPickerActivity wallpaperPickerActivity) {
        this.kind = 13;
        // A database file left in the cache directory is first renamed into the app's database
        // directory. The helper is then opened on the database path whether or not that move
        // happened.
        File file = new File(wallpaperPickerActivity.getCacheDir(), "saved_wallpaper_images.db");
        File databasePath = wallpaperPickerActivity.getDatabasePath("saved_wallpaper_images.db");
        if (file.exists()) {
            file.renameTo(databasePath);
        }
        WidgetDatabaseHelper widgetDatabaseHelper = new WidgetDatabaseHelper(wallpaperPickerActivity, wallpaperPickerActivity.getDatabasePath("saved_wallpaper_images.db").getPath(), null, 1, 5);
        this.primary = widgetDatabaseHelper;
        this.secondary = wallpaperPickerActivity;
    }

    public TaggedHolder(Attributes attributes) {
        // Kind 12: secondary keeps the XML attributes. Primary gets a StyleMap only when a style
        // attribute exists; otherwise it stays null and getStyleAttribute reads the attributes
        // alone.
        this.kind = 12;
        this.primary = null;
        this.secondary = attributes;
        String attributeValue = ActivityUtil.getAttributeValue("style", attributes);
        if (attributeValue != null) {
            StyleMap styleMap = new StyleMap();
            styleMap.entries = new HashMap();
            // Declarations are split on ';' and then ':' with no trimming, so
            // "fill:#ff0000;stroke:none" maps fill to "#ff0000". A part such as "a:b:c", or an
            // empty one, is skipped because it does not split into exactly two pieces.
            for (String str : attributeValue.split(";")) {
                String[] split = str.split(":");
                if (split.length == 2) {
                    styleMap.entries.put(split[0], split[1]);
                }
            }
            this.primary = styleMap;
        }
    }

    /**
     * Gives the value of a '#'-prefixed hex color from the style or the attributes, else null.
     * "#ff0000" yields 16711680. "#ffffffff" is beyond int range for parseInt and so yields null,
     * as does " #ff0000", where a space left by the style split hides the '#'.
     */
    public Integer parseColor(String str) {
        Integer num;
        String attributeValue = getStyleAttribute(str);
        if (attributeValue == null || !attributeValue.startsWith("#")) {
            return null;
        }
        try {
            num = Integer.valueOf(Integer.parseInt(attributeValue.substring(1), 16));
        } catch (NumberFormatException e) {
            num = null;
        }
        return num;
    }

    @Override
    public int getVersion() {
        Object[] args = (Object[]) this.secondary;
        if (args != null) {
            return args.length;
        }
        return 0;
    }

    /**
     * Kind 11 registry: primary keeps each name once, in insertion order, and secondary maps each
     * name to a list created on first request. The stored list itself is returned, so entries
     * added to it are seen by findMatching.
     */
    public synchronized List getOrAddList(String str) {
        List list;
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }
        list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Walks names in registration order and each name's ClassMapping list in order, keeping each
     * resultClass once. A mapping from InputStream to Bitmap matches cls FileInputStream with
     * resultClass Object, since FileInputStream is an InputStream and Bitmap is an Object.
     */
    public synchronized ArrayList findMatching(Class cls, Class resultClass) {
        ArrayList arrayList = new ArrayList();
        for (String str : (ArrayList<String>) this.primary) {
            List list = (List) ((HashMap) this.secondary).get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ClassMapping mapping = (ClassMapping) it.next();
                    if (mapping.sourceClass.isAssignableFrom(cls) && resultClass.isAssignableFrom(mapping.resultClass) && !arrayList.contains(mapping.resultClass)) {
                        arrayList.add(mapping.resultClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Height over width of the real display: a 1080 by 2400 screen gives about 2.22 in portrait
     * and about 0.45 in landscape, where the reported size is 2400 by 1080.
     */
    public float getAspectRatio(Context context) {
        Point realScreenSize = getRealScreenSize(((WindowManager) context.getSystemService("window")).getDefaultDisplay());
        return ((float) realScreenSize.y) / ((float) realScreenSize.x);
    }

    public Point getRealScreenSize(Display display) {
        // Reads the system-wide configuration, not the context's. Portrait (1) reuses the Point
        // cached in primary and landscape (2) the one in secondary; any other value logs an error
        // and uses the portrait slot.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        if (orientation == 1) {
            if (((Point) this.primary) == null) {
                this.primary = new Point();
            }
            display.getRealSize((Point) this.primary);
            // A new Point is returned, so changing it does not alter the cached one.
            return new Point((Point) this.primary);
        } else if (orientation != 2) {
            Log.e("ScreenSizeCalculator", "Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
            if (((Point) this.primary) == null) {
                this.primary = new Point();
            }
            display.getRealSize((Point) this.primary);
            return new Point((Point) this.primary);
        } else {
            if (((Point) this.secondary) == null) {
                this.secondary = new Point();
            }
            display.getRealSize((Point) this.secondary);
            return new Point((Point) this.secondary);
        }
    }

    /**
     * The TransformState argument is ignored; the result is always the filter stored in secondary.
     */
    public Object getColorFilter(TransformState transformState) {
        return (PorterDuffColorFilter) this.secondary;
    }

    /**
     * Builds a result-update action and adds the response code and debug message only when a
     * result is given. It attaches the client info from primary and sends everything through the
     * transport in secondary. A nonzero value is set on a rebuilt client info kept in a local, so
     * primary stays as it was. Any Throwable is logged under BillingLogger and not rethrown.
     */
    public void logBillingUpdate(BillingResult billingResult, long value) {
        try {
            zzka actionBuilder = zzkd.zza();
            actionBuilder.zze(4);
            actionBuilder.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            if (billingResult != null) {
                zzjq resultBuilder = zzju.zza();
                resultBuilder.zzp(billingResult.responseCode);
                resultBuilder.zzb(billingResult.debugMessage);
                actionBuilder.zzb(resultBuilder);
            }
            zzku logBuilder = zzkw.zza();
            zzkg clientInfo = (zzkg) this.primary;
            if (value != 0) {
                zzke infoBuilder = (zzke) clientInfo.zzq();
                infoBuilder.zze(value);
                clientInfo = (zzkg) infoBuilder.zzi();
            }
            logBuilder.zzp(clientInfo);
            logBuilder.zzd(actionBuilder);
            zzkw logEvent = (zzkw) logBuilder.zzi();
            ((BillingEventTransport) this.secondary).send(logEvent);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Wraps the broadcast event in an action tagged with the receiver name, adds the stored client
     * info and sends it; a failure is only logged.
     */
    public void logBroadcastEvent(zzld broadcastEvent) {
        try {
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.primary);
            zzka actionBuilder = zzkd.zza();
            actionBuilder.zzc("ProxyBillingBroadcastReceiver");
            actionBuilder.zze(2);
            actionBuilder.zzd(broadcastEvent);
            logBuilder.zzd(actionBuilder);
            zzkw logEvent = (zzkw) logBuilder.zzi();
            ((BillingEventTransport) this.secondary).send(logEvent);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Sends the purchase event with the stored client info; a failure is only logged.
     */
    public void logPurchaseFlow(zzlg purchaseEvent) {
        try {
            BillingEventTransport eventTransport = (BillingEventTransport) this.secondary;
            zzku logBuilder = zzkw.zza();
            logBuilder.zzp((zzkg) this.primary);
            logBuilder.zzq(purchaseEvent);
            eventTransport.send((zzkw) logBuilder.zzi());
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Kind 4. Stops the ring and dismisses the dialog unless its base context is an Activity that
     * is finishing. The dialog is forgotten either way, so a second call does nothing. The cast
     * requires the dialog's context to be a ContextWrapper.
     */
    public void dismissLoadingDialog() {
        CircleRing circleRing = (CircleRing) this.primary;
        Dialog dialog = (Dialog) this.secondary;
        if (dialog != null) {
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                if (!((Activity) baseContext).isFinishing()) {
                    circleRing.stopAnim();
                    ((Dialog) this.secondary).dismiss();
                }
            } else {
                circleRing.stopAnim();
                ((Dialog) this.secondary).dismiss();
            }
            this.secondary = null;
        }
    }

    /**
     * A style entry wins over a plain attribute of the same name: with style "fill:none" and an
     * attribute fill="#000", asking for "fill" gives "none".
     */
    public String getStyleAttribute(String str) {
        String value;
        StyleMap styleMap = (StyleMap) this.primary;
        if (styleMap != null) {
            value = (String) styleMap.entries.get(str);
        } else {
            value = null;
        }
        if (value == null) {
            return ActivityUtil.getAttributeValue(str, (Attributes) this.secondary);
        }
        return value;
    }

    @Override
    public String getKey() {
        // Kind 16: returns the string stored by the (String, Object[]) constructor.
        return (String) this.primary;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteProgram binder) {
        WidgetUtils.bindArgs(binder, (Object[]) this.secondary);
    }

    /**
     * Lets the source keep its whole buffer marked (Glide's fixMarkLimit, under the source's own
     * lock), so a later rewind still works.
     */
    @Override
    public void onComplete() {
        ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) this.primary).fixMarkLimit();
    }

    /**
     * Writes all seven arguments into the one TransformState held in primary, overwriting the
     * previous call's values. It then returns getColorFilter's result, which is the stored filter
     * whatever was written.
     */
    public Object buildColorFilter(float first, float second, Object handle, Object finger, float aspectX, float aspectY, float time) {
        TransformState transformState = (TransformState) this.primary;
        transformState.originX = first;
        transformState.originY = second;
        transformState.startValue = handle;
        transformState.endValue = finger;
        transformState.startScale = aspectX;
        transformState.endScale = aspectY;
        transformState.currentScale = time;
        return getColorFilter(transformState);
    }

    @Override
    public void onRipple(RippleView rippleView) {
        // Haptic feedback comes first; then a launcher search starts from the widget view in
        // secondary, using the context in primary.
        rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        SearchBarWidgetView.startLauncherSearch((SearchBarWidgetView) this.secondary, (Context) this.primary);
    }

    /**
     * Sends the event with the stored client info unchanged.
     */
    public void logEventSimple(zzjl event) {
        try {
            logEvent(event, (zzkg) this.primary);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * The code is saved back into primary, so it stays on every later event. The value is set only
     * on a rebuilt client info kept in a local, for this event alone. With value 0, the event goes
     * out with the updated stored info as it is.
     */
    public void logEventWithCode(zzjl event, int code, long value) {
        try {
            zzke infoBuilder = (zzke) ((zzkg) this.primary).zzq();
            infoBuilder.zzc(code);
            zzkg clientInfo = (zzkg) infoBuilder.zzi();
            this.primary = clientInfo;
            if (value != 0) {
                zzke valueBuilder = (zzke) clientInfo.zzq();
                valueBuilder.zze(value);
                clientInfo = (zzkg) valueBuilder.zzi();
            }
            logEvent(event, clientInfo);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Works like logEventWithCode, but also rebuilds the event with flag set in its details. If
     * this first stage throws, nothing is sent; a failure in the sending stage is logged on its
     * own.
     */
    public void logEventWithCount(zzjl event, int code, long value, boolean flag) {
        try {
            zzke infoBuilder = (zzke) ((zzkg) this.primary).zzq();
            infoBuilder.zzc(code);
            this.primary = (zzkg) infoBuilder.zzi();
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko detailsBuilder = (zzko) event.zze().zzq();
            detailsBuilder.zza(flag);
            eventBuilder.zzd(detailsBuilder);
            event = (zzjl) eventBuilder.zzi();
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
            return;
        }
        try {
            zzkg clientInfo = (zzkg) this.primary;
            if (value != 0) {
                zzke valueBuilder = (zzke) clientInfo.zzq();
                valueBuilder.zze(value);
                clientInfo = (zzkg) valueBuilder.zzi();
            }
            logEvent(event, clientInfo);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Sets flag in the event's details and sends the event with the stored client info, adding
     * value only when it is nonzero; primary is not changed.
     */
    public void logEventWithFlag(zzjl event, long value, boolean flag) {
        try {
            zzjj eventBuilder = (zzjj) event.zzq();
            zzko detailsBuilder = (zzko) event.zze().zzq();
            detailsBuilder.zza(flag);
            eventBuilder.zzd(detailsBuilder);
            event = (zzjl) eventBuilder.zzi();
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
            return;
        }
        try {
            zzkg clientInfo = (zzkg) this.primary;
            if (value != 0) {
                zzke valueBuilder = (zzke) clientInfo.zzq();
                valueBuilder.zze(value);
                clientInfo = (zzkg) valueBuilder.zzi();
            }
            logEvent(event, clientInfo);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * A null event sends nothing; otherwise the event and the given client info go out through the
     * transport in secondary.
     */
    public void logEvent(zzjl event, zzkg clientInfo) {
        if (event != null) {
            try {
                zzku logBuilder = zzkw.zza();
                logBuilder.zzp(clientInfo);
                logBuilder.zza(event);
                zzkw logEvent = (zzkw) logBuilder.zzi();
                ((BillingEventTransport) this.secondary).send(logEvent);
            } catch (Throwable e) {
                zzc.zzo("BillingLogger", "Unable to log.", e);
            }
        }
    }

    /**
     * Works as logEvent does, but for a purchase-history event; a null event sends nothing.
     */
    public void logPurchaseHistory(zzjp historyEvent, zzkg clientInfo) {
        if (historyEvent != null) {
            try {
                zzku logBuilder = zzkw.zza();
                logBuilder.zzp(clientInfo);
                logBuilder.zzb(historyEvent);
                ((BillingEventTransport) this.secondary).send((zzkw) logBuilder.zzi());
            } catch (Throwable e) {
                zzc.zzo("BillingLogger", "Unable to log.", e);
            }
        }
    }

    @Override
    public void handle(String str) {
        // Every case reads element 0 of a one-element array in primary at call time, so whatever
        // was stored there by then is used; the string argument is not read.
        switch (this.kind) {
            case 3:
                androidx.palette.graphics.Palette selectionTracker = ((androidx.palette.graphics.Palette[]) this.primary)[0];
                ((LiuDigtalClock) this.secondary).post(new CradleCacheTask(22, this, selectionTracker));
                return;
            case 24:
                WeatherWidgetView3 weatherWidgetView3 = (WeatherWidgetView3) this.secondary;
                WeatherData weatherData = ((WeatherData[]) this.primary)[0];
                if (weatherData != null) {
                    // Formats the data for the widget's context before the widget reloads.
                    WeatherWidgetView3.formatWeatherData(weatherData, weatherWidgetView3.context);
                    try {
                        if (false) {
                            throw (ParseException) null;
                        }
                        weatherWidgetView3.reloadWeather(false);
                        return;
                    } catch (ParseException e) {
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                // Kind 25 updates the clock only when data is present.
                WeatherData currentWeather = ((WeatherData[]) this.primary)[0];
                if (currentWeather != null) {
                    LiuDigtalClock.updateWeather(currentWeather, ((WeatherUpdateCallback) this.secondary).context);
                    return;
                }
                return;
            default:
                // Every other kind lands here and needs primary to be a WeatherData array and
                // secondary a WeatherWidgetLayout.
                if (((WeatherData[]) this.primary)[0] != null) {
                    try {
                        if (false) {
                            throw (ParseException) null;
                        }
                        ((WeatherWidgetLayout) this.secondary).refreshWeather();
                        return;
                    } catch (ParseException e) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean onComponentAllowed(FolderInfo folderInfo, ItemInfo2 itemInfo, ComponentName componentName) {
        // Matches on package name only. Each component of a listed package is recorded once, since
        // secondary is a set, and true is returned.
        if (((HashSet) this.primary).contains(componentName.getPackageName())) {
            ((HashSet) this.secondary).add(componentName);
            return true;
        }
        return false;
    }

    @Override
    public void onResult(ImageTarget2 imageTarget, Bitmap bitmap) {
        try {
            // When the stream recorded a failure, a decoded bitmap is passed to imageTarget.put
            // before that exception is rethrown. With no recorded failure, the method returns
            // without touching the bitmap.
            IOException exception = ((PooledInputStream) this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    imageTarget.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so a checked exception passes out undeclared. The
        // method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }

    public List computeTonePalette(Hct hct) {
        double tone;
        // Hue comes from the evaluator in primary and chroma from the one in secondary, both
        // evaluated at the given color.
        double hue = ((DoubleEvaluator) this.primary).evaluate(hct);
        double evaluate = ((DoubleEvaluator) this.secondary).evaluate(hct);
        float hueValue = (float) hue;
        float chroma = (float) evaluate;
        int[] tones = new int[12];
        // The two lightest tones, 99 and 95, cap chroma at 40, so a chroma of 48 becomes 40 for
        // them alone.
        tones[0] = ColorUtils.M3HCTToColor(hueValue, Math.min(40.0f, chroma), 99.0f);
        tones[1] = ColorUtils.M3HCTToColor(hueValue, Math.min(40.0f, chroma), 95.0f);
        // Indices 2 to 11 get tones from 90 down to 0 in steps of 10; for example, index 4 gives
        // 100 - 3 * 10 = 70. Index 6 uses 49.6 instead of 50.
        for (int i = 2; i < 12; i++) {
            if (i != 6) {
                tone = (float) (100 - ((i - 1) * 10));
            } else {
                tone = 49.6f;
            }
            tones[i] = ColorUtils.M3HCTToColor(hueValue, chroma, (float) tone);
        }
        // Returns the twelve packed colors as a list, lightest first.
        return ArraysKt.toList(tones);
    }
}
