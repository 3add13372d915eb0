/*
 * Builds a preview view that hosts one OsDigitalClock and passes widget-editor settings on to it.
 * The constructor inflates the clock layout into a new OsDigitalClock, fills its view fields,
 * applies asset fonts and a text color, and attaches a ticker, a handler, a clock-app intent and a
 * click listener before adding the clock as this view's child. Of the WidgetEditListener
 * callbacks, only setBgItem and setFontColor change anything: setBgItem maps a background name to
 * a bitmap or to null, and setFontColor maps a palette index to a color. Every other callback has
 * an empty body.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.collection.widgetbox.widgets.OSClockWidget;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * The clock is held in a final field, so every editor callback reaches the same instance that was
 * added as a child.
 */
public final class DigitalClockWidgetView extends FrameLayout implements WidgetEditListener {
    public final OsDigitalClock digitalClock;

    public DigitalClockWidgetView(Context context) {
        super(context);
        // The clock is built and configured in full here and is only added as a child at the end
        // of the constructor.
        OsDigitalClock os_digitalClock = new OsDigitalClock(context);
        // The two-argument inflate with a non-null root attaches the inflated layout to the clock
        // itself, so the findViewById calls below search the clock's new children.
        LayoutInflater.from(os_digitalClock.getContext()).inflate(R.layout.widget_ios_digital_clock_layout_preview, os_digitalClock);
        // The lookups must come after the inflate, because before it the clock has no children for
        // them to find.
        os_digitalClock.parentView = os_digitalClock.findViewById(R.id.digital_parent);
        os_digitalClock.batteryText = (TextView) os_digitalClock.findViewById(R.id.digital_battery_tv);
        os_digitalClock.monthText = (TextView) os_digitalClock.findViewById(R.id.digital_month);
        os_digitalClock.weekText = (TextView) os_digitalClock.findViewById(R.id.digital_week);
        os_digitalClock.hourText = (TextView) os_digitalClock.findViewById(R.id.digital_hour);
        os_digitalClock.minuteText = (TextView) os_digitalClock.findViewById(R.id.digital_minute);
        // One try covers all three font calls, so a missing or unreadable asset leaves the default
        // typefaces. If the first font fails, the second is skipped as well.
        try {
            Typeface createFromAsset1 = Typeface.createFromAsset(os_digitalClock.getContext().getAssets(), "fonts/Debby.otf");
            os_digitalClock.weekText.setTypeface(createFromAsset1);
            // The hour and minute texts share one Typeface object, so both render in the same
            // face.
            Typeface createFromAsset2 = Typeface.createFromAsset(os_digitalClock.getContext().getAssets(), "fonts/Aileron-Bold.ttf");
            os_digitalClock.hourText.setTypeface(createFromAsset2);
            os_digitalClock.minuteText.setTypeface(createFromAsset2);
        } catch (Exception ignored) {
        }
        // The hour and minute texts get the same fixed ARGB color integer; the week and month
        // texts keep whatever color the layout gives them.
        os_digitalClock.hourText.setTextColor(1728053247);
        os_digitalClock.minuteText.setTextColor(1728053247);
        // The starting background is the same drawable that setBgItem loads for "bg_def".
        os_digitalClock.parentView.setBackgroundResource(R.drawable.os_digital_clock_bg);
        // The ticker is built with a reference back to the clock; what it does when run is defined
        // in ActionRunnable5.
        os_digitalClock.ticker = new ActionRunnable5(os_digitalClock, 20);
        // The no-argument Handler constructor binds to the Looper of the calling thread. This
        // constructor therefore has to run on a thread that has one, normally the UI thread;
        // otherwise it throws RuntimeException.
        os_digitalClock.handler = new Handler();
        // The intent is resolved once, here, and stored on the clock; nothing in this class looks
        // it up again later.
        os_digitalClock.clockIntent = OSClockWidget.findClockAppIntent(os_digitalClock.getContext());
        // The listener is set on the inflated digital_parent container, not on this FrameLayout.
        os_digitalClock.parentView.setOnClickListener(new SwitchClickListener(os_digitalClock, 8));
        this.digitalClock = os_digitalClock;
        // The configured clock becomes the only child this class adds.
        addView(os_digitalClock);

    }

