/*
 * Checkbox listener that writes one TextureBottomSheetFragment config setting, chosen by
 * settingType, then calls MainActivity.refresh with the fragment's context. Types 0 to 2 set a
 * boolean directly, while type 3 and every other value set or clear a bit in the target mask.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener
{

	public final int settingType; // 标识判断条件
	public final TextureBottomSheetFragment fragment;

	public SettingsCheckListener(TextureBottomSheetFragment fragment, int settingType)
	{
		this.settingType = settingType;
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		switch (settingType)
		{
			case 0:
				fragment.getConfig().setEnabled(isChecked);
				// requireContext throws IllegalStateException if the fragment is not attached when
				// the box changes.
				MainActivity.refresh(fragment.requireContext());
				break;
			case 1:
				fragment.getConfig().setFillColor(isChecked);
				MainActivity.refresh(fragment.requireContext());
				break;
			case 2:
				fragment.getConfig().setRandomRotation(isChecked);
				MainActivity.refresh(fragment.requireContext());
				break;
			case 3:
				// Sets or clears bit 0x1 and keeps the other bits. Target 0x100 becomes 0x101 when
				// checked and 0x100 again when unchecked.
				if (isChecked)
				{
					fragment.getConfig().setTarget(
							fragment.getConfig().getTarget() | 1
					);
				}
				else
				{
					fragment.getConfig().setTarget(
							fragment.getConfig().getTarget() & ~1
					);
				}
				MainActivity.refresh(fragment.requireContext());
				break;
			default:
				// Any settingType outside 0 to 3, negative values included, toggles bit 0x100
				// instead.
				if (isChecked)
				{
					fragment.getConfig().setTarget(
							fragment.getConfig().getTarget() | 0x100
					);
				}
				else
				{
					fragment.getConfig().setTarget(
							fragment.getConfig().getTarget() & ~0x100
					);
				}
				MainActivity.refresh(fragment.requireContext());
				break;
		}
	}
}
