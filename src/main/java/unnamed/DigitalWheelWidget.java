/*
 * Hosts a single CoinTossView2 as the content of a launcher-style widget and adapts the
 * WidgetEditListener callbacks to it. The constructor builds the inner view, inflates its preview
 * layout into it, wires its child views and click handling, and then adds it as the only child. Of
 * the editing callbacks, only setBgItem changes anything: it maps a background name to a bitmap or
 * to null and hands that to the inner view's setBgItem. The other callbacks do nothing beyond
 * rejecting null arguments where they call getClass.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.Random;

/**
 * Final FrameLayout whose one child is coinToss, which is built in full in the constructor and
 * never replaced because the field is final.
 */
public final class DigitalWheelWidget extends FrameLayout implements WidgetEditListener {
    /**
     * Public and final, so callers can reach the inner view directly as well as through
     * getCoinToss.
     */
    public final CoinTossView2 coinToss;
    public DigitalWheelWidget(Context context) {
        super(context);
        // The Random and the three child-view fields are set on this new instance below, before it
        // is attached to the widget.
        CoinTossView2 coinTossView2 = new CoinTossView2(context);

        coinTossView2.random = new Random();
        // Inflates the preview layout straight into the inner view (attachToRoot is true). This
        // must happen before the findViewById calls below, because they look up children of that
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.digital_wheel_preview, coinTossView2, true);
        // If the layout lacks one of these ids, findViewById yields null and the field stays null;
        // a view of the wrong type fails here with ClassCastException.
        coinTossView2.bgView =
                (ImageView) coinTossView2.findViewById(R.id.wheel_bg);
        coinTossView2.resultView = (TextView) coinTossView2.findViewById(R.id.wheel_text);
        // coinView and placeholderView are set to the same ImageView, so a change made through one
        // shows up through the other.
        coinTossView2.coinView = coinTossView2.placeholderView =
                (ImageView) coinTossView2.findViewById(R.id.wheel_question);
        // The view is made clickable, and the ClickDispatcher receives the inner view together
        // with the constant 19.
        coinTossView2.setClickable(true);
        coinTossView2.setOnClickListener(new ClickDispatcher(coinTossView2, 19));
        // The inner view is stored and added only after it is fully wired, so the widget never
        // holds a half-configured child.
        this.coinToss = coinTossView2;
        addView(coinToss);
    }

    /**
     * Returns the same instance held in the final coinToss field.
     */
    public final CoinTossView2 getCoinToss() {
        return coinToss;
    }

    /**
     * Resolves a background name into what the inner view should show. bg_def loads the bundled
     * bg_3 drawable, bg_transparent and bg_photo pass null, and bg_1 through bg_53 are looked up
     * by name as drawable resources. Any other name returns without touching the inner view, and
     * so does a string whose hash matches a case but whose text differs.
     */
    @Override
    public void setBgItem(String name) {
        // Calling getClass on name throws NullPointerException for null, so a null name fails here
        // rather than inside the switch.
        name.getClass();

        // A switch on String hash codes: each case constant is the hash of the literal tested
        // inside it, and the equals check rejects a different string that has the same hash.
        switch (name.hashCode()) {
            case -1391258357:
                if (name.equals("bg_def")) {
                    // bg_def does not go through the name lookup below; it takes a fixed drawable
                    // id from the app's R class.
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_3);
                    drawable.getClass();
                    // Converts the drawable to a bitmap through BitmapUtils3.toBitmap, with the
                    // same arguments used for the named backgrounds further down.
                    coinToss.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
                    return;
                }
                return;
            case -509114280:
                if (name.equals("bg_transparent")) {
                    // Passing null leaves the inner view without a background bitmap. bg_photo
                    // below does the same, so no photo is applied by this method.
                    coinToss.setBgItem(null);
                    return;
                }
                return;
            case -1253268040:
                if (name.equals("bg_photo")) {
                    coinToss.setBgItem(null);
                    return;
                }
                return;
            case 3021495:
                if (name.equals("bg_1")) {
                    // Each numbered name breaks out of the switch to share the resource lookup
                    // after it, while a hash match with unequal text returns instead.
                    break;
                } else {
                    return;
                }
            case 3021496:
                if (name.equals("bg_2")) {
                    break;
                } else {
                    return;
                }
            case 3021497:
                if (name.equals("bg_3")) {
                    break;
                } else {
                    return;
                }
            case 3021498:
                if (name.equals("bg_4")) {
                    break;
                } else {
                    return;
                }
            case 3021499:
                if (name.equals("bg_5")) {
                    break;
                } else {
                    return;
                }
            case 3021500:
                if (name.equals("bg_6")) {
                    break;
                } else {
                    return;
                }
            case 3021501:
                if (name.equals("bg_7")) {
                    break;
                } else {
                    return;
                }
            case 3021502:
                if (name.equals("bg_8")) {
                    break;
                } else {
                    return;
                }
            case 3021503:
                if (name.equals("bg_9")) {
                    break;
                } else {
                    return;
                }
            case 93666393:
                if (name.equals("bg_10")) {
                    break;
                } else {
                    return;
                }
            case 93666394:
                if (name.equals("bg_11")) {
                    break;
                } else {
                    return;
                }
            case 93666395:
                if (name.equals("bg_12")) {
                    break;
                } else {
                    return;
                }
            case 93666396:
                if (name.equals("bg_13")) {
                    break;
                } else {
                    return;
                }
            case 93666397:
                if (name.equals("bg_14")) {
                    break;
                } else {
                    return;
                }
            case 93666398:
                if (name.equals("bg_15")) {
                    break;
                } else {
                    return;
                }
            case 93666399:
                if (name.equals("bg_16")) {
                    break;
                } else {
                    return;
                }
            case 93666400:
                if (name.equals("bg_17")) {
                    break;
                } else {
                    return;
                }
            case 93666401:
                if (name.equals("bg_18")) {
                    break;
                } else {
                    return;
                }
            case 93666402:
                if (name.equals("bg_19")) {
                    break;
                } else {
                    return;
                }
            case 93666424:
                if (name.equals("bg_20")) {
                    break;
                } else {
                    return;
                }
            case 93666425:
                if (name.equals("bg_21")) {
                    break;
                } else {
                    return;
                }
            case 93666426:
                if (name.equals("bg_22")) {
                    break;
                } else {
                    return;
                }
            case 93666427:
                if (name.equals("bg_23")) {
                    break;
                } else {
                    return;
                }
            case 93666428:
                if (name.equals("bg_24")) {
                    break;
                } else {
                    return;
                }
            case 93666429:
                if (name.equals("bg_25")) {
                    break;
                } else {
                    return;
                }
            case 93666430:
                if (name.equals("bg_26")) {
                    break;
                } else {
                    return;
                }
            case 93666431:
                if (name.equals("bg_27")) {
                    break;
                } else {
                    return;
                }
            case 93666432:
                if (name.equals("bg_28")) {
                    break;
                } else {
                    return;
                }
            case 93666433:
                if (name.equals("bg_29")) {
                    break;
                } else {
                    return;
                }
            case 93666455:
                if (name.equals("bg_30")) {
                    break;
                } else {
                    return;
                }
            case 93666456:
                if (name.equals("bg_31")) {
                    break;
                } else {
                    return;
                }
            case 93666457:
                if (name.equals("bg_32")) {
                    break;
                } else {
                    return;
                }
            case 93666458:
                if (name.equals("bg_33")) {
                    break;
                } else {
                    return;
                }
            case 93666459:
                if (name.equals("bg_34")) {
                    break;
                } else {
                    return;
                }
            case 93666460:
                if (name.equals("bg_35")) {
                    break;
                } else {
                    return;
                }
            case 93666461:
                if (name.equals("bg_36")) {
                    break;
                } else {
                    return;
                }
            case 93666462:
                if (name.equals("bg_37")) {
                    break;
                } else {
                    return;
                }
            case 93666463:
                if (name.equals("bg_38")) {
                    break;
                } else {
                    return;
                }
            case 93666464:
                if (name.equals("bg_39")) {
                    break;
                } else {
                    return;
                }
            case 93666486:
                if (name.equals("bg_40")) {
                    break;
                } else {
                    return;
                }
            case 93666487:
                if (name.equals("bg_41")) {
                    break;
                } else {
                    return;
                }
            case 93666488:
                if (name.equals("bg_42")) {
                    break;
                } else {
                    return;
                }
            case 93666489:
                if (name.equals("bg_43")) {
                    break;
                } else {
                    return;
                }
            case 93666490:
                if (name.equals("bg_44")) {
                    break;
                } else {
                    return;
                }
            case 93666491:
                if (name.equals("bg_45")) {
                    break;
                } else {
                    return;
                }
            case 93666492:
                if (name.equals("bg_46")) {
                    break;
                } else {
                    return;
                }
            case 93666493:
                if (name.equals("bg_47")) {
                    break;
                } else {
                    return;
                }
            case 93666494:
                if (name.equals("bg_48")) {
                    break;
                } else {
                    return;
                }
            case 93666495:
                if (name.equals("bg_49")) {
                    break;
                } else {
                    return;
                }
            case 93666517:
                if (name.equals("bg_50")) {
                    break;
                } else {
                    return;
                }
            case 93666518:
                if (name.equals("bg_51")) {
                    break;
                } else {
                    return;
                }
            case 93666519:
                if (name.equals("bg_52")) {
                    break;
                } else {
                    return;
                }
            case 93666520:
                if (name.equals("bg_53")) {
                    break;
                } else {
                    return;
                }
            // Unlisted names such as bg_0 or bg_54 leave the current background unchanged.
            default:
                return;
        }

        // Resolves the name as a drawable in the context's package; for bg_12, the lookup is for
        // the drawable resource named bg_12. If no such resource exists, getIdentifier returns 0
        // and getDrawable then throws Resources.NotFoundException, so every listed name needs a
        // matching drawable.
        Drawable drawable = getContext().getResources().getDrawable(
                getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName()), null);
        // Throws NullPointerException if the drawable is null, before it reaches the bitmap
        // conversion.
        drawable.getClass();
        coinToss.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
    }

    /**
     * The WidgetEditListener callbacks from here on have empty bodies, so these settings have no
     * effect on this widget.
     */
    @Override
    public void reset() {
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public void setFontColor(int i) {
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setMode(int i) {
    }

    /**
     * Like the other object-taking callbacks below, this only rejects null through getClass and
     * otherwise ignores the value.
     */
    @Override
    public void setLamination(String str) {
        str.getClass();
    }

    @Override
    public void setBorder(String str) {
        str.getClass();
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setCalendar(boolean z) {
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setSpinState(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        arrayList.getClass();
    }

    @Override
    public void setDate(String str) {
        str.getClass();
    }

    /**
     * Unlike the string callbacks, this accepts a null config, since its body is empty.
     */
    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    @Override
    public void setEditConfig(PhotoSettings editConfig) {
        editConfig.getClass();
    }

    @Override
    public void setPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setSelectedPhotoPath(String str) {
        str.getClass();
    }

    /**
     * Both the key and the value are ignored, whatever their type.
     */
    @Override
    public void setValue(int i, Object obj) {
    }

    @Override
    public void setTitle(String str) {
        str.getClass();
    }

}
