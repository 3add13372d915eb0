/*
 * Shows an AppUsageWidget preview inside a FrameLayout and receives widget-editor callbacks
 * through WidgetEditListener. The constructor builds the usage widget from the given name string,
 * checks that the name minus "Usage" is numeric, and attaches the widget as the only child. Of the
 * listener callbacks, only setBgItem and setFontColor reach the child. The first maps a background
 * key to a bitmap or to null, and the second maps a palette index to a color. All other callbacks
 * have empty bodies, so editor settings such as title, icons, photo paths or transparency leave
 * this preview unchanged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class DalnoRioPreview extends FrameLayout implements WidgetEditListener {
    /**
     * The single child view; every visible change made here goes through it, and callers reach it
     * through getAppUsageStates.
     */
    public final AppUsageWidget usageView;

    /**
     * str is passed unchanged to AppUsageWidget. "Usage2" passes the numeric check because "2"
     * parses, while "Usage" alone leaves an empty string and throws.
     */
    public DalnoRioPreview(Context context, String str) {
        super(context);
        this.usageView = new AppUsageWidget(context, str);
        // The result of StringsKt.replace on str must parse as an integer, or NumberFormatException is
        // thrown before the child is added. The number itself is not kept.
        Integer.parseInt(StringsKt.replace(str, "Usage", "", false));
        addView(this.usageView);
    }

    /**
     * Returns the same widget instance created in the constructor.
     */
    public final AppUsageWidget getAppUsageStates() {
        return this.usageView;
    }

    /**
     * Accepts a background key and pushes a bitmap, or null, to the usage widget; keys not listed
     * in the switch are ignored and leave the current background as it is.
     */
    @Override
    public void setBgItem(String str) {
        // The switch matches on str.hashCode() first and then confirms with equals, so a different
        // string that shares a hash returns early. Keys bg_1 to bg_53 all break out to the shared
        // resource lookup after the switch; only bg_transparent and bg_photo are handled inside
        // it.
        switch (str.hashCode()) {
            // bg_transparent clears the background by passing null instead of a bitmap.
            case -509114280:
                if (str.equals("bg_transparent")) {
                    this.usageView.setBgItem(null);
                    return;
                }
                return;
            // Each numbered case from here through bg_53 only checks the exact text. The drawable
            // chosen depends on the key itself, because the lookup below uses str as the resource
            // name; for instance, "bg_12" ends up loading the drawable named bg_12.
            case 3021495:
                if (!str.equals("bg_1")) {
                    return;
                }
                break;
            case 3021496:
                if (!str.equals("bg_2")) {
                    return;
                }
                break;
            case 3021497:
                if (!str.equals("bg_3")) {
                    return;
                }
                break;
            case 3021498:
                if (!str.equals("bg_4")) {
                    return;
                }
                break;
            case 3021499:
                if (!str.equals("bg_5")) {
                    return;
                }
                break;
            case 3021500:
                if (!str.equals("bg_6")) {
                    return;
                }
                break;
            case 3021501:
                if (!str.equals("bg_7")) {
                    return;
                }
                break;
            case 3021502:
                if (!str.equals("bg_8")) {
                    return;
                }
                break;
            case 3021503:
                if (!str.equals("bg_9")) {
                    return;
                }
                break;
            case 93666393:
                if (!str.equals("bg_10")) {
                    return;
                }
                break;
            case 93666394:
                if (!str.equals("bg_11")) {
                    return;
                }
                break;
            case 93666395:
                if (!str.equals("bg_12")) {
                    return;
                }
                break;
            case 93666396:
                if (!str.equals("bg_13")) {
                    return;
                }
                break;
            case 93666397:
                if (!str.equals("bg_14")) {
                    return;
                }
                break;
            case 93666398:
                if (!str.equals("bg_15")) {
                    return;
                }
                break;
            case 93666399:
                if (!str.equals("bg_16")) {
                    return;
                }
                break;
            case 93666400:
                if (!str.equals("bg_17")) {
                    return;
                }
                break;
            case 93666401:
                if (!str.equals("bg_18")) {
                    return;
                }
                break;
            case 93666402:
                if (!str.equals("bg_19")) {
                    return;
                }
                break;
            case 93666424:
                if (!str.equals("bg_20")) {
                    return;
                }
                break;
            case 93666425:
                if (!str.equals("bg_21")) {
                    return;
                }
                break;
            case 93666426:
                if (!str.equals("bg_22")) {
                    return;
                }
                break;
            case 93666427:
                if (!str.equals("bg_23")) {
                    return;
                }
                break;
            case 93666428:
                if (!str.equals("bg_24")) {
                    return;
                }
                break;
            case 93666429:
                if (!str.equals("bg_25")) {
                    return;
                }
                break;
            case 93666430:
                if (!str.equals("bg_26")) {
                    return;
                }
                break;
            case 93666431:
                if (!str.equals("bg_27")) {
                    return;
                }
                break;
            case 93666432:
                if (!str.equals("bg_28")) {
                    return;
                }
                break;
            case 93666433:
                if (!str.equals("bg_29")) {
                    return;
                }
                break;
            case 93666455:
                if (!str.equals("bg_30")) {
                    return;
                }
                break;
            case 93666456:
                if (!str.equals("bg_31")) {
                    return;
                }
                break;
            case 93666457:
                if (!str.equals("bg_32")) {
                    return;
                }
                break;
            case 93666458:
                if (!str.equals("bg_33")) {
                    return;
                }
                break;
            case 93666459:
                if (!str.equals("bg_34")) {
                    return;
                }
                break;
            case 93666460:
                if (!str.equals("bg_35")) {
                    return;
                }
                break;
            case 93666461:
                if (!str.equals("bg_36")) {
                    return;
                }
                break;
            case 93666462:
                if (!str.equals("bg_37")) {
                    return;
                }
                break;
            case 93666463:
                if (!str.equals("bg_38")) {
                    return;
                }
                break;
            case 93666464:
                if (!str.equals("bg_39")) {
                    return;
                }
                break;
            case 93666486:
                if (!str.equals("bg_40")) {
                    return;
                }
                break;
            case 93666487:
                if (!str.equals("bg_41")) {
                    return;
                }
                break;
            case 93666488:
                if (!str.equals("bg_42")) {
                    return;
                }
                break;
            case 93666489:
                if (!str.equals("bg_43")) {
                    return;
                }
                break;
            case 93666490:
                if (!str.equals("bg_44")) {
                    return;
                }
                break;
            case 93666491:
                if (!str.equals("bg_45")) {
                    return;
                }
                break;
            case 93666492:
                if (!str.equals("bg_46")) {
                    return;
                }
                break;
            case 93666493:
                if (!str.equals("bg_47")) {
                    return;
                }
                break;
            case 93666494:
                if (!str.equals("bg_48")) {
                    return;
                }
                break;
            case 93666495:
                if (!str.equals("bg_49")) {
                    return;
                }
                break;
            case 93666517:
                if (!str.equals("bg_50")) {
                    return;
                }
                break;
            case 93666518:
                if (!str.equals("bg_51")) {
                    return;
                }
                break;
            case 93666519:
                if (!str.equals("bg_52")) {
                    return;
                }
                break;
            case 93666520:
                if (!str.equals("bg_53")) {
                    return;
                }
                break;
            // bg_photo is not resolved by name: it always uses the fixed os_digital_clock_bg
            // drawable, converted with the same toBitmap arguments as the numbered keys.
            case -1253268040:
                if (str.equals("bg_photo")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.os_digital_clock_bg);
                    this.usageView.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
                    return;
                }
                return;
            // A null key already fails at hashCode above; any other unmatched key lands here and
            // returns without touching the widget.
            default:
                return;
        }
        // Resolves the key as a drawable name in the app's own package, so each bg_N key needs a
        // matching drawable resource; getIdentifier returns 0 when none exists.
        int identifier = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
        // Loaded with a null theme; the bitmap conversion matches the bg_photo branch, so both
        // paths hand the widget the same kind of value.
        Drawable drawable2 = getContext().getResources().getDrawable(identifier, null);
        this.usageView.setBgItem(BitmapUtils3.toBitmap(drawable2, 0, 0, 7));
    }

    /**
     * Required by WidgetEditListener but empty here, so date, title, difficulty, icons, counts,
     * remaining days, calendar and font scan changes have no effect on the preview.
     */
    @Override
    public void setDate(String str) {
    }

    @Override
    public void setTitle(String str) {
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setCalendar(boolean z) {
    }

    @Override
    public void setFontScan(int i) {
    }

    /**
     * Looks up the chosen entry in the shared FontColorSectionView palette and applies it to the
     * usage widget; index 0, for example, applies the palette's first color.
     */
    @Override
    public void setFontColor(int i) {
        // A negative index means no color was picked. Any other value must be a valid index into
        // FontColorSectionView.colors, or get throws.
        if (i > -1) {
            int intValue = ((Number) FontColorSectionView.colors.get(i)).intValue();
            this.usageView.setFontColor(intValue);
        }
    }

    /**
     * Configuration beans and photo paths are ignored; the preview's content comes only from the
     * constructor name, the background key and the font color.
     */
    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    @Override
    public void setPhotoPath(String str) {
    }

    @Override
    public void setSelectedPhotoPath(String str) {
    }

    /**
     * States, icon types, selection and refresh are no-ops, so calling refresh here never triggers
     * any update of usageView.
     */
    @Override
    public final void setStates(int states) {
    }

    @Override
    public final void setIconType(int iconIndex, Object type) {
    }

    @Override
    public final void onSelected(int selected) {
    }

    @Override
    public final void refresh() {
    }

    /**
     * Border, lamination, edit config and transparency settings are likewise dropped without
     * effect.
     */
    @Override
    public void setBorder(String str) {
    }

    @Override
    public void setLamination(String str) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
    }

    @Override
    public void setTransparency(int i) {
    }
}
