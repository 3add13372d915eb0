/*
 * A FrameLayout widget preview that shows a die image over a chosen background. The constructor
 * builds an ImageBinding, gives it six number drawables and inflates the preview layout into it.
 * It then wires the dice image's click to a SwitchClickListener and adds the binding as this
 * layout's child. Of the WidgetCallback2 methods only setBgItem does any work: it turns a
 * background key into a bitmap for the binding, and the other callbacks are empty.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class RollDiceWidgetView extends FrameLayout implements WidgetCallback2 {
	/**
	 * Holds the background and dice views; it is created once in the constructor and never
	 * replaced.
	 */
	public final ImageBinding rollDice;

	public RollDiceWidgetView(Context context) {
		super(context);
		ImageBinding imageBinding;
		{
			ImageBinding output = new ImageBinding(context);
			// Faces in order, so index 0 holds number_1 and index 5 holds number_6.
			output.numberRes = new int[]{
					R.drawable.number_1,
					R.drawable.number_2,
					R.drawable.number_3,
					R.drawable.number_4,
					R.drawable.number_5,
					R.drawable.number_6
			};
			// With attachToRoot true the layout's views are added to the binding itself, which is
			// why findViewById is then called on it.
			LayoutInflater.from(context).inflate(R.layout.roll_dice_preview, output, true);
			{
				output.bgView = (ImageView) output.findViewById(R.id.dice_bg);
			}
			{
				output.diceView = (ImageView) output.findViewById(R.id.dice_image);
				output.diceView.setClickable(true);
				// Taps on the dice image go to a SwitchClickListener built with the binding and
				// the code 12.
				output.diceView.setOnClickListener(new SwitchClickListener(output, 12));
			}
			imageBinding = output;
		}
		this.rollDice = imageBinding;
		// The binding is added as a child of this layout and is the same object getRollDice
		// returns.
		this.addView(this.getRollDice());
	}

	/**
	 * These callbacks are empty, so calls to them leave this view unchanged.
	 */
	@Override
	public final void refresh() {
	}

	@Override
	public final void onStateChanged(int state) {
	}

	@Override
	public final void onDataChanged(int state, Object data) {
	}

	@Override
	public final void onValueChanged(int value) {
	}

	public final ImageBinding getRollDice() {
		return this.rollDice;
	}

	@Override
	public void setRemainDays(int remainDays) {
	}

	@Override
	public void setDifficulty(int difficulty) {
	}

	@Override
	public void setIcons(ArrayList<ComponentName> icons) {
	}

	@Override
	public void setCalendar(boolean flag) {
	}

	@Override
	public void setFontScan(int fontScan) {
	}

	@Override
	public void setFontColor(int fontColor) {
	}

	@Override
	public void setTransparency(int transparency) {
	}

	@Override
	public void setLamination(String lamination) {
	}

	@Override
	public void setIconCount(int iconCount) {
	}

	@Override
	public void setIconCountSmall(int iconCountSmall) {
	}

	@Override
	public void setDate(String date) {
	}

	@Override
	public void setTitle(String title) {
	}

	/**
	 * Maps a background key to a bitmap for the binding. "bg_def" uses the bg_3 drawable,
	 * "bg_transparent" and "bg_photo" pass null, and the numbered keys load the drawable of the
	 * same name. Any other key leaves the background unchanged. The key must not be null, because
	 * its hashCode is taken first.
	 */
	@Override
	public void setBgItem(String bgItem) {
		Drawable d;
		// bg_1 .. bg_53 fall through to the drawable lookup by name
		switch (bgItem.hashCode()) {
			// Each case matches on String.hashCode first, for example "bg_1" on 3021495, and then
			// confirms with equals, so a key that only shares a hash returns without change.
			case -1391258357:
				if (bgItem.equals("bg_def")) {
					Resources resources = this.getResources();
					d = resources.getDrawable(R.drawable.bg_3);
					// The drawable is converted with BitmapUtils3.toBitmap(d, 0, 0, 7), the same
					// call the numbered keys use, before it is handed to the binding.
					this.rollDice.setBgItem(BitmapUtils3.toBitmap(d, 0, 0, 7));
				}
				return;
			case 3021495:
				if (!bgItem.equals("bg_1")) {
					return;
				}
				break;
			case 3021496:
				if (!bgItem.equals("bg_2")) {
					return;
				}
				break;
			case 3021497:
				if (!bgItem.equals("bg_3")) {
					return;
				}
				break;
			case 3021498:
				if (!bgItem.equals("bg_4")) {
					return;
				}
				break;
			case 3021499:
				if (!bgItem.equals("bg_5")) {
					return;
				}
				break;
			case 3021500:
				if (!bgItem.equals("bg_6")) {
					return;
				}
				break;
			case 3021501:
				if (!bgItem.equals("bg_7")) {
					return;
				}
				break;
			case 3021502:
				if (!bgItem.equals("bg_8")) {
					return;
				}
				break;
			case 3021503:
				if (!bgItem.equals("bg_9")) {
					return;
				}
				break;
			case 93666393:
				if (!bgItem.equals("bg_10")) {
					return;
				}
				break;
			case 93666394:
				if (!bgItem.equals("bg_11")) {
					return;
				}
				break;
			case 93666395:
				if (!bgItem.equals("bg_12")) {
					return;
				}
				break;
			case 93666396:
				if (!bgItem.equals("bg_13")) {
					return;
				}
				break;
			case 93666397:
				if (!bgItem.equals("bg_14")) {
					return;
				}
				break;
			case 93666398:
				if (!bgItem.equals("bg_15")) {
					return;
				}
				break;
			case 93666399:
				if (!bgItem.equals("bg_16")) {
					return;
				}
				break;
			case 93666400:
				if (!bgItem.equals("bg_17")) {
					return;
				}
				break;
			case 93666401:
				if (!bgItem.equals("bg_18")) {
					return;
				}
				break;
			case 93666402:
				if (!bgItem.equals("bg_19")) {
					return;
				}
				break;
			case 93666424:
				if (!bgItem.equals("bg_20")) {
					return;
				}
				break;
			case 93666425:
				if (!bgItem.equals("bg_21")) {
					return;
				}
				break;
			case 93666426:
				if (!bgItem.equals("bg_22")) {
					return;
				}
				break;
			case 93666427:
				if (!bgItem.equals("bg_23")) {
					return;
				}
				break;
			case 93666428:
				if (!bgItem.equals("bg_24")) {
					return;
				}
				break;
			case 93666429:
				if (!bgItem.equals("bg_25")) {
					return;
				}
				break;
			case 93666430:
				if (!bgItem.equals("bg_26")) {
					return;
				}
				break;
			case 93666431:
				if (!bgItem.equals("bg_27")) {
					return;
				}
				break;
			case 93666432:
				if (!bgItem.equals("bg_28")) {
					return;
				}
				break;
			case 93666433:
				if (!bgItem.equals("bg_29")) {
					return;
				}
				break;
			case 93666455:
				if (!bgItem.equals("bg_30")) {
					return;
				}
				break;
			case 93666456:
				if (!bgItem.equals("bg_31")) {
					return;
				}
				break;
			case 93666457:
				if (!bgItem.equals("bg_32")) {
					return;
				}
				break;
			case 93666458:
				if (!bgItem.equals("bg_33")) {
					return;
				}
				break;
			case 93666459:
				if (!bgItem.equals("bg_34")) {
					return;
				}
				break;
			case 93666460:
				if (!bgItem.equals("bg_35")) {
					return;
				}
				break;
			case 93666461:
				if (!bgItem.equals("bg_36")) {
					return;
				}
				break;
			case 93666462:
				if (!bgItem.equals("bg_37")) {
					return;
				}
				break;
			case 93666463:
				if (!bgItem.equals("bg_38")) {
					return;
				}
				break;
			case 93666464:
				if (!bgItem.equals("bg_39")) {
					return;
				}
				break;
			case 93666486:
				if (!bgItem.equals("bg_40")) {
					return;
				}
				break;
			case 93666487:
				if (!bgItem.equals("bg_41")) {
					return;
				}
				break;
			case 93666488:
				if (!bgItem.equals("bg_42")) {
					return;
				}
				break;
			case 93666489:
				if (!bgItem.equals("bg_43")) {
					return;
				}
				break;
			case 93666490:
				if (!bgItem.equals("bg_44")) {
					return;
				}
				break;
			case 93666491:
				if (!bgItem.equals("bg_45")) {
					return;
				}
				break;
			case 93666492:
				if (!bgItem.equals("bg_46")) {
					return;
				}
				break;
			case 93666493:
				if (!bgItem.equals("bg_47")) {
					return;
				}
				break;
			case 93666494:
				if (!bgItem.equals("bg_48")) {
					return;
				}
				break;
			case 93666495:
				if (!bgItem.equals("bg_49")) {
					return;
				}
				break;
			case 93666517:
				if (!bgItem.equals("bg_50")) {
					return;
				}
				break;
			case 93666518:
				if (!bgItem.equals("bg_51")) {
					return;
				}
				break;
			case 93666519:
				if (!bgItem.equals("bg_52")) {
					return;
				}
				break;
			case 93666520:
				if (!bgItem.equals("bg_53")) {
					return;
				}
				break;
			case -509114280:
				if (bgItem.equals("bg_transparent")) {
					// Passes null instead of a bitmap; "bg_photo" does the same below.
					this.rollDice.setBgItem(null);
				}
				return;
			case -1253268040:
				if (bgItem.equals("bg_photo")) {
					this.rollDice.setBgItem(null);
				}
				return;
			default:
				return;
		}
		String resourceName = bgItem;
		// Only exact matches for bg_1 through bg_53 reach here, and each one resolves to the
		// drawable of that name in this app's package, so "bg_12" gives R.drawable.bg_12.
		int imageRes = this.getContext().getResources().getIdentifier(resourceName, "drawable", this.getContext().getPackageName());
		Resources res = this.getContext().getResources();
		// A null theme loads the drawable without resolving theme attributes.
		Drawable drawable = res.getDrawable(imageRes, null);
		this.rollDice.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
	}

	/**
	 * setBorder and the setters below it are empty as well.
	 */
	@Override
	public void setBorder(String border) {
	}

	@Override
	public void setEditConfig(PhotoSettings bindPhotoEditConfig) {
	}

	@Override
	public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
	}

	@Override
	public void setPhotoPath(String photoPath) {
	}

	@Override
	public void setSelectedPhotoPath(String selectedPhotoPath) {
	}
}