    /**
     * Gives callers direct access to the hosted clock, for example to start or stop it outside the
     * editor callbacks.
     */
    public final OsDigitalClock getDigitalClock() {
        return this.digitalClock;
    }

    /**
     * Empty: in this view, the clock's look changes only through setBgItem and setFontColor.
     */
    @Override
    public final void refresh() {
    }

    @Override
    public final void setStyle(int value) {
    }

    @Override
    public final void setValue(int key, Object value) {
    }

    @Override
    public final void setMode(int value) {
    }

    /**
     * Picks a background by name. "bg_def" loads the built-in clock background, "bg_photo" and
     * "bg_transparent" both pass null, and "bg_1" through "bg_53" load the drawable resource whose
     * name is exactly the argument. Any other string returns without touching the clock, including
     * a string that shares a case's hash but has different text. A null argument throws
     * NullPointerException at hashCode.
     */
    @Override
    public final void setBgItem(String str) {
        // Each case is matched by switching on hashCode and then confirming with equals. For
        // example, "bg_1" hashes to 3021495, and "bg_10" hashes to 3021495 * 31 + 48 (the code of
        // '0') = 93666393.
        switch (str.hashCode()) {
            case -1391258357:
                // The built-in background is fetched by its compiled resource id, so unlike the
                // numbered cases it does not depend on a runtime name lookup.
                if (str.equals("bg_def")) {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.os_digital_clock_bg);
                    // Every branch that loads a drawable passes 0, 0 and 7 to
                    // BitmapUtils3.toBitmap, so all backgrounds go through the same conversion.
                    this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable2, 0, 0, 7));
                    // A break here has the same effect as the early returns, because no statement
                    // follows the switch.
                    break;
                } else {
                    return;
                }
            case -1253268040:
                // "bg_photo" clears the bitmap by passing null; how the clock then draws its
                // background is up to the clock's setBgItem.
                if (str.equals("bg_photo")) {
                    this.digitalClock.setBgItem(null);
                    break;
                } else {
                    return;
                }
            case -509114280:
                // "bg_transparent" also passes null, so at this level it cannot be told apart from
                // "bg_photo".
                if (str.equals("bg_transparent")) {
                    this.digitalClock.setBgItem(null);
                    break;
                } else {
                    return;
                }
            case 3021495: {
                // The equals check rejects any other string that happens to have this hash; a
                // mismatch returns and leaves the background unchanged.
                if (!str.equals("bg_1")) {
                    return;
                }
                // The resource is found by name at run time in this app's package. If no drawable
                // named like the argument exists, getIdentifier returns 0 and the getDrawable call
                // below throws Resources.NotFoundException.
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                // The new bitmap replaces whatever background the clock held before.
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021496: {
                // "bg_2" hashes to 3021496, one more than "bg_1", because only the last character
                // differs and it differs by one.
                if (!str.equals("bg_2")) {
                    return;
                }
                // The lookup runs again on every call; no resource id is cached between calls.
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021497: {
                // "bg_3" hashes to 3021497. Its drawable is resolved by the same name lookup, so
                // renaming the resource breaks this case at run time, not at build time.
                if (!str.equals("bg_3")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021498: {
                // "bg_4" (hash 3021498) follows the same path: name lookup, drawable load with a
                // null theme, then bitmap conversion.
                if (!str.equals("bg_4")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021499: {
                // "bg_5" (hash 3021499): a missing drawable named "bg_5" surfaces as an exception
                // from getDrawable, not as a quiet return.
                if (!str.equals("bg_5")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021500: {
                // "bg_6" (hash 3021500) is handled exactly like the other single-digit names.
                if (!str.equals("bg_6")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021501: {
                // "bg_7" (hash 3021501): the string passed in is also the resource name, so the
                // two must match character for character.
                if (!str.equals("bg_7")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021502: {
                // "bg_8" (hash 3021502): equality is case-sensitive, so "BG_8" reaches no case and
                // changes nothing.
                if (!str.equals("bg_8")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 3021503: {
                // "bg_9" (hash 3021503) is the last single-digit name; the two-digit names hash
                // far higher because of the extra * 31 step.
                if (!str.equals("bg_9")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666393: {
                // "bg_10" hashes to 93666393, traced above. The "bg_1X" names run from there up to
                // 93666402 for "bg_19".
                if (!str.equals("bg_10")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666394: {
                // "bg_11" (93666394) loads the drawable of the same name, like every numbered
                // case.
                if (!str.equals("bg_11")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666395: {
                // "bg_12" (93666395): if the drawable decodes to a size that toBitmap cannot
                // handle, the failure comes from BitmapUtils3, not from this switch.
                if (!str.equals("bg_12")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666396: {
                // "bg_13" (93666396) uses the same name-to-resource path.
                if (!str.equals("bg_13")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666397: {
                // "bg_14" (93666397): an equals mismatch on this hash returns without clearing the
                // current background.
                if (!str.equals("bg_14")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666398: {
                // "bg_15" (93666398) is resolved in getContext().getPackageName(), so the drawable
                // must belong to the app package.
                if (!str.equals("bg_15")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666399: {
                // "bg_16" (93666399) follows the same three steps as the other numbered names.
                if (!str.equals("bg_16")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666400: {
                // "bg_17" (93666400): the background is replaced only after the drawable has
                // loaded, so a failed load leaves the old one in place.
                if (!str.equals("bg_17")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666401: {
                // "bg_18" (93666401) uses the same lookup and conversion.
                if (!str.equals("bg_18")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666402: {
                // "bg_19" (93666402) has the highest hash in the "bg_1X" group.
                if (!str.equals("bg_19")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            // These labels lie between the hashes of "bg_19" (93666402) and "bg_20" (93666424) and
            // match none of the names handled here, so they fall through to the plain return along
            // with any other unmatched hash.
            case 93666403:
            case 93666404:
            case 93666405:
            case 93666406:
            case 93666407:
            case 93666408:
            case 93666409:
            case 93666410:
            case 93666411:
            case 93666412:
            case 93666413:
            case 93666414:
            case 93666415:
            case 93666416:
            case 93666417:
            case 93666418:
            case 93666419:
            case 93666420:
            case 93666421:
            case 93666422:
            case 93666423:
            // An unmatched hash returns with the background unchanged.
            default:
                return;
            case 93666424: {
                // "bg_20" hashes to 3021496 * 31 + 48 = 93666424, starting from the hash of
                // "bg_2".
                if (!str.equals("bg_20")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666425: {
                // "bg_21" (93666425) is handled like "bg_20".
                if (!str.equals("bg_21")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666426: {
                // "bg_22" (93666426): the name must exist as a drawable, or getDrawable throws.
                if (!str.equals("bg_22")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666427: {
                // "bg_23" (93666427) follows the same lookup.
                if (!str.equals("bg_23")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666428: {
                // "bg_24" (93666428): a hash match alone is not enough, because equals still has
                // to pass.
                if (!str.equals("bg_24")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666429: {
                // "bg_25" (93666429) loads and converts the drawable of that name.
                if (!str.equals("bg_25")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666430: {
                // "bg_26" (93666430) uses the same path.
                if (!str.equals("bg_26")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666431: {
                // "bg_27" (93666431): the bitmap replaces the previous background in full.
                if (!str.equals("bg_27")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666432: {
                // "bg_28" (93666432) works like the other numbered names.
                if (!str.equals("bg_28")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666433: {
                // "bg_29" (93666433) is the last of the "bg_2X" group; the next case jumps to the
                // "bg_3X" hashes.
                if (!str.equals("bg_29")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666455: {
                // "bg_30" hashes to 3021497 * 31 + 48 = 93666455, starting from the hash of
                // "bg_3".
                if (!str.equals("bg_30")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666456: {
                // "bg_31" (93666456) loads the drawable of the same name.
                if (!str.equals("bg_31")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666457: {
                // "bg_32" (93666457): a missing resource throws Resources.NotFoundException from
                // getDrawable.
                if (!str.equals("bg_32")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666458: {
                // "bg_33" (93666458) follows the same steps.
                if (!str.equals("bg_33")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666459: {
                // "bg_34" (93666459) is resolved by name in the app package.
                if (!str.equals("bg_34")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666460: {
                // "bg_35" (93666460) is handled like the rest of its group.
                if (!str.equals("bg_35")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666461: {
                // "bg_36" (93666461): the conversion arguments match every other case.
                if (!str.equals("bg_36")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666462: {
                // "bg_37" (93666462) uses the same lookup.
                if (!str.equals("bg_37")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666463: {
                // "bg_38" (93666463): an equals mismatch returns quietly.
                if (!str.equals("bg_38")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666464: {
                // "bg_39" (93666464) ends the "bg_3X" group.
                if (!str.equals("bg_39")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666486: {
                // "bg_40" hashes to 3021498 * 31 + 48 = 93666486, starting from the hash of
                // "bg_4".
                if (!str.equals("bg_40")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666487: {
                // "bg_41" (93666487) loads the drawable of that name.
                if (!str.equals("bg_41")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666488: {
                // "bg_42" (93666488) follows the same path.
                if (!str.equals("bg_42")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666489: {
                // "bg_43" (93666489): the name must match a drawable resource exactly.
                if (!str.equals("bg_43")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666490: {
                // "bg_44" (93666490) is handled like its neighbours.
                if (!str.equals("bg_44")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666491: {
                // "bg_45" (93666491) uses the same conversion.
                if (!str.equals("bg_45")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666492: {
                // "bg_46" (93666492): a failed lookup throws instead of keeping the default
                // background.
                if (!str.equals("bg_46")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666493: {
                // "bg_47" (93666493) follows the same steps.
                if (!str.equals("bg_47")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666494: {
                // "bg_48" (93666494) is resolved by name at run time.
                if (!str.equals("bg_48")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666495: {
                // "bg_49" (93666495) ends the "bg_4X" group.
                if (!str.equals("bg_49")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666517: {
                // "bg_50" hashes to 3021499 * 31 + 48 = 93666517, starting from the hash of
                // "bg_5".
                if (!str.equals("bg_50")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666518: {
                // "bg_51" (93666518) loads the drawable of that name.
                if (!str.equals("bg_51")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666519: {
                // "bg_52" (93666519) follows the same path.
                if (!str.equals("bg_52")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
            case 93666520: {
                // "bg_53" (93666520) is the highest numbered name handled, so "bg_54" and above
                // reach no case and change nothing.
                if (!str.equals("bg_53")) {
                    return;
                }
                int identifier1 = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
                Drawable drawable3 = getContext().getResources().getDrawable(identifier1, null);
                this.digitalClock.setBgItem(BitmapUtils3.toBitmap(drawable3, 0, 0, 7));
                break;
            }
        }
    }

    @Override
    public final void setBorder(String str) {
    }

    @Override
    public final void setCalendar(boolean enabled) {
    }

    @Override
    public final void setDate(String str) {
    }

    @Override
    public final void setDifficulty(int difficulty) {
    }

    @Override
    public final void setEditConfig(PhotoSettings stPhotoEditConfig) {
    }

    /**
     * An index of -1 leaves the current colors as they are. Any other index is read from the
     * shared FontColorSectionView palette, so an index outside 0 to size - 1 throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    @Override
    public final void setFontColor(int colorIndex) {
        if (colorIndex != -1) {
            ArrayList arrayList = FontColorSectionView.colors;
            Number color = (Number) FontColorSectionView.colors.get(colorIndex);
            // The palette entry is stored as a Number and unboxed to an int color before it is
            // passed to the clock.
            this.digitalClock.setFontColor(color.intValue());
        }
    }

    @Override
    public final void setFontScan(int scan) {
    }

    @Override
    public final void setIconCount(int count) {
    }

    @Override
    public final void setIconCountSmall(int count) {
    }

    @Override
    public final void setIcons(ArrayList<ComponentName> list) {
    }

    @Override
    public final void setLamination(String str) {
    }

    @Override
    public final void setPhotoPath(String str) {
    }

    @Override
    public final void setRemainDays(int days) {
    }

    @Override
    public final void setSelectedPhotoPath(String str) {
    }

    @Override
    public final void setTitle(String str) {
    }

    @Override
    public final void setTransparency(int transparency) {
    }

    @Override
    public final void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }
}
