/*
 * Hosts one MusicWidgetView in a FrameLayout and adapts the widget-edit callbacks to it.
 * Construction needs a name that parses as an integer once "Music" is removed, and then attaches
 * the inner view. Only two edit callbacks reach that view: setBgItem turns a background name into
 * a bitmap from a drawable, and setFontColor looks up an index in the shared
 * FontColorSectionView.colors table. Every other callback has an empty body or only rejects a null
 * argument.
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

public final class GenericWidget extends FrameLayout implements WidgetEditListener {
    /**
     * Created once in the constructor and the only child added to this frame. setBgItem and
     * setFontColor forward their results to it.
     */
    public final MusicWidgetView musicWidget;

    public GenericWidget(Context context, String str) {
        super(context);
        // Dereferencing each argument makes a null context or name fail here with
        // NullPointerException, before any view is built.
        context.getClass();
        str.getClass();
        // The view is built before the name check below, so a bad name throws after this
        // construction but before addView. For "Music12" the replace leaves "12" and the check
        // passes. For "Music" alone it leaves "", and parseInt throws.
        this.musicWidget = new MusicWidgetView(context, str);
        // The parsed number is discarded. This line only makes construction fail with
        // NumberFormatException when the text StringsKt.replace produces from str is not an integer.
        Integer.parseInt(StringsKt.replace(str, "Music", "", false));
        addView(this.musicWidget);
    }

    /**
     * The four update callbacks from here on have empty bodies, so calls through them change
     * nothing in the music view.
     */
    @Override
    public final void update() {
    }

    @Override
    public final void updateValue(int i) {
    }

    @Override
    public final void updateData(int i, Object obj) {
    }

    @Override
    public final void updateMode(int i) {
    }

    /**
     * Returns the same instance as the public field musicWidget, so callers can change the view
     * beyond what setBgItem and setFontColor forward.
     */
    public final MusicWidgetView getMusic() {
        return this.musicWidget;
    }

    /**
     * Maps a background name to a bitmap for the music view. "bg_photo" uses a fixed drawable,
     * "bg_transparent" passes null, and "bg_1" through "bg_53" load the drawable with the same
     * name. Any other name returns without touching the view. A null name throws
     * NullPointerException at the first line.
     */
    @Override
    public void setBgItem(String str) {
        str.getClass();
        // Matching goes by hashCode first and equals second. Each case returns when the text
        // differs, so a different string that only shares a listed hash still changes nothing.
        switch (str.hashCode()) {
            case -1253268040:
                if (str.equals("bg_photo")) {
                    Drawable background = getResources().getDrawable(R.drawable.os_digital_clock_bg);
                    background.getClass();
                    // The drawable is turned into a bitmap before it is handed on; the
                    // resource-lookup path below calls toBitmap with the same extra arguments.
                    this.musicWidget.setBgItem(BitmapUtils3.toBitmap(background, 0, 0, 7));
                    return;
                }
                return;
            case -509114280:
                if (str.equals("bg_transparent")) {
                    // Passes null in place of a bitmap; unlike the other accepted names, no
                    // drawable is loaded.
                    this.musicWidget.setBgItem(null);
                    return;
                }
                return;
            // Each numbered name from bg_1 to bg_53 only breaks out of the switch, so all of them
            // share the resource lookup after it. Supporting a new number needs its own case here
            // and a drawable of that name.
            case 3021495:
                if (str.equals("bg_1")) {
                    break;
                } else {
                    return;
                }
            case 3021496:
                if (str.equals("bg_2")) {
                    break;
                } else {
                    return;
                }
            case 3021497:
                if (str.equals("bg_3")) {
                    break;
                } else {
                    return;
                }
            case 3021498:
                if (str.equals("bg_4")) {
                    break;
                } else {
                    return;
                }
            case 3021499:
                if (str.equals("bg_5")) {
                    break;
                } else {
                    return;
                }
            case 3021500:
                if (str.equals("bg_6")) {
                    break;
                } else {
                    return;
                }
            case 3021501:
                if (str.equals("bg_7")) {
                    break;
                } else {
                    return;
                }
            case 3021502:
                if (str.equals("bg_8")) {
                    break;
                } else {
                    return;
                }
            case 3021503:
                if (str.equals("bg_9")) {
                    break;
                } else {
                    return;
                }
            case 93666393:
                if (str.equals("bg_10")) {
                    break;
                } else {
                    return;
                }
            case 93666394:
                if (str.equals("bg_11")) {
                    break;
                } else {
                    return;
                }
            case 93666395:
                if (str.equals("bg_12")) {
                    break;
                } else {
                    return;
                }
            case 93666396:
                if (str.equals("bg_13")) {
                    break;
                } else {
                    return;
                }
            case 93666397:
                if (str.equals("bg_14")) {
                    break;
                } else {
                    return;
                }
            case 93666398:
                if (str.equals("bg_15")) {
                    break;
                } else {
                    return;
                }
            case 93666399:
                if (str.equals("bg_16")) {
                    break;
                } else {
                    return;
                }
            case 93666400:
                if (str.equals("bg_17")) {
                    break;
                } else {
                    return;
                }
            case 93666401:
                if (str.equals("bg_18")) {
                    break;
                } else {
                    return;
                }
            case 93666402:
                if (str.equals("bg_19")) {
                    break;
                } else {
                    return;
                }
            case 93666424:
                if (str.equals("bg_20")) {
                    break;
                } else {
                    return;
                }
            case 93666425:
                if (str.equals("bg_21")) {
                    break;
                } else {
                    return;
                }
            case 93666426:
                if (str.equals("bg_22")) {
                    break;
                } else {
                    return;
                }
            case 93666427:
                if (str.equals("bg_23")) {
                    break;
                } else {
                    return;
                }
            case 93666428:
                if (str.equals("bg_24")) {
                    break;
                } else {
                    return;
                }
            case 93666429:
                if (str.equals("bg_25")) {
                    break;
                } else {
                    return;
                }
            case 93666430:
                if (str.equals("bg_26")) {
                    break;
                } else {
                    return;
                }
            case 93666431:
                if (str.equals("bg_27")) {
                    break;
                } else {
                    return;
                }
            case 93666432:
                if (str.equals("bg_28")) {
                    break;
                } else {
                    return;
                }
            case 93666433:
                if (str.equals("bg_29")) {
                    break;
                } else {
                    return;
                }
            case 93666455:
                if (str.equals("bg_30")) {
                    break;
                } else {
                    return;
                }
            case 93666456:
                if (str.equals("bg_31")) {
                    break;
                } else {
                    return;
                }
            case 93666457:
                if (str.equals("bg_32")) {
                    break;
                } else {
                    return;
                }
            case 93666458:
                if (str.equals("bg_33")) {
                    break;
                } else {
                    return;
                }
            case 93666459:
                if (str.equals("bg_34")) {
                    break;
                } else {
                    return;
                }
            case 93666460:
                if (str.equals("bg_35")) {
                    break;
                } else {
                    return;
                }
            case 93666461:
                if (str.equals("bg_36")) {
                    break;
                } else {
                    return;
                }
            case 93666462:
                if (str.equals("bg_37")) {
                    break;
                } else {
                    return;
                }
            case 93666463:
                if (str.equals("bg_38")) {
                    break;
                } else {
                    return;
                }
            case 93666464:
                if (str.equals("bg_39")) {
                    break;
                } else {
                    return;
                }
            case 93666486:
                if (str.equals("bg_40")) {
                    break;
                } else {
                    return;
                }
            case 93666487:
                if (str.equals("bg_41")) {
                    break;
                } else {
                    return;
                }
            case 93666488:
                if (str.equals("bg_42")) {
                    break;
                } else {
                    return;
                }
            case 93666489:
                if (str.equals("bg_43")) {
                    break;
                } else {
                    return;
                }
            case 93666490:
                if (str.equals("bg_44")) {
                    break;
                } else {
                    return;
                }
            case 93666491:
                if (str.equals("bg_45")) {
                    break;
                } else {
                    return;
                }
            case 93666492:
                if (str.equals("bg_46")) {
                    break;
                } else {
                    return;
                }
            case 93666493:
                if (str.equals("bg_47")) {
                    break;
                } else {
                    return;
                }
            case 93666494:
                if (str.equals("bg_48")) {
                    break;
                } else {
                    return;
                }
            case 93666495:
                if (str.equals("bg_49")) {
                    break;
                } else {
                    return;
                }
            case 93666517:
                if (str.equals("bg_50")) {
                    break;
                } else {
                    return;
                }
            case 93666518:
                if (str.equals("bg_51")) {
                    break;
                } else {
                    return;
                }
            case 93666519:
                if (str.equals("bg_52")) {
                    break;
                } else {
                    return;
                }
            case 93666520:
                if (str.equals("bg_53")) {
                    break;
                } else {
                    return;
                }
            // Any name without a case, such as "bg_0" or "bg_54", returns here and keeps the
            // current background.
            default:
                return;
        }
        // the background name is also the drawable resource name
        int identifier = getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException. So each listed bg_N must exist as a drawable in this
        // package.
        Drawable background2 = getContext().getResources().getDrawable(identifier, null);
        // A null drawable fails here with NullPointerException before toBitmap is called.
        background2.getClass();
        this.musicWidget.setBgItem(BitmapUtils3.toBitmap(background2, 0, 0, 7));
    }

    /**
     * Like setLamination, setPhotoPath, setSelectedPhotoPath, setDate and setTitle, this only
     * rejects a null argument and otherwise ignores the value.
     */
    @Override
    public void setBorder(String str) {
        str.getClass();
    }

    /**
     * Every int and boolean setter in this class except setFontColor has an empty body, so those
     * settings have no effect on this widget.
     */
    @Override
    public void setCalendar(boolean z) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public void setLamination(String str) {
        str.getClass();
    }

    @Override
    public void setPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setSelectedPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setDate(String str) {
        str.getClass();
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setTitle(String str) {
        str.getClass();
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setFontColor(int i) {
        // Negative values leave the font color unchanged. Other values index
        // FontColorSectionView.colors.
        if (i > -1) {
            // For i = 2, the element at index 2 is unboxed through Number, so it may be stored as
            // any boxed numeric type. Its int value becomes the font color.
            int color = ((Number) FontColorSectionView.colors.get(i)).intValue();
            this.musicWidget.setFontColor(color);
        }
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        // The icon list is checked for null and then ignored.
        arrayList.getClass();
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
        // Only the null check runs; the edit settings are not applied.
        photoSettings.getClass();
    }

    /**
     * Empty body: the configuration bean is ignored, and a null bean is accepted since nothing
     * dereferences it.
     */
    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }
}
