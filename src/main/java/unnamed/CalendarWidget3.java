/*
 * Builds a home-screen shortcut preview from a name such as "Shortcut7". The number left after
 * removing "Shortcut" picks one of twelve preview layouts. That layout is inflated into a new
 * LauncherShortcutView, an array of its icon ImageViews is bound, and the view is added as this
 * frame's child. Of the later WidgetEditListener calls, only theme, transparency, background and
 * the icon list reach the shortcut view. The other setters do nothing beyond null checks on their
 * arguments. setBgItem maps a background key to a bitmap, or to null for the transparent key.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatViewInflater;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CalendarWidget3 extends FrameLayout implements WidgetEditListener {
    /**
     * The inflated preview; every setter that does real work forwards to it.
     */
    public final LauncherShortcutView shortcut;

    /**
     * widgetName must be "Shortcut" plus a number from 1 to 12. A non-numeric remainder throws
     * NumberFormatException at parseInt, and any other number throws
     * ArrayIndexOutOfBoundsException when the layout is picked. For example "Shortcut7" gives
     * layoutIndex 7, the seventh preview layout and 25 icon slots named icon1 to icon25.
     */
    public CalendarWidget3(Context context, String widgetName) {
        super(context);
        // Calling getClass() on each argument throws NullPointerException on null, so it works as
        // a null check; the setters below use the same idiom.
        context.getClass();
        widgetName.getClass();
        LauncherShortcutView launcherShortcutView = new LauncherShortcutView(context);
        launcherShortcutView.componentNames = new ArrayList<>();
        // This is a static field, so it is shared by all shortcut views and holds the context of
        // the most recently constructed widget.
        LauncherShortcutView.context = context;
        // replace removes every occurrence of "Shortcut", so only the number should remain.
        String replace = widgetName.replace("Shortcut", "");
        int layoutIndex = Integer.parseInt(replace);
        // The layout number also becomes the view's theme value.
        launcherShortcutView.theme = layoutIndex;
        AppCompatViewInflater iconFactory2 = new AppCompatViewInflater();
        // Index layoutIndex - 1 selects the preview, so entry 0 serves Shortcut1 and entry 11
        // serves Shortcut12.
        int[] layouts = {R.layout.shortcut_widget_layout_1_preview, R.layout.shortcut_widget_layout_2_preview, R.layout.shortcut_widget_layout_3_preview, R.layout.shortcut_widget_layout_4_preview, R.layout.shortcut_widget_layout_5_preview, R.layout.shortcut_widget_layout_6_preview, R.layout.shortcut_widget_layout_7_preview, R.layout.shortcut_widget_layout_8_preview, R.layout.shortcut_widget_layout_9_preview, R.layout.shortcut_widget_layout_10_preview, R.layout.shortcut_widget_layout_11_preview, R.layout.shortcut_widget_layout_12_preview};
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light);
        // Asking the theme wrapper for the inflater returns an inflater cloned for that wrapper,
        // so the factory installed next affects only this inflater; calling setFactory2 a second
        // time on the same inflater would throw.
        LayoutInflater layoutInflater = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.setFactory2(new LayoutFactory(iconFactory2, 6));
        // With attachToRoot set to true, the inflated tree goes directly under the shortcut view,
        // which is why findViewById on that view finds the icon slots below.
        layoutInflater.inflate(layouts[layoutIndex - 1], launcherShortcutView, true);
        // Number of icon slots provided by each shortcut layout
        int iconCount;
        // Layouts with the same slot count share a case, for example 1 and 3 both have 20. The
        // array lookup above already limits layoutIndex to 1..12, and each of those values has a
        // case here.
        switch (layoutIndex) {
            case 1:
            case 3:
                iconCount = 20;
                break;
            case 2:
            case 11:
                iconCount = 7;
                break;
            case 4:
                iconCount = 18;
                break;
            case 5:
            case 12:
                iconCount = 5;
                break;
            case 6:
            case 10:
                iconCount = 6;
                break;
            case 7:
                iconCount = 25;
                break;
            case 8:
                iconCount = 21;
                break;
            case 9:
                iconCount = 14;
                break;
            default:
                iconCount = 0;
                break;
        }
        // When there are slots, iv_bg is bound as the background view and each slot is filled by
        // looking up its id by name.
        if (iconCount > 0) {
            launcherShortcutView.iconView = (ImageView) launcherShortcutView.findViewById(R.id.iv_bg);
            launcherShortcutView.iconViews = new ImageView[iconCount];
            for (int i = 0; i < iconCount; i++) {
                Resources resources = launcherShortcutView.getResources();
                // Ids are resolved by name at runtime, from icon1 to iconN. A name the layout
                // lacks makes getIdentifier return 0, and findViewById then leaves that slot null.
                int identifier = resources.getIdentifier("icon" + (i + 1), "id", launcherShortcutView.getContext().getPackageName());
                launcherShortcutView.iconViews[i] = (ImageView) launcherShortcutView.findViewById(identifier);
            }
        }
        // This runs only after the icon slots are bound, handing IconInfo2 the context and a
        // ListenerAdapter that wraps the finished view.
        IconInfo2.submitLoad(context, new ListenerAdapter(launcherShortcutView, 29));
        Integer.parseInt(StringsKt.replace(widgetName, "Shortcut", "", false));
        // The field is set before addView because addView reads it back through getShortcut().
        this.shortcut = launcherShortcutView;
        addView(getShortcut());
    }

    public final LauncherShortcutView getShortcut() {
        return this.shortcut;
    }

    /**
     * The setters from here to setRemainDays ignore their values; those that take strings only
     * null-check them.
     */
    @Override
    public void setDifficulty(int difficulty) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
        photoSettings.getClass();
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    @Override
    public void setBorder(String str) {
        str.getClass();
    }

    @Override
    public void setFontColor(int color) {
    }

    @Override
    public void setFontScan(int scan) {
    }

    @Override
    public void setLamination(String str) {
        str.getClass();
    }

    @Override
    public void setTitle(String str) {
        str.getClass();
    }

    @Override
    public void setDate(String str) {
        str.getClass();
    }

    @Override
    public void setCalendar(boolean showCalendar) {
    }

    @Override
    public void setRemainDays(int days) {
    }

    @Override
    public final void onReset() {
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
    public final void onSizeChanged(int size) {
    }

    /**
     * Only the theme is forwarded; data is ignored.
     */
    @Override
    public final void applyTheme(int theme, Object data) {
        this.shortcut.setTheme(theme);
    }

    @Override
    public final void onAlphaChanged(int alpha) {
    }

    /**
     * The value is passed to the shortcut view unchanged.
     */
    @Override
    public void setTransparency(int transparency) {
        this.shortcut.setTransparency(transparency);
    }

    /**
     * The method switches on str.hashCode() and then checks equals, so a key that only shares a
     * hash with a listed name returns with no change. Keys bg_1 to bg_53 fall through to a
     * drawable looked up by that same name. bg_transparent passes null, and bg_photo uses the
     * fixed os_digital_clock_bg drawable. Any other key leaves the background as it was.
     */
    @Override
    public void setBgItem(String str) {
        str.getClass();
        switch (str.hashCode()) {
            case -509114280:
                if (!str.equals("bg_transparent")) {
                    return;
                }
                getShortcut().setBgItem(null);
                return;
            case 3021495:
                if (!str.equals("bg_1")) {
                    return;
                }
                // break leaves the switch for the shared name-based lookup after it; each bg_N
                // case below does the same.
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
            case -1253268040:
                if (str.equals("bg_photo")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.os_digital_clock_bg);
                    drawable.getClass();
                    // toBitmap gets 0, 0 and 7 here, the same arguments as the shared path at the
                    // end.
                    getShortcut().setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
                    return;
                }
                return;
            default:
                return;
        }
        // The key is used as the drawable resource name, so bg_12 loads R.drawable.bg_12 from this
        // package. If no such drawable exists, getIdentifier returns 0 and getDrawable throws
        // Resources.NotFoundException.
        Drawable drawable2 = getContext().getResources().getDrawable(getContext().getResources().getIdentifier(str, "drawable", getContext().getPackageName()), null);
        drawable2.getClass();
        getShortcut().setBgItem(BitmapUtils3.toBitmap(drawable2, 0, 0, 7));
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        // The list is null-checked and handed to the shortcut view as is.
        arrayList.getClass();
        this.shortcut.setIcons(arrayList);
    }

    /**
     * Both count setters ignore their input; the slot count chosen in the constructor stays as it
     * was.
     */
    @Override
    public void setIconCount(int count) {
    }

    @Override
    public void setIconCountSmall(int count) {
    }
}
