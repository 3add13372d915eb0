/*
 * Icon colour option titled None. It counts as active when the colour slot in use holds no value,
 * and it draws its thumbnail as an empty placeholder. isActive reads from the state which slot
 * applies. bindThumbnailTile blanks the preview icons, hides the swatch group and stroke, and
 * shows the empty image.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.CircleColorGroupView;
import com.android.wallpaper.util.IconColorOptionBean;
import com.r.launcher.cool.R;

public final class NoneIconColorOption extends IconPackOptionItem
{
	/**
	 * Ids of the four preview icons blanked by bindThumbnailTile. A missing view or drawable is
	 * skipped.
	 */
	public static final int[] previewIconIds =
	{
		R.id.icon_preview_0,
		R.id.icon_preview_1,
		R.id.icon_preview_2,
		R.id.icon_preview_3
	};

	public NoneIconColorOption()
	{
		super(new IconColorOptionBean(), "None");
	}

	@Override
	public boolean isActive(OptionState state)
	{
		// States of any other type never count as active.
		if(!(state instanceof IconPackOptionState))
		{
			return false;
		}

		IconPackOptionState colorState = (IconPackOptionState)state;

		// Active when the slot in use has no option. useCustom picks the custom colours,
		// otherwise the defaults.
		return !(colorState.useCustom ? (colorState.customIconColors != null) : (colorState.defaultIconColors != null));
	}

	@Override
	public void bindThumbnailTile(View view)
	{
		for(int previewIconId : previewIconIds)
		{
			ImageView imageView = (ImageView)view.findViewById(previewIconId);
			if(imageView != null)
			{
				Drawable drawable = imageView.getDrawable();
				if(drawable != null)
				{
					// A transparent colour with SRC_IN leaves every pixel transparent, so the
					// preview icons draw nothing.
					drawable.setColorFilter(0, PorterDuff.Mode.SRC_IN);
				}
			}
		}

		CircleColorGroupView colorGroupView = (CircleColorGroupView)view.findViewById(R.id.color_preview_colors_group);
		if(colorGroupView != null)
		{
			// GONE hides the swatches here and the stroke preview below, while VISIBLE shows the empty
			// placeholder.
			colorGroupView.setVisibility(View.GONE);
		}

		View strokeView = view.findViewById(R.id.stroke);
		if(strokeView != null)
		{
			strokeView.setVisibility(View.GONE);
		}

		ImageView previewEmptyView = (ImageView)view.findViewById(R.id.color_preview_empty);
		if(previewEmptyView != null)
		{
			previewEmptyView.setVisibility(View.VISIBLE);
			previewEmptyView.setImageResource(R.drawable.ic_color_none_empty);
		}

		// The title also serves as the tile's accessibility description.
		view.setContentDescription(getTitle());
	}
}
