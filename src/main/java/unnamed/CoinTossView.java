/*
 * Wraps a ShapedCardView inflated from the coin toss preview layout and applies widget edits to
 * it. The constructor builds the card, binds its background image, thumbnail and title views,
 * makes the thumbnail clickable through a ClickDispatcher and adds the card as a child of this
 * frame. Of the WidgetEditListener callbacks, only the background, title and font color setters
 * change anything; they forward to the card held in coinToss, and every other callback has an
 * empty body. Background names are turned into bitmaps here, so the card receives either a ready
 * bitmap or null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class CoinTossView extends FrameLayout implements WidgetEditListener {
    /**
     * The card built in the constructor; every edit that has an effect is forwarded to it.
     */
    public final ShapedCardView coinToss;

    public CoinTossView(Context context) {
        super(context);
        // The card is created first and the layout is inflated into it with attachToRoot true, so
        // the findViewById calls below search the inflated preview.
        ShapedCardView cardView = new ShapedCardView(context);
        LayoutInflater.from(context).inflate(R.layout.coin_toss_preview, cardView, true);
        // Binds the card's view fields to the views just inflated; if an id is absent from the
        // coin toss layout, findViewById returns null and the field stays null.
        cardView.bgImage = (ImageView) cardView.findViewById(R.id.coin_bg);
        cardView.thumbnail = (ImageView) cardView.findViewById(R.id.coin_image);
        cardView.titleView = (TextView) cardView.findViewById(R.id.coin_text);
        cardView.thumbnail.setClickable(true);
        // Clicks on the thumbnail are handed to a ClickDispatcher bound to this card.
        cardView.thumbnail.setOnClickListener(new ClickDispatcher(cardView, 12));
        this.coinToss = cardView;
        // The card becomes a child of this frame only after its view fields are bound.
        this.addView(this.coinToss);
    }

    /**
     * Left empty: resetting the widget leaves the card as it is.
     */
    @Override
    public final void reset() {
    }

    /**
     * Difficulty, transparency and progress are accepted but have no effect on this view.
     */
    @Override
    public void setDifficulty(int difficulty) {
    }

    @Override
    public void setTransparency(int transparency) {
    }

    @Override
    public final void setProgress(int progress) {
    }

    /**
     * Icon lists and icon counts have no effect on the coin toss card.
     */
    @Override
    public void setIcons(ArrayList<ComponentName> icons) {
    }

    @Override
    public void setIconCount(int iconCount) {
    }

    @Override
    public void setIconCountSmall(int iconCountSmall) {
    }

    /**
     * Ignored by this view.
     */
    @Override
    public void setRemainDays(int remainDays) {
    }

    /**
     * Maps a background name to what the card shows: bg_def loads the bg_3 drawable, bg_photo and
     * bg_transparent clear the background with null, bg_1 to bg_53 are looked up as drawables of
     * the same name, and any other name returns without touching the card. The name must not be
     * null, because hashCode() is called on it first.
     */
    @Override
    public void setBgItem(String bgName) {
        // Switching on hashCode() narrows the name to one case, and each case still calls equals()
        // because different strings can share a hash; a failed equals returns with no change.
        switch(bgName.hashCode()) {
            case -1391258357:
                if (!bgName.equals("bg_def")) {
                    return;
                }

                // The default background reuses the bg_3 drawable rather than a resource of its
                // own.
                Drawable defaultDrawable = this.getResources().getDrawable(R.drawable.bg_3);
                // The drawable is converted to a bitmap before it reaches the card, with the same
                // arguments as the numbered path at the end of the method.
                this.coinToss.setBgItem(BitmapUtils3.toBitmap(defaultDrawable, 0, 0, 7));
                return;
            case -1253268040:
                if (bgName.equals("bg_photo")) {
                    // A selected photo and the transparent choice both clear the card background
                    // with null; this method loads no photo itself.
                    this.coinToss.setBgItem(null);
                    return;
                }

                return;
            case -509114280:
                if (bgName.equals("bg_transparent")) {
                    this.coinToss.setBgItem(null);
                    return;
                }

                return;
            // Cases bg_1 through bg_53 only confirm the name and then break to the shared drawable
            // lookup after the switch.
            case 3021495:
                if (bgName.equals("bg_1")) {
                    break;
                }

                return;
            case 3021496:
                if (bgName.equals("bg_2")) {
                    break;
                }

                return;
            case 3021497:
                if (bgName.equals("bg_3")) {
                    break;
                }

                return;
            case 3021498:
                if (bgName.equals("bg_4")) {
                    break;
                }

                return;
            case 3021499:
                if (bgName.equals("bg_5")) {
                    break;
                }

                return;
            case 3021500:
                if (bgName.equals("bg_6")) {
                    break;
                }

                return;
            case 3021501:
                if (bgName.equals("bg_7")) {
                    break;
                }

                return;
            case 3021502:
                if (bgName.equals("bg_8")) {
                    break;
                }

                return;
            case 3021503:
                if (bgName.equals("bg_9")) {
                    break;
                }

                return;
            case 93666393:
                if (bgName.equals("bg_10")) {
                    break;
                }

                return;
            case 93666394:
                if (bgName.equals("bg_11")) {
                    break;
                }

                return;
            case 93666395:
                if (bgName.equals("bg_12")) {
                    break;
                }

                return;
            case 93666396:
                if (bgName.equals("bg_13")) {
                    break;
                }

                return;
            case 93666397:
                if (bgName.equals("bg_14")) {
                    break;
                }

                return;
            case 93666398:
                if (bgName.equals("bg_15")) {
                    break;
                }

                return;
            case 93666399:
                if (bgName.equals("bg_16")) {
                    break;
                }

                return;
            case 93666400:
                if (bgName.equals("bg_17")) {
                    break;
                }

                return;
            case 93666401:
                if (bgName.equals("bg_18")) {
                    break;
                }

                return;
            case 93666402:
                if (bgName.equals("bg_19")) {
                    break;
                }

                return;
            case 93666424:
                if (bgName.equals("bg_20")) {
                    break;
                }

                return;
            case 93666425:
                if (bgName.equals("bg_21")) {
                    break;
                }

                return;
            case 93666426:
                if (bgName.equals("bg_22")) {
                    break;
                }

                return;
            case 93666427:
                if (bgName.equals("bg_23")) {
                    break;
                }

                return;
            case 93666428:
                if (bgName.equals("bg_24")) {
                    break;
                }

                return;
            case 93666429:
                if (bgName.equals("bg_25")) {
                    break;
                }

                return;
            case 93666430:
                if (bgName.equals("bg_26")) {
                    break;
                }

                return;
            case 93666431:
                if (bgName.equals("bg_27")) {
                    break;
                }

                return;
            case 93666432:
                if (bgName.equals("bg_28")) {
                    break;
                }

                return;
            case 93666433:
                if (bgName.equals("bg_29")) {
                    break;
                }

                return;
            case 93666455:
                if (bgName.equals("bg_30")) {
                    break;
                }

                return;
            case 93666456:
                if (bgName.equals("bg_31")) {
                    break;
                }

                return;
            case 93666457:
                if (bgName.equals("bg_32")) {
                    break;
                }

                return;
            case 93666458:
                if (bgName.equals("bg_33")) {
                    break;
                }

                return;
            case 93666459:
                if (bgName.equals("bg_34")) {
                    break;
                }

                return;
            case 93666460:
                if (bgName.equals("bg_35")) {
                    break;
                }

                return;
            case 93666461:
                if (bgName.equals("bg_36")) {
                    break;
                }

                return;
            case 93666462:
                if (bgName.equals("bg_37")) {
                    break;
                }

                return;
            case 93666463:
                if (bgName.equals("bg_38")) {
                    break;
                }

                return;
            case 93666464:
                if (bgName.equals("bg_39")) {
                    break;
                }

                return;
            case 93666486:
                if (bgName.equals("bg_40")) {
                    break;
                }

                return;
            case 93666487:
                if (bgName.equals("bg_41")) {
                    break;
                }

                return;
            case 93666488:
                if (bgName.equals("bg_42")) {
                    break;
                }

                return;
            case 93666489:
                if (bgName.equals("bg_43")) {
                    break;
                }

                return;
            case 93666490:
                if (bgName.equals("bg_44")) {
                    break;
                }

                return;
            case 93666491:
                if (bgName.equals("bg_45")) {
                    break;
                }

                return;
            case 93666492:
                if (bgName.equals("bg_46")) {
                    break;
                }

                return;
            case 93666493:
                if (bgName.equals("bg_47")) {
                    break;
                }

                return;
            case 93666494:
                if (bgName.equals("bg_48")) {
                    break;
                }

                return;
            case 93666495:
                if (bgName.equals("bg_49")) {
                    break;
                }

                return;
            case 93666517:
                if (bgName.equals("bg_50")) {
                    break;
                }

                return;
            case 93666518:
                if (bgName.equals("bg_51")) {
                    break;
                }

                return;
            case 93666519:
                if (bgName.equals("bg_52")) {
                    break;
                }

                return;
            case 93666520:
                if (bgName.equals("bg_53")) {
                    break;
                }

                return;
            // Names outside the known set, such as bg_54, leave the background as it was.
            default:
                return;
        }

        // Numbered backgrounds are drawables looked up by their name
        int identifier = this.getContext().getResources()
                .getIdentifier(bgName, "drawable", this.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has this name, and getDrawable then throws
        // Resources.NotFoundException, so each numbered case needs a drawable of exactly that name
        // in the app.
        Drawable drawable = this.getContext().getResources().getDrawable(identifier, null);
        this.coinToss.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
    }

    /**
     * Photo paths are ignored; a photo background only clears the card in setBgItem.
     */
    @Override
    public void setPhotoPath(String path) {
    }

    @Override
    public void setSelectedPhotoPath(String path) {
    }

    /**
     * Extras, border, style, date, calendar, lamination, edit config and font scale are all
     * ignored by this view.
     */
    @Override
    public final void setExtra(int id, Object data) {
    }

    @Override
    public void setBorder(String borderId) {
    }

    @Override
    public final void setStyle(int style) {
    }

    /**
     * One of the three setters with an effect: the title text goes straight to the card.
     */
    @Override
    public void setTitle(String title) {
        this.coinToss.setTitle(title);
    }

    @Override
    public void setDate(String date) {
    }

    @Override
    public void setCalendar(boolean calendarVisible) {
    }

    @Override
    public void setLamination(String laminationId) {
    }

    @Override
    public void setEditConfig(PhotoSettings config) {
    }

    @Override
    public void setFontScan(int fontScale) {
    }

    /**
     * Looks the color up by position in FontColorSectionView.colors; a negative index such as -1
     * leaves the card's current font color unchanged.
     */
    @Override
    public void setFontColor(int colorIndex) {
        if(colorIndex > -1) {
            // The entry is read as a Number and unboxed to an int color before the card applies
            // it.
            int color = ((Number) FontColorSectionView.colors.get(colorIndex)).intValue();
            this.coinToss.setFontColor(color);
        }

    }

    /**
     * The config bean as a whole is ignored; settings reach this view only through the separate
     * setters.
     */
    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    /**
     * Returns the same card instance that this view forwards its edits to.
     */
    public final ShapedCardView getCoinToss() {
        return this.coinToss;
    }
}
